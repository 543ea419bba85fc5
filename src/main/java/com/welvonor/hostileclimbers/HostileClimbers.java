package com.welvonor.hostileclimbers;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hostile Climbers — lets hostile mobs climb walls and scales their fall damage.
 */
public class HostileClimbers implements ModInitializer {
    public static final String MOD_ID = "hostileclimbers";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Stays null until onInitialize runs; every mixin checks for null and then leaves vanilla
     * behaviour in place.
     */
    public static HostileClimbersConfig CONFIG;

    @Override
    public void onInitialize() {
        CONFIG = HostileClimbersConfig.load();
        LOGGER.info("Hostile Climbers loaded.");
    }
}
