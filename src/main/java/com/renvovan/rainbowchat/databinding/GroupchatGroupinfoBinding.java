/*
 * Gives typed access to the views of the groupchat_groupinfo layout, so callers need no
 * findViewById calls of their own. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up each required child by its R.id in a fixed sequence, stops at the first one that
 * is absent, and reports it by resource name. Only when every lookup succeeds does bind pass all
 * the views to the constructor, and the resulting object then holds final references and performs
 * no further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

/**
 * 群聊信息页视图绑定类.
 */
public final class GroupchatGroupinfoBinding implements ViewBinding {
    /**
     * The inflated root of the layout. When the object is built by bind, the same object is also
     * stored as userInfoMainLL, so both fields refer to one view.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button groupchatGroupinfoClearhHistoryBtn;

    @NonNull
    public final Button groupchatGroupinfoGroupNameBtn;

    @NonNull
    public final TextView groupchatGroupinfoGroupNameText;

    @NonNull
    public final Button groupchatGroupinfoInviteBtn;

    @NonNull
    public final Button groupchatGroupinfoInviteDismissBtn;

    @NonNull
    public final Button groupchatGroupinfoInviteExitGroupBtn;

    @NonNull
    public final Button groupchatGroupinfoInviteTransferBtn;

    @NonNull
    public final LinearLayout groupchatGroupinfoMemberBtnsLl;

    @NonNull
    public final Button groupchatGroupinfoMembersBtn;

    @NonNull
    public final TextView groupchatGroupinfoMembersCount;

    @NonNull
    public final Button groupchatGroupinfoMsgNoPromtBtn;

    @NonNull
    public final CheckBox groupchatGroupinfoMsgNoPromtSwitch;

    @NonNull
    public final Button groupchatGroupinfoMsgforbid;

    @NonNull
    public final CheckBox groupchatGroupinfoMsgforbidSwitch;

    @NonNull
    public final Button groupchatGroupinfoNickNameInGroupBtn;

    @NonNull
    public final TextView groupchatGroupinfoNickNameInGroupText;

    @NonNull
    public final LinearLayout groupchatGroupinfoNoticeLL;

    @NonNull
    public final TextView groupchatGroupinfoNoticeView;

    @NonNull
    public final Button groupchatGroupinfoOwnerBtn;

    @NonNull
    public final LinearLayout groupchatGroupinfoOwnerBtnsLl;

    @NonNull
    public final TextView groupchatGroupinfoOwnerNameText;

    @NonNull
    public final Button groupchatGroupinfoQrcodeBtn;

    @NonNull
    public final Button groupchatGroupinfoSearhHistoryBtn;

    @NonNull
    public final Button groupchatGroupinfoShowNickBtn;

    @NonNull
    public final CheckBox groupchatGroupinfoShowNickSwitch;

    /**
     * Typed as the library's CustomeTitleBar, so the view carrying this id in the layout must be
     * that class or a subclass of it; otherwise the assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final CustomeTitleBar groupchatGroupinfoTitleBar;

    @NonNull
    public final Button groupchatGroupinfoTopBtn;

    @NonNull
    public final CheckBox groupchatGroupinfoTopSwitch;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageViewp1;

    @NonNull
    public final ImageView ivGroupMainArrow;

    @NonNull
    public final RelativeLayout layoutPhotoFrame;

    @NonNull
    public final ImageView mainMoreSettingsAvatarView;

    @NonNull
    public final FrameLayout rlAllNoSay;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final LinearLayout userInfoAvatarRL;

    /**
     * Not looked up by id. bind fills it with the root view itself, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout userInfoMainLL;

    public GroupchatGroupinfoBinding(@NonNull LinearLayout rootView, @NonNull Button groupchatGroupinfoClearhHistoryBtn,
                                      @NonNull Button groupchatGroupinfoGroupNameBtn, @NonNull TextView groupchatGroupinfoGroupNameText, @NonNull Button groupchatGroupinfoInviteBtn,
                                      @NonNull Button groupchatGroupinfoInviteDismissBtn, @NonNull Button groupchatGroupinfoInviteExitGroupBtn,
                                      @NonNull Button groupchatGroupinfoInviteTransferBtn, @NonNull LinearLayout groupchatGroupinfoMemberBtnsLl,
                                      @NonNull Button groupchatGroupinfoMembersBtn, @NonNull TextView groupchatGroupinfoMembersCount,
                                      @NonNull Button groupchatGroupinfoMsgNoPromtBtn, @NonNull CheckBox groupchatGroupinfoMsgNoPromtSwitch,
                                      @NonNull Button groupchatGroupinfoMsgforbid, @NonNull CheckBox groupchatGroupinfoMsgforbidSwitch,
                                      @NonNull Button groupchatGroupinfoNickNameInGroupBtn, @NonNull TextView groupchatGroupinfoNickNameInGroupText,
                                      @NonNull LinearLayout groupchatGroupinfoNoticeLL, @NonNull TextView groupchatGroupinfoNoticeView,
                                      @NonNull Button groupchatGroupinfoOwnerBtn, @NonNull LinearLayout groupchatGroupinfoOwnerBtnsLl,
                                      @NonNull TextView groupchatGroupinfoOwnerNameText, @NonNull Button groupchatGroupinfoQrcodeBtn,
                                      @NonNull Button groupchatGroupinfoSearhHistoryBtn, @NonNull Button groupchatGroupinfoShowNickBtn,
                                      @NonNull CheckBox groupchatGroupinfoShowNickSwitch, @NonNull CustomeTitleBar groupchatGroupinfoTitleBar,
                                      @NonNull Button groupchatGroupinfoTopBtn, @NonNull CheckBox groupchatGroupinfoTopSwitch,
                                      @NonNull ImageView imageView1, @NonNull ImageView imageViewp1, @NonNull ImageView ivGroupMainArrow,
                                      @NonNull RelativeLayout layoutPhotoFrame, @NonNull ImageView mainMoreSettingsAvatarView,
                                      @NonNull FrameLayout rlAllNoSay, @NonNull TextView textView1,
                                      @NonNull LinearLayout userInfoAvatarRL, @NonNull LinearLayout userInfoMainLL) {
        this.rootView = rootView;
        this.groupchatGroupinfoClearhHistoryBtn = groupchatGroupinfoClearhHistoryBtn;
        this.groupchatGroupinfoGroupNameBtn = groupchatGroupinfoGroupNameBtn;
        this.groupchatGroupinfoGroupNameText = groupchatGroupinfoGroupNameText;
        this.groupchatGroupinfoInviteBtn = groupchatGroupinfoInviteBtn;
        this.groupchatGroupinfoInviteDismissBtn = groupchatGroupinfoInviteDismissBtn;
        this.groupchatGroupinfoInviteExitGroupBtn = groupchatGroupinfoInviteExitGroupBtn;
        this.groupchatGroupinfoInviteTransferBtn = groupchatGroupinfoInviteTransferBtn;
        this.groupchatGroupinfoMemberBtnsLl = groupchatGroupinfoMemberBtnsLl;
        this.groupchatGroupinfoMembersBtn = groupchatGroupinfoMembersBtn;
        this.groupchatGroupinfoMembersCount = groupchatGroupinfoMembersCount;
        this.groupchatGroupinfoMsgNoPromtBtn = groupchatGroupinfoMsgNoPromtBtn;
        this.groupchatGroupinfoMsgNoPromtSwitch = groupchatGroupinfoMsgNoPromtSwitch;
        this.groupchatGroupinfoMsgforbid = groupchatGroupinfoMsgforbid;
        this.groupchatGroupinfoMsgforbidSwitch = groupchatGroupinfoMsgforbidSwitch;
        this.groupchatGroupinfoNickNameInGroupBtn = groupchatGroupinfoNickNameInGroupBtn;
        this.groupchatGroupinfoNickNameInGroupText = groupchatGroupinfoNickNameInGroupText;
        this.groupchatGroupinfoNoticeLL = groupchatGroupinfoNoticeLL;
        this.groupchatGroupinfoNoticeView = groupchatGroupinfoNoticeView;
        this.groupchatGroupinfoOwnerBtn = groupchatGroupinfoOwnerBtn;
        this.groupchatGroupinfoOwnerBtnsLl = groupchatGroupinfoOwnerBtnsLl;
        this.groupchatGroupinfoOwnerNameText = groupchatGroupinfoOwnerNameText;
        this.groupchatGroupinfoQrcodeBtn = groupchatGroupinfoQrcodeBtn;
        this.groupchatGroupinfoSearhHistoryBtn = groupchatGroupinfoSearhHistoryBtn;
        this.groupchatGroupinfoShowNickBtn = groupchatGroupinfoShowNickBtn;
        this.groupchatGroupinfoShowNickSwitch = groupchatGroupinfoShowNickSwitch;
        this.groupchatGroupinfoTitleBar = groupchatGroupinfoTitleBar;
        this.groupchatGroupinfoTopBtn = groupchatGroupinfoTopBtn;
        this.groupchatGroupinfoTopSwitch = groupchatGroupinfoTopSwitch;
        this.imageView1 = imageView1;
        this.imageViewp1 = imageViewp1;
        this.ivGroupMainArrow = ivGroupMainArrow;
        this.layoutPhotoFrame = layoutPhotoFrame;
        this.mainMoreSettingsAvatarView = mainMoreSettingsAvatarView;
        this.rlAllNoSay = rlAllNoSay;
        this.textView1 = textView1;
        this.userInfoAvatarRL = userInfoAvatarRL;
        this.userInfoMainLL = userInfoMainLL;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Implements ViewBinding. This is the view a caller installs as its content or adds to a
        // container, and all other fields are descendants of it.
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, by delegating to the three-argument overload
     * with null and false.
     */
    @NonNull
    public static GroupchatGroupinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls addView on it.
     */
    @NonNull
    public static GroupchatGroupinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand afterwards. With true,
        // LayoutInflater would return parent instead of the layout's own root, and bind needs that
        // root both to search for children and to cast it to LinearLayout. A non-null parent is
        // still passed so that the root gets layout params generated for that parent.
        View root = inflater.inflate(R.layout.groupchat_groupinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true, the view has already been added to parent at this point, so
        // an exception from bind leaves it attached.
        return bind(root);
    }

    /**
     * Works on any view whose subtree carries these ids, whether it was inflated here or by the
     * caller.
     */
    @NonNull
    public static GroupchatGroupinfoBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break it still names the view
        // that was not found.
        int id;
        // Labelled block. Each failed lookup breaks out of it to the error path below, while full
        // success returns from inside it, so the code after the block runs only on failure.
        missingId: {
            id = R.id.groupchat_groupinfo_clearhHistoryBtn;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // has the id. The cast to Button is implicit in the assignment, so a view of another
            // class under this id throws ClassCastException instead of taking the missing-id path.
            Button groupchatGroupinfoClearhHistoryBtn = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoClearhHistoryBtn == null) {
                break missingId;
            }

            // Lookups run strictly one after another. When several views are missing, only the
            // first one in this sequence is reported, and the later ones are not checked at all.
            id = R.id.groupchat_groupinfo_groupNameBtn;
            Button groupchatGroupinfoGroupNameBtn = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoGroupNameBtn == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_groupName_text;
            TextView groupchatGroupinfoGroupNameText = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoGroupNameText == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_inviteBtn;
            Button groupchatGroupinfoInviteBtn = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoInviteBtn == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_invite_dismissBtn;
            Button groupchatGroupinfoInviteDismissBtn = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoInviteDismissBtn == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_invite_exitGroupBtn;
            Button groupchatGroupinfoInviteExitGroupBtn = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoInviteExitGroupBtn == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_invite_transferBtn;
            Button groupchatGroupinfoInviteTransferBtn = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoInviteTransferBtn == null) {
                break missingId;
            }

            // Both a LinearLayout container and its sibling button ids are required. Removing
            // either from the layout makes bind fail for every caller.
            id = R.id.groupchat_groupinfo_memberBtns_ll;
            LinearLayout groupchatGroupinfoMemberBtnsLl = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoMemberBtnsLl == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_membersBtn;
            Button groupchatGroupinfoMembersBtn = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoMembersBtn == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_members_count;
            TextView groupchatGroupinfoMembersCount = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoMembersCount == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_msgNoPromtBtn;
            Button groupchatGroupinfoMsgNoPromtBtn = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoMsgNoPromtBtn == null) {
                break missingId;
            }

            // The required type is CheckBox, so replacing this view in the layout with another
            // compound widget that is not a CheckBox subclass breaks the implicit cast.
            id = R.id.groupchat_groupinfo_msgNoPromt_switch;
            CheckBox groupchatGroupinfoMsgNoPromtSwitch = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoMsgNoPromtSwitch == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_msgforbid;
            Button groupchatGroupinfoMsgforbid = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoMsgforbid == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_msgforbid_switch;
            CheckBox groupchatGroupinfoMsgforbidSwitch = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoMsgforbidSwitch == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_nickNameInGroupBtn;
            Button groupchatGroupinfoNickNameInGroupBtn = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoNickNameInGroupBtn == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_nickNameInGroup_text;
            TextView groupchatGroupinfoNickNameInGroupText = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoNickNameInGroupText == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_notice_LL;
            LinearLayout groupchatGroupinfoNoticeLL = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoNoticeLL == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_noticeView;
            TextView groupchatGroupinfoNoticeView = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoNoticeView == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_ownerBtn;
            Button groupchatGroupinfoOwnerBtn = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoOwnerBtn == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_ownerBtns_ll;
            LinearLayout groupchatGroupinfoOwnerBtnsLl = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoOwnerBtnsLl == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_ownerName_text;
            TextView groupchatGroupinfoOwnerNameText = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoOwnerNameText == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_qrcodeBtn;
            Button groupchatGroupinfoQrcodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoQrcodeBtn == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_searhHistoryBtn;
            Button groupchatGroupinfoSearhHistoryBtn = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoSearhHistoryBtn == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_showNickBtn;
            Button groupchatGroupinfoShowNickBtn = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoShowNickBtn == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_showNick_switch;
            CheckBox groupchatGroupinfoShowNickSwitch = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoShowNickSwitch == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_title_bar;
            // The CustomeTitleBar class must be present at runtime for this assignment. The lookup
            // itself only matches by id, and the type check happens afterwards.
            CustomeTitleBar groupchatGroupinfoTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoTitleBar == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_topBtn;
            Button groupchatGroupinfoTopBtn = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoTopBtn == null) {
                break missingId;
            }

            id = R.id.groupchat_groupinfo_top_switch;
            CheckBox groupchatGroupinfoTopSwitch = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoTopSwitch == null) {
                break missingId;
            }

            // Ids without the groupchat_groupinfo_ prefix are looked up the same way.
            // findChildViewById returns the first match in its depth-first search, so a duplicate
            // id elsewhere in the subtree could bind a different view than the one intended.
            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imageViewp1;
            ImageView imageViewp1 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewp1 == null) {
                break missingId;
            }

            id = R.id.iv_group_main_arrow;
            ImageView ivGroupMainArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupMainArrow == null) {
                break missingId;
            }

            id = R.id.layoutPhotoFrame;
            // Typed as RelativeLayout here and at 422 as FrameLayout. The layout must keep these
            // exact container classes, or subclasses of them, for the casts to pass.
            RelativeLayout layoutPhotoFrame = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhotoFrame == null) {
                break missingId;
            }

            id = R.id.main_more_settings_avatarView;
            ImageView mainMoreSettingsAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (mainMoreSettingsAvatarView == null) {
                break missingId;
            }

            id = R.id.rl_all_no_say;
            FrameLayout rlAllNoSay = ViewBindings.findChildViewById(rootView, id);
            if (rlAllNoSay == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.user_info_avatarRL;
            // The last lookup by id. After it, every required child has been found, and only the
            // cast of the root remains.
            LinearLayout userInfoAvatarRL = ViewBindings.findChildViewById(rootView, id);
            if (userInfoAvatarRL == null) {
                break missingId;
            }

            // 根布局本身即 userInfoMainLL
            LinearLayout userInfoMainLL = (LinearLayout) rootView;

            // rootView is cast to LinearLayout here and for userInfoMainLL just above. A root of
            // another class therefore throws ClassCastException only after all the child lookups
            // have succeeded, while a missing child is reported first.
            return new GroupchatGroupinfoBinding((LinearLayout) rootView, groupchatGroupinfoClearhHistoryBtn,
                    groupchatGroupinfoGroupNameBtn, groupchatGroupinfoGroupNameText, groupchatGroupinfoInviteBtn,
                    groupchatGroupinfoInviteDismissBtn, groupchatGroupinfoInviteExitGroupBtn,
                    groupchatGroupinfoInviteTransferBtn, groupchatGroupinfoMemberBtnsLl,
                    groupchatGroupinfoMembersBtn, groupchatGroupinfoMembersCount, groupchatGroupinfoMsgNoPromtBtn,
                    groupchatGroupinfoMsgNoPromtSwitch, groupchatGroupinfoMsgforbid, groupchatGroupinfoMsgforbidSwitch,
                    groupchatGroupinfoNickNameInGroupBtn, groupchatGroupinfoNickNameInGroupText,
                    groupchatGroupinfoNoticeLL, groupchatGroupinfoNoticeView, groupchatGroupinfoOwnerBtn,
                    groupchatGroupinfoOwnerBtnsLl, groupchatGroupinfoOwnerNameText, groupchatGroupinfoQrcodeBtn,
                    groupchatGroupinfoSearhHistoryBtn, groupchatGroupinfoShowNickBtn, groupchatGroupinfoShowNickSwitch,
                    groupchatGroupinfoTitleBar, groupchatGroupinfoTopBtn, groupchatGroupinfoTopSwitch, imageView1,
                    imageViewp1, ivGroupMainArrow, layoutPhotoFrame, mainMoreSettingsAvatarView, rlAllNoSay, textView1,
                    userInfoAvatarRL, userInfoMainLL);
        }
        // Turns the failing id into its full name, for example
        // "com.renvovan.rainbowchat:id/groupchat_groupinfo_topBtn" when topBtn is absent.
        // getResourceName throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so inflate and bind declare no throws clause; the message
        // ends with the full resource name built above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
