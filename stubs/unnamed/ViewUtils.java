package unnamed;

import android.view.View;

/** Stands in for PickImage's view helper (not served here). */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
