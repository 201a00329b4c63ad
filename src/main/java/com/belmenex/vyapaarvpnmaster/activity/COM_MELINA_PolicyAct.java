/*
 * Loads the privacy policy page bundled in the app's assets into a web view, keeps the progress
 * bar showing until that page reports it has finished, and closes the screen from the back button.
 */
package com.belmenex.vyapaarvpnmaster.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belmenex.vyapaarvpnmaster.databinding.ComPurvPolicyBinding;

/**
 * Shows the privacy policy shipped with the app; the progress bar stays until the page has loaded.
 */
public class COM_MELINA_PolicyAct extends Activity {
    static final String POLICY_URL = "file:///android_asset/privacy_policy.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComPurvPolicyBinding binding = ComPurvPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(v -> finish());
        // The client is set before loadUrl below so that onPageFinished is caught for this very
        // load.
        binding.wvPrivacyPolicy.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        binding.wvPrivacyPolicy.loadUrl(POLICY_URL);
    }
}
