/*
 * Hosts a WebView page for the app: launch() passes a relative path or a video-host URL, and
 * onCreate() turns that into an absolute address, installs a login cookie and exposes a JavaScript
 * bridge object. The bridge is called on a WebView background thread and mostly just posts string
 * events on RxBus. onWebViewEvent() receives those on the main thread, and only while this
 * activity is resumed, to go back, open search, load a new http(s) URL or open a photo/video
 * picker. Each picked file is uploaded as its own COS task, using temporary keys fetched for that
 * file. An atomic counter and a volatile failure flag, shared by the upload callbacks, decide when
 * to hide the loading dialog and whether to show the success toast, and each uploaded file's URL
 * and MIME type go back to the page through javaCallImgSelect.
 */
package com.live.shuoqiudi.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.CosBean;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.http.DohWebViewClient;
import com.live.shuoqiudi.utils.AppManagerXQ;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.GlideEngine;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.XQ;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class WebViewActivity  extends AppCompatActivity {
    ProgressBar progressBar;
    private FrameLayout parentContainer;
    private FrameLayout videoContainer;
    private View customView = null;
    CosBean.DataBean cosData;
    //上传配置
    private CosXmlService cosXmlService;
    private String uploadBucket, uploadRegion, uploadPath;

    /**
     * Pending callback from onShowFileChooser; it must be answered once, with the picked URIs or
     * null, and then cleared so the page can open the chooser again.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Single-URI callback for the older chooser path; onActivityResult answers it with one URI or
     * null.
     */
    private ValueCallback<Uri> uploadCallback;
    private static final int FILE_CHOOSER_REQUEST_CODE = 10000;


    /**
     * Raw "URL" extra, kept unchanged; it is checked for the video host and compared against
     * "community/front-info".
     */
    String pageUrl;
    /**
     * Absolute address actually loaded; it is also the URL the login cookie is set for, and it is
     * replaced when the page asks to open a new URL.
     */
    String loadedUrl = "";
    WebView webView;
    /**
     * Null until the first upload batch; each batch creates a new dialog here.
     */
    private AlertDialog loadingDialog = null;
    /**
     * Uploads of the current batch still in flight: set to the batch size before any upload
     * starts, and decremented once per COS success or failure callback.
     */
    private final AtomicInteger pendingUploads = new AtomicInteger();
    /**
     * Set by any failed upload in the batch; volatile because COS callbacks may run off the main
     * thread.
     */
    private volatile boolean uploadFailed = false;

    /**
     * When FanYiUtils.isEnabled() is true, team and player info paths are dropped and no activity
     * starts; any other URL is sent as the "URL" extra.
     */
    public static void launch(Context context, String url) {
        if (FanYiUtils.isEnabled()) {
            if (url.contains("playerteam/footeam-info")
                    || url.contains("playerteam/basteam-info")
                    || url.contains("playerinfo/fooPlayer-info")
                    || url.contains("playerinfo/basPlayer-info")) {
                return;
            }
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }


    private void hideLoading() {
        if(loadingDialog!=null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Builds the URI array for the array-style callback. It is null when the chooser was cancelled
     * or returned no data, and holds all ClipData items for a multi-select. A non-null data string
     * replaces that list with its single URI. When this runs, the callback is answered and then
     * cleared.
     */
    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILE_CHOOSER_REQUEST_CODE && filePathCallback != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    /**
     * Always asks for openable images, whatever accept types the page passed to onShowFileChooser.
     */
    private void openImageChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_REQUEST_CODE);
    }

    /**
     * Routes the chooser result: the array callback takes priority. Otherwise the single-URI
     * callback gets data.getData(), or null when cancelled or empty, and is cleared.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (uploadCallback == null && filePathCallback == null) {
                // 如果两个回调都没有设置，则返回
                return;
            }

            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            if (filePathCallback != null) {
                // 处理文件选择结果
                handleFileChooserResult(requestCode, resultCode, data);

            } else if (uploadCallback != null) {
                // 处理已弃用的回调
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManagerXQ.getInstance().pushActivity(this);
        RxBus.get().register(this);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.web_view);
        videoContainer = findViewById(R.id.fl_video_view);
        parentContainer = findViewById(R.id.fl_parent);
        progressBar = findViewById(R.id.progressBar);
        pageUrl = getIntent().getStringExtra("URL");
        WebSettings webSettings = webView.getSettings();
        // Replaces the whole default user agent, so pages see only this string.
        webSettings.setUserAgentString("sqd_android");

        // Video-host URLs are loaded as given. Anything else is treated as a path relative to one
        // of two API bases, and every "prod-api/" segment is removed; for example, a base ending
        // in .../prod-api/ plus community/front-info loads .../community/front-info.
        if (pageUrl.contains("video.shuoqiudi.live")) {
            // 直接加载新的 URL
            loadedUrl = pageUrl;
        } else {
            if (FanYiUtils.isEnabled()) {
                loadedUrl = ApiLoader.getHttpBaseUrl() + pageUrl;
            } else {
                loadedUrl = ApiLoader.getServerHttpUrl() + pageUrl;

            }
            if (loadedUrl.contains("prod-api/")) {
                loadedUrl = loadedUrl.replace("prod-api/", "");
            }
        }
        // Session cookies are cleared before syncCookies() writes the login cookie, and all of
        // this happens before loadUrl, so the first request already carries it.
        CookieManager cookieManager = CookieManager.getInstance();
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        cookieManager.removeSessionCookies(null); //删除会话cookie
        cookieManager.flush();
        webView.getSettings().setBlockNetworkImage(false);
        cookieManager.setAcceptCookie(true);
        syncCookies();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        // 打开页面时，自适应屏幕
        webSettings.setUseWideViewPort(true);// 将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setAllowFileAccess(false);
        // Set after syncCookies(), so compatibility mode is the mixed-content mode in effect when
        // the page loads.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Turns on remote WebView debugging only when the app is built debuggable; any reflection
        // failure is ignored and debugging stays at its default.
        try {
            Class clazz = Class.forName("android.webkit.WebView");
            Method method = clazz.getMethod("setWebContentsDebuggingEnabled", Boolean.TYPE);
            if (method != null) {
                method.setAccessible(true);
                method.invoke(null, (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }
        } catch (Exception e) {
        }
        // Every page load goes to the network instead of the HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE );
        webView.setWebViewClient(new DohWebViewClient());
        // Using WebChromeClient to handle file selection
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hides the bar once progress passes 95 percent; nothing here shows it again.
                if (newProgress > 95) {
                    progressBar.setVisibility(View.GONE);
                }
            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true takes ownership of the callback, which is answered later in
                // onActivityResult.
                WebViewActivity.this.filePathCallback = filePathCallback;
                // Now you can open a file chooser
                openImageChooser();
                return true;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                ((ViewGroup) webView.getParent()).removeView(webView);
                videoContainer.addView(view);
                videoContainer.setVisibility(View.VISIBLE);
                videoContainer.bringToFront();
                WebViewActivity.this.customView = view;
                enterFullScreen();
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // Guards against a hide without a preceding show, which would otherwise try to add
                // the WebView to parentContainer a second time.
                if (WebViewActivity.this.customView == null)
                    return;
                // Hide the custom view.
                videoContainer.removeAllViews();
                parentContainer.addView(webView);
                videoContainer.setVisibility(View.GONE);
                WebViewActivity.this.customView = null;
                exitFullScreen();
            }

        });

        // The bridge object is named andPlayer on video-host pages and android elsewhere, so page
        // scripts must use the matching name.
        webView.loadUrl(loadedUrl);
        if (pageUrl.contains("video.shuoqiudi.live")) {
            webView.addJavascriptInterface(new H5ToNativeInterface(this), "andPlayer");
        } else {
            webView.addJavascriptInterface(new H5ToNativeInterface(this), "android");
        }
    }


    /**
     * Hides the status bar and locks landscape while a custom video view is shown.
     */
    private void enterFullScreen() {
        // Hide the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //强制为横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    // 退出全屏
    private void exitFullScreen() {
        // Undoes enterFullScreen(): clears the fullscreen flag and layout-no-limits, then locks
        // portrait rather than restoring the previous orientation.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    @Override
    protected void onDestroy() {
        // Unregistering stops bus events from reaching a destroyed activity; the WebView is
        // removed from its parent before destroy().
        super.onDestroy();
        RxBus.get().unregister(this);
        if (webView != null) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView's history first and only leaves the activity when there is no
        // history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public static class H5ToNativeInterface {

        private Context context;

        public H5ToNativeInterface(Context context) {
            super();
            this.context = context;
        }

        @JavascriptInterface
        public void callBack(String message) {
            // Expects JSON such as {"func":"3"} to close the activity; otherwise a non-empty "url"
            // value is posted as "openNewUrl" followed by that value. Empty messages and malformed
            // JSON are ignored.
            if(!TextUtils.isEmpty(message)) {
                try {
                    JSONObject jsonObject =new JSONObject(message);
                    String func = jsonObject.optString("func");
                    String url = jsonObject.optString("url");
                    if("3".equals(func)) {
                        ((Activity) context).finish();
                    }else {
                        if(!TextUtils.isEmpty(url)) {
                            RxBus.get().post("openNewUrl" + url);
                        }
                    }
                } catch (JSONException e) {
                }
            }
        }

        @JavascriptInterface
        public void nativeCall(int message) {
            // 0 maps to the back action (or login on the community page) and 1 to search; other
            // values do nothing.
            if (message == 0) {
                RxBus.get().post("webviewtype0click");
            } else if (message == 1) {
                RxBus.get().post("webviewtype1click");
            }
        }

        @JavascriptInterface
        public void openSelect(int message) {
            // The count is appended to the event text and parsed back in onWebViewEvent; for
            // example, 9 becomes "openSelect9".
            RxBus.get().post("openSelect" + message);
        }
    }

    /**
     * Every registered instance of this activity receives each string posted on the bus; the
     * RESUMED check leaves only the foreground instance to act.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void onWebViewEvent(String message) {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        if ("webviewtype0click".equals(message)) {
            if(webView!=null) {
                // On the community front page, the back action opens login instead.
                if("community/front-info".equals(pageUrl)) {
                    ActivityLoginByPwd.startLoginNew();
                }else {
                    if(webView.canGoBack()) {
                        webView.goBack();
                    }else {
                        this.finish();
                    }
                }
            }
        } else if ("webviewtype1click".equals(message)) {
            Intent intent = new Intent(this, ActivitySearch.class);
            startActivity(intent);
        } else if (message.startsWith("openNewUrl")){
            // replace removes every occurrence of the prefix, not just the first; the remainder is
            // loaded only if it is an http or https URL.
            String url = message.replace("openNewUrl","");
            if (!isWebUrl(url)) {
                return;
            }
            loadedUrl = url;
            webView.loadUrl(url);
        } else if (message.startsWith("openSelect")){
            // The number after the prefix is passed to the album as the selector's upper limit;
            // videos are capped at 30 seconds.
            int maxSelectable = Integer.parseInt(message.replace("openSelect",""));
            //上传图片
            EasyPhotos.createAlbum(WebViewActivity.this,
                    true,
                    false,
                    new GlideEngine())
                    .setFileProviderAuthority(getPackageName() + ".fileProvider")
                    .setPuzzleMenu(false)
                    .setVideo(true)
                    .setCleanMenu(false)
                    .complexSelector(true, 1, maxSelectable)
                    .setVideoMaxSecond(30)
                    .start(new SelectCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                            if (photos != null&&photos.size()>0) {
                                // The counter and flag are reset before any upload starts, so a
                                // fast callback cannot reach zero before all uploads are counted.
                                pendingUploads.set(photos.size());
                                uploadFailed = false;
                                showLoading();
                                for(int i=0;i<photos.size();i++) {
                                    Photo photo = photos.get(i);
                                    uploadPhoto(photo,i,photos.size());
                                }
                            }
                        }
                    });

        }
    }
    private static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    /**
     * Acts only for a logged-in user: writes userinfo=<stored h5_login_user value>;path=/ for
     * loadedUrl, then syncs so the WebView sends it. It must run after loadedUrl is set, since
     * that URL decides which site gets the cookie.
     */
    private void syncCookies() {
        if(webView!=null) {
            if(ServiceXQ.getInstance().isLoggedIn()) {
                CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
                CookieManager cookieManager = CookieManager.getInstance();
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                cookieManager.removeSessionCookies(null); //删除会话cookie
                cookieManager.flush();
                webView.getSettings().setBlockNetworkImage(false);
                cookieManager.setAcceptCookie(true);
                //开始设置cookie
                String URL_COOKIE = "userinfo="+SPUtils.getInstance().getString("h5_login_user")+";path=/";
                cookieManager.setCookie(loadedUrl, URL_COOKIE);
                cookieSyncManager.sync();
            }
        }
    }

    /**
     * Builds a new transparent dialog with an animated spinner for each upload batch.
     */
    private void showLoading() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View fullView = LayoutInflater.from(this).inflate(R.layout.loading_alert,null,false);
        ImageView imageLoading =  fullView.findViewById(R.id.iv_loading);
        AnimationDrawable drawable =  (AnimationDrawable) imageLoading.getDrawable();
        drawable.start();
        loadingDialog = builder.create();
        loadingDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        loadingDialog.setCancelable(true);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Consumes the back and search keys so they cannot close the dialog; a touch
                // outside still cancels it.
                return keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        loadingDialog.show();
        loadingDialog.setContentView(fullView);
        loadingDialog.setCanceledOnTouchOutside(true);
    }


    /**
     * Fetches fresh temporary keys for each photo and starts its upload from the subscription; the
     * try only covers exceptions thrown while building and subscribing the request.
     */
    @SuppressLint("CheckResult")
    private  void uploadPhoto(Photo photo, int curPos, int totalSize) {
        try {
            ApiLoader.apiService()
                    .getOosTempKey()
                    .subscribe(data -> uploadToCos(photo,curPos,totalSize,data));
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
        }
    }


    /**
     * 上传
     */
    private void uploadToCos(Photo photo, int curPos, int totalSize, CosBean data) throws Throwable {
        if (data != null) {
            CosBean.DataBean dataBean = data.data;

            // A separate service and transfer manager are built for each file, using the keys
            // fetched for it.
            CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                    .setRegion("ap-guangzhou")
                    .isHttps(true) // 使用 HTTPS 请求, 默认为 HTTP 请求
                    .builder();
            CosXmlService cosXmlService = new CosXmlService(WebViewActivity.this, serviceConfig, new MySessionCredentialProvider(dataBean));
            TransferConfig transferConfig = new TransferConfig.Builder()
                    .setDivisionForUpload(2 * 1024 * 1024)
                    .build();
            TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
            // Object key is the MD5 of the current millisecond time plus the file name, placed
            // under news/ for images and mideo/ for videos, with the MIME subtype as extension.
            // For example, image/jpeg gives news/<md5>.jpeg and video/mp4 gives mideo/<md5>.mp4.
            String md5 = XQ.md5(new Date().getTime() + photo.name);
            String path = "news/" + md5 + "." + photo.type.substring(photo.type.lastIndexOf("/") + 1);
            if(photo.type.contains("video")) {
                path = "mideo/" + md5 + "." + photo.type.substring(photo.type.lastIndexOf("/") + 1);
            }
            COSXMLTask cosxmlTask = transferManager.upload("api-files-YOUR_APPID", path, photo.path, null);
            cosxmlTask.setCosXmlProgressListener((complete, target) -> {
                logUploadProgress(complete, target);
            });
            cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    // The page is notified with the trimmed access URL and MIME type before the
                    // batch counter is decremented; an empty access URL still counts as a finished
                    // upload.
                    COSXMLUploadTask.COSXMLUploadTaskResult cosxmlResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                    if (!TextUtils.isEmpty(cosxmlResult.accessUrl)) {
                        notifyImageSelected(cosxmlResult.accessUrl.trim(),photo.type);
                    }

                    onUploadFinished(true);

                }

                @Override
                public void onFail(CosXmlRequest request, @Nullable CosXmlClientException clientException, @Nullable CosXmlServiceException serviceException) {
                    // A failure sets the batch flag, so the success toast is skipped when the last
                    // upload ends.
                    onUploadFinished(false);
                    if (clientException != null) {
                        clientException.printStackTrace();
                    }
                }
            });
            cosxmlTask.setTransferStateListener(new TransferStateListener() {
                @Override
                public void onStateChanged(TransferState state) {
                    state.name();
                }
            });
        }
    }

    /**
     * Runs once per upload, from COS callbacks. The flag is written before the decrement, so
     * whichever callback brings the counter to zero sees every earlier failure. For example, three
     * files with one failure end at zero with the dialog hidden and no toast.
     */
    private void onUploadFinished(boolean success) {
        if (!success) {
            uploadFailed = true;
        }
        if (pendingUploads.decrementAndGet() == 0) {
            hideLoading();
            if (!uploadFailed) {
                ToastUtils.showShort(getString(R.string.app_i18n_0229));
            }
        }
    }

    private static void logUploadProgress(long complete, long target) {

        // Logs bytes sent and total bytes for each progress event.
        Timber.d("上传进度：" + complete + "----：" + target);
    }

    /**
     * Turns the temporary secret id, key, session token and start/expiry times from the fetched
     * key response into session credentials. It returns null when no data was fetched, and wraps
     * any exception, such as a missing credentials object, in QCloudClientException.
     */
    public class MySessionCredentialProvider extends BasicLifecycleCredentialProvider {
        CosBean.DataBean credentialData;

        public MySessionCredentialProvider(CosBean.DataBean credentialData) {
            this.credentialData = credentialData;
        }

        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            try {
                if (credentialData != null) {
                    String tmpSecretId = credentialData.credentials.tmpSecretId;
                    String tmpSecretKey = credentialData.credentials.tmpSecretKey;
                    String sessionToken = credentialData.credentials.sessionToken;
                    long expiredTime = credentialData.expiredTime;
                    long startAtTime = credentialData.startTime;
                    return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey,
                            sessionToken, startAtTime, expiredTime);
                }
                return null;
            } catch (Exception e) {
                throw new QCloudClientException(e.toString());
            }
        }
    }


    // 在主线程回传上传结果
    private void notifyImageSelected(String imgUrl,String type) {
        // COS callbacks may arrive off the main thread, while WebView calls must run on its UI
        // thread, hence the post.
        webView.post(() -> callJsImgSelect(imgUrl,type));
    }

    //回传数据
    private void callJsImgSelect(String imgUrl,String type) {
        // JSONObject.quote turns both values into escaped JavaScript string literals, so quotes or
        // backslashes in the URL cannot break the call to the page's javaCallImgSelect; the
        // script's return value is ignored.
        webView.evaluateJavascript("javascript:javaCallImgSelect(" + JSONObject.quote(imgUrl) + ","+JSONObject.quote(type)+")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }

        });

    }
}
