package com.renvovan.rainbowchat.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selsatec.android.shortvideo.ShortVideoRecordActivity;
import com.selsatec.android.widget.CommonWebActivity2;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.bean.UserRegisterDTO_New;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.chat_friend.FriendChattingActivity;
import com.renvovan.rainbowchat.logic.chat_friend.gift.GiftsHistoryActivity;
import com.renvovan.rainbowchat.logic.chat_friend.vv.VideoCallComeActivity;
import com.renvovan.rainbowchat.logic.chat_friend.vv.VideoCallOutActivity;
import com.renvovan.rainbowchat.logic.chat_group.GroupChattingActivity;
import com.renvovan.rainbowchat.logic.chat_guest.TempChattingActivity;
import com.renvovan.rainbowchat.logic.chat_root.UserChooseActivity;
import com.renvovan.rainbowchat.logic.chat_root.model.LocationMeta;
import com.renvovan.rainbowchat.logic.chat_root.sendfile.BigFileViewerActivity;
import com.renvovan.rainbowchat.logic.chat_root.sendimg.PreviewAndSendActivity;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.GetLocationActivity;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.ViewLocationActivity;
import com.renvovan.rainbowchat.logic.chat_root.sendshortvideo.ReceivedShortVideoHelper;
import com.renvovan.rainbowchat.logic.main.LoginActivity;
import com.renvovan.rainbowchat.logic.main.MainActivity;
import com.renvovan.rainbowchat.logic.more.HelpActivity;
import com.renvovan.rainbowchat.logic.profile.photo.PhotosViewActivity;
import com.renvovan.rainbowchat.logic.profile.photo.PreviewAndUploadActivity;
import com.renvovan.rainbowchat.logic.profile.photo.ViewPhotoActivity;
import com.renvovan.rainbowchat.logic.profile.voice.PVoiceViewActivity;
import com.renvovan.rainbowchat.logic.qrcode.QRCodeGenerateActivity;
import com.renvovan.rainbowchat.logic.qrcode.QRCodeScanActivity;
import com.renvovan.rainbowchat.logic.register.ForgetPassWordActivity;
import com.renvovan.rainbowchat.logic.register.RegisterActivity;
import com.renvovan.rainbowchat.logic.register.RegisterSuccessActivity;
import com.renvovan.rainbowchat.logic.sns_friend.ChatInfoActivity;
import com.renvovan.rainbowchat.logic.sns_friend.FindFriendFormActivity;
import com.renvovan.rainbowchat.logic.sns_friend.FindFriendResultActivity2;
import com.renvovan.rainbowchat.logic.sns_friend.FriendInfoActivity;
import com.renvovan.rainbowchat.logic.sns_friend.FriendRemarkEditActivity;
import com.renvovan.rainbowchat.logic.sns_friend.FriendReqProcessActivity;
import com.renvovan.rainbowchat.logic.sns_friend.FriendsReqListActivity;
import com.renvovan.rainbowchat.logic.sns_friend.InviteFriendActivity;
import com.renvovan.rainbowchat.logic.sns_group.GroupInfoActivity;
import com.renvovan.rainbowchat.logic.sns_group.GroupMemberActivity;
import com.renvovan.rainbowchat.logic.sns_group.GroupsActivity;
import com.renvovan.rainbowchat.logic.sns_group.JoinGroupActivity;
import com.renvovan.rainbowchat.m.YYIMManager;

import java.util.ArrayList;

/**
 * 各 Activity 的 Intent 构建工厂类。
 *
 */
public class IntentFactory
{
    // 构建应用的 Activity 间，“登陆界面”的 Intent
    // 参数1（thisActivity）：发起组件所在 Activity；
    // 参数2（loginUidOrEmail）：要传递给登陆Activity的输入框中的登陆账号，它将自动出现在登陆界面的输入框中；
    // 参数3（loginPassword）：要传递给登陆Activity的输入框中的登陆密码，它将自动出现在登陆界面的输入框中；
    // 参数4（phone）：要传递给登陆Activity的输入框中的登陆手机号码，它将自动出现在登陆界面的手机号码输入框中；
    public static Intent buildLoginIntent(Activity thisActivity, String loginUidOrEmail, String loginPassword, String phone)
    {
        Intent it = new Intent(thisActivity, LoginActivity.class);
        // These three keys are read back by parseLoginExtras, so renaming one here means renaming
        // it there too. Null arguments are stored as null extras and read back as null.
        it.putExtra("__loginPhone__", phone);                    // 传递登陆手机号码
        it.putExtra("__loginUidOrEmail__", loginUidOrEmail);     // 传递登陆账号
        it.putExtra("__loginPassword__", loginPassword);         // 传递登陆密码
        return it;
    }

    /**用于解析{@link IntentFactory#buildLoginIntent(Activity, String, String, String)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it {@link IntentFactory#buildLoginIntent(Activity, String, String, String)}方法所返回的Intent对象
     * @return 值列表，具体如下：
     * 值列表中的第1个元素，表示要传递给登陆Activity的输入框中的 “登陆账号”；
     * 值列表中的第2个元素，表示要传递给登陆Activity的输入框中的 “登陆密码”；
     * 值列表中的第3个元素，表示要传递给登陆Activity的输入框中的 “登陆手机”；
     */
    public static ArrayList parseLoginExtras(Intent it)
    {
        // Element order is uid/email, password, phone. This differs from the order in which
        // buildLoginIntent puts them. Each entry is null when its extra is missing.
        ArrayList result = new ArrayList();
        // Strings are Serializable, so getSerializableExtra returns the String that was put, and
        // the caller casts it by index.
        result.add(it.getSerializableExtra("__loginUidOrEmail__"));
        result.add(it.getSerializableExtra("__loginPassword__"));
        result.add(it.getSerializableExtra("__loginPhone__"));
        return result;
    }

    /**
     * 先通知 IM 管理器退出当前登陆，再构建“登陆界面”的 Intent。
     */
    public static Intent buildLogoutLoginIntent(Context thisActivity) {
        // Building this intent has a side effect. The IM client is told to log out before the
        // intent even exists, so calling this only to get an Intent still ends the session. No
        // extras are set, so parseLoginExtras on the result gives three nulls.
        com.renvovan.rainbowchat.IMClientManager.logout(thisActivity, null);
        return new Intent(thisActivity, LoginActivity.class);
    }

    // 构建“个人语音介绍查看”界面的 Intent
    // 参数1（photoOfUid）：要查看的用户uid；
    // 参数2（canMgr）：是否允许管理；
    public static Intent buildPVoiceViewIntent(Context thisActivity, String photoOfUid, boolean canMgr)
    {
        Intent it = new Intent(thisActivity, PVoiceViewActivity.class);
        // The photo-list builder uses the same two keys, so parsePVoiceViewExtras and
        // parsePhotoViewExtras have the same shape.
        it.putExtra("__photoOfUid__", photoOfUid);
        it.putExtra("__canMgr__", canMgr);
        return it;
    }

    // 构建“个人相册查看”界面的 Intent
    // 参数1（photoOfUid）：要查看的用户uid；
    // 参数2（canMgr）：是否允许管理；
    public static Intent buildPhotosViewIntent(Context thisActivity, String photoOfUid, boolean canMgr)
    {
        Intent it = new Intent(thisActivity, PhotosViewActivity.class);
        // These keys are read back by parsePhotoViewExtras, which defaults canMgr to false.
        it.putExtra("__photoOfUid__", photoOfUid);
        it.putExtra("__canMgr__", canMgr);
        return it;
    }

    /** 构建主界面的 Intent */
    public static Intent buildMainIntent(Context thisActivity)
    {
        Intent it = new Intent(thisActivity, MainActivity.class);
        // setFlags replaces every flag already on the intent instead of adding one. Any flag a
        // caller needs must be added after this call.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return it;
    }

    // 构建应用的 Activity 间 “用户信息” 界面 Activity 的 Intent
    // 参数1（friendInfo）：要传递给 FriendInfoActivity 的用户基本信息；
    //        使用示例：IntentFactory.buildFriendInfoIntent(thisActivity, friendInfo)
    public static Intent buildFriendInfoIntent(Context thisActivity, RosterElementEntity2 friendInfo)
    {
        Intent it = new Intent(thisActivity, FriendInfoActivity.class);
        it.putExtra("__friendInfo__", friendInfo);
        // This replaces any existing flags. The parser reads the entity with getSerializableExtra,
        // so RosterElementEntity2 must travel as a Serializable extra.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return it;
    }
    /**用于解析{@link IntentFactory#buildFriendInfoIntent(Context, RosterElementEntity2)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it {@link IntentFactory#buildFriendInfoIntent(Context, RosterElementEntity2)}方法所返回的Intent对象
     * @return 值列表，具体如下：
     * 值列表中的第1个元素，表示用户的基本信息 对象；
     */
    public static ArrayList parseFriendInfoExtras(Intent it)
    {
        ArrayList result = new ArrayList();
        // This returns a one-element list. Index 0 holds the entity and is null when absent.
        result.add(it.getSerializableExtra("__friendInfo__"));
        return result;
    }

    // 构建应用的 Activity 间 “好友申请处理” 界面 Activity 的 Intent
    // 参数1（friendInfo）：要传递给 FriendReqProcessActivity 的用户基本信息；
    //        使用示例：IntentFactory.buildFriendReqProcessIntent(thisActivity, friendInfo)
    public static Intent buildFriendReqProcessIntent(Context thisActivity, RosterElementEntity2 friendInfo)
    {
        Intent it = new Intent(thisActivity, FriendReqProcessActivity.class);
        it.putExtra("__friendInfo__", friendInfo);
        // This uses the same "__friendInfo__" key as buildFriendInfoIntent, but the intent targets
        // a different activity.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return it;
    }
    /**用于解析{@link IntentFactory#buildFriendReqProcessIntent(Context, RosterElementEntity2)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it {@link IntentFactory#buildFriendReqProcessIntent(Context, RosterElementEntity2)}方法所返回的Intent对象
     * @return 值列表，具体如下：
     * 值列表中的第1个元素，表示用户的基本信息 对象；
     */
    public static ArrayList parseFriendReqProcessExtras(Intent it)
    {
        ArrayList result = new ArrayList();
        result.add(it.getSerializableExtra("__friendInfo__"));
        return result;
    }

    // 构建应用的 Activity 间 “选择聊天对象” 界面 Activity 的 Intent
    // 参数1（usedFor）：要传递给 UserChooseActivity 的使用目的；
    // 参数2（chatType）：要传递给 UserChooseActivity 的聊天类型；
    // 参数3（toId）：要传递给 UserChooseActivity 的聊天toId，要结合chatType使用；
    public static Intent buildUserChooseIntent(Context thisActivity, int usedFor, String chatType, String toId)
    {
        Intent it = new Intent(thisActivity, UserChooseActivity.class);
        it.putExtra("__usedFor__", usedFor);
        it.putExtra("__chatType__", chatType);
        it.putExtra("__toId__", toId);
        return it;
    }
    /**用于解析{@link IntentFactory#buildUserChooseIntent(Context, int, String, String)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it {@link IntentFactory#buildUserChooseIntent(Context, int, String, String)}方法所返回的Intent对象
     * @return 值列表，具体如下：
     * 值列表中的第1个元素（Integer），表示使用目的，未传递时为 -1；
     * 值列表中的第2个元素，表示聊天类型；
     * 值列表中的第3个元素，表示聊天toId；
     */
    public static ArrayList parseUserChooseExtras(Intent it)
    {
        ArrayList result = new ArrayList();
        // usedFor comes back boxed as an Integer. When the sender did not set it, the value is -1,
        // so valid usedFor values should not use -1.
        result.add(it.getIntExtra("__usedFor__", -1));
        // chatType and toId are null when absent. toId is only meaningful together with chatType.
        result.add(it.getStringExtra("__chatType__"));
        result.add(it.getStringExtra("__toId__"));
        return result;
    }

    // 构建应用的 Activity 间 “群信息” 界面 Activity 的 Intent
    // 参数1（groupInfo）：要传递给 GroupInfoActivity 的群基本信息；
    //        使用示例：IntentFactory.buildGroupInfoIntent(thisActivity, groupInfo)
    public static Intent buildGroupInfoIntent(Context thisActivity, GroupEntity groupInfo)
    {
        Intent it = new Intent(thisActivity, GroupInfoActivity.class);
        // parseGroupInfoExtras reads this with getSerializableExtra, so GroupEntity must go in as
        // a Serializable extra.
        it.putExtra("__groupInfo__", groupInfo);
        return it;
    }
    /**用于解析{@link IntentFactory#buildGroupInfoIntent(Context, GroupEntity)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it {@link IntentFactory#buildGroupInfoIntent(Context, GroupEntity)}方法所返回的Intent对象
     * @return 值列表，具体如下：
     * 值列表中的第1个元素，表示群的基本信息 对象；
     */
    public static ArrayList parseGroupInfoExtras(Intent it)
    {
        ArrayList result = new ArrayList();
        result.add(it.getSerializableExtra("__groupInfo__"));
        return result;
    }

    // 构建应用的 Activity 间 “加群” 界面 Activity 的 Intent
    // 参数1（qrcodeValue）：要传递给 JoinGroupActivity 的二维码值；
    //        使用示例：IntentFactory.buildJoinGroupIntent(thisActivity, qrcodeValue)
    public static Intent buildJoinGroupIntent(Context thisActivity, String qrcodeValue)
    {
        Intent it = new Intent(thisActivity, JoinGroupActivity.class);
        // The QR value is stored under "__qrv__", and parseJoinGroupExtras reads that same key.
        it.putExtra("__qrv__", qrcodeValue);
        return it;
    }
    /**用于解析{@link IntentFactory#buildJoinGroupIntent(Context, String)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it {@link IntentFactory#buildJoinGroupIntent(Context, String)}方法所返回的Intent对象
     * @return 值列表，第1个元素表示二维码值
     */
    public static ArrayList<String> parseJoinGroupExtras(Intent it)
    {
        ArrayList<String> result = new ArrayList<String>();
        result.add(it.getStringExtra("__qrv__"));
        return result;
    }

    // 构建应用的 Activity 间 “注册” 界面的 Intent
    // 使用示例：IntentFactory.buildRegisterIntent(thisActivity)
    public static Intent buildRegisterIntent(Activity thisActivity)
    {
        Intent it = new Intent(thisActivity, RegisterActivity.class);
        return it;
    }

    // 构建应用的 Activity 间 “注册成功” 界面的 Intent
    // 参数1（userDto）：注册成功的用户信息对象，格式定义请参考 {@link UserRegisterDTO_New}类；
    // 使用示例：IntentFactory.buildRegisterSuccessIntent(thisActivity, userDto)
    public static Intent buildRegisterSuccessIntent(Activity thisActivity, UserRegisterDTO_New userDto)
    {
        Intent it = new Intent(thisActivity, RegisterSuccessActivity.class);
        // The key differs from the class name suffix, so parseUserRegisterDTO must use this exact
        // string.
        it.putExtra("__UserRegisterDTO__", userDto);
        return it;
    }
    // 用于解析{@link IntentFactory#buildRegisterSuccessIntent(Activity, UserRegisterDTO_New)}方法参数 userDto 所传递出来的对象
    // 的代码封装
    public static UserRegisterDTO_New parseUserRegisterDTO(Intent it)
    {
        // The cast returns null when the extra is absent. It throws ClassCastException if some
        // other Serializable was stored under this key.
        return (UserRegisterDTO_New)it.getSerializableExtra("__UserRegisterDTO__");
    }

    // 构建应用的 Activity 间 “找回密码” 界面的 Intent
    public static Intent buildForgetPasswordIntent(Context thisActivity) {
        return new Intent(thisActivity, ForgetPassWordActivity.class);
    }

    // 构建应用的 Activity 间 “好友搜索表单” 界面 Activity 的 Intent
    // 使用示例：IntentFactory.buildFindFriendFormIntent(thisActivity)
    public static Intent buildFindFriendFormIntent(Activity thisActivity)
    {
        Intent it = new Intent(thisActivity, FindFriendFormActivity.class);
        return it;
    }

    // 构建应用的 Activity 间 “邀请好友” 界面 Activity 的 Intent
    // 使用示例：IntentFactory.buildInviteFriendIntent(thisActivity)
    public static Intent buildInviteFriendIntent(Activity thisActivity)
    {
        Intent it = new Intent(thisActivity, InviteFriendActivity.class);
        return it;
    }

    // 构建应用的 Activity 间 “邀请好友” 界面 Activity 的 Intent
    // 参数1（sendToMail）：要传递给 InviteFriendActivity 的要发送的邮箱地址；
    //        使用示例：IntentFactory.buildInviteFriendByMailIntent(thisActivity, sendToMail)
    public static Intent buildInviteFriendByMailIntent(Activity thisActivity, String sendToMail)
    {
        Intent it = new Intent(thisActivity, InviteFriendActivity.class);
        // This targets the same activity as buildInviteFriendIntent. Only this variant sets the
        // mail extra, so parseSendToMail returns null for a plain invite.
        it.putExtra("__sendToMail__", sendToMail);
        return it;
    }
    /**用于解析{@link IntentFactory#buildInviteFriendByMailIntent(Activity, String)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it {@link IntentFactory#buildInviteFriendByMailIntent(Activity, String)}方法所返回的Intent对象
     * @return 要发送过去的邮箱地址
     */
    public static String parseSendToMail(Intent it)
    {
        return it.getStringExtra("__sendToMail__");
    }

    // 构建应用的 Activity 间 “添加好友” 二维码生成界面 Activity 的 Intent，当前未登陆时返回 null
    // 使用示例：IntentFactory.buildAddUserQrIntent(thisActivity)
    public static Intent buildAddUserQrIntent(Context thisActivity)
    {
        // When no user is logged in, the method returns null instead of an Intent. Callers must
        // check for null before calling startActivity.
        RosterElementEntity loginUserInfo = YYIMManager.getImClientManager().getLocalUserInfo();
        // The id placed in the QR code is the uid of the logged-in user, read at the moment the
        // intent is built.
        if(loginUserInfo != null)
            return buildQrCodeGenerateIntent(thisActivity, "52im_rainbowchat://add_user/", loginUserInfo.getUser_uid());
        return null;
    }

    // 构建应用的 Activity 间 “加群” 二维码生成界面 Activity 的 Intent
    // 参数1（gid）：要传递给 QRCodeGenerateActivity 的要生成二维码的群id；
    //        使用示例：IntentFactory.buildJoinGroupQrIntent(thisActivity, gid)
    public static Intent buildJoinGroupQrIntent(Context thisActivity, String gid)
    {
        // The scheme prefix and the gid travel as two separate extras. Combining them is left to
        // QRCodeGenerateActivity.
        return buildQrCodeGenerateIntent(thisActivity, "52im_rainbowchat://join_group/", gid);
    }

    // 构建应用的 Activity 间 “生成二维码” 界面 Activity 的 Intent
    // 参数1（scheme）：要传递给 QRCodeGenerateActivity 的二维码生成参考的scheme方案；
    // 参数2（id）：要传递给 QRCodeGenerateActivity 的要生成二维码的唯一id（此id可以是用户uid、群id等业务唯一标致）；
    //        使用示例：IntentFactory.buildQrCodeGenerateIntent(thisActivity, scheme, id)
    public static Intent buildQrCodeGenerateIntent(Context thisActivity, String scheme, String id)
    {
        Intent it = new Intent(thisActivity, QRCodeGenerateActivity.class);
        it.putExtra("__scheme__", scheme);
        it.putExtra("__id__", id);
        // setFlags replaces any earlier flags on this intent.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return it;
    }
    /**用于解析{@link IntentFactory#buildQrCodeGenerateIntent(Context, String, String)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it {@link IntentFactory#buildQrCodeGenerateIntent(Context, String, String)}方法所返回的Intent对象
     * @return 值列表，具体如下：
     * 值列表中的第1个元素，表示二维码生成参考的scheme方案；
     * 值列表中的第2个元素，表示要生成二维码的唯一id（此id可以是用户uid、群id等业务唯一标致）；
     */
    public static ArrayList<String> parseQrCodeGenerateExtras(Intent it)
    {
        ArrayList<String> result = new ArrayList<String>();
        // The scheme is at index 0 and the id at index 1. Either is null if absent.
        result.add(it.getStringExtra("__scheme__"));
        result.add(it.getStringExtra("__id__"));
        return result;
    }

    // 构建应用的 Activity 间 “扫二维码” 功能 Activity 的 Intent
    // 使用示例：IntentFactory.buildQrCodeScanIntent(thisActivity)
    public static Intent buildQrCodeScanIntent(Context thisActivity)
    {
        Intent it = new Intent(thisActivity, QRCodeScanActivity.class);
        // setFlags replaces any earlier flags on this intent.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return it;
    }

    // 构建应用的 Activity 间 “上传头像” 界面 Activity 的 Intent
    // 参数1（imageDataType）：要传递给 PreviewAndUploadActivity 的图片数据类型；<br>
    // 参数2（imageDataSrc）：要传递给 PreviewAndUploadActivity 的图片数据源；<br>
    // 参数3（friendUID）：要传递给 PreviewAndUploadActivity 的用户uid；<br>
    public static Intent buildPreviewAndUploadIntent(Context thisActivity, int imageDataType, String imageDataSrc, String friendUID)
    {
        // The image builder takes its trailing arguments by position. Here friendUID fills the
        // first string slot, and the two -1 values and the remaining nulls are left at their
        // defaults. PreviewAndUploadActivity must read friendUID from that same slot.
        return com.selsatec.android.IntentFactory.buildImageIntent(thisActivity, imageDataType, imageDataSrc, PreviewAndUploadActivity.class, -1, -1, friendUID, null, null, null, null, null, null, null, null);
    }

    // 构建应用的 Activity 间 “发送图片” 界面 Activity 的 Intent
    // 参数1（imageDataType）：要传递给 PreviewAndSendActivity 的图片数据类型；<br>
    // 参数2（imageDataSrc）：要传递给 PreviewAndSendActivity 的图片数据源；<br>
    // 参数3（friendUID）：要传递给 PreviewAndSendActivity 的对方uid；<br>
    // 参数4（usedFor）：要传递给 PreviewAndSendActivity 的使用目的；<br>
    public static Intent buildPreviewAndSendIntent(Context thisActivity, int imageDataType, String imageDataSrc, String friendUID, String usedFor)
    {
        // usedFor fills the second string slot, right after friendUID. This is the same order the
        // ForResult variant uses.
        return com.selsatec.android.IntentFactory.buildImageIntent(thisActivity, imageDataType, imageDataSrc, PreviewAndSendActivity.class, -1, -1, friendUID, usedFor, null, null, null, null, null, null, null);
    }

    // 构建应用的 Activity 间 “发送图片” 界面 Activity 的 Intent
    // 参数1（imageDataType）：要传递给 PreviewAndSendActivity 的图片数据类型；<br>
    // 参数2（imageDataSrc）：要传递给 PreviewAndSendActivity 的图片数据源；<br>
    // 参数3（friendUID）：要传递给 PreviewAndSendActivity 的对方uid；<br>
    // 参数4（usedFor）：要传递给 PreviewAndSendActivity 的使用目的；<br>
    // 参数5（reqCode）：要传递给 PreviewAndSendActivity 的请求码（以字符串形式传递）；<br>
    public static Intent buildPreviewAndSendIntentForResult(Context thisActivity, int imageDataType, String imageDataSrc, String friendUID, String usedFor, int reqCode)
    {
        // The request code travels as a String in the third string slot. The receiver has to parse
        // it back to an int, for example reqCode 5 is sent as "5".
        return com.selsatec.android.IntentFactory.buildImageIntent(thisActivity, imageDataType, imageDataSrc, PreviewAndSendActivity.class, -1, -1, friendUID, usedFor, String.valueOf(reqCode), null, null, null, null, null, null);
    }

    // 构建应用的 Activity 间 “图片查看” 界面 Activity 的 Intent
    // 参数1（imageDataType）：要传递给 ViewPhotoActivity 的图片数据类型；<br>
    // 参数2（imageDataSrc）：要传递给 ViewPhotoActivity 的图片数据源；<br>
    // 参数3（saveToDir）：要传递给 ViewPhotoActivity 的图片保存目录；<br>
    // 参数4（canMgr）：是否允许管理，以 "1"/"0" 传递；<br>
    // 参数5（photoId）：要传递给 ViewPhotoActivity 的图片id；<br>
    // 参数6（fileName）：要传递给 ViewPhotoActivity 的文件名；<br>
    public static Intent buildViewPhotoIntent(Context thisActivity, int imageDataType, String imageDataSrc, String saveToDir, boolean canMgr, String photoId, String fileName)
    {
        // This screen receives canMgr as the string "1" or "0", not as a boolean extra. The
        // photo-list and voice builders use a boolean extra instead.
        String __canMgr__ = canMgr?"1":"0";
        // The same positional slots carry different meanings for this activity. saveToDir goes in
        // the first slot, canMgr the second, photoId the third and fileName the fourth.
        return com.selsatec.android.IntentFactory.buildImageIntent(thisActivity, imageDataType, imageDataSrc, ViewPhotoActivity.class, -1, -1, saveToDir, __canMgr__, photoId, fileName, null, null, null, null, null);
    }
    /**用于解析{@link IntentFactory#buildPhotosViewIntent(Context, String, boolean)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it 传递过来的intent对象
     * @return 值列表：第1个元素为用户uid，第2个元素（Boolean）为是否允许管理
     */
    public static ArrayList parsePhotoViewExtras(Intent it) {
        ArrayList result = new ArrayList();
        result.add(it.getStringExtra("__photoOfUid__"));
        // canMgr is a Boolean that defaults to false. A sender that omits it therefore grants no
        // management.
        result.add(it.getBooleanExtra("__canMgr__", false));
        return result;
    }
    /**用于解析{@link IntentFactory#buildPVoiceViewIntent(Context, String, boolean)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it 传递过来的intent对象
     * @return 值列表：第1个元素为用户uid，第2个元素（Boolean）为是否允许管理
     */
    public static ArrayList parsePVoiceViewExtras(Intent it) {
        ArrayList result = new ArrayList();
        result.add(it.getStringExtra("__photoOfUid__"));
        // The key name mentions photos, but this is the voice screen. It must stay identical to
        // what buildPVoiceViewIntent writes.
        result.add(it.getBooleanExtra("__canMgr__", false));
        return result;
    }

    // 构建应用的 Activity 间 “大文件查看” 界面 Activity 的 Intent
    // 参数1（fileName）：要传递给 BigFileViewerActivity 的大文件名称；<br>
    // 参数2（fileDir）：要传递给 BigFileViewerActivity 的大文件路径；<br>
    // 参数3（fileMd5）：要传递给 BigFileViewerActivity 的大文件md5；<br>
    // 参数4（fileLength）：要传递给 BigFileViewerActivity 的大文件长度；<br>
    // 参数5（canDownload）：要传递给 BigFileViewerActivity 的是否允许下载标识；<br>
    // 使用示例：IntentFactory.buildBigFileViewerIntent(thisActivity, fileName, fileDir, fileMd5, fileLength, canDownload)
    public static Intent buildBigFileViewerIntent(Context thisActivity, String fileName, String fileDir, String fileMd5, long fileLength, boolean canDownload)
    {
        Intent it = new Intent(thisActivity, BigFileViewerActivity.class);
        it.putExtra("__fileName__", fileName);
        it.putExtra("__fileDir__", fileDir);
        it.putExtra("__fileMd5__", fileMd5);
        it.putExtra("__fileLength__", fileLength);
        it.putExtra("__canDownload__", canDownload);
        return it;
    }
    /**用于解析{@link IntentFactory#buildBigFileViewerIntent(Context, String, String, String, long, boolean)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it {@link IntentFactory#buildBigFileViewerIntent(Context, String, String, String, long, boolean)}方法所返回的Intent对象
     * @return 值列表，具体如下：
     * 值列表中的第1个元素，表示大文件名称；
     * 值列表中的第2个元素，表示大文件路径；
     * 值列表中的第3个元素，表示大文件md5；
     * 值列表中的第4个元素（Long），表示大文件长度；
     * 值列表中的第5个元素（Boolean），表示是否允许下载标识；
     */
    public static ArrayList parseBigFileViewerExtras(Intent it)
    {
        ArrayList result = new ArrayList();
        // The name, dir and md5 are Strings read through getSerializableExtra, so each can be
        // null.
        result.add(it.getSerializableExtra("__fileName__"));
        result.add(it.getSerializableExtra("__fileDir__"));
        result.add(it.getSerializableExtra("__fileMd5__"));
        // The file length comes back as a Long. A missing extra yields 0, which cannot be told
        // apart from a real empty file.
        result.add(it.getLongExtra("__fileLength__", 0));
        // canDownload defaults to false when absent.
        result.add(it.getBooleanExtra("__canDownload__", false));
        return result;
    }

    // 构建应用的 Activity 间 “临时聊天界面” Activity 的 Intent
    // 参数1（fromUserUid）：要传递给 TempChattingActivity 的对方用户uid；
    // 参数2（fromUserNickName）：要传递给 TempChattingActivity 的对方用户昵称；
    //        使用示例：IntentFactory.buildTempChattingIntent(thisActivity, fromUserUid, fromUserNickName)
    public static Intent buildTempChattingIntent(Context thisActivity, String fromUserUid, String fromUserNickName)
    {
        // maxFriend is sent as 0 here, which is also the value parseTempChattingExtras returns
        // when the key is missing.
        return buildTempChattingIntentWithMaxFriend(thisActivity, fromUserUid, fromUserNickName, 0);
    }
    // 参数1（fromUserUid）：要传递给 TempChattingActivity 的对方用户uid；
    // 参数2（fromUserNickName）：要传递给 TempChattingActivity 的对方用户昵称；
    // 参数3（maxFriend）：要传递给 TempChattingActivity 的，本临时聊天会话最大允许聊天人数；
    public static Intent buildTempChattingIntentWithMaxFriend(Context thisActivity, String fromUserUid, String fromUserNickName, int maxFriend)
    {
        Intent it = new Intent(thisActivity, TempChattingActivity.class);
        it.putExtra("__fromUserUid__", fromUserUid);
        it.putExtra("__fromUserNickName__", fromUserNickName);
        it.putExtra("__maxFriend__", maxFriend);
        // setFlags replaces any existing flags. CLEAR_TOP means an existing TempChattingActivity
        // above the caller's task root is reused and the activities above it are dropped.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return it;
    }
    /**用于解析{@link IntentFactory#buildTempChattingIntentWithMaxFriend(Context, String, String, int)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it {@link IntentFactory#buildTempChattingIntentWithMaxFriend(Context, String, String, int)}方法所返回的Intent对象
     * @return 值列表，具体如下：
     * 值列表中的第1个元素，表示对方用户uid；
     * 值列表中的第2个元素，表示对方用户昵称；
     * 值列表中的第3个元素（Integer），表示本临时聊天会话最大允许聊天人数；
     */
    public static ArrayList parseTempChattingExtras(Intent it)
    {
        ArrayList result = new ArrayList();
        result.add(it.getSerializableExtra("__fromUserUid__"));
        result.add(it.getSerializableExtra("__fromUserNickName__"));
        // maxFriend comes back as an Integer that defaults to 0.
        result.add(it.getIntExtra("__maxFriend__", 0));
        return result;
    }

    // 构建应用的 Activity 间 “好友请求” 列表 Activity 的 Intent
    // 使用示例：IntentFactory.buildFriendsReqListIntent(thisActivity)
    public static Intent buildFriendsReqListIntent(Context thisActivity)
    {
        return new Intent(thisActivity, FriendsReqListActivity.class);
    }

    // 构建应用的 Activity 间 “聊天信息” 界面 Activity 的 Intent
    // 参数1（uid）：要传递给 ChatInfoActivity 的用户uid；
    // 参数2（nickname）：要传递给 ChatInfoActivity 的用户昵称；
    //        使用示例：IntentFactory.buildChatInfoIntent(thisActivity, uid, nickname)
    public static Intent buildChatInfoIntent(Context thisActivity, String uid, String nickname)
    {
        Intent it = new Intent(thisActivity, ChatInfoActivity.class);
        // uid and nickname come back at indexes 0 and 1 and are null when absent.
        it.putExtra("__uid__", uid);
        it.putExtra("__nickname__", nickname);
        return it;
    }
    /**用于解析{@link IntentFactory#buildChatInfoIntent(Context, String, String)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it {@link IntentFactory#buildChatInfoIntent(Context, String, String)}方法所返回的Intent对象
     * @return 值列表，具体如下：
     * 值列表中的第1个元素，表示对方用户uid；
     * 值列表中的第2个元素，表示对方用户昵称；
     */
    public static ArrayList<String> parseChatInfoExtras(Intent it)
    {
        ArrayList<String> result = new ArrayList<String>();
        result.add(it.getStringExtra("__uid__"));
        result.add(it.getStringExtra("__nickname__"));
        return result;
    }

    // 构建应用的 Activity 间 “群聊天” 界面 Activity 的 Intent
    // 参数1（gid）：要传递给 GroupChattingActivity 的群信息对象的唯一id；
    // 参数2（gname）：要传递给 GroupChattingActivity 的群名称；
    //        使用示例：IntentFactory.buildGroupChattingIntent(thisActivity, gid, gname)
    public static Intent buildGroupChattingIntent(Context thisActivity, String gid, String gname)
    {
        Intent it = new Intent(thisActivity, GroupChattingActivity.class);
        it.putExtra("__gid__", gid);
        it.putExtra("__gname__", gname);
        // CLEAR_TOP replaces all earlier flags. A new gid/gname pair reaches an already-open group
        // chat instance only through its intent handling.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return it;
    }
    /**用于解析{@link IntentFactory#buildGroupChattingIntent(Context, String, String)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it {@link IntentFactory#buildGroupChattingIntent(Context, String, String)}方法所返回的Intent对象
     * @return 值列表，具体如下：
     * 值列表中的第1个元素，表示群信息对象的唯一id；
     * 值列表中的第2个元素，表示群名称；
     */
    public static ArrayList parseGroupChattingExtras(Intent it)
    {
        ArrayList result = new ArrayList();
        // gid and gname are Strings read via getSerializableExtra. Both are null if absent.
        result.add(it.getSerializableExtra("__gid__"));
        result.add(it.getSerializableExtra("__gname__"));
        return result;
    }

    // 构建应用的 Activity 间 “一般web” 浏览界面 Activity 的 Intent
    // 参数1（context）：发起组件所在 Activity；
    // 参数2（url）：要传递给 CommonWebActivity2 的要浏览的网页 的url；
    // 参数3（title）：要传递给 CommonWebActivity2 的浏览网页的标题；
    // 参数4（forSafe）：要传递给 CommonWebActivity2 的浏览网页的安全链接标识；
    // 使用示例：IntentFactory.buildCommonWebIntent(thisActivity, url, title, forSafe)
    public static Intent buildCommonWebIntent(Activity context, String url, String title, boolean forSafe)
    {
        // The defaults are showMin=false, no icon, no appId, not a red packet and no cookie. The
        // safe flag therefore passes through unchanged.
        return buildCommonWebIntentFull(context, url, title, forSafe, false, null, null, false, false);
    }

    // 构建应用的 Activity 间 不显示标题栏的 “一般web” 浏览界面 Activity 的 Intent
    // 参数1（context）：发起组件所在 Activity 或 Context 对象；
    // 参数2（url）：要传递给 CommonWebActivity2 的要浏览的网页 的url；
    // 参数3（title）：要传递给 CommonWebActivity2 的浏览网页的标题；
    // 参数4（icon）：要传递给 CommonWebActivity2 的图标；
    // 参数5（appId）：要传递给 CommonWebActivity2 的要浏览的网页的所属应用id；
    // 使用示例：IntentFactory.buildCommonWebIntentNoTitleBar(thisActivity, url, title, icon, appId)
    public static Intent buildCommonWebIntentNoTitleBar(Context context, String url, String title, String icon, String appId)
    {
        Intent it = buildCommonWebIntentFull(context, url, title, true, false, icon, appId, false, false);
        // This must come after the call to buildCommonWebIntentFull, which always writes
        // "__hide_title_bar__" as false. Putting it earlier would let that default overwrite the
        // true. The call also passes forSafe as true and showMin as false, so the safe-link flag
        // reaches the activity as true.
        it.putExtra("__hide_title_bar__", true);// 隐藏标题栏
        return it;
    }

    // 构建应用的 Activity 间 “一般web” 浏览界面 Activity 的 Intent，appId 为 "196" 时作为红包页面打开
    // 参数1（context）：发起组件所在 Activity；
    // 参数2（url）：要传递给 CommonWebActivity2 的要浏览的网页 的url；
    // 参数3（title）：要传递给 CommonWebActivity2 的浏览网页的标题；
    // 参数4（forSafe）：要传递给 CommonWebActivity2 的浏览网页的安全链接标识；
    // 参数5（showMin）：要传递给 CommonWebActivity2 的是否以小程序方式显示；
    // 参数6（icon）：要传递给 CommonWebActivity2 的图标；
    // 参数7（appId）：要传递给 CommonWebActivity2 的要浏览的网页的所属应用id；
    // 使用示例：IntentFactory.buildCommonWebIntentWithAppId(thisActivity, url, title, forSafe, showMin, icon, appId)
    public static Intent buildCommonWebIntentWithAppId(Activity context, String url, String title, boolean forSafe, boolean showMin, String icon, String appId)
    {
        // The literal comes first in the equals call, so a null appId simply yields false (not a
        // red-packet page) instead of throwing. Only the exact string "196" sets isRedPak.
        return buildCommonWebIntentFull(context, url, title, forSafe, showMin, icon, appId, "196".equals(appId), false);
    }

    // 构建应用的 Activity 间 “一般web” 浏览界面 Activity 的 Intent，appId 为 "196" 时作为红包页面打开
    // 参数1（context）：发起组件所在 Activity；
    // 参数2（url）：要传递给 CommonWebActivity2 的要浏览的网页 的url；
    // 参数3（title）：要传递给 CommonWebActivity2 的浏览网页的标题；
    // 参数4（forSafe）：要传递给 CommonWebActivity2 的浏览网页的安全链接标识；
    // 参数5（showMin）：要传递给 CommonWebActivity2 的是否以小程序方式显示；
    // 参数6（icon）：要传递给 CommonWebActivity2 的图标；
    // 参数7（appId）：要传递给 CommonWebActivity2 的要浏览的网页的所属应用id；
    // 参数8（isSetCookie）：要传递给 CommonWebActivity2 的是否设置cookie标识；
    // 使用示例：IntentFactory.buildCommonWebIntentWithCookie(thisActivity, url, title, forSafe, showMin, icon, appId, isSetCookie)
    public static Intent buildCommonWebIntentWithCookie(Activity context, String url, String title, boolean forSafe, boolean showMin, String icon, String appId, boolean isSetCookie)
    {
        // The red-packet rule is the same as in buildCommonWebIntentWithAppId. This variant also
        // passes isSetCookie through.
        return buildCommonWebIntentFull(context, url, title, forSafe, showMin, icon, appId, "196".equals(appId), isSetCookie);
    }

    // 构建应用的 Activity 间 “一般web” 浏览界面 Activity 的 Intent
    // 参数1（context）：发起组件所在 Activity 或 Context 对象；
    // 参数2（url）：要传递给 CommonWebActivity2 的要浏览的网页 的url；
    // 参数3（title）：要传递给 CommonWebActivity2 的浏览网页的标题；
    // 参数4（forSafe）：要传递给 CommonWebActivity2 的浏览网页的安全链接标识；
    // 参数5（isRedPak）：要传递给 CommonWebActivity2 的是否为红包页面；
    // 参数6（isSetCookie）：要传递给 CommonWebActivity2 的是否设置cookie值；
    // 使用示例：IntentFactory.buildCommonWebRedPakIntent(context, url, title, forSafe, isRedPak, isSetCookie)
    public static Intent buildCommonWebRedPakIntent(Context context, String url, String title, boolean forSafe, boolean isRedPak, boolean isSetCookie)
    {
        // showMin is fixed to false here, so forSafe is sent as given.
        return buildCommonWebIntentFull(context, url, title, forSafe, false, null, null, isRedPak, isSetCookie);
    }

    // 构建应用的 Activity 间 “一般web” 浏览界面 Activity 的 Intent
    // 参数1（context）：发起组件所在 Activity 或 Context 对象；
    // 参数2（url）：要传递给 CommonWebActivity2 的要浏览的网页 的url；
    // 参数3（title）：要传递给 CommonWebActivity2 的浏览网页的标题；
    // 使用示例：IntentFactory.buildCommonWebIntentFull(thisActivity, url, title, forSafe, showMin, icon, appId, isRedPak, isSetCookie)
    public static Intent buildCommonWebIntentFull(Context context, String url, String title, boolean forSafe, boolean showMin, String icon, String appId, boolean isRedPak, boolean isSetCookie)
    {
        // 以小程序方式显示时，安全链接标识总是为 false
        boolean __forSafe__ = showMin?false:forSafe;
        Intent it = new Intent(context, CommonWebActivity2.class);
        it.putExtra("__url__", url);
        it.putExtra("__title__", title);
        // This stores the derived __forSafe__, not the raw forSafe argument. For example,
        // forSafe=true with showMin=true is sent as false, and forSafe=true with showMin=false is
        // sent as true.
        it.putExtra("__for_safe__", __forSafe__);
        it.putExtra("__show_min__", showMin);// 是否显示为小程序
        it.putExtra("__ico__", icon);
        it.putExtra("__app_id__", appId);
        it.putExtra("__is_red_pak__", isRedPak);
        it.putExtra("__is_set_cookie__", isSetCookie);
        // This is the default every web builder gets. buildCommonWebIntentNoTitleBar replaces it
        // afterwards, and parseCommonWebExtras also reads false when the key is missing.
        it.putExtra("__hide_title_bar__", false);// 默认显示标题栏
        return it;
    }
    /**用于解析{@link IntentFactory#buildCommonWebIntentFull(Context, String, String, boolean, boolean, String, String, boolean, boolean)}
     * 方法返回Intent所传递过来的 extras 参数的代码封装。
     *
     * @param it 传递过来的intent对象
     * @return 值列表，依次为：url、标题、安全链接标识、是否小程序、图标、应用id、是否红包、是否设置cookie、是否隐藏标题栏（Boolean）
     */
    public static ArrayList parseCommonWebExtras(Intent it)
    {
        // The list order is fixed, and callers read it by index. Index 0 is the url, 1 the title,
        // 2 the safe flag, 3 show-min, 4 the icon, 5 the app id, 6 red packet, 7 set-cookie and 8
        // hide-title-bar. Adding or reordering entries shifts every index after that point.
        ArrayList result = new ArrayList();
        result.add(it.getSerializableExtra("__url__"));
        result.add(it.getSerializableExtra("__title__"));
        // The booleans at indexes 2, 3, 6 and 7 come back from getSerializableExtra as boxed
        // Boolean objects. They are null if the key is absent, unlike index 8, which defaults to
        // false.
        result.add(it.getSerializableExtra("__for_safe__"));
        result.add(it.getSerializableExtra("__show_min__"));
        result.add(it.getSerializableExtra("__ico__"));
        result.add(it.getSerializableExtra("__app_id__"));
        result.add(it.getSerializableExtra("__is_red_pak__"));
        result.add(it.getSerializableExtra("__is_set_cookie__"));
        result.add(it.getBooleanExtra("__hide_title_bar__", false));
        return result;
    }

    // 构建应用的 Activity 间 “群成员” 界面 Activity 的 Intent
    // 参数1（usedFor）：要传递给 GroupMemberActivity 的使用目的；
    // 参数2（gid）：要传递给 GroupMemberActivity 的群信息对象的唯一id；
    // 参数3（isGroupOwner）：要传递给 GroupMemberActivity 的是否是群主的标识；
    // 参数4（defaultSelectedUid）：要传递给 GroupMemberActivity 的默认选中的群成员uid；
    // 使用示例：IntentFactory.buildGroupMemberIntent(thisActivity, usedFor, gid, isGroupOwner, defaultSelectedUid)
    public static Intent buildGroupMemberIntent(Context thisActivity, int usedFor, String gid, boolean isGroupOwner, String defaultSelectedUid)
    {
        Intent it = new Intent(thisActivity, GroupMemberActivity.class);
        it.putExtra("__usedFor__", usedFor);
        it.putExtra("__gid__", gid);
        it.putExtra("__isGroupOwner__", isGroupOwner);
        // defaultSelectedUid may be null, meaning no member is preselected.
        it.putExtra("__defaultSelectedUid__", defaultSelectedUid);
        return it;
    }
    /**用于解析{@link IntentFactory#buildGroupMemberIntent(Context, int, String, boolean, String)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it {@link IntentFactory#buildGroupMemberIntent(Context, int, String, boolean, String)}方法所返回的Intent对象
     * @return 值列表，具体如下：
     * 值列表中的第1个元素（Integer），表示使用目的，未传递时为 -1；
     * 值列表中的第2个元素，表示群信息对象的唯一id；
     * 值列表中的第3个元素（Boolean），表示是否是群主的标识；
     * 值列表中的第4个元素，表示默认选中的群成员uid；
     */
    public static ArrayList<Object> parseGroupMemberExtras(Intent it)
    {
        ArrayList<Object> result = new ArrayList<Object>();
        // usedFor defaults to -1 and isGroupOwner defaults to false. gid and defaultSelectedUid
        // are null when absent.
        result.add(it.getIntExtra("__usedFor__", -1));
        result.add(it.getStringExtra("__gid__"));
        result.add(it.getBooleanExtra("__isGroupOwner__", false));
        result.add(it.getStringExtra("__defaultSelectedUid__"));
        return result;
    }

    // 构建应用的 Activity 间 “群” 列表界面 Activity 的 Intent
    // 参数1（goHomeOnBackPressed）：从该GroupsActivity界面按返回键时是否回到主界面的标识；
    // 使用示例：IntentFactory.buildGroupsIntent(thisActivity, goHomeOnBackPressed)
    public static Intent buildGroupsIntent(Context thisActivity, boolean goHomeOnBackPressed)
    {
        Intent it = new Intent(thisActivity, GroupsActivity.class);
        // This is read back by parseGroupsExtras, which treats a missing value as true.
        it.putExtra("__goHomeOnBackPressed__", goHomeOnBackPressed);
        return it;
    }
    /**用于解析{@link IntentFactory#buildGroupsIntent(Context, boolean)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it {@link IntentFactory#buildGroupsIntent(Context, boolean)}方法所返回的Intent对象
     * @return 值列表，具体如下：
     * 值列表中的第1个元素（Boolean），表示从该GroupsActivity界面按返回键的方式标识，未传递时为 true；
     */
    public static ArrayList parseGroupsExtras(Intent it)
    {
        ArrayList result = new ArrayList();
        // The default here is true, unlike most boolean extras in this class. A GroupsActivity
        // started without the extra therefore goes home on back.
        result.add(it.getBooleanExtra("__goHomeOnBackPressed__", true));
        return result;
    }

    // 构建应用的 Activity 间 “好友” 聊天界面 Activity 的 Intent
    // 参数1（friendUID）：要传递给 FriendChattingActivity 的对方用户uid；
    //        使用示例：IntentFactory.buildFriendChattingIntent(thisActivity, friendUID)
    public static Intent buildFriendChattingIntent(Context thisActivity, String friendUID)
    {
        // A plain chat open sends the voice flag as false and the start time as 0, which match the
        // parser defaults.
        return buildFriendChattingIntentWithVoice(thisActivity, friendUID, false, 0);
    }
    /**用于解析{@link IntentFactory#buildFriendChattingIntentWithVoice(Context, String, boolean, long)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it {@link IntentFactory#buildFriendChattingIntentWithVoice(Context, String, boolean, long)}方法所返回的Intent对象
     * @return 值列表，具体如下：
     * 值列表中的第1个元素，表示对方用户uid；
     * 值列表中的第2个元素（Boolean），表示对方用户发起实时音频通话的标识；
     * 值列表中的第3个元素（Long），表示对方用户发起实时音频通话的起始时间；
     */
    public static ArrayList parseFriendChattingExtras(Intent it)
    {
        ArrayList result = new ArrayList();
        // This key contains a '$' and must match what buildFriendChattingIntentWithVoice writes
        // exactly.
        result.add(it.getSerializableExtra("__selected$friend__"));
        result.add(it.getBooleanExtra("__startupRealTimeVoiceBeCallingForInit__", false));
        // The call start time comes back as a Long and is 0 when absent.
        result.add(it.getLongExtra("__startupRealTimeVoiceBeCallingTimeForInit__", 0));
        return result;
    }

    // 构建应用的 Activity 间 “好友” 聊天界面 Activity 的 Intent
    // 参数1（friendUID）：要传递给 FriendChattingActivity 的对方用户uid；
    // 参数2（startupRealTimeVoiceBeCallingForInit）：要传递给 FriendChattingActivity 对方用户发起实时音频通话的标识；
    // 参数3（startupRealTimeVoiceBeCallingTimeForInit）：要传递给 FriendChattingActivity 对方用户发起实时音频通话的起始时间；
    //        使用示例：IntentFactory.buildFriendChattingIntentWithVoice(thisActivity, friendUID, startupRealTimeVoiceBeCallingForInit, startupRealTimeVoiceBeCallingTimeForInit)
    public static Intent buildFriendChattingIntentWithVoice(Context thisActivity, String friendUID, boolean startupRealTimeVoiceBeCallingForInit, long startupRealTimeVoiceBeCallingTimeForInit)
    {
        Intent it = new Intent(thisActivity, FriendChattingActivity.class);
        // Only the uid string is sent, not a roster entity.
        it.putExtra("__selected$friend__", friendUID);
        it.putExtra("__startupRealTimeVoiceBeCallingForInit__", startupRealTimeVoiceBeCallingForInit);
        it.putExtra("__startupRealTimeVoiceBeCallingTimeForInit__", startupRealTimeVoiceBeCallingTimeForInit);
        // setFlags replaces any earlier flags on the intent.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return it;
    }

    // 构建应用的 Activity 间 “赠送礼物” 的历史记录 Activity 的 Intent
    // 参数1（localUid）：要传递给 GiftsHistoryActivity 的用户uid；
    // 参数2（gifIdent）：要传递给 GiftsHistoryActivity 的礼物的唯一标识；
    //        使用示例：IntentFactory.buildGiftsHistoryIntent(thisActivity, localUid, gifIdent)
    public static Intent buildGiftsHistoryIntent(Activity thisActivity, String localUid, String gifIdent)
    {
        Intent it = new Intent(thisActivity, GiftsHistoryActivity.class);
        // Note the key spelling "__gift_ident__". parseGiftsHistoryExtras reads this exact key.
        it.putExtra("__local_uid__", localUid);
        it.putExtra("__gift_ident__", gifIdent);
        return it;
    }
    /**用于解析{@link IntentFactory#buildGiftsHistoryIntent(Activity, String, String)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it {@link IntentFactory#buildGiftsHistoryIntent(Activity, String, String)}方法所返回的Intent对象
     * @return 值列表，具体如下：
     * 值列表中的第1个元素，表示用户的uid；
     * 值列表中的第2个元素，表示礼物的唯一标识；
     */
    public static ArrayList parseGiftsHistoryExtras(Intent it)
    {
        ArrayList result = new ArrayList();
        result.add(it.getStringExtra("__local_uid__"));
        result.add(it.getStringExtra("__gift_ident__"));
        return result;
    }

    // 构建应用的 Activity 间 “对方主动发起的视频或音频通话的来电窗口”
    // Activity 的 Intent
    // 参数1（friendUIDForInit）：要传递给 VideoCallComeActivity 的对方用户uid，为 null 时不传递；
    // 使用示例：IntentFactory.buildVideoCallComeIntent(thisActivity, friendUIDForInit)
    public static Intent buildVideoCallComeIntent(Context thisActivity, String friendUIDForInit)
    {
        Intent it = new Intent(thisActivity, VideoCallComeActivity.class);
        // A null uid is not put at all. parseVideoCallFriendUid returns null in either case, so
        // the receiver cannot tell "omitted" from "null".
        if(friendUIDForInit != null)
            it.putExtra("__friendUIDForInit__", friendUIDForInit);
        return it;
    }
    /**用于解析{@link IntentFactory#buildVideoCallComeIntent(Context, String)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it {@link IntentFactory#buildVideoCallComeIntent(Context, String)}方法所返回的Intent对象
     * @return 对方用户uid
     */
    public static String parseVideoCallFriendUid(Intent it)
    {
        // The key is shared with the outgoing-call intent. This parser and
        // parseVideoCallOutFriendUid read the same extra.
        return it.getStringExtra("__friendUIDForInit__");
    }

    // 构建应用的 Activity 间 “我主动发起的视频或音频通话的” Activity 的 Intent
    // 参数1（friendUIDForInit）：要传递给 VideoCallOutActivity 的对方用户uid，为 null 时不传递；
    // 使用示例：IntentFactory.buildVideoCallOutIntent(thisActivity, friendUIDForInit)
    public static Intent buildVideoCallOutIntent(Context thisActivity, String friendUIDForInit)
    {
        Intent it = new Intent(thisActivity, VideoCallOutActivity.class);
        // The same rule applies as for the incoming-call builder. A null uid is left out and reads
        // back as null.
        if(friendUIDForInit != null)
            it.putExtra("__friendUIDForInit__", friendUIDForInit);
        return it;
    }
    /**用于解析{@link IntentFactory#buildVideoCallOutIntent(Context, String)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it {@link IntentFactory#buildVideoCallOutIntent(Context, String)}方法所返回的Intent对象
     * @return 对方用户uid
     */
    public static String parseVideoCallOutFriendUid(Intent it)
    {
        return it.getStringExtra("__friendUIDForInit__");
    }

    // 构建应用的 Activity 间 “好友搜索结果” Activity 的 Intent
    // 参数1（onlineStatus）：要传递给 FindFriendResultActivity2 的在线状态；
    // 参数2（male）：要传递给 FindFriendResultActivity2 的性别；
    //        使用示例：IntentFactory.buildFindFriendResultIntent(thisActivity, onlineStatus, male)
    public static Intent buildFindFriendResultIntent(Activity thisActivity, String onlineStatus, String male)
    {
        Intent it = new Intent(thisActivity, FindFriendResultActivity2.class);
        it.putExtra("__onlineStatus__", onlineStatus);
        // The online status and sex filters are plain Strings. parseFindFriendResultExtras returns
        // them at indexes 0 and 1.
        it.putExtra("__male__", male);
        return it;
    }
    /**用于解析{@link IntentFactory#buildFindFriendResultIntent(Activity, String, String)}方法返回Intent
     * 所传递过来的 extras 参数的代码封装。
     */
    public static ArrayList parseFindFriendResultExtras(Intent it)
    {
        ArrayList result = new ArrayList();
        // Each value is null when the extra is absent.
        result.add(it.getSerializableExtra("__onlineStatus__"));
        result.add(it.getSerializableExtra("__male__"));
        return result;
    }

    // 构建应用的 Activity 间 “聊天好友设置备注” 界面 Activity 的 Intent
    // 参数1（friendUid）：要传递给 FriendRemarkEditActivity 的聊天好友的uid；
    //        使用示例：IntentFactory.buildFriendRemarkEditIntent(thisActivity, friendUid)
    public static Intent buildFriendRemarkEditIntent(Context thisActivity, String friendUid)
    {
        Intent it = new Intent(thisActivity, FriendRemarkEditActivity.class);
        it.putExtra("__friend_uid__", friendUid);
        return it;
    }
    /**用于解析{@link IntentFactory#buildFriendRemarkEditIntent(Context, String)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it {@link IntentFactory#buildFriendRemarkEditIntent(Context, String)}方法所返回的Intent对象
     * @return 值列表，具体如下：
     * 值列表中的第1个元素，表示聊天好友的uid；
     */
    public static ArrayList parseFriendRemarkExtras(Intent it)
    {
        ArrayList result = new ArrayList();
        // This returns a one-element list whose single entry is null when the extra is absent.
        result.add(it.getSerializableExtra("__friend_uid__"));
        return result;
    }

    // 构建应用的 Activity 间 “帮助” 界面 Activity 的 Intent
    // 参数1（finishAction）：要传递给 help 界面要触发的事件；
    // 参数2（isJiaocheng）：是否为教程模式的标识；
    //        使用示例：IntentFactory.buildHelpIntent(thisActivity, finishAction, isJiaocheng)
    public static Intent buildHelpIntent(Context thisActivity, int finishAction, boolean isJiaocheng)
    {
        Intent it = new Intent(thisActivity, HelpActivity.class);
        // These two keys have no underscore wrapping, unlike the rest of this class.
        // parseHelpExtras must use these exact strings.
        it.putExtra("finish_action", finishAction);
        it.putExtra("isJiaocheng", isJiaocheng);
        return it;
    }
    /**用于解析{@link IntentFactory#buildHelpIntent(Context, int, boolean)}方法返回Intent所传递过来的 extras
     * 参数的代码封装。
     *
     * @param it {@link IntentFactory#buildHelpIntent(Context, int, boolean)}方法所返回的Intent对象
     * @return 值列表，具体如下：
     * 值列表中的第1个元素（Integer），表示要传递给 help 界面要触发的事件，未传递时为 -1；
     * 值列表中的第2个元素（Boolean），表示是否为教程模式；
     */
    public static ArrayList parseHelpExtras(Intent it)
    {
        ArrayList result = new ArrayList();
        // finishAction defaults to -1 and isJiaocheng defaults to false when absent.
        result.add(it.getIntExtra("finish_action", -1));
        result.add(it.getBooleanExtra("isJiaocheng", false));
        return result;
    }

    // 构建应用的 Activity 间 “选择位置信息” 界面 Activity 的 Intent
    // 使用示例：IntentFactory.buildGetLocationIntent(thisActivity)
    public static Intent buildGetLocationIntent(Activity thisActivity)
    {
        return new Intent(thisActivity, GetLocationActivity.class);
    }

    // 构建应用的 Activity 间 “查看位置信息” 界面 Activity 的 Intent
    // 参数1（locationMeta）：要传递给 ViewLocationActivity 的用于地图展示的位置信息元素对象；
    // 使用示例：IntentFactory.buildViewLocationIntent(thisActivity, locationMeta)
    public static Intent buildViewLocationIntent(Context thisActivity, LocationMeta locationMeta)
    {
        Intent it = new Intent(thisActivity, ViewLocationActivity.class);
        // LocationMeta must be Serializable, because parseLocationMeta reads it back with
        // getSerializableExtra.
        it.putExtra("__locationMeta__", locationMeta);
        return it;
    }
    /**
     * This returns a one-element list holding the LocationMeta, or null when the extra is absent.
     */
    public static ArrayList parseLocationMeta(Intent it)
    {
        ArrayList result = new ArrayList();
        result.add(it.getSerializableExtra("__locationMeta__"));
        return result;
    }

    // 构建应用的 Activity 间 “录制短视频” 界面 Activity 的 Intent
    // 使用示例：IntentFactory.buildShortVideoRecordIntent(thisActivity)
    public static Intent buildShortVideoRecordIntent(Context thisActivity)
    {
        Intent it = new Intent(thisActivity, ShortVideoRecordActivity.class);
        // The save directory is resolved when the intent is built, not when the activity starts.
        // Judging by its name, the helper returns a path with a trailing slash.
        it.putExtra("__saveDir__", ReceivedShortVideoHelper.getReceivedShortVideoSavedDirHasSlash());
        return it;
    }

    // 解析传递过来的当前场景名称
    public static String parseMyCurrentSceneName(Intent it)
    {
        // This returns null when the sender did not put a scene name. None of the builders in this
        // class set this key.
        return it.getStringExtra("__myCurrentSenceName__");
    }
}
