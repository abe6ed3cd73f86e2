/*
 * Builds one view per extra attribute of a proposal and appends it, picking the view class from
 * the attribute's type. Callers add attributes one by one, so the order of the rows is the order
 * of the calls. The listener gives the core and the shop name only to the view types that take
 * them. A view that has a button gets its action text coloured with the tint.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;

import me.melnedor.base.utils.extra_attribute.AddressExtraAttributeView;
import me.melnedor.base.utils.extra_attribute.ButtonExtraAttributeView;
import me.melnedor.base.utils.extra_attribute.HtmlExtraAttributeView;
import me.melnedor.base.utils.extra_attribute.ImageExtraAttributeView;
import me.melnedor.base.utils.extra_attribute.StringExtraAttributeView;
import me.melnedor.base.utils.extra_attribute.UrlExtraAttributeView;

/** The extra attributes of a proposal, one view each, the view of its type. */
public class ExtraAttributesLayout extends LinearLayout {

    /** What the attribute views need beyond the activity: the core for forms, the shop's name for images. */
    public interface Listener {
        /**
         * Handed to the views of URL and FORM attributes.
         */
        CoreWrapper core();

        /**
         * Handed to the views of IMAGE attributes.
         */
        String shopName();
    }

    public ExtraAttributesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the view of the attribute; its button, if it has one, takes the tint (a colour resource). */
    public void addAttribute(ExtraAttribute attribute, FragmentActivity host, int tint, Listener listener) {
        Context context = getContext();
        LinearLayout view;
        // URL and FORM share one view class, which gets the host and the core. IMAGE gets the host
        // and the shop name, and ADDRESS and HTML get their own views. Every other type falls back
        // to the plain string view.
        switch (attribute.type) {
            case ADDRESS:
                view = new AddressExtraAttributeView(context, attribute);
                break;
            case URL:
            case FORM:
                view = new UrlExtraAttributeView(context, attribute, host, listener.core());
                break;
            case HTML:
                view = new HtmlExtraAttributeView(context, attribute);
                break;
            case IMAGE:
                view = new ImageExtraAttributeView(context, attribute, host, listener.shopName());
                break;
            default:
                view = new StringExtraAttributeView(context, attribute);
                break;
        }
        // Only views that extend ButtonExtraAttributeView have an action view to colour; the tint
        // goes through ContextCompat.getColor, so it must be a colour resource id, not a colour
        // value.
        if (view instanceof ButtonExtraAttributeView) {
            ((ButtonExtraAttributeView) view).actionView.setTextColor(ContextCompat.getColor(context, tint));
        }
        // Appended after any views added before.
        addView(view);
    }
}
