/*
 * Extends the ExoMediaPlayer wrapper so a caller can supply a ready MediaSource, written straight
 * into the inherited mMediaSource field.
 */
package com.renvovan.rainbowchat.widgt;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;

import xyz.doikki.videoplayer.exo.ExoMediaPlayer;

public class CustomExoMediaPlayer extends ExoMediaPlayer {
    public CustomExoMediaPlayer(Context context) {
        super(context);
    }

    public void setMediaSource(MediaSource mediaSource) {
        this.mMediaSource = mediaSource;
    }
}
