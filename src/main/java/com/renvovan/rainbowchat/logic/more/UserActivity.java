/*
 * UserActivity is the signed-in user's own profile screen: it shows nickname, uid, email, sex,
 * signature, other caption, avatar and photo and voice counts. It also lets the user edit the
 * nickname, sex, signature, caption and password through pop-up dialogs. initViews binds the views
 * and reads the local user into userEntity, then fills the screen. initListeners wires each
 * button, and therefore relies on those view fields having been assigned first. Each Save starts a
 * DataAsyncTask whose result writes the submitted values back into userEntity, after which
 * refreshUserInfoViews redraws. Photo and voice counts arrive from an async query and from child
 * activity results in onActivityResult. Every other activity result is forwarded to
 * avatarChangeWrapper.
 */
package com.renvovan.rainbowchat.logic.more;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.more.avatar.AvatarHelper;
import com.renvovan.rainbowchat.logic.more.avatar.ProfileAvatarChangeWrapper;
import com.renvovan.rainbowchat.logic.profile.ProfileHelper;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.lang.reflect.Field;

/**
 * Extends DataLoadableActivity but turns off load-on-create and leaves queryData and refreshToView
 * empty. All server traffic goes through DataAsyncTask instead.
 */
public class UserActivity extends DataLoadableActivity
{
    public final static String TAG = UserActivity.class.getSimpleName();

    /** 修改密码 */
    public final static int OP_UPDATE_PASSWORD = 1;
    /** 修改昵称和性别 */
    public final static int OP_UPDATE_NICKNAME = 0;
    // 用户个签
    public final static int OP_UPDATE_WHATS_UP = 2;
    // 用户其他说明
    public final static int OP_UPDATE_OTHER_CAPTION = 3;

    /**
     * Request codes for the photo and voice viewer activities. onActivityResult handles only these
     * two itself and forwards every other code to avatarChangeWrapper, so codes 1 and 2 never
     * reach the wrapper.
     */
    public final static int REQUEST_CODE_PHOTOS = 1;
    public final static int REQUEST_CODE_VOICES = 2;

    // 个人资料相册、语音[新]标志的偏好设置键
    public final static String PREF_PHOTO_NEW_FLAG = "__my_profile_photo_new__";
    /**
     * Both flags are read with a default of true, so the [new] badges show until the matching
     * button is tapped for the first time, which writes false.
     */
    public final static String PREF_VOICE_NEW_FLAG = "__my_profile_voice_new__";

    /** 相册数量 */
    public TextView photosCountText;
    /** 语音数量 */
    public TextView voicesCountText;

    /**
     * Local user's profile, taken from YYIMManager in initViews. The dialogs read their starting
     * values from it, and DataAsyncTask writes accepted edits back into it. It can be null, in
     * which case refreshUserInfoViews and loadAvatar leave the views as laid out.
     */
    public RosterElementEntity2 userEntity;

    /**
     * Plain display views, written only by refreshUserInfoViews.
     */
    public TextView nameText;
    public TextView emailText;
    public TextView uidText;
    public TextView sexText;
    public TextView whatsUpText;
    public TextView otherCaptionText;
    public Button updatePasswordBtn;
    /**
     * The button and image fields start null and are assigned in initViews. initListeners
     * dereferences avatarView, qrCodeBtn and the edit buttons without null checks.
     */
    public Button nickNameBtn = null;

    public Button qrCodeBtn = null;
    /**
     * 用于用户头像展示的 view。
     */
    public ImageView avatarView = null;
    public Button sexBtn = null;
    public Button whatsUpBtn = null;
    public Button otherCaptionBtn = null;
    public Button photosBtn = null;
    public Button voicesBtn = null;

    /**
     * 自已的头像更改逻辑包装类.
     */
    public ProfileAvatarChangeWrapper avatarChangeWrapper = null;

    /**
     * Attaches one click handler per row. Each edit handler inflates a small layout and pre-fills
     * it from userEntity. On Save it starts a DataAsyncTask only when the value differs from the
     * stored one.
     */
    @Override
    public void initListeners()
    {
        avatarView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reads the user through getLiveUserEntity rather than userEntity. Nothing is
                // shown when that returns null.
                RosterElementEntity user = getLiveUserEntity(UserActivity.this);
                if(user != null)
                {
                    AvatarHelper.showUserAvatar(self(), user.getUser_uid(), user.getUserAvatarFileName(), null);
                }
            }
        });

        qrCodeBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The factory may return null, so the intent is checked before starting.
                Intent intent = IntentFactory.buildAddUserQrIntent(self());
                if(intent != null)
                    startActivity(intent);
            }
        });

        nickNameBtn.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View arg0)
            {
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.user_info_update_user_nickname,
                        (ViewGroup) findViewById(R.id.user_info_update_user_nickname_LL));

                final EditText userNickNameText = (EditText) layout
                        .findViewById(R.id.user_info_update_user_nicknameView);
                // Emoji filter plus a 16-character limit, so a pasted 20-character nickname is cut
                // to its first 16 characters before Save is even possible.
                userNickNameText.setFilters(new InputFilter[] { new com.renvovan.rainbowchat.logic.more.EmojiInputFilter(),
                        new InputFilter.LengthFilter(16) });

                // 把原昵称内容填写进去
                userNickNameText.setText(getUserEntity(UserActivity.this) == null ? ""
                        : getUserEntity(UserActivity.this).getNickname());

                // Empty input only shows a toast. The change check compares the trimmed text, but
                // the untrimmed text is sent. With stored "Bob", typing " Bob " sends nothing,
                // while typing "Ann " sends "Ann " including the space.
                new com.selsatec.android.widget.alert.AlertDialog.Builder(UserActivity.this)
                        .setTitle($$(R.string.sdk_user_info_update_nick_name_title))
                        .setIcon(R.drawable.user_info_edit_icon_nick)
                        .setView(layout)
                        .setPositiveButton($$(R.string.sdk_general_save),
                                (dialog, which) ->
                                {
                                    // 验证输入合法性
                                    if (!CommonUtils.isStringEmpty(userNickNameText.getText().toString()))
                                    {
                                        // 只有跟原值不同时才真正提交到服务端
                                        if (!getUserEntity(UserActivity.this).getNickname().equals(userNickNameText.getText().toString().trim()))
                                        {
                                            // A nickname change reuses the nickname-and-sex
                                            // operation, so the stored sex is sent unchanged with
                                            // it. The argument order (op, nickname, sex, uid) must
                                            // match the ps[1..3] casts in doInBackground.
                                            DataAsyncTask dataAsyncTask = new DataAsyncTask();
                                            dataAsyncTask.execute(UserActivity.OP_UPDATE_NICKNAME, userNickNameText.getText().toString(), getUserEntity(UserActivity.this).getUser_sex(), getUserEntity(UserActivity.this).getUser_uid());
                                        }
                                    }
                                    else
                                    {
                                        android.widget.Toast.makeText(UserActivity.this, R.string.sdk_user_info_update_nick_name_validate, Toast.LENGTH_LONG).show();
                                    }
                                })
                        .setNegativeButton($$(R.string.sdk_general_cancel), null).show();

            }
        });

        whatsUpBtn.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View arg0)
            {
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.user_info_update_whatsup,
                        (ViewGroup) findViewById(R.id.user_info_update_what_s_up_LL));

                // The layout is inflated anew on every click, so each dialog gets fresh EditText
                // instances.
                final EditText userWhatsupText = (EditText) layout
                        .findViewById(R.id.user_info_update_whatsupView);
                // 把原个签内容填写进去
                userWhatsupText.setText(getUserEntity(UserActivity.this) == null ? ""
                        : getUserEntity(UserActivity.this).getWhatsUp());

                // There is no emptiness check here, so clearing the signature is allowed. With
                // stored null and empty input, "".equals(null) is false, so an empty string is
                // still submitted.
                new com.selsatec.android.widget.alert.AlertDialog.Builder(UserActivity.this)
                        .setTitle($$(R.string.sdk_user_info_what_s_up))
                        .setView(layout)
                        .setIcon(R.drawable.user_info_edit_icon_whatsup)
                        .setPositiveButton($$(R.string.sdk_general_save),
                                (dialog, which) ->
                                {
                                    // 只有跟原值不同时才真正提交到服务端
                                    if (!userWhatsupText.getText().toString().trim().equals(getUserEntity(UserActivity.this).getWhatsUp()))
                                    {
                                        DataAsyncTask dataAsyncTask = new DataAsyncTask();
                                        // Signature arguments are op, text, uid: two strings after
                                        // the code, matching the two casts in the
                                        // OP_UPDATE_WHATS_UP branch.
                                        dataAsyncTask.execute(UserActivity.OP_UPDATE_WHATS_UP, userWhatsupText.getText().toString(), getUserEntity(UserActivity.this).getUser_uid());
                                    }
                                })
                        .setNegativeButton($$(R.string.sdk_general_cancel), null).show();

            }
        });

        otherCaptionBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.user_info_update_othercaption,
                        (ViewGroup) findViewById(R.id.user_info_update_othercaption_LL));

                final EditText userCaptionText = (EditText) layout
                        .findViewById(R.id.user_info_update_othercaptionView);
                // 把原说明内容填写进去
                userCaptionText.setText(getUserEntity(UserActivity.this) == null ? ""
                        : getUserEntity(UserActivity.this).getUserDesc());

                // Same flow as the signature dialog but for the description field. Trimmed input
                // is compared against getUserDesc, and the untrimmed text is what gets sent.
                new com.selsatec.android.widget.alert.AlertDialog.Builder(UserActivity.this)
                        .setTitle($$(R.string.sdk_user_info_other_caption)).setIcon(R.drawable.user_info_edit_icon_othercaption)
                        .setView(layout)
                        .setPositiveButton($$(R.string.sdk_general_save),
                                (dialog, which) ->
                                {
                                    // 只有跟原值不同时才真正提交到服务端
                                    if (!userCaptionText.getText().toString().trim().equals(getUserEntity(UserActivity.this).getUserDesc()))
                                    {
                                        DataAsyncTask dataAsyncTask = new DataAsyncTask();
                                        // Arguments: op, caption text, uid.
                                        dataAsyncTask.execute(UserActivity.OP_UPDATE_OTHER_CAPTION, userCaptionText.getText().toString(), getUserEntity(UserActivity.this).getUser_uid());
                                    }
                                })
                        .setNegativeButton($$(R.string.sdk_general_cancel), null).show();


            }
        });

        sexBtn.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View arg0)
            {
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.user_info_update_gender,
                        (RadioGroup) findViewById(R.id.user_info_update_gender_radio_group));

                final RadioButton userMan = (RadioButton) layout
                        .findViewById(R.id.user_info_update_gender_male);
                final RadioButton userWoman = (RadioButton) layout
                        .findViewById(R.id.user_info_update_gender_female);

                // 把原性别内容填写进去
                if (getUserEntity(UserActivity.this) != null && getUserEntity(UserActivity.this).isMan()) {
                    // Falls back to female when the entity is null or not male, so exactly one
                    // radio starts checked.
                    userMan.setChecked(true);
                } else
                {
                    userWoman.setChecked(true);
                }

                new com.selsatec.android.widget.alert.AlertDialog.Builder(UserActivity.this)
                        .setTitle($$(R.string.sdk_user_info_update_gender_title))
                        .setIcon(R.drawable.user_info_edit_icon_sex)
                        .setView(layout)
                        .setPositiveButton($$(R.string.sdk_general_save),
                                (dialog, which) ->
                                {
                                    // Submits unless the user was male and male is still checked.
                                    // A female user who saves with female still checked sends a
                                    // request, because only the male-to-male case is filtered.
                                    if (!getUserEntity(UserActivity.this).isMan() || !userMan.isChecked())
                                    {
                                        DataAsyncTask dataAsyncTask = new DataAsyncTask();
                                        // Sex is sent as "1" for male and "0" for female, together
                                        // with the current nickname, through the nickname-and-sex
                                        // operation. On success onPostExecuteImpl stores this
                                        // string as the new sex.
                                        dataAsyncTask.execute(UserActivity.OP_UPDATE_NICKNAME, getUserEntity(UserActivity.this).getNickname(), userMan.isChecked() ? "1" : "0", getUserEntity(UserActivity.this).getUser_uid());
                                    }
                                })
                        .setNegativeButton($$(R.string.sdk_general_cancel), null).show();

            }
        });

        // Unlike the other dialogs, the password dialog tries to stay open on invalid input by
        // changing the dialog's showing flag through setDialogShowing.
        findViewById(R.id.fl_update_pwd).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View arg0)
            {
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.user_info_update_user_psw,
                        (ViewGroup) findViewById(R.id.user_info_update_user_psw_LL));
                final EditText oldPasswordText = (EditText) layout
                        .findViewById(R.id.user_info_update_user_psw_old_psw);
                final EditText newPasswordText = (EditText) layout
                        .findViewById(R.id.user_info_update_user_psw_new_psw);
                final EditText reNewPasswordText = (EditText) layout
                        .findViewById(R.id.user_info_update_user_psw_repeat_new_psw);

                // Every attempt starts from blank fields.
                oldPasswordText.setText("");
                newPasswordText.setText("");
                reNewPasswordText.setText("");

                // Cancel sets the flag back to true, so a dialog held open by a failed Save can
                // still close.
                new com.selsatec.android.widget.alert.AlertDialog.Builder(UserActivity.this)
                        .setTitle($$(R.string.sdk_user_info_update_psw_title))
                        .setIcon(R.drawable.user_info_edit_icon_changepsw)
                        .setView(layout)
                        .setPositiveButton($$(R.string.sdk_general_save),
                                (dialog, which) ->
                                {
                                    // Valid input submits the request and sets the flag to true so
                                    // the dialog may close. Invalid input sets it to false so the
                                    // dialog stays up with the field errors from
                                    // checkPasswordInputs shown.
                                    if(checkPasswordInputs(oldPasswordText, newPasswordText, reNewPasswordText))
                                    {
                                        // 提交到服务端
                                        DataAsyncTask dataAsyncTask = new DataAsyncTask();
                                        dataAsyncTask.execute(UserActivity.OP_UPDATE_PASSWORD,
                                                String.valueOf(oldPasswordText.getText()),
                                                String.valueOf(newPasswordText.getText()),
                                                getUserEntity(UserActivity.this).getUser_uid());
                                        setDialogShowing(dialog, true);
                                    }
                                    else
                                    {
                                        setDialogShowing(dialog, false);
                                    }
                                })
                        .setNegativeButton($$(R.string.sdk_general_cancel), (dialog, which) -> setDialogShowing(dialog, true)).show();
            }
        });

        // Opens the photo viewer for the user's own uid under REQUEST_CODE_PHOTOS so the count it
        // returns updates the label. The badge flag is cleared even when the entity is null and no
        // viewer opens.
        photosBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(getUserEntity(UserActivity.this) != null)
                {
                    startActivityForResult(IntentFactory.buildPhotosViewIntent(UserActivity.this, getUserEntity(UserActivity.this).getUser_uid(), true)
                            , REQUEST_CODE_PHOTOS);
                }

                // 点击后隐藏[新]标志
                com.renvovan.rainbowchat.utils.PreferencesToolkits.putUserBoolean(UserActivity.this, PREF_PHOTO_NEW_FLAG, false);
                // Re-reads both flags so the badge disappears at once rather than on the next
                // visit.
                refreshNewFlagViews();
            }
        });

        // Same pattern as the photo button, for the profile voice viewer and its
        // REQUEST_CODE_VOICES result.
        voicesBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(getUserEntity(UserActivity.this) != null)
                {
                    startActivityForResult(IntentFactory.buildPVoiceViewIntent(UserActivity.this, getUserEntity(UserActivity.this).getUser_uid(), true)
                        , REQUEST_CODE_VOICES);
                }

                // 点击后隐藏[新]标志
                com.renvovan.rainbowchat.utils.PreferencesToolkits.putUserBoolean(UserActivity.this, PREF_VOICE_NEW_FLAG, false);
                // Hides the voice badge immediately after the flag is written.
                refreshNewFlagViews();
            }
        });

        // The base class wires its own listeners after this class's handlers.
        super.initListeners();
    }

    /**
     * Looks for a declared field named mShowing on the dialog's direct superclass only and
     * overwrites it. If the dialog's class hierarchy differs, the lookup throws, the error is only
     * logged, and the dialog behaves as it would without the call.
     */
    public final void setDialogShowing(DialogInterface dialog, boolean showing)
    {
        // 参考像QQ那样，验证不通过时不关闭已弹出的窗口。
        // ***注意：以下代码是通过反射技术实现的，不能保证一定有效，如果有需要，请自行另寻他路！
        try
        {
            Field field = dialog.getClass().getSuperclass()
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            // 修改mShowing变量，以控制点击按钮后对话框是否关闭
            field.set(dialog, showing);
        }
        catch (Exception e)
        {
            Logger.error(TAG, e.getMessage());
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, putting the error on the
     * offending field: old empty, new empty, repeat empty, mismatch, new shorter than 6, new equal
     * to old. Returns true only if all six pass. For example, old "abc123" with new and repeat
     * "abc12" passes the first four checks and fails on length.
     */
    public final boolean checkPasswordInputs(TextView oldPasswordText, TextView newPasswordText, TextView reNewPasswordText)
    {
        String oldPassword = String.valueOf(oldPasswordText.getText());
        String newPassword = String.valueOf(newPasswordText.getText());
        String reNewPassword = String.valueOf(reNewPasswordText.getText());
        if (CommonUtils.isStringEmpty(oldPassword))
        {
            oldPasswordText.setError($$(R.string.sdk_user_info_update_user_psw_invalid_hint1));

            // 验证没通过，不能取消对话框的显示。参考像QQ那样，以便让用户继续输入
            return false;
        }

        if (CommonUtils.isStringEmpty(newPassword))
        {
            newPasswordText.setError($$(R.string.sdk_user_info_update_user_psw_invalid_hint2));

            // 验证没通过，不能取消对话框的显示。参考像QQ那样，以便让用户继续输入
            return false;
        }
        if (CommonUtils.isStringEmpty(reNewPassword))
        {
            reNewPasswordText.setError($$(R.string.sdk_user_info_update_user_psw_invalid_hint3));

            // 验证没通过，不能取消对话框的显示。参考像QQ那样，以便让用户继续输入
            return false;
        }
        // Mismatch marks both new fields. Because it is tested before length, "abc" against "abcd"
        // reports a mismatch, not a length error.
        if (!newPassword.equals(reNewPassword))
        {
            newPasswordText.setError($$(R.string.sdk_user_info_update_user_psw_new_psw_not_equal));
            reNewPasswordText.setError($$(R.string.sdk_user_info_update_user_psw_new_psw_not_equal));

            // 验证没通过，不能取消对话框的显示。参考像QQ那样，以便让用户继续输入
            return false;
        }

        // Length is counted in chars on the untrimmed text. There is no upper bound or character
        // rule here.
        if (newPassword.length() < 6)
        {
            newPasswordText.setError($$(R.string.sdk_user_info_update_user_psw_length));

            // 验证没通过，不能取消对话框的显示。参考像QQ那样，以便让用户继续输入
            return false;
        }

        // Compared untrimmed, so "abc123 " and "abc123" count as different passwords and pass this
        // check.
        if (oldPassword.equals(newPassword))
        {
            newPasswordText.setError($$(R.string.sdk_user_info_update_user_psw_old_equal_new));

            // 验证没通过，不能取消对话框的显示。参考像QQ那样，以便让用户继续输入
            return false;
        }

        return true;
    }

    /**
     * Views are bound before userEntity is read and the refresh methods run, since those write
     * into the bound views. avatarChangeWrapper is built from the root layout view before
     * loadAvatar.
     */
    @Override
    public void initViews(Bundle savedInstanceState)
    {
        customeTitleBarResId = R.id.user_info_title_bar;
        setContentView(R.layout.user_info);

        nameText = (TextView) findViewById(R.id.user_info_name_text);
        uidText = (TextView) findViewById(R.id.user_info_uid_text);
        emailText = (TextView) findViewById(R.id.user_info_email_text);
        sexText = (TextView) findViewById(R.id.user_info_sex_text);
        updatePasswordBtn = (Button) findViewById(R.id.user_info_update_psw_btn);
        whatsUpText = (TextView) findViewById(R.id.user_info_update_whatsup_text);
        otherCaptionText = (TextView) findViewById(R.id.user_info_update_othercaption_text);
        photosCountText = (TextView)findViewById(R.id.user_info_photos_count);
        voicesCountText = (TextView)findViewById(R.id.user_info_voices_count);

        avatarView = (ImageView)findViewById(R.id.main_more_settings_avatarView);
        nickNameBtn = (Button) findViewById(R.id.user_info_nick_nameBtn);
        qrCodeBtn = (Button) findViewById(R.id.user_info_other_qrcodeBtn);
        sexBtn = (Button) findViewById(R.id.user_info_sexBtn);
        whatsUpBtn = (Button) findViewById(R.id.user_info_what_s_up_btn);
        otherCaptionBtn = (Button) findViewById(R.id.user_info_other_captionBtn);

        photosBtn = (Button) findViewById(R.id.user_info_photosBtn);
        voicesBtn = (Button) findViewById(R.id.user_info_profilevoicesBtn);

        setTitle(R.string.sdk_user_info_title);
        // Disables the base class's initial load. queryData would return null anyway.
        setLoadDataOnCreate(false);

        // May be null. refreshUserInfoViews and loadAvatar then skip their work, while the badge
        // flags are still drawn.
        userEntity = YYIMManager.getImClientManager().getLocalUserInfo();
        refreshNewFlagViews();
        refreshUserInfoViews();


        // 重置头像缓存路径
        ProfileAvatarChangeWrapper.cachedAvatarPath = "";
        // 头像裁切功能是否开启（true表示是，否则否）
        ProfileAvatarChangeWrapper.allowCrop = true;
        // 是否允许用户在"拍摄"和"从手机相册获取"两种头像源中选择
        ProfileAvatarChangeWrapper.allowGallery = true;

        // Results with request codes other than photos and voices are forwarded to this wrapper in
        // onActivityResult.
        avatarChangeWrapper = new ProfileAvatarChangeWrapper(this, findViewById(R.id.user_info_MainLL));

        loadAvatar();
    }

    /**
     * Returns null and refreshToView does nothing, because load-on-create is off and every update
     * runs through DataAsyncTask.
     */
    @Override
    public DataFromServer queryData(String... params)
    {
        return null;
    }

    @Override
    public void refreshToView(Object data)
    {
    }

    /**
     * Does nothing without a user or while finishing. With a stored avatar file name it builds the
     * URL and loads it through ImageCacheLoader. Otherwise it hands uid and nickname to
     * ToolKits.loadAvatar. Both calls pass size 30 and the round default avatar drawable.
     */
    public void loadAvatar()
    {
        if(this.userEntity != null && !isFinishing())
        {
            String userAvatarFileName = this.userEntity.getUserAvatarFileName();
            if(!TextUtils.isEmpty(userAvatarFileName))
            {
                String url = AvatarHelper.getUserAvatarUrl(userAvatarFileName);
                ImageCacheLoader.loadImageByUrl(Glide.with(this), this.userEntity.getUser_uid()
                        , url, (ImageView)this.findViewById(R.id.main_more_settings_avatarView), 30, R.drawable.default_avatar_yuan, true, true, this.userEntity.getNickname());
            }
            else
            {
                ToolKits.loadAvatar(this.userEntity.getUser_uid(), this.userEntity.getNickname(), (ImageView)this.findViewById(R.id.main_more_settings_avatarView), 30, R.drawable.default_avatar_yuan);
            }
        }
    }

    /**
     * 刷新界面上的用户基本信息UI.
     */
    public final void refreshUserInfoViews()
    {
        //debug
        Logger.debug(TAG, "----> u="+this.userEntity);

        // A null entity leaves every view unchanged and also skips loadMediaCounts, which reads
        // the uid from the entity without a null check.
        if (this.userEntity != null) {
            //debug
            Logger.debug(TAG, "----> u is not null");

            nameText.setText(userEntity.getNickname());
            // Appends getLastBit to the uid when it is non-empty. For example, uid 400123 with
            // last bit "a" shows "400123a", and an empty last bit shows just "400123".
            uidText.setText(String.valueOf(userEntity.getUser_uid())+(TextUtils.isEmpty(userEntity.getLastBit())?"":userEntity.getLastBit()));
            emailText.setText(userEntity.getUser_mail());
            // Any user for whom isMan is false is shown as female.
            sexText.setText($$(userEntity.isMan() ? R.string.sdk_user_info_sex_male : R.string.sdk_user_info_sex_female));

            // 个签
            if(!CommonUtils.isStringEmptyOrBlank(userEntity.getWhatsUp(), true))
                whatsUpText.setText(userEntity.getWhatsUp());
            else
                whatsUpText.setText($$(R.string.sdk_user_info_what_s_up_enter_hint));

            // 其它说明
            if(!CommonUtils.isStringEmptyOrBlank(userEntity.getUserDesc(), true))
                otherCaptionText.setText(userEntity.getUserDesc());
            else
                otherCaptionText.setText($$(R.string.sdk_user_info_other_caption_hint));

            //debug
            Logger.debug(TAG, "----> u.getUserAvatarFileName="+userEntity.getUserAvatarFileName()+", isNull?"+(userEntity.getUserAvatarFileName()==null));

            // This branch only logs; no view changes when there is no avatar file name.
            if(CommonUtils.isStringEmpty(userEntity.getUserAvatarFileName()))
            {
                //debug
                Logger.debug(TAG, "----> u.isMan?"+userEntity.isMan());
            }

            // 相册和语音总数
            loadMediaCounts();
        }
    }

    /**
     * 刷新界面上的用户新标志UI.
     */
    public final void refreshNewFlagViews()
    {
        // Each badge is visible unless its preference has been set to false. The settings are
        // re-read on every call, so it can run after any click.
        final View photosViewNewFlag = findViewById(R.id.user_info_photos_viewNewFlag);
        final View voicesViewNewFlag = findViewById(R.id.user_info_voices_viewNewFlag);

        final boolean showNewPhotoFlag = com.renvovan.rainbowchat.utils.PreferencesToolkits.getBooleanSetting(this, PREF_PHOTO_NEW_FLAG, true);
        if(showNewPhotoFlag)
            photosViewNewFlag.setVisibility(View.VISIBLE);
        else
            photosViewNewFlag.setVisibility(View.GONE);

        final boolean showNewVoiceFlag = com.renvovan.rainbowchat.utils.PreferencesToolkits.getBooleanSetting(this, PREF_VOICE_NEW_FLAG, true);
        if(showNewVoiceFlag)
            voicesViewNewFlag.setVisibility(View.VISIBLE);
        else
            voicesViewNewFlag.setVisibility(View.GONE);
    }

    /**
     * Every exit reports RESULT_OK to the caller, whether or not anything was edited.
     */
    @Override
    public void finish()
    {
        // 通知上个Activity本界面的结果
        setResult(RESULT_OK);

        super.finish();
    }

    /**
     * 显示指定的当前语音总数。
     */
    public final void updateVoicesCountView(int currentVoiceCount)
    {
        // Zero or a negative count hides the label instead of showing "0".
        if(currentVoiceCount > 0)
        {
            voicesCountText.setVisibility(View.VISIBLE);
            voicesCountText.setText(String.valueOf(currentVoiceCount));
        }
        else
        {
            voicesCountText.setVisibility(View.GONE);
        }
    }

    /**
     * 显示指定的当前相册总数。
     */
    public final void updatePhotosCountView(int currentPhotoCount)
    {
        // Same rule as the voice label: only a positive count is shown.
        if(currentPhotoCount > 0)
        {
            photosCountText.setVisibility(View.VISIBLE);
            photosCountText.setText(String.valueOf(currentPhotoCount));
        }
        else
        {
            photosCountText.setVisibility(View.GONE);
        }
    }

    /**
     * The photo and voice viewers return their count in the extras under "__current_count_". A
     * missing key gives 0 from Bundle.getInt, which hides the label. Results other than RESULT_OK
     * change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUEST_CODE_PHOTOS || requestCode == REQUEST_CODE_VOICES)
        {
            if(resultCode == RESULT_OK)
            {
                Bundle bundle = data.getExtras();
                if(bundle != null)
                {
                    int currentCount = bundle.getInt("__current_count_");
                    if(requestCode == REQUEST_CODE_PHOTOS)
                    {
                        this.photosCountText.setText(String.valueOf(currentCount));
                        updatePhotosCountView(currentCount);
                    }
                    else if(requestCode == REQUEST_CODE_VOICES)
                    {
                        this.voicesCountText.setText(String.valueOf(currentCount));
                        updateVoicesCountView(currentCount);
                    }
                }
            }
        }
        else
        {
            // Every other request code goes to avatarChangeWrapper.
            avatarChangeWrapper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Stores the new avatar file name on the entity, clears Glide's request on the avatar view so
     * the previous image is not reused, then reloads. The reload still happens if userEntity is
     * null, but loadAvatar then does nothing.
     */
    public void onAvatarFileChanged(String avatarFileNameUsedMD5)
    {
        if(this.userEntity != null)
        {
            this.userEntity.setUserAvatarFileName(avatarFileNameUsedMD5);
        }

        // 让Glide中之前显示的相关头像缓存失效
        Glide.with(this).clear((android.view.View) this.findViewById(com.renvovan.rainbowchat.R.id.main_more_settings_avatarView));

        loadAvatar();
    }

    /**
     * Starts one async query for both counts of the user's uid, and each callback writes its count
     * through the static forwarders. This requires a non-null userEntity; refreshUserInfoViews
     * calls it only after that check.
     */
    public final void loadMediaCounts()
    {
        new ProfileHelper.QueryPhotosAndPVoiceCountAsyncTask(this, this.userEntity.getUser_uid()) {
            @Override
            public void onPhotoCountLoaded(int photoCount)
            {
                UserActivity.showPhotosCount(UserActivity.this, photoCount);
            }

            @Override
            public void onPVoiceCountLoaded(int pVoiceCount)
            {
                UserActivity.showVoicesCount(UserActivity.this, pVoiceCount);
            }
        }.execute();
    }

    /**
     * 用于更新用户信息相关操作的 AsyncTask 实现类.
     */
    public class DataAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer>
    {
        /**
         * operation and params are set by doInBackground from the execute arguments and read in
         * onPostExecuteImpl to choose the follow-up and reuse the submitted values. Each task
         * instance therefore serves a single execute, which is why every Save creates a new one.
         */
        public int operation = 0;
        public Object[] params = null;

        /**
         * Hands the activity and the submitting message to the base task.
         */
        public DataAsyncTask()
        {
            super(UserActivity.this, $$(R.string.sdk_general_submitting));
        }

        /**
         * ps[0] is the operation code, and the remaining items are strings in caller order:
         * password takes old, new, uid; nickname-and-sex takes nickname, sex, uid; signature and
         * caption take text, uid. An unknown code returns null.
         */
        @Override
        public DataFromServer doInBackground(Object... ps)
        {
            params = ps;
            operation = (Integer) ps[0];
            if (operation == OP_UPDATE_PASSWORD)
                return HttpRestHelper.updateUserPassword((String) ps[1], (String) ps[2], (String) ps[3]);
            else if (operation == OP_UPDATE_NICKNAME)
                return HttpRestHelper.updateNicknameAndSex((String) ps[1], (String) ps[2], (String) ps[3]);
            else if (operation == OP_UPDATE_WHATS_UP)
                return HttpRestHelper.updateWhatsUp((String) ps[1], (String) ps[2]);
            else if (operation == OP_UPDATE_OTHER_CAPTION)
                return HttpRestHelper.updateOtherCaption((String) ps[1], (String) ps[2]);
            else if (operation == OP_UPDATE_NICKNAME)
            {
                DataFromServer dw = new DataFromServer();
                dw.setSuccess(false);
                return dw;
            }
            else
                return null;
        }

        /**
         * A result equal to "1" counts as success. For a password change, "2" selects the
         * wrong-old-password message. On success each profile operation copies the submitted
         * values from params into userEntity and redraws, so the screen shows what was sent rather
         * than anything returned by the server.
         */
        @Override
        public void onPostExecuteImpl(Object result)
        {
            String stringResult = (String) result;
            boolean success = "1".equals(stringResult);
            int msg = success ? R.string.sdk_user_info_update_success : R.string.sdk_general_error;
            // The password branch touches no local state, since no password is kept in userEntity.
            if (operation == OP_UPDATE_PASSWORD)
            {
                if ("2".equals(stringResult))
                    msg = R.string.sdk_user_info_update_user_psw_old_psw_false;
            }
            else if (operation == OP_UPDATE_NICKNAME)
            {
                if (success)
                {
                    // params[2] is "1" or "0" from the sex dialog, or the unchanged stored sex for
                    // a nickname edit.
                    getUserEntity(UserActivity.this).setNickname((String) params[1]);
                    getUserEntity(UserActivity.this).setUser_sex((String) params[2]);

                    // 界面UI显示刷新
                    UserActivity.refreshUserInfo(UserActivity.this);

                    msg = R.string.sdk_user_info_update_success;
                }
                else
                    msg = R.string.sdk_user_info_update_failure;
            }
            else if (operation == OP_UPDATE_WHATS_UP)
            {
                if (success)
                {
                    getUserEntity(UserActivity.this).setWhatsUp((String) params[1]);

                    // 界面UI显示刷新
                    UserActivity.refreshUserInfo(UserActivity.this);
                }
            }
            else if (operation == OP_UPDATE_OTHER_CAPTION)
            {
                if (success)
                {
                    getUserEntity(UserActivity.this).setUserDesc((String) params[1]);

                    // 界面UI显示刷新
                    UserActivity.refreshUserInfo(UserActivity.this);
                }
            }

            // A single toast reports the outcome, using whichever message the branches above
            // chose.
            ToolKits.showToastResource(UserActivity.this, success, msg, 0);
        }
    }

    /**
     * These static methods only forward to the instance methods, giving inner classes and
     * anonymous handlers a shared entry point.
     */
    public static void refreshUserInfo(UserActivity ui)
    {
        ui.refreshUserInfoViews();
    }

    public static void refreshNewFlags(UserActivity ui)
    {
        ui.refreshNewFlagViews();
    }

    /**
     * Returns the field itself, so callers see the same object that DataAsyncTask updates.
     */
    public static RosterElementEntity2 getUserEntity(UserActivity ui)
    {
        return ui.userEntity;
    }

    // 供内部类调用的静态访问方法
    public static void toggleDialogShowing(UserActivity ui, DialogInterface dialog, boolean showing)
    {
        ui.setDialogShowing(dialog, showing);
    }
    public static boolean validatePasswordInputs(UserActivity ui, TextView oldPasswordText, TextView newPasswordText, TextView reNewPasswordText)
    {
        return ui.checkPasswordInputs(oldPasswordText, newPasswordText, reNewPasswordText);
    }
    public static void showPhotosCount(UserActivity ui, int count)
    {
        ui.updatePhotosCountView(count);
    }
    public static void showVoicesCount(UserActivity ui, int count)
    {
        ui.updateVoicesCountView(count);
    }
    /**
     * Delegates to lu() on the activity; the avatar click handler uses it instead of userEntity.
     */
    public static RosterElementEntity2 getLiveUserEntity(UserActivity ui)
    {
        return ui.lu();
    }
}
