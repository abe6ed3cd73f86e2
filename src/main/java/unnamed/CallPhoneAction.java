/*
 * Places a phone call to the stored number when used as a permission prompt's callback; the cancel
 * callback does nothing.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

public final class CallPhoneAction implements PermissionPrompt.ActionCallback {
    public final String phoneNumber;
    public final Activity activity;

    public CallPhoneAction(Activity activity, String number) {
        this.phoneNumber = number;
        this.activity = activity;
    }

    @Override
    public final void dial() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // Surrounding spaces are trimmed before the tel: prefix is added, so " 12345 " becomes
        // tel:12345.
        intent.setData(Uri.parse("tel:" + phoneNumber.trim()));
        // ACTION_CALL needs CALL_PHONE at runtime; without that grant the intent is quietly not
        // started instead of raising a SecurityException.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            activity.startActivity(intent);
        }
    }

@Override
    public final void onCancelled() {}
}
