package unnamed;

import kotlin.Unit;

/** The zone search of the shops screen: the typed query, and the search that shows the zone it finds on the map. */
public final class ZoneMapController {
    public final ZoneMapFragment fragment;
    public final TextHolder textHolder = new TextHolder(new SearchState());

    public ZoneMapController(ZoneMapFragment fragment) {
        this.fragment = fragment;
    }

    /** Takes the typed query. */
    public void onQueryChanged(String text) {
        ((SearchState) textHolder.state).query = text;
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
            SearchRequest.find(((SearchState) owner.textHolder.state).query, result -> showResult(listener, result));
        }
    }

    /** The search a result is for. */
    public static final class ResultListener implements SearchRequest.Listener {
        public final SearchRunnable outer;

        public ResultListener(SearchRunnable outer) {
            this.outer = outer;
        }
    }

    /** Selects the found zone on its page, or tells that there is none and starts the pages again. */
    static Unit showResult(ResultListener listener, SearchResult result) {
        DialogManager.dismissProgressDialog();
        ZoneMapFragment fragment = listener.outer.owner.fragment;
        if (result.date == null) {
            fragment.selectedZone = null;
            fragment.currentPage = 0;
            DialogManager.showMessageFromResources(fragment.getContext(), R.string.error_title, R.string.zone_not_found);
            SearchAdapter adapter = (SearchAdapter) fragment.zonePager.getAdapter();
            if (adapter != null) {
                adapter.firstIndex = 0;
                adapter.lastIndex = 0;
            }
        } else {
            fragment.selectZone(result.page, 0, result.date);
        }
        return Unit.INSTANCE;
    }
}
