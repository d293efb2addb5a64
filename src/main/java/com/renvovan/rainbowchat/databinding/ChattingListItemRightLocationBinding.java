/*
 * Maps the chatting_list_item_right_location layout onto twelve typed, final fields. In this
 * layout mv_chatcontent is a TextView, not an ImageView, so it differs from the same id in the
 * other two bindings. Inflation always goes through bind. bind resolves the ids one after another
 * and stops at the first absent one, so a constructed binding always has all twelve views. Nothing
 * in the class changes after construction.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ChattingListItemRightLocationBinding implements ViewBinding {
    /**
     * Same object bind was given, cast to LinearLayout; getRoot returns it as is.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView evChatcontentDescForLocation;

    @NonNull
    public final ImageView evChatcontentPreviewimgForLocation;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final ImageView mvChatSendFaild;

    @NonNull
    public final ImageView mvChatSendIsRead;

    @NonNull
    public final TextView mvChatSendIsReadState;

    /**
     * A TextView in this layout, so callers that treat the mv_chatcontent field as an ImageView,
     * as the other bindings declare it, would not compile against this class.
     */
    @NonNull
    public final TextView mvChatcontent;

    @NonNull
    public final LinearLayout mvChatcontentMainLayout;

    @NonNull
    public final TextView mvSendtime2020;

    @NonNull
    public final ImageView mvUserhead;

    @NonNull
    public final FrameLayout mvUserheadLayout;

    @NonNull
    public final TextView mvUsername;

    /**
     * Assigns each argument to its field with no checks. Only bind ensures none is null.
     */
    public ChattingListItemRightLocationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView evChatcontentDescForLocation,
            @NonNull ImageView evChatcontentPreviewimgForLocation, @NonNull LinearLayout llItem,
            @NonNull ImageView mvChatSendFaild, @NonNull ImageView mvChatSendIsRead,
            @NonNull TextView mvChatSendIsReadState, @NonNull TextView mvChatcontent,
            @NonNull LinearLayout mvChatcontentMainLayout, @NonNull TextView mvSendtime2020,
            @NonNull ImageView mvUserhead, @NonNull FrameLayout mvUserheadLayout,
            @NonNull TextView mvUsername) {
        this.rootView = rootView;
        this.evChatcontentDescForLocation = evChatcontentDescForLocation;
        this.evChatcontentPreviewimgForLocation = evChatcontentPreviewimgForLocation;
        this.llItem = llItem;
        this.mvChatSendFaild = mvChatSendFaild;
        this.mvChatSendIsRead = mvChatSendIsRead;
        this.mvChatSendIsReadState = mvChatSendIsReadState;
        this.mvChatcontent = mvChatcontent;
        this.mvChatcontentMainLayout = mvChatcontentMainLayout;
        this.mvSendtime2020 = mvSendtime2020;
        this.mvUserhead = mvUserhead;
        this.mvUserheadLayout = mvUserheadLayout;
        this.mvUsername = mvUsername;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, no layout params are created for the root from its layout attributes;
     * the caller supplies them on a later addView.
     */
    @NonNull
    public static ChattingListItemRightLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChattingListItemRightLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the returned view is the layout's root even when a parent
        // is given. The parent only provides layout params, and the attach is done manually.
        View root = inflater.inflate(R.layout.chatting_list_item_right_location, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The attach happens before bind, so a missing id leaves the new root already added to
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout carrying this layout's ids. A root of another class fails
     * the cast just before the constructor.
     */
    @NonNull
    public static ChattingListItemRightLocationBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.ev_chatcontent_desc_forLocation;
            // The lookup covers descendants of the root but not the root itself. A view with this
            // id but a different class throws ClassCastException on assignment.
            TextView evChatcontentDescForLocation = ViewBindings.findChildViewById(rootView, id);
            if (evChatcontentDescForLocation == null) {
                break missingId;
            }

            id = R.id.ev_chatcontent_previewimg_forLocation;
            ImageView evChatcontentPreviewimgForLocation = ViewBindings.findChildViewById(rootView, id);
            if (evChatcontentPreviewimgForLocation == null) {
                break missingId;
            }

            id = R.id.ll_item;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.mv_chat_send_faild;
            ImageView mvChatSendFaild = ViewBindings.findChildViewById(rootView, id);
            if (mvChatSendFaild == null) {
                break missingId;
            }

            id = R.id.mv_chat_send_is_read;
            ImageView mvChatSendIsRead = ViewBindings.findChildViewById(rootView, id);
            if (mvChatSendIsRead == null) {
                break missingId;
            }

            id = R.id.mv_chat_send_is_read_state;
            TextView mvChatSendIsReadState = ViewBindings.findChildViewById(rootView, id);
            if (mvChatSendIsReadState == null) {
                break missingId;
            }

            id = R.id.mv_chatcontent;
            // The lookup is typed TextView to match the field; an ImageView carrying
            // mv_chatcontent in this tree would fail the cast here.
            TextView mvChatcontent = ViewBindings.findChildViewById(rootView, id);
            if (mvChatcontent == null) {
                break missingId;
            }

            id = R.id.mv_chatcontent_main_layout;
            LinearLayout mvChatcontentMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mvChatcontentMainLayout == null) {
                break missingId;
            }

            id = R.id.mv_sendtime2020;
            TextView mvSendtime2020 = ViewBindings.findChildViewById(rootView, id);
            if (mvSendtime2020 == null) {
                break missingId;
            }

            id = R.id.mv_userhead;
            ImageView mvUserhead = ViewBindings.findChildViewById(rootView, id);
            if (mvUserhead == null) {
                break missingId;
            }

            id = R.id.mv_userhead_layout;
            FrameLayout mvUserheadLayout = ViewBindings.findChildViewById(rootView, id);
            if (mvUserheadLayout == null) {
                break missingId;
            }

            id = R.id.mv_username;
            TextView mvUsername = ViewBindings.findChildViewById(rootView, id);
            if (mvUsername == null) {
                break missingId;
            }

            // Runs only once every one of the twelve ids has been found.
            return new ChattingListItemRightLocationBinding((LinearLayout) rootView,
                    evChatcontentDescForLocation, evChatcontentPreviewimgForLocation, llItem,
                    mvChatSendFaild, mvChatSendIsRead, mvChatSendIsReadState, mvChatcontent,
                    mvChatcontentMainLayout, mvSendtime2020, mvUserhead, mvUserheadLayout,
                    mvUsername);
        }
        // Only the first absent id is named. For example, if ev_chatcontent_desc_forLocation and
        // mv_userhead are both missing, id stops at R.id.ev_chatcontent_desc_forLocation, and that
        // name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, with the full resource name appended to
        // the fixed message prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
