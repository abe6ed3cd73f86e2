package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for ExpandableLayout of net.cachapa.expandablelayout (not served by any registry here): a frame whose
 * content is shown when expanded and gone when collapsed, telling a listener each change. Changes are not animated.
 */
public class ExpandableLayout extends FrameLayout {

    /** The states a listener is told. */
    public interface State {
        int COLLAPSED = 0;
        int COLLAPSING = 1;
        int EXPANDING = 2;
        int EXPANDED = 3;
    }

    /** Hears each change: the expanded fraction (0 to 1) and the state. */
    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    private boolean expanded;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Always starts collapsed, ignoring the el_expanded attribute that the library reads.
        setExpanded(false, false);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * The animate flag is ignored: the listener hears only 0 or 1, never the library's COLLAPSING
     * or EXPANDING steps.
     */
    public void setExpanded(boolean expand, boolean animate) {
        expanded = expand;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expand ? View.VISIBLE : View.GONE);
        }
        if (listener != null) {
            listener.onExpansionUpdate(expand ? 1f : 0f, expand ? State.EXPANDED : State.COLLAPSED);
        }
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }
}
