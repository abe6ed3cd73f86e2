package me.melnedor.base.utils.extra_attribute;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;

import unnamed.MapLauncher;

/**
 * Displays an address extra attribute.
 * The contents are presented by using a view with two subviews that hold the attribute
 * name and a button that opens a map with the address.
 */
@SuppressLint("ViewConstructor")
public class AddressExtraAttributeView extends ButtonExtraAttributeView {
    /**
     * Creates a new instance of this view.
     * @param context current application context.
     * @param attribute a non-null instance of an extra attribute descriptor
     *                  that specifies the address to display.
     */
    public AddressExtraAttributeView(Context context, @NonNull ExtraAttribute attribute) {
        super(context, attribute);

        titleView.setText(attribute.name);
        actionView.setText(context.getResources().getString(2131820742));
        // The underline is added to the title's paint flags, not the button's own, so any flags
        // set on the title carry over to the button as well.
        actionView.setPaintFlags(titleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The listener uses the view's own context and reads attribute.value only when the button
        // is clicked.
        actionView.setOnClickListener(v -> MapLauncher.openMap(getContext(),
                attribute.value));
    }
}
