package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Stand-in for Material's deferred settle of a side sheet: settles the sheet's view at the target state. */
public final class SheetStateRunnable implements Runnable {
    public final SideSheetBehavior sheet;
    public final int state;

    public SheetStateRunnable(SideSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public void run() {
        sheet.startSettling((View) sheet.viewRef.get(), state);
    }
}
