/*
 * Holds the mod's two settings and loads them from a JSON file through Gson; on first run the
 * defaults are written out and returned. Field names double as JSON keys, so renaming a field
 * stops existing files from setting it.
 */
package com.welvonor.hostileclimbers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.minecraft.class_1308;

import java.nio.file.Files;
import java.nio.file.Path;

/** Settings read from {@code config/hostileclimbers.json} in the game folder. */
public class HostileClimbersConfig {
    private static final Path PATH = Path.of("config", "hostileclimbers.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public boolean climbing = true;
    public float fallDamageMultiplier = 0.5f;

    /**
     * The mob argument is ignored: every mob gets the same global switch.
     */
    public boolean isClimbingAllowed(class_1308 mob) {
        return climbing;
    }

    /**
     * Writes the defaults when the file is missing; returns null when it can't be read or parsed.
     */
    public static HostileClimbersConfig load() {
        try {
            if (Files.notExists(PATH)) {
                HostileClimbersConfig defaults = new HostileClimbersConfig();
                Files.createDirectories(PATH.getParent());
                Files.writeString(PATH, GSON.toJson(defaults));
                return defaults;
            }
            // Keys missing from the file keep their field-initializer defaults, because Gson fills
            // a new instance made by the no-argument constructor.
            return GSON.fromJson(Files.readString(PATH), HostileClimbersConfig.class);
        } catch (Exception e) {
            HostileClimbers.LOGGER.error("Could not load {}", PATH, e);
            return null;
        }
    }
}
