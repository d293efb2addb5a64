/*
 * Wraps one inflated chat-row layout. It keeps direct references to its fifteen required child
 * views and its LinearLayout root, so callers can fill a row without repeated findViewById
 * lookups. Control runs inflate, then bind, then the constructor: inflate builds the view tree
 * from R.layout.chatting_list_item_left, bind finds every child by id, and the constructor only
 * stores what bind found. bind throws a NullPointerException naming the first absent id, so bind
 * never returns an object with a missing view. All fields are final, so a binding stays tied to
 * the one tree it was made from.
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

public final class ChattingListItemLeftBinding implements ViewBinding {
    /**
     * The row's top-level view: the same object passed to bind, cast to LinearLayout, and returned
     * by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final ImageView ivUserType;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final LinearLayout llMsgContainer;

    @NonNull
    public final ImageView mvChatSendFaild;

    @NonNull
    public final ImageView mvChatSendIsRead;

    @NonNull
    public final TextView mvChatSendIsReadState;

    /**
     * A TextView here and in the contact and file rows, but an ImageView in
     * ChattingListItemLeftGift4getBinding, so shared code cannot treat this field alike across
     * those types.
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

    @NonNull
    public final TextView textTimeSmall1;

    @NonNull
    public final TextView textTimeSmall2;

    public ChattingListItemLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevel,
            @NonNull ImageView ivUserType, @NonNull LinearLayout llItem,
            @NonNull LinearLayout llMsgContainer, @NonNull ImageView mvChatSendFaild,
            @NonNull ImageView mvChatSendIsRead, @NonNull TextView mvChatSendIsReadState,
            @NonNull TextView mvChatcontent, @NonNull LinearLayout mvChatcontentMainLayout,
            @NonNull TextView mvSendtime2020, @NonNull ImageView mvUserhead,
            @NonNull FrameLayout mvUserheadLayout, @NonNull TextView mvUsername,
            @NonNull TextView textTimeSmall1, @NonNull TextView textTimeSmall2) {
        this.root = rootView;
        this.ivLevel = ivLevel;
        this.ivUserType = ivUserType;
        this.llItem = llItem;
        this.llMsgContainer = llMsgContainer;
        this.mvChatSendFaild = mvChatSendFaild;
        this.mvChatSendIsRead = mvChatSendIsRead;
        this.mvChatSendIsReadState = mvChatSendIsReadState;
        this.mvChatcontent = mvChatcontent;
        this.mvChatcontentMainLayout = mvChatcontentMainLayout;
        this.mvSendtime2020 = mvSendtime2020;
        this.mvUserhead = mvUserhead;
        this.mvUserheadLayout = mvUserheadLayout;
        this.mvUsername = mvUsername;
        this.textTimeSmall1 = textTimeSmall1;
        this.textTimeSmall2 = textTimeSmall2;
    }

    /**
     * Implements ViewBinding, with the return type narrowed to LinearLayout so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Overload for a detached row: no parent is given, so the inflater has no parent to build
     * layout params from and nothing is attached.
     */
    @NonNull
    public static ChattingListItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, because otherwise inflate would return
     * the parent rather than the row's own root, and bind would search the wrong view. The parent
     * is still passed so the row gets layout params that suit it. When attachToParent is true,
     * parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static ChattingListItemLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chatting_list_item_left, parent, false);
        if (attachToParent) {
            // Adds the row only after inflation, which makes it the last child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order, writing its id into id before each lookup. A
     * null result leaves the labeled block and goes to the throw, so the error names only the
     * first missing view. For example, if iv_level is found but iv_user_type is not, id still
     * holds R.id.iv_user_type when the block is left. Each assignment also casts the found view to
     * the declared type, so a view of another class fails with ClassCastException.
     */
    @NonNull
    public static ChattingListItemLeftBinding bind(@NonNull View rootView) {
        // Declared outside the block so the throw below can read the id of the lookup that failed.
        int id;
        missingId: {
            id = R.id.iv_level;
            ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel == null) {
                break missingId;
            }

            id = R.id.iv_user_type;
            ImageView ivUserType = ViewBindings.findChildViewById(rootView, id);
            if (ivUserType == null) {
                break missingId;
            }

            id = R.id.ll_item;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.ll_msg_container;
            LinearLayout llMsgContainer = ViewBindings.findChildViewById(rootView, id);
            if (llMsgContainer == null) {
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

            id = R.id.text_time_small_1;
            TextView textTimeSmall1 = ViewBindings.findChildViewById(rootView, id);
            if (textTimeSmall1 == null) {
                break missingId;
            }

            id = R.id.text_time_small_2;
            TextView textTimeSmall2 = ViewBindings.findChildViewById(rootView, id);
            if (textTimeSmall2 == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeed. The cast requires the layout's top
            // element to be a LinearLayout.
            return new ChattingListItemLeftBinding((LinearLayout) rootView, ivLevel, ivUserType,
                    llItem, llMsgContainer, mvChatSendFaild, mvChatSendIsRead,
                    mvChatSendIsReadState, mvChatcontent, mvChatcontentMainLayout, mvSendtime2020,
                    mvUserhead, mvUserheadLayout, mvUsername, textTimeSmall1, textTimeSmall2);
        }
        // getResourceName turns the numeric id into its full resource name, ending in
        // id/iv_user_type in the example above, so the message is readable. It throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
