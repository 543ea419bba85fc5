// Stand-in for Minecraft's HostileEntity.
package net.minecraft;

public abstract class class_1588 extends class_1308 {
    protected class_1588(class_1937 world) {
        super(world);
    }
}
