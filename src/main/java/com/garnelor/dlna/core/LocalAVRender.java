/*
 * Plays a media URL on this device through Android's MediaPlayer, keeping the inherited status
 * record mStatus up to date and notifying listeners after each change. setDataSource first tears
 * down any earlier player with stop(), then builds a new player with this object as every callback
 * listener, binds it to the held SurfaceHolder and prepares it synchronously, so setDisplay has to
 * come before it for video to appear. play() can rebuild the player from the stored URL after a
 * stop. Positions cross this class in whole seconds and are converted to and from MediaPlayer's
 * milliseconds.
 */
package com.garnelor.dlna.core;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.garnelor.dlna.service.PositionInfo;
import com.garnelor.dlna.service.TransportInfo;

import java.io.IOException;

public class LocalAVRender extends ContentRenderBase implements 
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Null until setDataSource runs and again after stop(); getPos, seek and pause do nothing
     * while it is null.
     */
    public MediaPlayer player = null;
    /**
     * Only read when setDataSource builds a player, so a holder set later takes effect with the
     * next source.
     */
    public SurfaceHolder display = null;
    
    public LocalAVRender(String renderUdn) {
        super(renderUdn);
    }

    @Override
    public int getPos() {
        if (player != null) {
            // Integer division truncates, so 65999 ms reports 65 s.
            return player.getCurrentPosition() / 1000;
        }
        return 0;
    }
    
    @Override
    public void seek(int position) {
        if (player != null) {
            // position is in seconds, MediaPlayer expects milliseconds
            player.seekTo(position * 1000);
        }
    }

    /**
     * Volume and mute setters ignore their arguments, and the getters report volume 0 and muted.
     */
    @Override
    public void setVolume(String instanceId, int newValue) {}

    @Override
    public int getVolume(String instanceId) {
        return 0;
    }

    @Override
    public void setMute(String instanceId, boolean newValue) {}

    @Override
    public boolean getMute(String instanceId) {
        return true;
    }

    @Override
    public String setDpsAction(String actionName, String args) {
        return null;
    }

    @Override
    public String setGeneralAction(String actionName, String args) {
        return null;
    }

    @Override
    public void setDataSource(String dataSource, String metaData) {
        // Releases any earlier player and reports state 0 before the new one is built.
        stop();
        
        player = new MediaPlayer();
        player.setOnBufferingUpdateListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnPreparedListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnVideoSizeChangedListener(this);

        try {
            player.setDisplay(display);
            player.setDataSource(dataSource);
            // Synchronous prepare blocks until the source is ready, which lets the duration be
            // read on the next line.
            player.prepare();
            
            // Duration is kept in whole seconds, so 125400 ms becomes 125.
            mStatus.duration = player.getDuration() / 1000;
            mStatus.errcode = 0;
            mStatus.urlString = dataSource;
            mBufferingPercents = 0;
        } catch (IllegalArgumentException e) {
            mStatus.errcode = 1;
            e.printStackTrace();
        } catch (IllegalStateException e) {
            mStatus.errcode = 1;
            e.printStackTrace();
        } catch (IOException e) {
            mStatus.errcode = 1;
            e.printStackTrace();
        }
        // Listeners are notified after both success and failure.
        notifyStatusChanged();
    }
    
    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    @Override
    public void play() {
        // Without a URL stored by a successful setDataSource there is nothing to play.
        if (mStatus.urlString == null) {
            return;
        }
        
        // After stop() has released the player, the stored URL is loaded again. After completion
        // the player is kept, so this branch is skipped and the same player restarts.
        if (mStatus.state == 0 && player == null) {
            try {
                setDataSource(mStatus.urlString, null);
            }catch (Exception e) {
                e.printStackTrace();
                mStatus.errcode = 1;
            }
            // setDataSource reports failure through errcode rather than throwing, so the check
            // happens here and the failed player is released.
            if (mStatus.errcode != 0) {
                if (player != null) {
                    player.release();
                    player = null;
                }
                return;
            }
        }

        player.start();
        mStatus.state = 1;
        notifyStatusChanged();
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
            mStatus.state = 2;
            notifyStatusChanged();
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            // Stop, reset and release run in this order and the reference is cleared, so the next
            // play or setDataSource works on a fresh player.
            player.stop();
            player.reset();
            player.release();
            player = null;

            mStatus.state = 0;
            notifyStatusChanged();
        }
    }

    @Override
    public String getCurrentTransportActions() {
        return null;
    }

    @Override
    public TransportInfo getTransportInfo() {
        return null;
    }

    @Override
    public PositionInfo getPositionInfo() {
        return null;
    }
    
    /* MediaPlayer Callbacks */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Negative percentages are ignored, which keeps the last valid value.
        if (percent >= 0) {
            mBufferingPercents = percent;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player is not released here, so play() restarts it instead of reloading the source.
        mStatus.state = 0;
        notifyStatusChanged();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mStatus.errcode = 1;
        notifyStatusChanged();
        // Returning true marks the error as handled, so MediaPlayer does not follow it with an
        // onCompletion call.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {}
    @Override
    public void onSeekComplete(MediaPlayer mp) {}
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {}

}
