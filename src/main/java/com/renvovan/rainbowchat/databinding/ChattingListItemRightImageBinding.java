/*
 * Binds the chatting_list_item_right_image layout to fifteen typed, final fields. One of these is
 * a CustomProgressBar, and mv_chatcontent_main_layout is a FrameLayout here rather than a
 * LinearLayout. Both inflate overloads end in bind. bind resolves every child id in a fixed order
 * and stops at the first one that is absent, so a binding exists only when all fifteen views were
 * found. The constructor just stores what it is given, and getRoot returns the LinearLayout root
 * that bind cast from its argument.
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

import com.renvovan.progress.CustomProgressBar;
import com.renvovan.rainbowchat.R;

public final class ChattingListItemRightImageBinding implements ViewBinding {
    /**
     * The same view bind received, cast to LinearLayout; getRoot hands it back unchanged.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout evSendstatusSencondaryLl;

    @NonNull
    public final TextView evSendstatusSencondaryViewHint;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final ImageView mvChatSendFaild;

    @NonNull
    public final ImageView mvChatSendIsRead;

    @NonNull
    public final TextView mvChatSendIsReadState;

    @NonNull
    public final ImageView mvChatcontent;

    /**
     * Typed as FrameLayout in this layout, so code shared with bindings where this id is a
     * LinearLayout cannot treat the field as one type without a common supertype such as
     * ViewGroup.
     */
    @NonNull
    public final FrameLayout mvChatcontentMainLayout;

    @NonNull
    public final TextView mvSendtime2020;

    @NonNull
    public final ImageView mvUserhead;

    @NonNull
    public final FrameLayout mvUserheadLayout;

    @NonNull
    public final TextView mvUsername;

    /**
     * Declared as CustomProgressBar, so the view with id p_bar1 must be that class or a subclass.
     * Any other class fails the cast in bind.
     */
    @NonNull
    public final CustomProgressBar pBar1;

    @NonNull
    public final TextView textTimeSmall2;

    @NonNull
    public final TextView tvProgress;

    public ChattingListItemRightImageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout evSendstatusSencondaryLl,
            @NonNull TextView evSendstatusSencondaryViewHint, @NonNull LinearLayout llItem,
            @NonNull ImageView mvChatSendFaild, @NonNull ImageView mvChatSendIsRead,
            @NonNull TextView mvChatSendIsReadState, @NonNull ImageView mvChatcontent,
            @NonNull FrameLayout mvChatcontentMainLayout, @NonNull TextView mvSendtime2020,
            @NonNull ImageView mvUserhead, @NonNull FrameLayout mvUserheadLayout,
            @NonNull TextView mvUsername, @NonNull CustomProgressBar pBar1,
            @NonNull TextView textTimeSmall2, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.evSendstatusSencondaryLl = evSendstatusSencondaryLl;
        this.evSendstatusSencondaryViewHint = evSendstatusSencondaryViewHint;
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
        this.pBar1 = pBar1;
        this.textTimeSmall2 = textTimeSmall2;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from a parent until a
     * caller adds it to one.
     */
    @NonNull
    public static ChattingListItemRightImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChattingListItemRightImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the layout's root comes back even when a parent is
        // given. The parent is used only for layout params, and attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.chatting_list_item_right_image, parent, false);
        // attachToParent set to true with a null parent fails at addView, so that pairing is not
        // allowed.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding follows the attach step, so a missing id throws only after the root has been
        // added to parent, and it stays there.
        return bind(root);
    }

    /**
     * The root has to be a LinearLayout; the cast just before construction throws
     * ClassCastException otherwise.
     */
    @NonNull
    public static ChattingListItemRightImageBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.ev_sendstatus_sencondary_ll;
            // findChildViewById skips the root and looks among its descendants, returning the view
            // cast to the variable's type. A matching id on a view of the wrong class throws
            // ClassCastException rather than reaching the null check.
            LinearLayout evSendstatusSencondaryLl = ViewBindings.findChildViewById(rootView, id);
            if (evSendstatusSencondaryLl == null) {
                break missingId;
            }

            id = R.id.ev_sendstatus_sencondary_viewHint;
            TextView evSendstatusSencondaryViewHint = ViewBindings.findChildViewById(rootView, id);
            if (evSendstatusSencondaryViewHint == null) {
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
            ImageView mvChatcontent = ViewBindings.findChildViewById(rootView, id);
            if (mvChatcontent == null) {
                break missingId;
            }

            id = R.id.mv_chatcontent_main_layout;
            FrameLayout mvChatcontentMainLayout = ViewBindings.findChildViewById(rootView, id);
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

            // The check for a missing p_bar1 works like the others; only the type differs, and a
            // view of another class here fails on the cast, not on null.
            id = R.id.p_bar1;
            CustomProgressBar pBar1 = ViewBindings.findChildViewById(rootView, id);
            if (pBar1 == null) {
                break missingId;
            }

            id = R.id.text_time_small_2;
            TextView textTimeSmall2 = ViewBindings.findChildViewById(rootView, id);
            if (textTimeSmall2 == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. The root cast is the last step that
            // can fail.
            return new ChattingListItemRightImageBinding((LinearLayout) rootView,
                    evSendstatusSencondaryLl, evSendstatusSencondaryViewHint, llItem,
                    mvChatSendFaild, mvChatSendIsRead, mvChatSendIsReadState, mvChatcontent,
                    mvChatcontentMainLayout, mvSendtime2020, mvUserhead, mvUserheadLayout,
                    mvUsername, pBar1, textTimeSmall2, tvProgress);
        }
        // Checks run in the order written, so if, say, tv_progress and ev_sendstatus_sencondary_ll
        // are both absent, id still holds R.id.ev_sendstatus_sencondary_ll and only that name is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException whose message carries the resource name that
        // getResourceName gives for the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
