package unnamed;

/** The zone a search found: its code (null when none was found), its name, and the page of the map it is on. */
public final class SearchResult {
    public final String date;
    public final String countryName;
    public final int page;

    public SearchResult(String date, String countryName, int page) {
        this.date = date;
        this.countryName = countryName;
        this.page = page;
    }
}
