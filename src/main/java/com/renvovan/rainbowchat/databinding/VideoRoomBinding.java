/*
 * Wraps the views of the video_room layout so callers reach each one through a final field instead
 * of repeated lookups. The inflate overloads build the view tree and pass its root to bind. bind
 * resolves thirteen descendants by id in a fixed order and reuses the root itself for one more
 * field, then hands everything to the constructor. The first absent id stops bind and becomes a
 * NullPointerException message, so a partly filled binding is never returned. Instances keep no
 * state beyond the final view references taken at bind time.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vc.opengl.GLView;
import com.renvovan.rainbowchat.R;

/**
 * <p>语音/视频通讯界面视图的ViewBinding实现类。</p>
 */
public final class VideoRoomBinding implements ViewBinding {
    /**
     * The root returned by getRoot; bind also stores this same object in
     * videoRoomVideosAndSoOnMainLL.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView audioModeHintText;

    @NonNull
    public final ImageView imageSwitchCamera;

    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final SurfaceView surfaceLocal;

    /**
     * Declared as the GLView class from com.vc.opengl, so the view under surface_remote must be
     * that class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final GLView surfaceRemote;

    @NonNull
    public final LinearLayout videoRoomBottomControlLL;

    @NonNull
    public final Button videoRoomExitChattingBtn;

    @NonNull
    public final TextView videoRoomHintView;

    @NonNull
    public final TextView videoRoomTimerView;

    @NonNull
    public final CheckBox videoRoomVideoOrOnlyVoiceSwitchBtn;

    /**
     * Not a separate child: bind fills it by casting the root, so it is the same LinearLayout as
     * rootView.
     */
    @NonNull
    public final LinearLayout videoRoomVideosAndSoOnMainLL;

    @NonNull
    public final FrameLayout videoRoomVoiceAndVideoRL;

    @NonNull
    public final RelativeLayout videoRoomVoiceOnlyHintRL;

    @NonNull
    public final ImageView videoRoomVoiceOnlyHintRLImageView;

    /**
     * Only stores references and does no lookup or checking, so code calling it outside bind must
     * pass views taken from one inflated tree.
     */
    public VideoRoomBinding(@NonNull LinearLayout rootView, @NonNull TextView audioModeHintText,
                             @NonNull ImageView imageSwitchCamera, @NonNull RelativeLayout relativeLayout1,
                             @NonNull SurfaceView surfaceLocal, @NonNull GLView surfaceRemote,
                             @NonNull LinearLayout videoRoomBottomControlLL,
                             @NonNull Button videoRoomExitChattingBtn, @NonNull TextView videoRoomHintView,
                             @NonNull TextView videoRoomTimerView,
                             @NonNull CheckBox videoRoomVideoOrOnlyVoiceSwitchBtn,
                             @NonNull LinearLayout videoRoomVideosAndSoOnMainLL,
                             @NonNull FrameLayout videoRoomVoiceAndVideoRL,
                             @NonNull RelativeLayout videoRoomVoiceOnlyHintRL,
                             @NonNull ImageView videoRoomVoiceOnlyHintRLImageView) {
        this.rootView = rootView;
        this.audioModeHintText = audioModeHintText;
        this.imageSwitchCamera = imageSwitchCamera;
        this.relativeLayout1 = relativeLayout1;
        this.surfaceLocal = surfaceLocal;
        this.surfaceRemote = surfaceRemote;
        this.videoRoomBottomControlLL = videoRoomBottomControlLL;
        this.videoRoomExitChattingBtn = videoRoomExitChattingBtn;
        this.videoRoomHintView = videoRoomHintView;
        this.videoRoomTimerView = videoRoomTimerView;
        this.videoRoomVideoOrOnlyVoiceSwitchBtn = videoRoomVideoOrOnlyVoiceSwitchBtn;
        this.videoRoomVideosAndSoOnMainLL = videoRoomVideosAndSoOnMainLL;
        this.videoRoomVoiceAndVideoRL = videoRoomVoiceAndVideoRL;
        this.videoRoomVoiceOnlyHintRL = videoRoomVoiceOnlyHintRL;
        this.videoRoomVoiceOnlyHintRLImageView = videoRoomVoiceOnlyHintRLImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater ignores the layout_ attributes on the layout's root, and the
     * result is left detached.
     */
    @NonNull
    public static VideoRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive the root's LayoutParams
        // from parent while attaching it separately below; when attachToParent is true, parent
        // must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.video_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoRoomBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // Each null lookup breaks out of this block; only a full pass reaches the return, and
        // every break falls through to the exception below.
        missingId: {
            id = R.id.audioModeHintText;
            // findChildViewById searches the root's descendants, not the root itself, and the
            // generic result is cast on assignment, so a view of another class under this id
            // throws ClassCastException instead of being skipped.
            TextView audioModeHintText = ViewBindings.findChildViewById(rootView, id);
            if (audioModeHintText == null) {
                break missingId;
            }

            id = R.id.image_switch_camera;
            ImageView imageSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (imageSwitchCamera == null) {
                break missingId;
            }

            id = R.id.relativeLayout1;
            RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout1 == null) {
                break missingId;
            }

            id = R.id.surface_local;
            SurfaceView surfaceLocal = ViewBindings.findChildViewById(rootView, id);
            if (surfaceLocal == null) {
                break missingId;
            }

            id = R.id.surface_remote;
            GLView surfaceRemote = ViewBindings.findChildViewById(rootView,
                    id);
            if (surfaceRemote == null) {
                break missingId;
            }

            id = R.id.video_room_bottom_controlLL;
            LinearLayout videoRoomBottomControlLL = ViewBindings.findChildViewById(rootView, id);
            if (videoRoomBottomControlLL == null) {
                break missingId;
            }

            id = R.id.video_room_exitChattingBtn;
            Button videoRoomExitChattingBtn = ViewBindings.findChildViewById(rootView, id);
            if (videoRoomExitChattingBtn == null) {
                break missingId;
            }

            id = R.id.video_room_hintView;
            TextView videoRoomHintView = ViewBindings.findChildViewById(rootView, id);
            if (videoRoomHintView == null) {
                break missingId;
            }

            id = R.id.video_room_timerView;
            TextView videoRoomTimerView = ViewBindings.findChildViewById(rootView, id);
            if (videoRoomTimerView == null) {
                break missingId;
            }

            id = R.id.video_room_videoOrOnlyVoiceSwitchBtn;
            CheckBox videoRoomVideoOrOnlyVoiceSwitchBtn = ViewBindings.findChildViewById(rootView, id);
            if (videoRoomVideoOrOnlyVoiceSwitchBtn == null) {
                break missingId;
            }

            // This field is not looked up: the root is cast directly, which throws
            // ClassCastException if the layout's root is not a LinearLayout.
            LinearLayout videoRoomVideosAndSoOnMainLL = (LinearLayout) rootView;

            id = R.id.video_room_voiceAndVideoRL;
            FrameLayout videoRoomVoiceAndVideoRL = ViewBindings.findChildViewById(rootView, id);
            if (videoRoomVoiceAndVideoRL == null) {
                break missingId;
            }

            id = R.id.video_room_voiceOnlyHintRL;
            RelativeLayout videoRoomVoiceOnlyHintRL = ViewBindings.findChildViewById(rootView, id);
            if (videoRoomVoiceOnlyHintRL == null) {
                break missingId;
            }

            id = R.id.video_room_voiceOnlyHintRL_imageView;
            ImageView videoRoomVoiceOnlyHintRLImageView = ViewBindings.findChildViewById(rootView, id);
            if (videoRoomVoiceOnlyHintRLImageView == null) {
                break missingId;
            }

            // The root is cast again for rootView, so two fields hold the same LinearLayout.
            return new VideoRoomBinding((LinearLayout) rootView, audioModeHintText, imageSwitchCamera,
                    relativeLayout1, surfaceLocal, surfaceRemote, videoRoomBottomControlLL,
                    videoRoomExitChattingBtn, videoRoomHintView, videoRoomTimerView,
                    videoRoomVideoOrOnlyVoiceSwitchBtn, videoRoomVideosAndSoOnMainLL,
                    videoRoomVoiceAndVideoRL, videoRoomVoiceOnlyHintRL,
                    videoRoomVoiceOnlyHintRLImageView);
        }
        // Example: if the first four lookups succeed but surface_local is absent, id still equals
        // R.id.surface_local, and the message reads "Missing required view with ID:
        // <package>:id/surface_local".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
