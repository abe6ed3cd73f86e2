package unnamed;

/** Base of BaseAction; it is handed the owner of the action, which may be null. */
public abstract class BaseViewModel2 {
    public final Object owner;

    protected BaseViewModel2(Object owner) {
        this.owner = owner;
    }
}
