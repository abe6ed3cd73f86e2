/*
 * of takes a one-time snapshot: it reads the Wi-Fi connector's status once, so inside stays fixed
 * for the life of that instance.
 */
package unnamed;

import com.zenrezo.core.CoreWrapper;

import es.itskilled.flame.sdk.wificonnector.WifiConnector;
import es.itskilled.flame.sdk.wificonnector.WifiConnectorStatus;

/** Where the user is: inside the venue while connected to its Wi-Fi network. */
public final class LocationHelper {
    public final boolean inside;

    private LocationHelper(boolean inside) {
        this.inside = inside;
    }

    public static LocationHelper of(CoreWrapper core) {
        // Any status other than CONNECTED counts as outside.
        return new LocationHelper(WifiConnector.getStatus() == WifiConnectorStatus.CONNECTED);
    }
}
