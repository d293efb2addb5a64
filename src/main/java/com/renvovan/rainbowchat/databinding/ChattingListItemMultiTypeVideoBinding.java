/*
 * Binds the video part of a chat list item. inflate builds the view tree from the
 * chatting_list_item_multi_type_video layout. bind then finds the image, the play icon and the
 * progress bar under the root and keeps them in final fields. bind throws as soon as any of the
 * three ids is absent, so a returned instance holds all four views.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvovan.rainbowchat.R;

/**
 * 富媒体消息列表项中的视频布局部分。
 */
public final class ChattingListItemMultiTypeVideoBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to FrameLayout, and getRoot returns it. The layout's
     * root element must therefore be a FrameLayout, or bind fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final ImageView playVideoIcon;

    @NonNull
    public final ProgressBar progressBar;

    public ChattingListItemMultiTypeVideoBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView image,
            @NonNull ImageView playVideoIcon, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.image = image;
        this.playVideoIcon = playVideoIcon;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChattingListItemMultiTypeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes are not turned into LayoutParams.
        // Use the three-argument form to get them from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChattingListItemMultiTypeVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below lets the inflater build LayoutParams from
        // parent without attaching. If attachToParent is true, parent must not be null or addView
        // fails.
        View root = inflater.inflate(R.layout.chatting_list_item_multi_type_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChattingListItemMultiTypeVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so after a break id names the first view not
        // found. For example, if iv_play_video is missing, the exception names that id and p_bar1
        // is never looked up.
        missingId: {
            id = R.id.iv1;
            RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_play_video;
            ImageView playVideoIcon = ViewBindings.findChildViewById(rootView, id);
            if (playVideoIcon == null) {
                break missingId;
            }

            id = R.id.p_bar1;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ChattingListItemMultiTypeVideoBinding((FrameLayout) rootView, image, playVideoIcon,
                    progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
