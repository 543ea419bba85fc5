/*
 * Tests the mod against classes its mixins have rewritten: config loading and fallback, climbing
 * navigation and forced climbing for hostile mobs, and scaled fall damage. The tests share
 * HostileClimbers.CONFIG, so tests two and three assign a fresh config first.
 */
package com.welvonor.hostileclimbers;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

import java.nio.file.*;

class HostileClimbersTest {
    final class_1937 server = new class_1937(false);

    /**
     * Sets the flag the tests treat as touching a wall, runs one tick and reads the climbing
     * state; class_1309.method_6101 itself returns false, so any true comes from the mod.
     */
    static boolean tick(class_1308 mob, boolean atWall) {
        mob.field_5976 = atWall;
        mob.method_5773();
        return mob.method_6101();
    }

    @Test
    void startLoadsConfigOrKeepsVanilla() throws Exception {
        Path file = Path.of("config", "hostileclimbers.json");
        Files.deleteIfExists(file);
        new HostileClimbers().onInitialize();
        assertTrue(Files.readString(file).contains("\"fallDamageMultiplier\": 0.5"));
        Files.writeString(file, "{\"climbing\": false, \"fallDamageMultiplier\": 0.25}");
        new HostileClimbers().onInitialize();
        assertEquals(0.25f, HostileClimbers.CONFIG.fallDamageMultiplier);

        Files.writeString(file, "not json");
        new HostileClimbers().onInitialize();
        Files.delete(file);
        // With an unreadable file CONFIG is null and mobs stay as Minecraft has them: plain
        // navigation, no climbing and unscaled damage of ceil((10 - 3) * 1) = 7.
        assertNull(HostileClimbers.CONFIG);
        class_1588 mob = new class_1588(server) {};
        assertEquals(class_1408.class, mob.method_5942().getClass());
        assertFalse(tick(mob, true));
        assertEquals(7, mob.method_23329(10, 1));
    }

    @Test
    void hostileMobsClimbAtWallsOnServer() {
        HostileClimbers.CONFIG = new HostileClimbersConfig();
        class_1588 mob = new class_1588(server) {};
        assertInstanceOf(class_1410.class, mob.method_5942());
        assertFalse(new class_1308(server) {}.method_5942() instanceof class_1410);
        assertTrue(tick(mob, true));
        // Climbing is forced only at a wall, in a non-client world and while not fall flying; each
        // of the next three cases breaks one condition.
        assertFalse(tick(mob, false));
        assertFalse(tick(new class_1588(new class_1937(true)) {}, true));
        assertFalse(tick(new class_1588(server) {
            @Override
            public boolean method_6128() {
                return true;
            }
        }, true));

        // Disabling climbing stops a climbing mob on its next tick, but navigation is fixed when a
        // mob is made, so only a new mob gets plain navigation.
        tick(mob, true);
        HostileClimbers.CONFIG.climbing = false;
        assertFalse(tick(mob, true));
        assertFalse(new class_1588(server) {}.method_5942() instanceof class_1410);
    }

    @Test
    void hostileFallDamageIsScaledUnderOne() {
        HostileClimbers.CONFIG = new HostileClimbersConfig();
        // With the default 0.5 multiplier a hostile mob takes ceil(7 * 0.5) = 4 while other mobs
        // keep 7; at 1 nothing changes.
        assertEquals(4, new class_1588(server) {}.method_23329(10, 1));
        assertEquals(7, new class_1308(server) {}.method_23329(10, 1));
        HostileClimbers.CONFIG.fallDamageMultiplier = 1;
        assertEquals(7, new class_1588(server) {}.method_23329(10, 1));
    }
}
