/*
 * Posts app notifications through NotificationHelperEx and cancels them by fixed IDs. Each
 * notification kind has its own ID, so posting again replaces only that kind, and
 * cancelAllNotifications clears the whole set in one call. The posting methods for group-joined,
 * friend-added and friend-rejected build the ticker, title and text, pick the Intent that opens on
 * tap from IntentFactory, and pass true for both cancelIfExist and useDefaultNotificationSound.
 * The other posting methods have empty bodies and post nothing.
 */
package com.renvovan.rainbowchat.utils;

import android.app.NotificationManager;
import android.content.Context;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;

import java.text.MessageFormat;

public class NotificationPromptHelper
{
    // 通知ID
    public static final int CHAT_MESSAGE_NOTIFICATION_ID = 1;  // 单聊消息
    public static final int GROUP_CHAT_NOTIFICATION_ID = 2;  // 群聊消息
    public static final int FRIEND_ADDED_NOTIFICATION_ID = 3;  // 好友添加通知
    public static final int FRIEND_REJECTED_NOTIFICATION_ID = 4;  // 好友拒绝通知

    /**
     * No ID 8 is defined; any ID added here also has to be added to cancelAllNotifications.
     */
    public static final int FRIEND_REQUEST_NOTIFICATION_ID = 5;  // 好友请求
    public static final int ERROR_NOTIFICATION_ID = 6;  // 错误消息
    public static final int SYSTEM_NOTIFICATION_ID = 7;  // 系统通知

    public static final int FRIEND_NOTIFICATION_ID = 9;  // 朋友通知
    public static final int FRIEND_STATUS_NOTIFICATION_ID = 10;  // 朋友上线通知

    public static final int FRIEND_MESSAGE_NOTIFICATION_ID = 11;  // 朋友消息通知
    public static final int GROUP_JOINED_NOTIFICATION_ID = 12;  // 群加入通知

    /**
     * Cancels each ID declared above one at a time; a null NotificationManager makes the call do
     * nothing.
     */
    public static void cancelAllNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            notificationManager.cancel(CHAT_MESSAGE_NOTIFICATION_ID);
            notificationManager.cancel(GROUP_CHAT_NOTIFICATION_ID);
            notificationManager.cancel(FRIEND_ADDED_NOTIFICATION_ID);
            notificationManager.cancel(FRIEND_REJECTED_NOTIFICATION_ID);
            notificationManager.cancel(FRIEND_REQUEST_NOTIFICATION_ID);
            notificationManager.cancel(ERROR_NOTIFICATION_ID);
            notificationManager.cancel(SYSTEM_NOTIFICATION_ID);
            notificationManager.cancel(FRIEND_NOTIFICATION_ID);
            notificationManager.cancel(FRIEND_STATUS_NOTIFICATION_ID);
            notificationManager.cancel(FRIEND_MESSAGE_NOTIFICATION_ID);
            notificationManager.cancel(GROUP_JOINED_NOTIFICATION_ID);
        }
    }

    /**
     * Empty body: no chat-message notification is posted.
     */
    public static void showChatMessageNotification(Context context, boolean isWordChat,
                                                   int msgType, String msg, String fromNickName, String toGid, String toGname) {
    }

    /**
     * Empty body: calls post nothing.
     */
    public static void showGenericMessageNotification(Context context, int msgType, String msg, String fromUid, String fromNickName) {
    }

    /**
     * MessageFormat puts the nickname into the resource strings' placeholders; MessageFormat also
     * treats single quotes in those strings as quoting. Tapping opens the rejecting user's info
     * screen.
     */
    public static void showFriendRejectedNotification(Context context, RosterElementEntity2 userInfoFromServer) {
        NotificationHelperEx.showNotification(FRIEND_REJECTED_NOTIFICATION_ID,
                context, IntentFactory.buildFriendInfoIntent(context, userInfoFromServer),
                R.drawable.main_alarms_sns_addfriendreject2r_message_icon,
                /** tickerText */MessageFormat.format(context.getResources().getString(R.string.sdk_notification_sns_add_friend_reject_ticker_text),
                userInfoFromServer.getNickname()),
                /** title */context.getResources().getString(R.string.sdk_notification_sns_add_friend_reject_info_title),
                /** content */MessageFormat.format(context.getResources().getString(R.string.sdk_notification_sns_add_friend_reject_info_text),
                userInfoFromServer.getNickname())
                , true, true);
    }

    /**
     * Empty body: no friend-request notification is posted.
     */
    public static void showFriendRequestNotification(Context context, RosterElementEntity2 srcUserInfo) {
    }

    /**
     * Empty body: error messages are not shown.
     */
    public static void showErrorNotification(Context context, String errorMsg) {
    }

    /**
     * Unlike the friend notifications, the text here is built inline rather than from string
     * resources; tapping opens that group's chat.
     */
    public static void showGroupJoinedNotification(Context context, String groupName, String groupId) {
        NotificationHelperEx.showNotification(GROUP_JOINED_NOTIFICATION_ID,
                context, IntentFactory.buildGroupChattingIntent(context, groupId, groupName),
                R.drawable.main_alarms_sns_addgroupok_cmd_icon,
                /** tickerText */ "您已加入群聊\"" + groupName + "\"",
                /** title */ "已加入群聊",
                /** content */ "您已加入群聊\"" + groupName + "\"，点击进入..."
                , true, true);
    }

    /**
     * Tapping opens a chat with the new friend, found by friendUID; the nickname fills the ticker
     * and content placeholders.
     */
    public static void showFriendAddedNotification(Context context, String newFriendNickName, String friendUID) {
        NotificationHelperEx.showNotification(FRIEND_ADDED_NOTIFICATION_ID,
                context, IntentFactory.buildFriendChattingIntent(context, friendUID),
                R.drawable.main_alarms_sns_addfriendok_message_icon,
                /** tickerText */MessageFormat.format(context.getResources().getString(R.string.sdk_notification_sns_add_friend_success_ticker_text), newFriendNickName),
                /** title */context.getResources().getString(R.string.sdk_notification_sns_add_friend_success_info_title),
                /** content */MessageFormat.format(context.getResources().getString(R.string.sdk_notification_sns_add_friend_success_info_text), newFriendNickName)
                , true, true);
    }

    /**
     * The three remaining methods have empty bodies and post nothing.
     */
    public static void showFriendStatusNotification(Context context, String friendUID, String friendNickName) {
    }

    public static void showFriendMessageNotification(Context context, String friendUID, String friendNickName, String message) {
    }

    public static void showFriendInviteNotification(Context context, String friendUID, String friendNickName) {
    }
}
