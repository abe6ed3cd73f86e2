package unnamed;

import android.view.View;

/** Stand-in for Material's accessibility command of a side sheet: applies a state to the sheet's view. */
public interface SettleCallback {
    boolean applyStateWhenLaidOut(View view);
}
