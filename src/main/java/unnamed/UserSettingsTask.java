/*
 * A callback that only stores the received Tally in the presenter's tally field; nothing is
 * redrawn here, and the value takes effect when the presenter next reads that field.
 */
package unnamed;

import com.zenrezo.core.domain.poko.appconfig.Tally;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterPresenter;

/** The user's settings: the venue's registration form that the tally button opens. */
public final class UserSettingsTask implements Function1 {
    public final int kind;
    public final Object owner;

    public UserSettingsTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object tally) {
        ((ProfileRegisterPresenter) owner).tally = (Tally) tally;
        return Unit.INSTANCE;
    }
}
