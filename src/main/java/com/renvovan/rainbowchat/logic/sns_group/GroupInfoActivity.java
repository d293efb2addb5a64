/*
 * Shows one chat group's settings screen and lets the user change them. The group comes from the
 * launching intent and is held in groupEntity. refreshToView draws it, and the edit flows change
 * it only after the server accepts a change. Dialog handlers pass an operation code plus
 * positional arguments to BaseDataEditAsyncTask. Its doInBackground picks the HTTP call by that
 * code, and onPostExecuteImpl applies the same arguments back to groupEntity, updates the group
 * cache and redraws. Manager rights come from isGroupManager and decide which button groups and
 * rows are visible. The member, invite and transfer screens report back through onActivityResult.
 */
package com.renvovan.rainbowchat.logic.sns_group;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.GroupEntity2;
import com.renvovan.rainbowchat.bean.GroupMemberEntity2;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.AlarmsProvider;
import com.renvovan.rainbowchat.cache.GroupsProvider;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.logic.chat_group.utils.GChatDataHelper;
import com.renvovan.rainbowchat.logic.chat_group.utils.GMessageHelper;
import com.renvovan.rainbowchat.logic.chat_root.model.ATMeta;
import com.renvovan.rainbowchat.logic.more.avatar.AvatarHelper;
import com.renvovan.rainbowchat.logic.more.avatar.ProfileAvatarChangeWrapper;
import com.renvovan.rainbowchat.logic.sns_friend.ChatInfoActivity;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.network.http.async.QueryFriendInfo;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;

/**
 * 群聊信息界面。
 */
public class GroupInfoActivity extends DataLoadableActivity {
    public static String LOG_TAG = GroupInfoActivity.class.getSimpleName();

    /**
     * Operation codes passed as the first argument to BaseDataEditAsyncTask.execute.
     * doInBackground and onPostExecuteImpl both branch on them, so a new code needs a case in both
     * places.
     */
    public static final int EDIT_GROUP_NAME = 0;
    public static final int EDIT_NICKNAME = 1;
    public static final int EDIT_NOTICE = 2;
    public static final int EXIT_GROUP = 3;
    public static final int DISMISS_GROUP = 4;
    public Button groupNameBtn;
    public TextView groupNameText;
    public ImageView mainArrowView;
    public Button qrcodeBtn;
    public Button ownerBtn;
    public TextView ownerNameText;
    public Button nickNameInGroupBtn;
    public TextView nickNameInGroupText;
    public Button msgNoPromptBtn;
    public CheckBox msgNoPromptSwitch;
    public Button msgForbidBtn;
    public CheckBox msgForbidSwitch;
    public Button topBtn;
    public CheckBox topSwitch;
    public Button showNickBtn;
    public CheckBox showNickSwitch;
    public ViewGroup noticeLayout;
    public TextView noticeView;
    public Button membersBtn;
    public TextView membersCountText;
    public Button inviteBtn;
    public Button exitGroupBtn;
    public Button searchHistoryBtn;
    public Button clearHistoryBtn;
    public Button dismissBtn;
    public Button transferBtn;
    public ViewGroup ownerButtonsLayout;
    public ViewGroup memberButtonsLayout;

    /**
     * Group shown on this screen. It is set from the intent, replaced by the transfer result, and
     * updated in place after each successful edit.
     */
    public GroupEntity2 groupEntity = null;
    /**
     * Created in refreshToView only when the group is valid. onActivityResult forwards
     * unrecognised request codes to it, so it must exist before any avatar flow returns a result.
     */
    public ProfileAvatarChangeWrapper avatarWrapper = null;

    /**
     * Server copy of the group, filled only by DataAsyncTask. While it is null, isGroupManager
     * falls back to the ownership check alone.
     */
    public GroupEntity2 manageGroupEntity = null;

    public boolean loadDataOnCreate = true;

    /**
     * Built while the activity is constructed on the main thread, so runnables posted from
     * toggleGroupForbid's worker thread run on the main thread and may touch views.
     */
    public Handler uiHandler = new Handler();

    /**
     * Takes the first element of the parsed group extras as the group. Nearly every handler
     * dereferences groupEntity, so the intent must carry one.
     */
    @Override
    public void initDataFromIntent() {
        groupEntity = (GroupEntity2) IntentFactory.parseGroupInfoExtras(getIntent()).get(0);
    }

    @Override
    public void initListeners() {
        ownerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QueryFriendInfo.openUserInfoOrQuery(
                        GroupInfoActivity.this.self()
                        , groupEntity.getG_owner_user_uid()
                        , null);
            }
        });

        qrcodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(IntentFactory.buildJoinGroupQrIntent(self(), groupEntity.getG_id()));
            }
        });

        msgNoPromptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row button only flips the switch. The switch's own change listener then
                // stores the setting, so a tap on the row and a tap on the switch save the same
                // way.
                msgNoPromptSwitch.setChecked(!msgNoPromptSwitch.isChecked());
            }
        });

        msgForbidBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The forbid state is not flipped locally here; toggleGroupForbid asks the server
                // first and changes the switch afterwards.
                toggleGroupForbid();
            }
        });

        msgNoPromptSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch means "no prompt", so the stored tone flag is its inverse: checked
                // stores false and unchecked stores true. This matches the negation used when
                // refreshToView reads it back.
                PreferencesToolkits.setGroupMsgTone(GroupInfoActivity.this, !isChecked, groupEntity.getG_id());
            }
        });
        // Taps on the forbid switch itself are ignored, so its state changes only through
        // msgForbidBtn and the server round trip.
        msgForbidSwitch.setClickable(false);

        topBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topSwitch.setChecked(!topSwitch.isChecked());
            }
        });
        topSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Pins or unpins the group conversation using type 9, the same value passed to
                // isAlarmTop in refreshToView and to clearChatHistory. The group name goes along
                // for the pinned entry.
                AlarmsProvider.setAlwaysTopNow(
                        GroupInfoActivity.this.self()
                        , isChecked
                        , 9, groupEntity.getG_id()
                        , groupEntity.getG_name());
            }
        });

        showNickBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNickSwitch.setChecked(!showNickSwitch.isChecked());
            }
        });
        showNickSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onShowNickChanged(buttonView, isChecked));


        groupNameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditGroupNameDialog();
            }
        });

        nickNameInGroupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditNicknameDialog();
            }
        });

        noticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoticeEditDialog();
            }
        });

        membersBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the member screen in mode 1 with request code 1008, passing whether the
                // user manages the group. onActivityResult reads the new member count from its
                // result.
                Intent intent = IntentFactory.buildGroupMemberIntent(self(), 1,
                        groupEntity.getG_id(), isGroupManager(), null);
                ActivityCompat.startActivityForResult(self(), intent,
                        1008, null);
            }
        });

        inviteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 2 with request code 1009. The flag passed here is ownership alone, not
                // isGroupManager, so a member holding only the manage mark passes false.
                Intent intent = IntentFactory.buildGroupMemberIntent(self(), 2, groupEntity.getG_id(),
                        GroupsProvider.isSelf(groupEntity.getG_owner_user_uid()), null);
                ActivityCompat.startActivityForResult(self(), intent, 1009, null);
            }
        });

        exitGroupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitConfirmDialog();
            }
        });

        dismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDismissDialog();
            }
        });

        transferBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 3 with request code 1010. onActivityResult expects the updated group entity
                // back and swaps it in.
                Intent intent = IntentFactory.buildGroupMemberIntent(self(), 3, groupEntity.getG_id(),
                        GroupsProvider.isSelf(groupEntity.getG_owner_user_uid()), null);
                ActivityCompat.startActivityForResult(self(), intent, 1010, null);
            }
        });

        clearHistoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearHistoryDialog();
            }
        });

        searchHistoryBtn.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick (View view) {
                ChatInfoActivity.openSearchMsgHistory(
                        GroupInfoActivity.this.self()
                        , 1, groupEntity.getG_id());
            }
        });
    }

    /**
     * Stores whether members' nicknames are shown for this group; refreshToView reads the same
     * preference to set the switch.
     */
    private void onShowNickChanged(CompoundButton buttonView, boolean isChecked) {
        PreferencesToolkits.setGroupShowNick(this, isChecked, groupEntity.getG_id());
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        this.customeTitleBarResId = R.id.groupchat_groupinfo_title_bar;
        setContentView(R.layout.groupchat_groupinfo);

        groupNameBtn = findViewById(R.id.groupchat_groupinfo_groupNameBtn);
        groupNameText = findViewById(R.id.groupchat_groupinfo_groupName_text);
        mainArrowView = findViewById(R.id.iv_group_main_arrow);
        qrcodeBtn = findViewById(R.id.groupchat_groupinfo_qrcodeBtn);
        ownerBtn = findViewById(R.id.groupchat_groupinfo_ownerBtn);
        ownerNameText = findViewById(R.id.groupchat_groupinfo_ownerName_text);
        nickNameInGroupBtn = findViewById(R.id.groupchat_groupinfo_nickNameInGroupBtn);
        nickNameInGroupText = findViewById(R.id.groupchat_groupinfo_nickNameInGroup_text);
        msgNoPromptBtn = findViewById(R.id.groupchat_groupinfo_msgNoPromtBtn);
        msgNoPromptSwitch = findViewById(R.id.groupchat_groupinfo_msgNoPromt_switch);
        msgForbidBtn = findViewById(R.id.groupchat_groupinfo_msgforbid);
        msgForbidSwitch = findViewById(R.id.groupchat_groupinfo_msgforbid_switch);
        topBtn = findViewById(R.id.groupchat_groupinfo_topBtn);
        topSwitch = findViewById(R.id.groupchat_groupinfo_top_switch);
        showNickBtn = findViewById(R.id.groupchat_groupinfo_showNickBtn);
        showNickSwitch = findViewById(R.id.groupchat_groupinfo_showNick_switch);
        noticeLayout = findViewById(R.id.groupchat_groupinfo_notice_LL);
        noticeView = findViewById(R.id.groupchat_groupinfo_noticeView);
        membersBtn = findViewById(R.id.groupchat_groupinfo_membersBtn);
        membersCountText = findViewById(R.id.groupchat_groupinfo_members_count);
        inviteBtn = findViewById(R.id.groupchat_groupinfo_inviteBtn);
        ownerButtonsLayout = findViewById(R.id.groupchat_groupinfo_ownerBtns_ll);
        memberButtonsLayout = findViewById(R.id.groupchat_groupinfo_memberBtns_ll);
        transferBtn = findViewById(R.id.groupchat_groupinfo_invite_transferBtn);
        dismissBtn = findViewById(R.id.groupchat_groupinfo_invite_dismissBtn);
        exitGroupBtn = findViewById(R.id.groupchat_groupinfo_invite_exitGroupBtn);
        searchHistoryBtn = findViewById(R.id.groupchat_groupinfo_searhHistoryBtn);
        clearHistoryBtn = findViewById(R.id.groupchat_groupinfo_clearhHistoryBtn);

        // Button groups are chosen before the first render because refreshToView does not call
        // updateButtonLayouts; later redraws go through refreshAllViews, which runs both.
        updateButtonLayouts();

        setTitle(YYIMManager.getAppContext().getString(R.string.sdk_text_group_chat_info));
        // Clears the base class's load-on-create flag. queryData returns null, so the screen
        // renders from the intent's group rather than from a query.
        setLoadDataOnCreate(false);

        // Renders the intent's group. If the group is null or not a GroupEntity, refreshToView
        // shows an error and finishes.
        refreshToView(groupEntity);
    }

    @Override
    public void refreshToView(Object dateToView) {
        // Only a non-null GroupEntity reaches the rendering branch. It is then cast to
        // GroupEntity2 for the getters used below.
        if(dateToView != null && dateToView instanceof GroupEntity) {
            GroupEntity2 ge = (GroupEntity2) dateToView;
            this.groupNameText.setText(ge.getG_name());

            ownerNameText.setText(ge.getG_owner_name());

            this.nickNameInGroupText.setText(GroupsProvider.resolveNickname(this, ge.getNickname_ingroup()));

            // Checked means the group's message tone is off. Once the listeners are registered,
            // setChecked fires them when the state actually changes, which writes the same value
            // back to the preference.
            this.msgNoPromptSwitch.setChecked(!PreferencesToolkits.isGroupMsgToneOpen(this, ge.getG_id()));
            this.topSwitch.setChecked(imc().getAlarmsProvider().isAlarmTop(9, ge.getG_id()));
            this.showNickSwitch.setChecked(PreferencesToolkits.isGroupShowNick(this, ge.getG_id()));

            // A notice that is empty or only blank shows the placeholder tip instead of the text.
            boolean noNotice = CommonUtils.isStringEmptyOrBlank(ge.getG_notice(), true);
            this.noticeView.setText(noNotice ? YYIMManager.getAppContext().getString(R.string.sdk_text_no_notice_tip1) : ge.getG_notice());
            // Joins string resources around the numbers in this order: the "gong" text, the member
            // count, the "ren" text, a full-width comma, the online count, then the "ren online"
            // text. For example, 12 members and 3 online places 12 before the comma and 3 after
            // it.
            this.membersCountText.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_gong)
                    + ge.getG_member_count() + YYIMManager.getAppContext().getString(R.string.sdk_text_ren) + "，"
                    + ge.getOnline() + YYIMManager.getAppContext().getString(R.string.sdk_text_ren_online));
            // The owner row is enabled for the owner or when this entity's own manage mark is "1".
            // This can differ from isGroupManager, which reads the mark from manageGroupEntity
            // instead.
            if("1".equals(ge.getManage_mark()) || GroupsProvider.isSelf(ge.getG_owner_user_uid())){
                ownerBtn.setEnabled(true);
                mainArrowView.setVisibility(View.VISIBLE);
            }else {
                ownerBtn.setEnabled(false);
                mainArrowView.setVisibility(View.GONE);
            }
            // Re-applies manager-only row visibility on every render, for example after a transfer
            // swaps groupEntity.
            updateManagerVisibilityOfViews();

            // Passes groupEntity's own avatar name, not ge's. From initViews and refreshAllViews
            // they are the same object.
            applyGroupAvatar(groupEntity.getGroup_avatar_file_name());

            membersBtn.setText(getResources().getString(R.string.sdk_text_manager_group_person));


            // The wrapper is configured through static fields, so these must be set before it is
            // built. Because they are static, every instance shares them.
            ProfileAvatarChangeWrapper.groupId = ge.getG_id();
            ProfileAvatarChangeWrapper.avatarEditable = true;
            ProfileAvatarChangeWrapper.groupManager = isGroupManager();
            avatarWrapper = new ProfileAvatarChangeWrapper(this, findViewById(R.id.user_info_MainLL));
        } else {
            // For invalid data the error dialog is shown and the activity finishes straight away.
            new AlertDialog.Builder(this).setTitle($$(R.string.sdk_general_error))
                    .setMessage($$(R.string.sdk_general_invalid_data))
                    .setPositiveButton($$(R.string.sdk_general_ok), null).show();
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These request codes match the ones used when opening the member screens in
        // initListeners.
        switch (requestCode) {
            case 1008:
            case 1009:
                if(resultCode == RESULT_OK) {
                    // Both the member screen and the invite screen return the current count as a
                    // string extra. It replaces the stored count, then the whole screen is
                    // redrawn.
                    String newMemberCountStr = data.getStringExtra("__currentGroupMemberCount__");
                    groupEntity.setG_member_count(newMemberCountStr);
                    refreshAllViews();
                }
                break;
            case 1010:
                    if(resultCode == RESULT_OK) {
                        // Transfer returns the updated group, and only a non-null result replaces
                        // groupEntity. Button groups and manager rows are then recomputed for the
                        // new ownership.
                        GroupEntity2 ge = (GroupEntity2) data.getSerializableExtra("__updatedGroupInfo__");
                        if(ge != null) {
                            groupEntity = ge;
                            refreshAllViews();
                        }
                    }
                break;
            // Any other request code belongs to the avatar change flow and is handed to
            // avatarWrapper.
            default:
                //--------------------------头像部分逻辑---------------------------------//
                avatarWrapper.onActivityResult(requestCode, resultCode, data);
                Logger.verbose(LOG_TAG, "!!! onActivityResult-> requestCode="+requestCode);
                break;
        }
    }

    /**
     * Recomputes which button group is visible before rendering, since manager status can change
     * after a transfer.
     */
    private void refreshAllViews() {
        updateButtonLayouts();
        refreshToView(groupEntity);
    }

    @Override
    public DataFromServer queryData(String... queryConditions) {
        return null;
    }

    /**
     * Only the owner may rename the group. Anyone else gets a warning toast and no dialog.
     */
    public final void showEditGroupNameDialog() {
        if(!GroupsProvider.isSelf(groupEntity.getG_owner_user_uid())) {
            WidgetUtils.showToast(this, YYIMManager.getAppContext().getString(R.string.sdk_text_group_tip2)
                    , WidgetUtils.ToastType.WARN);
            return;
        }
        EditText editText;
        View contentView = getLayoutInflater().inflate(R.layout.groupchat_groupinfo_edit_gname
                , (ViewGroup)findViewById(R.id.groupchat_groupinfo_edit_gname_LL));
        editText = contentView.findViewById(R.id.groupchat_groupinfo_edit_gnameView);
        editText.setText(groupEntity.getG_name());
        new AlertDialog.Builder(this).setTitle(YYIMManager.getAppContext().getString(R.string.sdk_text_group_chat_name)).setView(contentView).setPositiveButton($$(R.string.sdk_general_save), (arg0, arg1) -> saveGroupName(editText, arg0, arg1)).setNegativeButton($$(R.string.sdk_general_cancel), null).show();
    }

    public final void saveGroupName(EditText editText, DialogInterface dialog, int which) {
        // Empty input shows a toast. Input whose trimmed form equals the current name sends
        // nothing: with current name "Team", the input "Team " makes no request.
        if(CommonUtils.isStringEmpty(editText.getText().toString())) {
            Toast.makeText(this, R.string.sdk_t_0020, Toast.LENGTH_LONG).show();
        } else if(!groupEntity.getG_name().equals(editText.getText().toString().trim())) {
            // Arguments after the code are, in order, the new name, group id, user id and in-group
            // nickname. doInBackground reads them as params[1] to params[4].
            new BaseDataEditAsyncTask().execute(EDIT_GROUP_NAME, editText.getText().toString(), groupEntity.getG_id(),
                    lu().getUser_uid(), GroupsProvider.getNicknameInGroup(this, groupEntity.getG_id()));
        }
    }

    public final void showEditNicknameDialog() {
        EditText editText;
        View contentView = getLayoutInflater().inflate(R.layout.groupchat_groupinfo_edit_nickname_in_group
                , (ViewGroup)findViewById(R.id.groupchat_groupinfo_edit_nickname_in_group_LL));
        editText = contentView.findViewById(R.id.groupchat_groupinfo_edit_nickname_in_groupView);
        editText.setText(groupEntity.getNickname_ingroup());
        new AlertDialog.Builder(this).setTitle(YYIMManager.getAppContext().getString(R.string.sdk_text_my_group_nickname)).setView(contentView).setPositiveButton($$(R.string.sdk_general_save), (arg0, arg1) -> saveNicknameInGroup(editText, arg0, arg1)).setNegativeButton($$(R.string.sdk_general_cancel), null).show();
    }

    public final void saveNicknameInGroup(EditText editText, DialogInterface dialog, int which) {
        // Nothing is sent without a local user, when the current nickname is null, or when it
        // equals the trimmed input.
        RosterElementEntity localUser = imc().getLocalUserInfo();
        if(localUser != null) {
            if(groupEntity.getNickname_ingroup() != null && !groupEntity.getNickname_ingroup().equals(editText.getText().toString().trim())) {
                // Arguments are the new nickname, group id and user id, read back as params[1] to
                // params[3].
                new BaseDataEditAsyncTask().execute(EDIT_NICKNAME, editText.getText().toString(), groupEntity.getG_id(),
                        localUser.getUser_uid());
            }
        }
    }

    /**
     * A non-owner with no notice to read gets a warning and no dialog. A non-owner with a notice
     * can still open it read-only.
     */
    public final void showNoticeEditDialog() {
        if(!GroupsProvider.isSelf(groupEntity.getG_owner_user_uid())
                && CommonUtils.isStringEmpty(groupEntity.getG_notice())) {
            WidgetUtils.showToast(this, YYIMManager.getAppContext().getString(R.string.sdk_text_group_notice_input_tip2)
                    , WidgetUtils.ToastType.WARN);
            return;
        }

        EditText editText;
        View contentView = getLayoutInflater().inflate(R.layout.groupchat_groupinfo_edit_notice
                , (ViewGroup)findViewById(R.id.groupchat_groupinfo_edit_notice_LL));
        ViewGroup updateUserInfoLayout = contentView.findViewById(R.id.groupchat_groupinfo_edit_notice_updateUserInfo_LL);
        ImageView lastEditAvatarView = contentView.findViewById(R.id.groupchat_groupinfo_edit_notice_lastEditAvatarView);
        TextView lastEditNameView = contentView.findViewById(R.id.groupchat_groupinfo_edit_notice_lastEditNameView);
        TextView lastEditTimeView = contentView.findViewById(R.id.groupchat_groupinfo_edit_notice_lastEditTimeView);
        editText = contentView.findViewById(R.id.groupchat_groupinfo_edit_noticeView);

        // Only the owner may edit the notice. This flag both enables the text field and picks the
        // dialog variant that has a save button.
        boolean hasEditRightIt = GroupsProvider.isSelf(groupEntity.getG_owner_user_uid());

        // 更新者头像等信息的显示
        if(CommonUtils.isStringEmpty(groupEntity.getG_notice_updateuid())) {
            // Hidden when the notice has no recorded editor.
            updateUserInfoLayout.setVisibility(View.GONE);
        } else {
            // The last editor's avatar is loaded only if that user is in the friends list, keyed
            // by their uid plus "_pic.jpg". The name and time come from the group entity either
            // way.
            RosterElementEntity friendInfo = imc().getFriendsListProvider().getRosterEntity(groupEntity.getG_notice_updateuid());
            if(friendInfo != null) {
                ImageCacheLoader.loadAvatarWithKey(
                        self()
                        , groupEntity.getG_notice_updateuid(), friendInfo.getUser_uid() + "_pic.jpg"
                        , lastEditAvatarView
                        , 25
                        , R.drawable.default_avatar_yuan, false, false, friendInfo.getNickname());
            }
            lastEditNameView.setText(groupEntity.getG_notice_updatenick());
            lastEditTimeView.setText(groupEntity.getG_notice_updatetime());
        }

        editText.setEnabled(hasEditRightIt);
        editText.setText(groupEntity.getG_notice());

        if(hasEditRightIt) {
            new AlertDialog.Builder(self()).setTitle(YYIMManager.getAppContext().getString(R.string.sdk_text_group_notice)).setView(contentView)
                    .setPositiveButton($$(R.string.sdk_general_save), (arg0, arg1) -> saveNotice(editText, arg0, arg1))
                    .setNegativeButton($$(R.string.sdk_general_cancel), null).show();
        } else {
            // Read-only variant: no positive button, only cancel.
            new AlertDialog.Builder(self()).setTitle(YYIMManager.getAppContext().getString(R.string.sdk_text_group_notice)).setView(contentView)
                    .setPositiveButton(null, null)
                    .setNegativeButton($$(R.string.sdk_general_cancel), null).show();
        }
    }

    public final void saveNotice(EditText editText, DialogInterface dialog, int which) {
        if(lu() != null) {
            // Nothing is sent when the current notice is null or equals the trimmed input.
            if(groupEntity.getG_notice() != null && !groupEntity.getG_notice().equals(editText.getText().toString().trim())) {
                // The argument order differs from the other edits: notice text, user id, then
                // group id. doInBackground passes these through as params[1] to params[3].
                new BaseDataEditAsyncTask().execute(EDIT_NOTICE, editText.getText().toString(), lu().getUser_uid(),
                        groupEntity.getG_id());
            }
        }
    }

    public final void showExitConfirmDialog() {
        new AlertDialog.Builder(self()).setTitle($$(R.string.sdk_general_prompt))
                .setMessage(YYIMManager.getAppContext().getString(R.string.sdk_text_log_tip5))
                .setPositiveButton($$(R.string.sdk_general_ok), (arg0, arg1) -> exitGroup(arg0, arg1))
                .setNegativeButton($$(R.string.sdk_general_cancel), null).show();
    }

    public final void exitGroup(DialogInterface dialog, int which) {
        // Managers, the owner included, may not leave and see a warning instead. doInBackground
        // checks the same condition again before sending.
        if (!isGroupManager()) {
            // EXIT_GROUP carries no extra arguments; the task builds the removal request from
            // groupEntity and its own localUser.
            new BaseDataEditAsyncTask().execute(EXIT_GROUP);
        } else {
            WidgetUtils.showToast(self(), YYIMManager.getAppContext().getString(R.string.sdk_text_jie_cur_group2)
                    , WidgetUtils.ToastType.WARN);
        }
    }

    public final void showClearHistoryDialog() {
        new AlertDialog.Builder(self()).setTitle($$(R.string.sdk_general_are_u_sure))
                .setMessage(YYIMManager.getAppContext().getString(R.string.sdk_text_clear_group_log))
                .setPositiveButton($$(R.string.sdk_general_clear), (arg0, arg1) -> clearChatHistory(arg0, arg1))
                .setNegativeButton($$(R.string.sdk_general_cancel), null).show();
    }

    public final void clearChatHistory(DialogInterface dialog, int which) {
        // Uses type 9 with the group id, the same pair used for the pinned state.
        ChatInfoActivity.clearChatHistory(self(), 9, groupEntity.getG_id());
    }

    /**
     * Reads the switch before the request, so checked means forbid is currently on. Checked sends
     * "CANCEL" to the server and "0" in the group message; unchecked sends "ADD" and "1".
     */
    public final void toggleGroupForbid(){
        final boolean checked = msgForbidSwitch.isChecked();
        // Stays disabled until the worker posts back, so a second tap cannot start an overlapping
        // request.
        msgForbidBtn.setEnabled(false);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Both calls run on a plain worker thread one after the other; their return values
                // are not read.
                HttpRestHelper.updateForbidStatus(lu().getUser_uid(), "2", checked? "CANCEL":"ADD", groupEntity.getG_id());
                MessageHelper.sendGroupForbid(GroupInfoActivity.this, groupEntity.getG_id()+"", checked? "0":"1");

                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread through uiHandler. It sets the switch to the
                        // opposite of the captured state and re-enables the row.
                        msgForbidSwitch.setChecked(!checked);
                        msgForbidBtn.setEnabled(true);
                    }
                });
            }
        }).start();
    }

    /**
     * Runs one group edit in the background. The first execute argument is the operation code; the
     * rest are positional arguments whose meaning differs per code.
     */
    public class BaseDataEditAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {
        public int operation = 0;
        /**
         * Saved by doInBackground so onPostExecuteImpl can apply the submitted values;
         * lastParams[1] is the new name, nickname or notice.
         */
        public Object[] lastParams = null;
        public RosterElementEntity2 localUser = null;

        public BaseDataEditAsyncTask() {
            super(GroupInfoActivity.this, $$(R.string.sdk_general_submitting));
            // Captured when the task is constructed, before execute. The exit request and the
            // notice-editor bookkeeping use it.
            localUser = imc().getLocalUserInfo();
        }

        @Override
        public DataFromServer doInBackground(Object... params) {
            this.lastParams = params;
            operation = (Integer) params[0];
            // Each code maps to one HTTP call. Exit and dismiss also require the matching manager
            // status; otherwise control falls through to the failure result below.
            if (operation == EDIT_GROUP_NAME) {
                return HttpRestHelper.updateGroupName((String) params[1], (String) params[2], (String) params[3], (String) params[4]);
            } else if (operation == EDIT_NICKNAME) {
                return HttpRestHelper.updateNicknameInGroup((String) params[1], (String) params[2], (String) params[3]);
            } else if (operation == EDIT_NOTICE) {
                return HttpRestHelper.updateGroupNotice((String) params[1], (String) params[2], (String) params[3]);
            } else if (operation == EXIT_GROUP) {
                // A member leaving is sent as a delete request with a single row holding the group
                // id, own uid and own in-group nickname.
                if (!isGroupManager() && localUser!=null) {
                    ArrayList<ArrayList> members = new ArrayList<>();
                    ArrayList<String> newMember = new ArrayList<>();
                    newMember.add(groupEntity.getG_id());
                    newMember.add(localUser.getUser_uid());
                    newMember.add(GroupsProvider.getNicknameInGroup(context, groupEntity.getG_id()));
                    members.add(newMember);
                    return HttpRestHelper.submitDeleteGroupMembers(localUser.getUser_uid(), GroupsProvider.getNicknameInGroup(context, groupEntity.getG_id()), groupEntity.getG_id(), members);
                }
            } else if (operation == DISMISS_GROUP) {
                if (isGroupManager()) {
                    return HttpRestHelper.dismissGroup((String) params[1], (String) params[2], (String) params[3]);
                }
            }
            // Reached by exit when the user manages the group or has no local user, by dismiss for
            // non-managers, and by any unknown code. The result is marked unsuccessful.
            DataFromServer df = new DataFromServer();
            df.setSuccess(false);
            return df;
        }

        public final void finishActivity(){
            GroupInfoActivity.this.finish();
        }

        /**
         * Has an Observer-style signature so sendAt's completion callback can close the screen.
         */
        public final void finishAfterNotify(Observable observable, Object data){
            finishActivity();
        }

        /**
         * Announces the saved notice to all members as an @-message, then closes the screen when
         * sending reports back.
         */
        public final void sendNoticeToAll(String notice, DialogInterface dialog, int which) {
            // The text is "@", the all-members label, the notice label in corner brackets, then
            // the notice passed through CommonUtils.truncate with a limit of 450.
            String nickName = "@" + YYIMManager.getAppContext().getString(R.string.sdk_text_all_person)+"【"+YYIMManager.getAppContext().getString(R.string.sdk_text_group_notice)+"】"+ CommonUtils.truncate(notice, 450);

            List<GroupMemberEntity2> atMembers = new ArrayList<>();
            // The mention list holds one entry for this group, with the fixed uid shown and the
            // all-members label as its nickname.
            GroupMemberEntity2 allMembersEntry = new GroupMemberEntity2();
            allMembersEntry.setG_id(groupEntity.getG_id());
            allMembersEntry.setUser_uid("333333");
            allMembersEntry.setNickname(YYIMManager.getAppContext().getString(R.string.sdk_text_all_person));
            atMembers.add(allMembersEntry);
            // Stores the group id under a preference key equal to the group id.
            PreferencesToolkits.putUserString(GroupInfoActivity.this, groupEntity.getG_id(), groupEntity.getG_id());
            ATMeta atMeta = new ATMeta(nickName, groupEntity.getG_id(), atMembers);

            // The callback finishes the activity once the @-message has been handed off and sendAt
            // notifies.
            GMessageHelper.sendAt(GroupInfoActivity.this, groupEntity.getG_id(), atMeta, (o, arg) -> finishAfterNotify(o, arg));
        }

        /**
         * The result is read as a string status, and only "1" counts as success. For notice and
         * dismiss failures, "2" swaps in a specific tip instead of the generic failure text.
         */
        @Override
        public void onPostExecuteImpl(Object jsonOfResult) {
            String op = (String) jsonOfResult;
            boolean isSuccess = "1".equals(op);
            String title = isSuccess ? $$(R.string.sdk_user_info_update_success) : $$(R.string.sdk_general_faild);

            if (isSuccess) {
                if (this.operation == EDIT_GROUP_NAME) {
                    // Applies the submitted name locally only after the server accepted it, then
                    // tells chat views about the change.
                    groupEntity.setG_name((String) lastParams[1]);
                    GChatDataHelper.notifyGroupNameChanged(GroupInfoActivity.this, groupEntity.getG_id(), groupEntity.getG_name());
                } else if (this.operation == EDIT_NICKNAME) {
                    groupEntity.setNickname_ingroup((String) lastParams[1]);
                } else if (this.operation == EDIT_NOTICE) {
                    // Records the local user as last editor with their in-group nickname, and the
                    // current time in the pattern yyyy-MM-dd HH:mm. The notice dialog shows these
                    // next time.
                    groupEntity.setG_notice((String) lastParams[1]);
                    groupEntity.setG_notice_updateuid(localUser.getUser_uid());
                    groupEntity.setG_notice_updatenick(GroupsProvider.getNicknameInGroup(context, groupEntity.getG_id()));
                    groupEntity.setG_notice_updatetime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                } else if (this.operation == DISMISS_GROUP || this.operation == EXIT_GROUP) {
                    // Leaving or dismissing removes the group's conversation alarm, then removes
                    // the group from the in-memory provider at the index found for its id.
                    IMClientManager imClientManager = imc();
                    AlarmsProvider alarmsProvider = imClientManager.getAlarmsProvider();
                    alarmsProvider.removeGroupAlarm(groupEntity.getG_id());

                    GroupsProvider groupsProvider = imClientManager.getGroupsProvider();
                    int index = groupsProvider.indexOfGroupId(groupEntity.getG_id());
                    groupsProvider.removeGroupAt(index, true);
                    // 本地缓存的群列表（内存中无群时从它读取）也去掉该群
                    PreferencesToolkits.putUserString(context, "UserGroupListJsonData" + localUser.getUser_uid(), new com.google.gson.Gson().toJson(groupsProvider.groups.getDataList()));
                }
                // Runs for every successful operation, including exit and dismiss after the
                // removal above.
                imc().getGroupsProvider().updateGroup(groupEntity);

                refreshAllViews();

                // Dismiss and exit set distinct result codes, 2001 and 2002, so the caller can
                // tell them apart. Both then close the screen and replace the toast text with a
                // fixed message.
                if (this.operation == DISMISS_GROUP) {
                    setResult(2001);
                    finishActivity();
                    title = "此群已被您成功解散！";
                } else if (this.operation == EXIT_GROUP) {
                    setResult(2002);
                    finishActivity();
                    title = "您已退出此群！";
                } else if (this.operation == EDIT_NOTICE) {
                    // After a non-blank notice is saved, a confirmation offers to announce it to
                    // everyone. The title is cleared so no toast is shown alongside the dialog.
                    String notice = (String) lastParams[1];
                    if (!CommonUtils.isStringEmptyOrBlank(notice, true)) {
                        new AlertDialog.Builder(GroupInfoActivity.this)
                                .setTitle(YYIMManager.getAppContext().getString(R.string.sdk_text_notice_confirm))
                                .setMessage(YYIMManager.getAppContext().getString(R.string.sdk_text_notice_notify_all))
                                .setPositiveButton(YYIMManager.getAppContext().getString(R.string.sdk_text_notice), (arg0, arg1) -> sendNoticeToAll(notice, arg0, arg1))
                                .setNegativeButton($$(R.string.sdk_general_no), null).show();
                        title = null;
                    }
                }
            } else {
                if (this.operation == EDIT_NOTICE) {
                    title = ("2".equals(op)) ? YYIMManager.getAppContext().getString(R.string.sdk_text_group_tip) : title;
                } else if (this.operation == DISMISS_GROUP) {
                    title = ("2".equals(op)) ? YYIMManager.getAppContext().getString(R.string.sdk_text_group_tip1) : title;
                }
            }

            // The toast style follows the outcome; no toast is shown when the title was cleared.
            if (title != null) WidgetUtils.showToast(GroupInfoActivity.this, title, isSuccess ? WidgetUtils.ToastType.OK : WidgetUtils.ToastType.WARN);
        }
    }

    /**
     * True when the loaded server copy has manage mark "1" or the user owns the group. While
     * manageGroupEntity is unset, only ownership counts.
     */
    public final boolean isGroupManager() {
        return (manageGroupEntity!=null && "1".equals(manageGroupEntity.getManage_mark())) || GroupsProvider.isSelf(groupEntity.getG_owner_user_uid());
    }

    /**
     * Managers see the owner button group and everyone else sees the member button group; exactly
     * one of the two is visible.
     */
    public final void updateButtonLayouts() {
        if(isGroupManager()) {
            this.ownerButtonsLayout.setVisibility(View.VISIBLE);
            this.memberButtonsLayout.setVisibility(View.GONE);
        } else {
            this.ownerButtonsLayout.setVisibility(View.GONE);
            this.memberButtonsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the group's details from the server for the local user, then applies
     * manager-specific settings when the result arrives.
     */
    public class DataAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {
        public DataAsyncTask() {
            super(GroupInfoActivity.this, $$(R.string.sdk_general_submitting));
        }

        @Override
        public DataFromServer doInBackground(Object... params) {
            // Returns null when there is no client manager or no local user; onPostExecuteImpl
            // then does nothing.
            IMClientManager imClientManager = YYIMManager.getImClientManager();
            if (imClientManager != null) {
                RosterElementEntity user = imClientManager.getLocalUserInfo();
                if (user != null) {
                    return HttpRestHelper.queryGroupInfo(groupEntity.getG_id(), user.getUser_uid());
                }
            }
            return null;
        }

        @Override
        public void onPostExecuteImpl(Object jsonOfResult) {
            // A non-null result is the raw group info string. If parseGroupInfo returns null, the
            // screen is left unchanged.
            if(jsonOfResult != null) {
                String user = (String) jsonOfResult;
                GroupEntity2 gEntity = HttpRestHelper.parseGroupInfo(user);
                if (gEntity != null) {
                    // Stores the fetched entity, which isGroupManager reads from here on.
                    manageGroupEntity = gEntity;
                    String avatar = gEntity.getGroup_avatar_file_name();
                    // A non-empty avatar name is loaded from the URL derived from it. Otherwise
                    // ToolKits.loadAvatar draws a default from the group id and name.
                    if (!android.text.TextUtils.isEmpty(avatar)) {
                        String avatar_url = AvatarHelper.getGroupAvatarUrl(avatar);
                        ImageCacheLoader.loadImageByUrl(
                                Glide.with(GroupInfoActivity.this)
                                // 群ID
                                , gEntity.getG_id(),
                                avatar_url
                                , (ImageView) findViewById(R.id.main_more_settings_avatarView)
                                , 30
                                , R.drawable.default_avatar_yuan
                                , true
                                , false
                                , gEntity.getG_name()
                        );
                    } else {
                        ToolKits.loadAvatar(gEntity.getG_id(), gEntity.getG_name(),
                                (ImageView) findViewById(R.id.main_more_settings_avatarView), 30, R.drawable.default_avatar_yuan);
                    }

                    // The all-mute row shows for the group owner, or when the fetched entity's
                    // manage mark is "1".
                    if (GroupsProvider.isGroupOwner(gEntity.getG_id())
                            || "1".equals(gEntity.getManage_mark())) {
                        findViewById(R.id.rl_all_no_say).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.rl_all_no_say).setVisibility(View.GONE);
                    }
                    if(isGroupManager()){
                        ownerBtn.setEnabled(true);
                        mainArrowView.setVisibility(View.VISIBLE);
                    }else {
                        ownerBtn.setEnabled(false);
                        mainArrowView.setVisibility(View.GONE);
                    }
                    // Avatar editing now follows manager status, and the forbid switch reflects a
                    // forbid status of "1".
                    ProfileAvatarChangeWrapper.avatarEditable = isGroupManager();
                    msgForbidSwitch.setChecked(gEntity.getForbid_status().equals("1"));

                    updateManagerVisibilityOfViews();
                }
            }
        }
    }

    /**
     * Sets the forbid switch and the avatar name on groupEntity, then draws the avatar. With no
     * group held, it starts DataAsyncTask instead.
     */
    public void applyGroupAvatar(String avatarName) {
        ImageView mImageView = findViewById(R.id.main_more_settings_avatarView);
        if (groupEntity != null) {
            // A forbid status of "1" checks the switch. Doing this here refreshes it from
            // groupEntity on every render.
            msgForbidSwitch.setChecked(groupEntity.getForbid_status().equals("1"));
            groupEntity.setGroup_avatar_file_name(avatarName);
            String avatar = groupEntity.getGroup_avatar_file_name();
            // With no avatar name, a bitmap cached under the group id is used if present.
            // Otherwise a default avatar is drawn from the id and name.
            if (TextUtils.isEmpty(avatar)) {
                Bitmap bitmap = YYIMManager.getCachedBitmap(groupEntity.getG_id());
                if (bitmap != null) {
                    // The bitmap is shown at once, then Glide reloads it center-cropped with
                    // corners rounded to 30dp converted to pixels.
                    mImageView.setImageBitmap(bitmap);
                    //原图圆角设置
                    RequestOptions options = new RequestOptions().optionalTransform(
                            new MultiTransformation(new CenterCrop(),
                            new RoundedCorners(WidgetUtils.dip2px(YYIMManager.getAppContext(),30))));
                    Glide.with(YYIMManager.getAppContext()).asBitmap().load(bitmap)
                            .apply(options)
                            .into(mImageView);
                } else {
                    ToolKits.loadAvatar(groupEntity.getG_id(), groupEntity.getG_name(),
                            mImageView, 30, R.drawable.default_avatar_yuan);
                }
            } else {
                // A named avatar is turned into a URL and loaded through the image cache loader,
                // keyed by the group id.
                String avatar_url = AvatarHelper.getGroupAvatarUrl(avatar);
                ImageCacheLoader.loadImageByUrl(
                        Glide.with(YYIMManager.getAppContext())
                        // 群ID
                        , groupEntity.getG_id(),
                        avatar_url
                        , mImageView
                        , 30
                        , R.drawable.default_avatar_yuan
                        , true
                        , false
                        , groupEntity.getG_name()
                );
            }
        } else {
            // 没有群数据时，从服务端拉取
            new DataAsyncTask().execute();
        }
    }

    /**
     * A non-empty url is also written into the first cached group entry with a matching id, then
     * the avatar is redrawn. An empty url skips the cache update but still reaches
     * applyGroupAvatar.
     */
    public void cacheAndApplyAvatar(String url) {
        boolean b = !TextUtils.isEmpty(url);
        if (b) {
            List<GroupEntity2> groups = YYIMManager.getImClientManager()
                    .getGroupsProvider().loadGroups(null, false).getDataList();
            if (groups != null && groups.size() > 0) {
                for (GroupEntity2 entity : groups) {
                    String gid = entity.getG_id();
                    if (groupEntity.getG_id().equals(gid)) {
                        entity.setGroup_avatar_file_name(url);
                        break;
                    }
                }
            }
        }
        applyGroupAvatar(url);
    }

    /**
     * Non-managers get a warning. The confirmation appears only when a local user exists, because
     * dismissGroup reads its uid.
     */
    public final void showDismissDialog() {
        if(!isGroupManager()) {
            WidgetUtils.showToast(self(), YYIMManager.getAppContext().getString(R.string.sdk_text_jie_cur_group4)
                    , WidgetUtils.ToastType.WARN);
            return;
        }
        if (lu() != null) {
            new AlertDialog.Builder(self()).setTitle($$(R.string.sdk_general_prompt))
                    .setMessage(YYIMManager.getAppContext().getString(R.string.sdk_text_jie_cur_group3))
                    .setPositiveButton($$(R.string.sdk_general_ok), (arg0, arg1) -> dismissGroup(arg0, arg1))
                    .setNegativeButton($$(R.string.sdk_general_cancel), null).show();
        }
    }

    public final void dismissGroup(DialogInterface dialog, int which) {
            // Arguments are the user id, the resolved in-group nickname and the group id, read as
            // params[1] to params[3] by doInBackground.
            new BaseDataEditAsyncTask().execute(DISMISS_GROUP, lu().getUser_uid(),
                    GroupsProvider.resolveNickname(self(), groupEntity.getNickname_ingroup()), groupEntity.getG_id());
    }

    /**
     * Shows or hides manager-only rows based on isGroupManager: the forbid switch's parent row,
     * two views by id, and the grandparent container of the members button.
     */
    public final void updateManagerVisibilityOfViews() {
        ((ViewGroup) findViewById(R.id.groupchat_groupinfo_msgforbid_switch).getParent()).setVisibility(
                isGroupManager() ?View.VISIBLE : View.GONE
        );

        findViewById(R.id.textView1).setVisibility(
                isGroupManager() ?View.VISIBLE : View.GONE
        );
        findViewById(R.id.imageViewp1).setVisibility(
                isGroupManager() ?View.VISIBLE : View.GONE
        );

        ((ViewGroup) findViewById(R.id.groupchat_groupinfo_membersBtn).getParent().getParent()).setVisibility(
                isGroupManager() ?View.VISIBLE : View.GONE
        );
    }
}
