/*
 * Follows up a location permission result; when the first request was not fully handled, it offers
 * a second request that adds background access. Results go to an optional listener, and every path
 * checks it for null before calling it. The choice dialog is shown and dismissed through static
 * DialogManager calls, while the second request goes through the injected ActionCallbacks manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class LocationPermissionHandler implements ActionCallbacks.PermissionCallback {
   public final ActionCallbacks manager;
   public final ActionCallbacks.ActionCallback listener;
   public final Context context;
   public final int messageResId;
   public final Activity activity;

   public LocationPermissionHandler(ActionCallbacks manager, ActionCallbacks.ActionCallback listener, Context context, FragmentActivity activity) {
      this.manager = manager;
      this.listener = listener;
      this.context = context;
      // Fixed message for the choice dialog. It is not taken from the constructor.
      this.messageResId = R.string.permission_background_location_message;
      this.activity = activity;
   }

   @Override
   public final void onPermissionResult(String permission, boolean handled) {
      // A handled result goes straight to onGranted; an unhandled one asks the user through a
      // choice dialog first.
      if(!handled) {
         DialogManager.DialogClickListener confirmListener = new DialogManager.DialogClickListener() {
            @Override
            public final void onClick() {
               ActionCallbacks.PermissionCallback callback = new ActionCallbacks.PermissionCallback() {
                  @Override
                  public final void onPermissionResult(String requestedPermission, boolean requestHandled) {
                     ActionCallbacks.ActionCallback resultListener = LocationPermissionHandler.this.listener;
                     if(resultListener != null) {
                        resultListener.onGranted();
                     }
                  }

                  @Override
                  public final void onPermissionDenied() {
                     ActionCallbacks.ActionCallback resultListener = LocationPermissionHandler.this.listener;
                     if(resultListener != null) {
                        resultListener.onDenied();
                     }
                  }
               };
               // Ask again, this time including background location access.
               LocationPermissionHandler.this.manager.requestPermissions(LocationPermissionHandler.this.activity, callback, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"});
               // The dialog closes only after the second request has been started.
               DialogManager.dismissChoiceDialog();
            }
         };
         DialogManager.DialogClickListener cancelListener = new DialogManager.DialogClickListener() {
            @Override
            public final void onClick() {
               // Declining still reports onGranted, not onDenied; only an outright denial reaches
               // onDenied.
               DialogManager.dismissChoiceDialog();
               ActionCallbacks.ActionCallback resultListener = LocationPermissionHandler.this.listener;
               if(resultListener != null) {
                  resultListener.onGranted();
               }
            }
         };
         DialogManager.showChoiceDialog(this.context, this.messageResId, confirmListener, cancelListener);
      } else {
         ActionCallbacks.ActionCallback resultListener = this.listener;
         if(resultListener != null) {
            resultListener.onGranted();
         }
      }
   }

   /**
    * A denial at the first stage skips the dialog and reports onDenied.
    */
   @Override
   public final void onPermissionDenied() {
      ActionCallbacks.ActionCallback resultListener = this.listener;
      if(resultListener != null) {
         resultListener.onDenied();
      }

   }
}
