/*
 * Base for views that each show one extra attribute, stacking their children vertically. They are
 * built in code only, since there is no constructor that takes an AttributeSet.
 */
package me.melnedor.base.utils.extra_attribute;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;

/** The base of the views of extra attributes: a vertical container of the attribute's views. */
public abstract class ExtraAttributeView extends LinearLayout {
    public final ExtraAttribute attribute;

    public ExtraAttributeView(Context context, ExtraAttribute attribute) {
        super(context);
        this.attribute = attribute;
        setOrientation(VERTICAL);
    }
}
