package libs.mjn.prettydialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

/**
 * Stand-in for the PrettyDialog library (not served by any registry here): a dialog with an icon, a title, a message
 * and a column of coloured buttons, each running its callback when clicked.
 */
public class PrettyDialog extends AppCompatDialog {
    public final Context context;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView messageView;
    public final LinearLayout buttonsView;

    /**
     * Builds plain platform widgets in code, so none of the library's own layout, styling or
     * animation applies.
     */
    public PrettyDialog(Context context) {
        super(context);
        this.context = context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        messageView = new TextView(context);
        buttonsView = new LinearLayout(context);
        buttonsView.setOrientation(LinearLayout.VERTICAL);
        content.addView(iconView);
        content.addView(titleView);
        content.addView(messageView);
        content.addView(buttonsView);
        setContentView(content);
    }

    public PrettyDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public PrettyDialog setTitleColor(Integer colorResId) {
        titleView.setTextColor(ContextCompat.getColor(context, colorResId));
        return this;
    }

    public PrettyDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public PrettyDialog setIcon(Integer drawableResId) {
        iconView.setImageResource(drawableResId);
        return this;
    }

    public PrettyDialog setIconTint(Integer colorResId) {
        ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(ContextCompat.getColor(context, colorResId)));
        return this;
    }

    public PrettyDialog addButton(String text, Integer textColorResId, Integer backgroundColorResId,
                                  PrettyDialogCallback callback) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(context, textColorResId));
        button.setBackgroundColor(ContextCompat.getColor(context, backgroundColorResId));
        button.setOnClickListener(view -> {
            if (callback != null) {
                callback.onClick();
            }
        });
        buttonsView.addView(button);
        return this;
    }
}
