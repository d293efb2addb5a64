/*
 * Builds Message2 chat entities for incoming and outgoing messages, and turns stored message
 * content back into short preview text for lists and notifications. Incoming factories take the
 * sender's uid, display name and timestamp; structured payloads such as file, location, red
 * packet, reply, at, multi-type and applet metas are serialized with Gson and stored as the
 * message content string. Outgoing factories stamp the current user's uid, the localized "me"
 * label and the current time, then attach the protocol fingerprint passed in by the caller.
 * prepareChatMessageData_incoming maps an integer type code onto the incoming factories, and
 * parseMessageContentPreview maps the same codes onto preview strings, parsing the stored JSON
 * where the preview needs a field from it.
 */
package com.renvovan.rainbowchat.logic.chat_root.model;

import android.content.Context;
import android.text.TextUtils;

import com.selsatec.epc.common.util.CommonUtils;
import com.google.gson.Gson;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.Message2;
import com.renvovan.rainbowchat.im.dto.RevokedMeta;
import com.renvovan.rainbowchat.logic.chat_root.sendfile.ReceivedFileHelper;
import com.renvovan.rainbowchat.logic.chat_root.sendshortvideo.ReceivedShortVideoHelper;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.ToolKits;
import com.renvovan.rainbowchat.logic.chat_root.CMsgType;
import com.renvovan.rainbowchat.im.dto.MsgType;

import java.io.File;

/**
 * Holds no state: every member is static, so factories can be called from any code that has a type
 * code and content, with no setup beyond an available application context for the localized
 * strings.
 */
public class MessageExt {

    /**
     * Builds a local path inside a download directory from a name supplied by the sender;
     * File.getName keeps only the last path component, so "docs/report.pdf" in directory "/recv/"
     * becomes "/recv/report.pdf" and no directory part of the sender's name reaches the result.
     */
    private static String localPathInDir(String dirHasSlash, String fileName) {
        String name = fileName == null ? null : new File(fileName).getName();
        // A bare "." or ".." would still point outside the intended file, so it is replaced by an
        // empty name and the result is just the directory, e.g. "/recv/".
        if (".".equals(name) || "..".equals(name))
            name = "";
        return dirHasSlash + name;
    }

    /**
     * Same timestamp rule as every INCOME factory: a messageDate of zero or below is replaced by
     * the current time, while a positive value such as 1234 is stored unchanged; the text itself
     * goes in as the content with type MsgType.TYPE_TEXT.
     */
    public static Message2 createChatMsgEntity_INCOME_TEXT(String user_uid, String userName,String friendsending, long messageDate){
        return new Message2(user_uid, userName, messageDate<=0?ToolKits.getCurrentTimeMillis():messageDate, friendsending, MsgType.TYPE_TEXT);
    }

    /**
     * Identical to the text factory except the type comes from CMsgType.TYPE_VIDEO_CARD, so the
     * content string is stored as received.
     */
    public static Message2 createChatMsgEntity_INCOME_VIDEO_CARD(String user_uid, String userName,String friendsending, long messageDate){
        return new Message2(user_uid, userName, messageDate<=0?ToolKits.getCurrentTimeMillis():messageDate, friendsending, CMsgType.TYPE_VIDEO_CARD);
    }


    /**
     * The image content is stored as the raw string received, with no local path rewriting as done
     * for files and short videos.
     */
    public static Message2 createChatMsgEntity_INCOME_IMAGE(String user_uid, String userName ,String fileName, long messageDate){
        return new Message2(user_uid, userName, messageDate<=0?ToolKits.getCurrentTimeMillis():messageDate, fileName, MsgType.TYPE_IMAGE);
    }

    public static Message2 createChatMsgEntity_INCOME_VOICE(String user_uid, String userName ,String voiceFN, long messageDate){
        return new Message2(user_uid, userName, messageDate<=0?ToolKits.getCurrentTimeMillis():messageDate, voiceFN, MsgType.TYPE_VOICE);
    }

    /**
     * Both gift factories store the info string as given and differ only in the type,
     * TYPE_GIFT$SEND here and TYPE_GIFT$GET below.
     */
    public static Message2 createChatMsgEntity_INCOME_GIFT$FOR$SEND(String user_uid, String userName ,String info, long messageDate){
        return new Message2(user_uid, userName, messageDate<=0?ToolKits.getCurrentTimeMillis():messageDate, info, MsgType.TYPE_GIFT$SEND);
    }

    public static Message2 createChatMsgEntity_INCOME_GIFT$FOR$GET(String user_uid, String userName ,String info, long messageDate){
        return new Message2(user_uid, userName, messageDate<=0?ToolKits.getCurrentTimeMillis():messageDate, info, MsgType.TYPE_GIFT$GET);
    }

    /**
     * Rewrites the meta's path to a location under the received-file directory before serializing,
     * so the stored JSON carries the local save path built by localPathInDir rather than any path
     * the sender put in the name; fileMeta must be non-null because getFileName is called on it.
     */
    public static Message2 createChatMsgEntity_INCOME_FILE(String user_uid, String userName ,FileMeta fileMeta, long messageDate){
        String filepath_local = localPathInDir(ReceivedFileHelper.getReceivedFileSavedDirHasSlash(), fileMeta.getFileName());
        return new Message2(user_uid, userName, messageDate<=0?ToolKits.getCurrentTimeMillis():messageDate, new Gson().toJson(fileMeta.setFilePath(filepath_local)), MsgType.TYPE_FILE);
    }

    /**
     * Same path rewrite as the file factory, but under the short-video save directory and with
     * type MsgType.TYPE_SHORTVIDEO.
     */
    public static Message2 createChatMsgEntity_INCOME_SHORTVIDEO(String user_uid, String userName ,FileMeta fileMeta, long messageDate){
        String filepath_local = localPathInDir(ReceivedShortVideoHelper.getReceivedShortVideoSavedDirHasSlash(), fileMeta.getFileName());
        return new Message2(user_uid, userName, messageDate<=0?ToolKits.getCurrentTimeMillis():messageDate, new Gson().toJson(fileMeta.setFilePath(filepath_local)), MsgType.TYPE_SHORTVIDEO);
    }

    /**
     * Takes no sender name: the display name is stored as an empty string and the fromUid argument
     * becomes the message content.
     */
    public static Message2 createChatMsgEntity_INCOME_REVOKE(String user_uid, String fromUid, long messageDate){
        return new Message2(user_uid, "", messageDate<=0?ToolKits.getCurrentTimeMillis():messageDate, fromUid, MsgType.TYPE_REVOKE);
    }
    /**
     * 收到联系人分享消息时调用此函数。
     *
     * */
    public static Message2 createChatMsgEntity_INCOME_CONTACT(String user_uid, String userName, ContactMeta cm, long messageDate){
        // The contact meta is stored as its Gson JSON, which is what parseMessageContentPreview
        // later receives for code 7.
        return new Message2(user_uid, userName, messageDate<=0?ToolKits.getCurrentTimeMillis():messageDate, new Gson().toJson(cm), MsgType.TYPE_CONTACT);
    }

    /**
     * Stores the location meta as JSON; the preview for code 8 parses it back with
     * LocationMeta.fromJSON to read the title.
     */
    public static Message2 createChatMsgEntity_INCOME_LOCATION(String user_uid, String userName, LocationMeta lm, long messageDate){
        return new Message2(user_uid, userName, messageDate<=0?ToolKits.getCurrentTimeMillis():messageDate, new Gson().toJson(lm), MsgType.TYPE_LOCATION);
    }

    /**
     * 收到红包消息时调用此函数
     */
    public static Message2 createChatMsgEntity_INCOME_REDPAK(String user_uid, String userName, RedPakMeta rm, long messageDate){
        // Red packet content is the Gson JSON of the meta, typed CMsgType.TYPE_RED_PAK; the
        // incoming side does not copy the wallet id into ex1 as the outgoing factory does.
        return new Message2(user_uid, userName, messageDate<=0?ToolKits.getCurrentTimeMillis():messageDate, new Gson().toJson(rm), CMsgType.TYPE_RED_PAK);
    }
    public static Message2 createChatMsgEntity_INCOME_REPLAY(String user_uid,String userName, ReplyMeta rm, long messageDate){
        // Reply messages store the ReplyMeta JSON; prepareChatMessageData_incoming only reaches
        // this after ReplyMeta.fromJSON returned a non-null meta.
        return new Message2(user_uid, userName,messageDate<=0?ToolKits.getCurrentTimeMillis():messageDate, new Gson().toJson(rm), CMsgType.TYPE_REPLY_MSG);
    }

    public static Message2 createChatMsgEntity_INCOME_AT(String user_uid,String userName, ATMeta atMeta, long messageDate){
        return new Message2(user_uid, userName,messageDate<=0?ToolKits.getCurrentTimeMillis():messageDate, new Gson().toJson(atMeta), CMsgType.TYPE_AT_MSG);
    }

    public static Message2 createChatMsgEntity_INCOME_Multi_TYPE(String user_uid,String userName, MultiTypeMeta rm, long messageDate){
        // Both image and video variants of the multi-type payload share
        // CMsgType.TYPE_IMG_VIDEO_TEXT_MSG; the meta's own type field ("0" or "1") is what the
        // preview later uses to tell them apart.
        return new Message2(user_uid, userName,messageDate<=0?ToolKits.getCurrentTimeMillis():messageDate, new Gson().toJson(rm), CMsgType.TYPE_IMG_VIDEO_TEXT_MSG);
    }

    public static Message2 createChatMsgEntity_INCOME_APPLET(String user_uid,String userName, AppletMeta am, long messageDate){
        return new Message2(user_uid, userName,messageDate<=0?ToolKits.getCurrentTimeMillis():messageDate, new Gson().toJson(am), CMsgType.TYPE_APPLET);
    }

    /**
     * System info and the two red-packet system variants below store an empty sender name and keep
     * messageInfo as plain text, which is why the preview returns their content unchanged.
     */
    public static Message2 createChatMsgEntity_INCOME_SYSTEAMINFO(String user_uid, String messageInfo, long messageDate) {
        return new Message2(user_uid, "",messageDate<=0?ToolKits.getCurrentTimeMillis():messageDate, messageInfo, MsgType.TYPE_SYSTEAM$INFO);
    }

    public static Message2 createChatMsgEntity_INCOME_SYSTEAMINFO_RED_PAK_JL(String user_uid, String messageInfo, long messageDate) {
        return new Message2(user_uid, "",messageDate<=0?ToolKits.getCurrentTimeMillis():messageDate, messageInfo, CMsgType.TYPE_SYSTEM_INFO_RED_PAK_JL);
    }
    public static Message2 createChatMsgEntity_INCOME_SYSTEAMINFO_RED_PAK_GET(String user_uid, String messageInfo, long messageDate) {
        return new Message2(user_uid, "",messageDate<=0?ToolKits.getCurrentTimeMillis():messageDate, messageInfo, CMsgType.TYPE_SYSTEM_INFO_RED_PAK_GET);
    }


    /**
     * 设置一些通用属性和要提交的数据
     * */
    public static Message2 createChatMsgEntity_OUTGO_TEXT(String friendsending, String msgfingerprint){
        // Outgoing messages always use the current time and the current user's uid; the name is
        // the localized R.string.sdk_text_me resource read from YYIMManager's application context,
        // and the fingerprint is set after construction.
        Message2 entity = new Message2(ToolKits.getCurrentUserUid(), YYIMManager.getAppContext().getString(R.string.sdk_text_me), ToolKits.getCurrentTimeMillis(), friendsending, MsgType.TYPE_TEXT);
        entity.setFingerPrintOfProtocal(msgfingerprint);
        return entity;
    }

    public static Message2 createChatMsgEntity_OUTGO_VIDEO_CARD(String friendsending, String msgfingerprint){
        Message2 entity = new Message2(ToolKits.getCurrentUserUid(), YYIMManager.getAppContext().getString(R.string.sdk_text_me), ToolKits.getCurrentTimeMillis(), friendsending, CMsgType.TYPE_VIDEO_CARD);
        entity.setFingerPrintOfProtocal(msgfingerprint);
        return entity;
    }

    /**
     * @param imageLocalFileFullName 可以是网络的完整url路径、多数是本地路径（取决于本地是否已经下了此图还是新插入的待发送图片）。
     * */
    public static Message2 createChatMsgEntity_OUTGO_IMAGE(String imageLocalFileFullName, String msgfingerprint){
        // Media that needs an upload step uses the six-argument constructor with
        // SEND_STATUS_SECONDARY_WAITING, as the voice, file and short-video factories also do;
        // text-like outgoing types use the five-argument form.
        Message2 message = new Message2(ToolKits.getCurrentUserUid(), YYIMManager.getAppContext().getString(R.string.sdk_text_me), ToolKits.getCurrentTimeMillis(), imageLocalFileFullName, MsgType.TYPE_IMAGE, Message.SEND_STATUS_SECONDARY_WAITING);
        message.setFingerPrintOfProtocal(msgfingerprint);
        // 网络URL的图片无需再上传，直接标记为已发送
        if(imageLocalFileFullName.startsWith("http")){
            message.sendStatus = Message.SEND_STATUS_BE_RECEIVED;
            message.sendStatusSecondary = Message.SEND_STATUS_SECONDARY_OK;
        }
        return message;
    }

    public static Message2 createChatMsgEntity_OUTGO_VOICE(String voiceLocalFileName, String msgfingerprint){
        // The voice file name is stored as content with the secondary status waiting, the same as
        // for images that still need uploading.
        Message2 message = new Message2(ToolKits.getCurrentUserUid(), YYIMManager.getAppContext().getString(R.string.sdk_text_me), ToolKits.getCurrentTimeMillis(), voiceLocalFileName, MsgType.TYPE_VOICE, Message.SEND_STATUS_SECONDARY_WAITING);
        message.setFingerPrintOfProtocal(msgfingerprint);
        return message;
    }

    public static Message2 createChatMsgEntity_OUTGO_GIFT$FOR$SEND(String giftInfo, String msgfingerprint){
        Message2 message = new Message2(ToolKits.getCurrentUserUid(), YYIMManager.getAppContext().getString(R.string.sdk_text_me), ToolKits.getCurrentTimeMillis(), giftInfo, MsgType.TYPE_GIFT$SEND);
        message.setFingerPrintOfProtocal(msgfingerprint);
        return message;
    }

    public static Message2 createChatMsgEntity_OUTGO_GIFT$FOR$GET(String giftInfo, String msgfingerprint){
        Message2 message = new Message2(ToolKits.getCurrentUserUid(), YYIMManager.getAppContext().getString(R.string.sdk_text_me), ToolKits.getCurrentTimeMillis(), giftInfo, MsgType.TYPE_GIFT$GET);
        message.setFingerPrintOfProtocal(msgfingerprint);
        return message;
    }

    public static Message2 createChatMsgEntity_OUTGO_FILE(FileMeta fm, String msgfingerprint){
        // Unlike the incoming file factory, the meta is serialized as given, with no path rewrite,
        // and the secondary status starts as waiting.
        Message2 message = new Message2(ToolKits.getCurrentUserUid(), YYIMManager.getAppContext().getString(R.string.sdk_text_me), ToolKits.getCurrentTimeMillis(), new Gson().toJson(fm), MsgType.TYPE_FILE, Message.SEND_STATUS_SECONDARY_WAITING);
        message.setFingerPrintOfProtocal(msgfingerprint);
        return message;
    }

    public static Message2 createChatMsgEntity_OUTGO_SHORTVIDEO(FileMeta fm, String msgfingerprint){
        Message2 message = new Message2(ToolKits.getCurrentUserUid(), YYIMManager.getAppContext().getString(R.string.sdk_text_me), ToolKits.getCurrentTimeMillis(), new Gson().toJson(fm), MsgType.TYPE_SHORTVIDEO, Message.SEND_STATUS_SECONDARY_WAITING);
        message.setFingerPrintOfProtocal(msgfingerprint);
        return message;
    }

    public static Message2 createChatMsgEntity_OUTGO_CONTACT(ContactMeta cm, String msgfingerprint){
        Message2 message = new Message2(ToolKits.getCurrentUserUid(), YYIMManager.getAppContext().getString(R.string.sdk_text_me), ToolKits.getCurrentTimeMillis(), new Gson().toJson(cm), MsgType.TYPE_CONTACT);
        message.setFingerPrintOfProtocal(msgfingerprint);
        return message;
    }

    public static Message2 createChatMsgEntity_OUTGO_LOCATION(LocationMeta lm, String msgfingerprint){
        Message2 message = new Message2(ToolKits.getCurrentUserUid(), YYIMManager.getAppContext().getString(R.string.sdk_text_me), ToolKits.getCurrentTimeMillis(), new Gson().toJson(lm), MsgType.TYPE_LOCATION);
        message.setFingerPrintOfProtocal(msgfingerprint);
        return message;
    }

    public static Message2 createChatMsgEntity_OUTGO_REDPAK(RedPakMeta redPakMeta, String msgfingerprint){
        // Besides the JSON content, the wallet id is copied into ex1, so it can be read from the
        // entity without parsing the stored JSON.
        Message2 message = new Message2(ToolKits.getCurrentUserUid(), YYIMManager.getAppContext().getString(R.string.sdk_text_me), ToolKits.getCurrentTimeMillis(), new Gson().toJson(redPakMeta), CMsgType.TYPE_RED_PAK);
        message.setFingerPrintOfProtocal(msgfingerprint);
        message.setEx1(redPakMeta.getWalletId());
        return message;
    }
    public static Message2 createChatMsgEntity_OUTGO_REPLY(ReplyMeta replyMeta, String msgfingerprint){
        Message2 message = new Message2(ToolKits.getCurrentUserUid(), YYIMManager.getAppContext().getString(R.string.sdk_text_me), ToolKits.getCurrentTimeMillis(), new Gson().toJson(replyMeta), CMsgType.TYPE_REPLY_MSG);
        message.setFingerPrintOfProtocal(msgfingerprint);
        return message;
    }
    public static Message2 createChatMsgEntity_OUTGO_MULTI_IMG(MultiTypeMeta multiTypeMeta, String msgfingerprint){
        // Builds exactly the same entity as createChatMsgEntity_OUTGO_MULTI below: same type,
        // content and fingerprint handling.
        Message2 message = new Message2(ToolKits.getCurrentUserUid(), YYIMManager.getAppContext().getString(R.string.sdk_text_me), ToolKits.getCurrentTimeMillis(), new Gson().toJson(multiTypeMeta), CMsgType.TYPE_IMG_VIDEO_TEXT_MSG);
        message.setFingerPrintOfProtocal(msgfingerprint);
        return message;
    }

    public static Message2 createChatMsgEntity_OUTGO_MULTI(MultiTypeMeta multiTypeMeta, String msgfingerprint){
        Message2 message = new Message2(ToolKits.getCurrentUserUid(), YYIMManager.getAppContext().getString(R.string.sdk_text_me), ToolKits.getCurrentTimeMillis(), new Gson().toJson(multiTypeMeta), CMsgType.TYPE_IMG_VIDEO_TEXT_MSG);
        message.setFingerPrintOfProtocal(msgfingerprint);
        return message;
    }

    public static Message2 createChatMsgEntity_OUTGO_MULTI_IMG_FAKE(MultiTypeMeta multiTypeMeta, String msgfingerprint){
        Message2 message = new Message2(ToolKits.getCurrentUserUid(), YYIMManager.getAppContext().getString(R.string.sdk_text_me), ToolKits.getCurrentTimeMillis(), new Gson().toJson(multiTypeMeta), CMsgType.TYPE_IMG_VIDEO_TEXT_MSG);
        message.setFingerPrintOfProtocal(msgfingerprint);
        // The only difference from the non-FAKE multi factory is setting the QR-code-image flag to
        // true on the entity.
        message.setQrCodeImage(true);
        return message;
    }

    public static Message2 createChatMsgEntity_OUTGO_MULTI_FAKE(MultiTypeMeta multiTypeMeta, String msgfingerprint){
        Message2 message = new Message2(ToolKits.getCurrentUserUid(), YYIMManager.getAppContext().getString(R.string.sdk_text_me),
                ToolKits.getCurrentTimeMillis(), new Gson().toJson(multiTypeMeta), CMsgType.TYPE_IMG_VIDEO_TEXT_MSG);
        message.setFingerPrintOfProtocal(msgfingerprint);
        // As with the image FAKE variant, the QR-code-image flag is the sole difference from
        // createChatMsgEntity_OUTGO_MULTI.
        message.setQrCodeImage(true);
        return message;
    }

    public static Message2 createChatMsgEntity_OUTGO_AT(ATMeta atMeta, String msgfingerprint){
        // At messages keep the whole ATMeta as JSON; the preview for code 12 returns that stored
        // content unchanged.
        Message2 message = new Message2(ToolKits.getCurrentUserUid(),
                YYIMManager.getAppContext().getString(R.string.sdk_text_me), ToolKits.getCurrentTimeMillis(),
                new Gson().toJson(atMeta), CMsgType.TYPE_AT_MSG);
        message.setFingerPrintOfProtocal(msgfingerprint);
        return message;
    }

    public static Message2 createChatMsgEntity_OUTGO_APPLET(AppletMeta am, String msgfingerprint){
        // Applet content is the AppletMeta JSON; its preview ignores the content and shows a fixed
        // localized applet label.
        Message2 message = new Message2(ToolKits.getCurrentUserUid(),
                YYIMManager.getAppContext().getString(R.string.sdk_text_me), ToolKits.getCurrentTimeMillis(),
                new Gson().toJson(am), CMsgType.TYPE_APPLET);
        message.setFingerPrintOfProtocal(msgfingerprint);
        return message;
    }




    /**
     * @param senderDisplayName 显示用的名字
     * @param sendTime , 时间戳
     * */
    public static Message2 prepareChatMessageData_incoming(String uid, String senderDisplayName, String friendsending
            , Context ctx, long sendTime, int _messageType, String _thumbUrl) {
        // The integer codes here match the cases in parseMessageContentPreview, so a new message
        // type needs a case in both switches to be built and previewed consistently.
        Message2 chatMsg = null;
        // Each case assigns chatMsg, including both paths of case 11 and the default, so the
        // entity is never null when setHeadUrl runs below unless a factory itself throws.
        switch(_messageType) {
            case 0:
                chatMsg = MessageExt.createChatMsgEntity_INCOME_TEXT(uid, senderDisplayName, friendsending, sendTime);
                break;
            case 15:
                chatMsg = MessageExt.createChatMsgEntity_INCOME_VIDEO_CARD(uid, senderDisplayName, friendsending, sendTime);
                break;
            case 1:
                chatMsg = MessageExt.createChatMsgEntity_INCOME_IMAGE(uid, senderDisplayName, friendsending, sendTime);
                break;
            case 2:
                chatMsg = MessageExt.createChatMsgEntity_INCOME_VOICE(uid, senderDisplayName, friendsending, sendTime);
                break;
            case 3:
                chatMsg = MessageExt.createChatMsgEntity_INCOME_GIFT$FOR$SEND(uid, senderDisplayName, friendsending, sendTime);
                break;
            case 4:
                chatMsg = MessageExt.createChatMsgEntity_INCOME_GIFT$FOR$GET(uid, senderDisplayName, friendsending, sendTime);
                break;
            case 5:
                // FileMeta.fromJSON's result goes straight into the factory, which calls
                // getFileName on it; file and short-video content therefore has to parse to a
                // non-null meta.
                chatMsg = MessageExt.createChatMsgEntity_INCOME_FILE(uid, senderDisplayName,  FileMeta.fromJSON(friendsending), sendTime);
                break;
            case 6:
                chatMsg = MessageExt.createChatMsgEntity_INCOME_SHORTVIDEO(uid, senderDisplayName,  FileMeta.fromJSON(friendsending), sendTime);
                break;
            case 7:
                chatMsg = MessageExt.createChatMsgEntity_INCOME_CONTACT(uid, senderDisplayName, ContactMeta.fromJSON(friendsending), sendTime);
                break;
            case 8:
                chatMsg = MessageExt.createChatMsgEntity_INCOME_LOCATION(uid, senderDisplayName, LocationMeta.fromJSON(friendsending), sendTime);
                break;
            case 10:
                chatMsg = MessageExt.createChatMsgEntity_INCOME_REDPAK(uid, senderDisplayName, RedPakMeta.fromJSON(friendsending), sendTime);
                break;
            case 12:
                chatMsg = MessageExt.createChatMsgEntity_INCOME_AT(uid, senderDisplayName, ATMeta.fromJSON(friendsending), sendTime);
                break;
            case 13:
                chatMsg = MessageExt.createChatMsgEntity_INCOME_Multi_TYPE(uid, senderDisplayName, MultiTypeMeta.fromJSON(friendsending), sendTime);
                break;
            case 90:
                // System info codes 90, 92 and 93 take no display name, so senderDisplayName is
                // dropped for them.
                chatMsg = MessageExt.createChatMsgEntity_INCOME_SYSTEAMINFO(uid, friendsending, sendTime);
                break;
            case 92:
                chatMsg = MessageExt.createChatMsgEntity_INCOME_SYSTEAMINFO_RED_PAK_JL(uid, friendsending, sendTime);
                break;
            case 93:
                chatMsg = MessageExt.createChatMsgEntity_INCOME_SYSTEAMINFO_RED_PAK_GET(uid, friendsending, sendTime);
                break;
            case 9:
                chatMsg = MessageExt.createChatMsgEntity_INCOME_APPLET(uid, senderDisplayName, AppletMeta.fromJSON(friendsending), sendTime);
                break;
            case 91:
                // For revoke, the content string is passed as the factory's fromUid argument and
                // ends up stored as the message content.
                chatMsg = MessageExt.createChatMsgEntity_INCOME_REVOKE(uid, friendsending, sendTime);
                break;
            case 11:
                try {
                    // The localized sdk_text_say string is used both as a contains test and as a
                    // split regex; keeping the last segment strips any prefix before the final
                    // separator, and with no separator the whole string is kept.
                    if(!TextUtils.isEmpty(friendsending)&&friendsending.contains(YYIMManager.getAppContext().getString(R.string.sdk_text_say))){
                        String[] ss = friendsending.split(YYIMManager.getAppContext().getString(R.string.sdk_text_say));
                        friendsending = ss[ss.length-1];
                    }
                    // A null ReplyMeta means the content did not parse, so the message degrades to
                    // a text message carrying the localized unsupported-content notice rather than
                    // a reply entity.
                    ReplyMeta rm = ReplyMeta.fromJSON(friendsending);
                    if(rm == null){//不合法json
                        friendsending = YYIMManager.getAppContext().getString(R.string.sdk_text_chat_no_support_text_t);
                        chatMsg = MessageExt.createChatMsgEntity_INCOME_TEXT(uid, senderDisplayName, friendsending, sendTime);
                    } else {
                        chatMsg = MessageExt.createChatMsgEntity_INCOME_REPLAY(uid, senderDisplayName, rm, sendTime);
                    }
                } catch (Exception e){
                    // 解析出错时按位置消息处理
                    chatMsg = MessageExt.createChatMsgEntity_INCOME_LOCATION(uid, senderDisplayName, LocationMeta.fromJSON(friendsending), sendTime);
                }
                break;
            default:
                // 不支持的消息类型
                chatMsg = MessageExt.createChatMsgEntity_INCOME_TEXT(uid, senderDisplayName, YYIMManager.getAppContext().getString(R.string.sdk_text_chat_no_support_text_t), sendTime);
                break;
        }
        // Applied after the switch so every message type gets the sender's avatar URL, whatever
        // factory built it.
        chatMsg.setHeadUrl(_thumbUrl);
        return chatMsg;
    }

    /**
     * 计算消息内容的预览文本。
     *
     * @param messageContent 普通消息为具体的文本信息，特殊消息为json格式的专门的meta数据
     * */
    public static String parseMessageContentPreview(Context ctx, String messageContent, int messageType) {
        String preview = "";

        // A null content short-circuits to an empty preview before the switch, for every type code
        // including unknown ones.
        if(messageContent == null)
            return "";
        // Codes follow prepareChatMessageData_incoming: text and video card (0, 15) show the
        // content itself, while most media types show a bracketed localized label such as "[" +
        // image desc + "]".
        switch (messageType){
            case 0:
                preview = messageContent;
                break;
            case 15:
                preview = messageContent;
                break;
            case 1: {
                preview = "[" + ctx.getString(R.string.sdk_general_image_desc) + "]";
                break;
            }
            case 2: {
                preview = "[" + ctx.getString(R.string.sdk_general_voice_desc) + "]";
                break;
            }
            case 3: {
                preview = "[" + ctx.getString(R.string.sdk_general_gift_send_desc) + "]";
                break;
            }
            case 4: {
                preview = "[" + ctx.getString(R.string.sdk_general_gift_get_desc) + "]";
                break;
            }
            case 5: {
                try {
                    // Strips any prefix before the last sdk_text_say separator, as in the incoming
                    // reply handling, so only the trailing JSON is parsed; because this sits
                    // inside the try, any exception raised here or in parsing yields an empty
                    // preview.
                    if(!TextUtils.isEmpty(messageContent)&&messageContent.contains(YYIMManager.getAppContext().getString(R.string.sdk_text_say))){
                        String[] ss = messageContent.split(YYIMManager.getAppContext().getString(R.string.sdk_text_say));
                        messageContent = ss[ss.length-1];
                    }
                    // json转文件bean对象可能出错，需try
                    FileMeta fm = FileMeta.fromJSON(messageContent);
                    // Example: a file meta named "report.pdf" gives "[" + file desc + "]
                    // report.pdf"; if parsing returns null, only the bracketed label remains,
                    // without the trailing space.
                    preview = "[" + ctx.getString(R.string.sdk_general_bigfile_desc) + "]" + (fm != null ?" "+fm.getFileName():"");
                } catch (Exception e){
                    //不合法数据
                    preview = "";
                }
                break;
            }
            case 6: {
                preview = "[" + ctx.getString(R.string.sdk_general_shortvideo_desc) + "]";
                break;
            }
            case 7: {
                preview = "[" + ctx.getString(R.string.sdk_general_contact_desc) + "]";
                break;
            }
            case 8: {
                LocationMeta lm = LocationMeta.fromJSON(messageContent);
                // The location title is appended directly after the bracket only when the meta
                // parsed and CommonUtils does not report the title as empty.
                preview = "[" + ctx.getString(R.string.sdk_general_location_desc) + "]" + (lm != null && !CommonUtils.isStringEmpty(lm.getLocationTitle(), true)?lm.getLocationTitle():"");
                break;
            }
            case 10:{
                preview =YYIMManager.getAppContext().getString(R.string.sdk_text_chat_red_p_text_t);
                break;
            }
            case 11:{
                ReplyMeta rm = ReplyMeta.fromJSON(messageContent);
                if(rm != null){//json有效则显示原始转发格式
                    // A parsed reply shows the literal prefix "reply_msg_prefix" followed by the
                    // text of the meta's getTo() part; otherwise a localized generic reply label
                    // is used.
                    preview = "reply_msg_prefix" + rm.getTo().getText();
                } else {//否则显示通用的转发消息格式
                    //容错，一般不会走到这里，还是给一个说法，避免无信息显示
                    preview = YYIMManager.getAppContext().getString(R.string.sdk_text_chat_reply_msg_text_t);
                }
                break;
            }
            case 12:
            // At messages and the three system info codes return their stored content unchanged,
            // leaving the switch early instead of going through preview.
            case 90:
            case 92:
            case 93:
                return messageContent;
            case 91: {
                // Same separator split as elsewhere, but with no contains test and no try: content
                // without the separator splits into a single element, which is kept whole.
                if(!TextUtils.isEmpty(messageContent)){
                    String[] ss = messageContent.split(YYIMManager.getAppContext().getString(R.string.sdk_text_say));
                    messageContent = ss[ss.length-1];
                }
                Logger.verbose("rerrrr","撤回消息内容是："+messageContent);
                RevokedMeta revokedMeta = RevokedMeta.fromJSON(messageContent);
                // The revoke preview comes entirely from getMessageContentPreviewForRevoked, which
                // returns an empty string whatever meta it gets.
                preview = getMessageContentPreviewForRevoked(ctx,revokedMeta);
                break;
            }
            case 9:{
                preview = YYIMManager.getAppContext().getString(R.string.sdk_text_chat_applet_text_t);
                break;
            }
            case 13:
                try {
                    // Same last-segment extraction before parsing; any exception in this case
                    // gives an empty preview instead of propagating.
                    if(!TextUtils.isEmpty(messageContent)&&messageContent.contains(YYIMManager.getAppContext().getString(R.string.sdk_text_say))){
                        String[] ss = messageContent.split(YYIMManager.getAppContext().getString(R.string.sdk_text_say));
                        messageContent = ss[ss.length-1];
                    }
                    MultiTypeMeta rm = MultiTypeMeta.fromJSON(messageContent);
                    if(rm != null){
                        String type = rm.getType();
                        String text = rm.getText();
                        text = TextUtils.isEmpty(text)?"":text;

                        // The meta type "1" labels the preview as video and "0" as image, each
                        // followed by the meta's text, with a null or empty text becoming ""; any
                        // other type, or a meta that fails to parse, gives an empty preview.
                        if ("1".equals(type)){
                            preview = "[" + ctx.getString(R.string.sdk_general_video_desc) + "]" + text;
                        }else if ("0".equals(type)){
                            preview = "[" + ctx.getString(R.string.sdk_general_image_desc) + "]" + text;
                        }else {
                            preview = "";
                        }
                    } else {
                        preview = "";
                    }
                } catch (Exception e){
                    preview = "";
                }
                break;
            default:
                // 不支持的消息类型
                preview = YYIMManager.getAppContext().getString(R.string.sdk_text_chat_no_support_text_t);
                break;
        }
        return preview;
    }

    public static String getMessageContentPreviewForRevoked(Context context, RevokedMeta rm){
        // Ignores both arguments and returns an empty string, so every revoked message previews as
        // empty text.
        return "";
    }
}
