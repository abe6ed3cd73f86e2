package unnamed;

import android.net.Uri;

/** Stand-in for Play services' phenotype flag factory (obfuscated there): makes flags read from one URI. */
public final class FlagFactory {
    public final Uri uri;

    /**
     * Both booleans are ignored in this stub, unlike Play services' factory, whose flags take them
     * into account.
     */
    public FlagFactory(Uri uri, boolean skipGservices, boolean disableBypassPhenotypeForDebug) {
        this.uri = uri;
    }

    public BooleanFlag createFlag(String name, boolean defaultValue) {
        return new BooleanFlag(uri, name, defaultValue);
    }
}
