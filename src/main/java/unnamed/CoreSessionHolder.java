/*
 * Pairs an owner callback with a core wrapper, both fixed at construction; the constructor leaves
 * pendingItems null.
 */
package unnamed;

import com.zenrezo.core.CoreWrapper;

import java.util.ArrayList;

public final class CoreSessionHolder {
    public final CoreCallbacks owner;
    public final CoreWrapper core;
    public ArrayList pendingItems;

    public CoreSessionHolder(CoreCallbacks owner, CoreWrapper core) {
        this.owner = owner;
        this.core = core;
    }
}
