/*
 * A callback that stores the loaded user in the presenter's user field, then shows it through
 * setUser, and returns Unit for the Kotlin caller.
 */
package unnamed;

import com.zenrezo.core.domain.poko.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterPresenter;

/** The signed-in user, loaded for editing: the presenter holds it and the form shows it. */
public final class UserProfileTask implements Function1 {
    public final int kind;
    public final Object owner;

    public UserProfileTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object result) {
        ProfileRegisterPresenter presenter = (ProfileRegisterPresenter) owner;
        // The field is assigned before setUser is called, so the presenter already holds the user
        // while setUser runs; a wrong owner or result type throws ClassCastException.
        presenter.user = (User) result;
        presenter.setUser(presenter.user);
        return Unit.INSTANCE;
    }
}
