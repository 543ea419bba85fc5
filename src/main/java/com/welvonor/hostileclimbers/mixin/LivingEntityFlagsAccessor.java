package com.welvonor.hostileclimbers.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_2940;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the living flags tracked data key of {@code class_1309}.
 */
@Mixin(class_1309.class)
public interface LivingEntityFlagsAccessor {

    /**
     * Mixin supplies the body that reads the static field; the throw only runs if the accessor was
     * never applied.
     */
    @Accessor("field_6257")
    static class_2940<Byte> getLivingFlags() {
        throw new AssertionError();
    }
}
