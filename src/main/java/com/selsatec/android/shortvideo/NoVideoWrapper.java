/*
 * Wraps the placeholder that a short-video player screen shows in place of a video. The
 * constructor looks up the placeholder layout, hint icon, progress bar and hint text once from the
 * given root view, and each setter returns the wrapper so calls can be chained. The visibility
 * setters hide the video container when the placeholder is shown.
 */
package com.selsatec.android.shortvideo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvovan.rainbowchat.R;

public class NoVideoWrapper {
    public View rootView = null;

    public ViewGroup noVideoLayout = null;
    public ImageView hintIcon = null;
    public ProgressBar progressBar = null;
    public TextView hintText = null;
    
    public NoVideoWrapper(View rootView) {
        this.rootView = rootView;
        this.findViews();
    }

    /**
     * The root view must contain all four ids, because findViewById returns null for a missing one
     * and the setter that uses it would then fail.
     */
    public final void findViews() {
        noVideoLayout = this.rootView.findViewById(R.id.common_short_video_player_ac_noVideoLL);
        hintIcon = this.rootView.findViewById(R.id.common_short_video_player_ac_viewHintIco);
        progressBar = this.rootView.findViewById(R.id.common_short_video_player_ac_progressBar);
        hintText = this.rootView.findViewById(R.id.common_short_video_player_ac_viewHintText);
    }
    public NoVideoWrapper setHintIconResource(int iconId) {
        hintIcon.setImageResource(iconId);
        return this;
    }
    public NoVideoWrapper setProgress(int newProgress) {
        progressBar.setProgress(newProgress);
        return this;
    }
    public NoVideoWrapper setHintTextResource(int textId) {
        hintText.setText(textId);
        return this;
    }
    public NoVideoWrapper setHintText(String text) {
        hintText.setText(text);
        return this;
    }
    public NoVideoWrapper setNoVideoVisible(boolean noVideo) {
        if(noVideo) {
            // The container is looked up on each call rather than cached, and passing false does
            // not make it visible again.
            View videoPlayer = this.rootView.findViewById(R.id.common_short_video_player_ac_viewVideoFL);
            videoPlayer.setVisibility(View.GONE);

            noVideoLayout.setVisibility(View.VISIBLE);
        }
        else {
            noVideoLayout.setVisibility(View.GONE);
        }
        return this;
    }
    /**
     * The progress bar's visibility is set independently of noVideo, after the placeholder has
     * been switched.
     */
    public NoVideoWrapper setNoVideoAndProgressVisible(boolean noVideo, boolean showProgress) {
        this.setNoVideoVisible(noVideo);

        if(showProgress)
            progressBar.setVisibility(View.VISIBLE);
        else
            progressBar.setVisibility(View.GONE);
        return this;
    }
}
