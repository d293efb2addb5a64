/*
 * Queries the IM server for the current user's offline messages, either for all chats (groupId
 * null) or for one group, and hands each message to the group or single-chat data helpers.
 * Requests can run through the AsyncTask path (doInBackground, then onPostExecute, then
 * processServerResult on a pool thread, which always notifies loadOfflineListener). They can also
 * run synchronously through queryOfflineChatMsgs for one request or queryOfflineChatMsgsPaged for
 * batched requests. Every path funnels into parseAndDispatchMessages. That method preloads media
 * for visible group messages and marks the newest non-red-packet message for the max-time update.
 * It then dispatches messages oldest first and writes the accumulated SQL in one batch.
 */
package com.renvovan.rainbowchat.network.http.async;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.selsatec.android.AppManager;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.bean.Message2;
import com.renvovan.rainbowchat.bean.MsgBody4Group2;
import com.renvovan.rainbowchat.bean.OfflineMsgDTO2;
import com.renvovan.rainbowchat.bean.OfflineMsgSqlBean;
import com.renvovan.rainbowchat.cache.FriendsListProvider;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.kt.Utils;
import com.renvovan.rainbowchat.logic.chat_friend.utils.ChatDataHelper;
import com.renvovan.rainbowchat.logic.chat_group.GroupChattingActivity;
import com.renvovan.rainbowchat.logic.chat_group.utils.GChatDataHelper;
import com.renvovan.rainbowchat.logic.chat_root.model.MessageExt;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.room.entity.GroupChatMsg;
import com.renvovan.rainbowchat.room.service.DBService;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.Tags;
import com.renvovan.rainbowchat.utils.ToolKits;
import com.renvovan.rainbowchat.logic.chat_root.CMsgType;
import com.renvovan.rainbowchat.im.dto.MsgType;

import java.util.ArrayList;
import java.util.List;

import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;

/**
 * 根据用户的个人uid向IM服务端查询该用户的离线消息。
 */
public class QueryOfflineChatMsgAsync extends AsyncTask<String,Integer,DataFromServer>
{
    public final static String logTag = "QueryOfflineChatMsgTask";
    public final Context context;
    /**
     * Null means a query for all chats; it also disables media preloading and the red-packet log
     * lookup, and stops paging after one batch.
     */
    public String groupId = null;
    public String groupName = null;

    /**
     * Only the AsyncTask path (onPostExecute and processServerResult) calls this; the synchronous
     * query methods never do.
     */
    public LoadOfflineListener loadOfflineListener = null;

    public QueryOfflineChatMsgAsync(Context context) {
        this.context = context;
        this.groupId = null;
    }

    public QueryOfflineChatMsgAsync(Context context, String groupId, String groupName) {
        this.context = context;
        this.groupId = groupId;
        this.groupName = groupName;
    }

    /**
     * 从后往前取出非红包（类型93）的消息，消息总数超过maxCount时返回空列表
     */
    public static List<OfflineMsgDTO2> filterVisibleMessages(List<OfflineMsgDTO2> msgList, int maxCount) {
        // The size check sits inside the loop, so with 20 messages and maxCount 15 every step is
        // skipped and the list stays empty. With 10 messages, two of them type 93, the result
        // holds the other 8, newest first.
        List<OfflineMsgDTO2> results = new ArrayList<>();
        for (int i = msgList.size() - 1; i >= 0; i--) {
            if (msgList.size() > maxCount) continue;
            OfflineMsgDTO2 dto = msgList.get(i);
            if (dto.getMsg_type() != CMsgType.TYPE_SYSTEM_INFO_RED_PAK_GET) {
                results.add(dto);
            }
        }
        return results;
    }


    @Override
    public DataFromServer doInBackground(String... params)
    {
        //获取IMClientManager对象
        IMClientManager imClientManager = YYIMManager.getImClientManager();
        // Without a logged-in user no request is sent; the logout dialog is shown and a failed
        // result goes to onPostExecute.
        if(imClientManager.getLocalUserInfo() == null){
            ToolKits.showLogoutDialogAsync(context);
            return DataFromServer.createDefaultFailed();
        }

        Logger.verbose(logTag,"离线消息请求接口["+groupId+"]开始发送:"+System.currentTimeMillis());

        return HttpRestHelper.queryOfflineChatMsg(imClientManager.getLocalUserInfo().getUser_uid(), this.groupId);
    }

    public final String getCurrentUserUid() {
        // Returns an empty string rather than null when no user is logged in or the lookup throws,
        // so callers test it with TextUtils.isEmpty.
        String currentUid = "";
        try {
            RosterElementEntity entity = YYIMManager.getImClientManager().getLocalUserInfo();
            return entity != null ? entity.getUser_uid() : currentUid;
        } catch (Exception ex) {
            Logger.error(logTag, ex.getMessage());
        }
        return currentUid;
    }

    public final void dispatchOfflineMessage(IMClientManager imClientManager, OfflineMsgDTO2 tcmd,
            boolean updateMaxHistoryTime, List<OfflineMsgSqlBean> sqlCacheList, List<GroupChatMsg> redPakList) {
        // An unparsable history time is logged and ignored; the message is still dispatched.
        String historyTime = tcmd.getHistory_time2();
        if (!TextUtils.isEmpty(historyTime)) {
            try {
                YYIMManager.updateMaxTime(Long.parseLong(historyTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Chat type 2 is handled as group chat; any other value, including a missing one defaulted
        // to -1, goes to the single-chat branch.
        boolean isGroupMsg = CommonUtils.getIntValue(tcmd.getChat_type(), -1) == 2;
        if (isGroupMsg) {
            //-------------------------- 收到群聊消息
            MsgBody4Group2 msgBody = MsgBody4Group2.constructGroupChatMsgBody(tcmd.getMsg_type(),
                    tcmd.getUser_uid(), tcmd.getNickName(), tcmd.getGroup_id(),
                    tcmd.getMsg_content(), tcmd.getParent_fp(), tcmd.getH());
            // Red-packet-claim messages also carry the sender uid and wid in the body.
            if (tcmd.getMsg_type() == CMsgType.TYPE_SYSTEM_INFO_RED_PAK_GET) {
                msgBody.setUserId(tcmd.getUser_uid());
                msgBody.setWid(tcmd.getWid());
            }

            msgBody.setLevelData(tcmd.getLevelData());
            msgBody.setUserType(tcmd.getUserType());

            //将接收到的群聊消息交由GChatDataHelper对象来进行处理
            GChatDataHelper.onOfflineGroupMessage(context, tcmd.getMsg_content2(),
                    tcmd.getGroup_id(), tcmd.getGroup_name(), msgBody, CommonUtils.getLongValue(tcmd.getHistory_time2()), false,
                    false, updateMaxHistoryTime, sqlCacheList, redPakList);
        } else {
            //  ------------------------- 收到单聊消息
            FriendsListProvider flp = imClientManager.getFriendsListProvider();
            // Single-chat messages from users missing from the friends list, or arriving while the
            // provider is null, are dropped without being stored.
            if (flp != null && flp.containsUid(tcmd.getUser_uid())) {
                //表示此好友在自已的好友列表中存在
                RosterElementEntity fe = flp.getRosterEntity(tcmd.getUser_uid());
                //将接收到的消息交由ChatDataHelper对象来进行处理
                ChatDataHelper.dispatchOfflineChatMessage(context, tcmd.getMsg_content2(),
                        fe, tcmd.getMsg_content(), CommonUtils.getLongValue(tcmd.getHistory_time2()), false,
                        false, tcmd.getMsg_type(), tcmd.getH(), sqlCacheList,
                        tcmd.getLevelData(), tcmd.getUserType());
            }
        }
    }

    public final boolean isCurrentUser(String currentUserUid) {
        // Used to drop results when a different user has logged in while a request was running.
        return !TextUtils.isEmpty(currentUserUid) && currentUserUid.equals(getCurrentUserUid());
    }

    public final void processServerResult(DataFromServer dfs, IMClientManager imClientManager) {
        Logger.verbose(logTag,"离线消息["+this.groupId+"]返回,thread:"+Thread.currentThread().getId());

        // Runs on a pool thread, so parsing and database writes stay off the UI thread.
        ArrayList<OfflineMsgDTO2> tempChatMsg = HttpRestHelper.parseOfflineChatMsgList((String) dfs.getReturnValue());
        if (tempChatMsg != null && tempChatMsg.size() > 0) {
            Logger.verbose(logTag, "离线消息[" + groupId + "]读取成功，共有消息条数：" + tempChatMsg.size());
            parseAndDispatchMessages(imClientManager, tempChatMsg);
        } else {
            Logger.verbose(logTag, "离线消息[" + groupId + "]读取成功，无离线消息");
        }

        // Called even when the list is empty, so the listener always learns that loading ended.
        notifyLoadFinished(groupId);
    }

    public final void notifyLoadFinished(String groupId) {
        if (loadOfflineListener != null) {
            loadOfflineListener.onLoadFinished(groupId);
        }
    }

    @Override
    public void onPostExecute(DataFromServer _dfs) {
        Logger.verbose(logTag, "离线消息响应时间[" + groupId + "]:" + System.currentTimeMillis());
        // 返回内容
        if (_dfs != null) {
            // Only success is moved to the background; on failure or a null result the listener
            // runs right away on the UI thread.
            if (_dfs.isSuccess()) {
                final DataFromServer dfs = _dfs;
                final IMClientManager imClientManager = YYIMManager.getImClientManager();

                MBThreadPoolExecutor.runInBackground(() -> processServerResult(dfs, imClientManager));
            } else {
                Logger.debug(logTag, "离线消息[" + groupId + "]从服务端获取失败.");
                notifyLoadFinished(groupId);
            }
        } else {
            notifyLoadFinished(groupId);
        }
    }

    public final void parseAndDispatchMessages(IMClientManager imClientManager,
                                          List<OfflineMsgDTO2> srcTempChatMsg) {
        Logger.verbose(logTag, "开始解析消息["+this.groupId+"]:"+System.currentTimeMillis() +
                "----总消息条数：" + srcTempChatMsg.size());
        List<OfflineMsgSqlBean> sqlCacheList = new ArrayList<>();
        List<GroupChatMsg> redPakList = null;
        OfflineMsgDTO2 latestMsgDTO = null;
        // Media preloading needs an activity for a group chat screen, so it only happens for a
        // group query.
        boolean preLoadGroupMsgFile = (groupId != null);

        //预加载群聊消息
        if (preLoadGroupMsgFile) {
            // At most 15 messages are preloaded; a backlog larger than 15 skips preloading
            // entirely, as filterVisibleMessages then returns nothing.
            List<OfflineMsgDTO2> onlyShowMsgList = filterVisibleMessages(srcTempChatMsg, 15);
            for (int ii = 0; ii < onlyShowMsgList.size(); ii++) {
                OfflineMsgDTO2 omdto = onlyShowMsgList.get(ii);
                MsgBody4Group2 msgBody = MsgBody4Group2.constructGroupChatMsgBody(omdto.getMsg_type(),
                        omdto.getUser_uid(), omdto.getNickName(), omdto.getGroup_id(), omdto.getMsg_content(), omdto.getParent_fp(), omdto.getH());
                Message2 m2 = MessageExt.prepareChatMessageData_incoming(msgBody.getF(), msgBody.getNickName(), msgBody.getM(), context,0, msgBody.getTy(), omdto.getH());
                m2.setLevelData(omdto.getLevelData());
                m2.setUserType(omdto.getUserType());
                Activity activity = AppManager.currentActivity();
                // Preloading is skipped when no activity is in the foreground.
                if (activity != null)
                    GroupChattingActivity.preloadMessageMedia(activity, m2);
            }
        }

        //从后往前，找出最后一条非红包消息，并检查是否含有红包消息
        boolean hasRedPak = false;
        // Scans newest to oldest and stops once both the newest non-claim message and any
        // red-packet message have been found; without a red packet it scans the whole list.
        for (int i = srcTempChatMsg.size() - 1; i >= 0; i--) {
            OfflineMsgDTO2 omdto = srcTempChatMsg.get(i);
            int type = omdto.getMsg_type();
            if (latestMsgDTO == null) {
                if (type != CMsgType.TYPE_SYSTEM_INFO_RED_PAK_GET)  latestMsgDTO = omdto;
            }
            if (!hasRedPak) {
                if (type == CMsgType.TYPE_SYSTEM_INFO_RED_PAK_GET || type == CMsgType.TYPE_RED_PAK) {
                    hasRedPak = true;
                }
            }
            if (hasRedPak && latestMsgDTO != null) break;
        }
        // redPakList stays null for all-chat queries, when no red packet is present, or when the
        // database read fails.
        if (hasRedPak && this.groupId != null) { //有红包，且消息属于下载的群聊
            try {
                redPakList = DBService.INSTANCE.listRedPakLog(this.groupId);
            } catch (Exception e) {
                Logger.debug(Tags.ROOM_DB.name(), e.getMessage());
            }
        }

        // Dispatches in ascending time order; updateMaxHistoryTime uses object identity, so only
        // the single message picked above is flagged.
        for (int index = 0; index < srcTempChatMsg.size(); index++) {//按时间正序
            OfflineMsgDTO2 tcmd = srcTempChatMsg.get(index);
            boolean updateMaxHistoryTime = (latestMsgDTO == tcmd);
            // A system message with st "1" is retyped to 92 and dispatched three times. The copies
            // get msg_content2 values of the original, original+"_1" and original+"_2", which
            // keeps them distinct.
            if (tcmd.getMsg_type() == MsgType.TYPE_SYSTEAM$INFO && "1".equals(tcmd.getSt())) {
                Logger.verbose(Tags.TRACE.name(), "锦鲤红包系统消息[离线]:" + JSON.toJSONString(tcmd));
                tcmd.setMsg_type(92);
                String msgContent2 = tcmd.getMsg_content2();
                dispatchOfflineMessage(imClientManager, tcmd, updateMaxHistoryTime, sqlCacheList, redPakList);
                // tcmd is mutated in place, so after this branch the DTO keeps type 92 and the
                // "_2" suffix.
                tcmd.setMsg_content2(msgContent2 + "_1");
                dispatchOfflineMessage(imClientManager, tcmd, updateMaxHistoryTime, sqlCacheList, redPakList);
                tcmd.setMsg_content2(msgContent2 + "_2");
                dispatchOfflineMessage(imClientManager, tcmd, updateMaxHistoryTime, sqlCacheList, redPakList);
            }else if(tcmd.getMsg_type() == MsgType.TYPE_SYSTEAM$INFO && "2".equals(tcmd.getSt())){
                // A system message with st "2" is retyped to 93, the red-packet-claim type, and
                // dispatched once.
                tcmd.setMsg_type(93);
                dispatchOfflineMessage(imClientManager, tcmd, updateMaxHistoryTime, sqlCacheList, redPakList);
            } else {
                dispatchOfflineMessage(imClientManager, tcmd, updateMaxHistoryTime, sqlCacheList, redPakList);
            }
        }
        // The helpers only queue SQL into sqlCacheList; nothing is written until this single batch
        // runs.
        if (!sqlCacheList.isEmpty())
            DBService.INSTANCE.execute(sqlCacheList);

        Logger.verbose(logTag, "解析完离线消息["+this.groupId+"]的时间:"+System.currentTimeMillis());
    }

    /**
     * 单次请求离线消息并进行处理。
     */
    public void queryOfflineChatMsgs() {
        //获取IMClientManager对象
        IMClientManager imClientManager = YYIMManager.getImClientManager();
        Logger.verbose(logTag,"离线消息请求接口["+groupId + groupName +"]开始发送:"+System.currentTimeMillis());
        String currentUserUid = getCurrentUserUid();
        if (TextUtils.isEmpty(currentUserUid)) return;
        try {
            int tryCount = 0;
            // tryCount becomes 1 in the first pass, so this loop makes at most one request; each
            // break just ends it early.
            while (tryCount == 0 && isCurrentUser(currentUserUid)) {
                tryCount ++;
                DataFromServer dfs = HttpRestHelper.queryOfflineChatMsgByTime(currentUserUid, this.groupId, null);
                if (dfs != null) {
                    if (dfs.isSuccess()) {
                        // If the logged-in user changed while the request was running, the
                        // response is discarded.
                        if (isCurrentUser(currentUserUid)) {
                            List<OfflineMsgDTO2> tempMsgList = Utils.INSTANCE.parseOfflineChatMessages((String) dfs.getReturnValue(), groupId, groupName, currentUserUid);
                            if (tempMsgList.size() > 0) {
                                Logger.verbose(logTag, "离线消息[" + groupId + groupName + "] 第" + tryCount + "次读取成功，共有消息条数：" + tempMsgList.size());
                                parseAndDispatchMessages(imClientManager, tempMsgList);
                            } else {
                                Logger.verbose(logTag, "离线消息[" + groupId + groupName + "] 第" + tryCount + "次读取成功，无离线消息：");
                                //跳出消息读取循环条件
                                break;
                            }
                        }
                    } else {
                        Logger.verbose(logTag, "离线消息[" + groupId + groupName + "] 第" + tryCount + "次从服务端获取失败");
                        break;
                    }
                } else {
                    Logger.debug(logTag, "离线消息[" + groupId + groupName + "]:dfs == null");
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.verbose(logTag, "离线消息请求接口[" + groupId + groupName +"]结束:" + System.currentTimeMillis());
    }

    /**
     * 分批请求离线消息，每批最多2000条，最多请求5次。
     */
    public void queryOfflineChatMsgsPaged() {
        //获取IMClientManager对象
        IMClientManager imClientManager = YYIMManager.getImClientManager();
        Logger.verbose(logTag,"离线消息请求接口["+groupId + groupName +"]开始发送:"+System.currentTimeMillis());
        String currentUserUid = getCurrentUserUid();
        if (TextUtils.isEmpty(currentUserUid)) return;
        try {
            int tryCount = 0;
            // Null on the first request; afterwards it holds the history time of the previous
            // batch's last message, which is the start point for the next page.
            String maxHistoryTime = null;
            while (isCurrentUser(currentUserUid)) {
                tryCount ++;
                //后续请求以上一批最后一条消息的时间为起点
                DataFromServer dfs = HttpRestHelper.queryOfflineChatMsgByPage(currentUserUid, this.groupId, maxHistoryTime);
                if (dfs != null) {
                    if (dfs.isSuccess()) {
                        if (!isCurrentUser(currentUserUid)) {
                            break;
                        }
                        List<OfflineMsgDTO2> tempMsgList = Utils.INSTANCE.parseOfflineChatMessages((String) dfs.getReturnValue(), groupId, groupName, currentUserUid);
                        if (tempMsgList.size() > 0) {
                            Logger.verbose(logTag, "离线消息[" + groupId + groupName + "] 第" + tryCount + "次读取成功，共有消息条数：" + tempMsgList.size());
                            parseAndDispatchMessages(imClientManager, tempMsgList);
                            // For an all-chat query only one batch is requested.
                            if (TextUtils.isEmpty(groupId)) {
                                break;
                            }
                            OfflineMsgDTO2 offlineMsg = tempMsgList.get(tempMsgList.size() - 1);
                            maxHistoryTime = offlineMsg.getHistory_time2();

                            Logger.verbose(logTag,"离线消息["+groupId + groupName +"] 第"+tryCount+"次读取成功，maxTime："+maxHistoryTime);

                            //跳出消息读取循环条件
                            if (tryCount >= 5 || tempMsgList.size() < 2000) {
                                break;
                            }
                        } else {
                            Logger.verbose(logTag, "离线消息[" + groupId + groupName + "] 第" + tryCount + "次读取成功，无离线消息：");
                            //跳出消息读取循环条件
                            break;
                        }
                    } else {
                        Logger.verbose(logTag, "离线消息[" + groupId + groupName + "] 第" + tryCount + "次从服务端获取失败");
                        break;
                    }
                } else {
                    Logger.debug(logTag, "离线消息[" + groupId + groupName + "]:dfs == null");
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.verbose(logTag, "离线消息请求接口[" + groupId + groupName +"]结束:" + System.currentTimeMillis());
    }

    public void setLoadOfflineListener(LoadOfflineListener listener) {
        loadOfflineListener = listener;
    }

    public interface LoadOfflineListener {
        /**
         * Receives this task's groupId, which is null for an all-chat query.
         */
        public void onLoadFinished(String _groupId);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

}
