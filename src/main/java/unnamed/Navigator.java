/*
 * Static navigation for the main activity. Every screen opener ends in show, which closes the
 * drawer and replaces whatever fragment is in main_container, adding a back-stack entry only when
 * it is given a name. The account entry, and home or proposal detail when asked to clear the back
 * stack, first pop the whole back stack. navigateBack checks the drawer, then the back stack, and
 * finally finishes the activity. One registered activity, held weakly, and its list callbacks are
 * kept in static fields for openMapHelp and the list handlers.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.os.Bundle;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zenrezo.core.di.ApiConfigLoader;

import java.lang.ref.WeakReference;

import me.melnedor.base.R;
import me.melnedor.base.ui.screens.inbox.InboxFragment;
import me.melnedor.base.ui.screens.login.passwordfragment.PasswordFragment;
import me.melnedor.base.ui.screens.login.passwordfragment.PasswordFragmentImpl;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterFragment;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterScreen;

/**
 * Moves between the app's screens: each screen is a fragment shown in the main activity's container in place of the
 * one before; a screen opened with a back-stack name is left again by {@link #navigateBack}.
 */
public final class Navigator {
    /**
     * Each tag becomes the fragment's tag in the container, and most openers also pass it as the
     * back-stack name.
     */
    public static final String FRAGMENT_TAG_ACCOUNT = "FRAGMENT_TAG_ACCOUNT";
    public static final String FRAGMENT_TAG_HOME = "FRAGMENT_TAG_HOME";
    public static final String FRAGMENT_TAG_WEB_PAGE = "FRAGMENT_TAG_WEB_PAGE";
    public static final String FRAGMENT_TAG_INBOX = "FRAGMENT_TAG_INBOX";
    public static final String FRAGMENT_TAG_PROPOSAL = "FRAGMENT_TAG_PROPOSAL";
    public static final String FRAGMENT_TAG_SHOPS = "FRAGMENT_TAG_SHOPS";

    /** The activity of the screen in front that registered its callbacks, which openMapHelp acts on. */
    private static WeakReference<FragmentActivity> registeredActivity = new WeakReference<>(null);
    /** That screen's callbacks: they hear the actions on its list. */
    public static ActivityCallbacks registeredCallbacks;
    public static final String FRAGMENT_TAG_PASSWORD = "FRAGMENT_TAG_PASSWORD";
    public static final String FRAGMENT_TAG_PROFILE = "FRAGMENT_TAG_PROFILE";

    private Navigator() {
    }

    /**
     * Shows the screen in the main container, closing the menu; with a back-stack name, back returns to the screen
     * before.
     */
    public static void show(FragmentActivity activity, Fragment fragment, String tag, String backStackName) {
        // The layout may have no drawer, so the lookup is null-checked. Passing false closes the
        // drawer without animation, so it is gone at once as the screen changes.
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        if (drawer != null) {
            drawer.closeDrawer(GravityCompat.END, false);
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(R.id.main_container, fragment, tag);
        // Without a name the transaction is not added to the back stack, so back cannot return to
        // the screen it replaced.
        if (backStackName != null) {
            transaction.addToBackStack(backStackName);
        }
        // commit schedules the transaction rather than running it at once, and it must be called
        // before the activity saves its state, or it throws an IllegalStateException.
        transaction.commit();
    }

    /** The account entry: the first screen while nobody is signed in. */
    public static void openAccountEntry(FragmentActivity activity) {
        // Popping with null and POP_BACK_STACK_INCLUSIVE drops every entry, so back from the
        // account entry finishes the activity instead of returning to a signed-in screen.
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        show(activity, new EmailFragment(), FRAGMENT_TAG_ACCOUNT, null);
    }

    /** The home screen; with clearBackStack, the screens that led to it are left behind for good. */
    public static void openMain(FragmentActivity activity, boolean clearBackStack) {
        if (clearBackStack) {
            activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // Home is opened without a back-stack name, so it never has an entry of its own.
        show(activity, new HomeFragment(), FRAGMENT_TAG_HOME, null);
    }

    /** The password screen for the e-mail: to log in, register, change or renew the password, as the mode says. */
    public static void openPasswordScreen(FragmentActivity activity, String email, PasswordFragment.FragmentMode mode) {
        // The arguments are stored under "email" and "fragmentMode", and the screen that reads
        // them must use the same strings.
        Bundle arguments = new Bundle();
        arguments.putString("email", email);
        // The mode enum travels as a Serializable.
        arguments.putSerializable("fragmentMode", mode);
        Fragment fragment = new PasswordFragmentImpl();
        fragment.setArguments(arguments);
        show(activity, fragment, FRAGMENT_TAG_PASSWORD, FRAGMENT_TAG_PASSWORD);
    }

    /**
     * The profile form: to register the account of the e-mail and password, to complete the profile after a login, or
     * to edit it, as the mode says. The tag names the screen that asked for it.
     */
    public static void openProfileRegister(FragmentActivity activity, String email, String password,
                                           boolean facebookLogin, ProfileRegisterFragment.FragmentMode mode,
                                           String fragmentTag) {
        Bundle arguments = new Bundle();
        arguments.putString("userEmail", email);
        arguments.putString("userPassword", password);
        arguments.putBoolean("facebookLogin", facebookLogin);
        arguments.putSerializable("fragmentMode", mode);
        arguments.putString("fragmentTag", fragmentTag);
        Fragment fragment = new ProfileRegisterScreen();
        fragment.setArguments(arguments);
        // Like the password screen, the profile form uses its tag as its back-stack name, so back
        // leaves it for the screen that opened it.
        show(activity, fragment, FRAGMENT_TAG_PROFILE, FRAGMENT_TAG_PROFILE);
    }

    /** Home, with the screens that led to it kept. */
    public static void openHome(FragmentActivity activity) {
        // Same as openMain without clearing, so back from home still reaches the stacked screens.
        openMain(activity, false);
    }

    /** The venue's games: the menu, whose campaign rows lead to them. */
    public static void openPlayCenter(FragmentActivity activity) {
        // The play center has no screen of its own here and opens exactly the same drawer as
        // openMenu.
        openMenu(activity);
    }

    /** Slides the menu in, with the services loaded anew. */
    public static void openMenu(FragmentActivity activity) {
        ((SlideMenuFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SlideMenuFragment.FRAGMENT_TAG_SLIDEMENU)).load();
        // Unlike show and navigateBack, this does not null-check the drawer or the menu fragment,
        // so it must only run in a layout that has both.
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.END);
    }

    /** Closes the menu if it is open, else leaves the current screen for the one before; with none, the app. */
    public static void navigateBack(FragmentActivity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The drawer is checked first, so one back press while the menu is open only closes it and
        // never also leaves the screen.
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else if (fragmentManager.getBackStackEntryCount() > 0) {
            // Only the newest entry is popped: for example, from a proposal detail opened over the
            // inbox, back returns to the inbox.
            fragmentManager.popBackStack();
        } else {
            // With an empty stack, for example on home after openMain(activity, true), back closes
            // the activity.
            activity.finish();
        }
    }

    /**
     * The in-app web view: the page at url, or the given html when there is no url, under the title. The last three
     * arguments are options that no screen sets.
     */
    public static void openWebPage(FragmentActivity activity, String url, String html, String title, String subtitle,
                                   boolean zoomable, boolean external) {
        // Only url, html and title reach the fragment, and the tag doubles as the back-stack name,
        // so back returns to the screen that opened the page.
        show(activity, WebPageFragment.newInstance(url, html, title), FRAGMENT_TAG_WEB_PAGE, FRAGMENT_TAG_WEB_PAGE);
    }

    /** The inbox: the user's proposals. */
    public static void openInbox(FragmentActivity activity) {
        show(activity, new InboxFragment(), FRAGMENT_TAG_INBOX, FRAGMENT_TAG_INBOX);
    }

    /** The detail of the proposal; with clearBackStack, the screens that led to it are left behind for good. */
    public static void openProposalDetail(FragmentActivity activity, long id, boolean clearBackStack) {
        if (clearBackStack) {
            activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // After the pop, the detail replaces the screen left under the stack and keeps a back
        // entry, so back returns to that screen and not to the popped ones.
        show(activity, ProposalViewHolder.newInstance(id), FRAGMENT_TAG_PROPOSAL, FRAGMENT_TAG_PROPOSAL);
    }

    /** The venue's shops and their zone map; with a zone name, the map shows that zone. */
    public static void openShops(FragmentActivity activity, String zoneName) {
        // The first argument of newInstance is always null here, and zoneName may be null as well.
        show(activity, ZoneMapFragment_.newInstance(null, zoneName), FRAGMENT_TAG_SHOPS, FRAGMENT_TAG_SHOPS);
    }

    /** The page of the shop on the app's server, in the in-app web view. */
    public static void openShop(FragmentActivity activity, long id) {
        // The address is the API base URL followed by "commerces/" and the id, so id 42 gives the
        // base URL plus "commerces/42".
        openWebPage(activity, ApiConfigLoader.load().getBaseUrl() + "commerces/" + id, null, null, "", false, false);
    }

    /** A website in the browser; the title is not shown there. */
    public static void openWebsite(FragmentActivity activity, String title, String url) {
        // startActivity throws an ActivityNotFoundException when no installed app handles the URI.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The device's location settings; the flag is not used there. */
    public static void openLocationSettings(FragmentActivity activity, boolean fromPrompt) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /** The help of the zone map, on the app's server, in the activity of the registered screen. */
    public static void openMapHelp() {
        // get() returns null if nothing was registered or the activity has been collected. The
        // getString calls below need it to be non-null, so registerCallbacks must have run with a
        // live activity.
        FragmentActivity activity = registeredActivity.get();
        openWebPage(activity, ApiConfigLoader.load().getBaseUrl() + activity.getString(R.string.map_help_url), null,
                activity.getString(R.string.zone_map_help), "", false, false);
    }

    /** Registers the screen in front: its activity and the callbacks of its list. */
    public static void registerCallbacks(FragmentActivity activity, ActivityCallbacks callbacks) {
        // A later registration replaces the earlier one: the activity is held weakly, while the
        // callbacks are held strongly until the next registration.
        registeredActivity = new WeakReference<>(activity);
        registeredCallbacks = callbacks;
    }
}
