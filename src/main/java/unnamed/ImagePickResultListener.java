/*
 * Handles the result of the image picker for the profile form. On success the bitmap is encoded as
 * PNG and uploaded through the fragment's core wrapper; the returned URL is then stored on the
 * fragment's user and shown as its avatar. A picker error and an upload failure both end in the
 * same general error dialog on the fragment's host activity.
 */
package unnamed;

import android.graphics.Bitmap;

import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.ByteArrayOutputStream;

import kotlin.Unit;
import me.melnedor.base.R;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterFragment;

/** The photo picked for the profile: it is uploaded, shown, and becomes the user's avatar at the next save. */
public final class ImagePickResultListener implements IPickResult {
    public final ProfileRegisterFragment fragment;

    public ImagePickResultListener(ProfileRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPickResult(PickResult result) {
        if (result.getError() != null) {
            DialogManager.showMessageFromResources(fragment.hostActivity, R.string.error_title, R.string.error_general);
            return;
        }
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // PNG is lossless, so the encoder ignores the quality of 100, and the whole image is
        // gathered in memory before the upload.
        result.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, image);
        fragment.coreWrapper.uploadImage(image.toByteArray(), url -> {
            fragment.user.imageUrl = url;
            fragment.loadAvatar(url, true);
            return Unit.INSTANCE;
        }, error -> {
            DialogManager.showMessageFromResources(fragment.hostActivity, R.string.error_title, R.string.error_general);
            return Unit.INSTANCE;
        });
    }
}
