package unnamed;

/** Stand-in for Remote Config's cache client (Firebase, not served here): holds the file store it writes through. */
public final class StoreHolder {
    public final FileStore store;

    public StoreHolder(FileStore store) {
        this.store = store;
    }
}
