/*
 * Opens a user's profile screen, fetching the profile from the server when needed, and handles the
 * not-found case with dialogs. openUserInfo decides without a network call where it can: the local
 * user goes to their own page, a supplied profile opens directly, a connected client starts this
 * task, and an offline client falls back to the friends cache or a warning toast. The task reads
 * up to four execute arguments and picks the add-friend or plain query by the addFriends field. On
 * success it refreshes the friend or alert caches before opening the profile.
 */
package com.renvovan.rainbowchat.network.http.async;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.AlarmsProvider;
import com.renvovan.rainbowchat.cache.FriendsListProvider;
import com.renvovan.rainbowchat.logic.more.UserActivity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;

import net.x52im.mobileimsdk.android.ClientCoreSDK;

public class QueryFriendInfo extends DataLoadingAsyncTask2<Object, Integer, DataFromServer>
{
    /**
     * Set from the first execute argument. When true, a failed lookup offers to invite by mail
     * instead of showing the plain not-found notice.
     */
    public boolean searchByMail = false;

    /**
     * Second execute argument; startInviteFriendByMail reuses it to build the invite screen.
     */
    public String inviteUid = null;

    public String searchKey = null;

    /**
     * Defaults to true and is overwritten only when a fourth execute argument is given, so
     * three-argument calls keep the not-found dialog for uid searches.
     */
    public boolean showNotFound = true;

    /**
     * Must be set through setAddFriends before execute, because doInBackground reads it on the
     * worker thread to choose the endpoint.
     */
    public boolean addFriends = false;

    public QueryFriendInfo(Activity context)
    {
        super(context, context.getString(R.string.sdk_general_loading));

        Logger.verbose("queryFriendsInfo", "开始时间：" + System.currentTimeMillis());
    }

    public static void openUserInfoOrQuery(Activity context, String uid, RosterElementEntity2 userInfo)
    {
        // Always passes true, so a missing user is reported with a dialog.
        openUserInfo(context, uid, userInfo, true);
    } 

    public static void openUserInfo(Activity context, String uid, RosterElementEntity2 userInfo, boolean showNotFound)
    {
        // 是自已
        if(YYIMManager.getImClientManager().isLocalUser(uid))
        {
            // Request code 1 lets the caller recognise the return from the own-profile screen in
            // its activity result handling.
            context.startActivityForResult(new Intent(context, UserActivity.class), 1);
        }
        else
        {
            // 如果有详细数据无需再讯问服务器
            if(userInfo != null)
            {
                // A supplied profile opens without any server call.
                context.startActivity(IntentFactory.buildFriendInfoIntent(context, userInfo));
            }
            else
            {
                // 当前已登录
                if(ClientCoreSDK.getInstance().isConnectedToServer())
                {
                    // 强制访问服务器
                    new QueryFriendInfo(context).execute(false, null, uid, showNotFound);
                }
                // 当前未登录
                else
                {
                    // Offline, only a uid already in the friends list can be shown, using the
                    // cached roster entry; e.g. a stranger's uid falls through to the toast below.
                    FriendsListProvider provider = YYIMManager.getImClientManager().getFriendsListProvider();
                    if (provider.containsUid(uid))
                    {
                        userInfo = provider.getRosterEntity(uid);
                        if(userInfo != null)
                        {
                            // 从缓存中取到用户后显示用户详细信息页面
                            context.startActivity(IntentFactory.buildFriendInfoIntent(context, userInfo));
                            return;
                        }
                    }
                    // Reached when offline and the uid is absent from the cache or its cached
                    // entry is null. The toast reuses the send-error text.
                    WidgetUtils.showToast(context, context.getResources().getString(R.string.sdk_chat_message_send_error), WidgetUtils.ToastType.WARN);
                }
            }
        }
    }

    @Override
    public DataFromServer doInBackground(Object... parems)
    {
        // The argument order is fixed: [0] Boolean mail flag, [1] invite uid, [2] search key, [3]
        // optional Boolean. A null [0] fails on unboxing here.
        this.searchByMail = (Boolean)parems[0];
        this.inviteUid = (String)parems[1];
        this.searchKey = (String)parems[2];
        // 参数3：当传过来false时，查询的用户并不存在时，将不显示异常提示
        //      提示语（它是由onPostExecuteImpl()方法来显示的）
        if(parems.length > 3)
            this.showNotFound = (Boolean)parems[3];
        // addFriends selects the add-friend lookup; both calls take the same three values.
        if(this.addFriends) {
            return HttpRestHelper.queryFriendInfoForAdd(this.searchByMail, this.inviteUid, this.searchKey);
        }
        else {
            return HttpRestHelper.queryFriendInfo(this.searchByMail, this.inviteUid, this.searchKey);
        }
    }

    /**
     * 邀请对话框的确认按钮：打开通过邮件邀请好友的界面。
     */
    public final void startInviteFriendByMail(DialogInterface di, int i)
    {
        ((Activity)context).startActivity(IntentFactory.buildInviteFriendByMailIntent((Activity)context, this.inviteUid));
    }

    /**
     * 设置查询时是否走增加好友的接口。
     *
     * @param isAddFriends 是否增加好友
     */
    public void setAddFriends(boolean isAddFriends)
    {
        // Call this before execute. Changing it after doInBackground has started does not affect
        // the current request.
        this.addFriends = isAddFriends;
    }

    @Override
    public void onPostExecuteImpl(Object jsonOfResult)
    {
        Logger.verbose("queryFriendsInfo", "响应时间：" + System.currentTimeMillis());

        // 服务器调用成功？
        if(jsonOfResult != null)
        {
            // The reply text is parsed into a profile. A null parse result is treated as not
            // found, the same as a null reply.
            RosterElementEntity2 re = HttpRestHelper.parseUserInfo((String)jsonOfResult);

            // 找到了用户，跳转到用户信息界面
            if(re != null)
            {
                // 被好友列表中有此人（说明曾经是好友关系了），则要把最新的信息同步进缓存中（这样以减少
                // 在好友列表界面和好友信息界面来回跳动时的显示差异）
                final FriendsListProvider lp = YYIMManager.getImClientManager().getFriendsListProvider();
                if(lp != null && lp.containsUid(re.getUser_uid()))
                {
                    // An existing friend's entry is overwritten with the fresh profile, so the
                    // list screen and the profile screen show the same data.
                    lp.addRoster(re);
                }
                // 如果被搜的人并不在自已的好友列表中，则要更新“新朋友”列表中的对应的头像文件名等头像信息
                else
                {
                    // For someone who is not a friend, matching alert entries get the fresh
                    // nickname and avatar file name instead.
                    AlarmsProvider ap = YYIMManager.getImClientManager().getAlarmsProvider();
                    if(ap != null)
                        ap.updateAlarmTitleAndExtraByType(8, re.getUser_uid(), re.getNickname(), re.getUserAvatarFileName(), true);
                }

                if(context != null)
                    context.startActivity(IntentFactory.buildFriendInfoIntent(context, re));
                // Returning here skips the not-found dialogs, even when context was null and no
                // screen opened.
                return;
            }
        }

        if(context != null)
        {
            // A null reply, an unparsable reply and a missing user all end here. A mail search
            // offers an invite dialog whose positive button opens the mail invite screen.
            if(this.searchByMail)
            {
                // 根据邮箱没找到用户时，提示用户发出邀请
                new AlertDialog.Builder(context)
                        .setTitle(R.string.sdk_sns_find_firend_form_mail_not_exist)
                        .setMessage(R.string.sdk_sns_find_firend_form_mail_not_exist_tip)
                        .setPositiveButton(R.string.sdk_sns_find_firend_form_invite_uid,  (di, i)-> startInviteFriendByMail(di, i))
                        .setNegativeButton(R.string.sdk_general_back, null)
                        .show();
            }
            // 手动方式搜索UID方式
            else
            {
                // Only uid searches honour showNotFound; a mail search always shows its dialog.
                if(showNotFound)
                {
                    // 提示对方的uid不存在
                    new AlertDialog.Builder(context)
                            .setTitle(R.string.sdk_general_tip)
                            .setMessage(R.string.sdk_sns_find_firend_form_uid_not_exist_tip)
                            .setNegativeButton(R.string.sdk_general_ok, null)
                            .show();
                }
            }
        }
    }
}
