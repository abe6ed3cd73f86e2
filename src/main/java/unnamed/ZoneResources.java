/*
 * Re-exports the drawable ids of three zone images as int constants; the private constructor keeps
 * the class from being instantiated.
 */
package unnamed;

/** The images of the venue's zones, one field zone_<code> each, which the zone map looks up by name. */
public final class ZoneResources {
    public static final int zone_a1 = R.drawable.zone_a1;
    public static final int zone_a2 = R.drawable.zone_a2;
    public static final int zone_b1 = R.drawable.zone_b1;

    private ZoneResources() {
    }
}
