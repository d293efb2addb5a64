/*
 * Binds the third_web_view_activity layout into typed final fields: a WebView, a ProgressBar, an
 * SdkTopRightActionsView, a ConstraintLayout and several ImageViews, TextViews and LinearLayouts
 * under a LinearLayout root. Both inflate overloads build the tree and defer to bind, which looks
 * up 17 required IDs in a fixed order and calls the constructor only after every one was found.
 * The first absent ID aborts binding with a NullPointerException carrying its resource name. The
 * object holds nothing but these references, all set once in the constructor.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.widgt.SdkTopRightActionsView;

/**
 * 与[R.layout.third_web_view_activity]绑定的类
 */
public final class ThirdWebViewActivityBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * backImage through refreshImage are filled from IDs starting with bt_webview_, e.g.
     * backRightImage from bt_webview_back_right and webviewLayout from bt_webview_layout.
     */
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView backRightImage;

    /**
     * Typed as plain View because R.id.bt_webview_divide_line is looked up as View, so any view
     * class in the XML satisfies it.
     */
    @NonNull
    public final View divideLine;

    @NonNull
    public final LinearLayout webviewLayout;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final ImageView refreshImage;

    /**
     * Filled from R.id.common_web_view2_webview.
     */
    @NonNull
    public final WebView webView;

    /**
     * contentView through titleView are filled from IDs starting with common_web_view_activity_,
     * e.g. errorLayout from common_web_view_activity_errorLL.
     */
    @NonNull
    public final TextView contentView;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleView;

    /**
     * Filled from R.id.imageView1, the same ID the temp chatting binding looks up; each binding
     * searches only the tree it was given.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * backLayout and topTabLayout are filled from R.id.ll_back and R.id.ll_top_tab.
     */
    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final LinearLayout topTabLayout;

    /**
     * Filled from R.id.sdk_top_right_actions_view; the element must be an SdkTopRightActionsView
     * or a subclass, or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final SdkTopRightActionsView topRightActionsView;

    /**
     * R.id.toolbar is looked up as a ConstraintLayout, while the root itself is a LinearLayout.
     */
    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * Filled from R.id.webview_parent.
     */
    @NonNull
    public final LinearLayout webviewParent;

    /**
     * Stores the references without checks. The parameters are positional and must match the
     * single call in bind; the several ImageView and LinearLayout parameters could be swapped
     * without a compile error.
     */
    public ThirdWebViewActivityBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView btWebviewBack,
            @NonNull ImageView btWebviewBackRight,
            @NonNull View btWebviewDivideLine,
            @NonNull LinearLayout btWebviewLayout,
            @NonNull ImageView btWebviewMore,
            @NonNull ImageView btWebviewRefresh,
            @NonNull WebView commonWebView2Webview,
            @NonNull TextView commonWebViewActivityContentView,
            @NonNull LinearLayout commonWebViewActivityErrorLL,
            @NonNull ProgressBar commonWebViewActivityProgressbar,
            @NonNull TextView commonWebViewActivityTitleView,
            @NonNull ImageView imageView1,
            @NonNull LinearLayout llBack,
            @NonNull LinearLayout llTopTab,
            @NonNull SdkTopRightActionsView sdkTopRightActionsView,
            @NonNull ConstraintLayout toolbar,
            @NonNull LinearLayout webviewParent) {
        this.rootLayout = rootView;
        this.backImage = btWebviewBack;
        this.backRightImage = btWebviewBackRight;
        this.divideLine = btWebviewDivideLine;
        this.webviewLayout = btWebviewLayout;
        this.moreImage = btWebviewMore;
        this.refreshImage = btWebviewRefresh;
        this.webView = commonWebView2Webview;
        this.contentView = commonWebViewActivityContentView;
        this.errorLayout = commonWebViewActivityErrorLL;
        this.progressBar = commonWebViewActivityProgressbar;
        this.titleView = commonWebViewActivityTitleView;
        this.imageView = imageView1;
        this.backLayout = llBack;
        this.topTabLayout = llTopTab;
        this.topRightActionsView = sdkTopRightActionsView;
        this.toolbar = toolbar;
        this.webviewParent = webviewParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attachment, so the XML root gets no layout params and the
     * caller must attach getRoot() itself.
     */
    @NonNull
    public static ThirdWebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThirdWebViewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root; a null parent with attachToParent true
        // throws a NullPointerException at addView, before bind runs.
        View root = inflater.inflate(R.layout.third_web_view_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThirdWebViewActivityBinding bind(@NonNull View rootView) {
        // After a break, id still holds the ID whose lookup failed, which the error below reports.
        int id;
        // Every failed lookup breaks out of this labeled block, skipping the constructor and
        // reaching the throw.
        missingId:
        {
            id = R.id.bt_webview_back;
            // findChildViewById searches the children of rootView, skipping rootView itself; a
            // view of the wrong class with this ID throws ClassCastException here rather than
            // returning null.
            ImageView btWebviewBack = ViewBindings.findChildViewById(rootView, id);
            if (btWebviewBack == null) {
                // Only the first absent ID in this order is reported, even when several are
                // absent.
                break missingId;
            }

            id = R.id.bt_webview_back_right;
            ImageView btWebviewBackRight = ViewBindings.findChildViewById(rootView, id);
            if (btWebviewBackRight == null) {
                break missingId;
            }

            id = R.id.bt_webview_divide_line;
            View btWebviewDivideLine = ViewBindings.findChildViewById(rootView, id);
            if (btWebviewDivideLine == null) {
                break missingId;
            }

            id = R.id.bt_webview_layout;
            LinearLayout btWebviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (btWebviewLayout == null) {
                break missingId;
            }

            id = R.id.bt_webview_more;
            ImageView btWebviewMore = ViewBindings.findChildViewById(rootView, id);
            if (btWebviewMore == null) {
                break missingId;
            }

            id = R.id.bt_webview_refresh;
            ImageView btWebviewRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btWebviewRefresh == null) {
                break missingId;
            }

            id = R.id.common_web_view2_webview;
            WebView commonWebView2Webview = ViewBindings.findChildViewById(rootView, id);
            if (commonWebView2Webview == null) {
                break missingId;
            }

            id = R.id.common_web_view_activity_contentView;
            TextView commonWebViewActivityContentView = ViewBindings.findChildViewById(rootView, id);
            if (commonWebViewActivityContentView == null) {
                break missingId;
            }

            id = R.id.common_web_view_activity_errorLL;
            LinearLayout commonWebViewActivityErrorLL = ViewBindings.findChildViewById(rootView, id);
            if (commonWebViewActivityErrorLL == null) {
                break missingId;
            }

            id = R.id.common_web_view_activity_progressbar;
            ProgressBar commonWebViewActivityProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (commonWebViewActivityProgressbar == null) {
                break missingId;
            }

            id = R.id.common_web_view_activity_titleView;
            TextView commonWebViewActivityTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonWebViewActivityTitleView == null) {
                break missingId;
            }

            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.ll_top_tab;
            LinearLayout llTopTab = ViewBindings.findChildViewById(rootView, id);
            if (llTopTab == null) {
                break missingId;
            }

            id = R.id.sdk_top_right_actions_view;
            SdkTopRightActionsView sdkTopRightActionsView = ViewBindings.findChildViewById(rootView, id);
            if (sdkTopRightActionsView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webview_parent;
            LinearLayout webviewParent = ViewBindings.findChildViewById(rootView, id);
            if (webviewParent == null) {
                break missingId;
            }

            // Reached only when all 17 lookups succeeded; the LinearLayout cast of the root comes
            // last, so a root of another class throws ClassCastException instead of the
            // missing-view error.
            return new ThirdWebViewActivityBinding((LinearLayout) rootView, btWebviewBack, btWebviewBackRight,
                    btWebviewDivideLine, btWebviewLayout, btWebviewMore, btWebviewRefresh,
                    commonWebView2Webview, commonWebViewActivityContentView, commonWebViewActivityErrorLL,
                    commonWebViewActivityProgressbar, commonWebViewActivityTitleView, imageView1,
                    llBack, llTopTab, sdkTopRightActionsView, toolbar, webviewParent);
        }
        // getResourceName gives the package:type/entry form, so the message carries the ID's entry
        // name rather than a bare number; an ID unknown to the resources throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps the @NonNull return of bind true for every
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
