// Stand-in for Minecraft's Entity: only the members that the mod and its example use.
package net.minecraft;

public class class_1297 {
    public boolean field_5976;
    private final class_1937 world;
    private final class_2945 dataTracker = new class_2945();

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_2945 method_5841() {
        return dataTracker;
    }

    /**
     * Empty, unlike Minecraft's Entity.tick, which runs baseTick.
     */
    public void method_5773() {
    }
}
