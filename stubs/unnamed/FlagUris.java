package unnamed;

import android.net.Uri;

/** Stand-in for Play services' phenotype flag URIs (obfuscated there): the content URI of the measurement flags. */
public final class FlagUris {
    public static Uri getFlagsUri() {
        return Uri.parse("content://com.google.android.gms.phenotype/com.google.android.gms.measurement");
    }
}
