package com.alvetor.wowtok.view.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.user.RestResponse;
import com.alvetor.wowtok.model.user.User;
import com.alvetor.wowtok.view.base.BaseActivity;
import com.alvetor.wowtok.view.home.MainActivity;
import com.alvetor.wowtok.view.web.WebViewActivity;

import app.databinding2.SettingsBinding;
import app.home.share.ShareFragment;
import app.main.ApiClient;
import app.main.LangDialog;
import app.profile.LanguageFilterClickListener;
import app.profile.LogoutClickListener;
import app.profile.SettingsPresenter;
import app.profile.VerificationClickListener;
import app.viewmodel.ResponseViewModel;

/**
 * Settings of the logged-in user (activity_settings): each row opens what it names. The app
 * language row uses LogoutClickListener (which opens the language dialog), the video languages
 * row LanguageFilterClickListener, the verification row VerificationClickListener, and logout asks
 * first and then runs SettingsPresenter.
 */
public class SettingsActivity extends BaseActivity {

    /**
     * "1" verified, "2" request sent and under review, "0" neither. Read by
     * VerificationClickListener; set from the stored user (is_verify, verification_status) on
     * create, and to "2" by VerificationActivity once a request has been sent.
     */
    public static String verificationStatus = "0";

    public SettingsBinding binding;
    public ResponseViewModel responseViewModel;
    public LangDialog logoutDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        responseViewModel = ViewModelProviders.of(this).get(ResponseViewModel.class);

        User.Data user = preferences.getUser().getData();
        if (user.isVerified()) {
            verificationStatus = "1";
        } else if ("pending".equals(user.getVerificationStatus())) {
            verificationStatus = "2";
        } else if (!"2".equals(verificationStatus)) {
            verificationStatus = "0";
        }

        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.shareProfileLayout.setOnClickListener(v -> shareProfile());
        binding.myCodeLayout.setOnClickListener(v -> startActivity(new Intent(this, MyQRActivity.class)));
        binding.walletLayout.setOnClickListener(v -> startActivity(new Intent(this, WalletActivity.class)));
        binding.verifyLayout.setOnClickListener(new VerificationClickListener(this));
        binding.privacyLayout.setOnClickListener(v -> openPage(1));
        binding.languageLayout.setOnClickListener(new LogoutClickListener(this));
        binding.videoFilterLayout.setOnClickListener(new LanguageFilterClickListener(this));
        // Nothing in the code says what help opens: the row does nothing.
        binding.termLayout.setOnClickListener(v -> openPage(0));
        binding.privacyPoliciesLayout.setOnClickListener(v -> openPage(1));
        binding.shareAppLayout.setOnClickListener(v -> shareApp());
        binding.rateAppLayout.setOnClickListener(v -> rateApp());
        logoutDialog = new LangDialog(this);
        binding.logoutLayout.setOnClickListener(v -> logoutDialog.showPopupDialog(
                getString(R.string.settings_logout), getString(R.string.logout_desc),
                getString(R.string.no), getString(R.string.yes), new SettingsPresenter(this)));

        // Any answer of the server to the logout request ends the session here.
        responseViewModel.response.observe(this, this::onLogout);
    }

    /**
     * Forgets the user and the token and returns to the main screen, logged out.
     */
    public void onLogout(RestResponse response) {
        preferences.editor.putBoolean("is_login", false);
        preferences.editor.remove("user");
        preferences.editor.apply();
        ApiClient.accessToken = "";
        ApiClient.deviceId = "";
        verificationStatus = "0";
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /** Terms of use (type 0) or privacy policy (type 1). */
    public void openPage(int type) {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("type", type));
    }

    /** Shares a link to the own profile; the link opens ShareHandleActivity on the user's page. */
    public void shareProfile() {
        startActivity(ShareFragment.chooser(this, ShareFragment.userLink(preferences.getUser().getData().getUserId())));
    }

    public void shareApp() {
        startActivity(ShareFragment.chooser(this, "https://play.google.com/store/apps/details?id=" + getPackageName()));
    }

    /** The app's page in the store app. */
    public void rateApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }
}
