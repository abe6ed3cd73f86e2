package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;

/**
 * Stand-in for Material's SideSheetBehavior (Material 1.8 and later, whose resources Debian's aapt cannot compile):
 * a sheet at the end edge of a CoordinatorLayout that is moved to its expanded or hidden place at once.
 */
public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public WeakReference<V> viewRef;
    public int state = STATE_HIDDEN;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        viewRef = new WeakReference<>(child);
        startSettling(child, state);
        return true;
    }

    /**
     * This only stores the state; Material's version also tells its sheet callbacks about the
     * change.
     */
    public void setStateInternal(int state) {
        this.state = state;
    }

    /** Moves the sheet to the place of the state: its width inside the parent's end edge when expanded, past it when hidden. */
    public void startSettling(View child, int state) {
        View parent = (View) child.getParent();
        int parentWidth = parent == null ? child.getRight() : parent.getWidth();
        int left = state == STATE_EXPANDED ? parentWidth - child.getWidth() : parentWidth;
        ViewCompat.offsetLeftAndRight(child, left - child.getLeft());
        setStateInternal(state);
    }
}
