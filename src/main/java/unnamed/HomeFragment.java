/*
 * Sets up the home screen's top bar and a two-column grid of service tiles. It then loads the
 * venue configuration and, after it, the campaigns, and turns both into ServiceItems that the
 * adapter shows. A progress dialog spans both loads and closes in showItems or on a configuration
 * error. The fragment is also the tiles' callback target and opens the slide menu for a tapped
 * tile. A user who has not accepted GDPR is sent to profile completion once per fragment instance.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.data.local.poko.user.UserLocal;
import com.zenrezo.core.domain.poko.campaign.Campaign;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import me.melnedor.base.R;
import me.melnedor.base.ui.commonviews.TopBarType;
import me.melnedor.base.ui.commonviews.TopBarView;
import me.melnedor.base.ui.screens.main.MainActivity;
import me.melnedor.base.ui.screens.services.views.ServicesItemView_;

/**
 * The home screen of a signed-in user: a header, shown as the venue's configuration says, over the venue's services
 * as tiles. Tapping a tile opens what it stands for. A user whose profile is not completed is sent to complete it.
 */
public final class HomeFragment extends BaseFragment implements TopBarView.TopBarListener, ActivityCallbacks<ServiceItem> {
    public View headerView;
    /**
     * Set when the configuration arrives; null before that.
     */
    public ProfileResponse appConfig;
    /**
     * The list handed to the adapter builder when the view is made.
     */
    public ArrayList<ServiceItem> items = new ArrayList<>();
    public CategoryAdapter adapter;
    /** Whether this home has sent a user with an uncompleted profile to complete it. */
    public boolean profileChecked;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MainActivity activity = (MainActivity) getHostActivity();
        // The home layout of the top bar, with this fragment hearing its buttons; the host must be
        // MainActivity.
        TopBarView.setupTopBar(activity, TopBarType.HOME, null, false, this);
        // Shown again here because the e-mail screen hides it.
        activity.getSupportActionBar().show();
        headerView = view.findViewById(R.id.home_header);
        AdapterBuilder<ServiceItem> builder = new AdapterBuilder<>(items);
        builder.map(ServiceItem.class, ServicesItemView_.class);
        builder.callbacks = this;
        adapter = builder.build();
        RecyclerView list = view.findViewById(R.id.home_list);
        // Two tiles per row.
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list.setAdapter(adapter);
        // Runs on every view creation, so coming back to this screen reloads the services.
        load(activity.coreWrapper);
        // The user can be null, and then no profile check runs.
        UserLocal user = activity.coreWrapper.getUserLocalDataSource().getUser();
        // profileChecked is not reset in onDestroyView, so recreating the view of the same
        // fragment does not send the user again.
        if (!profileChecked && user != null && !user.acceptedGdpr) {
            // a profile left uncompleted is completed first; no Google account is signed in on this device
            profileChecked = true;
            // Continues through NavigationCallback of kind 0, with the user converted by toUser.
            new NavigationCallback(0, this, user.toUser()).invoke(null);
        }
    }

    /** Loads the venue's configuration, then its campaigns, and shows the services they make. */
    private void load(CoreWrapper core) {
        // The dialog closes in showItems after either campaign outcome, or in the configuration
        // error branch.
        DialogManager.showProgressDialog(getHostActivity());
        core.refreshAppConfiguration(configuration -> {
            appConfig = configuration;
            // Campaigns are asked for only after the configuration is stored. A campaign failure
            // still shows the configuration's services, built with an empty campaign list.
            core.getCampaigns(campaigns -> showItems(ServiceItem.of(configuration, campaigns)),
                    error -> showItems(ServiceItem.of(configuration, Collections.<Campaign>emptyList())));
            return Unit.INSTANCE;
        }, error -> {
            DialogManager.dismissProgressDialog();
            // A configuration failure shows no new services and keeps the earlier items.
            DialogManager.showMessageFromResources(getHostActivity(), R.string.error_title, R.string.error_general);
            return Unit.INSTANCE;
        });
    }

    /** The header as the configuration says, and the items in place of the ones before. */
    private Unit showItems(List<ServiceItem> list) {
        DialogManager.dismissProgressDialog();
        // The callback's result is cast to Unit so that showItems can be returned straight from
        // the campaign lambdas.
        return (Unit) new ViewBindingCallback(0, new ListBinder(this)).invoke(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the header so the fragment holds no destroyed view while it lives on.
        headerView = null;
    }

    @Override
    public void onActionSelected(int action, ServiceItem item) {
        // Opens the slide menu for the tapped service, with the activity's core.
        SlideMenuFragment.open(getHostActivity(), ((MainActivity) getHostActivity()).coreWrapper, item);
    }

    @Override
    public void onCenterButtonClick() {
    }

    @Override
    public void onLeftButtonClick() {
    }

    @Override
    public void onRightButtonClick() {
        // Only the right button acts; the left and centre buttons do nothing.
        Navigator.openMenu(getHostActivity());
    }
}
