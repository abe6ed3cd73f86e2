/*
 * Single activity whose constructor gives the fragment manager a callback that injects each
 * InboxFragment before it attaches. afterViews then fills the menu and opens the main screen or
 * the account entry, and for a proposal start asks the core for its detail. Hiding the top bar
 * locks the side menu too, and back presses and permission results go to Navigator and
 * ActionCallbacks.
 */
package me.melnedor.base.ui.screens.main;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.zenrezo.core.CoreWrapper;

import me.melnedor.base.R;
import me.melnedor.base.main.ActivaPlayer;
import me.melnedor.base.ui.screens.inbox.InboxFragment;
import me.melnedor.base.ui.screens.inbox.InboxFragment_GeneratedInjector;

import unnamed.ActionCallbacks;
import unnamed.ActivityHolder;
import unnamed.DialogManager;
import unnamed.ErrorCallback;
import unnamed.NavigationCallback;
import unnamed.Navigator;
import unnamed.SlideMenuFragment;

/** The app's one activity: every screen is a fragment in its main container, the menu slides in from the side. */
public class MainActivity extends AppCompatActivity {
    /** The extra of a start for one proposal: its id. */
    public static final String EXTRA_PROPOSAL_ID = "proposalId";

    public CoreWrapper coreWrapper;
    /** Asks for the permissions that screens need; this activity hands it their results. */
    public final ActionCallbacks permissions = new ActionCallbacks();

    public MainActivity() {
        // The screens written for Hilt are injected as they attach, as Hilt's generated base classes would.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(@NonNull FragmentManager manager, @NonNull Fragment fragment,
                                              @NonNull Context context) {
                if (fragment instanceof InboxFragment) {
                    ((InboxFragment_GeneratedInjector) generatedComponent()).injectInboxFragment((InboxFragment) fragment);
                }
            }
        }, true);
    }

    /** Injects the activity's members; the generated layer overrides it. */
    public void inject() {
    }

    /** The component that injects this activity, from the app's root component. */
    public Object generatedComponent() {
        // Builds a new component from the root component on each call.
        return ((ActivaPlayer) getApplication()).component.activityRetainedComponentBuilder().build();
    }

    /**
     * Runs once the layout is set: on a new start, the menu and the first screen, which is home for a signed-in user
     * and the account entry for anybody else. A restored activity keeps its screens.
     */
    public void afterViews() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment already in the container means the fragment manager restored the screens, so
        // nothing is added twice.
        if (fragmentManager.findFragmentById(R.id.main_container) != null) {
            return;
        }
        fragmentManager.beginTransaction()
                .replace(R.id.menu_container, new SlideMenuFragment(), SlideMenuFragment.FRAGMENT_TAG_SLIDEMENU)
                .commitNow();
        // coreWrapper must already be set, or this throws NullPointerException.
        if (coreWrapper.getUserLocalDataSource().getUser() == null) {
            Navigator.openAccountEntry(this);
            // Without a user, a proposal from the start extra is not opened.
            return;
        }
        Navigator.openMain(this, false);
        // started for a proposal (from a notification or a link): its detail opens once it has arrived
        String proposalId = getIntent().getStringExtra(EXTRA_PROPOSAL_ID);
        if (proposalId != null) {
            DialogManager.showProgressDialog(this);
            // The extra must be decimal text: "42" becomes 42L, anything else throws
            // NumberFormatException.
            coreWrapper.requestProposalDetail(Long.parseLong(proposalId),
                    new NavigationCallback(1, new ActivityHolder(this), proposalId), new ErrorCallback());
        }
    }

    /** Shows or hides the top bar; hidden, the menu does not slide in either. */
    public void setNavigationVisible(boolean visible) {
        if (visible) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // LOCKED_CLOSED closes the drawer and stops it opening by swipe; UNLOCKED lets it slide
        // again.
        drawer.setDrawerLockMode(visible ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onBackPressed() {
        // Back is left wholly to Navigator; super is not called.
        Navigator.navigateBack(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissionNames,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissionNames, grantResults);
        // Every result reaches ActionCallbacks after super's handling, whatever its request code.
        permissions.onRequestPermissionsResult(requestCode, permissionNames, grantResults);
    }
}
