package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stands in for PickImage's processing of the camera's or gallery's answer (not served here): off the main thread,
 * reads the image, the camera's picture in the extras or the gallery's from its address, and hands it to the callback.
 */
public final class IntentProcessor {
    public final Context context;
    public final PickSetup setup;
    public CartHandler callback;

    public IntentProcessor(Context context, PickSetup setup) {
        this.context = context;
        this.setup = setup;
    }

    public void execute(Intent[] intents) {
        Intent data = intents[0];
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            PickResult result;
            try {
                result = new PickResult(read(data), null);
            } catch (IOException | RuntimeException e) {
                result = new PickResult(null, e);
            }
            PickResult done = result;
            main.post(() -> callback.onFinish(done));
        }).start();
    }

    private Bitmap read(Intent data) throws IOException {
        if (data.getData() == null) {
            return (Bitmap) data.getExtras().get("data");
        }
        try (InputStream input = context.getContentResolver().openInputStream(data.getData())) {
            return BitmapFactory.decodeStream(input);
        }
    }
}
