/*
 * Hosts an AgentWeb page in a full-screen container under a title bar. The title comes from the
 * launch extras or, when none was given, from the page's own title. Pages can ask for image
 * uploads: the chrome client stores the WebView's callback in uploadMessage (one Uri) or
 * uploadMessageAboveL (Uri array) and opens a system image picker. onActivityResult then returns
 * the picked result through whichever callback is set and clears it. Pause, resume, destroy and
 * key events are forwarded to AgentWeb, and page script gets an object named android whose
 * activityFinish closes the screen.
 */
package com.live.shuoqiudi.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.http.DohAgentWebViewClient;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.utils.AppManagerXQ;

import timber.log.Timber;

public class ActivityWeb extends ActivityBase {

    public AlertDialog alertDialog;
    /**
     * Both are read from the "webTitle" and "webUrl" extras that start() puts into the Intent.
     */
    public String webTitle;
    public String webUrl;
    public TextView titleView;
    public View backButton;
    public LinearLayout container;
    public AgentWeb agentWeb;

    /**
     * Pending upload callbacks; each picker result answers at most one of them, which is then set
     * back to null.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageAboveL;
    public final static int FILE_CHOOSER_REQUEST_CODE = 10000;

    /**
     * onPageStarted only logs, and URL overriding is left entirely to the DohAgentWebViewClient
     * behaviour.
     */
    public WebViewClient webViewClient = new DohAgentWebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            Timber.d("BaseWebActivity onPageStarted");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

    };

    public WebChromeClient webChromeClient = new WebChromeClient() {

        // All three legacy overloads ignore the accept type and capture hints, store the
        // single-Uri callback and open the same image-only picker.
        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            uploadMessage = valueCallback;
            ActivityWeb.this.openFileChooser();
        }

        @Override
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            uploadMessage = valueCallback;
            ActivityWeb.this.openFileChooser();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadMessage = valueCallback;
            ActivityWeb.this.openFileChooser();
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            Timber.d("onReceivedTitle title=" + title);
            // The page title is used only when no explicit title was passed; for example start("",
            // url) shows whatever title the page reports.
            if (ActivityWeb.this.titleView != null && TextUtils.isEmpty(webTitle)) {
                titleView.setText(title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            uploadMessageAboveL = valueCallback;
            ActivityWeb.this.openFileChooser();
            return true;
        }
    };

    public static void start(String title, String url) {
        // A null or empty URL is rejected with a localized NullPointerException before any
        // activity is started.
        if (TextUtils.isEmpty(url)) {
            throw new NullPointerException(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0177));
        }

        // Launches from the current top activity tracked by AppManagerXQ, with
        // FLAG_ACTIVITY_NEW_TASK added to the Intent.
        Activity topActivity = AppManagerXQ.getInstance().getTopActivity();
        Intent intent = new Intent(topActivity, ActivityWeb.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("webTitle", title);
        intent.putExtra("webUrl", url);
        topActivity.startActivity(intent);
    }

    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Only answers the array-style callback; the single-Uri callback is handled in
        // onActivityResult.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE && uploadMessageAboveL != null) {
            Uri[] results;
            if (resultCode == RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Picking several items delivers them in ClipData, one Uri per item.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                } else {
                    results = null;
                }
                // A non-null data string replaces any ClipData list, so 3 clip items plus a data
                // string end up as a 1-element array.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            } else {
                // A cancelled or empty result passes null, which tells the WebView that nothing
                // was chosen.
                results = null;
            }
            uploadMessageAboveL.onReceiveValue(results);
            // Cleared so a later picker result cannot reuse a callback that has already been
            // answered.
            uploadMessageAboveL = null;
        }
    }

    public final void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Every upload path shares this request code, which is how onActivityResult recognises the
        // result.
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri = null;
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // Results are ignored when no upload callback is waiting, for example after it has
            // already been answered.
            if (uploadMessage != null || uploadMessageAboveL != null) {
                // A single Uri is taken only for RESULT_OK with non-null data that carries a Uri;
                // otherwise null is delivered.
                if (!(data == null || resultCode != RESULT_OK || data.getData() == null)) {
                    uri = data.getData();
                }
                // The array callback takes precedence; the single-Uri callback is answered only
                // when no array callback is pending.
                if (uploadMessageAboveL != null) {
                    handleFileChooserResult(requestCode, resultCode, data);
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(uri);
                    uploadMessage = null;
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        webTitle = getIntent().getStringExtra("webTitle");
        webUrl = getIntent().getStringExtra("webUrl");
        container = (LinearLayout) findViewById(R.id.container);
        backButton = findViewById(R.id.titlebar_back);
        titleView = (TextView) findViewById(R.id.titlebar_title);

        if (!TextUtils.isEmpty(webTitle)) {
            titleView.setText(webTitle);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(webUrl);

        // Registered after the page load has started; page script calls android.activityFinish()
        // to close this activity.
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new ActivityWeb.AndroidInterface(this.agentWeb, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down AgentWeb's WebView after the activity's own onDestroy has run.
        this.agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // When AgentWeb reports that it consumed the key, the activity does not see it; otherwise
        // the default handling applies.
        if (this.agentWeb.handleKeyEvent(keyCode, keyEvent)) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onPause() {
        // The web content is paused before the activity pauses, and on resume below it is resumed
        // before super.onResume.
        this.agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        this.agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    public class AndroidInterface {
        public AgentWeb agentWeb;
        public Context context;

        public AndroidInterface(AgentWeb agentWeb, Context context) {
            this.agentWeb = agentWeb;
            this.context = context;
        }

        @JavascriptInterface
        public void activityFinish() {
            ActivityWeb.this.finish();
        }
    }
}
