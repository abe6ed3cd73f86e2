package unnamed;

/** Stand-in for a measurement flag group of Play services (obfuscated there). */
public interface FlagSource {
    void initialize();

    boolean isClientEnabled();

    boolean isServiceEnabled();
}
