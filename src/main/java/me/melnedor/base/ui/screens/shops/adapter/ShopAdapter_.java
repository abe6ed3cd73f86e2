/*
 * Builds ShopAdapter from its layout and turns taps into item actions. Each constructor registers
 * the instance with its own ViewInjector and then puts back the previous global one.
 * onFinishInflate inflates the layout once and notifies the injector, and injectViews fills the
 * parent's fields and attaches listeners. Tapping the title toggles the categories panel, while
 * taps on the price badges, detail cells and button report separate action codes through
 * notifyItemAction.
 */
package me.melnedor.base.ui.screens.shops.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import me.melnedor.base.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import unnamed.ItemClickListener;
import unnamed.ViewFinder;
import unnamed.ViewInjector;

public final class ShopAdapter_
        extends ShopAdapter
        implements ViewFinder, ItemClickListener {

    public final ViewInjector injector = new ViewInjector();
    public boolean initialized = false;

    public ShopAdapter_(Context context) {

        super(context);

        // Register with this view's injector, then restore the previous one
        ViewInjector pre = ViewInjector.current;
        ViewInjector.current = injector;
        ViewInjector.inject(this);
        ViewInjector.current = pre;

    }

    public ShopAdapter_(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);

        // Register with this view's injector, then restore the previous one
        ViewInjector pre = ViewInjector.current;
        ViewInjector.current = injector;
        ViewInjector.inject(this);
        ViewInjector.current = pre;

    }

    public ShopAdapter_(Context context, AttributeSet attributeSet, int i) {

        super(context, attributeSet, i);

        // Register with this view's injector, then restore the previous one
        ViewInjector pre = ViewInjector.current;
        ViewInjector.current = injector;
        ViewInjector.inject(this);
        ViewInjector.current = pre;

    }

    public static ShopAdapter build(Context context) {

        ShopAdapter_ view_ = new ShopAdapter_(context);
        // Called directly because a view created with new never goes through XML inflation, which
        // is what otherwise triggers onFinishInflate.
        view_.onFinishInflate();
        return view_;

    }

    @Override
    public final void onFinishInflate() {

        // Guards against inflating the layout a second time if the framework also calls this
        // method after build.
        if (!initialized) {

            initialized = true;
            inflate(getContext(), 2131492908, this);
            injector.notifyViewsChanged(this);

        }

        super.onFinishInflate();

    }

    @Override
    public final void injectViews(ViewFinder finder) {

        // bind dereferences most of these fields, so each id looked up here must exist in the
        // inflated layout.
        titleView = (TextView) finder.findView(2131296651);

        nameView = (TextView) finder.findView(2131296895);

        addressView = (TextView) finder.findView(2131296337);

        oldPriceView = (TextView) finder.findView(2131296960);

        newPriceView = (TextView) finder.findView(2131296610);

        linkView = (TextView) finder.findView(2131296916);

        infoView = (TextView) finder.findView(2131297455);

        labelView = (TextView) finder.findView(2131296830);

        extraDetailView = (TextView) finder.findView(2131297463);

        badgesRow = (LinearLayout) finder.findView(2131296746);

        detailsRow = (LinearLayout) finder.findView(2131296502);

        priceRow = (LinearLayout) finder.findView(2131296911);

        addressRow = (LinearLayout) finder.findView(2131297453);

        shippingRow = (LinearLayout) finder.findView(2131296825);

        extraRow = (LinearLayout) finder.findView(2131297460);

        iconView = (ImageView) finder.findView(2131297209);

        // The only lookup that uses a named resource id; the panel it finds is the one the title
        // listener toggles and bind collapses.
        expandablePanel = (ExpandableLayout) finder.findView(R.id.contentPanel);

        categoriesList = (RecyclerView) finder.findView(2131296429);

        final View btnClickView = finder.findView(2131296706);

        // The title view itself is the toggle target; if the layout lacks it, no toggle is
        // attached and the panel changes only from code.
        final View titleRowView = titleView;

        // Tapping the title toggles the categories panel
        if (titleRowView != null)
            titleRowView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both directions animate, unlike the collapse in bind, which does not.
                    if (expandablePanel.isExpanded())
                        expandablePanel.setExpanded(false, true);
                    else
                        expandablePanel.setExpanded(true, true);
                }
            });

        // Each view below gets a listener only when it was found. The codes are 6 and 7 for the
        // old and new price badges, 2 for price, 3 for address, 4 for shipping, 5 for extra, and 1
        // for the separate button.
        final View oldPriceRowView = oldPriceView;

        if (oldPriceRowView != null)
            oldPriceRowView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyItemAction(6);
                }
            });

        final View newPriceRowView = newPriceView;

        if (newPriceRowView != null)
            newPriceRowView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyItemAction(7);
                }
            });

        final View priceRowView = priceRow;

        if (priceRowView != null)
            priceRowView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyItemAction(2);
                }
            });

        final View addressRowView = addressRow;

        if (addressRowView != null)
            addressRowView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyItemAction(3);
                }
            });

        final View shippingRowView = shippingRow;

        if (shippingRowView != null)
            shippingRowView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyItemAction(4);
                }
            });

        final View extraRowView = extraRow;

        if (extraRowView != null)
            extraRowView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyItemAction(5);
                }
            });

        if (btnClickView != null)
            btnClickView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyItemAction(1);
                }
            });

    }

    @Override
    public final <T extends View> T findView(int i) {

        // Looks up by id within this view and its children and returns null when the id is absent,
        // which the null checks above rely on.
        return this.findViewById(i);

    }

}
