/*
 * Creates three system typefaces once and exposes each under several static names.
 */
package unnamed;

import android.graphics.Typeface;

/** The app's typefaces: the regular one, the one of titles and the one of buttons, each under the names screens use. */
public final class AppFonts {
    public static Typeface regular = Typeface.create("sans-serif", Typeface.NORMAL);
    /**
     * Each alias copies the reference when the class loads. Reassigning regular later does not
     * change defaultTypeface or the other aliases, which must be set one by one.
     */
    public static Typeface defaultTypeface = regular;
    public static Typeface textTypeface = regular;
    public static Typeface bodyTypeface = regular;
    public static Typeface normal = regular;
    public static Typeface title = Typeface.create("sans-serif", Typeface.BOLD);
    public static Typeface titleTypeface = title;
    public static Typeface button = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    public static Typeface buttonTypeface = button;

    private AppFonts() {
    }
}
