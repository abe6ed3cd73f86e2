package unnamed;

import com.vansuita.pickimage.bean.PickResult;

/** Stands in for PickImage's end of the image's processing (not served here): the dialog hands on the image and closes. */
public final class CartHandler {
    public final BaseDialogFragment dialog;

    public CartHandler(BaseDialogFragment dialog) {
        this.dialog = dialog;
    }

    public void onFinish(PickResult result) {
        if (dialog.pickResultListener != null) {
            dialog.pickResultListener.onPickResult(result);
        }
        dialog.dismissAllowingStateLoss();
    }
}
