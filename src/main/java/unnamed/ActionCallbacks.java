/*
 * Sends one runtime permission request at a time through ActivityCompat and keeps its callback in
 * pending. When the activity passes the results on, a matching request code takes the callback and
 * clears it. It then reports either a denial or the first permission together with whether all
 * permissions were granted.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

/**
 * Asks for runtime permissions and hands the outcome to a callback. The activity passes its permission results to
 * {@link #onRequestPermissionsResult}.
 */
public final class ActionCallbacks {
    public static final int REQUEST_CODE = 0x5045;

    /**
     * A second request before the first is answered replaces this, so the first callback is never
     * called.
     */
    public PermissionCallback pending;

    public interface PermissionCallback {
        /** The first permission was granted; handled tells whether all the others were granted too. */
        void onPermissionResult(String permission, boolean handled);

        void onPermissionDenied();
    }

    public interface ActionCallback {
        void onGranted();

        void onDenied();
    }

    public void requestPermissions(Activity activity, PermissionCallback callback, String[] permissions) {
        pending = callback;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pending;
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        // Cleared before reporting, so a repeated delivery of the same result finds nothing to
        // call.
        pending = null;
        // An empty result means the request was interrupted. Example: [GRANTED, DENIED] reports
        // the first permission with false, while [DENIED, GRANTED] reports a denial.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionDenied();
            return;
        }
        boolean all = true;
        for (int result : grantResults) {
            all &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.onPermissionResult(permissions[0], all);
    }
}
