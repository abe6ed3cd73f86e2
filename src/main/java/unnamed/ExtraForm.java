/*
 * A callback that receives a form attribute's address from the core. It opens the address as an
 * in-app web page titled with the attribute's name, or shows a general error when the address is
 * null.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.melnedor.base.R;

/** Opens a form attribute's form, once the core has its address: in the in-app web view, under the attribute's name. */
public final class ExtraForm implements Function1<String, Unit> {
    public final FragmentActivity activity;
    public final ExtraAttribute attribute;

    public ExtraForm(FragmentActivity activity, ExtraAttribute attribute) {
        this.activity = activity;
        this.attribute = attribute;
    }

    /** The form's address; null when it could not be had. */
    @Override
    public Unit invoke(String url) {
        // A null address shows the general error and opens nothing.
        if (url == null) {
            DialogManager.showMessageFromResources(activity, R.string.error_title, R.string.error_general);
        } else {
            // The address passes through unchanged, and the other arguments are the same for every
            // form.
            Navigator.openWebPage(activity, url, null, attribute.name, "", false, false);
        }
        return Unit.INSTANCE;
    }
}
