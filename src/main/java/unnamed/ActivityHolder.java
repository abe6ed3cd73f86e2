/*
 * Keeps one MainActivity reference, fixed when the holder is made, for code that runs after the
 * screen that made it.
 */
package unnamed;

import me.melnedor.base.ui.screens.main.MainActivity;

/** Holds the main activity for a callback that is made by a screen and answered after it. */
public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
