/*
 * Row view for one category built wholly in code: the constructor adds a padded text view, and
 * bind sets its text and optional colours each time the row is reused.
 */
package me.melnedor.base.ui.commonviews.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import io.nlopez.smartadapters.views.BindableLinearLayout;

import unnamed.CategoryItem;

/** A category of a shop row's grid: its name, in its colours. */
public final class CategoryView_ extends BindableLinearLayout<CategoryItem> {
    public final TextView nameView;

    public CategoryView_(Context context) {
        super(context);
        nameView = new TextView(context);
        // setPadding takes pixels, so this is 8 px on each side, not scaled for screen density.
        nameView.setPadding(8, 8, 8, 8);
        addView(nameView);
    }

    public static CategoryView_ build(Context context) {
        return new CategoryView_(context);
    }

    @Override
    public int getOrientation() {
        return HORIZONTAL;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void bind(CategoryItem category) {
        nameView.setText(category.name);
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on others; a null colour leaves the current one in place.
        if (category.fontColor != null) {
            nameView.setTextColor(Color.parseColor(category.fontColor));
        }
        if (category.backgroundColor != null) {
            setBackgroundColor(Color.parseColor(category.backgroundColor));
        }
    }
}
