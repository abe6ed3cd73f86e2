package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SideSheetStateCallback implements SettleCallback {
    public final SideSheetBehavior sheet;
    public final int targetState;

    public SideSheetStateCallback(SideSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.targetState = state;
    }

    /**
     * DRAGGING (1) and SETTLING (2) are rejected with IllegalArgumentException. If the behavior's
     * reference is null or cleared, the state is set directly. If the parent has a layout pending and
     * the view is already laid out, the runnable is posted; otherwise it runs now. Always returns
     * true.
     */
    @Override
    public final boolean applyStateWhenLaidOut(View localView) {
        boolean layingOut = false;
        SideSheetBehavior sideSheetBehavior = this.sheet;
        sideSheetBehavior.getClass();
        int state = this.targetState;
        if (state == 1 || state == 2) {
            StringBuilder sb = new StringBuilder("STATE_");
            sb.append(state == 1 ? "DRAGGING" : "SETTLING");
            sb.append(" should not be set externally.");
            throw new IllegalArgumentException(sb.toString());
        }
        Reference reference = sideSheetBehavior.viewRef;
        if (reference == null || reference.get() == null) {
            sideSheetBehavior.setStateInternal(state);
            return true;
        }
        View view = (View) sideSheetBehavior.viewRef.get();
        SheetStateRunnable sheetStateRunnable = new SheetStateRunnable(sideSheetBehavior, state);
        ViewParent parent = view.getParent();
        if (parent != null && parent.isLayoutRequested()) {
            if (ViewCompat.isLaidOut(view)) {
                layingOut = true;
            }
        }
        if (layingOut) {
            view.post(sheetStateRunnable);
            return true;
        }
        sheetStateRunnable.run();
        return true;
    }
}
