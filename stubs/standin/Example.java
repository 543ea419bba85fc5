// The example that users run: a hostile and another mob, each ticked against a wall and in the open.
package standin;

import net.minecraft.*;

public class Example {
    public static void run() {
        class_1937 world = new class_1937(false);
        print("hostile mob", new class_1588(world) {});
        print("other mob", new class_1308(world) {});
    }

    private static void print(String name, class_1308 mob) {
        mob.field_5976 = true;
        mob.method_5773();
        boolean atWall = mob.method_6101();
        mob.field_5976 = false;
        mob.method_5773();
        System.out.printf("%s: %s, climbing at a wall %b, in the open %b, fall damage from 10 blocks %d%n",
                name, mob.method_5942().getClass().getSimpleName(), atWall, mob.method_6101(), mob.method_23329(10, 1));
    }
}
