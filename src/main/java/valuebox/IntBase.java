/*
 * Groups two mutable int holders: IntBox, which extends IntBase and has a getter, and IntHolder,
 * which stands alone and exposes only a public field.
 */
package valuebox;

public class IntBase {
    public static class IntBox extends IntBase {
        public int value;

        public IntBox(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class IntHolder {
        public int value;

        public IntHolder(int value) {
            this.value = value;
        }
    }
}
