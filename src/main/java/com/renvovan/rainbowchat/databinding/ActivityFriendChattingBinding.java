/*
 * Gives typed access to the views of the activity_friend_chatting layout, so callers use fields
 * instead of repeated findViewById calls. The two inflate methods build the view tree from that
 * layout resource and pass its root to bind. bind looks up each child by ID in a fixed order and
 * stops at the first one it cannot find. Only when every lookup succeeds does bind call the
 * constructor, which stores each view in a final field; the root itself must be a FrameLayout. If
 * a layout edit drops one of these IDs, bind throws a NullPointerException naming it; if it
 * changes a view's class, the assignment in bind throws a ClassCastException, so both show up at
 * bind time and not later.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.WebviewFloatMenuLayout;
import com.renvovan.rainbowchat.InputEditText;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_root.face.FaceBoardView;
import com.renvovan.rainbowchat.widgt.SdkTopRightActionsView;

/**
 * Implements ViewBinding so shared code can reach the root through getRoot. All fields are public
 * and final and are set once in the constructor, so an instance always refers to the one view tree
 * it was bound to.
 */
public final class ActivityFriendChattingBinding implements ViewBinding {
    /**
     * Top of the bound tree and the value getRoot returns. bind casts the root it is given to
     * FrameLayout, so a layout whose outermost element is another class fails there.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button btnMore;

    /**
     * A Compose host placed inside this view-based layout. Nothing here sets its content, so it
     * stays empty until some caller calls setContent on it.
     */
    @NonNull
    public final ComposeView chatGift;

    @NonNull
    public final Button chattingListViewBackToFriendsBtn;

    @NonNull
    public final FrameLayout chattingListViewBottomContentFL;

    /**
     * bind only finds this list, and no adapter is attached here; filling it is left to the code
     * that uses the binding.
     */
    @NonNull
    public final ListView chattingListViewListView;

    @NonNull
    public final TextView chattingListViewLiveStatusView;

    /**
     * Typed as the app's own InputEditText and not as a plain EditText. If the layout declares a
     * different class under this ID, the assignment in bind fails.
     */
    @NonNull
    public final InputEditText chattingListViewMsgEdit;

    @NonNull
    public final TextView chattingListViewNickNameView;

    @NonNull
    public final Button chattingListViewOpenFaceBtn;

    @NonNull
    public final Button chattingListViewPlusBtn;

    @NonNull
    public final Button chattingListViewRealtimeVoiceEndBtn;

    @NonNull
    public final RelativeLayout chattingListViewRealtimeVoiceOprSublayout;

    @NonNull
    public final TextView chattingListViewRealtimeVoiceTimerView;

    @NonNull
    public final Button chattingListViewRedPakBtn;

    @NonNull
    public final LinearLayout chattingListViewRootLL;

    @NonNull
    public final Button chattingListViewSeeMoreBtn;

    @NonNull
    public final Button chattingListViewSendBtn;

    @NonNull
    public final ImageView chattingListViewSilentIconView;

    @NonNull
    public final Button chattingListViewVoiceRecordBtn;

    @NonNull
    public final FrameLayout flAtCount;

    /**
     * A HorizontalScrollView accepts a single direct child, so content added at runtime must go
     * into that child and not straight into this view.
     */
    @NonNull
    public final HorizontalScrollView hsThirdConfig;

    @NonNull
    public final FaceBoardView iFaceboard;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView ivBackLastMsg;

    @NonNull
    public final ImageView ivCloseReplay;

    @NonNull
    public final ImageView ivPinTopMsg;

    @NonNull
    public final ImageView ivReplyImg;

    @NonNull
    public final LinearLayout llBackLastMsg;

    @NonNull
    public final LinearLayout llBackLastMsgText;

    @NonNull
    public final LinearLayout llBottomAllContent;

    @NonNull
    public final LinearLayout llReplyUi;

    @NonNull
    public final LinearLayout msgTipFloatBox;

    /**
     * Declared as plain View, so any widget class under this ID binds without a cast failure.
     */
    @NonNull
    public final View multiChattingListViewBottomContentFLBorder;

    @NonNull
    public final RelativeLayout multiChattingListViewTopMsg;

    @NonNull
    public final TextView mvSendtime2020;

    /**
     * The class is LinearLayout even though the ID starts with rl_. Go by the class: children
     * added to it take LinearLayout.LayoutParams.
     */
    @NonNull
    public final LinearLayout rlBottom;

    /**
     * Same as rlBottom: a LinearLayout despite the rl_ prefix in its ID.
     */
    @NonNull
    public final LinearLayout rlBottomForbid;

    /**
     * bind supplies no adapter for this RecyclerView; that is left to the code using the binding.
     */
    @NonNull
    public final RecyclerView rvAtList;

    @NonNull
    public final SdkTopRightActionsView sdkTopRightActionsView;

    @NonNull
    public final TextView tapToVoice;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final LinearLayout thirdConfigContainer;

    @NonNull
    public final TextView tvAtCount;

    @NonNull
    public final TextView tvBackLastMsgText;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvReplayName;

    @NonNull
    public final TextView tvReplaySrcContent;

    @NonNull
    public final TextView tvTopMsgContent;

    @NonNull
    public final TextView tvTopMsgTitle;

    @NonNull
    public final WebviewFloatMenuLayout webviewFloatMenu;

    @NonNull
    public final FrameLayout widgetTitleBar;

    @NonNull
    public final LinearLayout widgetTitleBottomShadowLineLl;

    @NonNull
    public final LinearLayout widgetTitleLeftBtnLayout;

    @NonNull
    public final LinearLayout widgetTitleTextLayout;

    public ActivityFriendChattingBinding(@NonNull FrameLayout rootView, @NonNull Button btnMore,
            @NonNull ComposeView chatGift, @NonNull Button chattingListViewBackToFriendsBtn,
            @NonNull FrameLayout chattingListViewBottomContentFL,
            @NonNull ListView chattingListViewListView, @NonNull TextView chattingListViewLiveStatusView,
            @NonNull InputEditText chattingListViewMsgEdit,
            @NonNull TextView chattingListViewNickNameView, @NonNull Button chattingListViewOpenFaceBtn,
            @NonNull Button chattingListViewPlusBtn, @NonNull Button chattingListViewRealtimeVoiceEndBtn,
            @NonNull RelativeLayout chattingListViewRealtimeVoiceOprSublayout,
            @NonNull TextView chattingListViewRealtimeVoiceTimerView,
            @NonNull Button chattingListViewRedPakBtn, @NonNull LinearLayout chattingListViewRootLL,
            @NonNull Button chattingListViewSeeMoreBtn, @NonNull Button chattingListViewSendBtn,
            @NonNull ImageView chattingListViewSilentIconView,
            @NonNull Button chattingListViewVoiceRecordBtn, @NonNull FrameLayout flAtCount,
            @NonNull HorizontalScrollView hsThirdConfig, @NonNull FaceBoardView iFaceboard,
            @NonNull ImageView imageView1, @NonNull ImageView ivBackLastMsg,
            @NonNull ImageView ivCloseReplay, @NonNull ImageView ivPinTopMsg,
            @NonNull ImageView ivReplyImg, @NonNull LinearLayout llBackLastMsg,
            @NonNull LinearLayout llBackLastMsgText, @NonNull LinearLayout llBottomAllContent,
            @NonNull LinearLayout llReplyUi, @NonNull LinearLayout msgTipFloatBox,
            @NonNull View multiChattingListViewBottomContentFLBorder,
            @NonNull RelativeLayout multiChattingListViewTopMsg, @NonNull TextView mvSendtime2020,
            @NonNull LinearLayout rlBottom, @NonNull LinearLayout rlBottomForbid,
            @NonNull RecyclerView rvAtList, @NonNull SdkTopRightActionsView sdkTopRightActionsView,
            @NonNull TextView tapToVoice, @NonNull TextView textView1,
            @NonNull LinearLayout thirdConfigContainer, @NonNull TextView tvAtCount,
            @NonNull TextView tvBackLastMsgText, @NonNull TextView tvFeedback,
            @NonNull TextView tvReplayName, @NonNull TextView tvReplaySrcContent,
            @NonNull TextView tvTopMsgContent, @NonNull TextView tvTopMsgTitle,
            @NonNull WebviewFloatMenuLayout webviewFloatMenu, @NonNull FrameLayout widgetTitleBar,
            @NonNull LinearLayout widgetTitleBottomShadowLineLl,
            @NonNull LinearLayout widgetTitleLeftBtnLayout,
            @NonNull LinearLayout widgetTitleTextLayout) {
        // Every field is final, so each must be assigned exactly once here, or the class will not
        // compile.
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.chatGift = chatGift;
        this.chattingListViewBackToFriendsBtn = chattingListViewBackToFriendsBtn;
        this.chattingListViewBottomContentFL = chattingListViewBottomContentFL;
        this.chattingListViewListView = chattingListViewListView;
        this.chattingListViewLiveStatusView = chattingListViewLiveStatusView;
        this.chattingListViewMsgEdit = chattingListViewMsgEdit;
        this.chattingListViewNickNameView = chattingListViewNickNameView;
        this.chattingListViewOpenFaceBtn = chattingListViewOpenFaceBtn;
        this.chattingListViewPlusBtn = chattingListViewPlusBtn;
        this.chattingListViewRealtimeVoiceEndBtn = chattingListViewRealtimeVoiceEndBtn;
        this.chattingListViewRealtimeVoiceOprSublayout = chattingListViewRealtimeVoiceOprSublayout;
        this.chattingListViewRealtimeVoiceTimerView = chattingListViewRealtimeVoiceTimerView;
        this.chattingListViewRedPakBtn = chattingListViewRedPakBtn;
        this.chattingListViewRootLL = chattingListViewRootLL;
        this.chattingListViewSeeMoreBtn = chattingListViewSeeMoreBtn;
        this.chattingListViewSendBtn = chattingListViewSendBtn;
        this.chattingListViewSilentIconView = chattingListViewSilentIconView;
        this.chattingListViewVoiceRecordBtn = chattingListViewVoiceRecordBtn;
        this.flAtCount = flAtCount;
        this.hsThirdConfig = hsThirdConfig;
        this.iFaceboard = iFaceboard;
        this.imageView1 = imageView1;
        this.ivBackLastMsg = ivBackLastMsg;
        this.ivCloseReplay = ivCloseReplay;
        this.ivPinTopMsg = ivPinTopMsg;
        this.ivReplyImg = ivReplyImg;
        this.llBackLastMsg = llBackLastMsg;
        this.llBackLastMsgText = llBackLastMsgText;
        this.llBottomAllContent = llBottomAllContent;
        this.llReplyUi = llReplyUi;
        this.msgTipFloatBox = msgTipFloatBox;
        this.multiChattingListViewBottomContentFLBorder = multiChattingListViewBottomContentFLBorder;
        this.multiChattingListViewTopMsg = multiChattingListViewTopMsg;
        this.mvSendtime2020 = mvSendtime2020;
        this.rlBottom = rlBottom;
        this.rlBottomForbid = rlBottomForbid;
        this.rvAtList = rvAtList;
        this.sdkTopRightActionsView = sdkTopRightActionsView;
        this.tapToVoice = tapToVoice;
        this.textView1 = textView1;
        this.thirdConfigContainer = thirdConfigContainer;
        this.tvAtCount = tvAtCount;
        this.tvBackLastMsgText = tvBackLastMsgText;
        this.tvFeedback = tvFeedback;
        this.tvReplayName = tvReplayName;
        this.tvReplaySrcContent = tvReplaySrcContent;
        this.tvTopMsgContent = tvTopMsgContent;
        this.tvTopMsgTitle = tvTopMsgTitle;
        this.webviewFloatMenu = webviewFloatMenu;
        this.widgetTitleBar = widgetTitleBar;
        this.widgetTitleBottomShadowLineLl = widgetTitleBottomShadowLineLl;
        this.widgetTitleLeftBtnLayout = widgetTitleLeftBtnLayout;
        this.widgetTitleTextLayout = widgetTitleTextLayout;
    }

    /**
     * Returns a FrameLayout, narrower than the View that ViewBinding declares (a covariant
     * return), so callers can use FrameLayout methods without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // This is the same object that inflate produced or that bind was given; no copy is made.
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent, the inflater has no
     * container from which to build LayoutParams for the root, so the root's layout_ attributes
     * only take effect once some container adds it.
     */
    @NonNull
    public static ActivityFriendChattingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form. Because attachToParent is false, the null parent
        // is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, the inflater uses it to turn the root's layout_ attributes into
     * LayoutParams that fit that parent.
     */
    @NonNull
    public static ActivityFriendChattingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when the caller wants the view attached. With
        // true, the inflater would return the parent instead of the layout root, and bind needs
        // the layout root.
        View root = inflater.inflate(R.layout.activity_friend_chatting, parent, false);
        // Attaching is done by hand after inflating. If attachToParent is true but parent is null,
        // this call throws a NullPointerException; the @Nullable on parent only holds when
        // attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required ID is missing, the view has already been added
        // to the parent when bind throws.
        return bind(root);
    }

    /**
     * Accepts a root inflated elsewhere, as long as its subtree holds every ID checked below and
     * the root itself is a FrameLayout. Only descendants of rootView are searched.
     */
    @NonNull
    public static ActivityFriendChattingBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it names exactly the
        // view that was not found. It is declared outside the labeled block so the error path
        // below can still read it.
        int id;
        // A labeled block used as an early exit. Each failed lookup runs break missingId, which
        // skips the remaining lookups and the return and lands on the error path after the block.
        // The return inside the block is the only way to leave without an exception.
        missingId: {
            // Lookups run in a fixed order, sorted by resource name. If several IDs are missing,
            // only the first in this order is reported, so restoring it may expose the next one on
            // the following run.
            id = R.id.btn_more;
            // findChildViewById returns null when nothing under rootView carries the ID. Its
            // result type comes from the variable it is assigned to, so a view of another class
            // under this ID throws ClassCastException at this assignment and is not treated as
            // missing.
            Button btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.chat_gift;
            ComposeView chatGift = ViewBindings.findChildViewById(rootView, id);
            if (chatGift == null) {
                break missingId;
            }

            id = R.id.chatting_list_view_backToFriendsBtn;
            Button chattingListViewBackToFriendsBtn = ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewBackToFriendsBtn == null) {
                break missingId;
            }

            id = R.id.chatting_list_view_bottomContentFL;
            FrameLayout chattingListViewBottomContentFL = ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewBottomContentFL == null) {
                break missingId;
            }

            id = R.id.chatting_list_view_listView;
            ListView chattingListViewListView = ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewListView == null) {
                break missingId;
            }

            id = R.id.chatting_list_view_liveStatusView;
            TextView chattingListViewLiveStatusView = ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewLiveStatusView == null) {
                break missingId;
            }

            id = R.id.chatting_list_view_msgEdit;
            // The narrow InputEditText type means a plain EditText under this ID passes the search
            // but fails the assignment.
            InputEditText chattingListViewMsgEdit = ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewMsgEdit == null) {
                break missingId;
            }

            id = R.id.chatting_list_view_nickNameView;
            TextView chattingListViewNickNameView = ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewNickNameView == null) {
                break missingId;
            }

            id = R.id.chatting_list_view_openFaceBtn;
            Button chattingListViewOpenFaceBtn = ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewOpenFaceBtn == null) {
                break missingId;
            }

            id = R.id.chatting_list_view_plusBtn;
            Button chattingListViewPlusBtn = ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewPlusBtn == null) {
                break missingId;
            }

            id = R.id.chatting_list_view_realtime_voice_endBtn;
            Button chattingListViewRealtimeVoiceEndBtn = ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewRealtimeVoiceEndBtn == null) {
                break missingId;
            }

            id = R.id.chatting_list_view_realtime_voice_opr_sublayout;
            RelativeLayout chattingListViewRealtimeVoiceOprSublayout = ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewRealtimeVoiceOprSublayout == null) {
                break missingId;
            }

            id = R.id.chatting_list_view_realtime_voice_timerView;
            TextView chattingListViewRealtimeVoiceTimerView = ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewRealtimeVoiceTimerView == null) {
                break missingId;
            }

            id = R.id.chatting_list_view_red_pak_Btn;
            Button chattingListViewRedPakBtn = ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewRedPakBtn == null) {
                break missingId;
            }

            id = R.id.chatting_list_view_rootLL;
            LinearLayout chattingListViewRootLL = ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewRootLL == null) {
                break missingId;
            }

            id = R.id.chatting_list_view_seeMoreBtn;
            Button chattingListViewSeeMoreBtn = ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewSeeMoreBtn == null) {
                break missingId;
            }

            id = R.id.chatting_list_view_sendBtn;
            Button chattingListViewSendBtn = ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewSendBtn == null) {
                break missingId;
            }

            id = R.id.chatting_list_view_silentIconView;
            ImageView chattingListViewSilentIconView = ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewSilentIconView == null) {
                break missingId;
            }

            id = R.id.chatting_list_view_voiceRecordBtn;
            Button chattingListViewVoiceRecordBtn = ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewVoiceRecordBtn == null) {
                break missingId;
            }

            id = R.id.fl_at_count;
            FrameLayout flAtCount = ViewBindings.findChildViewById(rootView, id);
            if (flAtCount == null) {
                break missingId;
            }

            id = R.id.hsThirdConfig;
            HorizontalScrollView hsThirdConfig = ViewBindings.findChildViewById(rootView, id);
            if (hsThirdConfig == null) {
                break missingId;
            }

            // Same rule for the custom FaceBoardView: the view under i_faceboard must be that
            // class or a subclass of it.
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

            id = R.id.iv_back_last_msg;
            ImageView ivBackLastMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivBackLastMsg == null) {
                break missingId;
            }

            id = R.id.iv_close_replay;
            ImageView ivCloseReplay = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseReplay == null) {
                break missingId;
            }

            id = R.id.iv_pin_top_msg;
            ImageView ivPinTopMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivPinTopMsg == null) {
                break missingId;
            }

            id = R.id.iv_reply_img;
            ImageView ivReplyImg = ViewBindings.findChildViewById(rootView, id);
            if (ivReplyImg == null) {
                break missingId;
            }

            id = R.id.ll_back_last_msg;
            LinearLayout llBackLastMsg = ViewBindings.findChildViewById(rootView, id);
            if (llBackLastMsg == null) {
                break missingId;
            }

            id = R.id.ll_back_last_msg_text;
            LinearLayout llBackLastMsgText = ViewBindings.findChildViewById(rootView, id);
            if (llBackLastMsgText == null) {
                break missingId;
            }

            id = R.id.ll_bottom_all_content;
            LinearLayout llBottomAllContent = ViewBindings.findChildViewById(rootView, id);
            if (llBottomAllContent == null) {
                break missingId;
            }

            id = R.id.ll_reply_ui;
            LinearLayout llReplyUi = ViewBindings.findChildViewById(rootView, id);
            if (llReplyUi == null) {
                break missingId;
            }

            id = R.id.msg_tip_float_box;
            LinearLayout msgTipFloatBox = ViewBindings.findChildViewById(rootView, id);
            if (msgTipFloatBox == null) {
                break missingId;
            }

            // Declared as View, so this check can only fail when the ID is absent, never because
            // of the view's class.
            id = R.id.multi_chatting_list_view_bottomContentFL_border;
            View multiChattingListViewBottomContentFLBorder = ViewBindings.findChildViewById(rootView, id);
            if (multiChattingListViewBottomContentFLBorder == null) {
                break missingId;
            }

            id = R.id.multi_chatting_list_view_top_msg;
            RelativeLayout multiChattingListViewTopMsg = ViewBindings.findChildViewById(rootView, id);
            if (multiChattingListViewTopMsg == null) {
                break missingId;
            }

            id = R.id.mv_sendtime2020;
            TextView mvSendtime2020 = ViewBindings.findChildViewById(rootView, id);
            if (mvSendtime2020 == null) {
                break missingId;
            }

            // Assigned to LinearLayout to match the field type; the rl_ prefix in the ID does not
            // affect the lookup.
            id = R.id.rl_bottom;
            LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rl_bottom_forbid;
            LinearLayout rlBottomForbid = ViewBindings.findChildViewById(rootView, id);
            if (rlBottomForbid == null) {
                break missingId;
            }

            id = R.id.rv_at_list;
            RecyclerView rvAtList = ViewBindings.findChildViewById(rootView, id);
            if (rvAtList == null) {
                break missingId;
            }

            id = R.id.sdk_top_right_actions_view;
            SdkTopRightActionsView sdkTopRightActionsView = ViewBindings.findChildViewById(rootView, id);
            if (sdkTopRightActionsView == null) {
                break missingId;
            }

            id = R.id.tap_to_voice;
            TextView tapToVoice = ViewBindings.findChildViewById(rootView, id);
            if (tapToVoice == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.thirdConfigContainer;
            LinearLayout thirdConfigContainer = ViewBindings.findChildViewById(rootView, id);
            if (thirdConfigContainer == null) {
                break missingId;
            }

            id = R.id.tv_at_count;
            TextView tvAtCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAtCount == null) {
                break missingId;
            }

            id = R.id.tv_back_last_msg_text;
            TextView tvBackLastMsgText = ViewBindings.findChildViewById(rootView, id);
            if (tvBackLastMsgText == null) {
                break missingId;
            }

            id = R.id.tv_feedback;
            TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedback == null) {
                break missingId;
            }

            id = R.id.tv_replay_name;
            TextView tvReplayName = ViewBindings.findChildViewById(rootView, id);
            if (tvReplayName == null) {
                break missingId;
            }

            id = R.id.tv_replay_src_content;
            TextView tvReplaySrcContent = ViewBindings.findChildViewById(rootView, id);
            if (tvReplaySrcContent == null) {
                break missingId;
            }

            id = R.id.tv_top_msg_content;
            TextView tvTopMsgContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTopMsgContent == null) {
                break missingId;
            }

            id = R.id.tv_top_msg_title;
            TextView tvTopMsgTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopMsgTitle == null) {
                break missingId;
            }

            id = R.id.webview_float_menu;
            WebviewFloatMenuLayout webviewFloatMenu = ViewBindings.findChildViewById(rootView, id);
            if (webviewFloatMenu == null) {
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

            // Last lookup. Once it passes, every ID above has been found with the expected class.
            id = R.id.widget_title_textLayout;
            LinearLayout widgetTitleTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (widgetTitleTextLayout == null) {
                break missingId;
            }

            // The FrameLayout cast applies to the root itself, which the lookups above never
            // check. A root of another class passes every lookup and then fails here with
            // ClassCastException. The arguments follow the constructor's parameter order exactly;
            // two views of the same class passed in swapped positions would still compile.
            return new ActivityFriendChattingBinding((FrameLayout) rootView, btnMore, chatGift,
                    chattingListViewBackToFriendsBtn, chattingListViewBottomContentFL,
                    chattingListViewListView, chattingListViewLiveStatusView, chattingListViewMsgEdit,
                    chattingListViewNickNameView, chattingListViewOpenFaceBtn, chattingListViewPlusBtn,
                    chattingListViewRealtimeVoiceEndBtn, chattingListViewRealtimeVoiceOprSublayout,
                    chattingListViewRealtimeVoiceTimerView, chattingListViewRedPakBtn,
                    chattingListViewRootLL, chattingListViewSeeMoreBtn, chattingListViewSendBtn,
                    chattingListViewSilentIconView, chattingListViewVoiceRecordBtn, flAtCount,
                    hsThirdConfig, iFaceboard, imageView1, ivBackLastMsg, ivCloseReplay, ivPinTopMsg,
                    ivReplyImg, llBackLastMsg, llBackLastMsgText, llBottomAllContent, llReplyUi,
                    msgTipFloatBox, multiChattingListViewBottomContentFLBorder, multiChattingListViewTopMsg,
                    mvSendtime2020, rlBottom, rlBottomForbid, rvAtList, sdkTopRightActionsView,
                    tapToVoice, textView1, thirdConfigContainer, tvAtCount, tvBackLastMsgText,
                    tvFeedback, tvReplayName, tvReplaySrcContent, tvTopMsgContent, tvTopMsgTitle,
                    webviewFloatMenu, widgetTitleBar, widgetTitleBottomShadowLineLl,
                    widgetTitleLeftBtnLayout, widgetTitleTextLayout);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/entry form, so for the send button the message ends in
        // id/chatting_list_view_sendBtn and points straight at the layout entry. The name is
        // resolved through rootView's resources, the same ones the view was inflated with.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers need no try block. No binding is
        // created on this path, so code that catches it has no fields to use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
