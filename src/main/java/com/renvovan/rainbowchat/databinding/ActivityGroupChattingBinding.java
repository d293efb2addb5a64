/*
 * Holds typed references to the views of the activity_group_chatting layout, so callers reach them
 * without repeated lookups. Creation goes through inflate, which inflates the layout and passes
 * the root to bind, or straight through bind when the view tree already exists. bind looks up each
 * child by resource id in a fixed order inside one labeled block. Once all are found, it passes
 * them, with the root cast to FrameLayout, to the constructor, which only stores them. If any
 * lookup returns null, the block is left early and a NullPointerException names that id, so bind
 * never returns a partly filled binding.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.renvovan.rainbowchat.view.AnnouncementView;
import com.renvovan.rainbowchat.widgt.FilpConstraintLayout;
import com.renvovan.rainbowchat.widgt.MyTextSwitcher;
import com.renvovan.rainbowchat.widgt.SdkTopRightActionsView;

/**
 * Every field is public final and set once in the constructor, so a binding keeps pointing at the
 * view tree it was built from. A fresh inflation needs a fresh binding, and holding a binding
 * keeps its whole view tree reachable.
 */
public final class ActivityGroupChattingBinding implements ViewBinding {
    /**
     * The top-level view of the layout: the same object passed to bind and returned by getRoot.
     * bind casts it to FrameLayout, so a layout whose root is another class fails with
     * ClassCastException, and only after every child lookup has succeeded.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Bound from R.id.av_group_chat; the field name and the id differ, so search by the id when
     * tracing this field to the XML.
     */
    @NonNull
    public final AnnouncementView announcementView;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final Button moreButton;

    /**
     * Bound from R.id.chat_gift; as a ComposeView it draws nothing until content is set on it, and
     * this class never sets any.
     */
    @NonNull
    public final ComposeView chatGiftView;

    /**
     * Bound from R.id.chatting_list_view_liveStatusView, the only id here with that prefix; its
     * neighbours in the layout use the multi_chatting_list_view_ prefix instead.
     */
    @NonNull
    public final TextView liveStatusView;

    /**
     * Bound from R.id.cl_at_root and typed as the project class FilpConstraintLayout, so the
     * layout must declare that class or a subclass under this id.
     */
    @NonNull
    public final FilpConstraintLayout atRootLayout;

    @NonNull
    public final FrameLayout atCountLayout;

    @NonNull
    public final LinearLayout groupRedPakNoticeBox;

    /**
     * Bound from R.id.hsThirdConfig. bind looks up this view and thirdConfigContainre separately,
     * so it never checks that one sits inside the other.
     */
    @NonNull
    public final HorizontalScrollView thirdConfigScroll;

    /**
     * Bound from R.id.i_faceboard and typed FaceBoardView, so callers reach its own methods
     * without a cast.
     */
    @NonNull
    public final FaceBoardView faceBoard;

    @NonNull
    public final ImageView backLastMsgImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView closeReplayImage;

    @NonNull
    public final ImageView noticeImage;

    @NonNull
    public final ImageView pinTopMsgImage;

    @NonNull
    public final ImageView replyImage;

    @NonNull
    public final LinearLayout backLastMsgLayout;

    @NonNull
    public final LinearLayout backLastMsgTextLayout;

    @NonNull
    public final LinearLayout bottomMenuArea;

    @NonNull
    public final LinearLayout bottomSendMsgLayout;

    @NonNull
    public final LinearLayout groupNoticeBox;

    @NonNull
    public final LinearLayout noticeBgLayout;

    @NonNull
    public final LinearLayout replyUiLayout;

    /**
     * The field is spelled thirdConfigContainre while its id is R.id.llThirdConfigContainer;
     * callers use this field name, so renaming it changes the public surface.
     */
    @NonNull
    public final LinearLayout thirdConfigContainre;

    @NonNull
    public final LinearLayout msgTipFloatBox;

    @NonNull
    public final Button backButton;

    @NonNull
    public final FrameLayout bottomContentLayout;

    /**
     * Bound from R.id.multi_chatting_list_view_bottomContentFL_border and typed as plain View. Any
     * view class under that id is accepted, and callers need a cast for anything beyond View
     * methods.
     */
    @NonNull
    public final View bottomContentBorder;

    @NonNull
    public final ListView messageListView;

    /**
     * Bound from R.id.multi_chatting_list_view_msgEdit. bottomForbidEdit is a second InputEditText
     * from R.id.rl_bottom_forbid_et, so the two are separate instances that share a type.
     */
    @NonNull
    public final InputEditText msgEdit;

    @NonNull
    public final Button openFaceButton;

    @NonNull
    public final Button plusButton;

    @NonNull
    public final TextView prohibitText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button sendButton;

    @NonNull
    public final Button sendVoiceButton;

    /**
     * Bound from R.id.multi_chatting_list_view_silenceBtn but typed CheckBox, so the layout must
     * declare a CheckBox or subclass there; any other class makes bind throw ClassCastException.
     */
    @NonNull
    public final CheckBox silenceCheckBox;

    @NonNull
    public final RelativeLayout silenceLayout;

    @NonNull
    public final ImageView silentIconView;

    /**
     * Bound from R.id.multi_chatting_list_view_titileView, whose spelling differs from the field
     * name.
     */
    @NonNull
    public final TextView titleView;

    @NonNull
    public final RelativeLayout topMsgLayout;

    @NonNull
    public final LinearLayout userHintForBbsLayout;

    /**
     * Bound from R.id.mv_sendtime2020.
     */
    @NonNull
    public final TextView sendTimeText;

    @NonNull
    public final ImageView redPakPoolNoticeClose;

    /**
     * Bound from R.id.red_pak_pool_notice_tvs and typed as the project class MyTextSwitcher;
     * redPakPoolNoticeClose comes from the separate id red_pak_pool_notice_close.
     */
    @NonNull
    public final MyTextSwitcher redPakPoolNoticeSwitcher;

    /**
     * Bound from R.id.rl_bottom but typed LinearLayout: the Java type follows the class the layout
     * declares, not the id prefix.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout bottomForbidLayout;

    @NonNull
    public final InputEditText bottomForbidEdit;

    /**
     * Bound from R.id.rv_at_list. This class sets neither an adapter nor a layout manager, and a
     * RecyclerView shows no items until both are supplied.
     */
    @NonNull
    public final RecyclerView atListView;

    @NonNull
    public final SdkTopRightActionsView sdkTopRightActionsView;

    @NonNull
    public final TextView tapToVoiceText;

    @NonNull
    public final TextView atCountText;

    @NonNull
    public final TextView backLastMsgText;

    @NonNull
    public final TextView noticeTitleText;

    @NonNull
    public final TextView replayNameText;

    @NonNull
    public final TextView replaySrcContentText;

    @NonNull
    public final TextView topMsgContentText;

    @NonNull
    public final TextView topMsgTitleText;

    /**
     * Typed as WebviewFloatMenuLayout from the com.selsatec.android.widget package, so that class
     * must be on the classpath when the layout inflates, or inflation fails before bind runs.
     */
    @NonNull
    public final WebviewFloatMenuLayout webviewFloatMenu;

    /**
     * Bound from R.id.widget_title_bar; it and the widget_title_ fields after it are the last
     * views bind looks up.
     */
    @NonNull
    public final FrameLayout titleBar;

    @NonNull
    public final LinearLayout titleBottomShadowLine;

    @NonNull
    public final LinearLayout titleLeftBtnLayout;

    @NonNull
    public final Button titleRightGroupInfoButton;

    @NonNull
    public final LinearLayout titleTextLayout;

    @NonNull
    public final LinearLayout titleGroupInfoLayout;

    public ActivityGroupChattingBinding(@NonNull FrameLayout rootView,
            @NonNull AnnouncementView announcementView, @NonNull Button loginButton,
            @NonNull Button moreButton, @NonNull ComposeView chatGiftView,
            @NonNull TextView liveStatusView, @NonNull FilpConstraintLayout atRootLayout,
            @NonNull FrameLayout atCountLayout, @NonNull LinearLayout groupRedPakNoticeBox,
            @NonNull HorizontalScrollView thirdConfigScroll, @NonNull FaceBoardView faceBoard,
            @NonNull ImageView backLastMsgImage, @NonNull ImageView closeImage,
            @NonNull ImageView closeReplayImage, @NonNull ImageView noticeImage,
            @NonNull ImageView pinTopMsgImage, @NonNull ImageView replyImage,
            @NonNull LinearLayout backLastMsgLayout, @NonNull LinearLayout backLastMsgTextLayout,
            @NonNull LinearLayout bottomMenuArea, @NonNull LinearLayout bottomSendMsgLayout,
            @NonNull LinearLayout groupNoticeBox, @NonNull LinearLayout noticeBgLayout,
            @NonNull LinearLayout replyUiLayout, @NonNull LinearLayout thirdConfigContainre,
            @NonNull LinearLayout msgTipFloatBox, @NonNull Button backButton,
            @NonNull FrameLayout bottomContentLayout, @NonNull View bottomContentBorder,
            @NonNull ListView messageListView, @NonNull InputEditText msgEdit,
            @NonNull Button openFaceButton, @NonNull Button plusButton,
            @NonNull TextView prohibitText, @NonNull LinearLayout rootLayout,
            @NonNull Button sendButton, @NonNull Button sendVoiceButton,
            @NonNull CheckBox silenceCheckBox, @NonNull RelativeLayout silenceLayout,
            @NonNull ImageView silentIconView, @NonNull TextView titleView,
            @NonNull RelativeLayout topMsgLayout, @NonNull LinearLayout userHintForBbsLayout,
            @NonNull TextView sendTimeText, @NonNull ImageView redPakPoolNoticeClose,
            @NonNull MyTextSwitcher redPakPoolNoticeSwitcher, @NonNull LinearLayout bottomLayout,
            @NonNull LinearLayout bottomForbidLayout, @NonNull InputEditText bottomForbidEdit,
            @NonNull RecyclerView atListView, @NonNull SdkTopRightActionsView sdkTopRightActionsView,
            @NonNull TextView tapToVoiceText, @NonNull TextView atCountText,
            @NonNull TextView backLastMsgText, @NonNull TextView noticeTitleText,
            @NonNull TextView replayNameText, @NonNull TextView replaySrcContentText,
            @NonNull TextView topMsgContentText, @NonNull TextView topMsgTitleText,
            @NonNull WebviewFloatMenuLayout webviewFloatMenu, @NonNull FrameLayout titleBar,
            @NonNull LinearLayout titleBottomShadowLine, @NonNull LinearLayout titleLeftBtnLayout,
            @NonNull Button titleRightGroupInfoButton, @NonNull LinearLayout titleTextLayout,
            @NonNull LinearLayout titleGroupInfoLayout) {
        this.rootView = rootView;
        this.announcementView = announcementView;
        this.loginButton = loginButton;
        this.moreButton = moreButton;
        this.chatGiftView = chatGiftView;
        this.liveStatusView = liveStatusView;
        this.atRootLayout = atRootLayout;
        this.atCountLayout = atCountLayout;
        this.groupRedPakNoticeBox = groupRedPakNoticeBox;
        this.thirdConfigScroll = thirdConfigScroll;
        this.faceBoard = faceBoard;
        this.backLastMsgImage = backLastMsgImage;
        this.closeImage = closeImage;
        this.closeReplayImage = closeReplayImage;
        this.noticeImage = noticeImage;
        this.pinTopMsgImage = pinTopMsgImage;
        this.replyImage = replyImage;
        this.backLastMsgLayout = backLastMsgLayout;
        this.backLastMsgTextLayout = backLastMsgTextLayout;
        this.bottomMenuArea = bottomMenuArea;
        this.bottomSendMsgLayout = bottomSendMsgLayout;
        this.groupNoticeBox = groupNoticeBox;
        this.noticeBgLayout = noticeBgLayout;
        this.replyUiLayout = replyUiLayout;
        this.thirdConfigContainre = thirdConfigContainre;
        this.msgTipFloatBox = msgTipFloatBox;
        this.backButton = backButton;
        this.bottomContentLayout = bottomContentLayout;
        this.bottomContentBorder = bottomContentBorder;
        this.messageListView = messageListView;
        this.msgEdit = msgEdit;
        this.openFaceButton = openFaceButton;
        this.plusButton = plusButton;
        this.prohibitText = prohibitText;
        this.rootLayout = rootLayout;
        this.sendButton = sendButton;
        this.sendVoiceButton = sendVoiceButton;
        this.silenceCheckBox = silenceCheckBox;
        this.silenceLayout = silenceLayout;
        this.silentIconView = silentIconView;
        this.titleView = titleView;
        this.topMsgLayout = topMsgLayout;
        this.userHintForBbsLayout = userHintForBbsLayout;
        this.sendTimeText = sendTimeText;
        this.redPakPoolNoticeClose = redPakPoolNoticeClose;
        this.redPakPoolNoticeSwitcher = redPakPoolNoticeSwitcher;
        this.bottomLayout = bottomLayout;
        this.bottomForbidLayout = bottomForbidLayout;
        this.bottomForbidEdit = bottomForbidEdit;
        this.atListView = atListView;
        this.sdkTopRightActionsView = sdkTopRightActionsView;
        this.tapToVoiceText = tapToVoiceText;
        this.atCountText = atCountText;
        this.backLastMsgText = backLastMsgText;
        this.noticeTitleText = noticeTitleText;
        this.replayNameText = replayNameText;
        this.replaySrcContentText = replaySrcContentText;
        this.topMsgContentText = topMsgContentText;
        this.topMsgTitleText = topMsgTitleText;
        this.webviewFloatMenu = webviewFloatMenu;
        this.titleBar = titleBar;
        this.titleBottomShadowLine = titleBottomShadowLine;
        this.titleLeftBtnLayout = titleLeftBtnLayout;
        this.titleRightGroupInfoButton = titleRightGroupInfoButton;
        this.titleTextLayout = titleTextLayout;
        this.titleGroupInfoLayout = titleGroupInfoLayout;
    }

    /**
     * Returns the root stored at construction, typed as FrameLayout. Code that knows only the
     * ViewBinding interface receives it as a View.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root's layout_ attributes therefore get no
     * LayoutParams from a parent, and the caller must place the returned root itself, for example
     * with setContentView.
     */
    @NonNull
    public static ActivityGroupChattingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent and attaches by hand only when asked. A null parent is allowed only
     * when attachToParent is false.
     */
    @NonNull
    public static ActivityGroupChattingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Passing parent still lets the inflater build the
        // root's LayoutParams from it. Inflating with attachToRoot true would return parent
        // instead of the new root, and bind needs the root.
        View root = inflater.inflate(R.layout.activity_group_chatting, parent, false);
        // If attachToParent is true while parent is null, parent.addView throws
        // NullPointerException, so callers that ask for attachment must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so if a view is missing, the exception comes after the root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Performs no inflation and accepts a root from any source, such as an already-set content
     * view or a view inflated elsewhere. Each lookup goes through ViewBindings.findChildViewById,
     * which searches the views beneath rootView rather than matching rootView itself.
     */
    @NonNull
    public static ActivityGroupChattingBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // A failed lookup leaves this labeled block with a single break, and id still holds the
        // constant that failed. The success path returns from inside the block, so the code after
        // the block runs only on failure.
        missingId: {
            // Lookups run one at a time in this fixed order and stop at the first null, so when
            // several views are missing only the earliest is reported. Example: if both
            // av_group_chat and btn_more are absent, the error names av_group_chat and btn_more is
            // never looked up.
            id = R.id.av_group_chat;
            // findChildViewById is generic, so its result is cast to the variable's declared type
            // on assignment. If the layout declares a different view class under an id, a
            // ClassCastException is thrown at that line instead of taking the missing-view path.
            AnnouncementView avGroupChat = ViewBindings.findChildViewById(rootView, id);
            if (avGroupChat == null) {
                break missingId;
            }

            id = R.id.btn_login;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.btn_more;
            Button moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.chat_gift;
            ComposeView chatGiftView = ViewBindings.findChildViewById(rootView, id);
            if (chatGiftView == null) {
                break missingId;
            }

            id = R.id.chatting_list_view_liveStatusView;
            TextView liveStatusView = ViewBindings.findChildViewById(rootView, id);
            if (liveStatusView == null) {
                break missingId;
            }

            id = R.id.cl_at_root;
            FilpConstraintLayout atRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (atRootLayout == null) {
                break missingId;
            }

            id = R.id.fl_at_count;
            FrameLayout atCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (atCountLayout == null) {
                break missingId;
            }

            id = R.id.group_red_pak_notice_box;
            LinearLayout groupRedPakNoticeBox = ViewBindings.findChildViewById(rootView, id);
            if (groupRedPakNoticeBox == null) {
                break missingId;
            }

            // The camel-case ids here and at llThirdConfigContainer must match the R.id constant
            // names exactly; the lookup itself makes no distinction between id naming styles.
            id = R.id.hsThirdConfig;
            HorizontalScrollView thirdConfigScroll = ViewBindings.findChildViewById(rootView, id);
            if (thirdConfigScroll == null) {
                break missingId;
            }

            id = R.id.i_faceboard;
            FaceBoardView faceBoard = ViewBindings.findChildViewById(rootView, id);
            if (faceBoard == null) {
                break missingId;
            }

            id = R.id.iv_back_last_msg;
            ImageView backLastMsgImage = ViewBindings.findChildViewById(rootView, id);
            if (backLastMsgImage == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.iv_close_replay;
            ImageView closeReplayImage = ViewBindings.findChildViewById(rootView, id);
            if (closeReplayImage == null) {
                break missingId;
            }

            id = R.id.iv_notice;
            ImageView noticeImage = ViewBindings.findChildViewById(rootView, id);
            if (noticeImage == null) {
                break missingId;
            }

            id = R.id.iv_pin_top_msg;
            ImageView pinTopMsgImage = ViewBindings.findChildViewById(rootView, id);
            if (pinTopMsgImage == null) {
                break missingId;
            }

            id = R.id.iv_reply_img;
            ImageView replyImage = ViewBindings.findChildViewById(rootView, id);
            if (replyImage == null) {
                break missingId;
            }

            id = R.id.ll_back_last_msg;
            LinearLayout backLastMsgLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLastMsgLayout == null) {
                break missingId;
            }

            id = R.id.ll_back_last_msg_text;
            LinearLayout backLastMsgTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLastMsgTextLayout == null) {
                break missingId;
            }

            id = R.id.ll_bottom_menu_area;
            LinearLayout bottomMenuArea = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuArea == null) {
                break missingId;
            }

            id = R.id.ll_bottom_send_msg;
            LinearLayout bottomSendMsgLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomSendMsgLayout == null) {
                break missingId;
            }

            id = R.id.ll_group_notice_box;
            LinearLayout groupNoticeBox = ViewBindings.findChildViewById(rootView, id);
            if (groupNoticeBox == null) {
                break missingId;
            }

            id = R.id.ll_notice_bg;
            LinearLayout noticeBgLayout = ViewBindings.findChildViewById(rootView, id);
            if (noticeBgLayout == null) {
                break missingId;
            }

            id = R.id.ll_reply_ui;
            LinearLayout replyUiLayout = ViewBindings.findChildViewById(rootView, id);
            if (replyUiLayout == null) {
                break missingId;
            }

            id = R.id.llThirdConfigContainer;
            LinearLayout thirdConfigContainre = ViewBindings.findChildViewById(rootView, id);
            if (thirdConfigContainre == null) {
                break missingId;
            }

            id = R.id.msg_tip_float_box;
            LinearLayout msgTipFloatBox = ViewBindings.findChildViewById(rootView, id);
            if (msgTipFloatBox == null) {
                break missingId;
            }

            id = R.id.multi_chatting_list_view_backBtn;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.multi_chatting_list_view_bottomContentFL;
            FrameLayout bottomContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomContentLayout == null) {
                break missingId;
            }

            // The result is assigned to a plain View, so no class cast can fail here; only a
            // missing view stops binding at this step.
            id = R.id.multi_chatting_list_view_bottomContentFL_border;
            View bottomContentBorder = ViewBindings.findChildViewById(rootView, id);
            if (bottomContentBorder == null) {
                break missingId;
            }

            id = R.id.multi_chatting_list_view_listView;
            ListView messageListView = ViewBindings.findChildViewById(rootView, id);
            if (messageListView == null) {
                break missingId;
            }

            // This InputEditText and the one from rl_bottom_forbid_et are found by separate ids,
            // so a layout that drops either one fails here or there even if the other is present.
            id = R.id.multi_chatting_list_view_msgEdit;
            InputEditText msgEdit = ViewBindings.findChildViewById(rootView, id);
            if (msgEdit == null) {
                break missingId;
            }

            id = R.id.multi_chatting_list_view_openFaceBtn;
            Button openFaceButton = ViewBindings.findChildViewById(rootView, id);
            if (openFaceButton == null) {
                break missingId;
            }

            id = R.id.multi_chatting_list_view_plusBtn;
            Button plusButton = ViewBindings.findChildViewById(rootView, id);
            if (plusButton == null) {
                break missingId;
            }

            id = R.id.multi_chatting_list_view_prohibitText;
            TextView prohibitText = ViewBindings.findChildViewById(rootView, id);
            if (prohibitText == null) {
                break missingId;
            }

            id = R.id.multi_chatting_list_view_rootLL;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.multi_chatting_list_view_sendBtn;
            Button sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.multi_chatting_list_view_sendVoiceBtn;
            Button sendVoiceButton = ViewBindings.findChildViewById(rootView, id);
            if (sendVoiceButton == null) {
                break missingId;
            }

            id = R.id.multi_chatting_list_view_silenceBtn;
            CheckBox silenceCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (silenceCheckBox == null) {
                break missingId;
            }

            id = R.id.multi_chatting_list_view_silenceLayout;
            RelativeLayout silenceLayout = ViewBindings.findChildViewById(rootView, id);
            if (silenceLayout == null) {
                break missingId;
            }

            id = R.id.multi_chatting_list_view_silentIconView;
            ImageView silentIconView = ViewBindings.findChildViewById(rootView, id);
            if (silentIconView == null) {
                break missingId;
            }

            id = R.id.multi_chatting_list_view_titileView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.multi_chatting_list_view_top_msg;
            RelativeLayout topMsgLayout = ViewBindings.findChildViewById(rootView, id);
            if (topMsgLayout == null) {
                break missingId;
            }

            id = R.id.multi_chatting_list_view_userHintForBBS;
            LinearLayout userHintForBbsLayout = ViewBindings.findChildViewById(rootView, id);
            if (userHintForBbsLayout == null) {
                break missingId;
            }

            id = R.id.mv_sendtime2020;
            TextView sendTimeText = ViewBindings.findChildViewById(rootView, id);
            if (sendTimeText == null) {
                break missingId;
            }

            id = R.id.red_pak_pool_notice_close;
            ImageView redPakPoolNoticeClose = ViewBindings.findChildViewById(rootView, id);
            if (redPakPoolNoticeClose == null) {
                break missingId;
            }

            id = R.id.red_pak_pool_notice_tvs;
            MyTextSwitcher redPakPoolNoticeSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (redPakPoolNoticeSwitcher == null) {
                break missingId;
            }

            // rl_bottom, rl_bottom_forbid and rl_bottom_forbid_et are separate lookups, and each
            // search starts again from rootView. Finding one does not limit where the others are
            // searched, and bind never checks how they are nested.
            id = R.id.rl_bottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.rl_bottom_forbid;
            LinearLayout bottomForbidLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomForbidLayout == null) {
                break missingId;
            }

            id = R.id.rl_bottom_forbid_et;
            InputEditText bottomForbidEdit = ViewBindings.findChildViewById(rootView, id);
            if (bottomForbidEdit == null) {
                break missingId;
            }

            id = R.id.rv_at_list;
            RecyclerView atListView = ViewBindings.findChildViewById(rootView, id);
            if (atListView == null) {
                break missingId;
            }

            id = R.id.sdk_top_right_actions_view;
            SdkTopRightActionsView sdkTopRightActionsView = ViewBindings.findChildViewById(rootView, id);
            if (sdkTopRightActionsView == null) {
                break missingId;
            }

            id = R.id.tap_to_voice;
            TextView tapToVoiceText = ViewBindings.findChildViewById(rootView, id);
            if (tapToVoiceText == null) {
                break missingId;
            }

            id = R.id.tv_at_count;
            TextView atCountText = ViewBindings.findChildViewById(rootView, id);
            if (atCountText == null) {
                break missingId;
            }

            id = R.id.tv_back_last_msg_text;
            TextView backLastMsgText = ViewBindings.findChildViewById(rootView, id);
            if (backLastMsgText == null) {
                break missingId;
            }

            id = R.id.tv_notice_title;
            TextView noticeTitleText = ViewBindings.findChildViewById(rootView, id);
            if (noticeTitleText == null) {
                break missingId;
            }

            id = R.id.tv_replay_name;
            TextView replayNameText = ViewBindings.findChildViewById(rootView, id);
            if (replayNameText == null) {
                break missingId;
            }

            id = R.id.tv_replay_src_content;
            TextView replaySrcContentText = ViewBindings.findChildViewById(rootView, id);
            if (replaySrcContentText == null) {
                break missingId;
            }

            id = R.id.tv_top_msg_content;
            TextView topMsgContentText = ViewBindings.findChildViewById(rootView, id);
            if (topMsgContentText == null) {
                break missingId;
            }

            id = R.id.tv_top_msg_title;
            TextView topMsgTitleText = ViewBindings.findChildViewById(rootView, id);
            if (topMsgTitleText == null) {
                break missingId;
            }

            id = R.id.webview_float_menu;
            WebviewFloatMenuLayout webviewFloatMenu = ViewBindings.findChildViewById(rootView, id);
            if (webviewFloatMenu == null) {
                break missingId;
            }

            // Views found before a later failure are discarded with the method's locals. Nothing
            // is stored anywhere until the constructor call below, so a failed bind leaves no
            // state behind.
            id = R.id.widget_title_bar;
            FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.widget_title_bottomShadowLine_ll;
            LinearLayout titleBottomShadowLine = ViewBindings.findChildViewById(rootView, id);
            if (titleBottomShadowLine == null) {
                break missingId;
            }

            id = R.id.widget_title_leftBtnLayout;
            LinearLayout titleLeftBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLeftBtnLayout == null) {
                break missingId;
            }

            id = R.id.widget_title_right_viewGroupInfoBtn;
            Button titleRightGroupInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (titleRightGroupInfoButton == null) {
                break missingId;
            }

            id = R.id.widget_title_textLayout;
            LinearLayout titleTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleTextLayout == null) {
                break missingId;
            }

            id = R.id.widget_title_viewGroupInfoLayout;
            LinearLayout titleGroupInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleGroupInfoLayout == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded. The FrameLayout cast of rootView
            // happens here, so a wrong root class surfaces as ClassCastException rather than the
            // missing-view message, and the arguments follow the constructor's parameter order
            // exactly.
            return new ActivityGroupChattingBinding((FrameLayout) rootView, avGroupChat,
                    loginButton, moreButton, chatGiftView, liveStatusView, atRootLayout,
                    atCountLayout, groupRedPakNoticeBox, thirdConfigScroll, faceBoard,
                    backLastMsgImage, closeImage, closeReplayImage, noticeImage, pinTopMsgImage,
                    replyImage, backLastMsgLayout, backLastMsgTextLayout, bottomMenuArea,
                    bottomSendMsgLayout, groupNoticeBox, noticeBgLayout, replyUiLayout,
                    thirdConfigContainre, msgTipFloatBox, backButton, bottomContentLayout,
                    bottomContentBorder, messageListView, msgEdit, openFaceButton, plusButton,
                    prohibitText, rootLayout, sendButton, sendVoiceButton, silenceCheckBox,
                    silenceLayout, silentIconView, titleView, topMsgLayout,
                    userHintForBbsLayout, sendTimeText, redPakPoolNoticeClose,
                    redPakPoolNoticeSwitcher, bottomLayout, bottomForbidLayout, bottomForbidEdit,
                    atListView, sdkTopRightActionsView, tapToVoiceText, atCountText,
                    backLastMsgText, noticeTitleText, replayNameText, replaySrcContentText,
                    topMsgContentText, topMsgTitleText, webviewFloatMenu, titleBar,
                    titleBottomShadowLine, titleLeftBtnLayout, titleRightGroupInfoButton,
                    titleTextLayout, titleGroupInfoLayout);
        }
        // Each step assigns id before its lookup, so id names the view that failed.
        // getResourceName turns it into the package:type/entry form; for example, a missing
        // btn_more yields a name ending in id/btn_more.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is not caught here and reaches whoever called bind or inflate; its message
        // is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
