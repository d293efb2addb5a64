package com.live.shuoqiudi.widget;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videocontroller.component.ErrorView;

/**
 * The player's error panel (DKPlayer's ErrorView: the message and the retry button) as the host's
 * video controller adds it.
 */
public class MyErrorView extends ErrorView {

    public MyErrorView(Context context) {
        super(context);
    }

    public MyErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
