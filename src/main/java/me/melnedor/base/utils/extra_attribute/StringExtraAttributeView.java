package me.melnedor.base.utils.extra_attribute;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;

import unnamed.AppFonts;

/**
 * Displays a plain text extra attribute.
 * The contents are presented by using a view with two subviews that hold the attribute
 * name and its value.
 */
@SuppressLint("ViewConstructor")
public class StringExtraAttributeView extends ExtraAttributeView {
    /**
     * Creates a new instance of this view.
     * @param context current application context.
     * @param attribute a non-null extra attribute.
     */
    public StringExtraAttributeView(Context context, @NonNull ExtraAttribute attribute) {
        super(context, attribute);

        // The layout is attached to this view; the title id is shared with the HTML and image
        // layouts, while the value id is used only here.
        @SuppressLint("InflateParams") View view = inflate(getContext(),
                2131492959, this);
        TextView titleView = view.findViewById(2131296657);
        TextView valueView = view.findViewById(2131296656);
        titleView.setTypeface(AppFonts.normal);
        valueView.setTypeface(AppFonts.normal);
        titleView.setText(attribute.name);
        // The value is shown as plain text with no HTML handling, unlike HtmlExtraAttributeView.
        valueView.setText(attribute.value);
    }
}
