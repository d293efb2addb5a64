/*
 * Binds the layout R.layout.chatting_list_item_left_gift4get to its LinearLayout root and ten
 * required child views. Like the other row bindings, inflate builds the tree, bind finds each
 * child by id or throws, and the constructor stores the results in final fields. Here
 * mvChatcontent is an ImageView rather than the TextView used by the other three bindings. There
 * is also no textTimeSmall2 field, so row code written against those types cannot be reused here
 * unchanged.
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

public final class ChattingListItemLeftGift4getBinding implements ViewBinding {
    /**
     * The row's top-level view, cast to LinearLayout in bind and returned by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView evChatcontentDialogue4getgift;

    @NonNull
    public final TextView evChatcontentDialogue4getgift111;

    @NonNull
    public final TextView evChatcontentDialogue4getgift222;

    @NonNull
    public final LinearLayout llItem;

    /**
     * Typed ImageView in this binding only. Setting text on it as on the other rows' mvChatcontent
     * will not compile.
     */
    @NonNull
    public final ImageView mvChatcontent;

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
     * Stores all eleven references with no checks. bind is the path that first confirms each one
     * was found.
     */
    public ChattingListItemLeftGift4getBinding(@NonNull LinearLayout rootView,
            @NonNull TextView evChatcontentDialogue4getgift,
            @NonNull TextView evChatcontentDialogue4getgift111,
            @NonNull TextView evChatcontentDialogue4getgift222, @NonNull LinearLayout llItem,
            @NonNull ImageView mvChatcontent, @NonNull LinearLayout mvChatcontentMainLayout,
            @NonNull TextView mvSendtime2020, @NonNull ImageView mvUserhead,
            @NonNull FrameLayout mvUserheadLayout, @NonNull TextView mvUsername) {
        this.root = rootView;
        this.evChatcontentDialogue4getgift = evChatcontentDialogue4getgift;
        this.evChatcontentDialogue4getgift111 = evChatcontentDialogue4getgift111;
        this.evChatcontentDialogue4getgift222 = evChatcontentDialogue4getgift222;
        this.llItem = llItem;
        this.mvChatcontent = mvChatcontent;
        this.mvChatcontentMainLayout = mvChatcontentMainLayout;
        this.mvSendtime2020 = mvSendtime2020;
        this.mvUserhead = mvUserhead;
        this.mvUserheadLayout = mvUserheadLayout;
        this.mvUsername = mvUsername;
    }

    /**
     * Returns the root LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Builds a detached row: no parent, no attachment, and no parent-derived layout params.
     */
    @NonNull
    public static ChattingListItemLeftGift4getBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses attachToRoot false so the inflater returns the row itself, then adds it to parent by
     * hand when asked. In that case parent must be non-null.
     */
    @NonNull
    public static ChattingListItemLeftGift4getBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chatting_list_item_left_gift4get, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the ten children in a fixed order, starting with the three TextViews, and sets id
     * before each lookup. A null result jumps to the throw with id naming that view. If
     * ev_chatcontent_dialogue_4getgift111 is absent, the error names it and the remaining seven
     * ids are never looked up. Assigning the result to an ImageView or TextView casts it, so a
     * view of another class in the layout fails with ClassCastException.
     */
    @NonNull
    public static ChattingListItemLeftGift4getBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so the code after it can read the last id tried.
        int id;
        missingId: {
            id = R.id.ev_chatcontent_dialogue_4getgift;
            TextView evChatcontentDialogue4getgift = ViewBindings.findChildViewById(rootView, id);
            if (evChatcontentDialogue4getgift == null) {
                break missingId;
            }

            id = R.id.ev_chatcontent_dialogue_4getgift111;
            TextView evChatcontentDialogue4getgift111 = ViewBindings.findChildViewById(rootView, id);
            if (evChatcontentDialogue4getgift111 == null) {
                break missingId;
            }

            id = R.id.ev_chatcontent_dialogue_4getgift222;
            TextView evChatcontentDialogue4getgift222 = ViewBindings.findChildViewById(rootView, id);
            if (evChatcontentDialogue4getgift222 == null) {
                break missingId;
            }

            id = R.id.ll_item;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.mv_chatcontent;
            ImageView mvChatcontent = ViewBindings.findChildViewById(rootView, id);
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

            // Reached only when all ten lookups return a view. The cast requires a LinearLayout at
            // the layout's top.
            return new ChattingListItemLeftGift4getBinding((LinearLayout) rootView,
                    evChatcontentDialogue4getgift, evChatcontentDialogue4getgift111,
                    evChatcontentDialogue4getgift222, llItem, mvChatcontent, mvChatcontentMainLayout,
                    mvSendtime2020, mvUserhead, mvUserheadLayout, mvUsername);
        }
        // Turns the failed id into its full resource name for the message. getResourceName throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
