/*
 * Shows app-styled dialogs from static helpers: messages, yes/no choices, confirmations, a loading
 * dialog, a card and an option list. The latest dialog of each kind is kept in a static field, and
 * most helpers dismiss the previous dialog of that kind before building a new one. The message and
 * choice paths find the hosting MainActivity and skip show() while it is finishing. The
 * confirm-style paths call show() without that check. showConfirmDialog, showTwoButtonDialog,
 * showCancelableDialog and the permission helpers all store into confirmDialog, so each one
 * replaces whatever dialog another of them left there.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

import me.melnedor.base.main.ActivaPlayer;
import me.melnedor.base.ui.screens.main.MainActivity;

public final class DialogManager {
    /**
     * Keeps the last dialog built by showMessageWithListener even after it has been dismissed, and
     * even if it was never shown.
     */
    public static PrettyDialog messageDialog;
    public static PrettyDialog choiceDialog;
    /**
     * Set when showProgressDialog creates the loading dialog and cleared only by
     * dismissProgressDialog; while it is non-null, further show calls do nothing.
     */
    public static LoadingDialog progressDialog;
    public static AlertDialog systemDialog;
    public static PrettyDialog confirmDialog;
    public static InfoBanner infoBanner;
    public static MessageCardDialog messageCard;

    public static WeakReference<OptionListener> optionListenerRef;
    public static WeakReference<InputListener> inputListenerRef;
    public static WeakReference<DismissListener> dismissListenerRef;

    // Generic dialog with localized message
    public static void showMessageFromResources(Context context, int titleResId, int messageResId) {
        String title = context.getResources().getString(titleResId);
        // The title is resolved through the given context, but the message is resolved through the
        // static ActivaPlayer.appContext.
        String message = ActivaPlayer.appContext.getString(messageResId);
        showMessageWithListener(context, title, message, null);
    }

    // Message-only dialog
    public static void showMessageBody(Context context, int resId) {
        String message = context.getResources().getString(resId);
        // A null title leaves the dialog without a title set.
        showMessageWithListener(context, null, message, null);
    }

    public static void showMessageWithListener(Context context, int titleResId, int messageResId,
                                               DialogClickListener listener) {
        // Resolves both ids against the given context, then uses the String overload, which does
        // the dismissal, building and storing.
        showMessageWithListener(context, context.getResources().getString(titleResId),
                context.getResources().getString(messageResId), listener);
    }

    public static void showMessageWithListener(Context context,
                                               @Nullable String title,
                                               String message,
                                               @Nullable DialogClickListener listener) {
        // Closes the previous message dialog so it does not stay on screen once the field is
        // overwritten below.
        dismissMessageDialog();

        PrettyDialog dialog = new PrettyDialog(context);
        if (title != null) dialog.setTitle(title);
        dialog.setIcon(R.drawable.icon_app);
        dialog.setIconTint(R.color.ap_accent);
        dialog.setMessage(message);

        // Without a listener the OK button just dismisses the dialog. With a listener, the
        // listener is attached as-is and no dismissal is added here.
        if (listener == null) {
            dialog.addButton(context.getResources().getString(R.string.ap_ok), R.color.ap_primary,
                    R.color.ap_accent, () -> dialog.dismiss());
        } else {
            dialog.addButton(context.getResources().getString(R.string.ap_ok), R.color.ap_primary,
                    R.color.ap_accent, listener);
        }
        // Back presses and outside touches do not close the dialog; only the OK button does.
        dialog.setCancelable(false);

        if (context instanceof MainActivity) {
            if (!((MainActivity) context).isFinishing()) {
                dialog.show();
            }
        } else {
            // Unwrap to the hosting MainActivity
            Context tempContext = context;
            // Follows getBaseContext through wrapper layers until it reaches a MainActivity or a
            // context that is not a wrapper. For example, a ContextThemeWrapper around
            // MainActivity takes one step.
            while (!(tempContext instanceof MainActivity) && tempContext instanceof ContextWrapper) {
                tempContext = ((ContextWrapper) tempContext).getBaseContext();
            }
            // If the chain ends at anything other than a MainActivity, such as an application
            // context, this cast throws ClassCastException, so callers must pass a MainActivity or
            // a wrapper around one.
            MainActivity mainActivity = (MainActivity) tempContext;
            // When the activity is finishing, the dialog is built but not shown; it is still
            // stored below.
            if (!mainActivity.isFinishing()) {
                dialog.show();
            }
        }
        messageDialog = dialog;
    }

    public static void showChoiceDialog(Context context,
                                        int messageResId,
                                        DialogClickListener confirmListener,
                                        DialogClickListener cancelListener) {
        String message = context.getResources().getString(messageResId);
        String yes = context.getResources().getString(R.string.ap_yes);
        String no = context.getResources().getString(R.string.ap_no);

        // Unlike the message path, the previous choice dialog is dismissed only while it is
        // showing.
        if (choiceDialog != null && choiceDialog.isShowing()) dismissChoiceDialog();

        PrettyDialog dialog = new PrettyDialog(context);
        // The message is used as the title, and no body text is set.
        dialog.setTitle(message);
        dialog.setIcon(R.drawable.icon_app);
        dialog.setIconTint(R.color.ap_accent);
        dialog.setCancelable(false);

        // Buttons appear in the order they are added: Yes runs confirmListener and No runs
        // cancelListener.
        dialog.addButton(yes, R.color.ap_primary, R.color.ap_accent, confirmListener);
        dialog.addButton(no, R.color.ap_primary, R.color.ap_accent, cancelListener);

        if (context instanceof MainActivity) {
            if (!((MainActivity) context).isFinishing()) {
                dialog.show();
            }
        } else {
            // Unwrap to the hosting MainActivity
            Context tempContext = context;
            while (!(tempContext instanceof MainActivity) && tempContext instanceof ContextWrapper) {
                tempContext = ((ContextWrapper) tempContext).getBaseContext();
            }
            MainActivity mainActivity = (MainActivity) tempContext;
            if (!mainActivity.isFinishing()) {
                dialog.show();
            }
        }
        choiceDialog = dialog;
    }

    /**
     * Callers can pass a DialogClickListener wherever addButton expects a PrettyDialogCallback.
     */
    public interface DialogClickListener extends PrettyDialogCallback {}

    public static void dismissMessageDialog() {
        if (messageDialog != null) messageDialog.dismiss();
    }

    public static void dismissChoiceDialog() {
        if (choiceDialog != null) choiceDialog.dismiss();
    }

    public static void showProgressDialog(Context context) {
        // The message is read before the guard, so it is looked up even when no dialog is created.
        String message = context.getResources().getString(R.string.ap_loading);

        if (progressDialog == null) {
            // The new dialog is stored in the field before it is configured, so current and
            // progressDialog below refer to this same object.
            LoadingDialog dialog = progressDialog = new LoadingDialog(context);
            String title = context.getResources().getString(R.string.ap_loading_description);
            // Each view field is checked for null before use, and a missing view is simply
            // skipped.
            TextView titleView = dialog.titleView;
            if (titleView != null) {
                titleView.setText(title);
            }
            LoadingDialog current = progressDialog;
            View button = current.positiveButton;
            if (button != null) {
                Drawable background = button.getBackground();
                Context dialogContext = current.context;
                // SRC_IN replaces the background's color with the primary color and keeps the
                // drawable's alpha shape.
                background.setColorFilter(ContextCompat.getColor(dialogContext, R.color.ap_primary),
                        PorterDuff.Mode.SRC_IN);
            }
            TextView messageView = progressDialog.messageView;
            if (messageView != null) {
                messageView.setText(message);
            }
            progressDialog.setTitleColor(R.color.ap_accent);
            // The inner dialog is not cancelable, so only dismissProgressDialog closes it.
            progressDialog.dialog.setCancelable(false);
            progressDialog.show();
        }
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field lets the next showProgressDialog create a fresh dialog.
            progressDialog = null;
        }
    }

    public static void showConfirmDialog(Context context,
                                         int messageResId, int cancelResId, int confirmResId,
                                         DialogClickListener confirmListener) {

        String message = context.getResources().getString(messageResId);
        String cancel = context.getResources().getString(cancelResId);
        String confirm = context.getResources().getString(confirmResId);

        dismissConfirmDialog();
        PrettyDialog dialog = new PrettyDialog(context);
        dialog.setIcon(R.drawable.icon_app);
        dialog.setIconTint(R.color.ap_accent);
        dialog.setMessage(message);
        // The confirm button is added first and the cancel button second. The cancel button gets a
        // DismissDialogAction bound to this dialog.
        dialog.addButton(confirm, R.color.ap_primary, R.color.ap_accent, confirmListener);
        dialog.addButton(cancel, R.color.ap_primary, R.color.ap_accent, new DismissDialogAction(dialog));

        confirmDialog = dialog;
        // Shown without checking whether the host activity is finishing.
        confirmDialog.show();
    }

    public static void dismissConfirmDialog() {
        if (confirmDialog != null) confirmDialog.dismiss();
    }

    public static void showYesNoDialog(Context context,
                                       int messageResId, boolean cancelable,
                                       DialogClickListener confirmListener,
                                       DialogClickListener cancelListener) {

        String title = context.getResources().getString(messageResId);
        String cancel = context.getResources().getString(R.string.ap_no);
        String accept = context.getResources().getString(R.string.ap_yes);

        // Passes No as the first label and Yes as the second. In showCancelableDialog the first
        // button calls confirmListener, so tapping No runs confirmListener and tapping Yes runs
        // cancelListener.
        showCancelableDialog(context, title, cancelable, cancel, accept, confirmListener, cancelListener);
    }

    public static void showTwoButtonDialog(Context context,
                                           String title, String message, String cancel, String accept,
                                           DialogClickListener leftListener, DialogClickListener rightListener) {
        dismissConfirmDialog();

        PrettyDialog dialog = new PrettyDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIcon(R.drawable.icon_app);
        dialog.setIconTint(R.color.ap_accent);
        // The left button shows the cancel label and runs leftListener; the right one shows the
        // accept label and runs rightListener.
        dialog.addButton(cancel, R.color.ap_primary, R.color.ap_accent, leftListener);
        dialog.addButton(accept, R.color.ap_primary, R.color.ap_accent, rightListener);

        confirmDialog = dialog;
        confirmDialog.show();
    }

    public static void showCancelableDialog(Context context,
                                            String title, boolean cancelable,
                                            String cancel, String accept,
                                            DialogClickListener confirmListener,
                                            DialogClickListener cancelListener) {
        dismissConfirmDialog();
        PrettyDialog dialog = new PrettyDialog(context);
        dialog.setIcon(R.drawable.icon_app);
        dialog.setIconTint(R.color.ap_accent);
        // cancelable decides whether back presses and outside touches can close the dialog without
        // a button.
        dialog.setCancelable(cancelable);
        dialog.setTitle(title);

        // The first button, labelled cancel, calls confirmListener, and the second, labelled
        // accept, calls cancelListener.
        dialog.addButton(cancel, R.color.ap_primary, R.color.ap_accent, confirmListener);
        dialog.addButton(accept, R.color.ap_primary, R.color.ap_accent, cancelListener);

        confirmDialog = dialog;
        confirmDialog.show();
    }

    public static void showCardDialog(Context context, String title, String message) {
        // Only the first call builds a card; later calls return at once while messageCard is
        // non-null.
        if (messageCard != null) return;
        messageCard = new MessageCardDialog(context);
        messageCard.setIcon(R.drawable.shae_message_2, R.color.message_default_accent_color);
        messageCard.setTitleColor(R.color.message_default_title_color);
        TextView titleView = messageCard.titleView;
        if (titleView != null) {
            titleView.setText(title);
        }
        TextView messageView = messageCard.messageView;
        if (messageView != null) {
            messageView.setText(message);
        }
        MessageCardDialog card = messageCard;
        PositiveButtonAction action = new PositiveButtonAction();
        PositiveButtonClickListener clickListener = new PositiveButtonClickListener(card, action);
        // The positive button's clicks are routed through a PositiveButtonClickListener that holds
        // this card and a new PositiveButtonAction.
        card.positiveButton.setOnClickListener(clickListener);
        messageCard.show();
    }

    public static void showPermissionDeniedDialog(Activity hostActivity, Context context, int messageResId) {
        dismissConfirmDialog();
        // Because of showYesNoDialog's button order, No dismisses and Yes opens the app's settings
        // page. No reads confirmDialog at click time, which is this dialog unless another
        // confirm-style dialog has replaced it since.
        showYesNoDialog(context, messageResId, true,
                () -> confirmDialog.dismiss(),
                () -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // ACTION_APPLICATION_DETAILS_SETTINGS expects a package: URI naming the app,
                    // here the host activity's package.
                    Uri uri = Uri.fromParts("package", hostActivity.getPackageName(), null);
                    intent.setData(uri);
                    hostActivity.startActivity(intent);
                });
    }

    public static void showPermissionRationale(Activity hostActivity, Context context,
                                               int messageResId, DialogClickListener noListener) {
        dismissConfirmDialog();
        // Not cancelable, so the user must choose. No runs noListener, and Yes closes the dialog
        // before opening the app details screen.
        showYesNoDialog(context, messageResId, false, noListener, () -> {
            dismissConfirmDialog();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", hostActivity.getPackageName(), null);
            intent.setData(uri);
            hostActivity.startActivity(intent);
        });
    }

    /**
     * The options dialog is not stored in a field, and no earlier options dialog is dismissed.
     */
    public static void showOptionsDialog(Context context, String title, String[] options) {
        PrettyDialog dialog = new PrettyDialog(context);
        dialog.setTitle(title);
        dialog.setTitleColor(R.color.options_dialog_title);
        dialog.setIcon(R.drawable.icon_app);
        dialog.setIconTint(R.color.ap_accent);

        for (int i = 0; i < options.length; i++) {
            // Copies the loop counter into an effectively final local so that each button's lambda
            // captures its own index.
            final int index = i;
            dialog.addButton(options[i], R.color.ap_primary, R.color.ap_control_normal, () -> {
                // The listener is looked up at click time, so a null reference or a cleared
                // referent throws NullPointerException. With options {"A","B"}, pressing B calls
                // select(1) and then dismisses.
                optionListenerRef.get().select(index);
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    /**
     * Receives the zero-based index of the pressed entry in the options array.
     */
    public interface OptionListener {
        public void select(int index);
    }

    public interface InputListener {
        public void submit(String input, String otherInput);
    }

    public interface DismissListener {
        public void onDismiss();
    }
}
