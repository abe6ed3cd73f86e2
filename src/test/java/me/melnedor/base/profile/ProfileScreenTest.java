/*
 * Exercises the profile form in its REGISTER, LOGIN and PROFILE modes against the test server. The
 * form is reached either through the e-mail and password screens or directly through Navigator.
 * The helpers put users in different states: register leaves a new account's form open, logIn
 * submits the password that known users are given, and launchWithCompletedUser saves a user with
 * name, city and GDPR acceptance through CoreWrapper before launching. Every wait for the form
 * goes through form(), and assertions read the server's stored JSON for the user as well as the
 * views.
 */
package me.melnedor.base.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Switch;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenrezo.core.CoreWrapper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import kotlin.Unit;
import libs.mjn.prettydialog.PrettyDialog;
import me.melnedor.base.R;
import me.melnedor.base.ui.screens.login.passwordfragment.PasswordFragment;
import me.melnedor.base.ui.screens.login.passwordfragment.PasswordFragmentImpl;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterFragment;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterScreen;
import testsupport.RunningApp;
import unnamed.DialogManager;
import unnamed.EmailFragment;
import unnamed.HomeFragment;
import unnamed.Navigator;
import unnamed.PermissionsFragment;
import unnamed.WebPageFragment;

@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest {
    private static final String EMAIL = "ana@example.com";
    private final RunningApp app = new RunningApp();

    @After
    public void stop() {
        app.stop();
    }

    /** Waits for the form and for the venue's rules of its fields. */
    private ProfileRegisterScreen form() {
        // Checking only the fragment class would return before the presenter's appState has
        // arrived, and visibility and required marks depend on that state.
        app.waitUntil(() -> app.current() instanceof ProfileRegisterScreen
                && ((ProfileRegisterScreen) app.current()).presenter.appState != null);
        return (ProfileRegisterScreen) app.current();
    }

    /** Chooses a password for a new e-mail and accepts the terms: the form opens to register the account. */
    private ProfileRegisterScreen register(String email) {
        PasswordFragmentImpl password = app.enterEmail(email);
        // "abcd" meets the four-character minimum of the password screen, and the registration
        // test later checks it as the stored password.
        password.passwordInput.setText("abcd");
        password.confirmInput.setText("abcd");
        password.termsSwitch.setChecked(true);
        password.submitButton.performClick();
        return form();
    }

    private void logIn() {
        PasswordFragmentImpl password = app.enterEmail(EMAIL);
        password.passwordInput.setText("secret");
        // Only the password is typed, so whether the user then reaches the form or home depends on
        // the profile the server already holds.
        password.submitButton.performClick();
    }

    private ProfileRegisterScreen open(ProfileRegisterFragment.FragmentMode mode, String email) {
        // Opens the form directly, skipping the e-mail and password screens, and passes "secret",
        // the password the tests give existing users.
        Navigator.openProfileRegister(app.activity(), email, "secret", false, mode, null);
        return form();
    }

    /** Picks the option of the picker that the button opens, as the user taps it. */
    private void pick(View button, int option) {
        button.performClick();
        ((PrettyDialog) ShadowDialog.getLatestDialog()).buttonsView.getChildAt(option).performClick();
    }

    private void fill(ProfileRegisterScreen form, String name, String lastNames, String birthDate) {
        form.nameInput.setText(name);
        form.lastNamesInput.setText(lastNames);
        form.birthDatePicker.setText(birthDate);
    }

    private String text(JsonObject user, String key) {
        return user.get(key).getAsString();
    }

    /** Signs in through the core a user who has completed the profile, and starts the app at home. */
    private void launchWithCompletedUser() {
        app.server.addUser(EMAIL, "secret");
        CoreWrapper core = app.app.component.createCoreWrapper();
        boolean[] done = {false};
        // Login, update and the done flag run in nested callbacks, and the flag is set only once
        // updateUser reports back, which the waitUntil below depends on. These callbacks are
        // Kotlin functions that return Unit, hence Unit.INSTANCE.
        core.login(EMAIL, "secret", user -> {
            user.name = "Ana";
            user.city = "Madrid";
            user.acceptedGdpr = true;
            core.updateUser(user, saved -> {
                done[0] = true;
                return Unit.INSTANCE;
            }, null);
            return Unit.INSTANCE;
        }, null);
        app.waitUntil(() -> done[0]);
        // Launch comes only after the core holds the session, so the app starts signed in with a
        // completed profile.
        app.launch();
    }

    @Test
    public void registeringCreatesTheAccountWithTheTypedProfileThenAsksForConsents() {
        ProfileRegisterScreen form = register("new@example.com");
        assertFalse(app.activity().getSupportActionBar().isShowing());
        assertEquals(View.GONE, form.changePasswordButton.getVisibility());
        fill(form, "Ana", "Lopez", "17/05/1990");
        // Option 1 is the second button of the picker, whose label is gender_female.
        pick(form.genreButton, 1);
        assertEquals(app.app.getString(R.string.gender_female), form.genreButton.getText().toString());
        pick(form.visitTypeButton, 0);
        // As the assertions below show, the value typed in emailInput reaches the server as cp,
        // and the value in streetInput as city.
        form.emailInput.setText("28001");
        form.streetInput.setText("Madrid");
        form.numberInput.setText("Madrid");
        form.submitButton.performClick();
        app.waitUntil(() -> app.current() instanceof PermissionsFragment);

        JsonObject user = app.server.user("new@example.com");
        assertEquals("Ana", text(user, "name"));
        assertEquals("Lopez", text(user, "last_name"));
        // The date typed as day/month/year is stored in year-month-day order, so 17/05/1990
        // becomes 1990-05-17.
        assertEquals("1990-05-17", text(user, "bdate"));
        assertEquals("M", text(user, "sex"));
        assertEquals("F", text(user, "mstatus"));
        assertEquals("28001", text(user, "cp"));
        assertEquals("Madrid", text(user, "city"));
        assertTrue(user.get("accepted_gdpr_disclaimer").getAsBoolean());
        // Registration sends the password chosen on the password screen, so the server matches it.
        assertTrue(app.server.passwordMatches("new@example.com", "abcd"));

        RecyclerView consents = app.activity().findViewById(R.id.permissions_list);
        // The list is measured and laid out by hand so that getChildAt has rows to return.
        consents.measure(0, 0);
        consents.layout(0, 0, 500, 1000);
        ((Switch) consents.getChildAt(0).findViewById(R.id.permission_switch)).setChecked(true);
        app.activity().findViewById(R.id.permissions_continue).performClick();
        app.waitUntil(() -> app.current() instanceof HomeFragment);
        assertTrue(app.server.user("new@example.com").get("email_notifications").getAsBoolean());
        assertFalse(app.server.user("new@example.com").get("accepted_location_for_offers").getAsBoolean());
    }

    @Test
    public void theVenueRulesHideMarkAndCheckTheFieldsBeforeAnythingIsSent() {
        // The field rules are set on the server before launch, so the form loads them with
        // appState, and with these rules the phone field ends hidden.
        app.server.setFieldStatus("phone", false, false, false, false);
        app.server.setFieldStatus("address", true, true, true, true);
        app.launch();
        ProfileRegisterScreen form = open(ProfileRegisterFragment.FragmentMode.REGISTER, "new@example.com");
        assertEquals(View.GONE, form.phoneLayout.getVisibility());
        assertEquals(View.GONE, form.nicknameLayout.getVisibility());
        assertEquals(View.VISIBLE, form.birthDateLayout.getVisibility());
        // A required field's label gets " *" appended to its string.
        assertEquals(app.app.getString(R.string.profile_names) + " *", form.namesLabel.getText().toString());

        form.submitButton.performClick();
        app.idle();
        assertEquals(app.app.getString(R.string.profile_error_name), form.nameInput.getError().toString());
        assertEquals(app.app.getString(R.string.profile_error_birth_date), form.birthDatePicker.getError().toString());
        assertEquals(app.app.getString(R.string.profile_error_gender), form.genreButton.getError().toString());
        assertEquals(app.app.getString(R.string.profile_error_postal_code, "5 "), form.emailInput.getError().toString());
        // The validation errors stop the submit, so the server still holds no user for this
        // e-mail.
        assertNull(app.server.user("new@example.com"));

        // 31/02/1990 is not a real date, so the birth-date error stays while the name error
        // clears, and "123" is still refused as a postal code.
        fill(form, "Ana", "Lopez", "31/02/1990");
        form.emailInput.setText("123");
        form.submitButton.performClick();
        assertEquals(app.app.getString(R.string.profile_error_postal_code, "5 "), form.emailInput.getError().toString());
        assertEquals(app.app.getString(R.string.profile_error_birth_date), form.birthDatePicker.getError().toString());
        assertNull(form.nameInput.getError());
    }

    @Test
    public void afterALoginTheProfileIsCompletedAndTheVenueNetworkJoined() {
        app.server.setWifiName("Venue guests");
        app.server.addUser(EMAIL, "secret");
        logIn();

        ProfileRegisterScreen form = form();
        assertEquals(ProfileRegisterFragment.FragmentMode.LOGIN, form.fragmentMode);
        // Logging in also makes the server list the account under the network named by
        // setWifiName, so the test waits for the e-mail to appear there.
        app.waitUntil(() -> app.server.networkAccounts().contains(EMAIL));
        // In LOGIN mode the opt-in switch is shown, and submitting while it is off brings the
        // terms_required message instead of saving.
        assertEquals(View.VISIBLE, form.optInContainer.getVisibility());
        fill(form, "Ana", "Lopez", "17/05/1990");
        form.submitButton.performClick();
        app.idle();
        assertEquals(app.app.getString(R.string.terms_required),
                DialogManager.messageDialog.messageView.getText().toString());

        form.optInSwitch.setChecked(true);
        form.submitButton.performClick();
        app.waitUntil(() -> app.current() instanceof PermissionsFragment);
        JsonObject user = app.server.user(EMAIL);
        assertEquals("Ana", text(user, "name"));
        // Turning the opt-in on is what makes the server store accepted_gdpr_disclaimer as true.
        assertTrue(user.get("accepted_gdpr_disclaimer").getAsBoolean());
    }

    @Test
    public void theProfileIsEditedWithANewPhotoAndConsent() {
        launchWithCompletedUser();
        ProfileRegisterScreen form = open(ProfileRegisterFragment.FragmentMode.PROFILE, null);
        // The form fills from the loaded user asynchronously, so the test waits for the name
        // before reading the other fields.
        app.waitUntil(() -> "Ana".equals(form.nameInput.getText().toString()));
        assertEquals("Madrid", form.streetInput.getText().toString());
        assertTrue(form.nameInput.isEnabled());
        assertEquals(app.app.getString(R.string.profile_up_to_date),
                DialogManager.messageDialog.messageView.getText().toString());

        form.addPhotoButton.performClick();
        app.idle();
        Intent picture = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The picked image is fed straight into the picker dialog's onActivityResult as a 4x4
        // bitmap in the "data" extra, and the upload is done once user.imageUrl is set.
        form.imagePickerDialog.onActivityResult(99, Activity.RESULT_OK, picture);
        app.waitUntil(() -> form.user.imageUrl != null);

        form.permissionsButton.performClick();
        form.permissionsList.measure(0, 0);
        form.permissionsList.layout(0, 0, 500, 1000);
        // After a manual layout there are two consent rows, and switching the second one sets
        // locationEnabled on the form.
        assertEquals(2, form.permissionsList.getChildCount());
        ((Switch) form.permissionsList.getChildAt(1).findViewById(R.id.permission_switch)).setChecked(true);
        assertTrue(form.locationEnabled);

        fill(form, "Ana", "Lopez", "17/05/1990");
        form.streetInput.setText("Sevilla");
        form.submitButton.performClick();
        // Waiting on the server's city shows that the save has finished, and the form stays open
        // after saving in PROFILE mode.
        app.waitUntil(() -> "Sevilla".equals(text(app.server.user(EMAIL), "city")));
        JsonObject user = app.server.user(EMAIL);
        assertEquals(form.user.imageUrl, text(user, "image_url"));
        assertTrue(user.get("accepted_location_for_offers").getAsBoolean());
        assertTrue(app.current() instanceof ProfileRegisterScreen);
    }

    @Test
    public void theProfileLinksOpenTheirScreensAndTheAccountCanBeDeleted() {
        launchWithCompletedUser();
        ProfileRegisterScreen form = open(ProfileRegisterFragment.FragmentMode.PROFILE, null);
        // The buttons below need the presenter's tally and the form's infoUrl, and both load
        // asynchronously.
        app.waitUntil(() -> form.presenter.tally != null && form.infoUrl != null);

        form.tallyButton.performClick();
        app.waitUntil(() -> app.current() instanceof WebPageFragment);
        assertEquals(form.presenter.tally.url, app.current().requireArguments().getString("url"));
        // The form stays registered on the EventBus while the web page covers it.
        assertTrue(EventBus.getDefault().isRegistered(form));
        Navigator.navigateBack(app.activity());

        // navigateBack must return to the same fragment instance, which is checked by identity.
        app.waitUntil(() -> app.current() == form);
        form.infoLinkButton.performClick();
        app.waitUntil(() -> app.current() instanceof WebPageFragment);
        assertEquals(app.server.url() + "policies", app.current().requireArguments().getString("url"));
        Navigator.navigateBack(app.activity());

        app.waitUntil(() -> app.current() == form);
        form.changePasswordButton.performClick();
        app.waitUntil(() -> app.current() instanceof PasswordFragmentImpl);
        assertEquals(PasswordFragment.FragmentMode.PROFILE, ((PasswordFragmentImpl) app.current()).mode);
        assertEquals(EMAIL, ((PasswordFragmentImpl) app.current()).email);
        Navigator.navigateBack(app.activity());

        // After the password screen the form is looked up again through form() rather than reusing
        // the earlier reference.
        ProfileRegisterScreen again = form();
        again.accountDialogButton.performClick();
        // The first button of the confirm dialog deletes the account: the server drops the user,
        // the local user is cleared and the app returns to e-mail entry.
        DialogManager.confirmDialog.buttonsView.getChildAt(0).performClick();
        app.waitUntil(() -> app.current() instanceof EmailFragment);
        assertNull(app.server.user(EMAIL));
        assertNull(app.activity().coreWrapper.getUserLocalDataSource().getUser());
    }

    @Test
    public void aUserWhoCompletedTheProfileLogsInStraightHome() {
        launchWithCompletedUser();
        // Clearing the stored auth and destroying the activity leaves the app signed out while the
        // completed user stays on the server, so the next login goes straight home.
        app.app.component.createAuthLocalDataSource().clear();
        app.controller.destroy();
        logIn();
        app.waitUntil(() -> app.current() instanceof HomeFragment);
    }

    @Test
    public void backLeavesTheRegistrationForThePasswordScreen() {
        ProfileRegisterScreen form = register("new@example.com");
        form.backButton.performClick();
        app.waitUntil(() -> app.current() instanceof PasswordFragmentImpl);
        assertFalse(app.activity().getSupportActionBar().isShowing());
        DrawerLayout drawer = app.activity().findViewById(R.id.drawer_layout);
        // Going back to the password screen keeps the action bar hidden and leaves the END drawer
        // unlocked.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.END));
    }
}
