/*
 * Takes a URL and form data from its intent, sets up a web view with JavaScript on and posts the
 * data as soon as the views are built. A progress layout covers the page while it loads.
 */
package com.renvovan.mall;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renvovan.rainbowchat.R;
import com.selsatec.android.widget.ActivityRoot;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Opens a page by posting form data to it (url and data from
 * {@link IntentFactory#createWebPostActivityIntent}).
 */
public class WebPostActivity extends ActivityRoot
{
	public String url = null;
	public String data = null;
	public WebView webView = null;
	public View progressLayout = null;

	@Override
	public void initDataFromIntent()
	{
		ArrayList extras = IntentFactory.parseWebPostActivityIntent(getIntent());
		url = (String) extras.get(0);
		// Read by position, URL first and data second, the order IntentFactory packs them in.
		data = (String) extras.get(1);
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		setContentView(R.layout.common_payment_web_view);
		webView = (WebView) findViewById(R.id.view_web_webview);
		progressLayout = findViewById(R.id.web_view_progressBarLL);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient()
		{
			@Override
			public void onProgressChanged(WebView view, int newProgress)
			{
				// Hidden once progress reaches 100 and shown again whenever a later load reports
				// less.
				progressLayout.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
			}
		});
		// Null data is posted as an empty body; the text is sent as UTF-8 bytes.
		webView.postUrl(url, (data == null ? "" : data).getBytes(StandardCharsets.UTF_8));
	}
}
