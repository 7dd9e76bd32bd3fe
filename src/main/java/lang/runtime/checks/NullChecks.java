package lang.runtime.checks;

/** Null checks of values that must be present. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static void require(Object value, String name) {
        if (value == null) {
            throw new IllegalStateException(name);
        }
    }

    public static void checkNotNullValue(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    /** Equality that takes null for a value. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** A log text: the label followed by the flag. */
    public static String formatFlag(String label, boolean flag) {
        return label + flag;
    }
}
