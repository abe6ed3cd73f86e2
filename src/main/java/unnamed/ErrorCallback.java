package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What a screen does when a call of the core fails, by kind. Made without a kind (a proposal's detail), it closes the
 * progress dialog.
 */
public final class ErrorCallback implements Function1<Throwable, Unit> {
    public final int kind;
    public final Object presenter;

    public ErrorCallback() {
        this(-1, null);
    }

    public ErrorCallback(int kind, Object presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(Throwable error) {
        switch (kind) {
            default:
                DialogManager.dismissProgressDialog();
                break;
        }
        return Unit.INSTANCE;
    }
}
