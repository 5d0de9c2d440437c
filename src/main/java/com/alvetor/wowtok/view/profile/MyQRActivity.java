package com.alvetor.wowtok.view.profile;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.user.User;
import com.alvetor.wowtok.view.base.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.databinding2.UserProfileBindingBase;
import app.main.StoragePaths;

/**
 * My QR code (activity_my_q_r, UserProfileBindingImpl): the stored user and a QR code of the user
 * id (what QRScanActivity reads back as a user id). Save writes the code as a PNG into the app's
 * images folder (StoragePaths.imagesDir); share hands the PNG to the system (ACTION_SEND).
 */
public class MyQRActivity extends BaseActivity {

    public static final int QR_SIZE = 512;
    public static final int SAVE_PERMISSION_REQUEST = 101;

    public UserProfileBindingBase binding;
    public String userId = "";
    public Bitmap qrBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_q_r);

        User.Data user = preferences.getUser().getData();
        binding.setUser(user);
        userId = user.getUserId();
        qrBitmap = encode(userId);
        binding.mQrImage.setImageBitmap(qrBitmap);

        binding.mback.setOnClickListener(v -> onBackPressed());
        binding.mSaveCodeLayout.setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                saveCode();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SAVE_PERMISSION_REQUEST);
            }
        });
        binding.mShareCodeLayout.setOnClickListener(v -> shareCode());
    }

    /** QR code of the text as a black-on-white bitmap. */
    public static Bitmap encode(String text) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == SAVE_PERMISSION_REQUEST && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveCode();
        }
    }

    public void saveCode() {
        File file = writePng(new File(StoragePaths.imagesDir));
        if (file != null) {
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
            Toast.makeText(this, getString(R.string.qr_saved), Toast.LENGTH_SHORT).show();
        }
    }

    public void shareCode() {
        File file = writePng(new File(getCacheDir(), "qr"));
        if (file != null) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/png");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, getString(R.string.share_to)));
        }
    }

    /** Writes the code as qr_<user id>.png into the folder; null (and a toast) on failure. */
    public File writePng(File dir) {
        File file = new File(dir, "qr_" + userId + ".png");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            return null;
        }
    }
}
