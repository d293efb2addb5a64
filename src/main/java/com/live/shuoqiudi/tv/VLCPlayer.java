/*
 * Wraps one LibVLC engine and a MediaPlayer built with low-latency live-stream options, and
 * forwards player events to an optional callback. Video goes out through views attached to the
 * player's VLCVout, or through a TextureView whose layout changes keep VLC's window size in step.
 * The Vout event stores the selected track's size in videoWidth and videoHeight, and saveSnapshot
 * needs these before it can crop a frame. releasePlayer frees both the player and the engine in
 * that order.
 */
package com.live.shuoqiudi.tv;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.TextureView;
import android.view.View;

import com.renvovan.rainbowchat.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;

public class VLCPlayer implements MediaPlayer.EventListener {

    public static final String SNAPSHOT_FILE_NAME = "tv_snapshot.jpg";

    public MediaPlayer mediaPlayer;
    public LibVLC libVLC;

    public VLCPlayerCallback callback;
    public int videoWidth = 0;
    public int videoHeight = 0;

    /**
     * Registering this object as the listener means onEvent receives every player event from
     * construction onward. No media is set here, so setMediaUrl must be called before play has
     * anything to start.
     */
    public VLCPlayer(Context context) {
        ArrayList<String> options = new ArrayList<>();
        options.add("--no-drop-late-frames");
        options.add("--no-skip-frames");
        options.add("--rtsp-tcp");
        options.add("--avcodec-hw=any");
        options.add("--live-caching=0");
        libVLC = new LibVLC(context, options);
        mediaPlayer = new MediaPlayer(libVLC);
        mediaPlayer.setEventListener(this);
    }

    public static MediaPlayer getMediaPlayer(VLCPlayer player) {
        return player.mediaPlayer;
    }

    public void attachVideoViews() {
        mediaPlayer.getVLCVout().attachViews();
    }

    public void detachVideoViews() {
        mediaPlayer.getVLCVout().detachViews();
    }

    /**
     * Picks a scale that fills the whole display, cropping whatever overflows. For example, a
     * 1920x1080 video on a 1080x1920 display gives video_ar 1.78 and display_ar 0.56, so the
     * vertical branch sets scale 1920/1080 = 1.78. On a 2400x1080 display, display_ar 2.22 takes
     * the horizontal branch with scale 2400/1920 = 1.25. If no video track is selected yet,
     * nothing changes.
     */
    public void updateScaleForDisplay(int displayWidth, int displayHeight) {
        IMedia.VideoTrack videoTrack = (IMedia.VideoTrack) mediaPlayer.getSelectedTrack(Media.Track.Type.Video);

        if (videoTrack == null) return;

        // These two orientations are quarter turns, so the track's stored width and height are
        // swapped to match what is shown.
        boolean videoSwapped = videoTrack.orientation == IMedia.VideoTrack.Orientation.LeftBottom || videoTrack.orientation == IMedia.VideoTrack.Orientation.RightTop;

        int videoWidth = videoTrack.width;
        int videoHeight = videoTrack.height;

        if (videoSwapped) {
            int temp = videoWidth;
            videoWidth = videoHeight;
            videoHeight = temp;
        }

        // Widens by the sample aspect ratio using integer math. For example, 720 pixels with SAR
        // 4:3 becomes 960.
        if (videoTrack.sarNum != videoTrack.sarDen)
            videoWidth = videoWidth * videoTrack.sarNum / videoTrack.sarDen;

        float video_ar = videoWidth / (float) videoHeight;
        float display_ar = displayWidth / (float) displayHeight;

        float scale;
        if (display_ar >= video_ar)
            scale = displayWidth / (float) videoWidth; // horizontal
        else
            scale = displayHeight / (float) videoHeight; // vertical

        mediaPlayer.setScale(scale);
        // Clearing any forced ratio leaves the computed scale in control.
        mediaPlayer.setAspectRatio(null);
    }

    public String getMediaUri() {
        return mediaPlayer.getMedia().getUri().toString();
    }

    public boolean isPlaying() {
        if (mediaPlayer == null) return false;
        return mediaPlayer.isPlaying();
    }

    public boolean isReleased() {
        // True only when both the player and the engine report released.
        return mediaPlayer.isReleased() && libVLC.isReleased();
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        switch (event.type) {
            case MediaPlayer.Event.Buffering:
                if (callback != null) callback.onBufferingChanged(event.getBuffering());
                break;
            // Caches the raw track size, without orientation or SAR correction, for saveSnapshot's
            // crop.
            case MediaPlayer.Event.Vout:
                IMedia.VideoTrack videoTrack = (IMedia.VideoTrack) mediaPlayer.getSelectedTrack(Media.Track.Type.Video);
                if (videoTrack != null) {
                    videoWidth = videoTrack.width;
                    videoHeight = videoTrack.height;
                }
                break;
            case MediaPlayer.Event.EndReached:
                if (callback != null) callback.onEndReached();
                break;
            case MediaPlayer.Event.EncounteredError:
                if (callback != null) callback.onError();
                break;
            case MediaPlayer.Event.TimeChanged:
                if (callback != null) callback.onTimeChanged(event.getTimeChanged());
                break;
            case MediaPlayer.Event.PositionChanged:
                if (callback != null) callback.onPositionChanged(event.getPositionChanged());
                break;
        }
    }

    public void pause() {
        if (mediaPlayer == null) return;
        mediaPlayer.pause();
    }

    public void play() {
        if (mediaPlayer == null) return;
        mediaPlayer.play();
    }

    /**
     * In VLC, a scale of 0 means automatic fit to the window, so each ratio preset also undoes a
     * fill scale set by updateScaleForDisplay.
     */
    public void resetAspectRatio() {
        mediaPlayer.setAspectRatio(null);
        mediaPlayer.setScale(0);
    }

    public void setAspectRatio16x9() {
        mediaPlayer.setAspectRatio("16:9");
        mediaPlayer.setScale(0);
    }

    public void setAspectRatio4x3() {
        mediaPlayer.setAspectRatio("4:3");
        mediaPlayer.setScale(0);
    }

    /**
     * The player goes first, since it was created from the engine.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (libVLC != null) {
            libVLC.release();
        }
    }

    public void resetScale() {
        mediaPlayer.setScale(0);
    }

    public void setCallback(VLCPlayerCallback callback) {
        this.callback = callback;
    }

    /**
     * The player keeps its own reference to the media, so this one is released at once. A parse or
     * creation failure is only logged, and the player keeps its previous media.
     */
    public void setMediaUrl(String url) {
        try {
            Media media = new Media(libVLC, Uri.parse(url));
            mediaPlayer.setMedia(media);
            media.release();
        } catch (Exception ex) {
            Logger.debug("VLCPlayer", ex.getMessage());
        }
    }

    /**
     * The surface and its current size are set before attachViews. The layout listener then
     * resends the size on every resize. Each call adds one more listener to the view.
     */
    public void attachTextureView(TextureView textureView) {
        mediaPlayer.getVLCVout().setVideoSurface(textureView.getSurfaceTexture());
        mediaPlayer.getVLCVout().setWindowSize(textureView.getWidth(), textureView.getHeight());
        textureView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int newWidth = right - left;
                int newHeight = bottom - top;
                Logger.verbose("VLCPlayer", "newWidth: " + newWidth + ", newHeight: " + newHeight);
                getMediaPlayer(VLCPlayer.this).getVLCVout().setWindowSize(newWidth, newHeight);
            }
        });
        mediaPlayer.getVLCVout().attachViews();
    }

    public void stop() {
        if (mediaPlayer == null) return;
        mediaPlayer.stop();
    }

    /**
     * Crops the view's bitmap to the letterboxed video area and writes it as a full-quality JPEG,
     * overwriting the same file in cacheDir. For example, a 1920x1080 view showing 640x480 video
     * has a wider view ratio (1.78 > 1.33), so cropWidth = 640*1080/480 = 1440 and cropX =
     * (1920-1440)/2 = 240. It returns false when no Vout size has been recorded, no bitmap is
     * available, or the write fails.
     */
    public boolean saveSnapshot(TextureView textureView, String cacheDir) {
        if (videoHeight == 0 || videoWidth == 0) return false;
        Bitmap screenBitmap = textureView.getBitmap();
        if (screenBitmap == null) return false;
        if (screenBitmap != null) {
            int cropWidth = textureView.getWidth();
            int cropHeight = textureView.getHeight();
            int cropX = 0;
            int cropY = 0;
            float videoAspectRatio = videoWidth / (float) videoHeight;
            if (cropWidth / (float) cropHeight > videoAspectRatio) {
                // view is wider than the video: crop the empty sides
                cropWidth = videoWidth * cropHeight / videoHeight;
                cropX = (textureView.getWidth() - cropWidth) / 2;
            } else {
                cropHeight = videoHeight * cropWidth / videoWidth;
                cropY = (textureView.getHeight() - cropHeight) / 2;
            }
            Bitmap videoBitmap;
            videoBitmap = Bitmap.createBitmap(screenBitmap, cropX, cropY, cropWidth, cropHeight);
            try {
                File snapshotFile = new File(cacheDir, SNAPSHOT_FILE_NAME);
                FileOutputStream outputStream = new FileOutputStream(snapshotFile);
                videoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.close();
            } catch (IOException e) {
                Logger.debug("VlcPlayer", e.getMessage());
                return false;
            }
        }
        return true;
    }


    /**
     * Each method is called from onEvent only when a callback is set, on the thread that delivers
     * VLC events.
     */
    public interface VLCPlayerCallback {
        void onBufferingChanged(float bufferPercentage);

        void onEndReached();

        void onError();

        void onTimeChanged(long timeMillis);

        void onPositionChanged(float position);
    }
}
