/*
 * Click handler that asks the core for the policies URL and, once it arrives, opens it in the
 * in-app web page under the terms title; if the request fails, the general error dialog is shown
 * instead.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import me.melnedor.base.R;
import me.melnedor.base.ui.screens.login.passwordfragment.PasswordFragment;

/** The terms link of the password screen: opens the venue's terms and privacy page in the web view. */
public final class TermsClickListener implements View.OnClickListener {
    public final PasswordFragment fragment;

    public TermsClickListener(PasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The activity and the title are read before the asynchronous request, so the callbacks
        // use these captured values rather than reading the fragment again.
        FragmentActivity activity = fragment.getHostActivity();
        String title = fragment.getString(R.string.terms_link);
        fragment.coreWrapper.getPoliciesUrl(url -> {
            Navigator.openWebPage(activity, url, null, title, "", false, false);
            return Unit.INSTANCE;
        }, error -> {
            DialogManager.showMessageFromResources(activity, R.string.error_title, R.string.error_general);
            return Unit.INSTANCE;
        });
    }
}
