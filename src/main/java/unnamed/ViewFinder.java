package unnamed;

import android.view.View;

/** What a generated screen or row gives its view listeners: its views, looked up by id. */
public interface ViewFinder {
    <T extends View> T findView(int id);
}
