package unnamed;

/** Stand-in for the banner of an outside dialog library (not served by any registry here); only held in a field. */
public final class InfoBanner {
}
