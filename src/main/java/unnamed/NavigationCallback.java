/*
 * Function1 that runs one of two navigation actions, chosen by kind. It uses first and second,
 * captured at construction, together with the argument supplied to invoke. Kind 0 opens profile
 * registration in login mode for a user. Any other kind dismisses the progress dialog and opens a
 * proposal's detail screen. Both branches return Unit.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.catalog.Proposal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.melnedor.base.ui.screens.main.MainActivity;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterFragment;

public final class NavigationCallback implements Function1 {

    public final int kind;
    public final Object first;
    public final Object second;

    public NavigationCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                Fragment homeFragment = (HomeFragment) first;
                User user = (User) second;
                String googleAccount = (String) obj;

                // A non-null account string marks the user as already logged in.
                boolean isLogged = googleAccount != null;
                Navigator.openProfileRegister(
                        homeFragment.requireActivity(),
                        user.email,
                        "",
                        isLogged,
                        ProfileRegisterFragment.FragmentMode.LOGIN,
                        null
                );

                return Unit.INSTANCE;
            }
            default: {
                ActivityHolder mainActivity = (ActivityHolder) first;
                String proposalIdStr = (String) second;
                Proposal proposal = (Proposal) obj;

                MainActivity activity = mainActivity.activity;
                DialogManager.dismissProgressDialog();

                // The id is parsed from second, not from the Proposal argument, so a non-numeric
                // string makes parseLong throw NumberFormatException.
                Navigator.openProposalDetail(
                        activity,
                        Long.parseLong(proposalIdStr),
                        true
                );

                return Unit.INSTANCE;
            }
        }
    }
}
