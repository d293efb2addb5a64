package com.live.shuoqiudi.ui.my;

import android.app.Activity;

/**
 * The object the user-centre pages reach as "injectedObject" (MyActivity, MyActivityNew); it is
 * bound to the screen that shows the page.
 */
public class MyJavascriptInterface {

    public final Activity activity;

    public MyJavascriptInterface(Activity activity) {
        this.activity = activity;
    }
}
