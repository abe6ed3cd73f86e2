/*
 * Holds the target view, of any type, that a loaded list is given to.
 */
package unnamed;

/** Hands a loaded list to the screen that shows it. */
public final class ListBinder {
    public final Object view;

    public ListBinder(Object view) {
        this.view = view;
    }
}
