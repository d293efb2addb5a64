/*
 * Binds the layout R.layout.chatting_list_item_left_contact to its LinearLayout root and nine
 * required child views. It follows the same path as ChattingListItemLeftBinding: inflate builds
 * the tree, bind finds each child by id or throws, and the constructor stores the results in final
 * fields. Unlike that class it has no mvUsername, textTimeSmall1 or read-state views, so code
 * shared across row types must not expect them here.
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

public final class ChattingListItemLeftContactBinding implements ViewBinding {
    /**
     * The row's top-level view, cast to LinearLayout in bind and returned by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView evChatcontentDescForContact;

    @NonNull
    public final ImageView evChatcontentHeadiconForContact;

    @NonNull
    public final LinearLayout llItem;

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
    public final TextView textTimeSmall2;

    /**
     * Stores the references without checking them; only bind verifies that each view was found
     * before calling this.
     */
    public ChattingListItemLeftContactBinding(@NonNull LinearLayout rootView,
            @NonNull TextView evChatcontentDescForContact,
            @NonNull ImageView evChatcontentHeadiconForContact, @NonNull LinearLayout llItem,
            @NonNull TextView mvChatcontent, @NonNull LinearLayout mvChatcontentMainLayout,
            @NonNull TextView mvSendtime2020, @NonNull ImageView mvUserhead,
            @NonNull FrameLayout mvUserheadLayout, @NonNull TextView textTimeSmall2) {
        this.root = rootView;
        this.evChatcontentDescForContact = evChatcontentDescForContact;
        this.evChatcontentHeadiconForContact = evChatcontentHeadiconForContact;
        this.llItem = llItem;
        this.mvChatcontent = mvChatcontent;
        this.mvChatcontentMainLayout = mvChatcontentMainLayout;
        this.mvSendtime2020 = mvSendtime2020;
        this.mvUserhead = mvUserhead;
        this.mvUserheadLayout = mvUserheadLayout;
        this.textTimeSmall2 = textTimeSmall2;
    }

    /**
     * Returns the same LinearLayout that bind was given.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Overload with no parent: the row is built detached, and the inflater has no parent to build
     * layout params from.
     */
    @NonNull
    public static ChattingListItemLeftContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so that it returns the row itself, not the parent. The parent
     * still supplies layout params. When attachToParent is true, parent must be non-null, since
     * addView is called on it.
     */
    @NonNull
    public static ChattingListItemLeftContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chatting_list_item_left_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the nine children in a fixed order. id is rewritten before each lookup, so a null
     * result breaks out with id naming that view. If ev_chatcontent_desc_forContact is absent, the
     * search stops at once and the later ids are never tried. Each assignment casts to the
     * declared widget type, so a view of another class fails with ClassCastException.
     */
    @NonNull
    public static ChattingListItemLeftContactBinding bind(@NonNull View rootView) {
        // Must live outside the labeled block so the throw can report the failed id.
        int id;
        missingId: {
            id = R.id.ev_chatcontent_desc_forContact;
            TextView evChatcontentDescForContact = ViewBindings.findChildViewById(rootView, id);
            if (evChatcontentDescForContact == null) {
                break missingId;
            }

            id = R.id.ev_chatcontent_headicon_forContact;
            ImageView evChatcontentHeadiconForContact = ViewBindings.findChildViewById(rootView, id);
            if (evChatcontentHeadiconForContact == null) {
                break missingId;
            }

            id = R.id.ll_item;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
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

            id = R.id.text_time_small_2;
            TextView textTimeSmall2 = ViewBindings.findChildViewById(rootView, id);
            if (textTimeSmall2 == null) {
                break missingId;
            }

            // Runs only when every lookup succeeded. The cast requires the layout's top element to
            // be a LinearLayout.
            return new ChattingListItemLeftContactBinding((LinearLayout) rootView,
                    evChatcontentDescForContact, evChatcontentHeadiconForContact, llItem,
                    mvChatcontent, mvChatcontentMainLayout, mvSendtime2020, mvUserhead,
                    mvUserheadLayout, textTimeSmall2);
        }
        // Converts the id to its full resource name for the exception message. getResourceName
        // itself throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
