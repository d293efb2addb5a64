/*
 * Group-chat specialization of MessagesProvider: per-group message lists live in the inherited
 * observables map. Storage goes through DBService for reads, deletes and send state, and through
 * GroupChatHistoryTable for queued writes that carry offline batches. Most database methods first
 * fetch the logged-in user from YYIMManager, return an empty or default result when there is none,
 * and scope the query by that user's uid. Database exceptions are logged, not thrown. History
 * queries also register each loaded message with RedPakLogCache and set its time-display flag.
 */
package com.renvovan.rainbowchat.cache;

import android.content.Context;
import android.text.TextUtils;

import com.selsatec.android.ArrayListObservable;
import com.selsatec.epc.common.util.ReflectHelper;
import com.renvovan.rainbowchat.bean.Message2;
import com.renvovan.rainbowchat.bean.OfflineMsgSqlBean;
import com.renvovan.rainbowchat.global.RedPakLogCache;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.room.entity.GroupChatMsg;
import com.renvovan.rainbowchat.room.service.DBService;
import com.renvovan.rainbowchat.sqlite.GroupChatHistoryTable;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.Tags;
import com.renvovan.rainbowchat.logic.chat_root.CMsgType;

import java.util.ArrayList;
import java.util.List;

public class GroupsMessagesProvider extends MessagesProvider
{
    /** 每页的消息条数 */
    public static final int MESSAGES_PER_PAGE = 10;
    /** 触发裁剪的页数阈值 */
    public static final int TRIM_THRESHOLD = 5;

    /** LOG TAG */
    public static String TAG3 = GroupsMessagesProvider.class.getSimpleName();

    @Override
    public void addMessage(Context fContext, String contactId, Message2 message)
    {
        super.addMessage(fContext, contactId, message);
    }

    @Override
    public void saveMessage(Context fContext, String contactId, Message2 message)
    {
        // World-chat messages are never written to the database; other groups are stored under the
        // local uid, and without a logged-in user nothing is stored.
        if(!GroupEntity.isWorldChat(contactId))
        {
            /** 拿到当前登录用户 */
            RosterElementEntity loginUsersub = YYIMManager.getImClientManager().getLocalUserInfo();
            if (loginUsersub == null) {
                return;
            }
            try {
                DBService.INSTANCE.insertGChatHistory(loginUsersub.getUser_uid(), contactId, message);
            } catch (Exception e) {
                Logger.error(TAG3, e.getMessage());
            }
        }
    }

    @Override
    public void onMessageTimeout(Context fContext, String fingerPrint)
    {
        if(fingerPrint != null)
        {
            // A timed-out message gets send state 0 in the database; the log line reports the size
            // of the inherited ghostMessages, and only the database state is changed here.
            updateSendState(fingerPrint, 0);
            Logger.error(TAG3, "【QoS------------R2】fingerPrint=" + fingerPrint + "未收到应答且超时了，已从ghost中删除！" + this.ghostMessages.size());
        }
    }

    public void done()
    {
    }

    /**
     * 找出某条父消息的子消息内容。
     *
     * @param contactId chat id
     * @param parentMessageFingerPrint 父消息fp
     * @return 找到则返回非null，否则返回将为null
     */
    public Message findParentMessage(String contactId, String parentMessageFingerPrint)
    {
        // Searches only the in-memory list for contactId and returns the first message whose
        // parent fingerprint equals the argument, that is, a child of that parent; a null
        // fingerprint, an unknown contact or an empty list gives null.
        if(parentMessageFingerPrint != null)
        {
            ArrayListObservable<Message2> coll = this.observables.get(contactId);
            if (coll != null && coll.getDataList().size() > 0)
            {
                for (Message message : coll.getDataList())
                {
                    if (parentMessageFingerPrint.equals(message.getFingerPrintOfParent()))
                        return message;
                }
            }
        }
        return null;
    }

    /**
     * 根据和某联系人的本地聊天记录，判断是否超出整体条数阀值。
     *
     * @param fContext 用于加载本地聊天记录的context
     * @param contactId 聊天对象的id，联系人或外部群组id
     * @return true表示本地聊天消息条数已经超过阀值了，否则false
     */
    public final boolean needsTrim(Context fContext, String contactId)
    {
        // Integer division counts whole pages: 59 messages give 59 / 10 = 5, not above 5, so
        // false; 60 give 6, so true, making trimming due from 60 messages on.
        ArrayListObservable<Message2> observalbeMessages = loadMessages(fContext, contactId);
        int localChatMessageCount = observalbeMessages.getDataList().size();

        return localChatMessageCount / MESSAGES_PER_PAGE > TRIM_THRESHOLD;
    }

    /**
     * 修剪聊天记录，只保留最后的50条记录
     * @param context
     * @param groupid
     */
    public final void trimMessages(Context context, String groupid){
        ArrayListObservable<Message2> datas = loadMessages(context, groupid);
        Logger.verbose(TAG3, "【群聊】trim前的消息总数="+(loadMessages(context, groupid).getDataList().size())+"[1]");
        // Counts the oldest messages beyond 50; e.g. 73 messages give count 23, and removeRange(0,
        // 23) drops indices 0 to 22, leaving the last 50. With 50 or fewer, count is zero or
        // negative and nothing is removed.
        int count = datas.getDataList().size()-50;
        if(  count>0 ){
            List<Message2> messages = datas.getDataList();
            Class<?>[] classArgs = {int.class, int.class};
            Object[] invokeArgs = {0, count };
            // ArrayList.removeRange is protected, so it is reached by reflection; it edits the
            // list returned by getDataList in place, and no observer notification is sent from
            // here.
            ReflectHelper.invokeMethod(ArrayList.class, messages, "removeRange", classArgs, invokeArgs, true);
        }
        Logger.verbose(TAG3, "【群聊】trim后的消息总数="+(loadMessages(context, groupid).getDataList().size())+"[2]");
    }

    /**
     * 更新某条消息的发送状态。
     * @param fingerPrint
     * @param state
     */
    public void updateSendState(String fingerPrint, int state)
    {
        try {
            // Keyed by fingerprint only, not by user or group; failures are logged at debug level.
            DBService.INSTANCE.updateGChatMsgSendState(fingerPrint, state);
        } catch (Exception e) {
            Logger.debug(Tags.ROOM_DB.name(), e.getMessage());
        }
    }

    @Override
    public void deleteChatHistoryByFp(Context fContext, String fingerPrint){
        /** 拿到当前登录用户 */
        RosterElementEntity loginUsersub = YYIMManager.getImClientManager().getLocalUserInfo();
        if (loginUsersub == null)
        {
            return;
        }
        String currentLoginUserUID = loginUsersub.getUser_uid();
        // A null fingerprint deletes nothing.
        if(fingerPrint != null)
        {
            try {
                DBService.INSTANCE.deleteGChatHistoryWithFp(currentLoginUserUID, fingerPrint);
            } catch (Exception e) {
                Logger.debug(Tags.ROOM_DB.name(), e.getMessage());
            }
        }
    }
    public static void clearUserHeadUrl(String uid){
        try {
            // Static and without a logged-in-user check: the uid goes straight to DBService, and
            // failures are only logged.
            DBService.INSTANCE.clearGChatUserHeadUrl(uid);
        } catch (Exception e) {
            Logger.debug(Tags.ROOM_DB.name(), e.getMessage());
        }
    }

    @Override
    public void deleteChatHistory(Context fContext, String contactId)
    {
        /** 拿到当前登录用户 */
        RosterElementEntity loginUsersub = YYIMManager.getImClientManager().getLocalUserInfo();
        if (loginUsersub == null)
        {
            return;
        }
        String currentLoginUserUID = loginUsersub.getUser_uid();
        // A null contactId deletes nothing; otherwise the delete is scoped to the local uid and
        // contactId.
        if(contactId != null)
        {
            try {
                DBService.INSTANCE.deleteGChatHistory(currentLoginUserUID, contactId);
            } catch (Exception e) {
                Logger.debug(Tags.ROOM_DB.name(), e.getMessage());
            }
        }
    }

    @Override
    public List<Message2> findMessagesAfter(String chatId, String sendUserUid, String time) {
        // Starts as an empty list, which is what callers get when no user is logged in or the
        // query throws.
        List<Message2> msgs = new ArrayList<>();
        /** 拿到当前登录用户 */
        RosterElementEntity loginUsersub = YYIMManager.getImClientManager().getLocalUserInfo();
        if (loginUsersub == null)
        {
            return msgs;
        }
        String currentLoginUserUID = loginUsersub.getUser_uid();
        try {
            msgs = DBService.INSTANCE.findGChatHisFpAfter(currentLoginUserUID, chatId, sendUserUid, time);
        } catch (Exception e) {
            Logger.debug(Tags.ROOM_DB.name(), e.getMessage());
        }
        return msgs;
    }

    @Override
    public Message2 loadMessageByFp(String groupId, String fingerPrint) {
        // This fresh empty Message2 is returned when no user is logged in or the lookup throws, so
        // callers get a non-null placeholder in those cases; groupId is not passed to the lookup.
        Message2 me = new Message2();
        /** 拿到当前登录用户 */
        RosterElementEntity loginUsersub = YYIMManager.getImClientManager().getLocalUserInfo();
        if (loginUsersub == null)
        {
            return me;
        }
        String currentLoginUserUID = loginUsersub.getUser_uid();
        try {
            me = DBService.INSTANCE.getGChatMsgDbByFp(currentLoginUserUID, fingerPrint);
        } catch (Exception e) {
            Logger.debug(Tags.ROOM_DB.name(), e.getMessage());
        }
        return me;
    }

    @Override
    public Message2 getLastMessage(String contactId)
    {
        Message2 returnResult = null;
        ArrayListObservable<Message2> lastMessages = this.observables.get(contactId);
        // Reads only the in-memory list and returns its last element, or null when the contact has
        // no list or the list is empty; the database is not consulted.
        if(lastMessages != null && lastMessages.getDataList() != null && lastMessages.getDataList().size() > 0)
        {
            returnResult = lastMessages.getDataList().get(lastMessages.getDataList().size() - 1);
        }
        return returnResult;
    }

    /**
     * 查询本地聊天记录。
     *
     * @param fContext context
     * @param contactId 聊天对象的id，联系人或外部群组id uid_gid
     * @return 查询到的聊天记录
     */
    @Override
    public ArrayList<Message2> queryHistory(Context fContext, String contactId, String maxGid){
        ArrayList<Message2> localFullChatMessage = new ArrayList<Message2>();
        /** 拿到当前登录用户 */
        RosterElementEntity loginUsersub = YYIMManager.getImClientManager().getLocalUserInfo();
        if (loginUsersub == null)
        {
            return localFullChatMessage;
        }
        String currentLoginUserUID = loginUsersub.getUser_uid();
        try {
            Logger.verbose("DDDDDDD", "【DDDDDDD】开始打开数据库："+System.currentTimeMillis());
            // The false flag here and the true flag in queryHistoryBefore are the only difference
            // between the two database queries; maxGid is passed as the boundary.
            List<Message2> l = DBService.INSTANCE.listGChatHistory(currentLoginUserUID, contactId, maxGid, false);
            if(l.size() > 0){
                Logger.verbose("DDDDDDD", "【DDDDDDD】从db里面查询到了数据："+System.currentTimeMillis());
                // Walks from the end so each message is compared with the one after it in l; e.g.
                // for l = [a, b, c], c is flagged against null, b against c and a against b.
                for(int i=l.size()-1; i >= 0; i--){
                    Message2 msg = l.get(i);
                    RedPakLogCache.INSTANCE.putM(msg);
                    // 设置各条消息的在UI上是否要显示时间属性（参照其后一条消息）
                    applyTopTimeFlag(msg, i==(l.size()-1)?null:l.get(i+1));
                }
                // Inserting each message at index 0 reverses l, so [a, b, c] comes back as [c, b,
                // a].
                for(Message2 msg:l){ //反转存储
                    localFullChatMessage.add(0, msg);
                }
            }
        }catch (Exception e){
            Logger.error(TAG3, e.getMessage());
        }
        return localFullChatMessage;
    }

    @Override
    public ArrayList<Message2> queryHistoryBefore(Context fContext, String contactId, String fristRid){
        ArrayList<Message2> localFullChatMessage = new ArrayList<Message2>();
        /** 拿到当前登录用户 */
        RosterElementEntity loginUsersub = YYIMManager.getImClientManager().getLocalUserInfo();
        if (loginUsersub == null)
        {
            return localFullChatMessage;
        }
        String currentLoginUserUID = loginUsersub.getUser_uid();
        try {
            // Same steps as queryHistory but with the true flag and fristRid as the boundary; a
            // null result from the database is treated as empty here.
            List<Message2> l = DBService.INSTANCE.listGChatHistory(currentLoginUserUID, contactId, fristRid, true);
            if(l!=null&&l.size()>0){
                for(int i=l.size()-1; i >= 0; i--){
                    Message2 msg = l.get(i);
                    RedPakLogCache.INSTANCE.putM(msg);
                    // 设置各条消息的在UI上是否要显示时间属性（参照其后一条消息）
                    applyTopTimeFlag(msg, i==(l.size()-1)?null:l.get(i+1));
                }
                for(Message2 msg:l){ //反转存储
                    localFullChatMessage.add(0, msg);
                }
            }
        }catch (Exception e){
            Logger.error(TAG3, e.getMessage());
        }
        return localFullChatMessage;
    }

    @Override
    public void saveMessageWithOffline(Context fContext, String uid, Message2 message, List<OfflineMsgSqlBean> offlineBeans, List<GroupChatMsg> redpakSqlBeans) {
        RosterElementEntity user = YYIMManager.getImClientManager().getLocalUserInfo();
        if (user == null) {
            return;
        }
        // Messages of type TYPE_SYSTEM_INFO_RED_PAK_GET are dropped entirely; TYPE_RED_PAK
        // messages are queued only when not already known, and all other types are queued
        // unconditionally.
        if(message.getMsgType() != CMsgType.TYPE_SYSTEM_INFO_RED_PAK_GET) {
            if(message.getMsgType() == CMsgType.TYPE_RED_PAK) {
                boolean isExist = false;
                try {
                    if (redpakSqlBeans != null) {
                        // Duplicates are checked by protocol fingerprint, first in the pending
                        // redpakSqlBeans batch scanned from its end, then in the database; if a
                        // check throws, isExist keeps its current value (false unless the batch
                        // matched), so the message is still queued.
                        for (int i = redpakSqlBeans.size() - 1; i >= 0; i--) {
                            if (TextUtils.equals(redpakSqlBeans.get(i).getFingerPrintOfProtocal(), message.getFingerPrintOfProtocal())) {
                                isExist = true;
                                break;
                            }
                        }
                    }
                    if (!isExist) {
                        isExist = DBService.INSTANCE.exist(message.getFingerPrintOfProtocal());
                    }
                } catch (Exception e) {
                    Logger.debug(Tags.ROOM_DB.name(), e.getMessage());
                }
                if (!isExist) {
                    GroupChatHistoryTable.queueReplaceFromMessage(user.getUser_uid(), uid, message, offlineBeans);
                }
            }else {
                GroupChatHistoryTable.queueReplaceFromMessage(user.getUser_uid(), uid, message, offlineBeans);
            }
        }
    }
}
