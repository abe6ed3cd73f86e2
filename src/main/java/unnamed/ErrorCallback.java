/*
 * A failure callback for core calls that branches on kind. Every kind closes the progress dialog,
 * and kind 3 also shows a general error message in the profile form's context.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.melnedor.base.R;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterPresenter;

/**
 * What a screen does when a call of the core fails, by kind. Kind 3: the profile form's account or profile could not
 * be saved, and the user is told. Made without a kind, it closes the progress dialog.
 */
public final class ErrorCallback implements Function1<Throwable, Unit> {
    public final int kind;
    public final Object presenter;

    public ErrorCallback() {
        // Kind -1 with no presenter lands in the default branch.
        this(-1, null);
    }

    public ErrorCallback(int kind, Object presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(Throwable error) {
        switch (kind) {
            case 3:
                DialogManager.dismissProgressDialog();
                // The presenter must be a ProfileRegisterPresenter whose view is set, because that
                // view gives the context.
                DialogManager.showMessageFromResources(((ProfileRegisterPresenter) presenter).view.getContext(),
                        R.string.error_title, R.string.error_general);
                break;
            default:
                DialogManager.dismissProgressDialog();
                break;
        }
        return Unit.INSTANCE;
    }
}
