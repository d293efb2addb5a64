/*
 * Static handlers that turn incoming IM payload strings into local state changes and user-visible
 * prompts; the class keeps no state of its own beyond TAG. Most handlers follow the same path:
 * parse the payload with a message helper, resolve the target group or friend through the shared
 * IMClientManager from YYIMManager and its providers, then either hand the parsed body to a chat
 * data helper for storage and display, update cached roster or group entries, or forward the event
 * to an Observer supplied by the caller. Payloads whose target group or friend cannot be resolved
 * are logged and dropped. Received gifts finish asynchronously through GiftsProvider tasks that
 * call back into the notify methods below.
 */
package com.renvovan.rainbowchat.network.im;

import android.content.Context;
import android.text.TextUtils;

import com.selsatec.android.ArrayListObservable;
import com.selsatec.epc.common.util.CommonUtils;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.GroupEntity2;
import com.renvovan.rainbowchat.bean.GroupMemberEntity2;
import com.renvovan.rainbowchat.bean.MsgBody4Group2;
import com.renvovan.rainbowchat.bean.MsgBodyRoot2;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.GroupsProvider;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.im.dto.CMDBody4GroupNameChangedNotification;
import com.renvovan.rainbowchat.logic.chat_friend.gift.GiftsProvider;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.GiftInPackageMeta;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.GiftsMeta;
import com.renvovan.rainbowchat.logic.chat_friend.utils.ChatDataHelper;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.logic.chat_friend.utils.RealTimeVoiceMessageHelper;
import com.renvovan.rainbowchat.logic.chat_friend.vv.IVideoActivity;
import com.renvovan.rainbowchat.logic.chat_group.utils.GChatDataHelper;
import com.renvovan.rainbowchat.logic.chat_group.utils.GMessageHelper;
import com.renvovan.rainbowchat.logic.chat_guest.utils.TChatDataHelper;
import com.renvovan.rainbowchat.logic.chat_guest.utils.TMessageHelper;
import com.renvovan.rainbowchat.logic.chat_root.model.ATMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.CMessage;
import com.renvovan.rainbowchat.logic.chat_root.model.ReplyMeta;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.NotificationPromptHelper;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.PromtHelper;
import com.renvovan.rainbowchat.logic.chat_root.CMsgType;
import com.renvovan.rainbowchat.im.dto.MsgType;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * <pre>
 * app中chat收到的消息实时UI刷新事件时的处理器。
 * </pre>
 */
public class ChatMessageEventProcessor {
    /**
     * Log tag for most handlers here; a few verbose calls pass their own literal tag instead, so
     * filtering on this value alone will not show every line.
     */
    public static final String TAG = "ChatMessageEventProcessor";

    /**
     * Resolves the group named by the parsed body's getT() value and passes the body to
     * GChatDataHelper together with the protocol fingerprint, a server timestamp of 0 and two true
     * flags. Unlike the other group command handlers here, this one forwards the fingerprint
     * instead of null.
     */
    public static void handleGroupMessageMt47(Context context, String fromUserId, String message, String theFingerPrintOfProtocal) {
        IMClientManager localIMClientManager = YYIMManager.getImClientManager();
        Logger.verbose("processMT47", "!!!!!!收到服务端发过来的群聊聊天信息-47：" + message);
        final MsgBody4Group2 mb = GMessageHelper.parseGroupChatMsg(message);
        Logger.verbose(TAG, (mb != null ? mb.toString() : null));

        final String groupID = mb.getT();// 群聊时t代表群id

        GroupEntity groupEntity = null;
        // World-chat ids are not looked up in the provider; GroupsProvider.createWorldGroup()
        // builds the entity, so world-chat messages get an entity even when the local group list
        // does not hold one.
        if (GroupEntity.isWorldChat(groupID)) {
            groupEntity = GroupsProvider.createWorldGroup();
        } else {
            groupEntity = localIMClientManager.getGroupsProvider().findGroup(groupID);
        }
        if (groupEntity != null) {
            GChatDataHelper.onGroupMessageReceived(context, theFingerPrintOfProtocal, groupEntity.getG_id(), groupEntity.getG_name(), mb, 0, true, true);
        } else {
            // With no matching group the message is neither stored nor shown; only this error line
            // records it.
            Logger.error(TAG, "来自userid=" + fromUserId + "的群聊系统MT47指令/通知虽收到，但目标群" + groupID + "并不在我的群列表里，本条群消息将被忽略！！");
        }

    }

    /**
     * Shows the command body in the group's chat first and only then removes the group from the
     * local provider by id. Because the group id and name are read from groupEntity before
     * removal, the message is displayed under the group's current name even though the group
     * leaves the list right after.
     */
    public static void handleGroupDismissedMt48(Context context, String fromUserId, String message) {
        IMClientManager localIMClientManager = YYIMManager.getImClientManager();
        Logger.verbose("processMT48_OF_GROUP$SYSCMD_DISMISSED_FROM$SERVER", "!!!!!!收到服务端发过来的群聊聊天信息-48：" + message);
        final MsgBody4Group2 mb = GMessageHelper.parseGroupChatMsg(message);
        Logger.verbose(TAG, (mb != null ? mb.toString() : null));

        String groupId = mb.getT();
        GroupEntity groupEntity = null;
        if (GroupEntity.isWorldChat(groupId)) {
            groupEntity = GroupsProvider.createWorldGroup();
        } else {
            groupEntity = localIMClientManager.getGroupsProvider().findGroup(groupId);
        }
        // Both follow-up steps run only for a resolved group; an unknown group id leaves the
        // provider untouched.
        if (groupEntity != null) {
            // 首先展示该条消息
            GChatDataHelper.onGroupMessageReceived(context, null, groupEntity.getG_id(), groupEntity.getG_name(), mb, 0,
                    true, true);
            // 移除本群信息
            localIMClientManager.getGroupsProvider().removeGroupById(groupEntity.getG_id());
        } else {
            Logger.error(TAG, "来自userid=" + fromUserId + "的群聊系统MT48指令/通知虽收到，但目标群" + groupId + "并不在我的群列表里，本条群消息将被忽略！！");
        }
    }

    /**
     * Follows the same steps as the MT48 handler: resolve the group, display the body with a null
     * fingerprint and timestamp 0, then remove the group by id. The removal fetches the manager
     * again through YYIMManager rather than reusing the local variable, reaching the same
     * getGroupsProvider() call.
     */
    public static void handleGroupCommandMt49(Context context, String fromUserId, String message) {
        IMClientManager localIMClientManager = YYIMManager.getImClientManager();
        Logger.verbose("processMT49", "!!!!!!收到服务端发过来的群聊聊天信息-49：" + message);

        final MsgBody4Group2 mb = GMessageHelper.parseGroupChatMsg(message);
        Logger.verbose(TAG, (mb != null ? mb.toString() : null));

        String groupId = mb.getT();
        GroupEntity groupEntity = null;
        if (GroupEntity.isWorldChat(groupId)) {
            groupEntity = GroupsProvider.createWorldGroup();
        } else {
            groupEntity = localIMClientManager.getGroupsProvider().findGroup(groupId);
        }
        if (groupEntity != null) {
            // 首先展示该条消息
            GChatDataHelper.onGroupMessageReceived(context, null, groupEntity.getG_id(), groupEntity.getG_name(), mb, 0,
                    true, true);
            // 移除本群信息
            YYIMManager.getImClientManager().getGroupsProvider().removeGroupById(groupEntity.getG_id());
        } else {
            Logger.error(TAG, "来自userid=" + fromUserId + "的群聊系统MT49指令/通知虽收到，但目标群" + groupId + "并不在我的群列表里，本条群消息将被忽略！！");
        }
    }

    /**
     * Displays the command body in the resolved group's chat and afterwards calls
     * touchImageTimestamp on the same entity, so the timestamp change happens only for groups that
     * were found.
     */
    public static void handleGroupCommandMt50(Context context, String fromUserId, String message) {
        IMClientManager localIMClientManager = YYIMManager.getImClientManager();
        Logger.verbose("processMT50", "!!!!!!收到服务端发过来的群聊聊天信息-50：" + message);
        final MsgBody4Group2 mb = GMessageHelper.parseGroupChatMsg(message);
        Logger.verbose(TAG, (mb != null ? mb.toString() : null));

        String groupId = mb.getT();
        GroupEntity groupEntity = null;
        if (GroupEntity.isWorldChat(groupId)) {
            groupEntity = GroupsProvider.createWorldGroup();
        } else {
            groupEntity = localIMClientManager.getGroupsProvider().findGroup(groupId);
        }
        if (groupEntity != null) {
            // 首先展示该条消息
            GChatDataHelper.onGroupMessageReceived(context, null, groupEntity.getG_id(), groupEntity.getG_name(), mb, 0,
                    true, true);
            // Runs after the message has been handed to GChatDataHelper, so it is skipped when the
            // group is unknown and the else branch logs instead.
            YYIMManager.getImClientManager().getGroupsProvider().touchImageTimestamp(groupEntity);
        } else {
            Logger.error(TAG, "来自userid=" + fromUserId + "的群聊系统MT50指令/通知虽收到，但目标群" + groupId + "并不在我的群列表里，本条群消息将被忽略！！");
        }
    }

    /**
     * Unlike the MT47–MT50 handlers, this one has no world-chat branch: the group is found only
     * through the provider's findGroup, so a notification for a group not in that list is logged
     * and ignored.
     */
    public static void handleGroupNameChanged(Context context, String message) {
        IMClientManager localIMClientManager = YYIMManager.getImClientManager();
        final CMDBody4GroupNameChangedNotification notificationBody = GMessageHelper.parseGroupNameChanged(message);
        Logger.verbose(TAG, (notificationBody != null ? notificationBody.toString() : null));

        String groupId = notificationBody.getGid();
        GroupEntity groupEntity = localIMClientManager.getGroupsProvider().findGroup(groupId);
        // The rename and the system message are both gated on the group being found; an empty new
        // name keeps the old one while the notification text is still shown.
        if (groupEntity != null) {
            // 修改本地群名
            if (!CommonUtils.isStringEmpty(notificationBody.getNnewGroupName(), true))
                groupEntity.setG_name(notificationBody.getNnewGroupName());
            // 显示系统提示消息
            String systemMessage = notificationBody.getNotificationContent();
            // The system line is shown under groupEntity.getG_name(), which was just updated, so
            // it appears under the new name when a non-empty one was supplied. Its timestamp
            // argument is 0.
            GChatDataHelper.showGroupSystemMessage(context, groupEntity.getG_id(), groupEntity.getG_name(), systemMessage,
                    0, true, true);
        } else {
            Logger.error(TAG, "来自gid=" + groupId + "的群名被改通知，但ge==null，本条通知将被忽略！！");
        }
    }

    /**
     * Reads a JSON object with userId and isOnline. For example, {"userId":"u1","isOnline":1}
     * marks roster entry u1 online; any other isOnline value, including a missing key that optInt
     * reads as 0, marks it offline. A user not in the roster changes nothing and posts no events.
     */
    public static void handleOnlineStatusChanged(Context context, String message) {
        // Any JSON or lookup failure is logged and ends the handler.
        try {
            JSONObject user = new JSONObject(message);
            String userId = user.optString("userId");
            int isOnline = user.optInt("isOnline");
            RosterElementEntity2 friend = YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity(userId);
            if (friend != null) {
                if (isOnline == 1) {
                    friend.online();
                } else {
                    friend.offline();
                }
                // The changed entry is passed back through addRoster before the two EventBus
                // string events are posted, so listeners reacting to those events run after the
                // provider has been given the new state.
                YYIMManager.getImClientManager().getFriendsListProvider().addRoster(friend);
                EventBus.getDefault().post("refresh_friends_alarm_list");
                EventBus.getDefault().post("updateOnlineNotice");
            }
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    // 处理礼物的通知
    public static void notifyGiftObservers(Observer mGiftToolsObserver, String giftIdent, GiftInPackageMeta giftInPackageMeta,
                                           Observer giftsObserver,
                                           Observable observable, Object data) {

        // Each non-null observer gets update(observable, {giftIdent, giftInPackageMeta}) with the
        // same two-element payload, tools observer first. Used as the callback once the gift
        // package finishes loading; the package is not changed here.
        if (mGiftToolsObserver != null)
            mGiftToolsObserver.update(observable, new Object[]{giftIdent, giftInPackageMeta});

        if (giftsObserver != null)
            giftsObserver.update(observable, new Object[]{giftIdent, giftInPackageMeta});
    }

    /**
     * Callback after the gifts metadata task completes. It records the gift identified by
     * giftIdent into the package meta and then notifies each non-null observer with {giftIdent,
     * giftInPackageMeta}, so observers see the package after the new gift has been added.
     */
    public static void notifyReceivedGift(String giftIdent, GiftInPackageMeta giftInPackageMeta, Observer mGiftToolsObserver,
                                          Observer mGiftToolsForReceiveObserver,
                                          Observable observable, Object data) {

        // The callback data is cast to GiftsMeta; a different object type makes this throw
        // ClassCastException, which is not caught here.
        GiftsMeta giftsMeta = (GiftsMeta) data;
        // Must run before the observers are notified, since they receive this same package object
        // and read it after this call.
        giftInPackageMeta.receivedNewGift(giftsMeta.getGift(giftIdent));

        if (mGiftToolsObserver != null) {
            mGiftToolsObserver.update(observable, new Object[]{giftIdent, giftInPackageMeta});
        }

        if (mGiftToolsForReceiveObserver != null) {
            mGiftToolsForReceiveObserver.update(observable, new Object[]{giftIdent, giftInPackageMeta});
        }
    }

    /**
     * 获取已登录用户的信息
     */
    public static RosterElementEntity2 getLocalUserEntity() {
        // Any exception from the manager is logged and turned into a null return, so callers must
        // handle null; the reply-message branch of handleOneToOneChatMessage checks for it.
        try {
            return YYIMManager.getImClientManager().getLocalUserInfo();
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * Reads id, type and url from a JSON payload. For type PERSON the matching roster entry gets
     * the url as its avatar file name; for GROUP the matching group gets it as its group avatar
     * file name; any other type changes no entry. In all cases that reach the end without an
     * exception, YYIMManager.takeBitmap(id) is called.
     */
    public static void handleAvatarChanged(Context context, String message) {
        // Missing JSON keys read as "", so the id comparisons never see null. Any exception is
        // logged and ends the handler.
        try {
            JSONObject object = new JSONObject(message);
            String id = object.optString("id");
            String type = object.optString("type");
            String url = object.optString("url");
            if ("PERSON".equals(type)) {
                // The roster list is loaded with the app context and false as the second argument,
                // and only a non-null, non-empty list is scanned.
                ArrayListObservable<RosterElementEntity2> rosterElementEntity2ArrayListObservable = YYIMManager.getImClientManager().getFriendsListProvider().loadRosterList(YYIMManager.getAppContext(), false);
                if (rosterElementEntity2ArrayListObservable != null && rosterElementEntity2ArrayListObservable.getDataList().size() > 0) {
                    for (RosterElementEntity2 rosterElementEntity2 : rosterElementEntity2ArrayListObservable.getDataList()) {
                        // Stops at the first entry whose uid equals id, so only one roster entry
                        // is updated even if several share that uid.
                        if (rosterElementEntity2.getUser_uid().equals(id)) {
                            rosterElementEntity2.setUserAvatarFileName(url);
                            break;
                        }
                    }
                }
            } else if ("GROUP".equals(type)) {
                // 需要更新群聊
                ArrayListObservable<GroupEntity2> groupEntity2s = YYIMManager.getImClientManager().getGroupsProvider().loadGroups(null, false);
                // The group scan also stops at the first match; id comes first in equals, so a
                // group with a null id does not throw here.
                List<GroupEntity2> groupEntityList = groupEntity2s.getDataList();
                if (groupEntityList != null && groupEntityList.size() > 0) {
                    for (GroupEntity2 entity2 : groupEntityList) {
                        if (id.equals(entity2.getG_id())) {
                            entity2.setGroup_avatar_file_name(url);
                            break;
                        }
                    }
                }
            }
            // Runs for every type value, including ones that matched no entry or were neither
            // PERSON nor GROUP.
            YYIMManager.takeBitmap(id);
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    /**
     * Only flips the roster entry's online flag. Unlike handleOnlineStatusChanged, it does not
     * write the entry back with addRoster or post EventBus events; an unknown uid is ignored
     * silently.
     */
    public static void handleFriendOnline(Context context, String message) {
        String uid = MessageHelper.parseCommandContent(message);
        RosterElementEntity2 friend = YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity(uid);
        if (friend != null) {
            // 在好友列表中设置为在线状态
            friend.online();
        }
    }

    /**
     * Counterpart of handleFriendOnline: sets the cached roster entry offline with no write-back,
     * event or log, and ignores uids that are not in the roster.
     */
    public static void handleFriendOffline(String message) {
        // 有好友下线了
        String uid = MessageHelper.parseCommandContent(message);
        RosterElementEntity2 friend = YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity(uid);
        if (friend != null) {
            // 在好友列表中设置为离线状态
            friend.offline();
        }
    }

    /**
     * Handles a one-to-one message only when the sender is in the friends roster. Gift messages
     * are stored and then trigger an asynchronous gift load that reports to the two observers.
     * Other messages are stored with their server timestamp, and reply messages may also set a
     * remind flag in preferences first.
     */
    public static void handleOneToOneChatMessage(Context context, String userid, String theFingerPrintOfProtocal, String message, final Observer receivedGiftObserver, final Observer receivedGiftForIMThistoryOfCommonUIObserver) {
        RosterElementEntity2 friend = YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity(userid);
        if (friend != null) {
            // 解析发送过来的消息的内容
            MsgBodyRoot2 mbr = MsgBodyRoot2.parseFromSender(message);

            // 是否是礼物消息哟
            if (mbr != null && mbr.getTy() == MsgType.TYPE_GIFT$SEND) {
                // The gift identifier comes from mbr.getM(). processIncomingMessage receives the
                // raw message string, not the parsed body, and the gift load starts only after it
                // returns.
                String giftIdent = mbr.getM();
                // The timestamp argument is 0 when getSm() is empty; otherwise it is parsed with
                // Long.parseLong, which throws NumberFormatException for non-numeric text and is
                // not caught in this method.
                ChatDataHelper.processIncomingMessage(context, theFingerPrintOfProtocal, friend, message,
                        TextUtils.isEmpty(mbr.getSm()) ? 0 : Long.parseLong(mbr.getSm()), true, true);
                loadReceivedGift(context, giftIdent, receivedGiftObserver, receivedGiftForIMThistoryOfCommonUIObserver);
            } else {
                // A payload that MsgBodyRoot2 cannot parse (mbr == null) falls through both
                // branches, so it is neither stored nor logged.
                if (mbr != null) {

                    // Same rule as the gift branch: for example, getSm() returning "1700000000000"
                    // gives serverTS 1700000000000L, and an empty or null value gives 0.
                    long serverTS = !TextUtils.isEmpty(mbr.getSm()) ? Long.parseLong(mbr.getSm()) : 0;

                    // 显示提醒圈标识
                    if (mbr.getTy() == CMsgType.TYPE_REPLY_MSG) {
                        String m = mbr.getM();
                        RosterElementEntity user_info = getLocalUserEntity();
                        // Skipped when the reply payload is empty or getLocalUserEntity() returned
                        // null, so no remind flag is written without a known local uid.
                        if (!TextUtils.isEmpty(m) && user_info != null) {
                            ReplyMeta meta = ReplyMeta.fromJSON(m);
                            if (meta != null) {
                                String groupId = meta.getGid();
                                String localUid = user_info.getUser_uid();
                                // The flag is written only when the reply carries a non-empty
                                // group id and its from-uid equals the local uid. For example, gid
                                // "g1" stores key "friend_chat_remind_g1" with value "g1". The
                                // group-chat path uses the bare gid as the key instead.
                                if (!TextUtils.isEmpty(groupId) && meta.getFrom() != null
                                        && !TextUtils.isEmpty(meta.getFrom().getUid()) && meta.getFrom().getUid().equals(localUid))
                                    PreferencesToolkits.putUserString(YYIMManager.getAppContext(), "friend_chat_remind_" + groupId, groupId);
                            }
                        }

                    }

                    // Reply and ordinary messages share this call; the remind flag above is
                    // already written when it runs.
                    ChatDataHelper.processIncomingMessage(context, theFingerPrintOfProtocal, friend, message, serverTS, true, true);
                }
            }

        } else {
            // Messages from users not in the roster are dropped whatever their type, including
            // gifts.
            Logger.error(TAG, "来自userid=" + userid + "的一对一聊天消息虽收到，但此此人不在好友列表中，本条消息处将被忽略！");
        }
    }

    /**
     * Starts one of two asynchronous GiftsProvider tasks, both without a progress display. If the
     * gift package has not been loaded yet, it loads the package and the callback only notifies
     * observers; otherwise it loads the gifts metadata and the callback first records the received
     * gift via notifyReceivedGift.
     */
    public static void loadReceivedGift(Context context,
                                        String giftIdent,
                                        Observer mGiftToolsObserver,
                                        Observer observer) {
        // The package meta is fetched once here and captured by both lambdas, so the callbacks
        // work on this same object even though they run after the task completes.
        GiftInPackageMeta giftInPackageMeta = GiftsProvider.getInstance().getGiftInPackageMeta(false, context);
        // 礼物包尚未加载时先加载礼物包
        if (!giftInPackageMeta.isHasLoaded()) {
            // The task parameters are ordered as package meta first, then the callback Observer;
            // that is the array handed to execute.
            Object[] param = new Object[]{giftInPackageMeta,
                    (Observer) (observable, data) -> notifyGiftObservers(mGiftToolsObserver, giftIdent, giftInPackageMeta,
                            observer, observable, data)};
            new GiftsProvider.LoadGiftInPackageMetaAsyncTask(context).setShowProgress(false).execute(param);
        } else {
            // Here the arguments are the current gifts metadata and the callback, passed directly
            // to execute rather than wrapped in an array first.
            new GiftsProvider.LoadGiftsMetaAsyncTask(context).setShowProgress(false).execute(GiftsProvider.getInstance().getGiftsMeta(false),
                    (Observer) (observable, data) -> notifyReceivedGift(giftIdent, giftInPackageMeta, mGiftToolsObserver, observer, observable, data));

        }
    }

    /**
     * Parses the requester from the payload, shows a system notification, adds a friend-request
     * alarm and increments the pending request count. Nothing is checked here before
     * re.getNickname() is called, so a null parse result would throw on the log line.
     */
    public static void handleFriendRequest(Context context, String message) {
        IMClientManager localIMClientManager = YYIMManager.getImClientManager();
        RosterElementEntity2 re = MessageHelper.parseRosterElement(message);
        Logger.verbose(TAG, "收到了来自" + re.getNickname() + "(" + re.getUser_uid() + ")的加好友请求！！！");
        // 显示系统通知
        NotificationPromptHelper.showFriendRequestNotification(context, re);
        // The alarm time comes from CommonUtils.getLongValue(re.getEx10()).
        long timeS = CommonUtils.getLongValue(re.getEx10());
        // The other arguments are passed as the literals 1, true and true; only the uid, nickname
        // and time come from the payload.
        localIMClientManager.getAlarmsProvider().addFriendRequestAlarm(re.getUser_uid(), re.getNickname(), timeS, 1,
                true, true);
        // 增加待处理的好友请求计数
        localIMClientManager.getFriendsReqProvider().incrementReqCount(true);

    }

    /**
     * Adds the new friend to the roster and the roster cache, posts an EventBus event, plays a
     * sound, shows a system notification and adds an alarm entry. The roster steps come first, so
     * the friend is present by the time the event is posted and the prompts are shown.
     */
    public static void handleFriendAdded(Context context, String message) {
        IMClientManager localIMClientManager = YYIMManager.getImClientManager();
        RosterElementEntity2 re = MessageHelper.parseRosterElement(message);
        String friend_uid = re.getUser_uid();
        String friend_nikename = re.getNickname();
        Logger.verbose(TAG, "新好友" + re.getNickname() + "(" + re.getUser_uid() + ")已成功添加在好友列表中，可以聊天了！");
        // 在本地好友更新
        localIMClientManager.getFriendsListProvider().addRoster(re);
        // Runs after addRoster with the same parsed entity, so both provider calls see the same
        // object.
        localIMClientManager.getFriendsListProvider().cacheRosterEntity(re);
        // Posted after the roster updates; the same event string is posted by
        // handleOnlineStatusChanged.
        EventBus.getDefault().post("updateOnlineNotice");
        // 播放提示音（添加好友成功了哟）
        PromtHelper.playNewFriendAddSound(context);
        // 显示系统通知
        NotificationPromptHelper.showFriendAddedNotification(context, friend_nikename, friend_uid);
        // 在消息页面显示一条确认通知消息
        localIMClientManager.getAlarmsProvider().addFriendAddedAlarm(context, friend_uid, re.getNickname(), re.getHeadUrl());
    }

    /**
     * Only prompts the user: sound, system notification and an alarm entry built from the parsed
     * uid and nickname. The roster is not touched.
     */
    public static void handleFriendRequestRejected(Context context, String message) {
        IMClientManager localIMClientManager = YYIMManager.getImClientManager();
        RosterElementEntity2 rejInfo = MessageHelper.parseRosterElement(message);
        String rejUID = rejInfo.getUser_uid();
        String rejNikename = rejInfo.getNickname();
        Logger.verbose(TAG, rejNikename + "(" + rejUID + ")拒绝了你的加好友请求哦！");
        // 播放提示音
        PromtHelper.playPromptSound(context);
        // 显示系统通知
        NotificationPromptHelper.showFriendRejectedNotification(context, rejInfo);
        // 在消息页面显示一条确认通知消息
        localIMClientManager.getAlarmsProvider().addFriendRejectedAlarm(rejUID, rejNikename);
    }

    /**
     * Acts only if a video chat activity is currently registered with the manager: it shows the
     * localized partner-exited text and then finishes the activity. With no active activity the
     * command is only logged.
     */
    public static void handleVideoChatEnd(Context context, String message) {
        IMClientManager localIMClientManager = YYIMManager.getImClientManager();
        // 取出发送方的UID
        String fromUserId = MessageHelper.parseCommandContent(message);
        // 当前正在视频聊天吗？
        IVideoActivity currentVideoAChatActivity = localIMClientManager.getCurrentVideoChattingActivity();
        // The status text is shown before finish(), so the user sees it as the activity closes.
        if (currentVideoAChatActivity != null) {
            // 显示界面提示：xxx已离开对方聊天
            currentVideoAChatActivity.showRemoteStatus(context.getString(R.string.sdk_partnet_exit_talk), true);
            currentVideoAChatActivity.finish();
        } else {
            Logger.verbose(TAG, "收到了来自" + fromUserId + "的视频聊天：结束本次音视频聊天指令.");
        }
    }

    /**
     * Acts only on an active video chat activity, calling setSpeakerEnabled(true) on it; otherwise
     * it just logs the sender.
     */
    public static void handleVideoToAudioSwitch(Context context, String message) {
        IMClientManager localIMClientManager = YYIMManager.getImClientManager();
        // 取出发送方的UID
        String fromUserId = MessageHelper.parseCommandContent(message);
        // 当前正在视频聊天吗？
        IVideoActivity currentVideoAChatActivity = localIMClientManager.getCurrentVideoChattingActivity();
        if (currentVideoAChatActivity != null) {
            // 切换到音频模式
            currentVideoAChatActivity.setSpeakerEnabled(true);
        } else {
            Logger.verbose(TAG, "收到了来自" + fromUserId + "的视频聊天：切换到纯音频聊天模式.");
        }
    }

    /**
     * Same pattern as the previous handler, but the active activity gets
     * setMicrophoneEnabled(true); with no active activity only a log line is written.
     */
    public static void handleAudioToVideoSwitch(Context context, String message) {
        IMClientManager localIMClientManager = YYIMManager.getImClientManager();
        // 取出发送方的UID
        String fromUserId = MessageHelper.parseCommandContent(message);
        // 当前正在视频聊天吗？
        IVideoActivity currentVideoAChatActivity = localIMClientManager.getCurrentVideoChattingActivity();
        if (currentVideoAChatActivity != null) {
            // 切换到视频模式
            currentVideoAChatActivity.setMicrophoneEnabled(true);
        } else {
            Logger.verbose(TAG, "收到了来自" + fromUserId + "的视频聊天：切换回音视频聊天模式.");
        }
    }

    /**
     * Delivery order: a non-null observer receives update(null, fromUserId); without an observer,
     * a system notification is shown instead. A null sender uid goes to the error log and reaches
     * neither.
     */
    public static void handleVideoChatRequest(Context context, String message, final Observer viodeoChatRequestObserver) {
        IMClientManager localIMClientManager = YYIMManager.getImClientManager();
        // 取出发起视频聊天请求的UID
        String fromUserId = MessageHelper.parseCommandContent(message);
        if (fromUserId != null) {
            if (viodeoChatRequestObserver != null) {
                viodeoChatRequestObserver.update(null, fromUserId);
            } else {
                RosterElementEntity friend = localIMClientManager.getFriendsListProvider().getRosterEntity(fromUserId);
                // The notification name falls back to "null(" + uid + ")" for senders not in the
                // roster; for uid u9 that is "null(u9)".
                String fromName = friend != null ? friend.getNickNameWithRemark() : "null(" + fromUserId + ")";

                // 发出一个通知给用户
                NotificationPromptHelper.showFriendInviteNotification(context, fromUserId, fromName);
            }
        } else {
            Logger.error(TAG, "收到了好友的视频聊天请求，但传过来的UID=" + fromUserId + ",这中间肯定出错了！");
        }
    }

    /**
     * The sender uid is forwarded to the observer without a null check, so the observer may
     * receive null as its data.
     */
    public static void handleVideoCallCancel(Context context, String message, final Observer videoCallComeObserver) {
        final String fromUserId = MessageHelper.parseCommandContent(message);
        if (videoCallComeObserver != null) {
            videoCallComeObserver.update(null, fromUserId);
        } else {
            Logger.verbose(TAG, "收到了来自" + fromUserId + "的取消视频聊天请求，但videoCallOutObserver==null，无法通知上层界面!");
        }
    }

    /**
     * The observer receives the constant 0 as data, not the sender uid; the uid is read only for
     * the log line in the else branch.
     */
    public static void handleVideoCallAccept(Context context, String message, final Observer videoCallOutObserver) {
        Logger.verbose("ChatMessageEventProcessor", "NTMD:收到拒绝了！！！！！！！！！！！！！！");
        final String fromUserId = MessageHelper.parseCommandContent(message);
        if (videoCallOutObserver != null) {
            videoCallOutObserver.update(null, 0);
        } else {
            Logger.verbose(TAG, "收到了来自" + fromUserId + "的同意视频聊天请求，但videoCallOutObserver==null，无法进入视频聊天!");
        }
    }

    /**
     * Tries the in-chat observer first, then the observer for when no chat UI is open, and only
     * when both are null shows a system notification. The sender uid comes from
     * RealTimeVoiceMessageHelper.toCallRejectMsg; a null result is logged as an error.
     */
    public static void handleRealTimeVoiceChatRequest(Context context, String message, final Observer realTimeVoiceChatRequestObserver, Observer realTimeVoiceChatRequestForNotIntChatUIObserver) {
        IMClientManager localIMClientManager = YYIMManager.getImClientManager();
        // 取出发起实时语音聊天请求的UID
        String fromUserId = RealTimeVoiceMessageHelper.toCallRejectMsg(message);
        if (fromUserId != null) {
            if (realTimeVoiceChatRequestObserver != null) {
                realTimeVoiceChatRequestObserver.update(null, fromUserId);
            } else if (realTimeVoiceChatRequestForNotIntChatUIObserver != null) {
                realTimeVoiceChatRequestForNotIntChatUIObserver.update(null, fromUserId);
            } else {
                RosterElementEntity friend = localIMClientManager.getFriendsListProvider().getRosterEntity(fromUserId);
                // Same fallback as the video request: a sender missing from the roster is shown as
                // "null(" + uid + ")".
                String fromName = (friend != null ? friend.getNickNameWithRemark() : "null(" + fromUserId + ")");

                // 发出一个通知给用户
                NotificationPromptHelper.showFriendStatusNotification(context, fromUserId, fromName);
            }
        } else {
            Logger.error(TAG, "收到了好友的实时语音聊天请求，但传过来的UID=" + fromUserId + ",这中间肯定出错了！");
        }
    }

    /**
     * The uid returned by toVideoCallMsg is passed straight to the observer, which may therefore
     * receive null.
     */
    public static void handleRealTimeVoiceCallCancel(Context context, String message, final Observer realTimeVoiceCallComeObserver) {
        final String fromUserId = RealTimeVoiceMessageHelper.toVideoCallMsg(message);
        if (realTimeVoiceCallComeObserver != null) {
            realTimeVoiceCallComeObserver.update(null, fromUserId);
        } else {
            Logger.verbose(TAG, "收到了来自" + fromUserId + "的取消实时语音聊天请求，但realTimeVoiceCallComeObserver==null，无法通知上层界面!");
        }
    }

    /**
     * Like the video accept handler, the observer receives the constant 0; the parsed uid only
     * appears in the log message.
     */
    public static void handleRealTimeVoiceCallAccept(Context context, String message, final Observer realTimeVoiceCallOutObserver) {
        final String fromUserId = RealTimeVoiceMessageHelper.toCallHangupMsg(message);
        if (realTimeVoiceCallOutObserver != null) {
            realTimeVoiceCallOutObserver.update(null, 0);
        } else {
            Logger.verbose(TAG, "收到了来自" + fromUserId + "的同意实时语音聊天请求，但realTimeVoiceCallOutObserver==null，无法进入实时语音聊天!");
        }
    }

    /**
     * Ends real-time voice chat through the same registered video activity: shows the
     * partner-exited text, then finishes it. Without an active activity, it only logs.
     */
    public static void handleRealTimeVoiceChatEnd(Context context, String message) {
        IMClientManager localIMClientManager = YYIMManager.getImClientManager();
        // 取出发送方的UID
        String fromUserId = RealTimeVoiceMessageHelper.toRealTimeCallMsg(message);
        // 当前正在视频聊天吗？
        IVideoActivity currentVideoAChatActivity = localIMClientManager.getCurrentVideoChattingActivity();
        if (currentVideoAChatActivity != null) {
            // 显示界面提示：xxx已离开对方聊天
            currentVideoAChatActivity.showRemoteStatus(context.getString(R.string.sdk_partnet_exit_talk), true);
            currentVideoAChatActivity.finish();
        } else {
            Logger.verbose(TAG, "收到了来自" + fromUserId + "的实时语音聊天：结束本次实时语音聊天指令.");
        }
    }

    /**
     * The payload is parsed twice, once for the log line and once for dispatch, so a null parse
     * result throws on the first toString(). Dispatch uses timestamp 0 and no roster lookup.
     */
    public static void handleGuestChatMessage(Context context, String theFingerPrintOfProtocal, String message) {
        Logger.verbose(TAG, TMessageHelper.parseGuestMsgBody(message).toString());
        TChatDataHelper.dispatchIncomingMessage(context, theFingerPrintOfProtocal, TMessageHelper.parseGuestMsgBody(message), 0,
                true, true);
    }

    /**
     * Resolves the target group, which may be world chat or a provider entry, and drops the
     * message if it is unknown. For @-mention and reply messages it may store a remind flag keyed
     * by group id. It then hands the body to GChatDataHelper with the fingerprint and the parsed
     * server timestamp.
     */
    public static void handleGroupChatMessage(Context context, String theFingerPrintOfProtocal, String message) {
        final IMClientManager localIMClientManager = YYIMManager.getImClientManager();
        final MsgBody4Group2 mb = GMessageHelper.parseGroupChatMsg(message);
        String groupId = mb.getT();
        GroupEntity groupEntity = null;
        if (GroupEntity.isWorldChat(groupId)) {
            groupEntity = GroupsProvider.createWorldGroup();
        } else {
            groupEntity = localIMClientManager.getGroupsProvider().findGroup(groupId);
        }
        if (groupEntity == null) {
            Logger.error(TAG, "来自userid=" + mb.getF() + "的群聊消息虽收到，但目标群" + groupId + "并不在我的群列表里，本条群消息将被忽略！！");
            // Even though the message is dropped, a red-packet system info for an unknown group
            // triggers loadGroups(context, true) on the provider; other types just return.
            if (mb.getTy() == CMsgType.TYPE_SYSTEM_INFO_RED_PAK_GET) {
                YYIMManager.getImClientManager().getGroupsProvider().loadGroups(context, true);
            }
            return;
        }

        // Read directly from the manager here, not through getLocalUserEntity, so an exception
        // from this call is not caught in this method.
        RosterElementEntity user_info = YYIMManager.getImClientManager().getLocalUserInfo();
        // localUid stays "" when there is no local user info, so the uid comparisons below are null-safe
        // and do not match a real uid.
        String localUid = "";
        if (user_info != null) {
            localUid = user_info.getUser_uid();
        }


        // 需要处理 消息具体的类型
        int msgType = mb.getTy();
        // 显示当前我的ID被提及
        if (msgType == CMsgType.TYPE_AT_MSG) {
            // The @-mention payload in getM() is parsed as ATMeta; an empty payload or a failed
            // parse skips the flag and still stores the message below.
            String m = mb.getM();
            if (!TextUtils.isEmpty(m)) {
                ATMeta meta = ATMeta.fromJSON(m);
                if (meta != null) {
                    List<GroupMemberEntity2> groupMemberEntityList = meta.getSelect_obj();
                    if (groupMemberEntityList != null) {
                        for (GroupMemberEntity2 entity2 : groupMemberEntityList) {
                            // The loop stops at the first selected member matching either accepted
                            // uid and writes the preference once, keyed and valued by
                            // meta.getGid(). With localUid still "" and no match on the other
                            // literal, nothing is written.
                            if ("333333".equals(entity2.getUser_uid()) || localUid.equals(entity2.getUser_uid())) {
                                // 保存提醒标识，下次进入列表的时候，显示
                                PreferencesToolkits.putUserString(YYIMManager.getAppContext(), meta.getGid(), meta.getGid());
                                break;
                            }
                        }
                    }
                }
            }
        } else if (msgType == CMsgType.TYPE_REPLY_MSG) {
            // 回复了我的消息时显示提示

            String m = mb.getM();
            if (!TextUtils.isEmpty(m)) {
                // For a reply, the flag is written only when the original message's sender uid is
                // non-empty and equals the local uid, stored under the bare group id from the
                // reply meta, for example key "g1" with value "g1".
                ReplyMeta meta = ReplyMeta.fromJSON(m);
                if (meta != null) {
                    CMessage from = meta.getFrom();
                    String groupId1 = meta.getGid();
                    String atUserId = from.getUid();
                    if (!TextUtils.isEmpty(atUserId) && atUserId.equals(localUid)) {
                        // 保存提醒标识，下次进入列表的时候，显示
                        PreferencesToolkits.putUserString(YYIMManager.getAppContext(), groupId1, groupId1);
                    }
                }
            }

        }

        // Every group message that reaches here is stored, whether or not a flag was written. The
        // timestamp is 0 for an empty getSm(); otherwise Long.parseLong parses it, and non-numeric
        // text throws.
        GChatDataHelper.onGroupMessageReceived(context, theFingerPrintOfProtocal, groupEntity.getG_id(), groupEntity.getG_name(), mb, TextUtils.isEmpty(mb.getSm()) ? 0 : Long.parseLong(mb.getSm()), true, true);
    }

    /**
     * On a successful invite parse it adds the group to the provider, shows a join notification
     * and adds a system line naming the inviter; a null parse is only logged.
     */
    public static void handleGroupInvitationJoined(Context context, String message) {
        final IMClientManager localIMClientManager = YYIMManager.getImClientManager();

        // 被邀请加入群后会收到这个通知
        final GroupEntity2 ge = GMessageHelper.parseBeInvited(message);
        Logger.verbose(TAG, (ge != null ? ge.toString() : null));

        if (ge != null) {
            // 加到群列表
            localIMClientManager.getGroupsProvider().addGroup(ge);

            // Only the notification call is wrapped in a Runnable for
            // MBThreadPoolExecutor.runOnMainThread; addGroup and the system message run directly
            // in this method.
            MBThreadPoolExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // 显示加群通知
                    NotificationPromptHelper.showGroupJoinedNotification(context, ge.getG_name(), ge.getG_id());
                }
            });

            // 显示系统提示消息
            String systemMessage = "\"" + ge.getInitveBeNickName() + "\"邀请您加入了群聊";
            // The text quotes the nickname from getInitveBeNickName(); for nickname X it reads
            // "\"X\"邀请您加入了群聊". It is shown with timestamp 0.
            GChatDataHelper.showGroupSystemMessage(context, ge.getG_id(), ge.getG_name(), systemMessage, 0, true, true);

        } else {
            // The group id is not known when parsing failed, so the log line prints the literal
            // null in its place.
            Logger.error(TAG, "来自gid=" + null + "的加群成功后通知，但ge==null，本条通知将被忽略！！");
        }
    }
}
