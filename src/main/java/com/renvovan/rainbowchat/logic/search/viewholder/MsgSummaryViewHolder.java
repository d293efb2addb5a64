/*
 * Binds one conversation row that groups the messages matching the keyword. A single match shows
 * its date and highlighted text, and red packet JSON is decoded into "title:description"; several
 * matches show only a count. The avatar and name come from the friend roster or the type 8 alarm
 * entry when the chat type is 0, and from the local group list otherwise. Cached group bitmaps are
 * shown directly. getDisplayName is shared with MsgDetailViewHolder for senders who are not
 * friends.
 */
package com.renvovan.rainbowchat.logic.search.viewholder;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.epc.common.util.CommonUtils;
import com.google.gson.Gson;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.http.logic.dto.TimeToolKit;
import com.renvovan.rainbowchat.logic.alarm.model.AlarmDto;
import com.renvovan.rainbowchat.logic.chat_root.model.RedPakMeta;
import com.renvovan.rainbowchat.logic.search.content.MsgSummaryContent;
import com.renvovan.rainbowchat.logic.search.model.MsgSummarySearchResult;
import com.renvovan.rainbowchat.logic.chat_root.CMsgType;

public class MsgSummaryViewHolder extends AbstractViewHolder<MsgSummarySearchResult>
{
    public TextView dateView;
	
	public MsgSummaryViewHolder(Fragment fragment, View itemView)
	{
		super(fragment, itemView);
		dateView = itemView.findViewById(R.id.search_result_item_dateView);
	}

	/**
	 * 取得指定用户的显示名：优先使用本地会话（类型8）中的标题，否则显示为陌生人.
	 * 
	 * @param uid 要查询的用户uid
	 * */
    public static String getDisplayName(String uid) {
		// Example: with no type 8 alarm for uid "400070", the result is "陌生人（UID: 400070）".
		AlarmDto adto = YYIMManager.getImClientManager().getAlarmsProvider().getAlarm(8, uid);
    	if (adto != null)
    		return adto.getTitle();
		else
    		return "陌生人（UID: "+ uid + "）";
	}
	
	@Override
	public void onBind(String keyword, MsgSummarySearchResult t, boolean showCatlog)
	{
		itemView.findViewById(R.id.search_result_item_categoryLL).setVisibility(showCatlog?View.VISIBLE:View.GONE);
    	categoryView.setText(showCatlog? MsgSummaryContent.TITLE:null);
		
		// The date and text only fit a single message, so the date view is made visible here and
		// hidden in the other branch, which undoes state left by a recycled row.
		if(t.getResultCount() == 1)
		{
			dateView.setVisibility(View.VISIBLE);
			dateView.setText(TimeToolKit.getTimeStringAutoShort2(TimeToolKit.getDateTime(t.getDate()), false, false));
	        // text
	        String content = t.getText();
			try{
				// 红包消息的文字需要特别处理（消息类型10）
				if(t.getMsgType() == CMsgType.TYPE_RED_PAK){
					Gson gson = new Gson();
					RedPakMeta rpm = gson.fromJson(content, RedPakMeta.class);
					// 红包标题
					String title = rpm.getTitle();
					if(!TextUtils.isEmpty(title))
						content = title + ":" + rpm.getDescription(); // 显示格式: “标题:描述”
					else
						content = rpm.getDescription();// 无标题时仅显示描述
				}
			}
			catch (Exception ee)
			{}
					
			SpannableStringBuilder contentSSB = WidgetUtils.getHighlightText(fragment.getContext(), content, keyword, R.color.common_list_light_red_for_text);
			moreInfoView.setText(contentSSB != null?contentSSB:content);
		}
		else
		{
			// The date text is cleared as well. The count is joined directly to a string resource,
			// so 3 results give "3" followed by that resource's text.
			dateView.setVisibility(View.GONE);
			dateView.setText(null);
			moreInfoView.setText(t.getResultCount() + YYIMManager.getAppContext().getString(R.string.sdk_text_log_tip2));
		}

		// Each chat type branch below then sets its own default icon, so a recycled row does not
		// keep the previous conversation's avatar.
		Glide.with(fragment).clear(avatarView);

        String targetItemNickName = null;
		// Any chat type other than 0 is handled as a group chat.
		if(t.getChatType() == 0) // 0 是好友
		{
		    // 防止消息会话列表由于复用item导致的头像会被加载乱掉的问题.
            avatarView.setImageResource(R.drawable.default_avatar_for_contact_40dp_21pxround);

			// If the data id is null, no avatar is loaded and the name view is set to null.
			String targetItemId = t.getDataId();

            // 从好友表数据中获得最新的好友数据信息
			if(targetItemId != null)
			{
				// 朋友信息Bean中头像文件名是否为无效的？
				boolean userAvatarFileNameEmpty;

				RosterElementEntity friendInfo = YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity(targetItemId);
				if(friendInfo != null)
				{
					String avatarFileName = friendInfo.getUserAvatarFileName();
					String nick_name = friendInfo.getNickNameWithRemark();
					userAvatarFileNameEmpty = CommonUtils.isStringEmpty(avatarFileName, true);
					targetItemNickName = nick_name;
				}
				else
				{
					// A contact missing from the roster is named by getDisplayName and is always
					// treated as having no avatar file.
					AlarmDto adto = YYIMManager.getImClientManager().getAlarmsProvider().getAlarm(8, targetItemId);
					if(adto != null)
					{
						adto.getExtraString1();
					}
					targetItemNickName = getDisplayName(targetItemId);
					userAvatarFileNameEmpty = true;
				}

				// 加载头像到界面中
				ImageCacheLoader.loadAvatarOrDefault(fragment, targetItemId, targetItemId+"_pic.jpg", avatarView, 20,
						R.drawable.default_avatar_for_contact_40dp_21pxround, userAvatarFileNameEmpty,
						false, targetItemNickName);

				// targetItemId is reused for the display name, so the single setText after the
				// block covers both the null case and the found case.
				targetItemId = targetItemNickName;
			}
			nameView.setText(targetItemId);
		}
		else // 群聊
		{
			// 群聊中使用缺省的群头像
			avatarView.setImageResource(R.drawable.groupchat_groups_icon_default_r21px);

			String targetItemId = t.getDataId();
			if(targetItemId != null)
			{
				// A group missing from the local group list shows its id as the name.
				GroupEntity groupEntity = YYIMManager.getImClientManager().getGroupsProvider().findGroup(targetItemId);
				if(groupEntity != null)
				{
					targetItemNickName = groupEntity.getG_name();
				}
				else
					targetItemNickName = targetItemId;

				// 如果本地已经存在该头像，则直接读入加载显示（否则交由ImageCacheLoader加载，见下方）
				if(targetItemId != null) {
					// A bitmap already cached for the group is shown at once, then redrawn by
					// Glide with a center crop and corners rounded by 20 dp; otherwise
					// ImageCacheLoader loads it under "<id>_pic.jpg".
					Bitmap gCacheBitmap = YYIMManager.getCachedBitmap(targetItemId);
					if(gCacheBitmap != null) {
						avatarView.setImageBitmap(gCacheBitmap);

						final RequestOptions options = new RequestOptions()
								.optionalTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(WidgetUtils.dip2px(YYIMManager.getAppContext(), 20.0F))));


						Glide.with((YYIMManager.getAppContext()))
								.asBitmap()//强制Glide返回一个Bitmap对象
								.load(gCacheBitmap)
								.apply(options)
								.into(avatarView);
					}
					else
					{
						ImageCacheLoader.loadAvatarWithKey(fragment.getContext(), targetItemId,
								targetItemId + "_pic.jpg",
								avatarView, 20, R.drawable.groupchat_groups_icon_default,
								false, false, targetItemNickName);

					}
				}
				targetItemId = targetItemNickName;
			}
			// A null data id leaves the default group icon in place and sets a null name.
			nameView.setText(targetItemId);
		}
	}
}
