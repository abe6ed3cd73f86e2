/*
 * Searches zones through the ZoneRegistry singleton and answers on the calling thread, before find
 * returns. The result bundles the zone's code, its label read through the app context, and its map
 * page.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.melnedor.base.main.ActivaPlayer;

/** A search of the venue's zones by code or name. */
public final class SearchRequest {

    /** Who a search's result is for. */
    public interface Listener {
    }

    /**
     * Only static use is possible; no instances can be made.
     */
    private SearchRequest() {
    }

    /** Hands the callback the zone whose code or name is the query, accents and case ignored, or a result of none. */
    public static void find(String query, Function1<SearchResult, Unit> callback) {
        ZoneRegistry zones = ZoneRegistry.getInstance();
        String code = zones.find(query);
        // A miss gives page 0, which is also a real page, so callers must test the code for null.
        callback.invoke(code == null ? new SearchResult(null, null, 0)
                : new SearchResult(code, zones.getLabel(ActivaPlayer.appContext, code), zones.pageOf(code)));
    }
}
