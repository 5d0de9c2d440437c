/*
 * Scans a QR code with the camera and treats its whole decoded text as a user id, opening
 * FetchUserActivity with it in the "userid" extra. The preview starts in onCreate and again in
 * onResume. onPause releases the scanner so the camera is freed while the screen is hidden.
 */
package com.alvetor.wowtok.view.search;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.DecodeCallback;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.base.BaseActivity;

import app.databinding2.ScannerBinding;

public class QRScanActivity extends BaseActivity {

    public ScannerBinding qrScanBinding;
    public CodeScanner qrCodeScanner;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qrScanBinding = DataBindingUtil.setContentView(this, R.layout.activity_q_r_scan);

        qrCodeScanner = new CodeScanner(this, qrScanBinding.codeScannerView);
        // The decode callback may run off the main thread, so starting the activity is posted to
        // the UI thread.
        DecodeCallback callback = result -> runOnUiThread(() -> {
            Intent intent = new Intent(this, FetchUserActivity.class);
            intent.putExtra("userid", result.getText());
            startActivity(intent);
        });
        qrCodeScanner.setDecodeCallback(callback);

        // Tapping the scanner view starts the preview again, and the thumbnail works as a back
        // button.
        qrScanBinding.codeScannerView.setOnClickListener(view -> qrCodeScanner.startPreview());
        qrScanBinding.thumbnail.setOnClickListener(view -> onBackPressed());
        qrCodeScanner.startPreview();
    }

    @Override
    public void onPause() {
        // Resources are released before super.onPause, and onResume must start the preview again.
        qrCodeScanner.releaseResources();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        qrCodeScanner.startPreview();
    }
}
