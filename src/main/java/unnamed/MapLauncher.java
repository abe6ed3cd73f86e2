/*
 * Builds a geo URI with coordinates 0,0 and the address as its query, so the maps app searches for
 * the address. Uri.encode keeps spaces and symbols from breaking the query.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Shows an address in the device's maps app. */
public final class MapLauncher {
    private MapLauncher() {
    }

    public static void openMap(Context context, String address) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))));
    }
}
