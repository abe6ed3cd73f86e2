/*
 * One row type stands for three kinds of service, and a row built by of has exactly one of
 * menuButton, wifi and campaign set. of builds the list in a fixed order from the profile response
 * and the campaigns.
 */
package unnamed;

import com.zenrezo.core.data.rest.responses.app_config.MenuButtonResponse;
import com.zenrezo.core.domain.poko.appconfig.MenuButton;
import com.zenrezo.core.domain.poko.campaign.Campaign;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A row of the venue's services: one of its menu buttons, its Wi-Fi network, or one of its campaigns. */
public final class ServiceItem {
    public boolean removeTitle;
    public boolean wifi;
    public String wifiTitle;
    public MenuButton menuButton;
    public Campaign campaign;

    /** The rows of a venue: its menu buttons, its Wi-Fi network when it has one for visitors, then its campaigns. */
    public static List<ServiceItem> of(ProfileResponse configuration, List<? extends Campaign> campaigns) {
        List<ServiceItem> items = new ArrayList<>();
        // Requires a non-null menuButtons list; each response button becomes a new MenuButton.
        for (MenuButtonResponse button : configuration.menuButtons) {
            ServiceItem item = new ServiceItem();
            item.menuButton = new MenuButton();
            item.menuButton.name = button.name;
            item.menuButton.picture = button.imageUrl;
            item.menuButton.url = button.url;
            for (MenuButton.MenuButtonType type : MenuButton.MenuButtonType.values()) {
                // The view type is upper-cased in the root locale, so casing is the same on every
                // device language, and it is then matched against the enum's names: "web" gives
                // WEB. A value that matches no name leaves the type null.
                if (type.name().equals(String.valueOf(button.viewType).toUpperCase(Locale.ROOT))) {
                    item.menuButton.type = type;
                }
            }
            items.add(item);
        }
        // The network row is added only when flame exists and is enabled; the row's title is the
        // SSID.
        if (configuration.flame != null && configuration.flame.enabled) {
            ServiceItem item = new ServiceItem();
            item.wifi = true;
            item.wifiTitle = configuration.flame.ssid;
            items.add(item);
        }
        // Campaigns come last, in the order they are given.
        for (Campaign campaign : campaigns) {
            ServiceItem item = new ServiceItem();
            item.campaign = campaign;
            items.add(item);
        }
        return items;
    }
}
