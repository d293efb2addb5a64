package com.live.shuoqiudi.widget;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The host's player view (DKPlayer's VideoView), the type the picture-in-picture manager keeps per
 * tag and hands to the match screens.
 */
public class MyVideoView extends VideoView {

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
