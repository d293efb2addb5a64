package com.live.shuoqiudi.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.http.DohWebViewClient;
import com.live.shuoqiudi.utils.FanYiUtils;

/**
 * A tab that shows one H5 page: an address starting with http is loaded as it is, any other one
 * is a path on the H5 server (as WebViewActivity resolves it). The page loads when the tab is
 * first shown.
 */
public class FragmentWeb extends FragmentBase {

    private static final String KEY_URL = "url";

    public WebView webView;
    private boolean loaded;

    public static FragmentWeb newInstance(String url) {
        FragmentWeb fragment = new FragmentWeb();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString("sqd_android");
        webView.setWebViewClient(new DohWebViewClient());
        loaded = false;
        return webView;
    }

    @Override
    public void lazyInit() {
        loadOnFirstShow();
    }

    /** Loads the page once, the first time the tab is shown. */
    public void loadOnFirstShow() {
        if (!loaded && webView != null) {
            loaded = true;
            webView.loadUrl(resolveUrl());
        }
    }

    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    /** One step back in the page's history, while it has one. */
    public void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
    }

    private String resolveUrl() {
        String url = getArguments() == null ? "" : getArguments().getString(KEY_URL, "");
        if (url.startsWith("http")) {
            return url;
        }
        // the page lies beside the API, without its prod-api/ path (as WebViewActivity takes it off)
        return ((FanYiUtils.isEnabled() ? ApiLoader.getHttpBaseUrl() : ApiLoader.getServerHttpUrl()) + url).replace("prod-api/", "");
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
