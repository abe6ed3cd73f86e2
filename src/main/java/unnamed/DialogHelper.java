/*
 * Shows the confirm dialog that asks about redeeming a proposal's coupon, with no and yes buttons.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import me.melnedor.base.R;

/** The dialogs of a proposal's actions. */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** Asks whether to redeem the proposal's coupon now; yes goes to the callback. */
    public static void show(FragmentActivity activity, Context context, DialogManager.DialogClickListener callback) {
        // The two button resources are given in order: first the no label, then the yes label.
        DialogManager.showConfirmDialog(context, R.string.proposal_redeem_question, R.string.ap_no, R.string.ap_yes,
                callback);
    }
}
