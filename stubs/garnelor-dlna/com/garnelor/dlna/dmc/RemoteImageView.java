package com.garnelor.dlna.dmc;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the DLNA engine's image view of a local renderer (engine not served by any
 * registry); only what LocalImageRender calls. Shows the image at a URL, loaded by Glide.
 */
public class RemoteImageView extends AppCompatImageView {

    public RemoteImageView(Context context) {
        super(context);
    }

    public RemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url) {
        Glide.with(getContext()).load(url).into(this);
    }
}
