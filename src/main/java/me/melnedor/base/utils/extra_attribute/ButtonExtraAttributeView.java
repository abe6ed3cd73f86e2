package me.melnedor.base.utils.extra_attribute;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;

/**
 * Base class for the customized views of {@link ExtraAttribute}.
 * This is a container for two subviews: a header and a button that
 * triggers some custom action.
 */
public abstract class ButtonExtraAttributeView extends ExtraAttributeView {
    /** Text containing the identifier for the attribute. */
    public final TextView titleView;
    /** Button. */
    public final TextView actionView;

    /**
     * Creates a new instance of this view.
     * @param context current application context.
     * @param attribute a non-null extra attribute.
     */
    public ButtonExtraAttributeView(Context context, @NonNull ExtraAttribute attribute) {
        super(context, attribute);
        // The layout is attached to this view, and both fields are looked up in it; if either id
        // is missing, the field is null and subclasses fail when setting its text.
        @SuppressLint("InflateParams") View view = inflate(getContext(),
                2131492956, this);
        titleView = view.findViewById(2131296654);
        actionView = view.findViewById(2131296655);
    }
}
