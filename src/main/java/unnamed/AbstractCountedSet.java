package unnamed;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.jvm.internal.markers.KMutableSet;

/**
 * Base for sets whose size is taken from {@link #elementCount()}.
 */
public abstract class AbstractCountedSet<E> extends AbstractSet<E> implements Set<E>, KMutableSet {

    /**
     * Returns the number of elements in this set.
     *
     * @return element count
     */
    public abstract int elementCount();

    /**
     * Final, so every subclass reports its size from elementCount() and the two can never differ.
     */
    @Override public final int size() {
        return elementCount();
    }
}
