/*
 * The typed default passes each action to the untyped one, which ignores it unless overridden;
 * overriding onActionSelected skips onItemAction.
 */
package unnamed;

/**
 * A screen that acts on its list's rows: each row reports an action code with its item. A screen overrides either
 * name; the adapter calls {@link #onActionSelected}.
 */
public interface ActivityCallbacks<T> {
    default void onActionSelected(int action, T item) {
        onItemAction(action, item);
    }

    default void onItemAction(int action, Object item) {
    }
}
