// Stand-in for Minecraft's MobEntity: a mob takes its navigation from createNavigation when it is made.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    private final class_1408 navigation;

    protected class_1308(class_1937 world) {
        super(world);
        navigation = method_5965(world);
    }

    protected class_1408 method_5965(class_1937 world) {
        return new class_1408(this, world);
    }

    public class_1408 method_5942() {
        return navigation;
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }
}
