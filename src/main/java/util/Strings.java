package util;

/** String helpers. */
public final class Strings {
    private Strings() {
    }

    /** The builder's text followed by both strings. */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
