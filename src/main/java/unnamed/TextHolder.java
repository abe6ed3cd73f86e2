/*
 * The state is typed Object, so readers cast it, as ZoneMapController does to SearchState.
 */
package unnamed;

/** Holds the state that typed text goes to: a {@link SearchState} for the zone search. */
public final class TextHolder {
    public final Object state;

    public TextHolder(Object state) {
        this.state = state;
    }
}
