package me.melnedor.base.utils.extra_attribute;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;

import unnamed.AppFonts;

/**
 * Displays a link extra attribute.
 * The contents are presented by using a view with two subviews that hold the attribute
 * name and a button that opens the link or the form.
 */
@SuppressLint("ViewConstructor")
public class UrlExtraAttributeView extends ButtonExtraAttributeView {
    /**
     * Creates a new instance of this view.
     * @param context current application context.
     * @param attribute a non-null instance of an extra attribute descriptor
     *                  that specifies the link to display.
     */
    public UrlExtraAttributeView(Context context, @NonNull ExtraAttribute attribute,
                                 final FragmentActivity activity, final CoreWrapper wrapper) {
        super(context, attribute);

        // Only the title text is set; the button keeps whatever text the inflated layout gives it,
        // unlike the address view, which sets it.
        titleView.setText(attribute.name);
        // As in the address view, the underline is combined with the title's paint flags rather
        // than the button's.
        actionView.setPaintFlags(titleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        titleView.setTypeface(AppFonts.normal);
        actionView.setTypeface(AppFonts.normal);

        // The activity and wrapper are kept only by the listener, which decides at click time
        // whether to open a form or a web page.
        actionView.setOnClickListener(new UrlClickListener(attribute, wrapper, activity));
    }
}
