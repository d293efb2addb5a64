/*
 * Builds Glide request options that decode GIF frames as ARGB_8888 and size decoding to a given
 * target box, falling back to the screen dimensions.
 */
package com.live.shuoqiudi.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * 比赛实况锦囊动图：按目标尺寸解码，帧解码格式使用 ARGB_8888。
 */
public final class MatchHighlightGifLoadOptions {

    private MatchHighlightGifLoadOptions() {
    }

    /**
     * @param targetWidthPx  容器宽度（px），<=0 时用屏宽
     * @param targetHeightPx 容器高度（px），<=0 时用屏高
     */
    public static RequestOptions buildGifRequestOptions(Context context, int targetWidthPx, int targetHeightPx) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w = targetWidthPx > 0 ? targetWidthPx : dm.widthPixels;
        int h = targetHeightPx > 0 ? targetHeightPx : dm.heightPixels;
        // Math.max keeps the override at least 1px, so a zero screen metric still yields a
        // positive size.
        w = Math.max(1, w);
        h = Math.max(1, h);
        return new RequestOptions()
                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                .override(w, h);
    }
}
