// Stand-in for budiyev code-scanner com.budiyev.android.codescanner.CodeScanner: a device stand-in with no camera. TEST HOOK: scan(String text) decodes that text as a QR code.
package com.budiyev.android.codescanner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

/**
 * No camera is opened. startPreview() makes the scanner ready; releaseResources() stops it.
 * Test hook: scan(text) - while the preview is active and a decode callback is set, the preview stops (single
 * scan mode, as after a real decode) and the callback gets new Result(text, null, null, BarcodeFormat.QR_CODE)
 * on the calling thread; it returns whether the text was delivered.
 */
public class CodeScanner {

    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(android.content.Context context, CodeScannerView scannerView) {
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    public void startPreview() {
        previewActive = true;
    }

    public void releaseResources() {
        previewActive = false;
    }

    /** Test hook: decodes the given text as if a QR code with it had been seen by the camera. */
    public boolean scan(String text) {
        DecodeCallback callback = decodeCallback;
        if (!previewActive || callback == null) {
            return false;
        }
        previewActive = false;
        callback.onDecoded(new Result(text, null, null, BarcodeFormat.QR_CODE));
        return true;
    }
}
