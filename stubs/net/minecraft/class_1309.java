// Stand-in for Minecraft's LivingEntity: the living flags, isClimbing, isFallFlying and computeFallDamage.
package net.minecraft;

public class class_1309 extends class_1297 {
    protected static final class_2940<Byte> field_6257 = new class_2940<>();

    public class_1309(class_1937 world) {
        super(world);
        method_5841().method_12778(field_6257, (byte) 0);
    }

    public boolean method_6101() {
        // Always false, unlike Minecraft's isClimbing, which checks the block.
        return false;
    }

    public boolean method_6128() {
        return false;
    }

    public int method_23329(float fallDistance, float damageMultiplier) {
        return (int) Math.ceil((fallDistance - 3) * damageMultiplier);
    }
}
