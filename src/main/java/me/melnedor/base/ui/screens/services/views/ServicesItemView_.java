/*
 * Builds ServicesItemView from its layout. Each constructor registers the instance with its own
 * ViewInjector. onFinishInflate inflates the layout once and notifies that injector, and
 * injectViews copies the found children into the parent's fields and wires the click target. build
 * is the entry point for instances created in code, since nothing else calls onFinishInflate for
 * them.
 */
package me.melnedor.base.ui.screens.services.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.melnedor.base.utils.RoundImageView;

import unnamed.ItemClickListener;
import unnamed.ViewFinder;
import unnamed.ViewInjector;

public final class ServicesItemView_
        extends ServicesItemView
        implements ViewFinder, ItemClickListener {

    public final ViewInjector injector = new ViewInjector();
    public boolean initialized = false;

    public ServicesItemView_(Context context) {

        super(context);

        // Register with this view's injector, then restore the previous one
        ViewInjector pre = ViewInjector.current;
        ViewInjector.current = injector;
        ViewInjector.inject(this);
        ViewInjector.current = pre;

    }

    public ServicesItemView_(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);

        // Register with this view's injector, then restore the previous one
        ViewInjector pre = ViewInjector.current;
        ViewInjector.current = injector;
        ViewInjector.inject(this);
        ViewInjector.current = pre;

    }

    public ServicesItemView_(Context context, AttributeSet attributeSet, int i) {

        super(context, attributeSet, i);

        // Register with this view's injector, then restore the previous one
        ViewInjector pre = ViewInjector.current;
        ViewInjector.current = injector;
        ViewInjector.inject(this);
        ViewInjector.current = pre;

    }

    public static ServicesItemView build(Context context) {

        ServicesItemView_ view_ = new ServicesItemView_(context);
        // Called by hand because a view created with new is never inflated from XML, so the
        // framework would not call onFinishInflate for it.
        view_.onFinishInflate();
        return view_;

    }

    @Override
    public final void onFinishInflate() {

        // The flag keeps the layout from being inflated twice when both build and the framework
        // call this method.
        if (!initialized) {

            initialized = true;
            inflate(getContext(), 2131492907, this);
            injector.notifyViewsChanged(this);

        }

        super.onFinishInflate();

    }

    @Override
    public final void injectViews(ViewFinder finder) {

        titleView = (TextView) finder.findView(2131297117);

        subtitleView = (TextView) finder.findView(2131297444);

        backgroundImage = (RoundImageView) finder.findView(2131296367);

        iconView = (ImageView) finder.findView(2131296719);

        container = (RelativeLayout) finder.findView(2131297442);

        // The click target may be missing from the layout, hence the null check; a tap reports
        // action code 2 through notifyItemAction.
        final View btnClickView = finder.findView(2131296371);

        if (btnClickView != null)
            btnClickView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyItemAction(2);
                }
            });

    }

    @Override
    public final <T extends View> T findView(int i) {

        // Searches this view and its descendants by id and returns null when nothing matches.
        return this.findViewById(i);

    }

}
