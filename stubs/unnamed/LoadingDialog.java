package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

/** Stand-in for the progress dialog of an outside dialog library (not served here): a turning circle under the title. */
public final class LoadingDialog extends DialogBase {
    public final View positiveButton;

    public LoadingDialog(Context context) {
        super(context);
        positiveButton = new ProgressBar(context);
        content.addView(positiveButton, 1);
    }
}
