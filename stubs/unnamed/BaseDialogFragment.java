package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.listeners.IPickClick;
import com.vansuita.pickimage.listeners.IPickResult;

import me.melnedor.base.R;

/**
 * Stands in for PickImage's base dialog (not served here): a card offering the camera and the gallery, the progress
 * and error layers shown while the answer is read, and the launch of either. Its answers come back to the subclass
 * under request code 99.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public View contentView;
    public View progressView;
    public View errorView;
    public Context processorContext;
    public PickSetup processorConfig;
    public IPickClick pickClickListener;
    public IPickResult pickResultListener;

    /** The camera was chosen. */
    public abstract void onPermissionGranted();

    /** The gallery was chosen. */
    public abstract void onPermissionDenied();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        processorContext = context;
        processorConfig = (PickSetup) requireArguments().getSerializable("SETUP_TAG");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout choices = new LinearLayout(context);
        Button camera = new Button(context);
        camera.setText(R.string.pick_camera);
        camera.setOnClickListener(view -> {
            if (pickClickListener != null) pickClickListener.onCameraClick(); else onPermissionGranted();
        });
        Button gallery = new Button(context);
        gallery.setText(R.string.pick_gallery);
        gallery.setOnClickListener(view -> {
            if (pickClickListener != null) pickClickListener.onGalleryClick(); else onPermissionDenied();
        });
        choices.addView(camera);
        choices.addView(gallery);
        TextView error = new TextView(context);
        error.setText(R.string.error_general);
        contentView = choices;
        progressView = new ProgressBar(context);
        errorView = error;
        root.addView(contentView);
        root.addView(progressView);
        root.addView(errorView);
        ViewUtils.setVisible(progressView, false);
        ViewUtils.setVisible(errorView, false);
        return root;
    }

    /** Takes a picture, once the camera may be used. */
    public void openCamera() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] {Manifest.permission.CAMERA}, 99);
            return;
        }
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 99);
    }

    public void openGallery() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 99);
    }

    /** Whether the dialog is on its way out, when nothing more is launched. */
    public boolean isClosing() {
        return isRemoving();
    }
}
