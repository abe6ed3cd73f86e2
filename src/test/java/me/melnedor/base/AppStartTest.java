/*
 * Starts the whole app under Robolectric through RunningApp, which holds a local server, the
 * running activity and helpers to sign in, wait and idle. Each test seeds the server, sets the
 * session state, launches MainActivity and inspects the fragment in main_container: the email
 * entry without a session, the home list and header with one, menu rows that open a page or join
 * the Wi-Fi network, profile completion, and a start intent for a proposal.
 */
package me.melnedor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.melnedor.base.receivers.StatusChangeBroadcastReceiver;
import me.melnedor.base.ui.screens.main.MainActivity;
import me.melnedor.base.ui.screens.main.MainActivity_;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterFragment;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterScreen;
import me.melnedor.base.ui.screens.services.views.ServicesItemView;
import testsupport.RunningApp;
import unnamed.DialogManager;
import unnamed.EmailFragment;
import unnamed.HomeFragment;
import unnamed.Navigator;
import unnamed.ProposalViewHolder;
import unnamed.WebPageFragment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final RunningApp app = new RunningApp();

    @After
    public void stop() {
        app.stop();
    }

    private Fragment screen() {
        return app.activity().getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Opens the menu and lays out its rows once they have arrived. */
    private RecyclerView openMenu(int rows) {
        // Rows arrive asynchronously, so the wait comes before layout; a fixed 500 by 1000 measure
        // and layout gives the RecyclerView child views, without which getChildAt returns null.
        Navigator.openMenu(app.activity());
        RecyclerView menu = app.activity().findViewById(R.id.menu_list);
        app.waitUntil(() -> menu.getAdapter().getItemCount() == rows);
        menu.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 500, 1000);
        return menu;
    }

    @Test
    public void withoutSessionTheAccountEntryOpensAndRefusesAMalformedEmail() {
        app.launch();
        EmailFragment entry = (EmailFragment) screen();
        // The input lacks a domain, so continuing must show email_invalid in the shared message
        // dialog and stay on the entry screen.
        entry.emailInput.setText("ana@");
        app.activity().findViewById(R.id.email_continue).performClick();
        assertEquals(app.app.getString(R.string.email_invalid), DialogManager.messageDialog.messageView.getText().toString());
        assertTrue(DialogManager.messageDialog.isShowing());
        assertTrue(screen() instanceof EmailFragment);

        // onReceive with an empty intent must still fill the receiver's coreWrapper.
        StatusChangeBroadcastReceiver receiver = new StatusChangeBroadcastReceiver();
        receiver.onReceive(app.app, new Intent());
        assertNotNull(receiver.coreWrapper);
    }

    @Test
    public void withSessionHomeShowsTheServicesUnderTheConfiguredHeader() {
        app.server.addMenuButton("Opening hours", "web", app.server.url() + "pages/hours");
        app.server.addCampaign(3, "VIP lounge", "vipservice");
        app.signIn();
        app.launch();
        HomeFragment home = (HomeFragment) screen();
        // The menu button and the campaign arrive asynchronously as two items; the header stays
        // hidden until the server enables it.
        app.waitUntil(() -> home.items.size() == 2);
        assertEquals(View.GONE, home.headerView.getVisibility());
        assertEquals("VIP lounge", home.items.get(1).campaign.name);
        RecyclerView list = app.activity().findViewById(R.id.home_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 1000);
        ServicesItemView row = (ServicesItemView) list.getChildAt(0);
        // Binding with removeTitle true and then false checks that a row shows its title again
        // after an earlier bind hid it.
        home.items.get(0).removeTitle = true;
        row.bind(home.items.get(0));
        home.items.get(0).removeTitle = false;
        row.bind(home.items.get(0));
        assertEquals(View.VISIBLE, row.titleView.getVisibility());

        app.server.setHeaderVisible(true);
        // Reopening main gives a new HomeFragment, which must show the header the server now
        // enables.
        Navigator.openMain(app.activity(), true);
        app.idle();
        HomeFragment again = (HomeFragment) screen();
        app.waitUntil(() -> again.items.size() == 2);
        assertEquals(View.VISIBLE, again.headerView.getVisibility());
    }

    @Test
    public void aMenuButtonOpensItsPageAndBackReturnsHome() {
        app.server.addMenuButton("Opening hours", "web", app.server.url() + "pages/hours");
        app.signIn();
        app.launch();
        RecyclerView menu = openMenu(1);
        // The row's title and click target are found by fixed resource ids.
        TextView title = menu.getChildAt(0).findViewById(0x7f09035d);
        assertEquals("Opening hours", title.getText().toString());

        menu.getChildAt(0).findViewById(0x7f090073).performClick();
        app.idle();
        WebPageFragment page = (WebPageFragment) screen();
        // The page must load exactly the URL the menu button was configured with, and back must
        // return to Home.
        assertEquals(app.server.url() + "pages/hours", shadowOf(page.webView).getLastLoadedUrl());

        app.activity().getOnBackPressedDispatcher().onBackPressed();
        app.idle();
        assertTrue(screen() instanceof HomeFragment);
    }

    @Test
    public void theWifiRowJoinsTheVenueNetwork() {
        app.server.setWifiName("Venue guests");
        app.signIn();
        app.launch();
        RecyclerView menu = openMenu(1);
        assertEquals("Venue guests", ((TextView) menu.getChildAt(0).findViewById(0x7f09035d)).getText().toString());
        menu.getChildAt(0).findViewById(0x7f090073).performClick();
        // The dialog may not exist yet, so it is checked for null before isShowing while waiting.
        app.waitUntil(() -> DialogManager.messageDialog != null && DialogManager.messageDialog.isShowing());
        assertEquals(app.app.getString(R.string.wifi_connected), DialogManager.messageDialog.messageView.getText().toString());
    }

    @Test
    public void aSessionWithAnUncompletedProfileOpensItsCompletion() {
        // Here register leaves the profile uncompleted, so launch must end on
        // ProfileRegisterScreen in LOGIN mode.
        app.register("ana@example.com");
        app.launch();
        app.waitUntil(() -> screen() instanceof ProfileRegisterScreen);
        assertEquals(ProfileRegisterFragment.FragmentMode.LOGIN, ((ProfileRegisterScreen) screen()).fragmentMode);
    }

    @Test
    public void aStartForAProposalOpensItsDetail() {
        app.signIn();
        long id = app.server.addProposal("ana@example.com", "Two for one", "At the cinema", null, 5);
        // The id goes in as a string extra; the activity is built here rather than by launch() so
        // it starts with this intent, and the wait covers the proposal loading afterwards.
        Intent start = new Intent(app.app, MainActivity_.class).putExtra(MainActivity.EXTRA_PROPOSAL_ID, String.valueOf(id));
        app.controller = Robolectric.buildActivity(MainActivity_.class, start).setup();
        app.waitUntil(() -> screen() instanceof ProposalViewHolder && ((ProposalViewHolder) screen()).currentProposal != null);
        assertEquals("Two for one", ((ProposalViewHolder) screen()).currentProposal.title);
    }
}
