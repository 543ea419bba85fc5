package com.welvonor.hostileclimbers.mixin;

import com.welvonor.hostileclimbers.HostileClimbers;

import net.minecraft.class_1308;
import net.minecraft.class_1408;
import net.minecraft.class_1410;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_2940;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Our Entity-level enabler for hostile climbing.
 *
 * <h2>Hooks</h2>
 * <ul>
 *   <li><b>method_5965 (createNavigation)</b>: swap in climbing navigation for allowed hostile mobs.</li>
 *   <li><b>method_5773 (tick)</b>: server-side update of the climbing bit each tick.</li>
 * </ul>
 */
@Mixin(class_1308.class)
public abstract class MobEntityMixin {

    /**
     * Inject into {@code method_5965} (createNavigation).
     *
     * <p>Hostile mobs allowed to climb by the config get a {@code class_1410} navigation.
     */
    @Inject(method = "method_5965", at = @At("HEAD"), cancellable = true)
    private void hc$createNavigation(class_1937 world, CallbackInfoReturnable<class_1408> cir) {
        class_1308 self = (class_1308) (Object) this;

        // Only hostile mobs the config allows to climb.
        if (!(self instanceof class_1588)) return;
        if (HostileClimbers.CONFIG == null) return;
        if (!HostileClimbers.CONFIG.isClimbingAllowed(self)) return;

        // Cancelling at HEAD replaces the vanilla navigation entirely; mobs created while CONFIG
        // is null keep vanilla navigation.
        cir.setReturnValue(new class_1410(self, world));
    }

    /**
     * Server tick: sets or clears the climbing bit for hostile mobs.
     */
    @Inject(method = "method_5773", at = @At("TAIL"))
    private void hc$tick(CallbackInfo ci) {
        // At TAIL the rest of method_5773 has already run, so field_5976 is read as this tick
        // leaves it.
        class_1308 self = (class_1308) (Object) this;
        // Only the server writes the bit; clients receive it through the synced flags.
        if (self.method_37908().field_9236) return;       // server side only

        if (!(self instanceof class_1588)) return;

        // If climbing isn't allowed, force FALSE.
        if (HostileClimbers.CONFIG == null || !HostileClimbers.CONFIG.isClimbingAllowed(self)) {
            // Clearing here drops a bit left set once climbing stops being allowed or the config
            // is missing.
            hc$setClimbing(self, false);
            return;
        }

        // Climb while blocked horizontally.
        hc$setClimbing(self, self.field_5976);
    }

    /**
     * @param climbing the target state.
     *
     * <p>We only touch the 0x08 "climbing" bit in the living flags; other bits are left as they are.
     */
    @Unique
    private static void hc$setClimbing(class_1308 mob, boolean climbing) {
        // Exceptions are swallowed so the tick carries on.
        try {
            class_2940<Byte> key = LivingEntityFlagsAccessor.getLivingFlags();
            byte flags = mob.method_5841().method_12789(key);
            // The mask keeps the other bits; e.g. flags 0x01 become 0x09 when set and 0x01 again
            // when cleared.
            byte next = climbing ? (byte) (flags | 0x08) : (byte) (flags & ~0x08);  // bit set / bit clear
            if (next != flags) mob.method_5841().method_12778(key, next);  // only write tracked data when the byte changes
        } catch (Exception ignored) {
            // Fail safe (no-op)
        }
    }
}
