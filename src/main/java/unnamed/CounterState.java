package unnamed;

/**
* <p>
*     Holds a mutable int.
* </p>
*/
public final class CounterState {
    /**
     * Starts at 0. Nothing here synchronizes access, so use across threads needs outside locking.
     */
    public int count;
}
