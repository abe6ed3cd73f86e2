/*
 * An immutable value passed from SearchRequest.find to its callback. When nothing matched, name is
 * also null and page is 0.
 */
package unnamed;

/** The zone a search found: its code (null when none was found), its name, and the page of the map it is on. */
public final class SearchResult {
    public final String code;
    public final String name;
    public final int page;

    public SearchResult(String code, String name, int page) {
        this.code = code;
        this.name = name;
        this.page = page;
    }
}
