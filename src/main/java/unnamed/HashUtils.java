/*
 * One step of a running hash over strings.
 */
package unnamed;

/**
 * Hash step of the data classes: adds the hash of a value that is never null, then multiplies.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combineHash(String value, int hash, int multiplier) {
        // E.g. hash 1, "a" (hash 97) and multiplier 31 give (1 + 97) * 31 = 3038. Int overflow
        // wraps, and a null value throws.
        return (hash + value.hashCode()) * multiplier;
    }
}
