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
}
