/*
 * Sends and parses group chat messages. Each typed send method turns its payload into JSON where
 * needed and passes it to sendGroupMessage. That method checks the text and the group, then runs
 * sendGroupMsg on an AsyncTask. The call goes through sendGroupMessageQoS and buildAndSend:
 * buildGroupMsgBody wraps the text with sender, group and device fields, and sendBody serializes
 * the wrapper and sends it with QoS on. When the result is 0, the caller's Observer runs on the
 * main thread, usually saving the outgoing message through a save*Msg method before notifying the
 * caller, and ordinary groups also get an alarm. The parse methods turn incoming server JSON into
 * group message, rename and invitation objects, and replace message types this client can't show
 * with a text placeholder.
 */
package com.renvovan.rainbowchat.logic.chat_group.utils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.selsatec.android.widget.WidgetUtils;
import com.google.gson.Gson;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.AppletListBean;
import com.renvovan.rainbowchat.bean.CMsgBody4Group;
import com.renvovan.rainbowchat.bean.GroupEntity2;
import com.renvovan.rainbowchat.bean.MsgBody4Group2;
import com.renvovan.rainbowchat.cache.AlarmsProvider;
import com.renvovan.rainbowchat.cache.GroupsProvider;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.im.dto.CMDBody4GroupNameChangedNotification;
import com.renvovan.rainbowchat.im.dto.RevokedMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.ATMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.AppletMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.ContactMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.FileMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.LocationMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.MessageExt;
import com.renvovan.rainbowchat.logic.chat_root.model.MultiTypeMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.RedPakMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.ReplyMeta;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.im.SendDataHelper;
import com.renvovan.rainbowchat.utils.AppletUtils;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.ToolKits;
import com.renvovan.rainbowchat.widgt.VideoCardParser;
import com.renvovan.rainbowchat.logic.chat_root.CMsgType;
import com.renvovan.rainbowchat.im.dto.MsgType;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import net.x52im.mobileimsdk.server.protocal.Protocal;

/**
 * 群聊消息的发送与解析辅助类。
 * */
public class GMessageHelper {
    /**
     * Log tag, used directly and also returned by getTag for logging inside the anonymous
     * AsyncTask classes.
     */
    public static final String TAG = "GMessageHelper";

    // 发送群消息（启用QoS送达保证）
    public static int sendGroupMessageQoS(Context context, int ty, String gid, String msg, String fingerPrint) {
        // QoS is always true here, so every message sent through sendGroupMsg asks for guaranteed
        // delivery; sendGroupMessage treats a returned code of 0 as success.
        return buildAndSend(context, ty, gid, msg, true, fingerPrint);
    }

    // 发送个人名片
    public static void sendContact(final Activity activity, final String gid, final ContactMeta content, final Observer sucessObs) {
        // A fresh fingerprint is made here so the packet sent over the network and the locally
        // saved copy carry the same value.
        final String fingerPrint = Protocal.genFingerPrint();
        // Runs only after a successful send: saveContactMsg stores the outgoing contact card under
        // this fingerprint and then notifies sucessObs.
        Observer params = (observable, o) -> saveContactMsg(activity, gid, content, fingerPrint, sucessObs, observable, o);

        sendGroupMessage(activity, gid, MsgType.TYPE_CONTACT, new Gson().toJson(content), fingerPrint, params);
    }

    // 普通文件
    public static void sendFile(final Activity activity, final String gid, final FileMeta content, final String fingerPrint, final Observer sucessObs) {
        // File messages are not saved here on success; the wrapper only forwards to sucessObs with
        // null arguments, so any local record of the file message has to come from the caller.
        sendGroupMessage(activity, gid, MsgType.TYPE_FILE, new Gson().toJson(content), fingerPrint,
                new Observer() {
                    @Override
                    public void update(Observable observable, Object o) {
                        // A null sucessObs is allowed; the wrapper then does nothing after a
                        // successful send.
                        if (sucessObs != null) {
                            sucessObs.update(null, null);
                        }
                    }
                });
    }

    // 图片消息
    public static void sendImage(final Activity activity, String gid, String msg, String fingerPrint, final Observer sucessObs) {
        // As in sendFile, the image text is sent as given and nothing is saved locally on success.
        sendGroupMessage(activity, gid, MsgType.TYPE_IMAGE, msg, fingerPrint,
                new Observer() {
                    @Override
                    public void update(Observable observable, Object o) {
                        if (sucessObs != null) {
                            sucessObs.update(null, null);
                        }
                    }
                });
    }

    // 位置消息
    public static void sendLocation(final Activity activity, final String gid, final LocationMeta content, final Observer sucessObs) {
        final String fingerPrint = Protocal.genFingerPrint();
        // Saves the outgoing location message with the same fingerprint used for sending, then
        // notifies the caller; it runs only when the send returned 0.
        Observer sucessObs2 = new Observer() {
            @Override
            public void update(Observable observable, Object o) {
                GChatDataHelper.saveSentGroupMessage(activity, gid, MessageExt.createChatMsgEntity_OUTGO_LOCATION(content, fingerPrint));
                if (sucessObs != null) {
                    sucessObs.update(null, null);
                }
            }
        };
        sendGroupMessage(activity, gid, MsgType.TYPE_LOCATION, new Gson().toJson(content), fingerPrint, sucessObs2);
    }

    /**
     * Sends the already serialized body to the fixed target "0" through SendDataHelper, with the
     * fingerprint attached so the sent packet and the local record match; typeu is passed through
     * unchanged.
     */
    public static int sendMessage(Context context, String message, boolean QoS, String fingerPrint, int typeu) {
        return SendDataHelper.sendMessageWithFingerPrint(context, "0", message, QoS, fingerPrint, typeu);
    }

    /**
     * Preconditions: a null or empty msg returns silently, with no toast and no callback, and any
     * group other than the world chat must be known to the local groups provider. The network call
     * runs on the AsyncTask's background thread; the callback, the alarm and any error toast run
     * on the main thread in onPostExecute.
     */
    public static void sendGroupMessage(final Activity activity, final String gid, final int ty, final String msg, final String fingerPrint, Observer sucessObs) {
        // 消息内容是空时根本不需要发送
        if (msg == null || msg.length() <= 0)
            return;

        // Looked up on the calling thread before the task starts; onPostExecute captures g and
        // reads the group name from it.
        GroupEntity g = YYIMManager.getImClientManager().getGroupsProvider().findGroup(gid);
        Logger.info(TAG, "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$toGid=" + gid + ", GroupEntity.isWorldChat(toGid)=" + GroupEntity.isWorldChat(gid));

        // 说明这个群根本已经不存在了，不需要发送消息
        if (!GroupEntity.isWorldChat(gid) && g == null) {
            // Stops before any network work when the group is unknown, so the callback never runs
            // in this case.
            WidgetUtils.showToast(activity, activity.getString(R.string.sdk_t_0140),
                    WidgetUtils.ToastType.WARN);
            return;
        }

        // The caller's observer is the single execute argument and arrives as params[0]; if
        // sucessObs is null, params[0] is null and no callback happens.
        new AsyncTask<Object, Integer, Integer>() {

            // Written on the worker thread in doInBackground and read in onPostExecute; AsyncTask
            // makes values written in doInBackground visible to onPostExecute.
            public Observer observer = null;

            @Override
            public Integer doInBackground(Object... params) {
                // 更新回调监听
                if (params != null)
                    observer = (Observer) params[0];

                // Blocks the background thread until the send call returns its result code.
                return sendGroupMsg(activity, ty, gid, msg, fingerPrint);
            }

            @Override
            public void onPostExecute(Integer code) {
                // Only code 0 counts as success; any other value skips the callback and the alarm.
                // g.getG_name() is reached only for groups other than the world chat, which passed
                // the null check above, so g is not null there.
                if (code == 0) {
                    // 有指定的更新回调，则尝试回调它
                    if(observer != null)
                        observer.update(null, null);

                    // 世界频道不需要生成“聊天产生提示通知”
                    if (!GroupEntity.isWorldChat(gid))
                        AlarmsProvider.createGroupAlarm(activity, ty, gid, g.getG_name(), msg);
                } else {
                    // Failure path: the code is logged and an error toast is shown, but the
                    // message is not saved and sucessObs is not called.
                    Logger.debug(getTag(), "网络发送数据失败，错误码：code=" + code);
                    WidgetUtils.showToast(activity, activity.getString(R.string.sdk_chat_message_send_error),
                            WidgetUtils.ToastType.ERROR);
                }
            }
        }.execute(sucessObs);
    }

    // 仅在本地处理，不经网络发送
    public static void sendGroupMessageLocal(final Activity activity, final String gid, final int ty, final String msg, final String fingerPrint, Observer sucessObs) {
        // 消息内容是空时根本不需要发送
        if (msg == null || msg.length() <= 0)
            return;

        // Same checks as sendGroupMessage: empty text and unknown non-world groups stop here.
        GroupEntity g = YYIMManager.getImClientManager().getGroupsProvider().findGroup(gid);
        Logger.info(TAG, "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$toGid=" + gid + ", GroupEntity.isWorldChat(toGid)=" + GroupEntity.isWorldChat(gid));

        // 说明这个群根本已经不存在了，不需要发送消息
        if (!GroupEntity.isWorldChat(gid) && g == null) {
            WidgetUtils.showToast(activity, activity.getString(R.string.sdk_t_0140),
                    WidgetUtils.ToastType.WARN);
            return;
        }

        // Same task shape as sendGroupMessage, except nothing is sent over the network.
        new AsyncTask<Object, Integer, Integer>() {

            public Observer observer = null;

            @Override
            public Integer doInBackground(Object... params) {
                // 更新回调监听
                if (params != null)
                    observer = (Observer) params[0];

                // Always reports success, so whenever the task runs the observer is called and
                // ordinary groups get an alarm; the error branch below is never taken from here.
                return 0;
            }

            @Override
            public void onPostExecute(Integer code) {
                if (code == 0) {
                    // 有指定的更新回调，则尝试回调它
                    if(observer != null)
                        observer.update(null, null);

                    // 世界频道不需要生成“聊天产生提示通知”
                    if (!GroupEntity.isWorldChat(gid))
                        AlarmsProvider.createGroupAlarm(activity, ty, gid, g.getG_name(), msg);

                } else {
                    Logger.debug(getTag(), "网络发送数据失败，错误码：code=" + code);
                    WidgetUtils.showToast(activity, activity.getString(R.string.sdk_chat_message_send_error),
                            WidgetUtils.ToastType.ERROR);
                }
            }
        }.execute(sucessObs);
    }

    // 图集
    public static void sendMultiImg(final Activity activity, final String gid, final MultiTypeMeta content, final Observer sucessObs) {
        // The generated fingerprint ties the sent gallery message to the local record that
        // saveMultiImgMsg saves.
        final String fingerPrint = Protocal.genFingerPrint();
        Observer params = (observable, o) -> saveMultiImgMsg(activity, gid, content, fingerPrint, sucessObs, observable, o);

        // Uses the custom type TYPE_IMG_VIDEO_TEXT_MSG, with the serialized MultiTypeMeta as the
        // message text.
        sendGroupMessage(activity, gid, CMsgType.TYPE_IMG_VIDEO_TEXT_MSG, new Gson().toJson(content), fingerPrint, params);
    }

    // 模拟图集（写在一张图中）
    public static void sendMultiImgFake(final Activity activity, final String gid, final MultiTypeMeta content, final Observer sucessObs) {
        // Same payload type as sendMultiImg, but it goes through sendGroupMessageLocal, so nothing
        // reaches the server; only the local fake record is saved by saveMultiImgFakeMsg, then the
        // caller is notified.
        final String fingerPrint = Protocal.genFingerPrint();
        Observer params = (observable, o) -> saveMultiImgFakeMsg(activity, gid, content, fingerPrint, sucessObs, observable, o);

        sendGroupMessageLocal(activity, gid, CMsgType.TYPE_IMG_VIDEO_TEXT_MSG, new Gson().toJson(content), fingerPrint, params);
    }

    // 普通文本消息、视频卡片消息、小程序消息
    public static void sendText(final Activity activity, final String gid, final String content, final String fingerPrint, final Observer sucessObs, boolean needBuildFingerPrint) {
        // 如果发送的是 app: 指令：即小程序
        if (content.toLowerCase().startsWith("app:")) {
            // Branch choice: content starting with "app:" in any letter case is an applet command,
            // otherwise video card text, otherwise plain text. The split is on every colon:
            // "APP:weather" gives two parts and app_name "weather". "app:a:b" gives three parts
            // and "app:" gives one part, so in both cases app_name stays empty and the toast below
            // is shown.
            String[] sss = content.split(":");
            String app_name = "";
            if (sss.length == 2) {
                app_name = sss[1];
            }
            if (!TextUtils.isEmpty(app_name)) {
                // The applet list is scanned in order, and the first entry whose appletId or
                // appletName equals app_name exactly (case-sensitive) is sent; later matches are
                // ignored.
                List<AppletListBean> app_List = AppletUtils.getApplets();
                if (app_List.size() > 0) {
                    for (AppletListBean bean : app_List) {
                        // 注意：两个键名，只要匹配其一就将下发到服务端即可
                        if (bean.appletId.equals(app_name) || bean.appletName.equals(app_name)) {
                            String applet_name = bean.appletName;
                            String applet_content = bean.appletTitle;
                            String applet_logo_url = bean.appletImage;
                            String applet_url = bean.appletUrl;
                            String applet_id = bean.appletId;

                            AppletMeta ap = new AppletMeta(gid, applet_id, applet_name, applet_content, applet_logo_url, applet_url);

                            // If needBuildFingerPrint is true, the caller's fingerprint is reused
                            // and the callback saves nothing locally. If it is false, a new
                            // fingerprint is made and saveAppletMsgIfNeeded saves the applet
                            // message under it. The video card and text branches below follow the
                            // same rule.
                            final String _fp = needBuildFingerPrint ? fingerPrint : Protocal.genFingerPrint();
                            Observer params = (observable, o) -> saveAppletMsgIfNeeded(needBuildFingerPrint, activity, gid, ap, _fp, sucessObs, observable, o);
                            sendGroupMessage(activity, gid, CMsgType.TYPE_APPLET, new Gson().toJson(ap), _fp, params);
                            // Returning here keeps the "not found" toast below from showing after
                            // a match.
                            return;
                        }
                    }
                }
            }
            // Reached when app_name is empty, the applet list is empty or no entry matches;
            // nothing is sent in that case.
            WidgetUtils.showToast(activity, activity.getString(R.string.sdk_t_0039));
        }
        // 发送的是视频卡片
        else if (VideoCardParser.isVideoCardText(content)) {
            // Video card text is sent as it is, without JSON wrapping, under the custom video card
            // type.
            final String _fp = needBuildFingerPrint ? fingerPrint : Protocal.genFingerPrint();

            // 发送视频卡片消息
            sendGroupMessage(activity, gid, CMsgType.TYPE_VIDEO_CARD, content, _fp, new Observer() {
                @Override
                public void update(Observable observable, Object o) {
                    // The message is saved locally only when the fingerprint was generated here,
                    // as in the applet branch.
                    if (!needBuildFingerPrint) {
                        GChatDataHelper.saveSentGroupMessage(activity, gid, MessageExt.createChatMsgEntity_OUTGO_VIDEO_CARD(content, _fp));
                    }

                    // 如果成功调用，则尝试回调它
                    if (sucessObs != null)
                        sucessObs.update(null, null);
                }
            });
        }
        // 发送的是普通文本
        else {
            // Plain text path, with the same fingerprint and save rule as the other two branches.
            final String _fp = needBuildFingerPrint ? fingerPrint : Protocal.genFingerPrint();

            // 发送普通的文本内容
            sendGroupMessage(activity, gid, MsgType.TYPE_TEXT, content, _fp, new Observer() {
                @Override
                public void update(Observable observable, Object o) {
                    if (!needBuildFingerPrint) {
                        GChatDataHelper.saveSentGroupMessage(activity, gid, MessageExt.createChatMsgEntity_OUTGO_TEXT(content, _fp));
                    }

                    // 如果成功调用，则尝试回调它
                    if (sucessObs != null)
                        sucessObs.update(null, null);
                }
            });
        }
    }

    public static void sendRedPak(final Activity activity, final String gid, final RedPakMeta content, final Observer sucessObs) {
        // Red packet message; after a successful send, saveRedPakMsg stores it with this
        // fingerprint.
        final String fingerPrint = Protocal.genFingerPrint();
        Observer params = (observable, o) -> saveRedPakMsg(activity, gid, content, fingerPrint, sucessObs, observable, o);

        sendGroupMessage(activity, gid, CMsgType.TYPE_RED_PAK, new Gson().toJson(content), fingerPrint, params);
    }

    public static void sendReply(final Activity activity, final String gid, final ReplyMeta content, final Observer sucessObs) {
        final String fingerPrint = Protocal.genFingerPrint();
        // Sets the group id on the meta before serialization so the JSON payload carries it; this
        // changes the caller's ReplyMeta object itself.
        content.setGid(gid);
        Observer params = (observable, o) -> saveReplyMsg(activity, gid, content, fingerPrint, sucessObs, observable, o);

        sendGroupMessage(activity, gid, CMsgType.TYPE_REPLY_MSG, new Gson().toJson(content), fingerPrint, params);
    }

    // 发送消息撤回
    public static void sendRevoke(final Activity activity, String fingerPrint, final String gid, final RevokedMeta content, final Observer sucessObs) {
        // The caller supplies the fingerprint here; the RevokedMeta is sent as JSON and nothing is
        // saved locally on success.
        sendGroupMessage(activity, gid, MsgType.TYPE_REVOKE, new Gson().toJson(content), fingerPrint,
                new Observer() {
                    @Override
                    public void update(Observable observable, Object o) {
                        if (sucessObs != null) {
                            sucessObs.update(null, null);
                        }
                    }
                });
    }

    // 短视频消息
    public static void sendShortVideo(final Activity activity, final String gid, final FileMeta content, final String fingerPrint, final Observer sucessObs) {
        // Short video uses the same FileMeta payload shape as sendFile, but with the short video
        // type.
        sendGroupMessage(activity, gid, MsgType.TYPE_SHORTVIDEO, new Gson().toJson(content), fingerPrint,
                new Observer() {
                    @Override
                    public void update(Observable observable, Object o) {
                        if (sucessObs != null) {
                            sucessObs.update(null, null);
                        }
                    }
                });
    }

    /**
     * The voice file name itself is the message text; an empty name makes sendGroupMessage return
     * without sending.
     */
    public static void sendVoice(final Activity activity, String gid, String voiceFileName, String fingerPrint, final Observer sucessObs) {
        sendGroupMessage(activity, gid, MsgType.TYPE_VOICE, voiceFileName, fingerPrint,
                new Observer() {
                    @Override
                    public void update(Observable observable, Object o) {
                        if (sucessObs != null) {
                            sucessObs.update(null, null);
                        }
                    }
                });
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Entry point used by the background task; it always sends with QoS on.
     */
    public static int sendGroupMsg(Context ctx, int msgType, String gid, String message, String _fingerPrint) {
        return sendGroupMessageQoS(ctx, msgType, gid, message, _fingerPrint);
    }

    /**
     * Builds the wrapper that goes over the wire: the base body holds the sender uid, the sender's
     * nickname in this group, gid, the message text and the fingerprint qfp.
     */
    public static CMsgBody4Group buildGroupMsgBody(Context ctx, String qfp, int msgType, String gid, String message) {
        // The sender uid is read from the local user info here, and that same info is used below
        // for the extra fields.
        RosterElementEntity info = YYIMManager.getImClientManager().getLocalUserInfo();
        // Without local user info the uid is null and only this base body is sent.
        CMsgBody4Group _msgBoady = CMsgBody4Group.constructGroupChatMsgBody(msgType
                , info != null ? info.getUser_uid() : null
                , GroupsProvider.getNicknameInGroup(ctx, gid)
                , gid
                , message
                , qfp);

        // 以下部分是自定义业务方面的私有数据
        // Without local user info, only the base body is sent, with no nickname, group name,
        // avatar, channel or device data.
        if (info != null) {
            _msgBoady.setUed(ToolKits.getUserExtraInfoJson());
            _msgBoady.setN(info.getNickname()); // 当前登录用户的昵称
            _msgBoady.setG(GroupsProvider.getGroupName(gid)); // 群聊的群名称
            _msgBoady.setH(info.getUserAvatarFileName()); // 当前登录用户的头像名
            // Copies the channel value kept on YYIMManager into the body.
            _msgBoady.setQ(YYIMManager.channel);

            // Device data: "d" is always "0", "pm" is the device model and "pv" the Android
            // release string. It serializes to JSON such as
            // {"d":"0","pm":"<model>","pv":"<release>"}, with key order depending on the HashMap,
            // and is stored with setApp.
            Map<String, String> map = new HashMap<>();
            map.put("d", "0");
            map.put("pm", Build.MODEL);
            map.put("pv", Build.VERSION.RELEASE);

            _msgBoady.setApp(new Gson().toJson(map));
        }

        return _msgBoady;
    }

    public static int buildAndSend(Context ctx, int msgType, String gid, String message, boolean QoS, String _fingerPrint) {
        // Two steps in this order: build the wrapper with the fingerprint inside it, then send it
        // with the same fingerprint, so both carry one value.
        CMsgBody4Group msgBoady = buildGroupMsgBody(ctx, _fingerPrint, msgType, gid, message);
        return sendBody(ctx, msgBoady, QoS, _fingerPrint);
    }

    public static int sendBody(Context ctx, CMsgBody4Group msgBoady, boolean QoS, String _fingerPrint) {
        // The whole CMsgBody4Group is serialized again as one string, including the inner message
        // text, which is often JSON itself.
        String bodyFinal = new Gson().toJson(msgBoady);
        // 44 is passed as the typeu value for every group message.
        return sendMessage(ctx, bodyFinal, QoS, _fingerPrint, 44);
    }

    /**
     * @ message; after a successful send, saveAtMsg stores the outgoing record with this
     * fingerprint.
     */
    public static void sendAt(final Activity activity, final String gid, final ATMeta content, final Observer sucessObs) {
        final String fingerPrint = Protocal.genFingerPrint();
        Observer params = (observable, o) -> saveAtMsg(activity, gid, content, fingerPrint, sucessObs, observable, o);

        sendGroupMessage(activity, gid, CMsgType.TYPE_AT_MSG, new Gson().toJson(content), fingerPrint, params);
    }

    /**
     * Unlike the applet branch of sendText, this always makes a new fingerprint and always saves
     * the local copy on success.
     */
    public static void sendApplet(final Activity activity, final String gid, final AppletMeta content, final Observer sucessObs) {
        final String fingerPrint = Protocal.genFingerPrint();
        Observer params = (observable, o) -> saveAppletMsg(activity, gid, content, fingerPrint, sucessObs, observable, o);

        sendGroupMessage(activity, gid, CMsgType.TYPE_APPLET, new Gson().toJson(content), fingerPrint, params);
    }

    /**
     * Each save*Msg method builds an outgoing entity with the matching MessageExt factory, saves
     * it under gid and then calls sucessObs with null arguments. The observable and o parameters
     * mirror Observer.update, so the lambdas can pass theirs along unchanged.
     */
    public static void saveAtMsg(Activity activity, String gid, ATMeta content, String fingerPrint, Observer sucessObs, Observable observable, Object o) {
        GChatDataHelper.saveSentGroupMessage(activity, gid, MessageExt.createChatMsgEntity_OUTGO_AT(content, fingerPrint));

        if (sucessObs != null) {
            sucessObs.update(null, null);
        }
    }

    public static void saveAppletMsg(Activity activity, String gid, AppletMeta content, String fingerPrint, Observer sucessObs, Observable observable, Object o) {
        GChatDataHelper.saveSentGroupMessage(activity, gid, MessageExt.createChatMsgEntity_OUTGO_APPLET(content, fingerPrint));
        if (sucessObs != null) {
            sucessObs.update(null, null);
        }
    }

    public static void saveContactMsg(Activity activity, String gid, ContactMeta content, String fingerPrint, Observer sucessObs, Observable observable, Object o) {
        GChatDataHelper.saveSentGroupMessage(activity, gid, MessageExt.createChatMsgEntity_OUTGO_CONTACT(content, fingerPrint));

        if (sucessObs != null) {
            sucessObs.update(null, null);
        }
    }

    public static void saveMultiImgMsg(Activity activity, String gid, MultiTypeMeta content, String fingerPrint, Observer sucessObs, Observable observable, Object o) {
        GChatDataHelper.saveSentGroupMessage(activity, gid, MessageExt.createChatMsgEntity_OUTGO_MULTI_IMG(content, fingerPrint));

        if (sucessObs != null) {
            sucessObs.update(null, null);
        }
    }

    public static void saveMultiImgFakeMsg(Activity activity, String gid, MultiTypeMeta content, String fingerPrint, Observer sucessObs, Observable observable, Object o) {
        GChatDataHelper.saveSentGroupMessage(activity, gid, MessageExt.createChatMsgEntity_OUTGO_MULTI_IMG_FAKE(content, fingerPrint));

        if (sucessObs != null) {
            sucessObs.update(null, null);
        }
    }

    /**
     * Saves only when needBuildFingerPrint is false, which is when sendText made the fingerprint
     * itself; the caller is notified either way.
     */
    public static void saveAppletMsgIfNeeded(boolean needBuildFingerPrint, Activity activity, String gid, AppletMeta content, String fingerPrint, Observer sucessObs, Observable observable, Object o) {
        if (!needBuildFingerPrint) {
            GChatDataHelper.saveSentGroupMessage(activity, gid, MessageExt.createChatMsgEntity_OUTGO_APPLET(content, fingerPrint));
        }
        if (sucessObs != null) {
            sucessObs.update(null, null);
        }
    }

    public static void saveRedPakMsg(Activity activity, String gid, RedPakMeta content, String fingerPrint, Observer sucessObs, Observable observable, Object o) {
        GChatDataHelper.saveSentGroupMessage(activity, gid, MessageExt.createChatMsgEntity_OUTGO_REDPAK(content, fingerPrint));

        if (sucessObs != null) {
            sucessObs.update(null, null);
        }
    }

    public static void saveReplyMsg(Activity activity, String gid, ReplyMeta content, String fingerPrint, Observer sucessObs, Observable observable, Object o) {
        GChatDataHelper.saveSentGroupMessage(activity, gid, MessageExt.createChatMsgEntity_OUTGO_REPLY(content, fingerPrint));

        if (sucessObs != null) {
            sucessObs.update(null, null);
        }
    }

    // 解析群聊信息
    public static MsgBody4Group2 parseGroupChatMsg(String messageContentStr) {
        Logger.verbose("parseGroupChatMsg_SERVER$TO$B_Message", "!!!!!!收到服务端发过来的群聊聊天信息：" + messageContentStr);
        // Gson fills the fields by the names declared in MsgBody4Group2.
        MsgBody4Group2 _message4Group = new Gson().fromJson(messageContentStr, MsgBody4Group2.class);

        // "支持的"消息类型过滤（即不支持的要显示替代消息）
        int ty = _message4Group.getTy();
        // Any type outside this list is rewritten as a text message whose content is the localized
        // "not supported" string, so callers only get types listed here. The local ty keeps the
        // received value, so the check below still sees the original type after setTy.
        if (ty != MsgType.TYPE_TEXT // 普通文本
                && ty != MsgType.TYPE_IMAGE // 图片
                && ty != MsgType.TYPE_CONTACT // 个人名片
                && ty != MsgType.TYPE_FILE // 普通文件
                && ty != MsgType.TYPE_SHORTVIDEO // 短视频
                && ty != MsgType.TYPE_REVOKE // 消息撤回
                && ty != MsgType.TYPE_SYSTEAM$INFO
                && ty != MsgType.TYPE_VOICE // 语音
                && ty != CMsgType.TYPE_REPLY_MSG // 回复
                && ty != CMsgType.TYPE_APPLET // 小程序
                && ty != CMsgType.TYPE_AT_MSG // @消息
                && ty != CMsgType.TYPE_IMG_VIDEO_TEXT_MSG // 图集
                && ty != CMsgType.TYPE_MOVIE_MSG
                && ty != CMsgType.TYPE_RED_PAK // 红包
                && ty != CMsgType.TYPE_SYSTEM_INFO_RED_PAK_JL
                && ty != CMsgType.TYPE_SYSTEM_INFO_RED_PAK_GET
                && ty != CMsgType.TYPE_VIDEO_CARD // 视频卡片
        ) {
            _message4Group.setM(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_no_support_text_t));
            _message4Group.setTy(MsgType.TYPE_TEXT);
        }

        // Red packets are also replaced when the device language is Vietnamese ("vi"). For
        // example, a TYPE_RED_PAK message passes the list above but gets the same placeholder text
        // here.
        if (ty == CMsgType.TYPE_RED_PAK && "vi".equals(Locale.getDefault().getLanguage())) {
            _message4Group.setM(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_no_support_text_t));
            _message4Group.setTy(MsgType.TYPE_TEXT);
        }

        return _message4Group;
    }

    // 解析群名称变更的服务端通知
    public static CMDBody4GroupNameChangedNotification parseGroupNameChanged(String message) {
        Logger.verbose("GMessageHelper", "!!!!!!收到服务端发过来的群聊指令gname_changed：" + message);
        // Parsed straight from the server JSON with no further checks, so the caller gets whatever
        // fields were present.
        CMDBody4GroupNameChangedNotification gnc = new Gson().fromJson(message, CMDBody4GroupNameChangedNotification.class);
        return gnc;
    }

    // 被邀请进群后新群数据的解析
    public static GroupEntity2 parseBeInvited(String _fullContent) {
        // The JSON holds the info of a group the user has just been added to; it is returned as a
        // GroupEntity2 without validation.
        Logger.verbose("GMessageHelper", "!!!!!!收到服务端发过来的群聊指令be_invited：" + _fullContent);
        // 解析be_invited服务端通知（它代表被加入群成功后的群信息通知）
        GroupEntity2 beInvitedG = new Gson().fromJson(_fullContent, GroupEntity2.class);
        return beInvitedG;
    }
}
