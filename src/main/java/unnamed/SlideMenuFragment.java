/*
 * A side menu that shows the signed-in user's name above a list of services. onViewCreated sets up
 * the list empty, with this fragment receiving row actions. load fills in the name and the list,
 * and open turns a tapped row into navigation or a network connection. load needs the view to
 * exist already, since it writes nameView straight away.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.data.local.poko.user.UserLocal;
import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.appconfig.MenuButton;
import com.zenrezo.core.domain.poko.campaign.Campaign;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import me.melnedor.base.R;
import me.melnedor.base.ui.screens.lottery.LotteryFragment;
import me.melnedor.base.ui.screens.main.MainActivity;
import me.melnedor.base.ui.screens.services.views.ServicesItemView_;

/**
 * The menu that slides in from the side: the signed-in user's name over the venue's services. Each time it opens, it
 * loads them anew; tapping one opens what it stands for.
 */
public final class SlideMenuFragment extends BaseFragment implements ActivityCallbacks<ServiceItem> {
    public static final String FRAGMENT_TAG_SLIDEMENU = "FRAGMENT_TAG_SLIDEMENU";

    public User user;
    public TextView nameView;
    /**
     * Owns the list's adapter; showItems feeds new rows through it.
     */
    public ListPresenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_slide_menu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nameView = view.findViewById(R.id.menu_user_name);
        RecyclerView list = view.findViewById(R.id.menu_list);
        // The list starts empty and gets rows only when load completes.
        AdapterBuilder<ServiceItem> builder = new AdapterBuilder<>(Collections.emptyList());
        // ServiceItem rows are drawn by ServicesItemView_.
        builder.map(ServiceItem.class, ServicesItemView_.class);
        // Row actions come back to onActionSelected.
        builder.callbacks = this;
        presenter = new ListPresenter(builder.build());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(presenter.adapter);
    }

    /** Shows the signed-in user's name and loads the venue's services: its configuration, then its campaigns. */
    public void load() {
        CoreWrapper core = ((MainActivity) getHostActivity()).coreWrapper;
        UserLocal stored = core.getUserLocalDataSource().getUser();
        // Without a stored user, the name shows empty.
        user = stored == null ? null : stored.toUser();
        nameView.setText(user == null ? "" : user.name);
        // Campaigns are requested only once the configuration arrives, because the rows need both.
        // A failed configuration request only shows an error and leaves the list as it was.
        core.refreshAppConfiguration(configuration -> {
            // A failed campaign request still shows the configuration's rows, just without
            // campaigns.
            core.getCampaigns(campaigns -> showItems(configuration, campaigns),
                    error -> showItems(configuration, Collections.emptyList()));
            return Unit.INSTANCE;
        }, error -> {
            DialogManager.showMessageFromResources(getHostActivity(), R.string.error_title, R.string.error_general);
            return Unit.INSTANCE;
        });
    }

    private Unit showItems(ProfileResponse configuration, List<? extends Campaign> campaigns) {
        // Skips the update when the view was never created.
        if (nameView != null) {
            new ViewBindingCallback(4, new ListHolder(presenter)).invoke(ServiceItem.of(configuration, campaigns));
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onActionSelected(int action, ServiceItem item) {
        // The action code is ignored; every tap opens the row.
        open(getHostActivity(), ((MainActivity) getHostActivity()).coreWrapper, item);
    }

    /** Opens what a service stands for: a menu button's page, the venue's network, or a campaign. */
    public static void open(FragmentActivity activity, CoreWrapper core, ServiceItem item) {
        // The checks run in a fixed order: menu button, then network, then campaign. Rows built by
        // ServiceItem.of have exactly one of these set.
        if (item.menuButton != null) {
            MenuButton button = item.menuButton;
            // A type other than WEB, INBOX or SHOPS, or no type at all, leaves the tap without
            // effect.
            if (button.type == MenuButton.MenuButtonType.WEB) {
                Navigator.openWebPage(activity, button.url, null, button.name, "", false, false);
            }
            if (button.type == MenuButton.MenuButtonType.INBOX) {
                Navigator.openInbox(activity);
            }
            if (button.type == MenuButton.MenuButtonType.SHOPS) {
                Navigator.openShops(activity, null);
            }
        } else if (item.wifi) {
            // The progress dialog is dismissed on both outcomes, before the message is shown.
            DialogManager.showProgressDialog(activity);
            core.connect(session -> {
                DialogManager.dismissProgressDialog();
                DialogManager.showMessageFromResources(activity, R.string.wifi_title, R.string.wifi_connected);
                return Unit.INSTANCE;
            }, error -> {
                DialogManager.dismissProgressDialog();
                DialogManager.showMessageFromResources(activity, R.string.error_title, R.string.wifi_not_connected);
                return Unit.INSTANCE;
            });
        } else if (item.campaign != null) {
            // The campaign id is passed as a string, and the lottery tag is passed for both tag
            // parameters.
            Navigator.show(activity, LotteryFragment.newInstance(String.valueOf(item.campaign.id), item.campaign.name),
                    LotteryFragment.FRAGMENT_TAG_LOTTERY, LotteryFragment.FRAGMENT_TAG_LOTTERY);
        }
    }
}
