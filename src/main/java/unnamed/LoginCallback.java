/*
 * Built when the sign-in request starts, it carries a snapshot of the profile form's values until
 * the sign-in result arrives. invoke ignores that result and passes the values to the presenter's
 * submitProfile, together with the presenter's current sourceTag. Being a Kotlin Function1, it can
 * be passed wherever a one-argument Kotlin lambda is expected, and it returns Unit.INSTANCE, the
 * value that Kotlin expects from a function that returns Unit.
 */
package unnamed;

import com.zenrezo.core.domain.poko.User;

import java.net.URL;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterFragment;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterPresenter;

/**
 * The account is registered and signed in: the form's values, which it carries, are then sent as the new user's
 * profile, the way the presenter saves the profile of a registered user.
 */
public final class LoginCallback implements Function1 {
    /**
     * All fields are final and set once, so changes made to the form after this callback is built
     * do not reach this submission.
     */
    public final ProfileRegisterPresenter presenter;
    public final ProfileRegisterFragment.FragmentMode mode;
    public final URL avatar;
    public final String name;
    public final String email;
    public final String state;
    public final Date birthDate;
    public final User.Gender gender;
    public final User.VisitType visitType;
    public final String address;
    public final String city;
    public final boolean notifications;
    public final boolean marketing;

    public LoginCallback(ProfileRegisterPresenter presenter, ProfileRegisterFragment.FragmentMode mode, URL avatar,
                         String name, String email, String state, Date birthDate, User.Gender gender,
                         User.VisitType visitType, String address, String city, boolean notifications,
                         boolean marketing) {
        this.presenter = presenter;
        this.mode = mode;
        this.avatar = avatar;
        this.name = name;
        this.email = email;
        this.state = state;
        this.birthDate = birthDate;
        this.gender = gender;
        this.visitType = visitType;
        this.address = address;
        this.city = city;
        this.notifications = notifications;
        this.marketing = marketing;
    }

    @Override
    public Object invoke(Object result) {
        // The argument order here differs from the constructor's: state comes after city here, but
        // after email in the constructor. A new field must therefore be placed by each signature
        // separately, or values of the same type could swap without a compile error.
        presenter.submitProfile(null, null, avatar, name, email, birthDate, gender, visitType, address, city, state,
                true, true, notifications, marketing, mode, presenter.sourceTag);
        return Unit.INSTANCE;
    }
}
