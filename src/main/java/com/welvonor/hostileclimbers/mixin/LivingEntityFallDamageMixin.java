package com.welvonor.hostileclimbers.mixin;

import com.welvonor.hostileclimbers.HostileClimbers;

import net.minecraft.class_1309;
import net.minecraft.class_1588;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Scales the fall damage computed by {@code method_23329} for hostile mobs.
 *
 * <p>For non-hostile entities we no-op so we don't interfere with vanilla balance.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityFallDamageMixin {

    /**
     * Target: RETURN so we can scale AFTER vanilla computes base damage.
     */
    @Inject(
            method = "method_23329",
            at = @At("RETURN"),
            cancellable = true
    )
    private void hc$reduceFallDamage(float fallDistance,
                                     float damageMultiplier,
                                     CallbackInfoReturnable<Integer> cir) {

        class_1309 self = (class_1309) (Object) this;
        // Only class_1588 instances are scaled; all others keep the returned damage unchanged.
        if (!(self instanceof class_1588)) {
            return;
        }

        if (HostileClimbers.CONFIG == null) {
            // If the config failed to load for some reason, don't break gameplay.
            return;
        }

        float multiplier = HostileClimbers.CONFIG.fallDamageMultiplier;

        // Nothing to do if still full damage (or misconfigured > 1.0)
        if (multiplier >= 1.0f) {
            return;
        }

        int base = cir.getReturnValue();
        float scaled = base * multiplier;

        // Round up to whole damage
        int applied = (int) Math.ceil(scaled);
        cir.setReturnValue(applied);
    }

}
