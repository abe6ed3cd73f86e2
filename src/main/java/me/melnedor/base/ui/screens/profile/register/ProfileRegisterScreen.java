/*
 * A fragment screen that collects or edits a user's profile in one of three modes: registration,
 * completing a login, or editing an existing profile. onCreate copies the launch arguments into
 * fields while this screen's injector is current, and onCreateView inflates the layout.
 * onViewCreated notifies the injector, and bindViews resolves the views through a ViewFinder,
 * attaches click handlers, starts loading data, sets fonts and birth date limits, and adapts the
 * layout to the mode. The submit handler reads the inputs and passes them to the presenter's
 * submitProfile. onDestroyView drops every view reference again.
 */
package me.melnedor.base.ui.screens.profile.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.appconfig.Tally;
import com.vansuita.pickimage.bundle.PickSetup;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import me.melnedor.base.ui.commonviews.adapter.PermissionsProfileAdapter_;
import me.melnedor.base.ui.entities.PermissionProfile;
import me.melnedor.base.ui.screens.login.passwordfragment.PasswordFragment;
import me.melnedor.base.ui.screens.main.MainActivity;
import me.melnedor.base.utils.LazyDatePicker;

import unnamed.HiltFragment;
import unnamed.Navigator;
import unnamed.AppFonts;
import org.greenrobot.eventbus.EventBus;
import unnamed.ImagePickerDialog;
import unnamed.ItemTypeRegistry;
import unnamed.UserSettingsTask;
import unnamed.EditTextUtils;
import unnamed.DialogManager;
import unnamed.AdapterBuilder;
import unnamed.ItemClickListener;
import unnamed.UserProfileTask;
import unnamed.ViewFinder;
import unnamed.AdapterFactory;
import unnamed.ViewBindingCallback;
import unnamed.ConfirmDialogListener;
import unnamed.CancelDialogListener;
import unnamed.DateUtils;
import unnamed.ImagePickResultListener;
import unnamed.ViewInjector;

/**
 * Implements ViewFinder by resolving ids against rootView, and passes itself as the callbacks
 * object when the permissions adapter is built.
 */
public final class ProfileRegisterScreen extends HiltFragment implements ViewFinder, ItemClickListener {
    /**
     * Set to 0 in the static initializer below.
     */
    public static final int INITIAL_STATE;
    /**
     * Holds the inflated layout from onCreateView until onDestroyView; findView depends on it and
     * returns null while it is null.
     */
    public View rootView;
    /**
     * Per-instance injector, made current during onCreate and notified from onViewCreated.
     */
    public final ViewInjector viewInjector = new ViewInjector();

    static {
        INITIAL_STATE = 0;
    }

    public ProfileRegisterScreen() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Make this screen's injector current while the arguments are read
        ViewInjector previousInjector = ViewInjector.current;
        ViewInjector.current = viewInjector;
        // Registration happens while this screen's injector is current, so it is attached to this
        // instance's injector.
        ViewInjector.register(this);
        Bundle arguments = getArguments();
        // Each key is copied only when present, so a missing key leaves the field at whatever
        // value it already held.
        if (arguments != null) {
            if (arguments.containsKey("facebookLogin")) {
                this.facebookLogin = arguments.getBoolean("facebookLogin");
            }
            if (arguments.containsKey("fragmentTag")) {
                this.fragmentTag = arguments.getString("fragmentTag");
            }
            if (arguments.containsKey("fragmentMode")) {
                // The mode must be set by the time bindViews runs: its final switch on a null enum
                // would throw NullPointerException.
                this.fragmentMode = (ProfileRegisterFragment.FragmentMode) arguments.getSerializable("fragmentMode");
            }
            if (arguments.containsKey("userEmail")) {
                this.userEmail = arguments.getString("userEmail");
            }
            if (arguments.containsKey("userPassword")) {
                this.userPassword = arguments.getString("userPassword");
            }
        }
        // The arguments are read before super.onCreate, and the previous injector is restored only
        // after super.onCreate returns.
        super.onCreate(savedInstanceState);
        // Restoring the saved injector keeps any outer injector that was current before this call.
        ViewInjector.current = previousInjector;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // A view from the superclass is used when it exists; otherwise the layout is inflated
        // without attaching it, because the fragment system attaches the returned view itself.
        if ((this.rootView = super.onCreateView(layoutInflater, viewGroup, savedInstanceState)) == null) {
            this.rootView = layoutInflater.inflate(2131493050, viewGroup, false);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so all view references are cleared here; after this,
        // findView returns null.
        this.rootView = null;
        profileImage = null;
        titleText = null;
        registerHintText = null;
        genreButton = null;
        visitTypeButton = null;
        changePasswordButton = null;
        permissionsButton = null;
        fullNameLabel = null;
        addPhotoButton = null;
        numberLabel = null;
        cityLabel = null;
        postalCodeLabel = null;
        birthdateLabel = null;
        streetLabel = null;
        provinceLabel = null;
        namesLabel = null;
        lastNamesLabel = null;
        identificationLabel = null;
        emailLabel = null;
        infoLinkButton = null;
        accountDialogButton = null;
        nameInput = null;
        lastNamesInput = null;
        emailInput = null;
        streetInput = null;
        numberInput = null;
        mainContainer = null;
        permissionsContainer = null;
        nameRequiredMark = null;
        emailRequiredMark = null;
        lastNamesRequiredMark = null;
        streetRequiredMark = null;
        provinceRequiredMark = null;
        identificationRequiredMark = null;
        dniRequiredMark = null;
        optInContainer = null;
        optInSwitch = null;
        submitButton = null;
        backButton = null;
        tallyButton = null;
        permissionsList = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes this screen to its injector now that the view exists; findView can resolve ids
        // from this point on.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        this.profileImage = (ImageView) finder.findView(2131296997);
        this.titleText = (TextView) finder.findView(2131297377);
        this.registerHintText = (TextView) finder.findView(2131296992);
        this.genreButton = (TextView) finder.findView(2131296981);
        this.visitTypeButton = (TextView) finder.findView(2131296994);
        this.changePasswordButton = (TextView) finder.findView(2131296979);
        this.permissionsButton = (TextView) finder.findView(2131296990);
        this.fullNameLabel = (TextView) finder.findView(2131296974);
        this.addPhotoButton = (TextView) finder.findView(2131296441);
        this.numberLabel = (TextView) finder.findView(2131297359);
        this.cityLabel = (TextView) finder.findView(2131297352);
        this.postalCodeLabel = (TextView) finder.findView(2131297347);
        this.birthdateLabel = (TextView) finder.findView(2131297343);
        this.streetLabel = (TextView) finder.findView(2131297334);
        this.provinceLabel = (TextView) finder.findView(2131297338);
        this.namesLabel = (TextView) finder.findView(2131297357);
        this.lastNamesLabel = (TextView) finder.findView(2131297361);
        this.identificationLabel = (TextView) finder.findView(2131297350);
        this.emailLabel = (TextView) finder.findView(2131297339);
        this.infoLinkButton = (TextView) finder.findView(2131296973);
        this.accountDialogButton = (TextView) finder.findView(2131296559);
        this.nameInput = (EditText) finder.findView(2131296986);
        this.lastNamesInput = (EditText) finder.findView(2131296985);
        this.emailInput = (EditText) finder.findView(2131296995);
        this.streetInput = (EditText) finder.findView(2131296988);
        this.numberInput = (EditText) finder.findView(2131296983);
        this.mainContainer = (ConstraintLayout) finder.findView(2131296943);
        this.permissionsContainer = (ConstraintLayout) finder.findView(2131297376);
        RelativeLayout relativeLayout = (RelativeLayout) finder.findView(2131297391);
        this.nameRequiredMark = finder.findView(2131296984);
        RelativeLayout relativeLayout2 = (RelativeLayout) finder.findView(2131297418);
        this.emailRequiredMark = finder.findView(2131296980);
        this.lastNamesRequiredMark = finder.findView(2131296987);
        this.streetRequiredMark = finder.findView(2131296982);
        this.provinceRequiredMark = finder.findView(2131296993);
        this.identificationRequiredMark = finder.findView(2131296996);
        this.dniRequiredMark = finder.findView(2131296989);
        this.optInContainer = (RelativeLayout) finder.findView(2131296504);
        this.optInSwitch = (Switch) finder.findView(2131297227);
        this.submitButton = (Button) finder.findView(2131296991);
        this.backButton = finder.findView(2131296972);
        this.tallyButton = (TextView) finder.findView(2131296685);
        this.permissionsList = (RecyclerView) finder.findView(2131296959);
        // Kept in a local and used only further down to attach the home navigation listener.
        View topButton = finder.findView(2131297026);
        View submit = this.submitButton;
        if (submit != null) {
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProfileRegisterFragment fragment = ProfileRegisterScreen.this;
                    // A submit tap clears the unsaved-changes flag before anything is sent.
                    fragment.pendingChanges = false;
                    // Nothing is submitted when the inputs are gone, for example after
                    // onDestroyView has cleared them.
                    if (fragment.nameInput != null) {
                        URL url;
                        // An image URL is sent only in PROFILE mode when the user already has one.
                        // A malformed string such as "photo.jpg", which has no protocol, makes the
                        // URL constructor throw, so null is sent instead.
                        if (fragment.fragmentMode == ProfileRegisterFragment.FragmentMode.PROFILE && fragment.user.imageUrl != null) {
                            try {
                                url = new URL(fragment.user.imageUrl);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                                url = null;
                            }
                        } else {
                            url = null;
                        }
                        // The three calls send the same fields. They differ only in the
                        // facebook-login and consent arguments: REGISTER passes facebookLogin and
                        // true, LOGIN passes facebookLogin and the computed opt-in, and PROFILE
                        // passes false and true.
                        switch (fragment.fragmentMode) {
                            case REGISTER:
                                fragment.presenter.submitProfile(fragment.userEmail, fragment.userPassword, url,
                                        EditTextUtils.getText(fragment.nameInput), EditTextUtils.getText(fragment.lastNamesInput),
                                        fragment.birthDatePicker.getDate(), ProfileRegisterFragment.toGenre(fragment.selectedGenre),
                                        ProfileRegisterFragment.toVisitType(fragment.selectedVisitType),
                                        EditTextUtils.getText(fragment.emailInput), EditTextUtils.getText(fragment.streetInput),
                                        EditTextUtils.getText(fragment.numberInput), fragment.facebookLogin, true,
                                        fragment.emailCommunicationsEnabled, fragment.locationEnabled, fragment.fragmentMode,
                                        fragment.fragmentTag);
                                break;
                            case LOGIN:
                                {
                                    boolean optInGranted = fragment.optInGranted;
                                    // An opt-in already granted is sent as true without reading
                                    // the switch. Otherwise the switch decides, so an ungranted
                                    // opt-in with the switch off sends false.
                                    boolean optIn = !optInGranted ? fragment.optInSwitch.isChecked() : optInGranted;
                                    fragment.presenter.submitProfile(fragment.userEmail, fragment.userPassword, url,
                                            EditTextUtils.getText(fragment.nameInput), EditTextUtils.getText(fragment.lastNamesInput),
                                            fragment.birthDatePicker.getDate(), ProfileRegisterFragment.toGenre(fragment.selectedGenre),
                                            ProfileRegisterFragment.toVisitType(fragment.selectedVisitType),
                                            EditTextUtils.getText(fragment.emailInput), EditTextUtils.getText(fragment.streetInput),
                                            EditTextUtils.getText(fragment.numberInput), fragment.facebookLogin, optIn,
                                            fragment.emailCommunicationsEnabled, fragment.locationEnabled, fragment.fragmentMode,
                                            fragment.fragmentTag);
                                    break;
                                }
                            case PROFILE:
                                fragment.presenter.submitProfile(fragment.userEmail, fragment.userPassword, url,
                                        EditTextUtils.getText(fragment.nameInput), EditTextUtils.getText(fragment.lastNamesInput),
                                        fragment.birthDatePicker.getDate(), ProfileRegisterFragment.toGenre(fragment.selectedGenre),
                                        ProfileRegisterFragment.toVisitType(fragment.selectedVisitType),
                                        EditTextUtils.getText(fragment.emailInput), EditTextUtils.getText(fragment.streetInput),
                                        EditTextUtils.getText(fragment.numberInput), false, true,
                                        fragment.emailCommunicationsEnabled, fragment.locationEnabled, fragment.fragmentMode,
                                        fragment.fragmentTag);
                                break;
                            // Any other mode submits nothing, although pendingChanges has already
                            // been cleared.
                            default:
                                break;
                        }
                    }
                }
            });
        }
        View accountDialog = this.accountDialogButton;
        if (accountDialog != null) {
            accountDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProfileRegisterScreen screen = ProfileRegisterScreen.this;
                    // A two-button dialog built from four string resources. Its confirm action is
                    // handled by a ConfirmDialogListener bound to this screen, and its cancel
                    // action by a CancelDialogListener.
                    DialogManager.showTwoButtonDialog(screen.getContext(), screen.getString(2131821204), screen.getString(2131821037),
                            screen.getString(2131820602), screen.getString(2131820812), new ConfirmDialogListener(screen),
                            new CancelDialogListener());
                }
            });
        }
        View genre = this.genreButton;
        if (genre != null) {
            genre.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProfileRegisterFragment.OptionPickerMode mode = ProfileRegisterFragment.OptionPickerMode.EDITGENRE;
                    ProfileRegisterScreen screen = ProfileRegisterScreen.this;
                    // Records which picker is open. The genre and visit-type handlers both call
                    // showOptionsDialog and differ only in this mode, the title and the four
                    // option strings.
                    screen.optionPickerMode = mode;
                    String[] options = {screen.getResources().getString(2131821218), screen.getResources().getString(2131821217),
                            screen.getResources().getString(2131821220), screen.getResources().getString(2131821219)};
                    DialogManager.showOptionsDialog(screen.getContext(), screen.getResources().getString(2131821055), options);
                }
            });
        }
        View visitType = this.visitTypeButton;
        if (visitType != null) {
            visitType.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProfileRegisterFragment.OptionPickerMode mode = ProfileRegisterFragment.OptionPickerMode.EDITVISITTYPE;
                    ProfileRegisterScreen screen = ProfileRegisterScreen.this;
                    // Same flow as the genre picker, but the recorded mode is EDITVISITTYPE.
                    screen.optionPickerMode = mode;
                    String[] options = {screen.getResources().getString(2131821222), screen.getResources().getString(2131821224),
                            screen.getResources().getString(2131821223), screen.getResources().getString(2131821221)};
                    DialogManager.showOptionsDialog(screen.getContext(), screen.getResources().getString(2131821056), options);
                }
            });
        }
        View changePassword = this.changePasswordButton;
        if (changePassword != null) {
            changePassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProfileRegisterFragment fragment = ProfileRegisterScreen.this;
                    // Opens the password screen in its PROFILE mode and passes it the stored
                    // passwordData.
                    Navigator.openPasswordScreen(fragment.hostActivity, fragment.passwordData, PasswordFragment.FragmentMode.PROFILE);
                }
            });
        }
        View permissions = this.permissionsButton;
        if (permissions != null) {
            permissions.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProfileRegisterScreen screen = ProfileRegisterScreen.this;
                    // Each tap toggles the list.
                    if (screen.permissionsList.getVisibility() == View.GONE) {
                        screen.permissionsList.setVisibility(View.VISIBLE);
                        // The list is rebuilt from the current user object every time it is shown,
                        // so it always reflects the stored user values and not earlier toggles.
                        ArrayList list = new ArrayList<>();
                        PermissionProfile emailProfile = new PermissionProfile();
                        emailProfile.type = PermissionProfile.PermissionProfileType.EMAIL_COMUNICATIONS;
                        emailProfile.title = screen.getResources().getString(2131821016);
                        emailProfile.description = screen.getResources().getString(2131821015);
                        emailProfile.enabled = screen.user.acceptedEmailCommunications;
                        list.add(emailProfile);
                        // The location permission is only listed when the resource flag enables it
                        if (screen.getContext().getResources().getBoolean(2131034150)) {
                            PermissionProfile locationProfile = new PermissionProfile();
                            locationProfile.type = PermissionProfile.PermissionProfileType.LOCATION;
                            locationProfile.title = screen.getResources().getString(2131821024);
                            locationProfile.description = screen.getResources().getString(2131821023);
                            locationProfile.enabled = screen.user.acceptedLocationForOffers;
                            list.add(locationProfile);
                        }
                        User user = screen.user;
                        // Opening the list resets both consent fields to the user's stored values.
                        // These fields are what submit sends, so changes made before reopening the
                        // list are discarded.
                        screen.emailCommunicationsEnabled = user.acceptedEmailCommunications;
                        screen.locationEnabled = user.acceptedLocationForOffers;
                        // A fresh registry and adapter are created on every open, and this screen
                        // receives the item callbacks.
                        screen.itemRegistry = new ItemTypeRegistry();
                        AdapterBuilder adapterBuilder = AdapterFactory.builder(list, PermissionProfile.class, PermissionsProfileAdapter_.class);
                        adapterBuilder.registry = screen.itemRegistry;
                        adapterBuilder.callbacks = screen;
                        screen.permissionsAdapter = adapterBuilder.build();
                        screen.getContext();
                        // Orientation 1 is LinearLayoutManager.VERTICAL, with reverse layout off.
                        LinearLayoutManager manager = new LinearLayoutManager(screen.getContext(), 1, false);
                        screen.permissionsList.setLayoutManager(manager);
                        screen.permissionsList.setHasFixedSize(true);
                        screen.permissionsList.setAdapter(screen.permissionsAdapter);
                    } else {
                        screen.permissionsList.setVisibility(View.GONE);
                    }
                }
            });
        }
        View infoLink = this.infoLinkButton;
        if (infoLink != null) {
            infoLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProfileRegisterScreen screen = ProfileRegisterScreen.this;
                    String string = screen.getResources().getString(2131820830);
                    // Opens infoUrl with a titled page, an empty extra string and both flags
                    // false.
                    Navigator.openWebPage(screen.hostActivity, screen.infoUrl, null, string, "", false, false);
                }
            });
        }
        View tally = this.tallyButton;
        if (tally != null) {
            tally.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProfileRegisterFragment fragment = ProfileRegisterScreen.this;
                    EventBus dispatcher = EventBus.getDefault();
                    boolean registered;
                    // greenrobot EventBus throws if the same subscriber registers twice, so the
                    // screen is registered only when the check shows it is not yet registered.
                    synchronized (dispatcher) {
                        registered = dispatcher.isRegistered(fragment);
                    }
                    if (!registered) {
                        EventBus.getDefault().register(fragment);
                    }
                    ProfileRegisterPresenter registerPresenter = fragment.presenter;
                    Tally presenterTally = registerPresenter.tally;
                    // Registration above happens even when the presenter has no tally yet; in that
                    // case no page opens.
                    if (presenterTally != null) {
                        String tallyUrl = presenterTally.url;
                        // The page is opened through the presenter's view, cast to the fragment
                        // type, using its host activity and a title string.
                        ProfileRegisterFragment presenterView = (ProfileRegisterFragment) registerPresenter.view;
                        Navigator.openWebPage(presenterView.hostActivity, tallyUrl, null, presenterView.getString(2131821191), "", false, false);
                    }
                }
            });
        }
        if (topButton != null) {
            topButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Navigates home through the host activity.
                    Navigator.openHome(ProfileRegisterScreen.this.hostActivity);
                }
            });
        }
        View addPhoto = this.addPhotoButton;
        if (addPhoto != null) {
            addPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProfileRegisterScreen screen = ProfileRegisterScreen.this;
                    // The picker gets a default PickSetup under the "SETUP_TAG" key. It has no
                    // click listener, and its results go to an ImagePickResultListener bound to
                    // this screen.
                    PickSetup setup = new PickSetup();
                    ImagePickerDialog dialog = new ImagePickerDialog();
                    Bundle dialogArguments = new Bundle();
                    dialogArguments.putSerializable("SETUP_TAG", setup);
                    dialog.setArguments(dialogArguments);
                    dialog.pickClickListener = null;
                    dialog.pickResultListener = new ImagePickResultListener(screen);
                    dialog.show(screen.hostActivity.getSupportFragmentManager());
                    // The dialog is kept on the screen after it has been shown.
                    screen.imagePickerDialog = dialog;
                }
            });
        }
        View back = this.backButton;
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Navigates back through the host activity.
                    Navigator.navigateBack(ProfileRegisterScreen.this.hostActivity);
                }
            });
        }
        // Starts loading profile data for this screen before the fonts and the mode layout are
        // applied.
        new ProfileDataLoader(this).start();
        ProfileRegisterPresenter profileRegisterPresenter = this.presenter;
        // Asks the core to refresh the app configuration, with a callback bound to the presenter.
        profileRegisterPresenter.core.refreshAppConfiguration(new ViewBindingCallback(2, profileRegisterPresenter), null);
        // These calls dereference fields bound above without null checks, so each of these views
        // must exist in the layout.
        this.titleText.setTypeface(AppFonts.title);
        this.registerHintText.setTypeface(AppFonts.regular);
        this.genreButton.setTypeface(AppFonts.regular);
        this.visitTypeButton.setTypeface(AppFonts.regular);
        this.changePasswordButton.setTypeface(AppFonts.regular);
        this.permissionsButton.setTypeface(AppFonts.regular);
        this.fullNameLabel.setTypeface(AppFonts.regular);
        this.infoLinkButton.setTypeface(AppFonts.regular);
        this.nameInput.setTypeface(AppFonts.regular);
        this.lastNamesInput.setTypeface(AppFonts.regular);
        this.emailInput.setTypeface(AppFonts.regular);
        this.streetInput.setTypeface(AppFonts.regular);
        this.numberInput.setTypeface(AppFonts.regular);
        this.addPhotoButton.setTypeface(AppFonts.regular);
        this.numberLabel.setTypeface(AppFonts.regular);
        this.cityLabel.setTypeface(AppFonts.regular);
        this.submitButton.setTypeface(AppFonts.button);
        this.accountDialogButton.setTypeface(AppFonts.regular);
        this.postalCodeLabel.setTypeface(AppFonts.regular);
        this.birthdateLabel.setTypeface(AppFonts.regular);
        this.streetLabel.setTypeface(AppFonts.regular);
        this.provinceLabel.setTypeface(AppFonts.regular);
        this.namesLabel.setTypeface(AppFonts.regular);
        this.lastNamesLabel.setTypeface(AppFonts.regular);
        this.identificationLabel.setTypeface(AppFonts.regular);
        this.emailLabel.setTypeface(AppFonts.regular);
        // The picker is found through requireView, not the finder, so it needs the fragment's view
        // to be set already, or requireView throws IllegalStateException.
        LazyDatePicker picker = this.birthDatePicker = (LazyDatePicker) requireView().findViewById(2131296998);
        Date date = new Date();
        // The resource value is negated and added to the YEAR field, since field 1 is
        // Calendar.YEAR. A value of 18 therefore makes the latest selectable birth date exactly 18
        // years before now.
        int minAgeYears = getResources().getInteger(2131361887) * -1;
        int defaultOffset = DateUtils.defaultOffset;
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.setTime(date);
        maxCalendar.add(1, minAgeYears);
        picker.setMaxDate(maxCalendar.getTime());
        LazyDatePicker datePicker = this.birthDatePicker;
        Date date2 = new Date();
        // The same calculation gives the earliest date. A value of 100 allows birth dates back to
        // 100 years before now, so this resource should exceed the one above.
        int maxAgeYears = getResources().getInteger(2131361886) * -1;
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.setTime(date2);
        minCalendar.add(1, maxAgeYears);
        datePicker.setMinDate(minCalendar.getTime());
        this.birthDatePicker.setDateFormat(LazyDatePicker.DateFormat.DD_MM_YYYY);
        // -1 marks no selection for genre and visit type; submit passes these values through
        // toGenre and toVisitType unchanged.
        this.selectedGenre = -1;
        this.selectedVisitType = -1;
        // Reset after setup, so loading the initial values does not count as unsaved changes.
        this.pendingChanges = false;
        // Only the three listed modes change the layout; any other mode leaves it as inflated.
        switch (this.fragmentMode) {
            case REGISTER:
                {
                    // Registration also hides the opt-in row, which matches its submit call always
                    // sending true for that argument.
                    this.optInContainer.setVisibility(View.GONE);
                    this.changePasswordButton.setVisibility(View.GONE);
                    this.permissionsButton.setVisibility(View.GONE);
                    this.infoLinkButton.setVisibility(View.GONE);
                    this.permissionsContainer.setVisibility(View.GONE);
                    // After rows are hidden, the constraint set copies the container's
                    // constraints, ties one view's top to another view's bottom, and applies the
                    // result back to the same container.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(this.mainContainer);
                    constraintSet.connect(2131297391, ConstraintSet.TOP, 2131296732, ConstraintSet.BOTTOM);
                    constraintSet.applyTo(this.mainContainer);
                    ((MainActivity) requireActivity()).setNavigationVisible(false);
                    break;
                }
            case LOGIN:
                {
                    // Login completion keeps the opt-in row visible, so the switch can feed the
                    // LOGIN submit call.
                    this.changePasswordButton.setVisibility(View.GONE);
                    this.permissionsButton.setVisibility(View.GONE);
                    this.infoLinkButton.setVisibility(View.GONE);
                    this.permissionsContainer.setVisibility(View.GONE);
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(this.mainContainer);
                    constraintSet.connect(2131297391, ConstraintSet.TOP, 2131296732, ConstraintSet.BOTTOM);
                    constraintSet.applyTo(this.mainContainer);
                    ((MainActivity) requireActivity()).setNavigationVisible(false);
                    break;
                }
            case PROFILE:
                {
                    // Profile editing shows the permissions and account buttons, hides the hint
                    // and opt-in rows, and asks the presenter's core for both the user and the
                    // user's settings.
                    this.permissionsButton.setVisibility(View.VISIBLE);
                    this.accountDialogButton.setVisibility(View.VISIBLE);
                    this.registerHintText.setVisibility(View.GONE);
                    this.optInContainer.setVisibility(View.GONE);
                    ProfileRegisterPresenter profileRegisterPresenter2 = this.presenter;
                    profileRegisterPresenter2.core.getUser(new UserProfileTask(2, profileRegisterPresenter2), null);
                    ProfileRegisterPresenter profileRegisterPresenter3 = this.presenter;
                    profileRegisterPresenter3.core.getUserSettings(new UserSettingsTask(2, profileRegisterPresenter3), null);
                    // In this mode the info link is given its text from the same string resource
                    // that the info page uses as its title.
                    this.infoLinkButton.setText(getResources().getString(2131820830));
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public final <T extends View> T findView(int id) {
        // Returns null before onCreateView and after onDestroyView. The return type comes from the
        // caller's assignment, so a wrong expected type fails only where the result is used.
        View view = this.rootView;
        return view == null ? null : view.findViewById(id);
    }
}
