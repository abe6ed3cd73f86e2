package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

/** Stand-in for the info card of an outside dialog library (not served here): an icon, the texts and an OK button. */
public final class MessageCardDialog extends DialogBase {
    public final ImageView iconView;
    public final Button positiveButton;

    public MessageCardDialog(Context context) {
        super(context);
        iconView = new ImageView(context);
        positiveButton = new Button(context);
        positiveButton.setText(android.R.string.ok);
        content.addView(iconView, 0);
        content.addView(positiveButton);
    }

    public void setIcon(int drawableResId, int colorResId) {
        iconView.setImageResource(drawableResId);
        ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(ContextCompat.getColor(context, colorResId)));
    }
}
