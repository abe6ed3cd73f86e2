/*
 * A dialog button listener that holds one PrettyDialog and dismisses it when clicked.
 */
package unnamed;

import libs.mjn.prettydialog.PrettyDialog;

/** Closes its dialog. */
public final class DismissDialogAction implements DialogManager.DialogClickListener {
    public final PrettyDialog dialog;

    public DismissDialogAction(PrettyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick() {
        // Closes only the dialog given to the constructor.
        dialog.dismiss();
    }
}
