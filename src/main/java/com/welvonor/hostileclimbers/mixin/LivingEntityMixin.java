package com.welvonor.hostileclimbers.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_2940;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes hostile mobs report climbing.
 *
 * <p>{@code LivingEntity#method_6101} is the obfuscated name for {@code isClimbing()}.
 *
 * <p>Our {@code MobEntityMixin} sets the climbing bit in the living flags; this reads it back.
 */
@Mixin(class_1309.class)
public class LivingEntityMixin {

    /**
     * Reports climbing whenever the 0x08 bit of the living flags is set.
     */
    @Inject(method = "method_6101", at = @At("HEAD"), cancellable = true)
    private void hc$isClimbing(CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;

        if (!(self instanceof class_1588)) return;

        // When method_6128 returns true, the vanilla check decides alone.
        if (self.method_6128()) return;

        // Read the climbing bit from the synced living flags
        try {
            class_2940<Byte> key = LivingEntityFlagsAccessor.getLivingFlags();
            // The byte arrives through tracked data, so a bit set on the server is read here on
            // both sides.
            byte flags = self.method_5841().method_12789(key);
            // Only a set bit forces true; with the bit clear, vanilla's own check still runs after
            // this HEAD hook.
            if ((flags & 0x08) != 0) {
                cir.setReturnValue(true);
            }
        } catch (Exception ignored) {
            // Fail safe (no-op)
        }
    }
}
