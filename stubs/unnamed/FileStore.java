package unnamed;

import android.content.Context;

/** Stand-in for Remote Config's storage client (Firebase, not served here): an app-private file by name. */
public final class FileStore {
    public final Context context;
    public final String fileName;

    public FileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
