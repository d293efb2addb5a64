/*
 * Binds the row shown in the chat list when a message has been revoked. inflate builds it from
 * chatting_list_item_revoked, and bind pulls out the item layout and two text views by id. A
 * returned instance holds all of them. If any id is absent, bind throws an exception naming it.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * 消息列表中“消息撤回”提示相关的布局部分。
 */
public final class ChattingListItemRevokedBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout. itemLayout below is a different view,
     * found by ll_item beneath it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView chatContent;

    @NonNull
    public final TextView sendTime;

    public ChattingListItemRevokedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout,
            @NonNull TextView chatContent, @NonNull TextView sendTime) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.chatContent = chatContent;
        this.sendTime = sendTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChattingListItemRevokedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChattingListItemRevokedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for LayoutParams; the explicit addView does the attaching.
        // This needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.chatting_list_item_revoked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChattingListItemRevokedBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order ll_item, mv_chatcontent, mv_sendtime2020 and stop at the first
        // miss. If only mv_chatcontent is absent, id still holds that id at the break, the
        // exception names it, and mv_sendtime2020 is never searched.
        missingId: {
            id = R.id.ll_item;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.mv_chatcontent;
            TextView chatContent = ViewBindings.findChildViewById(rootView, id);
            if (chatContent == null) {
                break missingId;
            }

            id = R.id.mv_sendtime2020;
            TextView sendTime = ViewBindings.findChildViewById(rootView, id);
            if (sendTime == null) {
                break missingId;
            }

            return new ChattingListItemRevokedBinding((LinearLayout) rootView, itemLayout, chatContent, sendTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
