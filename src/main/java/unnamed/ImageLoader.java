/*
 * Loads web images into ImageViews on a small shared thread pool and posts each result back to its
 * view. Each view is tagged with the url it last asked for, so a late answer for an older url is
 * dropped. It also tints image views from colour resources.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.melnedor.base.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Shows images from the web in image views, and tints them with the app's colours. */
public final class ImageLoader {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * At most two downloads run at once, and further loads wait in the pool's queue.
     */
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);

    private ImageLoader() {
    }

    /**
     * Shows the placeholder, then the image at the url once it has arrived, unless the view was given another url
     * meanwhile. An image that cannot be had leaves the placeholder.
     */
    public static void load(ImageView view, String url, Drawable placeholder) {
        // Tagged before anything else, so a later call for the same view replaces the url that
        // this load compares against.
        view.setTag(R.id.image_loader_url, url);
        view.setImageDrawable(placeholder);
        // A null url keeps the placeholder and starts no download.
        if (url == null) {
            return;
        }
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    // A body that does not decode gives a null bitmap, which keeps the
                    // placeholder.
                    bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                }
            } catch (IOException | IllegalArgumentException e) {
                // A network failure or a malformed url ends the task and keeps the placeholder.
                return;
            }
            Bitmap image = bitmap;
            // Views may only change on the main thread, so the result is posted to the view.
            view.post(() -> {
                // E.g. load(v, "a") then load(v, "b") before "a" arrives: the tag reads "b", so
                // the image of "a" is not shown.
                if (image != null && url.equals(view.getTag(R.id.image_loader_url))) {
                    view.setImageBitmap(image);
                }
            });
        });
    }

    /** Tints the view's image with the colour resource. */
    public static void applyTint(int colorRes, ImageView view) {
        // colorRes is resolved to a colour first, so it must be a resource id.
        view.setColorFilter(ContextCompat.getColor(view.getContext(), colorRes));
    }
}
