/*
 * A WebView whose constructors all pass the incoming context through unwrapContext before the
 * WebView superclass sees it. unwrapContext returns its argument unchanged, so each constructor
 * behaves like the matching plain WebView one.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(unwrapContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(unwrapContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(unwrapContext(context), attrs, defStyleAttr);
    }

    /**
     * The super constructor with a style-resource argument exists from API level 21, which the
     * annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(unwrapContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(unwrapContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    public static Context unwrapContext(Context context) {
        return context;
    }

}
