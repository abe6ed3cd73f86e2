/*
 * A stateless listener whose click only asks DialogManager to dismiss the confirmation dialog.
 */
package unnamed;

/** Closes the confirmation dialog and does nothing else. */
public final class CancelDialogListener implements DialogManager.DialogClickListener {
    @Override
    public void onClick() {
        DialogManager.dismissConfirmDialog();
    }
}
