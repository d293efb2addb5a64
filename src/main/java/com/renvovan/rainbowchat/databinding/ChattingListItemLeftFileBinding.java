/*
 * Binds the layout R.layout.chatting_list_item_left_file to its LinearLayout root and nine
 * required child views. inflate creates the tree, bind finds each child by id and throws on the
 * first one absent, and the constructor keeps the results in final fields. Its fields overlap the
 * contact row's except for the two views checked first in bind, which here are an ImageView and a
 * TextView in that order.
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

public final class ChattingListItemLeftFileBinding implements ViewBinding {
    /**
     * The row's top-level view, the one passed to bind and returned by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView evChatcontentFileiconForFile;

    @NonNull
    public final TextView evChatcontentFilesizeForFile;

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
     * Assigns the references as given. Only bind checks that each one exists, so direct callers
     * take on that duty.
     */
    public ChattingListItemLeftFileBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView evChatcontentFileiconForFile,
            @NonNull TextView evChatcontentFilesizeForFile, @NonNull LinearLayout llItem,
            @NonNull TextView mvChatcontent, @NonNull LinearLayout mvChatcontentMainLayout,
            @NonNull TextView mvSendtime2020, @NonNull ImageView mvUserhead,
            @NonNull FrameLayout mvUserheadLayout, @NonNull TextView textTimeSmall2) {
        this.root = rootView;
        this.evChatcontentFileiconForFile = evChatcontentFileiconForFile;
        this.evChatcontentFilesizeForFile = evChatcontentFilesizeForFile;
        this.llItem = llItem;
        this.mvChatcontent = mvChatcontent;
        this.mvChatcontentMainLayout = mvChatcontentMainLayout;
        this.mvSendtime2020 = mvSendtime2020;
        this.mvUserhead = mvUserhead;
        this.mvUserheadLayout = mvUserheadLayout;
        this.textTimeSmall2 = textTimeSmall2;
    }

    /**
     * Returns the root with its concrete LinearLayout type, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Builds the row detached: no parent is given, so nothing is attached and no parent is
     * available for layout params.
     */
    @NonNull
    public static ChattingListItemLeftFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the row and not the parent, then
     * attaches it by hand if asked. attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static ChattingListItemLeftFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chatting_list_item_left_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the nine ids in a fixed order, setting id before each lookup. On the first null the
     * labeled block is left and id names that view. For example, a missing mv_userhead is reported
     * even if text_time_small_2 is also missing, because lookup stops there. Each assignment casts
     * to the field's type, so a view of another class fails with ClassCastException.
     */
    @NonNull
    public static ChattingListItemLeftFileBinding bind(@NonNull View rootView) {
        // Kept outside the block so the code after it can name the id that failed.
        int id;
        missingId: {
            id = R.id.ev_chatcontent_fileicon_forFile;
            ImageView evChatcontentFileiconForFile = ViewBindings.findChildViewById(rootView, id);
            if (evChatcontentFileiconForFile == null) {
                break missingId;
            }

            id = R.id.ev_chatcontent_filesize_forFile;
            TextView evChatcontentFilesizeForFile = ViewBindings.findChildViewById(rootView, id);
            if (evChatcontentFilesizeForFile == null) {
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

            // Only reached with all nine views found. rootView must be a LinearLayout for the cast
            // to succeed.
            return new ChattingListItemLeftFileBinding((LinearLayout) rootView,
                    evChatcontentFileiconForFile, evChatcontentFilesizeForFile, llItem, mvChatcontent,
                    mvChatcontentMainLayout, mvSendtime2020, mvUserhead, mvUserheadLayout, textTimeSmall2);
        }
        // getResourceName gives the id's full name for the message, and throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
