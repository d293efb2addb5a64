/*
 * Shows a web chat page inside a PopupWindow and, separately, a bottom popup with three selectable
 * items. loadChatPage builds an AgentWeb view with this class's web and chrome clients, registers
 * an AndroidInterface bridge, and sizes the popup; showChat then hands control to the caller's
 * callback. File-chooser requests from the page are stored in filesCallback or fileCallback and
 * turned into an image picker started on the activity with REQUEST_IMAGE. release tears everything
 * down, and page scripts reach it through the bridge and the handler. Both popups share the
 * popupWindow field.
 */
package com.live.shuoqiudi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.http.DohAgentWebViewClient;

import timber.log.Timber;

public class ChatUtils {
    public Activity activity;
    public AgentWeb agentWeb;
    public static final int REQUEST_IMAGE = 10000;
    /**
     * Shared by loadChatPage and showBottomPopup: whichever ran last owns this field, and that is
     * the window release dismisses and the bottom popup's listeners act on.
     */
    public PopupWindow popupWindow;
    public TextView titleView;
    /**
     * The no-argument constructor binds to the looper of the thread that constructs ChatUtils, and
     * the bridge methods post release through it.
     */
    public Handler handler = new Handler();

    public interface CallBack {
        void onItemSelected();
    }

    public static boolean isEnabled() {
        return false;
    }

    public CallBack callBack;

    public ChatUtils(Activity activity, CallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    public ValueCallback<Uri[]> filesCallback;
    public ValueCallback<Uri> fileCallback;

    public WebViewClient webViewClient = new DohAgentWebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Timber.d("BaseWebActivity onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };


    public WebChromeClient chromeClient = new WebChromeClient() {
        // Returning true tells the WebView the app will answer through filePathCallback, which
        // stays in filesCallback while the image chooser is open.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            filesCallback = filePathCallback;
            launchChooser(ChatUtils.this);
            return true;
        }

        // Each of the three older openFileChooser overloads stores its single-Uri callback in
        // fileCallback and opens the same image-only chooser, ignoring acceptType and capture.
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            fileCallback = uploadFile;
            launchChooser(ChatUtils.this);
        }

        @Override
        public void openFileChooser(ValueCallback uploadFile, String acceptType) {
            fileCallback = uploadFile;
            launchChooser(ChatUtils.this);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            fileCallback = uploadFile;
            launchChooser(ChatUtils.this);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Timber.d("onReceivedTitle title=" + title);
        }
    };

    public static void launchChooser(ChatUtils utils) {
        utils.openImageChooser();
    }

    /**
     * Calls the AgentWeb lifecycle's onDestroy before destroy, then clears fields. On a repeat
     * call the web teardown is skipped because agentWeb is null, but popupWindow is kept, so the
     * same window is dismissed again.
     */
    public void release() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
            agentWeb.destroy();
        }
        agentWeb = null;
        filesCallback = null;
        fileCallback = null;
        titleView = null;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void showChatWithCallback(String url, chatRomCallBack callBack) {
        showChat(url, callBack);
    }

    /**
     * loadChatPage has already assigned popupWindow when callBack.show() runs, so the callback
     * sees the new window; callBack must be non-null.
     */
    public void showChat(String url, chatRomCallBack callBack) {
        loadChatPage(url);
        callBack.show();
    }

    public interface chatRomCallBack {
        void show();
    }

    /**
     * Any previous chat is released first, which dismisses its popup. The popup built here is
     * configured but not shown.
     */
    public void loadChatPage(String url) {
        if (agentWeb != null) {
            release();
        }
        View chatRooContainer = LayoutInflater.from(activity).inflate(R.layout.activity_chat, null, false);
        chatRooContainer.findViewById(R.id.chat_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                release();
            }
        });
        LinearLayout container = (LinearLayout) chatRooContainer.findViewById(R.id.container);
        agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(chromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
        agentWeb.getWebCreator().getWebView().setBackgroundColor(Color.parseColor("#409EFF"));

        // Page scripts see this object as window.android, with nativeCall and activityFinish
        // available to close the chat.
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(agentWeb, activity));
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        // Three fifths of the full display height minus 50 px, multiplied before dividing so
        // truncation happens once: 2400 px gives 1440 - 50 = 1390.
        int dialogHeight = height * 3 / 5 - 50;
        popupWindow = new PopupWindow(chatRooContainer, ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Together with setFocusable(true), these let the soft keyboard open for the chat page and
        // resize the window instead of covering it.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void showBottomPopup() {
        View chatRooContainer = LayoutInflater.from(activity).inflate(R.layout.chat_new_pop_bottom, null, false);
        // Both listeners read popupWindow at click time, so they act on whatever window the field
        // holds then.
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        };

        // All three items share this listener, so onItemSelected cannot tell which one was tapped;
        // with a null callBack a tap only dismisses.
        View.OnClickListener select = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (callBack != null) {
                    callBack.onItemSelected();
                }
            }
        };

        // titleView points at the first item's label; the dismiss listener goes on the close
        // icon's parent, so a tap anywhere in that parent closes the popup.
        titleView = (TextView) chatRooContainer.findViewById(R.id.pop_pop_item_01_name);
        ((View) chatRooContainer.findViewById(R.id.popu_close).getParent()).setOnClickListener(dismiss);
        chatRooContainer.findViewById(R.id.pop_pop_item_01).setOnClickListener(select);
        chatRooContainer.findViewById(R.id.pop_pop_item_02).setOnClickListener(select);
        chatRooContainer.findViewById(R.id.pop_pop_item_03).setOnClickListener(select);
        popupWindow = new PopupWindow(chatRooContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
    }

    public final void openImageChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_IMAGE);
    }

    public class AndroidInterface {
        public AgentWeb agentWeb;
        public Context context;

        public AndroidInterface(AgentWeb agent, Context context) {
            this.agentWeb = agent;
            this.context = context;
        }

        /**
         * Only type 0 acts; WebView calls bridge methods on a background thread, so release is
         * posted to the handler rather than run here. Other values are ignored.
         */
        @JavascriptInterface
        public void nativeCall(int type) {
            if (type == 0) {
                ChatUtils.this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        release();
                    }
                });
            }
        }

        /**
         * Unconditional form of nativeCall(0): it releases the chat and leaves the activity
         * running.
         */
        @JavascriptInterface
        public void activityFinish() {
            ChatUtils.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    release();
                }
            });
        }
    }
}
