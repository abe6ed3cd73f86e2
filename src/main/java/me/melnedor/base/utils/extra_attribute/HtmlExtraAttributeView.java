package me.melnedor.base.utils.extra_attribute;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;

import me.melnedor.base.utils.HtmlTextView;

import unnamed.AppFonts;

/**
 * Displays an HTML extra attribute.
 * The contents are presented by using a view with two subviews that hold the attribute
 * name and its value (that could be potentially HTML encoded).
 */
@SuppressLint("ViewConstructor")
public class HtmlExtraAttributeView extends ExtraAttributeView {
    /**
     * Creates a new instance of this view.
     * @param context current application context.
     * @param attribute a non-null extra attribute.
     */
    public HtmlExtraAttributeView(Context context, @NonNull ExtraAttribute attribute) {
        super(context, attribute);

        // The layout is attached to this view, so the two lookups below must match ids inside that
        // layout.
        @SuppressLint("InflateParams") View view = inflate(getContext(),
                2131492957, this);
        TextView titleView = view.findViewById(2131296657);
        HtmlTextView valueView = view.findViewById(2131296658);
        titleView.setTypeface(AppFonts.normal);
        valueView.setTypeface(AppFonts.normal);
        titleView.setText(attribute.name);
        // The value goes through HtmlTextView rather than plain setText, so HTML markup in the
        // attribute value can be rendered instead of shown literally.
        valueView.setHtmlFromString(attribute.value, false);
    }
}
