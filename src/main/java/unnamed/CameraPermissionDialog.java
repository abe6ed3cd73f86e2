/*
 * Dialog fragment that opens the camera or the gallery depending on permission results, then
 * processes the intent that comes back. Request code 99 ties both the permission request and the
 * activity result to this dialog; with any other code only the superclass handles the call. A
 * successful activity result switches the view to its progress state and hands the intent to an
 * IntentProcessor whose callback wraps this dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class CameraPermissionDialog extends BaseDialogFragment {
   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if(requestCode == 99) {
         // Any non-OK result, such as a cancel, closes the dialog instead of processing.
         if(resultCode == Activity.RESULT_OK) {
            ViewUtils.setVisible(this.contentView, false);
            ViewUtils.setVisible(this.progressView, true);
            ViewUtils.setVisible(this.errorView, false);
            IntentProcessor processor = new IntentProcessor(this.processorContext, this.processorConfig);
            processor.callback = new CartHandler(this);
            processor.execute(new Intent[]{data});
            return;
         }

         this.dismissAllowingStateLoss();
      }

   }

   @Override
   public final void onPermissionDenied() {
      this.openGallery();
   }

   @Override
   public final void onPermissionGranted() {
      this.openCamera();
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      if(requestCode == 99) {
         boolean allGranted = true;

         // allGranted stays true only if every entry is granted, and an empty array leaves it
         // true; for {GRANTED, DENIED} it ends false.
         for(int grantResult : grantResults) {
            if(allGranted && grantResult == PackageManager.PERMISSION_GRANTED) {
               allGranted = true;
            } else {
               allGranted = false;
            }
         }

         if(allGranted) {
            // If the dialog is already closing, a full grant does nothing.
            if(!this.isClosing()) {
               int cameraIndex = 0;

               while(true) {
                  if(cameraIndex >= permissions.length) {
                     cameraIndex = -1;
                     break;
                  }

                  if(permissions[cameraIndex].equals("android.permission.CAMERA")) {
                     break;
                  }

                  ++cameraIndex;
               }

               // The camera opens only if CAMERA was among the requested permissions; otherwise
               // the gallery is used.
               if(cameraIndex == -1) {
                  this.openGallery();
                  return;
               }

               this.openCamera();
               return;
            }
         } else {
            this.dismissAllowingStateLoss();
            // The flag is written only when more than one result came back, and commit writes it
            // synchronously.
            if(grantResults.length > 1) {
               this.requireContext().getSharedPreferences("testing", Context.MODE_PRIVATE).edit().putBoolean("ASKED_FOR_PERMISSION", true).commit();
            }
         }
      }

   }

   public final void showDialog(androidx.fragment.app.FragmentManager manager) {
      super.show(manager, "ey1");
   }
}
