package me.melnedor.base.ui.screens.qr;

import unnamed.CaptureScreen;

/** The QR capture screen of a stay: it reads one code and returns its text to the caller. */
public class QrCaptureStayFragment extends CaptureScreen {
}
