/*
 * Holds the zone search text, which starts empty rather than null.
 */
package unnamed;

/** The zone search's state: the text typed so far. */
public final class SearchState {
    public String query = "";
}
