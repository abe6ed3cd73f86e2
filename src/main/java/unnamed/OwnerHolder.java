/*
 * Stores the owner given at construction in a final field, which subclasses and callers read
 * directly.
 */
package unnamed;

/** Base of BaseAction; it is handed the owner of the action, which may be null. */
public abstract class OwnerHolder {
    public final Object owner;

    protected OwnerHolder(Object owner) {
        this.owner = owner;
    }
}
