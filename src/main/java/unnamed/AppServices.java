/*
 * Pairs a new DataStore for the context with the SettingsStore from getInstance; nothing here
 * assigns the static instance.
 */
package unnamed;

import android.content.Context;

public final class AppServices {
    public final DataStore dataStore;
    public final SettingsStore settings;

    public static AppServices instance;

    public AppServices(Context context) {
        this.dataStore = new DataStore(context);
        this.settings = SettingsStore.getInstance(context);
    }
}
