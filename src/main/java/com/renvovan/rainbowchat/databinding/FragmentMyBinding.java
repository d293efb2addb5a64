/*
 * Holds typed references to every required view of R.layout.fragment_my: a LinearLayout root and
 * thirty-five children. Among them are buttons, check boxes, frame and relative layouts, image
 * views, text views and one RecyclerView. Either inflate overload builds the tree and passes it to
 * bind; bind can also wrap a tree inflated elsewhere. bind searches the ids one at a time in a
 * fixed order and throws at the first absent one. Otherwise it hands all the views to the
 * constructor, which stores them in public final fields that callers read directly.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * “我”页面，个人信息、更多入口等功能。
 */
public final class FragmentMyBinding implements ViewBinding {
    /**
     * The same object that bind received, typed as LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnBubble;

    @NonNull
    public final Button btnTestSendMsg;

    /**
     * The binding neither reads nor sets its checked state, so the initial value comes from the
     * layout.
     */
    @NonNull
    public final CheckBox cbBubble;

    /**
     * A FrameLayout container, bound separately from the mainMoreSettingsMyWallet button further
     * down.
     */
    @NonNull
    public final FrameLayout flMyWallet;

    @NonNull
    public final FrameLayout flTestSendMsg;

    @NonNull
    public final ImageView imageViewArrow1;

    @NonNull
    public final ImageView imageViewArrow2;

    @NonNull
    public final ImageView imageViewQr;

    @NonNull
    public final ImageView ivChatIdCopy;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final Button mainMoreFeedback;

    @NonNull
    public final Button mainMoreSettingsAboutBtn;

    /**
     * The ImageView for main_more_settings_avatarView. The FrameLayout below is bound on its own,
     * and bind does not check that one contains the other.
     */
    @NonNull
    public final ImageView mainMoreSettingsAvatarView;

    @NonNull
    public final FrameLayout mainMoreSettingsAvatarViewLayout;

    @NonNull
    public final Button mainMoreSettingsConfigVideoBtn;

    @NonNull
    public final RelativeLayout mainMoreSettingsCurrentUserBtn;

    @NonNull
    public final TextView mainMoreSettingsCurrentUserInfoView;

    @NonNull
    public final Button mainMoreSettingsCurrentVersionBtn;

    @NonNull
    public final TextView mainMoreSettingsCurrentVersionInfoView;

    @NonNull
    public final Button mainMoreSettingsExitSystemBtn;

    @NonNull
    public final Button mainMoreSettingsHelpBtn;

    @NonNull
    public final TextView mainMoreSettingsKchatIdView;

    @NonNull
    public final Button mainMoreSettingsMyWallet;

    @NonNull
    public final TextView mainMoreSettingsMyWalletText;

    @NonNull
    public final Button mainMoreSettingsRecordLoginNameBtn;

    /**
     * A separate button from mainMoreSettingsRecordLoginNameBtn, required under its own id ending
     * in Btn2.
     */
    @NonNull
    public final Button mainMoreSettingsRecordLoginNameBtn2;

    @NonNull
    public final RelativeLayout rlMyApplet;

    /**
     * The binding attaches no adapter or layout manager, so the owning code must set them before
     * any items can show.
     */
    @NonNull
    public final RecyclerView rvMyApplet;

    @NonNull
    public final TextView smsBlockInfo;

    /**
     * smsBlockInfo, smsBlockInfo7 and smsBlockInfo8 are three distinct TextViews, each required
     * under its own id.
     */
    @NonNull
    public final TextView smsBlockInfo7;

    @NonNull
    public final TextView smsBlockInfo8;

    /**
     * A CheckBox despite the Switch in its name; its type follows the lookup in bind.
     */
    @NonNull
    public final CheckBox smsBlockInfoSwitch;

    @NonNull
    public final TextView tvAllApplet;

    @NonNull
    public final TextView tvEnvironment;

    @NonNull
    public final TextView tvMyApplet;

    /**
     * Parameter order must match the argument list at the end of bind. Many parameters share a
     * type, such as several Buttons in a row, so a swapped pair would still compile but put views
     * in the wrong fields.
     */
    public FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull Button btnBubble,
            @NonNull Button btnTestSendMsg, @NonNull CheckBox cbBubble, @NonNull FrameLayout flMyWallet,
            @NonNull FrameLayout flTestSendMsg, @NonNull ImageView imageViewArrow1, @NonNull ImageView imageViewArrow2,
            @NonNull ImageView imageViewQr, @NonNull ImageView ivChatIdCopy, @NonNull ImageView ivLevel,
            @NonNull Button mainMoreFeedback, @NonNull Button mainMoreSettingsAboutBtn,
            @NonNull ImageView mainMoreSettingsAvatarView,
            @NonNull FrameLayout mainMoreSettingsAvatarViewLayout,
            @NonNull Button mainMoreSettingsConfigVideoBtn,
            @NonNull RelativeLayout mainMoreSettingsCurrentUserBtn,
            @NonNull TextView mainMoreSettingsCurrentUserInfoView,
            @NonNull Button mainMoreSettingsCurrentVersionBtn,
            @NonNull TextView mainMoreSettingsCurrentVersionInfoView,
            @NonNull Button mainMoreSettingsExitSystemBtn, @NonNull Button mainMoreSettingsHelpBtn,
            @NonNull TextView mainMoreSettingsKchatIdView, @NonNull Button mainMoreSettingsMyWallet,
            @NonNull TextView mainMoreSettingsMyWalletText,
            @NonNull Button mainMoreSettingsRecordLoginNameBtn,
            @NonNull Button mainMoreSettingsRecordLoginNameBtn2, @NonNull RelativeLayout rlMyApplet,
            @NonNull RecyclerView rvMyApplet, @NonNull TextView smsBlockInfo,
            @NonNull TextView smsBlockInfo7, @NonNull TextView smsBlockInfo8,
            @NonNull CheckBox smsBlockInfoSwitch, @NonNull TextView tvAllApplet,
            @NonNull TextView tvEnvironment, @NonNull TextView tvMyApplet) {
        // Each field is final and set once here, so a binding always refers to the views it was
        // created with.
        this.rootView = rootView;
        this.btnBubble = btnBubble;
        this.btnTestSendMsg = btnTestSendMsg;
        this.cbBubble = cbBubble;
        this.flMyWallet = flMyWallet;
        this.flTestSendMsg = flTestSendMsg;
        this.imageViewArrow1 = imageViewArrow1;
        this.imageViewArrow2 = imageViewArrow2;
        this.imageViewQr = imageViewQr;
        this.ivChatIdCopy = ivChatIdCopy;
        this.ivLevel = ivLevel;
        this.mainMoreFeedback = mainMoreFeedback;
        this.mainMoreSettingsAboutBtn = mainMoreSettingsAboutBtn;
        this.mainMoreSettingsAvatarView = mainMoreSettingsAvatarView;
        this.mainMoreSettingsAvatarViewLayout = mainMoreSettingsAvatarViewLayout;
        this.mainMoreSettingsConfigVideoBtn = mainMoreSettingsConfigVideoBtn;
        this.mainMoreSettingsCurrentUserBtn = mainMoreSettingsCurrentUserBtn;
        this.mainMoreSettingsCurrentUserInfoView = mainMoreSettingsCurrentUserInfoView;
        this.mainMoreSettingsCurrentVersionBtn = mainMoreSettingsCurrentVersionBtn;
        this.mainMoreSettingsCurrentVersionInfoView = mainMoreSettingsCurrentVersionInfoView;
        this.mainMoreSettingsExitSystemBtn = mainMoreSettingsExitSystemBtn;
        this.mainMoreSettingsHelpBtn = mainMoreSettingsHelpBtn;
        this.mainMoreSettingsKchatIdView = mainMoreSettingsKchatIdView;
        this.mainMoreSettingsMyWallet = mainMoreSettingsMyWallet;
        this.mainMoreSettingsMyWalletText = mainMoreSettingsMyWalletText;
        this.mainMoreSettingsRecordLoginNameBtn = mainMoreSettingsRecordLoginNameBtn;
        this.mainMoreSettingsRecordLoginNameBtn2 = mainMoreSettingsRecordLoginNameBtn2;
        this.rlMyApplet = rlMyApplet;
        this.rvMyApplet = rvMyApplet;
        this.smsBlockInfo = smsBlockInfo;
        this.smsBlockInfo7 = smsBlockInfo7;
        this.smsBlockInfo8 = smsBlockInfo8;
        this.smsBlockInfoSwitch = smsBlockInfoSwitch;
        this.tvAllApplet = tvAllApplet;
        this.tvEnvironment = tvEnvironment;
        this.tvMyApplet = tvMyApplet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root, so code that only knows ViewBinding can still reach the
        // top view.
        return rootView;
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is created detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned View is the layout root that
        // bind expects; parent only supplies layout parameters here.
        View root = inflater.inflate(R.layout.fragment_my, parent, false);
        // Attaching is done by hand after inflation; parent must be non-null on this path or
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // If any required view is absent from the inflated layout, bind throws, so this never
        // returns a partial binding.
        return bind(root);
    }

    @NonNull
    public static FragmentMyBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup and outlives the labeled block, so the code after it
        // knows which view was missing.
        int id;
        // Breaking out of this block is the only failure path; the return at its end is the only
        // success path.
        missingId: {
            // Lookups run in this fixed order and each assigns id first. For example, with
            // btn_bubble present and btn_test_send_msg absent, id ends as btn_test_send_msg and no
            // later view is searched.
            id = R.id.btn_bubble;
            // findChildViewById searches inside each child of the root, not the root itself, and
            // returns the first match. If the root has no children or is not a ViewGroup, this
            // first lookup already returns null.
            Button btnBubble = ViewBindings.findChildViewById(rootView, id);
            if (btnBubble == null) {
                break missingId;
            }

            id = R.id.btn_test_send_msg;
            Button btnTestSendMsg = ViewBindings.findChildViewById(rootView, id);
            if (btnTestSendMsg == null) {
                break missingId;
            }

            id = R.id.cb_bubble;
            // The generic result is cast to CheckBox at this assignment, so if cb_bubble names
            // another kind of view, ClassCastException is thrown here instead of a missing-view
            // error.
            CheckBox cbBubble = ViewBindings.findChildViewById(rootView, id);
            if (cbBubble == null) {
                break missingId;
            }

            id = R.id.fl_my_wallet;
            FrameLayout flMyWallet = ViewBindings.findChildViewById(rootView, id);
            if (flMyWallet == null) {
                break missingId;
            }

            id = R.id.fl_test_send_msg;
            FrameLayout flTestSendMsg = ViewBindings.findChildViewById(rootView, id);
            if (flTestSendMsg == null) {
                break missingId;
            }

            id = R.id.imageView_arrow1;
            ImageView imageViewArrow1 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewArrow1 == null) {
                break missingId;
            }

            id = R.id.imageView_arrow2;
            ImageView imageViewArrow2 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewArrow2 == null) {
                break missingId;
            }

            id = R.id.imageView_qr;
            ImageView imageViewQr = ViewBindings.findChildViewById(rootView, id);
            if (imageViewQr == null) {
                break missingId;
            }

            id = R.id.iv_chat_id_copy;
            ImageView ivChatIdCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivChatIdCopy == null) {
                break missingId;
            }

            id = R.id.iv_level;
            ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel == null) {
                break missingId;
            }

            id = R.id.main_more_feedback;
            Button mainMoreFeedback = ViewBindings.findChildViewById(rootView, id);
            if (mainMoreFeedback == null) {
                break missingId;
            }

            id = R.id.main_more_settings_aboutBtn;
            Button mainMoreSettingsAboutBtn = ViewBindings.findChildViewById(rootView, id);
            if (mainMoreSettingsAboutBtn == null) {
                break missingId;
            }

            id = R.id.main_more_settings_avatarView;
            ImageView mainMoreSettingsAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (mainMoreSettingsAvatarView == null) {
                break missingId;
            }

            // Searched separately from the avatar ImageView; both must exist somewhere under the
            // root for bind to succeed.
            id = R.id.main_more_settings_avatarViewLayout;
            FrameLayout mainMoreSettingsAvatarViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainMoreSettingsAvatarViewLayout == null) {
                break missingId;
            }

            id = R.id.main_more_settings_configVideoBtn;
            Button mainMoreSettingsConfigVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (mainMoreSettingsConfigVideoBtn == null) {
                break missingId;
            }

            id = R.id.main_more_settings_currentUserBtn;
            RelativeLayout mainMoreSettingsCurrentUserBtn = ViewBindings.findChildViewById(rootView, id);
            if (mainMoreSettingsCurrentUserBtn == null) {
                break missingId;
            }

            id = R.id.main_more_settings_currentUserInfoView;
            TextView mainMoreSettingsCurrentUserInfoView = ViewBindings.findChildViewById(rootView, id);
            if (mainMoreSettingsCurrentUserInfoView == null) {
                break missingId;
            }

            id = R.id.main_more_settings_currentVersionBtn;
            Button mainMoreSettingsCurrentVersionBtn = ViewBindings.findChildViewById(rootView, id);
            if (mainMoreSettingsCurrentVersionBtn == null) {
                break missingId;
            }

            id = R.id.main_more_settings_currentVersionInfoView;
            TextView mainMoreSettingsCurrentVersionInfoView = ViewBindings.findChildViewById(rootView, id);
            if (mainMoreSettingsCurrentVersionInfoView == null) {
                break missingId;
            }

            id = R.id.main_more_settings_exitSystemBtn;
            Button mainMoreSettingsExitSystemBtn = ViewBindings.findChildViewById(rootView, id);
            if (mainMoreSettingsExitSystemBtn == null) {
                break missingId;
            }

            id = R.id.main_more_settings_helpBtn;
            Button mainMoreSettingsHelpBtn = ViewBindings.findChildViewById(rootView, id);
            if (mainMoreSettingsHelpBtn == null) {
                break missingId;
            }

            id = R.id.main_more_settings_kchatIdView;
            TextView mainMoreSettingsKchatIdView = ViewBindings.findChildViewById(rootView, id);
            if (mainMoreSettingsKchatIdView == null) {
                break missingId;
            }

            id = R.id.main_more_settings_my_wallet;
            Button mainMoreSettingsMyWallet = ViewBindings.findChildViewById(rootView, id);
            if (mainMoreSettingsMyWallet == null) {
                break missingId;
            }

            id = R.id.main_more_settings_my_wallet_text;
            TextView mainMoreSettingsMyWalletText = ViewBindings.findChildViewById(rootView, id);
            if (mainMoreSettingsMyWalletText == null) {
                break missingId;
            }

            id = R.id.main_more_settings_recordLoginNameBtn;
            Button mainMoreSettingsRecordLoginNameBtn = ViewBindings.findChildViewById(rootView, id);
            if (mainMoreSettingsRecordLoginNameBtn == null) {
                break missingId;
            }

            id = R.id.main_more_settings_recordLoginNameBtn2;
            Button mainMoreSettingsRecordLoginNameBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (mainMoreSettingsRecordLoginNameBtn2 == null) {
                break missingId;
            }

            id = R.id.rl_my_applet;
            RelativeLayout rlMyApplet = ViewBindings.findChildViewById(rootView, id);
            if (rlMyApplet == null) {
                break missingId;
            }

            id = R.id.rv_my_applet;
            // Found like any other view; the search goes through all descendants of the root's
            // children, so it succeeds at any depth below the root.
            RecyclerView rvMyApplet = ViewBindings.findChildViewById(rootView, id);
            if (rvMyApplet == null) {
                break missingId;
            }

            id = R.id.sms_block_info;
            TextView smsBlockInfo = ViewBindings.findChildViewById(rootView, id);
            if (smsBlockInfo == null) {
                break missingId;
            }

            id = R.id.sms_block_info7;
            TextView smsBlockInfo7 = ViewBindings.findChildViewById(rootView, id);
            if (smsBlockInfo7 == null) {
                break missingId;
            }

            id = R.id.sms_block_info8;
            TextView smsBlockInfo8 = ViewBindings.findChildViewById(rootView, id);
            if (smsBlockInfo8 == null) {
                break missingId;
            }

            id = R.id.sms_block_info_switch;
            // Looked up as a CheckBox; switching the layout to another widget class would make
            // this cast fail.
            CheckBox smsBlockInfoSwitch = ViewBindings.findChildViewById(rootView, id);
            if (smsBlockInfoSwitch == null) {
                break missingId;
            }

            id = R.id.tv_all_applet;
            TextView tvAllApplet = ViewBindings.findChildViewById(rootView, id);
            if (tvAllApplet == null) {
                break missingId;
            }

            id = R.id.tv_environment;
            TextView tvEnvironment = ViewBindings.findChildViewById(rootView, id);
            if (tvEnvironment == null) {
                break missingId;
            }

            id = R.id.tv_my_applet;
            TextView tvMyApplet = ViewBindings.findChildViewById(rootView, id);
            if (tvMyApplet == null) {
                break missingId;
            }

            // Reached only after all thirty-five lookups return non-null. rootView is cast to
            // LinearLayout only here, so a root of the wrong type is caught after the searches,
            // not before.
            return new FragmentMyBinding((LinearLayout) rootView, btnBubble, btnTestSendMsg, cbBubble, flMyWallet,
                    flTestSendMsg, imageViewArrow1, imageViewArrow2, imageViewQr, ivChatIdCopy, ivLevel,
                    mainMoreFeedback, mainMoreSettingsAboutBtn, mainMoreSettingsAvatarView,
                    mainMoreSettingsAvatarViewLayout, mainMoreSettingsConfigVideoBtn,
                    mainMoreSettingsCurrentUserBtn, mainMoreSettingsCurrentUserInfoView,
                    mainMoreSettingsCurrentVersionBtn, mainMoreSettingsCurrentVersionInfoView,
                    mainMoreSettingsExitSystemBtn, mainMoreSettingsHelpBtn, mainMoreSettingsKchatIdView,
                    mainMoreSettingsMyWallet, mainMoreSettingsMyWalletText,
                    mainMoreSettingsRecordLoginNameBtn, mainMoreSettingsRecordLoginNameBtn2, rlMyApplet,
                    rvMyApplet, smsBlockInfo, smsBlockInfo7, smsBlockInfo8, smsBlockInfoSwitch, tvAllApplet,
                    tvEnvironment, tvMyApplet);
        }
        // Reached only through a break; getResourceName turns the numeric id into a readable name,
        // e.g. com.renvovan.rainbowchat:id/tv_my_applet when only the last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with that name, so the first missing view in lookup
        // order is the one reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
