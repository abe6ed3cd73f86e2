/*
 * A screen that lists the user's consents as rows built from PermissionProfile entries. The user
 * and the list are loaded in onViewCreated, and both are kept in fields because save edits that
 * same user from that same list. Continuing shows a progress dialog and sends the whole user
 * through updateUser. Success goes home with a cleared back stack, and failure leaves the screen
 * open.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.User;

import java.util.List;

import kotlin.Unit;
import me.melnedor.base.R;
import me.melnedor.base.ui.commonviews.adapter.PermissionsProfileAdapter_;
import me.melnedor.base.ui.entities.PermissionProfile;
import me.melnedor.base.ui.screens.main.MainActivity;

/**
 * Shown after the profile is saved while a consent is off: the user may turn on e-mail communications and location
 * for offers; continuing saves them and goes home.
 */
public final class PermissionsFragment extends BaseFragment {
    public User user;
    public List<PermissionProfile> permissions;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_permissions, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CoreWrapper core = ((MainActivity) getHostActivity()).coreWrapper;
        // The user comes from the local store, so the rows start from the consents saved there.
        user = core.getUserLocalDataSource().getUser().toUser();
        permissions = PermissionProfile.listFor(requireContext(), user);
        RecyclerView list = view.findViewById(R.id.permissions_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter is built over this same permissions list, and save reads its enabled flags,
        // so the rows must write their switch state into these objects.
        list.setAdapter(AdapterFactory.builder(permissions, PermissionProfile.class, PermissionsProfileAdapter_.class)
                .build());
        view.findViewById(R.id.permissions_continue).setOnClickListener(button -> save(core));
    }

    /** Saves the consents as the switches show them, then goes home. */
    public void save(CoreWrapper core) {
        for (PermissionProfile permission : permissions) {
            // Every type other than EMAIL_COMUNICATIONS counts as location. For example, an email
            // row that is on and another row that is off set email to true and both location flags
            // to false.
            if (permission.type == PermissionProfile.PermissionProfileType.EMAIL_COMUNICATIONS) {
                user.acceptedEmailCommunications = permission.enabled;
            } else {
                // The chained assignment sets both location flags to the same value; with several
                // non-email rows, the last one wins.
                user.acceptedLocationForOffers = user.acceptedLocationForAnalysis = permission.enabled;
            }
        }
        DialogManager.showProgressDialog(getHostActivity());
        core.updateUser(user, saved -> {
            DialogManager.dismissProgressDialog();
            // The back stack is cleared, so back from home does not return to this screen.
            Navigator.openMain(getHostActivity(), true);
            return Unit.INSTANCE;
        }, error -> {
            DialogManager.dismissProgressDialog();
            // The edited flags stay on the user in memory, so continuing again retries with the
            // same choices.
            DialogManager.showMessageFromResources(getHostActivity(), R.string.error_title, R.string.error_general);
            return Unit.INSTANCE;
        });
    }
}
