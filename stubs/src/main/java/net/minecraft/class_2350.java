// Stand-in for Minecraft's Direction under its intermediary name: the six directions, each with
// its step.
package net.minecraft;

public enum class_2350 implements class_3542 {
    field_11033(0, -1, 0),
    field_11036(0, 1, 0),
    field_11043(0, 0, -1),
    field_11035(0, 0, 1),
    field_11039(-1, 0, 0),
    field_11034(1, 0, 0);

    private final int x;
    private final int y;
    private final int z;

    class_2350(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2350 method_10153() {
        return switch (this) {
            case field_11033 -> field_11036;
            case field_11036 -> field_11033;
            case field_11043 -> field_11035;
            case field_11035 -> field_11043;
            case field_11039 -> field_11034;
            case field_11034 -> field_11039;
        };
    }

    public int method_10148() {
        return x;
    }

    public int method_10165() {
        return z;
    }

    public class_2338 step(class_2338 pos) {
        return pos.offset(x, y, z);
    }

    /**
     * The horizontal direction a yaw faces (0 is south, 90 west).
     */
    public static class_2350 fromYRot(double yRot) {
        return new class_2350[]{field_11035, field_11039, field_11043, field_11034}[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
    }

    /**
     * The directions of the horizontal plane.
     */
    public enum class_2353 {
        /**
         * Only the horizontal plane is defined in this stub; Minecraft's also has a vertical one
         * holding up and down.
         */
        field_11062(field_11043, field_11034, field_11035, field_11039);

        private final class_2350[] directions;

        class_2353(class_2350... directions) {
            this.directions = directions;
        }

        public class_2350 method_10183(class_5819 random) {
            return directions[random.nextInt(directions.length)];
        }
    }

    @Override
    public String method_15434() {
        return new String[]{"down", "up", "north", "south", "west", "east"}[ordinal()];
    }
}
