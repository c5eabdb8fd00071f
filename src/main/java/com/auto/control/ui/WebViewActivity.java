/*
 * Screen that shows an HTML guide bundled in the app's assets inside a WebView. All setup,
 * including the title and the back button that finishes the activity, happens in setupData.
 */
package com.auto.control.ui;

import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import binding.WebViewBinding;

import com.auto.control.base.BaseActivity;

public class WebViewActivity extends BaseActivity<WebViewBinding> {
    @Override
    public void setupViews() {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void setupData() {
        binding.titleBar.setTitle("教程");
        binding.titleBar.getBackButton().setOnClickListener(
                view -> {
                    finish();
                }
        );
        WebSettings settings = binding.webView.getSettings();
        // JavaScript and file access are enabled before loadUrl. The plain WebViewClient keeps
        // link clicks inside this WebView instead of handing them to another app.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl("file:///android_asset/android_developer_options_guide.html");
    }

    @Override
    public WebViewBinding createBinding(LayoutInflater layoutInflater) {
        return WebViewBinding.inflate(layoutInflater);
    }
}
