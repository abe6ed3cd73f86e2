/*
 * One-argument callback whose behavior is picked by the integer kind given at construction. The
 * receiver and argument are captured up front, and the invoked value is treated as a nullable
 * string. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.User;

import dagger.internal.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.melnedor.base.ui.screens.main.MainActivity;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterFragment;

public final class CallbackAdapter implements Function1 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public CallbackAdapter(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object result) {
        // Kind 0 is the only special case; every other value, not just 1, takes the
        // profile-registration branch.
        switch(this.kind) {
           case 0:
              CoreWrapper wrapper = (CoreWrapper)this.receiver;
              // Throws if no argument was captured, before the result is looked at.
              Preconditions.checkNotNull(this.argument);
              if((String)result != null) {
                 wrapper.connect(new ConnectHandler(0, null), new ErrorHandler(0, null));
              }

              return Unit.INSTANCE;
           default:
              MainActivity activity = (MainActivity)this.receiver;
              User user = (User)this.argument;
              String value = (String)result;
              // Opens the registration screen in LOGIN mode for the captured user's email; the
              // flag is true exactly when a non-null string was passed in.
              Navigator.openProfileRegister(activity, user.email, "", value != null, ProfileRegisterFragment.FragmentMode.LOGIN, null);
              return Unit.INSTANCE;
        }
    }
}
