/*
 * Three empty default hooks that all take the same ViewFinder: an implementer overrides the one it
 * uses, and the other two do nothing.
 */
package unnamed;

/**
 * A generated class that takes its views once they exist: it looks them up and wires their clicks. The generated
 * classes name that step onViewsReady, injectViews or bindViews; the notifier calls each, and a class overrides its own.
 */
public interface ItemClickListener {
    default void onViewsReady(ViewFinder finder) {
    }

    default void injectViews(ViewFinder finder) {
    }

    default void bindViews(ViewFinder finder) {
    }
}
