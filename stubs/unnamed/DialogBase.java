package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the common base of an outside dialog library's dialogs (not served by any registry here): a dialog
 * with a title and a message, the subclass adding its own views in between.
 */
public abstract class DialogBase {
    public final Context context;
    public final Dialog dialog;
    public final LinearLayout content;
    public final TextView titleView;
    public final TextView messageView;

    protected DialogBase(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        messageView = new TextView(context);
        content.addView(titleView);
        content.addView(messageView);
        dialog.setContentView(content);
    }

    public void setTitleColor(int colorResId) {
        titleView.setTextColor(ContextCompat.getColor(context, colorResId));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
