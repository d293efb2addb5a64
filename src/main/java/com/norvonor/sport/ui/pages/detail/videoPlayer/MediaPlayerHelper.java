/*
 * Wraps one MediaPlayer that plays a raw resource on a given Surface in a loop. prepare creates or
 * resets the player, sets the source and the surface, and calls the synchronous prepare. The
 * internal listeners registered there start playback once the player is prepared and forward
 * prepared, completion and seek-complete events to listeners set by the caller, any of which may
 * be null. release unhooks the listeners and drops the player, so the next prepare builds a new
 * one.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.Surface;

import androidx.annotation.RawRes;

public class MediaPlayerHelper {

    public MediaPlayer mediaPlayer;

    /**
     * The internal listeners stay registered on the MediaPlayer, so the setters can swap the
     * caller's listeners at any time without touching the player.
     */
    public MediaPlayer.OnSeekCompleteListener internalSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekComplete(mp);
            }
        }
    };

    public MediaPlayer.OnCompletionListener internalCompletionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
        }
    };

    /**
     * Starts playback before telling the caller's listener. An exception from either step is
     * printed and swallowed.
     */
    public MediaPlayer.OnPreparedListener internalPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            try {
                mediaPlayer.start();
                if (preparedListener != null) {
                    preparedListener.onPrepared(mediaPlayer);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public MediaPlayer.OnCompletionListener completionListener;
    public MediaPlayer.OnPreparedListener preparedListener;
    public MediaPlayer.OnSeekCompleteListener seekCompleteListener;

    public boolean isLooping() {
        if (mediaPlayer != null) return mediaPlayer.isLooping();
        return false;
    }

    /**
     * Returns false when there is no player.
     */
    public boolean isPlaying() {
        try {
            if (mediaPlayer != null) {
                return mediaPlayer.isPlaying();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            mediaPlayer = new MediaPlayer();
        }

        return false;
    }

    public void pause() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    /**
     * reset lets an existing player take a new source. The file descriptor is closed once
     * setDataSource has it. Any failure is printed, and the player stays in whatever state it had
     * reached.
     */
    public void prepare(Context context, Surface surface, @RawRes int video_res) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.reset();
            final AssetFileDescriptor afd = context.getResources().openRawResourceFd(video_res);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.setSurface(surface);
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnSeekCompleteListener(internalSeekCompleteListener);
            mediaPlayer.setOnPreparedListener(internalPreparedListener);
            mediaPlayer.setOnCompletionListener(internalCompletionListener);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listeners are cleared before the release. With the field set to null, pause, play, stop and
     * isPlaying do nothing until prepare runs again.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnSeekCompleteListener(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Calls start only when the player exists and is not already playing.
     */
    public void play() {
        try {
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        if (mediaPlayer != null) mediaPlayer.stop();
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        this.seekCompleteListener = listener;
    }
}
