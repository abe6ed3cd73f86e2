/*
 * Gives the profile form's presenter the Context that the form runs in.
 */
package unnamed;

import android.content.Context;

/** The view of the profile form's presenter: the form itself. */
public interface ProfileView {
    Context getContext();
}
