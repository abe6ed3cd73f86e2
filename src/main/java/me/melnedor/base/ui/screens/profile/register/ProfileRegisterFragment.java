/*
 * Holds the profile form's state and answers its presenter, the option pickers and the permissions
 * list. onCreate builds the presenter from coreWrapper and fragmentMode, so both must be set
 * first, and onViewCreated then binds the presenter's and field rules' alias fields by id. A pick
 * writes an enum ordinal into selectedGenre or selectedVisitType, and a list toggle writes a
 * consent flag. Each of these, like a newly picked avatar, sets pendingChanges. Tally events from
 * the default EventBus replace the presenter's tally on the main thread.
 */
package me.melnedor.base.ui.screens.profile.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.appconfig.Tally;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;

import me.melnedor.base.R;
import me.melnedor.base.ui.entities.PermissionProfile;
import me.melnedor.base.utils.LazyDatePicker;

import unnamed.ActivityCallbacks;
import unnamed.BaseFragment;
import unnamed.CategoryAdapter;
import unnamed.DialogManager;
import unnamed.FragmentInjector;
import unnamed.ImageLoader;
import unnamed.ImagePickerDialog;
import unnamed.ItemTypeRegistry;
import unnamed.ProfileView;

/**
 * The profile form's screen logic: its state, its presenter, the pickers' answers and the permission toggles. The
 * form's views keep the names of the generated screen, which binds them; the presenter's and the field rules' names
 * for the same views are bound here, by id, when the view is created.
 */
public class ProfileRegisterFragment extends BaseFragment
        implements ProfileView, FragmentInjector, DialogManager.OptionListener, ActivityCallbacks<PermissionProfile> {
    /** The pickers' options, in the order they are offered: the string of each and what it stands for. */
    public static final int[] GENRE_OPTIONS =
            {R.string.gender_male, R.string.gender_female, R.string.gender_other, R.string.gender_no_answer};
    /**
     * Each array must list its strings in the enum's declaration order, because toGenre and
     * toVisitType turn a pick into values()[index] and the setters turn it back through ordinal().
     * Example: pick 2 gives Gender.values()[2], whose ordinal 2 shows GENRE_OPTIONS[2],
     * gender_other.
     */
    public static final int[] VISIT_TYPE_OPTIONS =
            {R.string.visit_family, R.string.visit_taken, R.string.visit_single, R.string.visit_no_answer};

    /**
     * Read in onCreate to build the presenter, and later by ProfileDataLoader, so it must be set
     * before onCreate.
     */
    public CoreWrapper coreWrapper;
    public ProfileRegisterPresenter presenter;
    public FragmentActivity hostActivity;

    /**
     * Copied to the presenter once, in onCreate; setting it afterwards does not reach the
     * presenter.
     */
    public FragmentMode fragmentMode;
    /**
     * Must be set before a picker opens. select treats EDITGENRE as gender and any other value,
     * null included, as visit type.
     */
    public OptionPickerMode optionPickerMode;
    public boolean facebookLogin;
    public String fragmentTag;
    public String userEmail;
    public String userPassword;
    /** The e-mail that the password screen changes the password of. */
    public String passwordData;
    /** The venue's terms and privacy page. */
    public String infoUrl;
    public String identifier;

    public User user;
    public int userId;
    /**
     * -1 means no choice. Otherwise it holds the ordinal of the chosen enum value, which is also
     * the index into the matching options array.
     */
    public int selectedGenre = -1;
    public int selectedVisitType = -1;
    /**
     * Raised by picks, permission toggles and a newly picked avatar; nothing in this class lowers
     * it.
     */
    public boolean pendingChanges;
    public boolean optInGranted;
    /** The consents as the user has them, and as the permissions list toggles them for the next save. */
    public boolean notifications;
    public boolean marketing;
    /**
     * onActionSelected sets this for EMAIL_COMUNICATIONS rows, and sets locationEnabled for every
     * other row type.
     */
    public boolean emailCommunicationsEnabled;
    public boolean locationEnabled;

    public ItemTypeRegistry itemRegistry;
    public CategoryAdapter permissionsAdapter;
    public ImagePickerDialog imagePickerDialog;
    public LazyDatePicker birthDatePicker;

    /**
     * The view fields from here to permissionsList are not assigned in this class.
     * setFieldsEnabled and the setters need them bound before they run.
     */
    public ImageView profileImage;
    public TextView titleText;
    public TextView registerHintText;
    public TextView genreButton;
    public TextView visitTypeButton;
    public TextView changePasswordButton;
    public TextView permissionsButton;
    public TextView fullNameLabel;
    public TextView addPhotoButton;
    public TextView numberLabel;
    public TextView cityLabel;
    public TextView postalCodeLabel;
    public TextView birthdateLabel;
    public TextView streetLabel;
    public TextView provinceLabel;
    public TextView namesLabel;
    public TextView lastNamesLabel;
    public TextView identificationLabel;
    public TextView emailLabel;
    public TextView infoLinkButton;
    public TextView accountDialogButton;
    public TextView tallyButton;
    public EditText nameInput;
    public EditText lastNamesInput;
    public EditText emailInput;
    public EditText streetInput;
    public EditText numberInput;
    public ConstraintLayout mainContainer;
    public ConstraintLayout permissionsContainer;
    public View nameRequiredMark;
    public View emailRequiredMark;
    public View lastNamesRequiredMark;
    public View streetRequiredMark;
    public View provinceRequiredMark;
    public View identificationRequiredMark;
    public View dniRequiredMark;
    public RelativeLayout optInContainer;
    public Switch optInSwitch;
    public Button submitButton;
    public View backButton;
    public RecyclerView permissionsList;

    /** The presenter's names of the form's fields. */
    public EditText nameField;
    public EditText emailField;
    public EditText addressField;
    public EditText cityField;
    public EditText stateField;
    public TextView genderField;
    public TextView visitTypeField;
    /** The part of the form that a user who has not completed the profile does not see. */
    public View sectionView;

    /** The field rules' names of the form's rows: each row's label, and the input or the whole row. */
    public TextView firstNameLabel;
    public EditText firstNameInput;
    public TextView lastNameLabel;
    public EditText lastNameInput;
    public TextView birthDateLabel;
    public View birthDateLayout;
    public TextView nicknameLabel;
    public View nicknameLayout;
    public TextView phoneLabel;
    public View phoneLayout;
    public TextView documentTypeLabel;
    public View documentTypeLayout;
    public TextView documentNumberLabel;
    public View documentNumberLayout;
    public TextView countryLabel;
    public View countryLayout;

    /** Makes the presenter for the mode that the arguments gave, and takes the pickers' answers. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws if the fragment is not attached; by onCreate it is.
        hostActivity = requireActivity();
        presenter = new ProfileRegisterPresenter(this, coreWrapper);
        // Set after the constructor returns, so nothing the constructor does can see the mode.
        presenter.mode = fragmentMode;
        user = presenter.user;
        // A weak reference lets the static slot point at this fragment without keeping it alive.
        // The last fragment created replaces any earlier listener.
        DialogManager.optionListenerRef = new WeakReference<>(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One EditText under two names, so text written through nameField is what firstNameInput
        // holds. findViewById gives null for an id absent from the layout, which leaves both names
        // null.
        nameField = firstNameInput = view.findViewById(R.id.profile_name_input);
        emailField = lastNameInput = view.findViewById(R.id.profile_last_names_input);
        addressField = view.findViewById(R.id.profile_postal_code_input);
        cityField = view.findViewById(R.id.profile_city_input);
        stateField = view.findViewById(R.id.profile_province_input);
        genderField = view.findViewById(R.id.profile_gender);
        visitTypeField = view.findViewById(R.id.profile_visit_type);
        sectionView = view.findViewById(R.id.profile_account_section);
        firstNameLabel = view.findViewById(R.id.profile_names_label);
        lastNameLabel = view.findViewById(R.id.profile_last_names_label);
        birthDateLabel = view.findViewById(R.id.profile_birth_date_label);
        birthDateLayout = view.findViewById(R.id.profile_birth_date_row);
        nicknameLabel = view.findViewById(R.id.profile_nickname_label);
        nicknameLayout = view.findViewById(R.id.profile_nickname_row);
        phoneLabel = view.findViewById(R.id.profile_phone_label);
        phoneLayout = view.findViewById(R.id.profile_phone_row);
        documentTypeLabel = view.findViewById(R.id.profile_document_type_label);
        documentTypeLayout = view.findViewById(R.id.profile_document_type_row);
        documentNumberLabel = view.findViewById(R.id.profile_identification_label);
        documentNumberLayout = view.findViewById(R.id.profile_document_number_row);
        countryLabel = view.findViewById(R.id.profile_country_label);
        countryLayout = view.findViewById(R.id.profile_country_row);
    }

    /** The menu slides in again once the form is left; the next screen shows or hides the top bar itself. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // requireActivity throws once the fragment is detached. The host layout must also contain
        // drawer_layout, or the lock call meets null.
        DrawerLayout drawer = requireActivity().findViewById(R.id.drawer_layout);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops onTallyChanged from being called on a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /** A registration form of the venue posted on the app's event bus replaces the one the tally button opens. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTallyChanged(Tally tally) {
        // ThreadMode.MAIN delivers the event on the main thread, so this write happens there.
        presenter.tally = tally;
    }

    public static User.Gender toGenre(int index) {
        // Any negative index, such as the -1 of no choice, gives null; any other index must be
        // below values().length.
        return index < 0 ? null : User.Gender.values()[index];
    }

    public static User.VisitType toVisitType(int index) {
        return index < 0 ? null : User.VisitType.values()[index];
    }

    /** Shows the avatar at the url; one the user has just picked is a change still to save. */
    public void loadAvatar(String url, boolean picked) {
        ImageLoader.load(profileImage, url, null);
        // Or-ed in, so a later call with picked false cannot clear a change already pending.
        pendingChanges |= picked;
    }

    public void setUserName(String name) {
        // nameField is bound in onViewCreated, so this needs the view to exist.
        nameField.setText(name);
    }

    /** Shows the gender on its picker button; locked, the user cannot change it. */
    public void setGender(User.Gender gender, boolean locked) {
        // A null gender resets selectedGenre to -1 but leaves the button's last text showing.
        selectedGenre = gender == null ? -1 : gender.ordinal();
        if (gender != null) {
            genreButton.setText(GENRE_OPTIONS[selectedGenre]);
        }
        genreButton.setEnabled(!locked);
    }

    public void setVisitType(User.VisitType visitType, boolean locked) {
        selectedVisitType = visitType == null ? -1 : visitType.ordinal();
        if (visitType != null) {
            visitTypeButton.setText(VISIT_TYPE_OPTIONS[selectedVisitType]);
        }
        visitTypeButton.setEnabled(!locked);
    }

    public void setFieldsEnabled(boolean enabled) {
        // LazyDatePicker is used as a View here. Every entry must be bound, because a null one
        // ends the loop with a NullPointerException.
        for (View field : new View[] {nameInput, lastNamesInput, emailInput, streetInput, numberInput, birthDatePicker,
                genreButton, visitTypeButton, addPhotoButton}) {
            field.setEnabled(enabled);
        }
    }

    public void showFieldError(TextView field, String error) {
        field.setError(error);
        // Focus moves to the field so that its error popup shows next to it.
        field.requestFocus();
    }

    /** The pick of the gender or visit type picker, whichever is open. */
    @Override
    public void select(int index) {
        if (optionPickerMode == OptionPickerMode.EDITGENRE) {
            setGender(toGenre(index), false);
        } else {
            setVisitType(toVisitType(index), false);
        }
        // Set even when the same option is picked again.
        pendingChanges = true;
    }

    /** A toggle of the permissions list: the consent is sent with the next save. */
    @Override
    public void onActionSelected(int action, PermissionProfile permission) {
        // The action code is not consulted; only the row's type and its enabled state matter.
        if (permission.type == PermissionProfile.PermissionProfileType.EMAIL_COMUNICATIONS) {
            emailCommunicationsEnabled = permission.enabled;
        } else {
            locationEnabled = permission.enabled;
        }
        pendingChanges = true;
    }

    /** What the form is for: registering an account, completing the profile after a login, or editing it. */
    public enum FragmentMode {
        REGISTER, LOGIN, PROFILE
    }

    /** Which field the option picker that is open sets. */
    public enum OptionPickerMode {
        EDITGENRE, EDITVISITTYPE
    }
}
