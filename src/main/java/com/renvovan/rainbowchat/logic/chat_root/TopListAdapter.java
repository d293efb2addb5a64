/*
 * Renders pinned messages in a ListView by reusing the chat-row layouts and view holders.
 * createListData hands the base adapter the same list that was passed to the constructor, so the
 * caller and the adapter share one list. getView inflates a row for each message type and
 * direction and caches its views in a ChattingListViewHolder tag. It then fills the row one of
 * three ways: system-info and revoked messages get a time line and a text, and every other type
 * gets a nickname, content and avatar, plus a read mark when outgoing. Avatars come from the local
 * user, the friends roster or, for strangers, the alarms provider, then fall back to a cached
 * bitmap or a generated avatar.
 */
package com.renvovan.rainbowchat.logic.chat_root;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selsatec.android.widget.AListAdapter2;
import com.selsatec.android.widget.AsyncBitmapLoader;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.epc.common.util.CommonUtils;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.im.dto.RevokedMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.chat_root.model.MessageExt;
import com.renvovan.rainbowchat.logic.chat_root.sendimg.SendImageHelper;
import com.renvovan.rainbowchat.logic.more.avatar.AvatarHelper;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.ToolKits;
import com.renvovan.rainbowchat.im.dto.MsgType;

import java.util.ArrayList;

public class TopListAdapter extends AListAdapter2<Message> {

    private static final String TAG = "TopListAdapter";

    protected ListView theListView = null;

    protected boolean isCanQueryPersonInfo = false;

    /**
     * Peer uid used only to build the read-mark preference key; it is not the sender of a row.
     */
    protected String friendUID = null;

    /**
     * Image loader rooted at the sent-picture directory, passed to setChatMessageItemContentValue
     * for rows that show pictures.
     */
    protected AsyncBitmapLoader asyncLoader = null;

    private boolean needDump;
    /**
     * Row data; the constructor replaces this initial list with the caller's list.
     */
    private ArrayList<Message> topMsgList = new ArrayList<>();


    /**
     * dataList may be null; createListData then puts an empty list in its place.
     */
    public TopListAdapter(Activity context, ListView theListView, String friendUIDForInit, boolean needDump,
                              ArrayList<Message> dataList) {
        super(context, -1);

        // The caller keeps a reference to this same list, so both sides see the same entries.
        topMsgList = dataList;
        this.theListView = theListView;
        this.friendUID = friendUIDForInit;
        this.needDump = needDump;

        //异步加载器的初始化
        asyncLoader = new AsyncBitmapLoader(SendImageHelper.getSendPicSavedDirHasSlash(context));
    }

    /**
     * Returns the local user, or logs the exception message and returns null when the IM manager
     * throws.
     */
    private RosterElementEntity2 getCurrentUserEntity() {
        try {
            return YYIMManager.getImClientManager().getLocalUserInfo();
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
        return null;
    }

    @Override
    public ArrayList<Message> createListData() {
        // A null list from the constructor is replaced here, so later index lookups see an empty
        // list instead of null.
        if(topMsgList == null){
            topMsgList = new ArrayList<Message>();
        }
        return topMsgList;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is derived from the message type and direction, the same inputs getView uses to
        // choose a layout, so a recycled row goes only to a message with a matching view type.
        Message item = topMsgList.get(position);
        return ChattingListItemTypeManager.getInstance().getItemViewType(item.getMsgType(), item.isOutgoing());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View retView = convertView;
        ChattingListViewHolder holder = null;

        // 取出当前的消息
        Message entity = topMsgList.get(position);

        int msgType = entity.getMsgType();
        boolean isOutgoing = entity.isOutgoing();

        // Views are looked up only when a row is first built; the holder stored as the tag spares
        // recycled rows the findViewById calls.
        if(retView==null) {
            retView = AbstractChattingListAdapterExt.inflateChattingListItemView(layoutInflater, msgType, isOutgoing, entity);
            // When no layout exists for this type and direction, the row is null and nothing is
            // shown.
            if(retView == null)
                return null;

            // System and revoke holders fill only the time and content views and leave every other
            // field null, so these rows must never reach the generic fill branch below.
            if(msgType == MsgType.TYPE_SYSTEAM$INFO) {
                holder = new ChattingListViewHolder();
                holder.mvSendTime_v2020 = (TextView)retView.findViewById(R.id.mv_sendtime2020);
                holder.mvContent = retView.findViewById(R.id.mv_chatcontent);

            }else if(msgType == MsgType.TYPE_REVOKE) {
                holder = new ChattingListViewHolder();
                holder.mvSendTime_v2020 = (TextView)retView.findViewById(R.id.mv_sendtime2020);
                holder.mvContent = retView.findViewById(R.id.mv_chatcontent);

            }else{
                holder = new ChattingListViewHolder();
                holder.isComMsg = msgType;
                holder.mvSendTime_v2020 = (TextView)retView.findViewById(R.id.mv_sendtime2020);
                holder.mvContentMainLayout = (ViewGroup)retView.findViewById(R.id.mv_chatcontent_main_layout);
                holder.mvContent = retView.findViewById(R.id.mv_chatcontent);
                holder.mvChatSendFaild = (ImageView) retView.findViewById(R.id.mv_chat_send_faild);
                holder.mvChatSendIsReadState = (TextView)retView.findViewById(R.id.mv_chat_send_is_read_state);
                holder.mvUserHead = (ImageView) retView.findViewById(R.id.mv_userhead);
                holder.mvUserName = (TextView) retView.findViewById(R.id.mv_username);
                holder.llItem = (LinearLayout) retView.findViewById(R.id.ll_item);
                // The send-failure icon is hidden once when the row is created, and nothing in
                // this adapter shows it again.
                if (holder.mvChatSendFaild != null)
                    holder.mvChatSendFaild.setVisibility(View.GONE);

                holder.evSendstatusSencondaryLayout = retView.findViewById(R.id.ev_sendstatus_sencondary_ll);
                holder.evSendstatusSencondaryHintView = (TextView)retView.findViewById(R.id.ev_sendstatus_sencondary_viewHint);
                holder.evContent_playStatus = (ImageView)retView.findViewById(R.id.ev_chatcontent_playStatus_for_voice);
                holder.evGiftRotateEfectView = (ImageView)retView.findViewById(R.id.ev_chatcontent_gift_rotate_efectView);
                holder.evDialogueForGiftView = (TextView)retView.findViewById(R.id.ev_chatcontent_dialogue_4getgift);
                holder.evPriceForSendView = (TextView)retView.findViewById(R.id.ev_chatcontent_price_4sendgift);
                holder.ev_chatcontent_fileicon_forFile = (ImageView)retView.findViewById(R.id.ev_chatcontent_fileicon_forFile);
                holder.ev_chatcontent_filesize_forFile = (TextView)retView.findViewById(R.id.ev_chatcontent_filesize_forFile);

                holder.ev_chatcontent_previewimg_forShorVideo = (ImageView)retView.findViewById(R.id.ev_chatcontent_previewimg_forShortVideo);

                holder.ev_chatcontent_headicon_forApplet = (ImageView)retView.findViewById(R.id.ev_chatcontent_headicon_forApplet);
                holder.ev_chatcontent_tag_forApplet = (TextView)retView.findViewById(R.id.mv_applet_tag);

                holder.ev_ll_red_pak_bg = (LinearLayout)retView.findViewById(R.id.ll_red_pak_bg);
                holder.ev_red_pak_state = (ImageView)retView.findViewById(R.id.ev_red_pak_state);

                holder.ev_chatcontent_desc_red_pak_state = (TextView)retView.findViewById(R.id.ev_chatcontent_desc_red_pak_state);
                holder.tv_reg_pak_money = (TextView)retView.findViewById(R.id.tv_reg_pak_money);
                holder.tv_group_red_pak_pool = (TextView)retView.findViewById(R.id.red_pak_pool_tv);

                holder.ivReplySrcImg=(ImageView)retView.findViewById(R.id.iv_reply_img);
                holder.tvReplySrcName=(TextView)retView.findViewById(R.id.tv_replay_name);
                holder.tvReplySrcContent=(TextView)retView.findViewById(R.id.tv_replay_src_content);
                holder.tvReplyContent=(TextView)retView.findViewById(R.id.tv_reply_content);

                holder.ev_chatcontent_previewimg_forLocation = (ImageView)retView.findViewById(R.id.ev_chatcontent_previewimg_forLocation);
                holder.ev_chatcontent_desc_forLocation = (TextView)retView.findViewById(R.id.ev_chatcontent_desc_forLocation);
            }
            // Only fresh rows store a holder; recycled rows read it back from the tag in the else
            // branch.
            retView.setTag(holder);
        }else {
            holder = (ChattingListViewHolder) retView.getTag();
        }

        // 设置聊天文本
        if(msgType == MsgType.TYPE_SYSTEAM$INFO)
        {
            holder.mvSendTime_v2020.setText(entity.getDateHuman());

            // The time line shows only when the message sets isShowTopTime.
            boolean isSHoW = entity.isShowTopTime();
            holder.mvSendTime_v2020.setVisibility(isSHoW ? View.VISIBLE : View.GONE);

            ((TextView)holder.mvContent).setText(entity.getText());
        }
        // 撤回消息：内容为RevokedMeta的JSON
        else if(msgType == MsgType.TYPE_REVOKE)
        {
            holder.mvSendTime_v2020.setText(entity.getDateHuman());

            boolean isSHoW = entity.isShowTopTime();
            holder.mvSendTime_v2020.setVisibility(isSHoW ? View.VISIBLE : View.GONE);

            // A revoked message's text is a RevokedMeta JSON, and the preview text is built from
            // the parsed meta.
            RevokedMeta meta = RevokedMeta.fromJSON(entity.getText());

            ((TextView)holder.mvContent).setText(MessageExt.getMessageContentPreviewForRevoked(context, meta));
        }
        else
        {
            //将时间隐藏
            holder.mvSendTime_v2020.setVisibility(View.GONE);

            // Outgoing rows never show a name. Incoming rows show "nick - time" only when the
            // sender display name is non-empty; otherwise the name view is hidden.
            if(entity.isOutgoing()) {
                holder.mvUserName.setVisibility(View.GONE);
            } else {
                //如支持显示用户昵称
                if (isShowNickName() && !CommonUtils.isStringEmpty(entity.getSenderDisplayName(), true)){
                    holder.mvUserName.setVisibility(View.VISIBLE);
                    holder.mvUserName.setText(entity.getSenderDisplayName() + " - " + entity.getDateHuman());
                }
                else{
                    holder.mvUserName.setVisibility(View.GONE);
                }
            }

            //当是语音消息时，将播放状态的图标还原
            setupPlayStatusForVoiceView(entity, holder.evContent_playStatus);

            // 设置聊天文本   此处显示出了 图片，语音等消息 及 表情
            AbstractChattingListAdapterExt.setChatMessageItemContentValue(context, this, holder, entity.getText(), entity.getMsgType(),
                    asyncLoader, entity.isOutgoing(), position, null, null, null);

            //此处设置头像
            setupHeadIconForGetView(entity, holder.mvUserHead);

            //是否已读
            if (isOutgoing) {
                // The read mark compares the timestamp string stored under "set_has_read_msg_"
                // plus friendUID with the message date. For example, a stored 1000 and a message
                // at 900 give diff 100, so the mark shows; a message at 1100 gives -100 and hides
                // it; an empty string also hides it. Incoming rows leave the mark untouched.
                String dateStr = PreferencesToolkits.getUserString(context, "set_has_read_msg_" + friendUID, "");

                if(!TextUtils.isEmpty(dateStr)){
                    // The stored string is parsed as a long, so it must hold digits only or
                    // parseLong throws.
                    Long longTime = Long.parseLong(dateStr);
                    Long msgTime = entity.getDate();
                    long diff = longTime - msgTime;
                    if(diff >= 0){
                        //有人打开聊天界面，显示已读
                        holder.mvChatSendIsReadState.setVisibility(View.VISIBLE);
                    }else {
                        holder.mvChatSendIsReadState.setVisibility(View.GONE);
                    }
                }else {
                    holder.mvChatSendIsReadState.setVisibility(View.GONE);
                }
            }
        }

        return retView;
    }

    @Override
    public int getViewTypeCount() {
        // This must cover every value getItemViewType can return, because ListView sizes its
        // recycling pools from it.
        return ChattingListItemTypeManager.getInstance().getViewTypeCount();
    }

    /**
     * 返回是否要显示聊天消息界面上附带显示头像的昵称。
     */
    public boolean isShowNickName()
    {
        // Returns true unconditionally; since the method is public, a subclass can override it to
        // hide nicknames.
        return true;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Picks the avatar source from the direction: the local profile for outgoing rows, the roster
     * entry for a known friend, and otherwise the sender display name with an avatar file from the
     * alarms provider. A non-empty file name is loaded from its URL with radius 20 and the default
     * round icon. Without a file name it shows a bitmap cached under the sender id, or else a
     * generated avatar from ToolKits. A null view returns at once.
     */
    public void setupHeadIconForGetView(Message fi, ImageView viewHead){
        if(viewHead == null)
            return;

        // This local shadows the friendUID field; here it holds the sender id, which is also the
        // cache key for the avatar.
        String friendUID = fi.getSenderId();

        String userAvatarFileName = null;
        int icon = R.drawable.default_avatar_yuan;
        boolean user_temp = false;//是否陌生人
        String nickName = null;

        // 本地端发出的消息显示自己的头像
        if(fi.isOutgoing())
        {
            // The local user info is cast to RosterElementEntity to read the avatar and nickname;
            // a null result leaves both unset, so the fallback path runs.
            RosterElementEntity eI = (RosterElementEntity) YYIMManager.getImClientManager().getLocalUserInfo();
            if(eI != null)
            {
                userAvatarFileName = eI.getUserAvatarFileName();
                nickName = eI.getNickname();
            }
        }
        // 收到的消息显示对方的头像
        else
        {
            RosterElementEntity friend = YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity(friendUID);
            // 非陌生人时显示friend的头像
            if(friend != null)
            {
                userAvatarFileName = friend.getUserAvatarFileName();
                nickName = friend.getNickname();
            }
            // 陌生人时
            else
            {
                // user_temp marks the sender as a stranger and is passed through to the image
                // loader.
                user_temp = true;

                nickName = fi.getSenderDisplayName();

                Logger.verbose("ChatGGROUP", "陌生人用户头像：" + fi.getUserAvatarFileName());
                // 8：用户头像类型
                userAvatarFileName = YYIMManager.getImClientManager().getAlarmsProvider().getAlarmAvatarFileName(8, friendUID);
                Logger.verbose("ChatGGROUP", "陌生人用户头像2：" + userAvatarFileName);

            }
        }

        if(!TextUtils.isEmpty(userAvatarFileName)) {
            String remoteFileURL =
                    AvatarHelper.getUserAvatarUrl(userAvatarFileName);
            ImageCacheLoader.loadImageByUrl(Glide.with(getContext()), friendUID, remoteFileURL, viewHead, 20, icon, user_temp, false, nickName);

        }else {
            //从单例池里找
            Bitmap bitmap = YYIMManager.getCachedBitmap(friendUID);
            if(bitmap != null){
                // The cached bitmap is kept as the view tag and shown at once, then Glide reloads
                // it with a center crop and 20dp rounded corners.
                viewHead.setTag(bitmap);
                viewHead.setImageBitmap(bitmap);

                RequestOptions options = new RequestOptions()
                        .optionalTransform(new MultiTransformation(new CenterCrop(),
                                new RoundedCorners(WidgetUtils.dip2px(YYIMManager.getAppContext(), 20))));
                Glide.with(YYIMManager.getAppContext())
                        .asBitmap()
                        .load(bitmap)
                        .apply(options)
                        .into(viewHead);
            }else {
                ToolKits.loadAvatarWithCache(friendUID, nickName, viewHead, 20, icon);
            }
        }
    }

    /**
     * 语音消息时，把播放状态的图标设为未播放时的图标。
     * @param entity 聊天消息
     * @param viewPlayStatus 显示播放状态的组件
     */
    public void setupPlayStatusForVoiceView(Message entity, ImageView viewPlayStatus) {
        // Only voice rows are touched: the icon is reset to the idle right or left image, so a
        // recycled row does not keep an earlier state. The view is dereferenced only for voice
        // messages.
        boolean isOutgoing = entity.isOutgoing();
        int msgType = entity.getMsgType();
        // 2：语音消息
        if(msgType == MsgType.TYPE_VOICE) {
            viewPlayStatus.setImageResource(isOutgoing ? R.drawable.chatting_voice_normal_r
                    : R.drawable.chatting_voice_normal_l);
        }
    }


}
