package unnamed;

import android.net.Uri;

/**
 * Stand-in for a phenotype flag of Play services (obfuscated there). The phenotype provider is part of Play services
 * and not on this host, so a flag gives its default.
 */
public final class BooleanFlag {
    public final Uri uri;
    public final String name;
    public final boolean defaultValue;

    public BooleanFlag(Uri uri, String name, boolean defaultValue) {
        this.uri = uri;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return defaultValue;
    }
}
