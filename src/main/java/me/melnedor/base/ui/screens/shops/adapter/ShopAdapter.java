/*
 * Binds a ShopItem into an expandable shop card: name, image, two price badges, a details row with
 * optional price, address, extra and shipping cells, and a grid of categories inside a collapsible
 * panel. Each cell is shown or hidden from the item's data. The owning row's weightSum is set by
 * how many cells are visible, so the weight total tracks the visible cells. ShopAdapter_ fills the
 * view fields after inflation, and each bind rebuilds the category adapter and collapses the
 * panel.
 */
package me.melnedor.base.ui.screens.shops.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;

import io.nlopez.smartadapters.views.BindableLinearLayout;

import me.melnedor.base.R;
import me.melnedor.base.ui.commonviews.adapter.CategoryView_;

import net.cachapa.expandablelayout.ExpandableLayout;

import unnamed.AdapterBuilder;
import unnamed.AppFonts;
import unnamed.CategoryAdapter;
import unnamed.CategoryItem;
import unnamed.ExpandableContract;
import unnamed.ExpansionListener;
import unnamed.ImageLoader;
import unnamed.ItemTypeRegistry;
import unnamed.ShopItem;
import unnamed.ShopViewContract;
import unnamed.SpanSizeProvider;

public class ShopAdapter extends BindableLinearLayout<ShopItem> implements ShopViewContract, ExpandableContract {

    // region Variables
    public TextView nameView;

    public TextView addressView;

    public TextView oldPriceView;

    public TextView newPriceView;

    public TextView linkView;

    public TextView infoView;

    public TextView labelView;

    public TextView extraDetailView;

    public LinearLayout badgesRow;

    public LinearLayout detailsRow;

    public LinearLayout priceRow;

    public LinearLayout addressRow;

    public LinearLayout shippingRow;

    public LinearLayout extraRow;

    public ImageView iconView;

    public TextView titleView;

    public ExpandableLayout expandablePanel;

    public RecyclerView categoriesList;

    /**
     * Replaced with a new instance on every bind and handed to the category adapter builder.
     */
    public ItemTypeRegistry itemTypeRegistry;

    // Adapters to a RecyclerView
    public CategoryAdapter categoryAdapter;
    // endregion

    // region Constructors
    public ShopAdapter(Context context) {
        super(context);
    }

    public ShopAdapter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopAdapter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    // endregion

    // region Override

    @Override
    public int getLayoutId() {
        // Returns 0, because ShopAdapter_ inflates the layout itself in onFinishInflate.
        return 0;
    }

    @Override
    public int getOrientation() {
        // 1 is the value of LinearLayout.VERTICAL.
        return 1;
    }


    @Override
    public final void bind(ShopItem shopItem) {

        nameView.setTypeface(AppFonts.titleTypeface);

        addressView.setTypeface(AppFonts.defaultTypeface);

        oldPriceView.setTypeface(AppFonts.defaultTypeface);
        newPriceView.setTypeface(AppFonts.defaultTypeface);

        linkView.setTypeface(AppFonts.defaultTypeface);

        infoView.setTypeface(AppFonts.defaultTypeface);
        labelView.setTypeface(AppFonts.defaultTypeface);
        extraDetailView.setTypeface(AppFonts.defaultTypeface);

        ImageLoader.load(iconView, shopItem.imageUrl, null);
        nameView.setText(shopItem.name);
        addressView.setVisibility(View.GONE);

        oldPriceView.setText(shopItem.oldPrice);
        // OR-ing the flag keeps any existing paint flags, and repeating it on a later bind changes
        // nothing.
        oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        oldPriceView.setVisibility(View.VISIBLE);

        newPriceView.setText(shopItem.newPrice);
        newPriceView.setPaintFlags(newPriceView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        newPriceView.setVisibility(View.VISIBLE);

        // Reads back the texts just set, so the empty checks see this item's prices. If both are
        // empty the row is hidden. If one is empty that badge is hidden and weightSum becomes 2.
        // If both are present it becomes 4; for example, old "10" and new "8" show two badges over
        // a total of 4.
        if (oldPriceView.getText().length() == 0 && newPriceView.getText().length() == 0) {

            badgesRow.setVisibility(View.GONE);

        } else {

            badgesRow.setVisibility(View.VISIBLE);

            if (oldPriceView.getText().length() == 0) {

                oldPriceView.setVisibility(View.GONE);
                badgesRow.setWeightSum(2);

            } else if (newPriceView.getText().length() == 0) {

                newPriceView.setVisibility(View.GONE);
                badgesRow.setWeightSum(2);

            } else {

                badgesRow.setWeightSum(4);

            }

        }

        // A price of exactly 0 counts as no price. This step sets the details weightSum from
        // scratch to 0 or 2, and the address, extra and shipping steps below each add 2 for a
        // visible cell. For example, price 5, an address, no extra and shipping shown give 2 + 2 +
        // 0 + 2 = 6.
        boolean priceEmpty = shopItem.price == 0;
        if (priceEmpty) {

            priceRow.setVisibility(View.GONE);
            detailsRow.setWeightSum(0);

        } else {

            priceRow.setVisibility(View.VISIBLE);
            detailsRow.setWeightSum(2);

        }

        boolean addressEmpty = shopItem.address == null || shopItem.address.length() == 0;
        if (addressEmpty) {

            addressRow.setVisibility(View.GONE);
            detailsRow.setWeightSum(detailsRow.getWeightSum());

        } else {

            addressRow.setVisibility(View.VISIBLE);
            detailsRow.setWeightSum(detailsRow.getWeightSum() + 2);

        }

        boolean extraEmpty = shopItem.extra == null || shopItem.extra.length() == 0;
        if (extraEmpty) {

            extraRow.setVisibility(View.GONE);
            detailsRow.setWeightSum(detailsRow.getWeightSum());

        } else {

            extraRow.setVisibility(View.VISIBLE);
            detailsRow.setWeightSum(detailsRow.getWeightSum() + 2);

        }

        // Shipping shows only when the shipping_enabled resource is true and shipping_hidden is
        // false; both are read from resources, not from the item.
        boolean shippingHidden = !getResources().getBoolean(R.bool.shipping_enabled);
        if (shippingHidden) {

            shippingRow.setVisibility(View.GONE);
            detailsRow.setWeightSum(detailsRow.getWeightSum());

        } else if (getResources().getBoolean(R.bool.shipping_hidden)) {

            shippingRow.setVisibility(View.GONE);
            detailsRow.setWeightSum(detailsRow.getWeightSum());

        } else {

            shippingRow.setVisibility(View.VISIBLE);
            detailsRow.setWeightSum(detailsRow.getWeightSum() + 2);

        }

        // Must come after the shipping step, because it reads shippingRow's visibility rather than
        // the resource flags.
        final boolean emptyRow = priceEmpty && addressEmpty && extraEmpty && shippingRow.getVisibility() == View.GONE;
        if (emptyRow) {

            detailsRow.setVisibility(View.GONE);

        } else {

            detailsRow.setVisibility(View.VISIBLE);

        }

        // addressView was hidden earlier in bind and is shown only if an ADDRESS attribute is
        // found; when there are several, the last one's value is kept.
        if (shopItem.extraAttributes != null && !shopItem.extraAttributes.isEmpty()) {

            for (final ExtraAttribute model : shopItem.extraAttributes) {

                switch (model.type) {
                    case ADDRESS:
                        addressView.setVisibility(View.VISIBLE);
                        addressView.setText(model.value);
                        break;
                    default:
                        break;
                }

            }

        }

        itemTypeRegistry = new ItemTypeRegistry();

        AdapterBuilder adapterBuilder = new AdapterBuilder(shopItem.categories);
        adapterBuilder.map(CategoryItem.class, CategoryView_.class);
        adapterBuilder.registry = itemTypeRegistry;
        adapterBuilder.viewBuilder = null;
        categoryAdapter = adapterBuilder.build();

        // Two columns; SpanSizeProvider, built from this item, supplies each position's span.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new SpanSizeProvider(shopItem));

        categoriesList.setLayoutManager(manager);
        categoriesList.setHasFixedSize(true);
        categoriesList.setAdapter(categoryAdapter);

        // Collapses without animation so that a rebound card always starts closed, then attaches a
        // listener built with this view.
        expandablePanel.setExpanded(false, false);

        expandablePanel.setOnExpansionUpdateListener(new ExpansionListener(this));

    }

    // endregion
}
