/*
 * Holds the query state of the shops screen's zone search. SearchRunnable shows a progress dialog
 * and the content, then sends the current query to SearchRequest.find with a callback that wraps a
 * ResultListener.
 */
package unnamed;

/** The zone search of the shops screen: the typed query, and the search that shows the zone it finds on the map. */
public final class ZoneMapController {
    public final ZoneMapFragment fragment;
    /**
     * Each controller starts with its own new SearchState.
     */
    public final TextHolder textHolder = new TextHolder(new SearchState());

    public ZoneMapController(ZoneMapFragment fragment) {
        this.fragment = fragment;
    }

    /** Searches the typed query, with the map shown. */
    public static final class SearchRunnable implements Runnable {
        public final ZoneMapController owner;

        public SearchRunnable(ZoneMapController owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            DialogManager.showProgressDialog(owner.fragment.getContext());
            owner.fragment.showContent();
            ResultListener listener = new ResultListener(this);
            // The query is read when the runnable runs, not when it is posted, so a run that was
            // posted late still searches the latest typed text.
            SearchRequest.find(((SearchState) owner.textHolder.state).query, new ViewBindingCallback(5, listener));
        }
    }

    /** The search a result is for. */
    public static final class ResultListener implements SearchRequest.Listener {
        public final SearchRunnable outer;

        public ResultListener(SearchRunnable outer) {
            this.outer = outer;
        }
    }
}
