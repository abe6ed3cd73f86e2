package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for Play Core's SplitCompat state holder (private in the library). */
public final class SplitCompatState {
    public static final AtomicReference instance = new AtomicReference();
}
