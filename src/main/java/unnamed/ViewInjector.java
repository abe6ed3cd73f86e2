/*
 * A static registration hub. A listener registered while current points at a notifier joins that
 * notifier's ordered set, and notifyViewsChanged later calls each listener's three view hooks with
 * the finder. notifyViews, notifyViewChanged and bindViews all forward to it.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The view notifier of the generated screens and rows. A generated class makes its own notifier current while it
 * registers with it, and later tells it that its views exist.
 */
public final class ViewInjector {
    /** The notifier that listeners register with; null registers nothing. */
    public static ViewInjector current;

    /**
     * The LinkedHashSet keeps registration order and ignores a listener that is registered twice.
     */
    private final Set<ItemClickListener> listeners = new LinkedHashSet<>();

    public static void register(ItemClickListener listener) {
        if (current != null) {
            current.listeners.add(listener);
        }
    }

    public static void inject(ItemClickListener listener) {
        register(listener);
    }

    /** Hands the views to every listener registered with this notifier. */
    public void notifyViewsChanged(ViewFinder finder) {
        for (ItemClickListener listener : listeners) {
            // Each listener receives onViewsReady, then injectViews, then bindViews, before the
            // next listener starts.
            listener.onViewsReady(finder);
            listener.injectViews(finder);
            listener.bindViews(finder);
        }
    }

    public void notifyViews(ViewFinder finder) {
        notifyViewsChanged(finder);
    }

    public void notifyViewChanged(ViewFinder finder) {
        notifyViewsChanged(finder);
    }

    public void bindViews(ViewFinder finder) {
        notifyViewsChanged(finder);
    }
}
