/*
 * Shortcut for a list of a single item class: it returns a builder already mapped, ready for
 * registry, callbacks and build.
 */
package unnamed;

import java.util.List;

/** Starts the adapter of a list of one kind of item. */
public final class AdapterFactory {
    /**
     * The private constructor allows no instances, leaving only the static builder.
     */
    private AdapterFactory() {
    }

    /** A builder whose items of the class are shown by rows of the row class. */
    public static <T> AdapterBuilder<T> builder(List<T> items, Class<?> itemClass, Class<?> rowClass) {
        return new AdapterBuilder<>(items).map(itemClass, rowClass);
    }
}
