/*
 * Finishes a toString builder in one call: the value and the closing character are appended, then
 * the whole text is returned.
 */
package unnamed;

/**
 * Last step of the data classes' toString: appends the last value and the closing character.
 */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
