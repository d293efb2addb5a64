/*
 * Displays a match highlight GIF with an optional caption. A caller that passes an Activity gets
 * an in-window overlay from MatchHighlightGifPreviewOverlay. Only a non-Activity context launches
 * this full-screen activity, which reads the URL and caption from intent extras and loads the GIF
 * with Glide. The activity also keeps its window black and laid out behind the system bars.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.widget.MatchHighlightGifLoadOptions;
import com.live.shuoqiudi.widget.MatchHighlightGifPreviewOverlay;

/**
 * 全屏展示 GIF。
 */
public class MatchHighlightGifActivity extends ActivityBase {

    /**
     * Intent extra keys written by startWithText and read back in onCreate.
     */
    public static final String EXTRA_GIF_URL = "gif_url";
    public static final String EXTRA_GIF_TEXT = "gif_text";

    /**
     * Does nothing for a null activity or an empty URL. The anchor and caption are passed straight
     * to the overlay and may be null.
     */
    public static void showOverlay(Activity activity, @Nullable View sourceAnchor,
                                   String gifUrl, @Nullable String gifText) {
        if (activity == null || TextUtils.isEmpty(gifUrl)) {
            return;
        }
        MatchHighlightGifPreviewOverlay.show(activity, sourceAnchor, gifUrl, gifText);
    }

    /**
     * Same as startWithText with no caption.
     */
    public static void start(Context context, String gifUrl) {
        startWithText(context, gifUrl, null);
    }

    public static void startWithText(Context context, String gifUrl, @Nullable String gifText) {
        if (context == null || TextUtils.isEmpty(gifUrl)) {
            return;
        }
        // An Activity context always gets the overlay and never starts this screen, so only other
        // contexts reach the intent below.
        if (context instanceof Activity) {
            showOverlay((Activity) context, null, gifUrl, gifText);
            return;
        }
        Intent intent = new Intent(context, MatchHighlightGifActivity.class);
        intent.putExtra(EXTRA_GIF_URL, gifUrl);
        // The caption extra is written only when it is non-empty. Without it onCreate reads null
        // and hides the caption view.
        if (!TextUtils.isEmpty(gifText)) {
            intent.putExtra(EXTRA_GIF_TEXT, gifText);
        }
        context.startActivity(intent);
    }

    /**
     * Paints the status and navigation bars black and lets content lay out beneath both bars.
     * LAYOUT_STABLE keeps the insets steady when the bars show or hide.
     */
    public final void applyFullscreenFlags() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(0xFF000000);
        getWindow().setNavigationBarColor(0xFF000000);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyFullscreenFlags();
        setContentView(R.layout.activity_match_highlight_gif);

        // Either extra may be null. A missing URL leaves the image view empty rather than closing
        // the screen.
        String gifUrl = getIntent() != null ? getIntent().getStringExtra(EXTRA_GIF_URL) : null;
        String gifText = getIntent() != null ? getIntent().getStringExtra(EXTRA_GIF_TEXT) : null;

        ImageView ivGif = findViewById(R.id.iv_gif);
        TextView tvDesc = findViewById(R.id.tv_gif_desc);
        ImageButton btnBack = findViewById(R.id.btn_back);

        if (!TextUtils.isEmpty(gifUrl) && ivGif != null) {
            // Both size arguments to the load options are 0, and the loaded image fades in with a
            // crossfade.
            Glide.with(this)
                    .load(gifUrl)
                    .apply(MatchHighlightGifLoadOptions.buildGifRequestOptions(this, 0, 0))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivGif);
        }

        // The caption view is shown only for non-empty text and is hidden otherwise.
        if (tvDesc != null) {
            if (!TextUtils.isEmpty(gifText)) {
                tvDesc.setText(gifText);
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                tvDesc.setVisibility(View.GONE);
            }
        }

        if (btnBack != null) {
            Drawable backDrawable = btnBack.getDrawable();
            if (backDrawable != null) {
                // SRC_IN tints the back icon white while keeping its shape, so it stays visible on
                // the black background.
                backDrawable.setColorFilter(
                        ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_IN);
            }
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the window flags each time the window regains focus, so they hold again after
        // another window has covered this one.
        if (hasFocus) {
            applyFullscreenFlags();
        }
    }
}
