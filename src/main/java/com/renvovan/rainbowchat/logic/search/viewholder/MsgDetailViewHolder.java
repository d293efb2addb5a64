/*
 * Binds one matched chat message: its date, its text with the keyword highlighted, and the
 * sender's name and avatar. Red packet messages keep JSON in their text, so that JSON is parsed to
 * show "title:description" instead. The sender is resolved in order: first the local user, then a
 * friend from the roster, and last an alarm entry of type 8 together with the fallback name from
 * MsgSummaryViewHolder.getDisplayName.
 */
package com.renvovan.rainbowchat.logic.search.viewholder;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.epc.common.util.CommonUtils;
import com.google.gson.Gson;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.http.logic.dto.TimeToolKit;
import com.renvovan.rainbowchat.logic.alarm.model.AlarmDto;
import com.renvovan.rainbowchat.logic.chat_root.model.RedPakMeta;
import com.renvovan.rainbowchat.logic.more.avatar.AvatarHelper;
import com.renvovan.rainbowchat.logic.search.content.MsgDetailContent;
import com.renvovan.rainbowchat.logic.search.model.MsgDetailSearchResult;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.ToolKits;
import com.renvovan.rainbowchat.logic.chat_root.CMsgType;

public class MsgDetailViewHolder extends AbstractViewHolder<MsgDetailSearchResult>
{
    public TextView dateView;
	
	public MsgDetailViewHolder(Fragment fragment, View itemView)
	{
		super(fragment, itemView);
		// The date view is looked up here, because the base class only finds the four shared
		// views.
		dateView = itemView.findViewById(R.id.search_result_item_dateView);
	}

	@Override
	public void onBind(String keyword, MsgDetailSearchResult t, boolean showCatlog)
	{
		itemView.findViewById(R.id.search_result_item_categoryLL).setVisibility(showCatlog?View.VISIBLE:View.GONE);
    	categoryView.setText(showCatlog? MsgDetailContent.TITLE:null);
		
		dateView.setText(TimeToolKit.getTimeStringAutoShort2(TimeToolKit.getDateTime(t.getDate()), false, false));
        // text
        String content = t.getText();
        
		// Any exception during parsing leaves content as the raw message text, which is then
		// highlighted as is.
		try{
			// 红包消息的文字需要特别处理（消息类型10）
			if(t.getMsgType() == CMsgType.TYPE_RED_PAK){
				Gson gson = new Gson();
				RedPakMeta rpm = gson.fromJson(content, RedPakMeta.class);

				// 红包标题
				String title = rpm.getTitle();
				
				// Example: title "Luck" and description "Happy" give "Luck:Happy"; an empty title
				// gives just "Happy".
				if(!TextUtils.isEmpty(title))
					content = title + ":" + rpm.getDescription();
				else
					content = rpm.getDescription();
			}
		}
		catch (Exception ee)
		{}

		SpannableStringBuilder contentSSB = WidgetUtils.getHighlightText(fragment.getContext(), content, keyword, R.color.common_list_light_red_for_text);
		moreInfoView.setText(contentSSB != null?contentSSB:content);

        // The earlier avatar request is cleared and the default image is set before the sender
        // lookup, so a recycled row never keeps the previous message's avatar.
        Glide.with(fragment).clear(avatarView);
        avatarView.setImageResource(R.drawable.default_avatar_for_contact_40dp_21pxround);

        // avatarFileName stays null, and nickName keeps the result's own sender display name,
        // unless one of the branches below finds better data.
        String avatarFileName = null;
        String senderId = t.getSenderId();
        String nickName = t.getSenderDisplayName();

        IMClientManager imClientManager = YYIMManager.getImClientManager();
        RosterElementEntity localInfo = imClientManager.getLocalUserInfo();
        boolean isLocalUser = imClientManager.isLocalUser(senderId);

        // With a null sender, no avatar is loaded, the default image stays, and the name is the
        // result's display name.
        if(senderId != null) {
			if(isLocalUser) {
				if(localInfo != null) {
					avatarFileName = localInfo.getUserAvatarFileName();
					nickName = imClientManager.getLocalUserInfo().getNickname();
				}
			} else {
				RosterElementEntity friendInfo = YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity(senderId);
				if (friendInfo != null) {
					avatarFileName = friendInfo.getUserAvatarFileName();
					nickName = friendInfo.getNickNameWithRemark();

					CommonUtils.isStringEmpty(avatarFileName, true);
				} else {
					AlarmDto adto = YYIMManager.getImClientManager().getAlarmsProvider().getAlarm(8, senderId);
					if (adto != null) {
						avatarFileName = adto.getExtraString1();
					}
					nickName = MsgSummaryViewHolder.getDisplayName(senderId);
				}
			}

			// 本地中无头像时
			if (CommonUtils.isEmpty(avatarFileName)) {
				// Without a known avatar file name, loading is handed to ToolKits, keyed by the
				// sender id and nickname.
				ToolKits.loadAvatarWithCache(senderId, nickName, avatarView, 20, R.drawable.default_avatar_yuan);
			} else {
				// 由头像文件名得到其地址后加载
				String url = AvatarHelper.getUserAvatarUrl(avatarFileName);
				// With a file name, AvatarHelper turns it into a URL, and ImageCacheLoader loads
				// it keyed by the sender id.
				ImageCacheLoader.loadImageByUrl(Glide.with(fragment), senderId
						, url
						, avatarView, 20, R.drawable.default_avatar_yuan, true, true, nickName);
			}

        }

        // The name is set last, because each sender branch above may replace nickName.
        this.nameView.setText(nickName);
	}
}
