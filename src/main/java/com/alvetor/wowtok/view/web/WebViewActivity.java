package com.alvetor.wowtok.view.web;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.base.BaseActivity;

import app.databinding2.WebViewBindingBase;

/**
 * Shows the terms of use (extra "type" 0) or the privacy policy (type 1), both pages of the
 * server the API lives on.
 */
public class WebViewActivity extends BaseActivity {

    public WebViewBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        binding.backImage.setOnClickListener(view -> onBackPressed());

        // Links inside the page open in this view rather than in a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        String page = getIntent().getIntExtra("type", 0) == 1 ? "app/privacy" : "app/terms";
        binding.webView.loadUrl(System.getProperty("app.server", "https://api.example/") + page);
    }
}
