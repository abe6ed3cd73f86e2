/*
 * A lazy singleton of zone data read from three parallel resource arrays: codes, page numbers and
 * names. ensureLoaded fills a page map keyed by exact code and a name map keyed by lower-cased
 * code. pageOf, getLabel and find read these maps, and find compares text with both codes and
 * names after stripping accents and case.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.melnedor.base.main.ActivaPlayer;

/** The venue's zones, from the app's resources: each zone's code, the page of the map it is on, and its name. */
public final class ZoneRegistry {
    private static ZoneRegistry instance;

    /** The page of each zone, by its code. */
    public final Map<String, Integer> zoneIndexes = new HashMap<>();
    private final Map<String, String> labels = new HashMap<>();

    /**
     * Synchronized, so two threads cannot each create their own instance.
     */
    public static synchronized ZoneRegistry getInstance() {
        if (instance == null) {
            instance = new ZoneRegistry();
        }
        return instance;
    }

    /** Reads the zones from the resources, once. */
    public synchronized void ensureLoaded() {
        // An empty page map means the data has not been read yet; if the resource arrays are
        // empty, every call reads them again.
        if (!zoneIndexes.isEmpty()) {
            return;
        }
        Resources resources = ActivaPlayer.appContext.getResources();
        String[] codes = resources.getStringArray(R.array.zone_codes);
        int[] pages = resources.getIntArray(R.array.zone_pages);
        String[] names = resources.getStringArray(R.array.zone_names);
        // The three arrays are matched by index, so they must share order and length; a pages or
        // names array shorter than codes throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < codes.length; i++) {
            zoneIndexes.put(codes[i], pages[i]);
            // Lower-cased keys let getLabel ignore case; two codes that differ only by case share
            // one name entry, and the later one wins.
            labels.put(codes[i].toLowerCase(Locale.ROOT), names[i]);
        }
    }

    /** The page of the zone; -1 for an unknown code. */
    public int pageOf(String code) {
        // pageOf does not call ensureLoaded, so before the data is loaded every code gives -1.
        Integer page = zoneIndexes.get(code);
        return page == null ? -1 : page;
    }

    /** The name of the zone of the code (in any case); the code itself when it has none. */
    public String getLabel(Context context, String code) {
        ensureLoaded();
        // Names are keyed by the lower-cased code, so "ABC" and "abc" find the same name.
        String label = labels.get(code.toLowerCase(Locale.ROOT));
        return label == null ? code : label;
    }

    /** The code of the zone whose code or name is the text, accents and case ignored; null for none. */
    public String find(String text) {
        ensureLoaded();
        String wanted = plain(text);
        // HashMap iteration order is unspecified, so when several zones match, which code is
        // returned is not fixed.
        for (String code : zoneIndexes.keySet()) {
            if (plain(code).equals(wanted) || plain(labels.get(code.toLowerCase(Locale.ROOT))).equals(wanted)) {
                return code;
            }
        }
        return null;
    }

    private static String plain(String text) {
        // NFD splits an accented letter into its base letter and a combining mark, and the regex
        // removes the marks: " Café " becomes "cafe".
        return java.text.Normalizer.normalize(text.trim(), java.text.Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase(Locale.ROOT);
    }
}
