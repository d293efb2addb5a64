/*
 * Wraps one inflated instance of the temp_chatting_list_view layout and hands its children out as
 * typed final fields, so callers need no repeated ID lookups. Both inflate overloads build the
 * view tree and then defer to bind. bind looks up every required ID in a fixed order and calls the
 * constructor only once all of them were found. The first ID that cannot be found aborts binding
 * with a NullPointerException naming that resource. The object keeps no state beyond these
 * references, all set once in the constructor, and getRoot returns the top-level LinearLayout.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_root.face.FaceBoardView;

/**
 * 与[R.layout.temp_chatting_list_view]绑定的类
 */
public final class TempChattingListViewBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Filled from R.id.chatting_list_view_imgBtn; field names differ from the layout IDs, so the
     * lookup in bind is the link between a field and its XML element.
     */
    @NonNull
    public final Button imgBtn;

    /**
     * Filled from R.id.chatting_list_view_rootLL, a view found under the root, not the root
     * itself.
     */
    @NonNull
    public final LinearLayout rootLinearLayout;

    /**
     * Filled from R.id.i_faceboard; the XML element with that ID must be a FaceBoardView or a
     * subclass, or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final FaceBoardView faceBoard;

    @NonNull
    public final ImageView imageView;

    /**
     * Filled from R.id.rl_bottom, which must be a LinearLayout in the layout.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * backBtn through unreadBallonBtn are filled from IDs starting with temp_chatting_list_view_,
     * e.g. backBtn from temp_chatting_list_view_backBtn and bottomContentLayout from
     * temp_chatting_list_view_bottomContentFL.
     */
    @NonNull
    public final Button backBtn;

    @NonNull
    public final FrameLayout bottomContentLayout;

    @NonNull
    public final Button hintAddFriendBtn;

    @NonNull
    public final ListView listView;

    @NonNull
    public final EditText msgEdit;

    @NonNull
    public final TextView nickNameView;

    @NonNull
    public final Button openFaceBtn;

    @NonNull
    public final Button plusBtn;

    @NonNull
    public final Button seeMoreBtn;

    @NonNull
    public final Button sendBtn;

    @NonNull
    public final Button sendVoiceBtn;

    @NonNull
    public final ImageView silentIconView;

    @NonNull
    public final TextView titleHintView;

    /**
     * Looked up as a TextView, so the element with this ID may be a TextView or any subclass of
     * it, Button included.
     */
    @NonNull
    public final TextView unreadBallonBtn;

    /**
     * Filled from R.id.textView2.
     */
    @NonNull
    public final TextView extraTextView;

    /**
     * titleBar through titleTextLayout are filled from IDs starting with widget_title_, e.g.
     * titleBottomShadowLine from widget_title_bottomShadowLine_ll.
     */
    @NonNull
    public final FrameLayout titleBar;

    @NonNull
    public final LinearLayout titleBottomShadowLine;

    @NonNull
    public final LinearLayout titleLeftBtnLayout;

    /**
     * Unlike the other title containers, R.id.widget_title_rightBtnLayout is looked up as a
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout titleRightBtnLayout;

    @NonNull
    public final LinearLayout titleTextLayout;

    /**
     * Stores the given views without checking them, so a caller other than bind must itself supply
     * children of rootView. The parameters are positional and must stay in step with the single
     * call in bind; many share a type, so a swapped pair would compile unnoticed.
     */
    public TempChattingListViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button chattingListViewImgBtn,
            @NonNull LinearLayout chattingListViewRootLL,
            @NonNull FaceBoardView iFaceboard,
            @NonNull ImageView imageView1,
            @NonNull LinearLayout rlBottom,
            @NonNull Button tempChattingListViewBackBtn,
            @NonNull FrameLayout tempChattingListViewBottomContentFL,
            @NonNull Button tempChattingListViewHintAddFriendBtn,
            @NonNull ListView tempChattingListViewListView,
            @NonNull EditText tempChattingListViewMsgEdit,
            @NonNull TextView tempChattingListViewNickNameView,
            @NonNull Button tempChattingListViewOpenFaceBtn,
            @NonNull Button tempChattingListViewPlusBtn,
            @NonNull Button tempChattingListViewSeeMoreBtn,
            @NonNull Button tempChattingListViewSendBtn,
            @NonNull Button tempChattingListViewSendVoiceBtn,
            @NonNull ImageView tempChattingListViewSilentIconView,
            @NonNull TextView tempChattingListViewTitleHintView,
            @NonNull TextView tempChattingListViewUnreadBallonBtn,
            @NonNull TextView textView2,
            @NonNull FrameLayout widgetTitleBar,
            @NonNull LinearLayout widgetTitleBottomShadowLineLl,
            @NonNull LinearLayout widgetTitleLeftBtnLayout,
            @NonNull RelativeLayout widgetTitleRightBtnLayout,
            @NonNull LinearLayout widgetTitleTextLayout) {
        // Each assignment maps a parameter named after its layout ID onto the shorter public field
        // name.
        this.rootLayout = rootView;
        this.imgBtn = chattingListViewImgBtn;
        this.rootLinearLayout = chattingListViewRootLL;
        this.faceBoard = iFaceboard;
        this.imageView = imageView1;
        this.bottomLayout = rlBottom;
        this.backBtn = tempChattingListViewBackBtn;
        this.bottomContentLayout = tempChattingListViewBottomContentFL;
        this.hintAddFriendBtn = tempChattingListViewHintAddFriendBtn;
        this.listView = tempChattingListViewListView;
        this.msgEdit = tempChattingListViewMsgEdit;
        this.nickNameView = tempChattingListViewNickNameView;
        this.openFaceBtn = tempChattingListViewOpenFaceBtn;
        this.plusBtn = tempChattingListViewPlusBtn;
        this.seeMoreBtn = tempChattingListViewSeeMoreBtn;
        this.sendBtn = tempChattingListViewSendBtn;
        this.sendVoiceBtn = tempChattingListViewSendVoiceBtn;
        this.silentIconView = tempChattingListViewSilentIconView;
        this.titleHintView = tempChattingListViewTitleHintView;
        this.unreadBallonBtn = tempChattingListViewUnreadBallonBtn;
        this.extraTextView = textView2;
        this.titleBar = widgetTitleBar;
        this.titleBottomShadowLine = widgetTitleBottomShadowLineLl;
        this.titleLeftBtnLayout = widgetTitleLeftBtnLayout;
        this.titleRightBtnLayout = widgetTitleRightBtnLayout;
        this.titleTextLayout = widgetTitleTextLayout;
    }

    /**
     * Returns the same LinearLayout on every call; this is the view to attach when the binding was
     * inflated without attaching.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
     * itself; with no parent the inflater builds no layout params from the XML root's layout
     * attributes.
     */
    @NonNull
    public static TempChattingListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies the root's layout params even when attachToParent is false.
     */
    @NonNull
    public static TempChattingListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false here, so the returned view is the inflated layout root rather than the
        // parent, and attaching is done only by the addView below.
        View root = inflater.inflate(R.layout.temp_chatting_list_view, parent, false);
        // A null parent with attachToParent true throws a NullPointerException on the call below.
        // The view is added before bind runs, so if bind then throws, the parent already holds the
        // new view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree whose descendants carry all required IDs, not only one produced by
     * inflate.
     */
    @NonNull
    public static TempChattingListViewBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up; after a break it still names the view that was
        // not found, which is how the error below knows what to report.
        int id;
        // A labeled block gives every failed lookup one exit: a break skips the constructor and
        // falls through to the throw. The label and the later local String can both be named
        // missingId because labels have their own namespace.
        missingId:
        {
            id = R.id.chatting_list_view_imgBtn;
            // findChildViewById searches the children of rootView, skipping rootView itself, and
            // returns the type inferred from the variable, so a view of the wrong class with this
            // ID fails here with ClassCastException instead of returning null.
            Button chattingListViewImgBtn = ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewImgBtn == null) {
                // Only the first absent ID in this order is reported; if both rl_bottom and
                // textView2 are absent, the exception names rl_bottom alone.
                break missingId;
            }

            id = R.id.chatting_list_view_rootLL;
            LinearLayout chattingListViewRootLL = ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewRootLL == null) {
                break missingId;
            }

            id = R.id.i_faceboard;
            FaceBoardView iFaceboard = ViewBindings.findChildViewById(rootView, id);
            if (iFaceboard == null) {
                break missingId;
            }

            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.temp_chatting_list_view_backBtn;
            Button tempChattingListViewBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (tempChattingListViewBackBtn == null) {
                break missingId;
            }

            id = R.id.temp_chatting_list_view_bottomContentFL;
            FrameLayout tempChattingListViewBottomContentFL = ViewBindings.findChildViewById(rootView, id);
            if (tempChattingListViewBottomContentFL == null) {
                break missingId;
            }

            id = R.id.temp_chatting_list_view_hint_addFriendBtn;
            Button tempChattingListViewHintAddFriendBtn = ViewBindings.findChildViewById(rootView, id);
            if (tempChattingListViewHintAddFriendBtn == null) {
                break missingId;
            }

            id = R.id.temp_chatting_list_view_listView;
            ListView tempChattingListViewListView = ViewBindings.findChildViewById(rootView, id);
            if (tempChattingListViewListView == null) {
                break missingId;
            }

            id = R.id.temp_chatting_list_view_msgEdit;
            EditText tempChattingListViewMsgEdit = ViewBindings.findChildViewById(rootView, id);
            if (tempChattingListViewMsgEdit == null) {
                break missingId;
            }

            id = R.id.temp_chatting_list_view_nickNameView;
            TextView tempChattingListViewNickNameView = ViewBindings.findChildViewById(rootView, id);
            if (tempChattingListViewNickNameView == null) {
                break missingId;
            }

            id = R.id.temp_chatting_list_view_openFaceBtn;
            Button tempChattingListViewOpenFaceBtn = ViewBindings.findChildViewById(rootView, id);
            if (tempChattingListViewOpenFaceBtn == null) {
                break missingId;
            }

            id = R.id.temp_chatting_list_view_plusBtn;
            Button tempChattingListViewPlusBtn = ViewBindings.findChildViewById(rootView, id);
            if (tempChattingListViewPlusBtn == null) {
                break missingId;
            }

            id = R.id.temp_chatting_list_view_seeMoreBtn;
            Button tempChattingListViewSeeMoreBtn = ViewBindings.findChildViewById(rootView, id);
            if (tempChattingListViewSeeMoreBtn == null) {
                break missingId;
            }

            id = R.id.temp_chatting_list_view_sendBtn;
            Button tempChattingListViewSendBtn = ViewBindings.findChildViewById(rootView, id);
            if (tempChattingListViewSendBtn == null) {
                break missingId;
            }

            id = R.id.temp_chatting_list_view_sendVoiceBtn;
            Button tempChattingListViewSendVoiceBtn = ViewBindings.findChildViewById(rootView, id);
            if (tempChattingListViewSendVoiceBtn == null) {
                break missingId;
            }

            id = R.id.temp_chatting_list_view_silentIconView;
            ImageView tempChattingListViewSilentIconView = ViewBindings.findChildViewById(rootView, id);
            if (tempChattingListViewSilentIconView == null) {
                break missingId;
            }

            id = R.id.temp_chatting_list_view_titleHintView;
            TextView tempChattingListViewTitleHintView = ViewBindings.findChildViewById(rootView, id);
            if (tempChattingListViewTitleHintView == null) {
                break missingId;
            }

            id = R.id.temp_chatting_list_view_unreadBallonBtn;
            TextView tempChattingListViewUnreadBallonBtn = ViewBindings.findChildViewById(rootView, id);
            if (tempChattingListViewUnreadBallonBtn == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.widget_title_bar;
            FrameLayout widgetTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (widgetTitleBar == null) {
                break missingId;
            }

            id = R.id.widget_title_bottomShadowLine_ll;
            LinearLayout widgetTitleBottomShadowLineLl = ViewBindings.findChildViewById(rootView, id);
            if (widgetTitleBottomShadowLineLl == null) {
                break missingId;
            }

            id = R.id.widget_title_leftBtnLayout;
            LinearLayout widgetTitleLeftBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (widgetTitleLeftBtnLayout == null) {
                break missingId;
            }

            id = R.id.widget_title_rightBtnLayout;
            RelativeLayout widgetTitleRightBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (widgetTitleRightBtnLayout == null) {
                break missingId;
            }

            id = R.id.widget_title_textLayout;
            LinearLayout widgetTitleTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (widgetTitleTextLayout == null) {
                break missingId;
            }

            // Reached only when all 25 lookups returned non-null. The cast of the root runs after
            // them, so a root that is not a LinearLayout throws ClassCastException rather than the
            // missing-view error.
            return new TempChattingListViewBinding((LinearLayout) rootView, chattingListViewImgBtn, chattingListViewRootLL,
                    iFaceboard, imageView1, rlBottom, tempChattingListViewBackBtn,
                    tempChattingListViewBottomContentFL, tempChattingListViewHintAddFriendBtn,
                    tempChattingListViewListView, tempChattingListViewMsgEdit,
                    tempChattingListViewNickNameView, tempChattingListViewOpenFaceBtn,
                    tempChattingListViewPlusBtn, tempChattingListViewSeeMoreBtn,
                    tempChattingListViewSendBtn, tempChattingListViewSendVoiceBtn,
                    tempChattingListViewSilentIconView, tempChattingListViewTitleHintView,
                    tempChattingListViewUnreadBallonBtn, textView2, widgetTitleBar,
                    widgetTitleBottomShadowLineLl, widgetTitleLeftBtnLayout, widgetTitleRightBtnLayout,
                    widgetTitleTextLayout);
        }
        // Converts the int ID into its resource name in package:type/entry form, so an absent
        // rl_bottom is reported by the entry name rl_bottom rather than a bare number;
        // getResourceName throws Resources.NotFoundException for an ID the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return of bind true for every
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
