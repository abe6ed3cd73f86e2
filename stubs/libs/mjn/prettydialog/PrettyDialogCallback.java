package libs.mjn.prettydialog;

/** Stand-in for PrettyDialog's button callback (the library is not served by any registry here). */
public interface PrettyDialogCallback {
    void onClick();
}
