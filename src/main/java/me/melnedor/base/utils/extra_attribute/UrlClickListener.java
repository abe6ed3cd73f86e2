/*
 * Click handler for a link or form extra attribute. A FORM attribute sends its value to the
 * wrapper's loadForm together with a new ExtraForm for the activity and attribute. Any other type
 * opens its value with Navigator.openWebPage, passing the attribute name.
 */
package me.melnedor.base.utils.extra_attribute;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;

import unnamed.ExtraForm;
import unnamed.Navigator;

public final class UrlClickListener implements View.OnClickListener {
    public final ExtraAttribute attribute;
    public final CoreWrapper wrapper;
    public final FragmentActivity activity;

    @Override
    public final void onClick(View v) {
        // Every type except FORM falls through to the web page branch.
        if (attribute.type == ExtraAttribute.ExtraAttributeType.FORM) {
            ExtraForm extraForm = new ExtraForm(activity, attribute);
            wrapper.loadForm(attribute.value, extraForm);
        } else {
            Navigator.openWebPage(activity, attribute.value,
                    null, attribute.name, "", false, false);
        }
    }

    public UrlClickListener(ExtraAttribute attribute, CoreWrapper wrapper, FragmentActivity activity) {
        this.attribute = attribute;
        this. wrapper = wrapper;
        this.activity = activity;
    }
}
