/*
 * Passes onCreate, onStart and onDestroy straight to CaptureScreen with no added work; onStart and
 * onDestroy are final, so subclasses cannot override them.
 */
package me.melnedor.base.ui.screens.qr;

import android.os.Bundle;

import unnamed.CaptureScreen;

public class QrCaptureFragment extends CaptureScreen
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onStart()
    {
        super.onStart();
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
    }
}
