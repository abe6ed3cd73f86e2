/*
 * Exposes two boolean flags, read under a shared flags Uri, as the client and service switches;
 * initialize does nothing.
 */
package unnamed;

import android.net.Uri;

public final class ScopedFlagDefaults implements FlagSource {
    public static final BooleanFlag clientFlag;
    public static final BooleanFlag serviceFlag;

    static {
        final Uri uri = FlagUris.getFlagsUri();
        final FlagFactory flagFactory = new FlagFactory(uri, true, true);
        // The client flag defaults to true and the service flag to false; both are created once,
        // when the class loads.
        clientFlag = flagFactory.createFlag("measurement.item_scoped_custom_parameters.client", true);
        serviceFlag = flagFactory.createFlag("measurement.item_scoped_custom_parameters.service", false);
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final boolean isClientEnabled() {
        return (Boolean) clientFlag.get();
    }

    @Override
    public final boolean isServiceEnabled() {
        return (Boolean) serviceFlag.get();
    }
}
