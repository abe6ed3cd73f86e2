/*
 * A one-argument callback that passes the user it receives to the owning
 * ProfileRegisterPresenter's setUser and returns Unit, as Kotlin callers of a Function1 expect.
 */
package unnamed;

import com.zenrezo.core.domain.poko.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterPresenter;

/** The profile is saved: the form shows the user as the server now has it, and the app goes on. */
public final class SuccessCallback implements Function1 {
    public final int kind;
    public final Object owner;

    public SuccessCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object user) {
        ((ProfileRegisterPresenter) owner).setUser((User) user);
        return Unit.INSTANCE;
    }
}
