/*
 * Drives the password screen through its LOGIN, register, PROFILE and RENEWPASSWORD paths against
 * the test server that RunningApp starts. It asserts on the fragment's own fields, the dialogs
 * DialogManager holds statically and the passwords the server stores. JUnit builds a new instance
 * per test, so each test gets its own RunningApp, which the @After method stops. Navigation and
 * server calls finish asynchronously, so every such step is followed by waitUntil on the expected
 * fragment or dialog before anything is checked.
 */
package me.melnedor.base.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.melnedor.base.R;
import me.melnedor.base.ui.screens.login.passwordfragment.PasswordFragment;
import me.melnedor.base.ui.screens.login.passwordfragment.PasswordFragmentImpl;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterFragment;
import testsupport.RunningApp;
import unnamed.DialogManager;
import unnamed.EmailFragment;
import unnamed.HomeFragment;
import unnamed.Navigator;
import unnamed.PasswordRecoveryFragment;

@RunWith(RobolectricTestRunner.class)
public class PasswordScreenTest {
    private static final String EMAIL = "ana@example.com";
    private final RunningApp app = new RunningApp();

    @After
    public void stop() {
        app.stop();
    }

    /** Signs in through the core and starts the app at home. */
    private void launchSignedIn() {
        // Sign-in comes before launch so that launch already finds the session.
        app.signIn(EMAIL);
        app.launch();
    }

    private void type(PasswordFragmentImpl screen, String password, String confirmation) {
        // Both fields are always written, even in LOGIN mode where the confirmation is hidden, and
        // passing "" keeps an earlier confirmation from lingering.
        screen.passwordInput.setText(password);
        screen.confirmInput.setText(confirmation);
    }

    private String shownMessage() {
        // The dialog sits in a static field of DialogManager, so callers read it only after
        // waiting for the step that shows it.
        return DialogManager.messageDialog.messageView.getText().toString();
    }

    private ProfileRegisterFragment.FragmentMode profileMode() {
        return (ProfileRegisterFragment.FragmentMode) app.current().requireArguments().getSerializable("fragmentMode");
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneSignsIn() {
        app.server.addUser(EMAIL, "secret");
        PasswordFragmentImpl screen = app.enterEmail(EMAIL);
        // A known e-mail opens the screen in LOGIN mode, which hides the confirmation field.
        assertEquals(PasswordFragment.FragmentMode.LOGIN, screen.mode);
        assertEquals(View.GONE, screen.confirmInput.getVisibility());

        type(screen, "wrong", "");
        screen.submitButton.performClick();
        // The progress dialog is cleared when the login call ends, so waiting for null is how the
        // test knows the refusal has arrived.
        app.waitUntil(() -> DialogManager.progressDialog == null);
        assertEquals(app.app.getString(R.string.login_failed), shownMessage());
        // The flag is back to false after the failure, and the second attempt below relies on
        // that.
        assertFalse(screen.presenter.loginInProgress);

        type(screen, "secret", "");
        screen.submitButton.performClick();
        app.waitUntil(() -> app.current() instanceof ProfileRegisterFragment);
        assertEquals(ProfileRegisterFragment.FragmentMode.LOGIN, profileMode());
        // A successful login leaves the user stored locally, read back through the activity's
        // CoreWrapper.
        assertEquals(EMAIL, app.activity().coreWrapper.getUserLocalDataSource().getUser().toUser().email);
    }

    @Test
    public void registeringChecksThePasswordAndTheTermsBeforeTheProfileOpens() {
        // An e-mail the server does not know opens the screen for registration, which the register
        // title shows.
        PasswordFragmentImpl screen = app.enterEmail("new@example.com");
        assertEquals(app.app.getString(R.string.register_title), screen.titleText.getText().toString());

        // Three characters are under the minimum of 4 that is formatted into the error text, so
        // the error lands on the password field.
        type(screen, "abc", "abc");
        screen.submitButton.performClick();
        assertEquals(app.app.getString(R.string.password_too_short, 4), screen.passwordInput.getError().toString());

        // Four characters pass the length check, and the differing confirmation is reported on the
        // confirmation field instead.
        type(screen, "abcd", "abce");
        screen.submitButton.performClick();
        assertEquals(app.app.getString(R.string.passwords_differ), screen.confirmInput.getError().toString());

        type(screen, "abcd", "abcd");
        screen.submitButton.performClick();
        // idle drains the main looper so the terms message is shown, and the screen stays where it
        // is.
        app.idle();
        assertEquals(app.app.getString(R.string.terms_required), shownMessage());
        assertTrue(app.current() instanceof PasswordFragmentImpl);

        screen.termsSwitch.setChecked(true);
        screen.submitButton.performClick();
        app.waitUntil(() -> app.current() instanceof ProfileRegisterFragment);
        assertEquals(ProfileRegisterFragment.FragmentMode.REGISTER, profileMode());
        // The chosen password is handed on to the profile screen as its "userPassword" argument.
        assertEquals("abcd", app.current().requireArguments().getString("userPassword"));
    }

    @Test
    public void theTermsLinkOpensThePoliciesPage() {
        app.server.setPoliciesUrl(app.server.url() + "terms");
        PasswordFragmentImpl screen = app.enterEmail("new@example.com");
        Spanned terms = (Spanned) screen.termsText.getText();
        // The first clickable span in the terms text is invoked directly with the text view, as a
        // tap on the link would.
        terms.getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(screen.termsText);
        app.waitUntil(() -> app.current() instanceof unnamed.WebPageFragment);
        assertEquals(app.server.url() + "terms", app.current().requireArguments().getString("url"));
    }

    @Test
    public void aSignedInUserChangesThePasswordAndRefreshesTheSession() {
        launchSignedIn();
        Navigator.openPasswordScreen(app.activity(), EMAIL, PasswordFragment.FragmentMode.PROFILE);
        app.waitUntil(() -> app.current() instanceof PasswordFragmentImpl);
        PasswordFragmentImpl screen = (PasswordFragmentImpl) app.current();

        type(screen, "fresh1", "fresh2");
        screen.saveButton.performClick();
        // A mismatched pair leaves saveInProgress false, so no save was started.
        assertFalse(screen.presenter.saveInProgress);

        // The old token is read before the refresh so that the two tokens can be compared
        // afterwards.
        String token = app.app.component.createAuthLocalDataSource().getToken();
        screen.refreshSession();
        app.waitUntil(() -> DialogManager.progressDialog == null);
        assertNotEquals(token, app.app.component.createAuthLocalDataSource().getToken());

        type(screen, "fresh1", "fresh1");
        screen.saveButton.performClick();
        app.waitUntil(() -> app.current() instanceof HomeFragment);
        // The stored password changes only after a matching pair is entered, and the user then
        // ends at home with the confirmation message.
        assertTrue(app.server.passwordMatches(EMAIL, "fresh1"));
        assertEquals(app.app.getString(R.string.password_changed), shownMessage());
    }

    @Test
    public void aForgottenPasswordIsResetAndRenewed() {
        app.server.addUser(EMAIL, "secret");
        // Recovery starts from the link on the login-mode screen, and sending the request leads
        // back to this screen in RENEWPASSWORD mode.
        app.enterEmail(EMAIL).recoveryLink.performClick();
        app.waitUntil(() -> app.current() instanceof PasswordRecoveryFragment);
        app.activity().findViewById(R.id.recovery_send).performClick();
        app.waitUntil(() -> app.current() instanceof PasswordFragmentImpl);
        PasswordFragmentImpl screen = (PasswordFragmentImpl) app.current();
        assertEquals(PasswordFragment.FragmentMode.RENEWPASSWORD, screen.mode);

        type(screen, "renewed", "renewed");
        screen.saveButton.performClick();
        app.waitUntil(() -> app.current() instanceof ProfileRegisterFragment);
        assertTrue(app.server.passwordMatches(EMAIL, "renewed"));
        // Checked together, these show that the stored password was replaced by the new one.
        assertFalse(app.server.passwordMatches(EMAIL, "secret"));
    }

    @Test
    public void backAndCancelLeaveTheScreen() {
        app.server.addUser(EMAIL, "secret");
        // back returns to e-mail entry, and cancel in PROFILE mode is shown below to lead there
        // too.
        app.enterEmail(EMAIL).backLink.performClick();
        app.waitUntil(() -> app.current() instanceof EmailFragment);

        Navigator.openPasswordScreen(app.activity(), EMAIL, PasswordFragment.FragmentMode.PROFILE);
        app.waitUntil(() -> app.current() instanceof PasswordFragmentImpl);
        ((PasswordFragmentImpl) app.current()).cancelButton.performClick();
        app.waitUntil(() -> app.current() instanceof EmailFragment);
    }
}
