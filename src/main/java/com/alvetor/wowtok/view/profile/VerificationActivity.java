package com.alvetor.wowtok.view.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.base.BaseActivity;

import java.io.File;

import app.databinding2.BaseVerifyBinding;
import app.main.LangDialog;
import app.viewmodel.TextFormViewModel;

/**
 * Verification request (activity_verification, VerifyFormBinding): id number, name and address
 * (submit stays off until all three are filled) and two picked photos, a photo of the user with the
 * ID and a photo of the ID proof. The binding's submit button sends them (submitVerification).
 */
public class VerificationActivity extends BaseActivity {

    public static final int PICK_USER_PHOTO = 201;
    public static final int PICK_ID_PROOF = 202;

    public BaseVerifyBinding binding;
    public TextFormViewModel viewModel;
    public LangDialog loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verification);
        viewModel = ViewModelProviders.of(this).get(TextFormViewModel.class);
        loader = new LangDialog(this);

        binding.imageFirst.setOnClickListener(v -> onBackPressed());
        binding.setClickListener1(v -> pickPhoto(PICK_USER_PHOTO));
        binding.setClickListener2(v -> pickPhoto(PICK_ID_PROOF));
        binding.setViewModel(viewModel);

        // true while the request runs, false once it has ended: the request is then under review.
        viewModel.formValid.observe(this, running -> {
            if (running) {
                loader.showLoaderDialog();
            } else {
                loader.dismissSafely();
                SettingsActivity.verificationStatus = "2";
                Toast.makeText(this, getResources().getString(R.string.verification_status), Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    public void pickPhoto(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * A picked photo is copied into the cache, shown, and its path kept in the view model: the ID
     * proof as `name` (sent as photo_id_image), the user's photo as `email` (photo_with_id_image).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode != PICK_USER_PHOTO && requestCode != PICK_ID_PROOF) || resultCode != Activity.RESULT_OK) {
            return;
        }
        File file = EditProfileActivity.copyToCache(this, data.getData(), requestCode == PICK_ID_PROOF ? "id_proof.jpg" : "user_photo.jpg");
        if (file == null) {
            return;
        }
        ImageView image;
        if (requestCode == PICK_ID_PROOF) {
            viewModel.name = file.getAbsolutePath();
            image = binding.imageSecond;
        } else {
            viewModel.email = file.getAbsolutePath();
            image = binding.imageThird;
        }
        image.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
    }

    @Override
    public void onDestroy() {
        loader.dismissSafely();
        super.onDestroy();
    }
}
