/*
 * Fetches the local user's pending friend requests from the server on a background thread. On the
 * UI thread it parses them and counts how many are newer than the locally saved friend-refresh
 * time. It then records the first request as a friend-request alarm and adds the unread count to
 * the request counter. doInBackground goes through requestOfflineFriends, which needs a local
 * user. onPostExecute feeds the parsed list to countUnreadFriendRequests, and nothing is recorded
 * when the fetch fails or the list is empty.
 */
package com.renvovan.rainbowchat.network.http.async;

import android.content.Context;
import android.os.AsyncTask;

import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.util.ArrayList;

/**
 * 好友服务器上的离线请求获取与解析。
 */
public class QueryOfflineFriendsReqAsync extends AsyncTask<String, Integer, DataFromServer> {

    /** 界面上下文 */
    public Context context;

    public QueryOfflineFriendsReqAsync(Context context) {
        this.context = context;
    }

    /**
     * The count relies on the list being ordered newest first, because the loop stops at the first
     * request whose ex10 time is not later than the last refresh. Example: last refresh 1000 and
     * times [1500, 1200, 900, 1300] give 2, since the 1300 after 900 is never reached. Entries
     * whose time is zero or negative are skipped without stopping the loop.
     */
    public static int countUnreadFriendRequests(ArrayList<RosterElementEntity2> srcFriendsReqs) {
        long start = System.currentTimeMillis();
        // OK，把服务端上的请求与本地请求来对比，算出哪些是之前已经读过的，哪些是新未读的
        int friendsUnreadCount = 0;
        // A value of 0 or less means no refresh was ever recorded, and then every request counts
        // as unread, even ones with unusable times.
        long lastFriendsRefreshTime = PreferencesToolkits.getLastFriendRefreshTime(YYIMManager.getAppContext());

        // 有这个时间，说已经此前至少已有过一次刷新，那么针对每一笔请求，对比看看早不早于最后一次刷新前时间
        if(lastFriendsRefreshTime > 0) {
            for (RosterElementEntity2 reqRE : srcFriendsReqs) {
                // 0L is the fallback value passed to getLongValue, and the next check skips any
                // request that ends up at 0.
                long talk_time = CommonUtils.getLongValue(reqRE.getEx10(), 0L);
                // 拿到的请求时间是0或负数，数据有问题，跳过不计
                if(talk_time <= 0) {
                    continue;
                } else if (talk_time <= lastFriendsRefreshTime) {
                    // 为防重复计算，只要找到一个<本地最后一次刷新时间的，就可以终止循环了
                    break;
                } else {
                    // 时间比lastFriendsRefreshTime晚的，肯定就是新的了
                    friendsUnreadCount++;
                }
            }
        }
        // 如果连一次刷新都没有过，自然就无法比较啦，那么就默认全是"未读"好友加了
        else {
            friendsUnreadCount = srcFriendsReqs.size();
        }

        Logger.info(QueryOfflineFriendsReqAsync.class.getSimpleName(), "计算出的本次\"未读\"加好友请求总数是 "
                + friendsUnreadCount + "，总耗时"+(System.currentTimeMillis() - start)+"ms !");

        return friendsUnreadCount;
    }

    /**
     * 从服务端加载好友加好友请求。
     *
     * @param context 调用界面上下文对象
     * @return 服务端返回的json数据
     */
    public static DataFromServer requestOfflineFriends(Context context) {
        // Runs inside doInBackground. A missing local user yields a failed DataFromServer, so
        // onPostExecute only logs the failure while the logout dialog is shown asynchronously.
        RosterElementEntity re = YYIMManager.getImClientManager().getLocalUserInfo();
        // 本地用户信息丢失时，提示重新登陆
        if(re == null) {
            ToolKits.showLogoutDialogAsync(context);
            return DataFromServer.createDefaultFailed();
        }

        return HttpRestHelper.queryOfflineFriendRequests(re.getUser_uid());
    }

    @Override
    public DataFromServer doInBackground(String... parems) {
        return requestOfflineFriends(this.context);
    }

    @Override
    public void onPostExecute(final DataFromServer dfs) {
        if(dfs != null && dfs.isSuccess()) {
            ArrayList<RosterElementEntity2> srcFriendsReqs = HttpRestHelper.parseRosterList((String)dfs.getReturnValue());

            // 收到了未读的好友请求
            if (srcFriendsReqs != null && srcFriendsReqs.size() > 0) {
                Logger.verbose(QueryOfflineFriendsReqAsync.class.getSimpleName()
                        , "离线好友请求读取成功，共有请求数：" + srcFriendsReqs.size());

                // 列表中的第一条请求
                RosterElementEntity best_re = srcFriendsReqs.get(0);
                // 请求发生的时间戳要从最新的服务端好友数据中拿出来
                long best_timp = CommonUtils.getLongValue(best_re.getEx10());

                // The alarm takes the uid, nickname and time from the first list entry only, while
                // unreadCount covers the whole list; the same count is passed to both the alarm
                // and addReqCount.
                int unreadCount = countUnreadFriendRequests(srcFriendsReqs);


                // 本地记录最新一条好友请求信息
                YYIMManager.getImClientManager().getAlarmsProvider()
                        .addFriendRequestAlarm(best_re.getUser_uid()
                                , best_re.getNickname()
                                , best_timp, unreadCount, true, false);

                // 累加未读数
                YYIMManager.getImClientManager().getFriendsReqProvider().addReqCount(unreadCount, true);
            }
        } else {
            Logger.debug(QueryOfflineFriendsReqAsync.class.getSimpleName()
                    , "离线好友请求从服务端获取失败.");
        }
    }
}
