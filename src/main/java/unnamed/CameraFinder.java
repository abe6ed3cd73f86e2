/*
 * Chooses a camera id. A non-negative request is returned when it is in range and gives -1
 * otherwise; a negative request picks the first back-facing camera. With no cameras at all it
 * returns -1.
 */
package unnamed;

import android.hardware.Camera;
import android.util.Log;

public final class CameraFinder {
    public static int findCameraId(int requestedId) {
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            Log.w("ut1", "No cameras!");
            return -1;
        }
        boolean explicitCamera = requestedId >= 0;
        if (!explicitCamera) {
            int index = 0;
            while (index < numberOfCameras) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(index, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    break;
                }
                index++;
            }
            // If no camera faces back, index ends equal to the count, so the range check below
            // returns 0.
            requestedId = index;
        }
        if (requestedId < numberOfCameras) {
            return requestedId;
        } else if (explicitCamera) {
            return -1;
        } else {
            return 0;
        }
    }
}
