/*
 * Declares MainActivity_ as the one activity this component fills with its dependencies.
 */
package unnamed;

import me.melnedor.base.ui.screens.main.MainActivity_;

/** Injects the main activity. */
public interface ActivityComponent {
    void inject(MainActivity_ activity);
}
