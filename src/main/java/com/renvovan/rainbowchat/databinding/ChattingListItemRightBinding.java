/*
 * Binds the right-side chat message row. inflate builds chatting_list_item_right, and bind
 * resolves fifteen child views by id into final fields next to the LinearLayout root. Several ids,
 * such as ll_item, mv_chat_send_faild and mv_chatcontent, are the same ones the applet row binding
 * looks up. The two layouts therefore share those names while being bound separately. A returned
 * instance has every field set, because any failed lookup makes bind throw instead.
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
public final class ChattingListItemRightBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout and returned by getRoot. The layout's
     * root element must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView levelIcon;

    @NonNull
    public final ImageView userTypeIcon;

    @NonNull
    public final LinearLayout itemLayout;

    /**
     * This is found by ll_msg_container, separately from itemLayout, which bind finds by ll_item.
     * The layout must contain both ids.
     */
    @NonNull
    public final LinearLayout msgContainer;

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
    public final TextView username;

    /**
     * timeSmall1 and timeSmall2 come from text_time_small_1 and text_time_small_2, the last two
     * lookups. A miss on them is reported only after the thirteen earlier views were all found.
     */
    @NonNull
    public final TextView timeSmall1;

    @NonNull
    public final TextView timeSmall2;

    /**
     * Stores the views as given without checking them. Only bind guarantees that each one came
     * from the inflated layout.
     */
    public ChattingListItemRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView levelIcon,
            @NonNull ImageView userTypeIcon, @NonNull LinearLayout itemLayout, @NonNull LinearLayout msgContainer,
            @NonNull ImageView sendFailed, @NonNull ImageView sendIsRead, @NonNull TextView sendReadState,
            @NonNull TextView chatContent, @NonNull LinearLayout chatContentLayout, @NonNull TextView sendTime,
            @NonNull ImageView userHead, @NonNull FrameLayout userHeadLayout, @NonNull TextView username,
            @NonNull TextView timeSmall1, @NonNull TextView timeSmall2) {
        this.rootView = rootView;
        this.levelIcon = levelIcon;
        this.userTypeIcon = userTypeIcon;
        this.itemLayout = itemLayout;
        this.msgContainer = msgContainer;
        this.sendFailed = sendFailed;
        this.sendIsRead = sendIsRead;
        this.sendReadState = sendReadState;
        this.chatContent = chatContent;
        this.chatContentLayout = chatContentLayout;
        this.sendTime = sendTime;
        this.userHead = userHead;
        this.userHeadLayout = userHeadLayout;
        this.username = username;
        this.timeSmall1 = timeSmall1;
        this.timeSmall2 = timeSmall2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChattingListItemRightBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes are not turned into LayoutParams.
        // Pass a parent through the three-argument form to keep them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChattingListItemRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply LayoutParams without attaching, and addView attaches
        // afterwards. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.chatting_list_item_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChattingListItemRightBinding bind(@NonNull View rootView) {
        int id;
        // The fifteen lookups run in field order, and only the first miss is reported. Suppose
        // ll_msg_container is absent: levelIcon, userTypeIcon and itemLayout are found, id becomes
        // R.id.ll_msg_container, and the break skips the other eleven lookups.
        missingId: {
            id = R.id.iv_level;
            ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
            if (levelIcon == null) {
                break missingId;
            }

            id = R.id.iv_user_type;
            ImageView userTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (userTypeIcon == null) {
                break missingId;
            }

            id = R.id.ll_item;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.ll_msg_container;
            LinearLayout msgContainer = ViewBindings.findChildViewById(rootView, id);
            if (msgContainer == null) {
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

            id = R.id.mv_username;
            TextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            id = R.id.text_time_small_1;
            TextView timeSmall1 = ViewBindings.findChildViewById(rootView, id);
            if (timeSmall1 == null) {
                break missingId;
            }

            id = R.id.text_time_small_2;
            TextView timeSmall2 = ViewBindings.findChildViewById(rootView, id);
            if (timeSmall2 == null) {
                break missingId;
            }

            // This is reached only when all fifteen views were found. Each constructor argument
            // must stay in the same position as its parameter, since several share a type and a
            // swap would still compile.
            return new ChattingListItemRightBinding((LinearLayout) rootView, levelIcon, userTypeIcon, itemLayout,
                    msgContainer, sendFailed, sendIsRead, sendReadState, chatContent, chatContentLayout, sendTime,
                    userHead, userHeadLayout, username, timeSmall1, timeSmall2);
        }
        // Reached only after a break. getResourceName gives package:type/name, so a missing
        // username view yields a message ending in com.renvovan.rainbowchat:id/mv_username.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
