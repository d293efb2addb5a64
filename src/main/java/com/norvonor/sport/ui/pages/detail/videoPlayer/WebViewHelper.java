/*
 * Configures a WebView for embedded pages: a transparent background, content debugging only in
 * debuggable builds, JavaScript and DOM storage on, and the progress bar hidden when a page
 * finishes. On any platform other than OB, the view is sized to the screen width at 16:9. After
 * each load there, the page height is measured in JavaScript and a zoom is set to fit the page
 * into that height.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvonor.runtime.EngineKt;
import com.norvonor.sport.DataManager;
import com.welvarix.sport.sdk.core.common.PlatformIdentifier;

@SuppressLint("ObsoleteSdkInt")
public class WebViewHelper {

    @SuppressLint("SetJavaScriptEnabled")
    public static void setupWebView(WebView webView, ProgressBar popProgress) {
        webView.setBackgroundColor(0);
        int width = EngineKt.app.getResources().getDisplayMetrics().widthPixels;
        // For example, a width of 1080 px gives 1080 × 9 / 16 = 607.5, which truncates to 607.
        int height = (int) (width * 9.0 / 16.0);
        if (DataManager.getOrCreate(null).getPlatformIdentifier() != PlatformIdentifier.OB) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, height);
            webView.setLayoutParams(layoutParams);
        }

        // Starts at scale 1. On non-OB platforms, onPageFinished replaces it with a ratio fitted
        // to the page.
        webView.setInitialScale(1);
        WebView.setWebContentsDebuggingEnabled((EngineKt.app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                popProgress.setVisibility(View.GONE);
                if (DataManager.getOrCreate(null).getPlatformIdentifier() != PlatformIdentifier.OB) {
                    WebView finalView = webView;
                    // The script returns the larger of the body and document scroll heights, and
                    // the callback parses that value as text.
                    finalView.evaluateJavascript("(function() { return Math.max(document.body.scrollHeight, document.documentElement.scrollHeight); })();",
                            value -> applyScaleFromHeight(height, finalView, value));
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            // ratio is height / contentHeight × 100, truncated. For example, a height of 607 and a
            // content height of 1214 give 50, a 50 percent scale. A value that is not an integer
            // is caught and leaves the scale unchanged.
            public static void applyScaleFromHeight(int height, WebView finalView, String value) {
                try {
                    int contentHeight = Integer.parseInt(value);
                    int ratio = (int) ((height / (float) contentHeight) * 100f);
                    finalView.setInitialScale(ratio);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        // Compatibility mode lets an https page load some http subresources.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        WebSettings set = webView.getSettings();
        set.setJavaScriptEnabled(true);
        set.setDomStorageEnabled(true);
        set.setSupportZoom(false);
        set.setBuiltInZoomControls(true);
        set.setDisplayZoomControls(false);
        set.setUseWideViewPort(true);
        set.setLoadWithOverviewMode(true);
        set.setCacheMode(WebSettings.LOAD_DEFAULT);
        set.setAllowFileAccess(true);
        set.setJavaScriptCanOpenWindowsAutomatically(true);
        set.setLoadsImagesAutomatically(true);
        set.setDefaultTextEncodingName("utf-8");
    }
}
