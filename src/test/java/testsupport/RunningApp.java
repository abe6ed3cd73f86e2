/*
 * Runs the app under Robolectric against a local server started on a free port. The constructor
 * starts the server and points the app's API URL property at it. signIn and register drive the
 * core library's callbacks to completion, and launch builds the main activity. waitUntil and idle
 * pump the main looper between short sleeps so replies from background threads get delivered. A
 * test makes one instance, launches after putting data on the server, and calls stop() afterwards.
 */
package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenrezo.core.di.ApiConfigLoader;

import dagger.internal.DoubleCheck;

import java.util.function.BooleanSupplier;

import kotlin.Unit;

import me.melnedor.base.R;
import androidx.fragment.app.Fragment;

import me.melnedor.base.main.ActivaPlayer;
import me.melnedor.base.ui.screens.login.passwordfragment.PasswordFragmentImpl;
import me.melnedor.base.ui.screens.main.MainActivity_;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.User;

import server.StandInServer;
import unnamed.DialogManager;
import unnamed.AppComponent;
import unnamed.EmailFragment;

/** The app against a stand-in server on a free port: the server, the launched activity, and waiting for replies. */
public final class RunningApp {
    public final ActivaPlayer app = (ActivaPlayer) RuntimeEnvironment.getApplication();
    /**
     * Built from the center id and key in the app's resources, so the server answers for the same
     * center the app asks about.
     */
    public final StandInServer server = new StandInServer(app.getResources().getInteger(R.integer.center_id),
            app.getString(R.string.tao_cipher_key));
    /**
     * Stays null until launch(); LotteryTest reads that to tell whether the app is already
     * running.
     */
    public ActivityController<MainActivity_> controller;

    public RunningApp() {
        // the app's dialogs are kept in static fields, which outlive a test
        DialogManager.messageDialog = null;
        DialogManager.progressDialog = null;
        try {
            // Port 0 lets the system pick a free port; server.url() then carries the port actually
            // bound.
            server.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // Must be set before launch() so that the app reads this server's address.
        System.setProperty(ApiConfigLoader.API_URL, server.url());
        // the app made its one proposal repository when it started, for the server of then: made anew, it talks to this one
        app.component.setProposalRepoProvider(DoubleCheck.provider(new AppComponent.LazyProvider<>(app.component, 5)));
    }

    /** Registers a user with a completed profile, which leaves the app signed in as that user. */
    public void signIn() {
        signIn("ana@example.com");
    }

    /** Registers a user with a completed profile, which leaves the app signed in as that user. */
    public void signIn(String email) {
        register(email);
        CoreWrapper core = app.component.createCoreWrapper();
        User user = core.getUserLocalDataSource().getUser().toUser();
        user.acceptedGdpr = true;
        // A one-element array, because a lambda cannot assign a captured local but can set an
        // array slot.
        boolean[] done = {false};
        // Saves the user with acceptedGdpr set to true. If the callback never runs, waitUntil
        // fails after ten seconds.
        core.updateUser(user, ok -> {
            done[0] = true;
            return Unit.INSTANCE;
        }, null);
        waitUntil(() -> done[0]);
    }

    /** Launches the manifest's launcher activity and lets its first requests finish. */
    public MainActivity_ launch() {
        // setup() takes the activity through create, start and resume; idle() then lets its first
        // requests answer.
        controller = Robolectric.buildActivity(MainActivity_.class).setup();
        idle();
        return controller.get();
    }

    /** Registers an account with the core, which keeps its session. */
    public void register(String email) {
        boolean[] done = {false};
        app.component.createCoreWrapper().register(email, "secret", ok -> {
            done[0] = true;
            return Unit.INSTANCE;
        }, null);
        waitUntil(() -> done[0]);
    }

    public MainActivity_ activity() {
        return controller.get();
    }

    /** Runs the main looper until the condition holds, while the app's requests run on their threads. */
    public void waitUntil(BooleanSupplier condition) {
        // The limit is ten seconds of wall-clock time, because the server and the app's requests
        // run on real threads rather than on the looper's clock.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            // Each round runs what is queued on the main looper, then sleeps 5 ms so other threads
            // can post more.
            shadowOf(Looper.getMainLooper()).idle();
            sleep(5);
        }
        // A last idle delivers anything posted by the time the condition turned true; a condition
        // that holds at once still gets this one idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets replies that are on their way arrive. */
    public void idle() {
        // 40 rounds of idling and a 5 ms sleep, at least 200 ms in all, with no condition to end
        // early.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(5);
        }
    }

    /** The screen in the main container. */
    public Fragment current() {
        return activity().getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Starts the app and types the e-mail on the account entry, as a visitor does; the password screen opens. */
    public PasswordFragmentImpl enterEmail(String email) {
        launch();
        ((EmailFragment) current()).emailInput.setText(email);
        activity().findViewById(R.id.email_continue).performClick();
        // Waits until the password screen has replaced the e-mail screen in the main container.
        waitUntil(() -> current() instanceof PasswordFragmentImpl);
        return (PasswordFragmentImpl) current();
    }

    public void stop() {
        // The property is cleared so a later test's server sets its own URL.
        System.clearProperty(ApiConfigLoader.API_URL);
        server.stop();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
