package unnamed;

import androidx.fragment.app.FragmentManager;

/** Stands in for PickImage's PickImageDialog under the profile form's name: the same dialog as CameraPermissionDialog. */
public class ImagePickerDialog extends CameraPermissionDialog {
    public void show(FragmentManager manager) {
        showDialog(manager);
    }
}
