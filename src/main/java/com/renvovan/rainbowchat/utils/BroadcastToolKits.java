/*
 * Wraps LocalBroadcastManager so that notices stay inside this app's process. Each of the three
 * action keys has a register, send and unregister trio built on registerReceiver2,
 * sendBroadcastIntent and unregisterReceiver2. The send methods put named extras into the Intent,
 * and a receiver must read those exact keys. Register and unregister ignore a null receiver and
 * catch exceptions, so a misused receiver does not crash the caller.
 */
package com.renvovan.rainbowchat.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 本地广播中间指令常量定义类。
 */
public class BroadcastToolKits {

    public static final String logTag = BroadcastToolKits.class.getSimpleName();

    //**************************************************************************************** 聊天接收到位置信息预览图片保存成功并通知上层界面Key
    /** 聊天接收到位置信息预览图片保存成功并通知上层界面Key */
    public final static String ACTION_LOCATION_MSG_PREVIEW_SAVED = "__bc_action_location_msg_preview_saved__";


    //**************************************************************************************** 好友备注有更新通知上层界面Key
    /** 好友备注有更新通知上层界面Key */
    public final static String ACTION_FRIEND_REMARK_CHANGED = "__bc_action_friend_remark_changed__";


    //**************************************************************************************** 底层推送的消息撤回命令已成功关联到聊天数据且被更新到UI上了的Key
    /** 底层推送的消息撤回命令已成功关联到聊天数据且被更新到UI上了的Key */
    public final static String ACTION_REVOKE_CMD_RECIEVED = "__bc_action_revoke_cmd_recieved__";


    /**
     * 注册广播。
     *
     * @param context {@link Context}
     * @param br {@link BroadcastReceiver}
     * @param actionKey 广播action
     */
    public static void registerReceiver2(Context context, BroadcastReceiver br, String actionKey) {
        // A null receiver is a no-op, so callers may pass a receiver they never created.
        if(br == null) {
            return;
        }

        // 对封装registerReceiver()的代码进行封装以做到"免崩溃"
        try {
            //注册Action
            IntentFilter filter = new IntentFilter();
            // The filter holds only this one action, so a receiver needs one register call per
            // action it wants.
            filter.addAction(actionKey);
            //注册广播接收器
            LocalBroadcastManager.getInstance(context).registerReceiver(br, filter);
        } catch (Exception e) {
        }
    }

    /**
     * 发送广播。
     *
     * @param context {@link Context}
     * @param intent {@link Intent}
     */
    public static void sendBroadcastIntent(Context context, Intent intent) {
        // 发送广播
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * 卸载广播。
     *
     * @param br {@link BroadcastReceiver}
     * @param context {@link Context}
     */
    public static void unregisterReceiver2(Context context, BroadcastReceiver br) {
        if(br == null) {
            return;
        }

        // 对封装unregisterReceiver()的代码进行封装以做到"免崩溃"
        try {
            // LocalBroadcastManager drops every filter registered for this receiver, so a single
            // call undoes all of its register calls.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(br);
        } catch (Exception e) {
            // Unlike registration, which fails silently, a failed unregister is logged.
            Logger.error(logTag, e.getMessage());
        }
    }

    //**************************************************************************************** 好友备注有更新通知上层界面广播工具方法封装
    public static void registerFriendRemarkReceiver(Context context, BroadcastReceiver br) {
        registerReceiver2(context, br, ACTION_FRIEND_REMARK_CHANGED);
    }

    public static void sendFriendRemarkChanged(Context context, String uid, String newValue) {
        Logger.info(logTag, "【好友备注更新】开始广播通知好友备注更新成功了。(friendUid="+uid+"，friendNicknameWithRemark="+newValue+")");
        Intent intent = new Intent(ACTION_FRIEND_REMARK_CHANGED);
        // Receivers of ACTION_FRIEND_REMARK_CHANGED read the friend id under "friend_uid" and the
        // new display text under "friend_nickname_with_remark".
        intent.putExtra("friend_uid", uid);
        intent.putExtra("friend_nickname_with_remark", newValue);
        sendBroadcastIntent(context, intent);
    }

    public static void unregisterFriendRemarkReceiver(Context context, BroadcastReceiver br) {
        unregisterReceiver2(context, br);
    }


    //**************************************************************************************** 聊天接收到位置信息预览图片保存成功并通知上层界面广播工具方法封装
    public static void registerLocationPreviewReceiver(Context context, BroadcastReceiver br) {
        registerReceiver2(context, br, ACTION_LOCATION_MSG_PREVIEW_SAVED);
    }

    public static void sendLocationPreviewSaved(Context context, String fname) {
        Intent intent = new Intent(ACTION_LOCATION_MSG_PREVIEW_SAVED);
        // The saved preview's file name travels under the "fname" extra.
        intent.putExtra("fname", fname);
        sendBroadcastIntent(context, intent);
    }

    public static void unregisterLocationPreviewReceiver(Context context, BroadcastReceiver br) {
        unregisterReceiver2(context, br);
    }

    //**************************************************************************************** 底层推送的消息撤回命令已成功关联到聊天数据且被更新到UI上了的工具方法封装
    public static void registerRevokeCmdReceiver(Context context, BroadcastReceiver br) {
        registerReceiver2(context, br, ACTION_REVOKE_CMD_RECIEVED);
    }

    public static void sendRevokeCmdReceived(Context context, String fpId, String fpNewForRevokeMessage) {
        Logger.info(logTag, "【消息撤回】开始广播通知消息撤回成功执行完成了。(fpForRevokeCMD="+fpId+"，fpForRMessage="+fpNewForRevokeMessage+")");
        Intent intent = new Intent(ACTION_REVOKE_CMD_RECIEVED);
        // The revoke command's id goes under "fp_for_revoke_cmd" and the new message's id under
        // "fp_for_message", and receivers must use these keys.
        intent.putExtra("fp_for_revoke_cmd", fpId);
        intent.putExtra("fp_for_message", fpNewForRevokeMessage);
        sendBroadcastIntent(context, intent);
    }

    public static void unregisterRevokeCmdReceiver(Context context, BroadcastReceiver br) {
        unregisterReceiver2(context, br);
    }

}
