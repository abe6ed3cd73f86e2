/*
 * An ImageView that remembers the last drawable id it was given and can switch to FIT_CENTER
 * scaling to show the whole image.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

/** The image of a zone on a page of the zone map, shown whole when zoomed out. */
public final class ZoneImageView extends ImageView {
    public int imageResource;

    public ZoneImageView(Context context) {
        super(context);
    }

    public void setImageResourceMap(int resId) {
        // ImageView offers no getter for the resource id, so the id is kept in imageResource.
        imageResource = resId;
        setImageResource(resId);
    }

    public void setZoomOut() {
        setScaleType(ScaleType.FIT_CENTER);
    }
}
