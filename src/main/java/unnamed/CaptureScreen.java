/*
 * Holds the saved state from onCreate until a layout is set. It then builds a CaptureManager on
 * the scanner view and starts a single decode. Lifecycle calls, state saving and permission
 * results are all forwarded to that manager, so a subclass must set its layout in onCreate, before
 * onResume uses it.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import me.melnedor.base.R;

/**
 * The base of the QR capture screens: once a layout with the scanner view is set, the scanner reads one code from the
 * camera and the screen returns its text to the caller, as the scan intent asks.
 */
public class CaptureScreen extends Activity {
    private CaptureManager capture;
    private Bundle savedState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for CaptureManager, which is made later, in onContentChanged.
        savedState = savedInstanceState;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Runs after every setContentView. The layout must contain zxing_barcode_scanner, and each
        // call makes a new manager.
        DecoratedBarcodeView scanner = findViewById(R.id.zxing_barcode_scanner);
        capture = new CaptureManager(this, scanner);
        capture.initializeFromIntent(getIntent(), savedState);
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // capture is still null if no layout has been set by now, so every forwarding method
        // depends on that earlier setContentView.
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
