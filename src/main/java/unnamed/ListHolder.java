/*
 * Holds the presenter, of any type, that a loaded list is given to.
 */
package unnamed;

/** Hands a loaded list to the presenter that shows it. */
public final class ListHolder {
    public final Object presenter;

    public ListHolder(Object presenter) {
        this.presenter = presenter;
    }
}
