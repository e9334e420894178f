package com.melvodex.pakwheelscomforums.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvodex.pakwheelscomforums.utils.BuildURLConfig;
import com.melvodex.pakwheelscomforums.utils.GlobalConstants;
import com.melvodex.pakwheelscomforums.utils.ValueVerificationHelper;

/**
 * The forums in a WebView: the base url, or the url a push notification opened it with.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        String url = getIntent().getStringExtra(GlobalConstants.IntentKeys.PUSH_URL_KEY);
        webView.loadUrl(ValueVerificationHelper.isValueMissing(url) ? BuildURLConfig.getForumsBaseUrl() : url);
    }
}
