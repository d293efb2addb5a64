/*
 * Collects the image, short-video and combined image/video messages of one chat, either a group or
 * a one-to-one chat with a friend, and opens them in a full-screen media viewer. showViewer first
 * calls getMediaMessages to load and filter the session's messages. It then turns each message, or
 * each file inside a combined message, into a MyData entry with a local path or a download URL.
 * Each entry gets an identifier that is distinct from those before it, and the list plus the
 * clicked item go to an ImageViewerBuilder, which ViewerHelper shows on the current activity.
 */
package com.renvovan.rainbowchat.media.data;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selsatec.android.AppManager;
import com.selsatec.android.ArrayListObservable;
import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.alert.AlertDialog;
import com.github.iielse.imageviewer.ImageViewerBuilder;
import com.github.iielse.imageviewer.core.SimpleDataProvider;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.Message2;
import com.renvovan.rainbowchat.cache.FriendsListProvider;
import com.renvovan.rainbowchat.cache.MessagesProvider;
import com.renvovan.rainbowchat.logic.chat_root.model.FileMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.MultiTypeMeta;
import com.renvovan.rainbowchat.logic.chat_root.sendshortvideo.ReceivedShortVideoHelper;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.media.business.ViewerHelper;
import com.renvovan.rainbowchat.media.core.viewer.SimpleImageLoader;
import com.renvovan.rainbowchat.media.core.viewer.SimpleTransformer;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.im.dto.MsgType;
import com.renvovan.rainbowchat.logic.chat_root.CMsgType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Has only static methods and keeps no state, so each call rebuilds the list from the messages
 * provider.
 */
public class MediaMessageProvider {

    /**
     * Returns the messages whose type is image, short video or combined image/video, in the
     * provider's order. An empty uid selects the group path keyed by gid; otherwise the friend
     * path keyed by uid is used. A null activity, an empty uid and gid, or a missing provider,
     * session list or data list all give an empty list. The parameter named AppManager is the
     * activity, not the AppManager class.
     */
    private static List<Message2> getMediaMessages(Activity AppManager, String uid, String gid) {

        List<Message2> originalDataList = new ArrayList<>();
        if(AppManager != null){
            // True when no friend id is given, so the group id decides which conversation is
            // loaded.
            boolean isChatMessage = TextUtils.isEmpty(uid);
            if (isChatMessage) {
                if (!TextUtils.isEmpty(gid)) {
                    MessagesProvider messagesProvider = YYIMManager.getImClientManager().getGroupsMessagesProvider();
                    if (messagesProvider != null) {
                        ArrayListObservable<Message2> sessionList = messagesProvider.loadMessages(AppManager, gid);
                        if (sessionList != null) {
                            List<Message2> list = sessionList.getDataList();
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    Message2 m = list.get(i);
                                    int mType = m.getMsgType();
                                    // 1: 图片, 6: 文件, 13: 图片/视频组合消息
                                    if (mType == MsgType.TYPE_IMAGE
                                            || mType == MsgType.TYPE_SHORTVIDEO
                                            || mType == CMsgType.TYPE_IMG_VIDEO_TEXT_MSG) {
                                        originalDataList.add(m);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                FriendsListProvider contactManager = YYIMManager.getImClientManager().getFriendsListProvider();
                if (contactManager != null) {
                    // A uid with no roster entry is not treated as a friend. Instead of loading
                    // messages, a prompt naming the uid is shown, its button closes the activity,
                    // and the method returns the empty list.
                    if (contactManager.getRosterEntity(uid) == null) {
                        // Skips the dialog when the activity is already closing, since a window
                        // shown on a finishing activity can fail.
                        if (!AppManager.isFinishing()) {
                            new AlertDialog.Builder(AppManager)
                                    .setTitle(AppManager.getResources().getString(R.string.sdk_general_prompt))
                                    .setMessage(ToolKits.formatString(AppManager, R.string.sdk_chat_has_been_not_lover_hint, new String[]{uid}))
                                    .setPositiveButton(AppManager.getResources().getString(R.string.sdk_general_got_it), (dialog, which) -> {

                                        AppManager.finish();
                                    }).show();
                        }

                    } else {
                        MessagesProvider messagesProvider = YYIMManager.getImClientManager().getMessagesProvider();
                        if (messagesProvider != null) {
                            ArrayListObservable<Message2> sessionList = messagesProvider.loadMessages(AppManager, uid);
                            if (sessionList != null) {
                                List<Message2> list = sessionList.getDataList();
                                if (list != null) {
                                    for (int i = 0; i < list.size(); i++) {
                                        Message2 m = list.get(i);
                                        int mType = m.getMsgType();
                                        if (mType == MsgType.TYPE_IMAGE
                                                || mType == MsgType.TYPE_SHORTVIDEO
                                                || mType == CMsgType.TYPE_IMG_VIDEO_TEXT_MSG) {
                                            originalDataList.add(m);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return originalDataList;

    }

    /**
     * Builds the viewer data from the chat identified by friendId or groupId and opens the viewer
     * on the current activity. A null clickedItem returns before anything is loaded.
     */
    public static void showViewer(MyData clickedItem, String friendId, String groupId, View clickedImageView) {
        if (clickedItem == null) {
            return;
        }
        List<MyData> originalDataList = new ArrayList<>();
        List<Message2> messageList = getMediaMessages(AppManager.currentActivity(), friendId, groupId);
        // Holds every identifier handed out so far; each new entry is checked against it before
        // its identifier is used.
        Set<String> existingUrls = new HashSet<>(); // 用于跟踪已经存在的标识
        // A single counter is shared by all message types and raised only on a collision, so
        // suffixes keep growing across the whole list. For example, two images whose text is
        // "a.jpg" give "a.jpg" and "a.jpg_1", and a later repeated video MD5 then gets "_2".
        int i = 0;
        for (Message2 message:messageList){

            if(message.getMsgType() == MsgType.TYPE_IMAGE){
                String text = message.getText();

                String url;
                // Text that starts with "http" is used as a remote URL as it is. Any other text is
                // treated as a file name under the storage directory's message folder.
                if (!TextUtils.isEmpty(text) && text.startsWith("http")) {
                    url = text;
                } else {
                    url = Const.getStorageDir() + "/message/" + text;
                }

                // 复杂的去重逻辑，防止发送的图片名称相同而被丢失的问题
                String uniqueIdentifier = text;
                if (existingUrls.contains(uniqueIdentifier)) {
                    uniqueIdentifier = uniqueIdentifier + "_" + ++i;
                }
                existingUrls.add(uniqueIdentifier);

                // Plain images carry an empty caption and a length of 0.
                MyData data = new MyData(uniqueIdentifier, url, false,"",message.getSenderDisplayName(),message.getDate(),0);
                originalDataList.add(data);


            }else if(message.getMsgType() == MsgType.TYPE_SHORTVIDEO){
                String text = message.getText();

                // The short-video text is parsed as JSON file metadata. When it does not parse,
                // the message is left out of the viewer.
                FileMeta meta = FileMeta.fromJSON(text);
                if(meta != null){
                    // 复杂的去重逻辑，图片名称会发生变化
                    String uniqueIdentifier = meta.getFileMd5();
                    if (existingUrls.contains(uniqueIdentifier)) {
                        uniqueIdentifier = uniqueIdentifier + "_" + ++i;
                    }
                    existingUrls.add(uniqueIdentifier);
                    // The path is built from the file name while the identifier uses the MD5, and
                    // the real file length is passed instead of the 0 used for images.
                    MyData data = new MyData(uniqueIdentifier, Const.getStorageDir() + "/message/" + meta.getFileName(), false,"",message.getSenderDisplayName(),message.getDate(),meta.getFileLength());
                    originalDataList.add(data);
                }

            }else {
                String text = message.getText();
                if(!TextUtils.isEmpty(text)){
                    MultiTypeMeta multiTypeMeta = MultiTypeMeta.fromJSON(text);
                    // A combined message whose text does not parse adds no entry.
                    if(multiTypeMeta == null) continue;
                    // Type "0" marks the image form of a combined message. Any other value,
                    // including null, is handled as video.
                    if("0".equals(multiTypeMeta.getType())){
                        // 图片消息
                        List<MultiTypeMeta.MIVTFileItem> files = multiTypeMeta.getFiles();
                        if(files != null){
                            // Each file of a combined message becomes its own entry, and all of
                            // them carry the message's shared caption, sender name and date.
                            for (MultiTypeMeta.MIVTFileItem mivtFileItem:files){
                                // The local path is built from the MD5 rather than the file name,
                                // with an image-format query appended.
                                String url = Const.getStorageDir() + "/message/" + mivtFileItem.getFileMd5() + "?imageMogr2/format/webp";
                                // 复杂的去重逻辑，防止发送的图片名称相同而被丢失的问题
                                String uniqueIdentifier = mivtFileItem.getFileMd5();
                                if (existingUrls.contains(uniqueIdentifier)) {
                                    uniqueIdentifier = uniqueIdentifier + "_" + ++i;
                                }
                                existingUrls.add(uniqueIdentifier);
                                MyData data = new MyData(uniqueIdentifier, url, false,multiTypeMeta.getText(),message.getSenderDisplayName(),message.getDate(),0);
                                originalDataList.add(data);
                            }
                        }


                    }else {
                        // 视频消息
                        List<MultiTypeMeta.MIVTFileItem> files = multiTypeMeta.getFiles();
                        if(files != null){
                            for (MultiTypeMeta.MIVTFileItem mivtFileItem: files){
                                // Video files get a download URL from the short-video helper,
                                // built from the file name and MD5, rather than a path under the
                                // storage directory.
                                String url = ReceivedShortVideoHelper.getShortVideoDownloadURL(AppManager.currentActivity(), mivtFileItem.getFileName(), mivtFileItem.getFileMd5());
                                Logger.verbose("video--", "当前视频地址："+url);
                                // 复杂的去重逻辑，防止发送的图片名称相同而被丢失的问题
                                String uniqueIdentifier = mivtFileItem.getFileMd5();
                                if (existingUrls.contains(uniqueIdentifier)) {
                                    uniqueIdentifier = uniqueIdentifier + "_" + ++i;
                                }
                                existingUrls.add(uniqueIdentifier);
                                MyData data = new MyData(uniqueIdentifier, url, false,multiTypeMeta.getText(),message.getSenderDisplayName(),message.getDate(),mivtFileItem.getFileLength());
                                originalDataList.add(data);
                            }
                        }

                    }

                }
            }

        }


        // The data provider receives the clicked item as its initial item together with the full
        // list. The viewer therefore starts from that entry among the others.
        ImageViewerBuilder builder = new ImageViewerBuilder(AppManager.currentActivity(),new SimpleImageLoader(),new SimpleDataProvider(clickedItem,originalDataList),new SimpleTransformer());

        // requireNonNull throws NullPointerException when there is no current activity, and the
        // cast throws ClassCastException when the activity is not a FragmentActivity. The clicked
        // view is passed along with the list and the builder.
        ViewerHelper.create((FragmentActivity) Objects.requireNonNull(AppManager.currentActivity()),clickedItem,builder, originalDataList,clickedImageView)
                .show();




    }


}
