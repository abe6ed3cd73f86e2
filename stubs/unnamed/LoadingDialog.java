package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

/**
 * Stand-in for the progress dialog of an outside dialog library (not served here): a turning circle under the title,
 * and the library's button, hidden while the dialog only waits.
 */
public final class LoadingDialog extends DialogBase {
    public final View positiveButton;

    public LoadingDialog(Context context) {
        super(context);
        content.addView(new ProgressBar(context), 1);
        positiveButton = new Button(context);
        positiveButton.setVisibility(View.GONE);
        content.addView(positiveButton);
    }
}
