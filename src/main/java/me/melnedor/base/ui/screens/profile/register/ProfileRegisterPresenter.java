/*
 * Drives a profile and registration screen: submitProfile checks each form value against the app
 * config's field rules and marks failing fields on the view. Once every field passes and terms are
 * accepted, it either registers a new account through core or copies the form into the held User
 * and sends it with core.updateUser. setUser goes the other way: it fills the screen from a User,
 * locks the form when the GDPR flag is not set, and then picks the next screen. The view is cast
 * to ProfileRegisterFragment throughout, so it must be one, and appState must be set before
 * submitProfile runs.
 */
package me.melnedor.base.ui.screens.profile.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.appconfig.Tally;

import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.DialogManager;
import unnamed.ErrorCallback;
import unnamed.FailureCallback;
import unnamed.FieldStatus;
import unnamed.LoginCallback;
import unnamed.Navigator;
import unnamed.PermissionsFragment;
import unnamed.ProfileResponse;
import unnamed.ProfileView;
import unnamed.SlideMenuFragment;
import unnamed.SuccessCallback;

public final class ProfileRegisterPresenter {

    public final ProfileView view;
    public final CoreWrapper core;

    public Tally tally;

    /**
     * Screen mode read by setUser to choose navigation; it is separate from the fragment's own
     * fragmentMode, which setUser checks only to decide whether to show the PROFILE message.
     */
    public ProfileRegisterFragment.FragmentMode mode;
    /**
     * Holds the config whose fieldValidation rules submitProfile applies; it is read without a
     * null check, so it must be assigned first.
     */
    public ProfileResponse appState;
    /**
     * Starts as an empty User; the update branch of submitProfile overwrites its fields in place
     * and sends this same object to core.
     */
    public User user = new User();

    /**
     * True when the shown user has not accepted GDPR; setUser uses it to disable the fields and
     * hide the section view.
     */
    public boolean locked;

    /**
     * Tag of the screen the user came from, saved by submitProfile and checked at the end of
     * setUser.
     */
    public String sourceTag;

    public ProfileRegisterPresenter(ProfileView view, CoreWrapper core) {
        this.view = view;
        this.core = core;
    }

    /**
     * Fills the screen from a User and then navigates. The null check on user covers only the
     * slide menu update; the lines after it read user fields directly, so user must not be null.
     */
    public final void setUser(User user) {
        ProfileRegisterFragment fragment = (ProfileRegisterFragment)view;
        if (fragment.fragmentMode == ProfileRegisterFragment.FragmentMode.PROFILE) {
            DialogManager.showMessageBody(fragment.requireActivity(), 2131821190);
        }
        // The slide menu is looked up by tag and may be absent, in which case only this screen is
        // updated.
        SlideMenuFragment slideMenuFragment = (SlideMenuFragment)fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_SLIDEMENU");
        if (slideMenuFragment != null && user != null) {
            slideMenuFragment.user = user;
            slideMenuFragment.nameView.setText(user.name);
        }
        fragment.user = user;
        if (user.imageUrl != null) {
            fragment.loadAvatar(user.imageUrl, false);
        }
        locked = !user.acceptedGdpr;
        fragment.userId = user.id;
        fragment.setUserName(user.name);
        // Text fields are overwritten only when the user value is non-empty, so a blank stored
        // value leaves typed text in place. The user's lastName is shown in the email field, and
        // submitProfile stores the email argument back into lastName.
        if (!TextUtils.isEmpty(user.lastName)) {
            fragment.emailField.setText(user.lastName);
        }
        try {
            Date date;
            if (user.birthDate == null) {
                date = null;
            } else {
                // Expects dates such as 1990-05-17; any other form throws ParseException, which is
                // only logged, so the picker keeps its value and the rest of setUser still runs.
                date = new SimpleDateFormat("yyyy-MM-dd").parse(user.birthDate);
            }
            // A date already picked on screen wins over the stored one.
            if (fragment.birthDatePicker.getDate() == null && date != null) {
                fragment.birthDatePicker.setDate(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Gender and visit type receive the lock flag so they can be shown read-only.
        fragment.setGender(user.gender, locked);
        fragment.setVisitType(user.visitType, locked);
        if (!TextUtils.isEmpty(user.zipCode)) {
            fragment.addressField.setText(user.zipCode);
        }
        if (!TextUtils.isEmpty(user.city)) {
            fragment.cityField.setText(user.city);
        }
        if (!TextUtils.isEmpty(user.state)) {
            fragment.stateField.setText(user.state);
        }
        // marketing mirrors acceptedLocationForOffers; submitProfile writes the same choice into
        // both location fields.
        fragment.notifications = user.acceptedEmailCommunications;
        fragment.marketing = user.acceptedLocationForOffers;
        fragment.setFieldsEnabled(!locked);
        if (locked) {
            fragment.sectionView.setVisibility(View.GONE);
        } else {
            fragment.sectionView.setVisibility(View.VISIBLE);
        }
        // Dismisses any progress dialog, such as the one submitProfile opens before calling core.
        DialogManager.dismissProgressDialog();
        // Uses the presenter's mode, not the fragment's. In REGISTER or LOGIN mode, if either
        // consent flag is false (for example notifications true and marketing false), the
        // permissions screen replaces the current container. The main screen opens only when both
        // flags are true, and other modes stay here.
        if (mode == ProfileRegisterFragment.FragmentMode.REGISTER || mode == ProfileRegisterFragment.FragmentMode.LOGIN) {
            if (!fragment.notifications || !fragment.marketing) {
                // Ask for the missing permissions before continuing
                FragmentManager fragmentManager = fragment.hostActivity.getSupportFragmentManager();
                Bundle arguments = new Bundle();
                Fragment targetFragment = new PermissionsFragment();
                targetFragment.setArguments(arguments);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setReorderingAllowed(true);
                // The tag lets the permissions fragment be found later with findFragmentByTag.
                transaction.replace(2131296686, targetFragment, "FRAGMENT_TAG_PERMISSIONS");
                transaction.commit();
            } else {
                Navigator.openMain(fragment.hostActivity, true);
            }
        }
        // Runs after the mode branch, so in REGISTER or LOGIN mode a navigation above and the play
        // center launch can both happen.
        if (sourceTag != null) {
            if (sourceTag.equals("FRAGMENT_TAG_PLAY_CENTER")) {
                Navigator.openPlayCenter(fragment.hostActivity);
            }
        }
    }

    /**
     * Validates the form, then registers or updates. The source tag is stored first, so it is kept
     * even when validation stops the call. Every configured field is checked before returning, so
     * all failing fields show their errors at once and passing fields have old errors cleared.
     */
    public final void submitProfile(String login, String password, URL avatar, String name, String email, Date birthDate, User.Gender gender, User.VisitType visitType, String address, String city, String state, boolean alreadyRegistered, boolean termsAgreement, boolean notifications, boolean marketing, ProfileRegisterFragment.FragmentMode mode, String sourceTag) {
        this.sourceTag = sourceTag;
        boolean result = true;
        // With no fieldValidation in the config, no field is checked and only the terms flag can
        // stop the submit.
        if (appState.config.fieldValidation != null) {
            FieldStatus statusName = appState.config.fieldValidation.names;
            if (statusName != null) {
                if (statusName.required && statusName.enabled) {
                    if (name == null) {
                        ProfileRegisterFragment fragment = (ProfileRegisterFragment)view;
                        fragment.showFieldError(fragment.nameField, fragment.getString(2131821047));
                        result = false;
                    } else {
                        // The minimum comes from an integer resource and applies to the trimmed
                        // name; with a minimum of 3, "  Al " trims to "Al" and fails.
                        if (name.trim().length() >= view.getContext().getResources().getInteger(2131361888)) {
                            ((ProfileRegisterFragment)view).nameField.setError(null);
                        } else {
                            ProfileRegisterFragment fragment = (ProfileRegisterFragment)view;
                            fragment.showFieldError(fragment.nameField, fragment.getString(2131821047));
                            result = result && false;
                        }
                    }
                } else {
                    ((ProfileRegisterFragment)view).nameField.setError(null);
                }
            }
            if (appState.config.fieldValidation.email != null) {
                FieldStatus statusEmail = appState.config.fieldValidation.email;
                if (statusEmail.required && statusEmail.enabled) {
                    if (email == null) {
                        ProfileRegisterFragment fragment = (ProfileRegisterFragment)view;
                        fragment.showFieldError(fragment.emailField, fragment.getString(2131821046));
                        result = false;
                    } else {
                        // Uses the same minimum-length resource as the name check.
                        if (email.trim().length() >= view.getContext().getResources().getInteger(2131361888)) {
                            ((ProfileRegisterFragment)view).emailField.setError(null);
                        } else {
                            ProfileRegisterFragment fragment = (ProfileRegisterFragment)view;
                            fragment.showFieldError(fragment.emailField, fragment.getString(2131821046));
                            result = result && false;
                        }
                    }
                } else {
                    ((ProfileRegisterFragment)view).emailField.setError(null);
                }
            }
            if (appState.config.fieldValidation.birthDate != null) {
                // Unlike the other fields, only the required flag is checked here; enabled is
                // ignored.
                if (appState.config.fieldValidation.birthDate.required) {
                    if (birthDate == null) {
                        ProfileRegisterFragment fragment = (ProfileRegisterFragment)view;
                        fragment.birthDatePicker.setError(fragment.getString(2131821048));
                        result = false;
                    } else {
                        ((ProfileRegisterFragment)view).birthDatePicker.setError(null);
                    }
                } else {
                    ((ProfileRegisterFragment)view).birthDatePicker.setError(null);
                }
            }
            if (appState.config.fieldValidation.gender != null) {
                FieldStatus statusGender = appState.config.fieldValidation.gender;
                if (statusGender.required && statusGender.enabled) {
                    // Gender is enforced only in REGISTER mode; in other modes any earlier error
                    // is cleared.
                    if (mode == ProfileRegisterFragment.FragmentMode.REGISTER) {
                        if (gender == null) {
                            ProfileRegisterFragment fragment = (ProfileRegisterFragment)view;
                            fragment.showFieldError(fragment.genderField, fragment.getString(2131821043));
                            result = false;
                        } else {
                            ((ProfileRegisterFragment)view).genderField.setError(null);
                        }
                    } else {
                        ((ProfileRegisterFragment)view).genderField.setError(null);
                    }
                } else {
                    ((ProfileRegisterFragment)view).genderField.setError(null);
                }
            }
            if (appState.config.fieldValidation.visitType != null) {
                FieldStatus visitTypeStatus = appState.config.fieldValidation.visitType;
                if (visitTypeStatus.required && visitTypeStatus.enabled) {
                    // Same REGISTER-only rule as gender.
                    if (mode == ProfileRegisterFragment.FragmentMode.REGISTER) {
                        if (visitType == null) {
                            ProfileRegisterFragment fragment = (ProfileRegisterFragment)view;
                            fragment.showFieldError(fragment.visitTypeField, fragment.getString(2131821052));
                            result = false;
                        } else {
                            ((ProfileRegisterFragment)view).visitTypeField.setError(null);
                        }
                    } else {
                        ((ProfileRegisterFragment)view).visitTypeField.setError(null);
                    }
                } else {
                    ((ProfileRegisterFragment)view).visitTypeField.setError(null);
                }
            }
            if (appState.config.fieldValidation.address != null) {
                FieldStatus statusAddress = appState.config.fieldValidation.address;
                if (statusAddress.required && statusAddress.enabled) {
                    // The address is valid only if its trimmed length is one of the configured lengths
                    int[] villages = view.getContext().getResources().getIntArray(2130903042);
                    // An empty address is none of them.
                    boolean addressValid = false;
                    String villageMessage = "";
                    // villageMessage collects each length tried before a match. When none matches,
                    // it lists every configured length followed by a space, so lengths 5 and 9
                    // give "5 9 ", which is passed into the error string. A null address never
                    // matches, and an empty array always fails with an empty list.
                    for (int addressLength : villages) {
                        if (address != null && address.trim().length() == addressLength) {
                            addressValid = true;
                            break;
                        }
                        villageMessage = villageMessage + addressLength + " ";
                    }
                    if (!addressValid) {
                        ProfileRegisterFragment fragment = (ProfileRegisterFragment) view;
                        fragment.showFieldError(fragment.addressField, fragment.getString(2131821057, villageMessage));
                        result = false;
                    } else {
                        ((ProfileRegisterFragment)view).addressField.setError(null);
                    }
                } else {
                    ((ProfileRegisterFragment)view).addressField.setError(null);
                }
            }
            if (appState.config.fieldValidation.city != null) {
                FieldStatus statusCity = appState.config.fieldValidation.city;
                if (statusCity.required && statusCity.enabled) {
                    // The length check is on the untrimmed text: "LA" fails, "Rio" passes, and
                    // three spaces also pass.
                    if (TextUtils.isEmpty(city) || city.length() < 3) {
                        ProfileRegisterFragment fragment = (ProfileRegisterFragment)view;
                        fragment.showFieldError(fragment.cityField, fragment.getString(2131821050));
                        result = false;
                    } else {
                        ((ProfileRegisterFragment)view).cityField.setError(null);
                    }
                } else {
                    ((ProfileRegisterFragment)view).cityField.setError(null);
                }
            }
            if (appState.config.fieldValidation.state != null) {
                FieldStatus statusState = appState.config.fieldValidation.state;
                if (statusState.required && statusState.enabled) {
                    // The state only needs to be non-empty.
                    if (TextUtils.isEmpty(state)) {
                        ProfileRegisterFragment fragment = (ProfileRegisterFragment)view;
                        fragment.showFieldError(fragment.stateField, fragment.getString(2131821045));
                        result = false;
                    } else {
                        ((ProfileRegisterFragment)view).stateField.setError(null);
                    }
                } else {
                    ((ProfileRegisterFragment)view).stateField.setError(null);
                }
            }
        }
        // Errors are already shown on the fields, so the method just stops.
        if (!result) {
            return;
        }
        // Terms are checked only after all fields pass, so the terms dialog never appears together
        // with field errors.
        if (!termsAgreement) {
            DialogManager.showMessageFromResources(((ProfileRegisterFragment)view).getContext(), 2131820728, 2131820829);
            return;
        }

        // The dialog stays up until something dismisses it, such as setUser.
        DialogManager.showProgressDialog(((ProfileRegisterFragment)view).getContext());
        // A new account goes through core.register, with the form values handed to the
        // LoginCallback; a user already registered, or any other mode, takes the update path.
        if (mode == ProfileRegisterFragment.FragmentMode.REGISTER && !alreadyRegistered) {
            core.register(login, password, new LoginCallback(this, mode, avatar, name, email, state, birthDate, gender, visitType, address, city, notifications, marketing), new ErrorCallback(3, this));
        } else {
            // Form values are copied into the shared user object, replacing what setUser or an
            // earlier submit left there; a null avatar or birth date clears the stored value.
            if (avatar != null) {
                user.imageUrl = avatar.toString();
            } else {
                user.imageUrl = null;
            }
            user.name = name;
            user.lastName = email;
            if (birthDate != null) {
                // Written in the same yyyy-MM-dd form that setUser parses.
                user.birthDate = new SimpleDateFormat("yyyy-MM-dd").format(birthDate);
            } else {
                user.birthDate = null;
            }
            user.gender = gender;
            user.visitType = visitType;
            user.zipCode = address;
            // Both flags are set true here, since this point is reached only when termsAgreement
            // is true.
            user.acceptedGdpr = true;
            user.eula = true;
            user.city = city;
            user.state = state;
            user.acceptedEmailCommunications = notifications;
            // The single marketing choice sets both location consent flags.
            user.acceptedLocationForAnalysis = marketing;
            user.acceptedLocationForOffers = marketing;
            core.updateUser(user, new SuccessCallback(4, this), new FailureCallback(3, this));
        }
    }
}
