/*
 * Opens a group's information screen, asking the server for fresh details when no entity is
 * supplied and the client is connected. openGroupChat chooses between a supplied entity, a server
 * query started with the group id and local user id, a cached group when offline, or a warning
 * toast. When the query returns, the reply is parsed and checked for whether the local user is
 * still a member. If so, the group cache is updated and the screen opened; otherwise the cached
 * group is removed and a notice dialog is shown.
 */
package com.renvovan.rainbowchat.network.http.async;

import android.app.Activity;

import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.GroupEntity2;
import com.renvovan.rainbowchat.cache.GroupsProvider;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;

import net.x52im.mobileimsdk.android.ClientCoreSDK;

public class QueryGroupInfo extends DataLoadingAsyncTask2<Object, Integer, DataFromServer>
{
    public final static String TAG = QueryGroupInfo.class.getSimpleName();

    /**
     * Group id from the first execute argument, kept for the log lines after the reply.
     */
    public String groupId = null;

    /**
     * Local user id from the second execute argument, sent with the group id and logged
     * afterwards.
     */
    public String myUserId = null;

    public QueryGroupInfo(Activity context)
    {
        super(context, context.getString(R.string.sdk_general_loading));

        Logger.verbose(TAG, "开始时间：" + System.currentTimeMillis());
    }

    public static void openGroupChat(Activity context, String gid, GroupEntity2 ge)
    {
        if(ge != null)
        {
            Logger.verbose("QueryGroupInfo", "查询禁言状态缓存0："+ge.getForbid_status());
            // Request code 1007 is used on every path that opens the group screen, so the caller
            // can match the result in one place.
            context.startActivityForResult(IntentFactory.buildGroupInfoIntent(context, ge), 1007);
            return;
        }
        else
        {
            // 当前已登录（则立即从服务器上获得当前群详细信息）
            if(ClientCoreSDK.getInstance().isConnectedToServer())
            {
                // If the local user info is missing, no query is started and the code falls
                // through to the toast, even though the client is connected.
                RosterElementEntity myself = YYIMManager.getImClientManager().getLocalUserInfo();
                if(myself != null)
                {
                    new QueryGroupInfo(context).execute(gid, myself.getUser_uid());
                    return;
                }
            }
            // 当前未登录（尝试于缓存本查询信息）
            else
            {
                // Offline, only a group already in the groups cache can be shown. A cache miss or
                // a missing provider leads to the toast.
                GroupsProvider gp = YYIMManager.getImClientManager().getGroupsProvider();

                if(gp != null)
                {
                    ge = gp.findGroup(gid);
                    if(ge != null)
                    {
                        Logger.verbose("QueryGroupInfo", "查询禁言状态缓存："+ge.getForbid_status());
                        context.startActivityForResult(IntentFactory.buildGroupInfoIntent(context, ge), 1007);
                        return;
                    }
                }
            }

            // Reached when connected but with no local user, or when offline with no cached group.
            WidgetUtils.showToast(context, context.getResources().getString(R.string.sdk_chat_message_send_error), WidgetUtils.ToastType.WARN);
        }
    }

    @Override
    public DataFromServer doInBackground(Object... parems)
    {
        // Precondition: execute receives the group id and then the user id, both as Strings.
        this.groupId = (String)parems[0];
        this.myUserId = (String)parems[1];

        return HttpRestHelper.queryGroupInfo(this.groupId, this.myUserId);
    }

    @Override
    public void onPostExecuteImpl(Object jsonOfResult)
    {
        Logger.verbose(TAG, "响应时间：" + System.currentTimeMillis());

        // The cast happens before the null check below, so a non-String result would throw here.
        Logger.verbose("GrouIfo", (String)jsonOfResult);

        // 服务器调用成功？
        if(jsonOfResult != null)
        {
            GroupEntity2 ge = HttpRestHelper.parseGroupInfo((String)jsonOfResult);

            // 找到了群，跳转到群信息界面
            if(ge != null)
            {
                // Membership is read from the parsed entity, so the cache decision below follows
                // the server reply rather than the local cache.
                final boolean myselfIsInGroup = ge.myselfIsInGroup();

                Logger.verbose("QueryGroupInfo", "查询禁言状态："+ge.getForbid_status());

                // 我是否仍在此群内
                if(myselfIsInGroup)
                {
                    // 把服端获取的最新群最信息写入到群信息缓存中来
                    Logger.info(TAG, "【查询群信息】gid="+this.groupId+", myUserId="+this.myUserId+" 【结果：YES-我在此群内】(尝试更新群列表缓存中的信息为最新）");
                    // The cache is refreshed before the screen opens, so both show the same group
                    // data.
                    YYIMManager.getImClientManager().getGroupsProvider().updateGroup(ge);

                    ((Activity)context).startActivityForResult(IntentFactory.buildGroupInfoIntent(context, ge), 1007);
                    // Returning skips the notice dialog below, which is reached only in the
                    // not-found and not-member cases.
                    return;
                }
                else
                {
                    // 我已不在此群内，则清除群列表缓存中的记录
                    Logger.info(TAG, "【查询群信息】gid="+this.groupId+", myUserId="+this.myUserId+" 【结果：NO-我已不在此群内！】(尝试清除群列表缓存中的记录）");
                    // Removal uses the id from the reply rather than groupId. Flow then continues
                    // to the same notice dialog as a null or unparsable reply.
                    YYIMManager.getImClientManager().getGroupsProvider().removeGroupById(ge.getG_id());
                }
            }
        }

        // 未查到群或我已不在此群内时提示
        new AlertDialog.Builder(context)
        .setTitle(R.string.sdk_general_tip)
        .setMessage(R.string.sdk_t_0015)
        .setNegativeButton(R.string.sdk_general_ok, null)
        .show();

    }
}
