/*
 * Binds the right-side applet message row of the chat list. inflate builds
 * chatting_list_item_right_applet, and bind resolves thirteen child views by id into final fields
 * alongside the LinearLayout root. Field names do not follow the ids: for example, contactHeadIcon
 * is found by ev_chatcontent_headicon_forApplet and sendFailed by mv_chat_send_faild. When
 * changing the layout, map each field through bind. Every field comes from a successful lookup, so
 * none is null in an instance that bind returns.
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

/**
 * 消息列表项的布局文件。
 */
public final class ChattingListItemRightAppletBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout and returned by getRoot. A layout
     * whose root element is another type fails at that cast.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is found by ev_chatcontent_desc_forContact, the first id bind checks. A layout lacking
     * it fails before any other lookup runs.
     */
    @NonNull
    public final TextView contactDesc;

    @NonNull
    public final ImageView contactHeadIcon;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView appletTag;

    @NonNull
    public final ImageView sendFailed;

    @NonNull
    public final ImageView sendIsRead;

    @NonNull
    public final TextView sendReadState;

    @NonNull
    public final TextView chatContent;

    @NonNull
    public final LinearLayout chatContentLayout;

    @NonNull
    public final TextView sendTime;

    @NonNull
    public final ImageView userHead;

    @NonNull
    public final FrameLayout userHeadLayout;

    @NonNull
    public final TextView timeSmall2;

    /**
     * Stores the views without checking them. Only bind ensures each argument was actually found
     * in the layout.
     */
    public ChattingListItemRightAppletBinding(@NonNull LinearLayout rootView, @NonNull TextView contactDesc,
            @NonNull ImageView contactHeadIcon, @NonNull LinearLayout itemLayout,
            @NonNull TextView appletTag, @NonNull ImageView sendFailed, @NonNull ImageView sendIsRead,
            @NonNull TextView sendReadState, @NonNull TextView chatContent, @NonNull LinearLayout chatContentLayout,
            @NonNull TextView sendTime, @NonNull ImageView userHead, @NonNull FrameLayout userHeadLayout,
            @NonNull TextView timeSmall2) {
        this.rootView = rootView;
        this.contactDesc = contactDesc;
        this.contactHeadIcon = contactHeadIcon;
        this.itemLayout = itemLayout;
        this.appletTag = appletTag;
        this.sendFailed = sendFailed;
        this.sendIsRead = sendIsRead;
        this.sendReadState = sendReadState;
        this.chatContent = chatContent;
        this.chatContentLayout = chatContentLayout;
        this.sendTime = sendTime;
        this.userHead = userHead;
        this.userHeadLayout = userHeadLayout;
        this.timeSmall2 = timeSmall2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChattingListItemRightAppletBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes are not turned into LayoutParams.
        // Use the three-argument form to get them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChattingListItemRightAppletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to build LayoutParams, and addView below does the
        // attaching. When attachToParent is true, parent must not be null or addView fails.
        View root = inflater.inflate(R.layout.chatting_list_item_right_applet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChattingListItemRightAppletBinding bind(@NonNull View rootView) {
        int id;
        // The thirteen lookups run in field order, and the first miss leaves the block. Suppose
        // mv_applet_tag is missing: the first three lookups succeed, id is set to
        // R.id.mv_applet_tag, and the break skips the remaining nine. The exception message then
        // ends with id/mv_applet_tag.
        missingId: {
            id = R.id.ev_chatcontent_desc_forContact;
            TextView contactDesc = ViewBindings.findChildViewById(rootView, id);
            if (contactDesc == null) {
                break missingId;
            }

            id = R.id.ev_chatcontent_headicon_forApplet;
            ImageView contactHeadIcon = ViewBindings.findChildViewById(rootView, id);
            if (contactHeadIcon == null) {
                break missingId;
            }

            id = R.id.ll_item;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.mv_applet_tag;
            TextView appletTag = ViewBindings.findChildViewById(rootView, id);
            if (appletTag == null) {
                break missingId;
            }

            id = R.id.mv_chat_send_faild;
            ImageView sendFailed = ViewBindings.findChildViewById(rootView, id);
            if (sendFailed == null) {
                break missingId;
            }

            id = R.id.mv_chat_send_is_read;
            ImageView sendIsRead = ViewBindings.findChildViewById(rootView, id);
            if (sendIsRead == null) {
                break missingId;
            }

            id = R.id.mv_chat_send_is_read_state;
            TextView sendReadState = ViewBindings.findChildViewById(rootView, id);
            if (sendReadState == null) {
                break missingId;
            }

            id = R.id.mv_chatcontent;
            TextView chatContent = ViewBindings.findChildViewById(rootView, id);
            if (chatContent == null) {
                break missingId;
            }

            id = R.id.mv_chatcontent_main_layout;
            LinearLayout chatContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatContentLayout == null) {
                break missingId;
            }

            id = R.id.mv_sendtime2020;
            TextView sendTime = ViewBindings.findChildViewById(rootView, id);
            if (sendTime == null) {
                break missingId;
            }

            id = R.id.mv_userhead;
            ImageView userHead = ViewBindings.findChildViewById(rootView, id);
            if (userHead == null) {
                break missingId;
            }

            id = R.id.mv_userhead_layout;
            FrameLayout userHeadLayout = ViewBindings.findChildViewById(rootView, id);
            if (userHeadLayout == null) {
                break missingId;
            }

            id = R.id.text_time_small_2;
            TextView timeSmall2 = ViewBindings.findChildViewById(rootView, id);
            if (timeSmall2 == null) {
                break missingId;
            }

            // This runs only when all thirteen lookups returned views. Adding a view means adding
            // a lookup above and a constructor argument in the matching position.
            return new ChattingListItemRightAppletBinding((LinearLayout) rootView, contactDesc, contactHeadIcon,
                    itemLayout, appletTag, sendFailed, sendIsRead, sendReadState, chatContent, chatContentLayout,
                    sendTime, userHead, userHeadLayout, timeSmall2);
        }
        // This runs only on the break path, where id holds the id whose lookup failed.
        // getResourceName turns it into package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
