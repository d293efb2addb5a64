/*
 * Binds a friend row. A non-blank remark becomes the displayed name; the nickname appears as a
 * second line only when the keyword did not match the remark, so the user can still see why the
 * friend matched. Without a remark, the nickname is the name. Keyword highlighting is handed to
 * WidgetUtils, and the avatar is reset to a default before it is loaded.
 */
package com.renvovan.rainbowchat.logic.search.viewholder;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.epc.common.util.CommonUtils;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.logic.search.content.FriendsContent;

public class FriendViewHolder extends AbstractViewHolder<RosterElementEntity2>
{
	public FriendViewHolder(Fragment fragment, View itemView)
	{
		super(fragment, itemView);
	}

	@Override
	public void onBind(String keyword, RosterElementEntity2 t, boolean showCatlog)
	{
		itemView.findViewById(R.id.search_result_item_categoryLL).setVisibility(showCatlog?View.VISIBLE:View.GONE);
    	categoryView.setText(showCatlog? FriendsContent.TITLE:null);
		moreInfoView.setVisibility(View.GONE);

    	String ori_nickName = t.getNickname();
		String ori_friednRemark = t.getFriendRemark();
		
		// Matching is case-insensitive containment, and a null keyword never matches. Example:
		// remark "Bob Li" and keyword "li" match, so the remark is highlighted and the nickname
		// line stays hidden.
		boolean hasRemark = !CommonUtils.isStringEmpty(ori_friednRemark, true);
		boolean match_remark = keyword != null?(hasRemark && ori_friednRemark.toLowerCase().contains(keyword.toLowerCase())):false;
		if(hasRemark)
		{
			if(match_remark)
			{
				SpannableStringBuilder ssb = WidgetUtils.getHighlightText(fragment.getContext(), ori_friednRemark, keyword, R.color.common_list_light_red_for_text);
				// If no highlighted text comes back, the plain remark is shown.
				nameView.setText(ssb != null?ssb:ori_friednRemark);
			}
			else
			{
				nameView.setText(ori_friednRemark);

				moreInfoView.setVisibility(View.VISIBLE);
				SpannableStringBuilder ssb = WidgetUtils.getHighlightText(fragment.getContext(), ori_nickName, keyword, R.color.common_list_light_red_for_text);
				moreInfoView.setText(ssb != null?new SpannableStringBuilder("昵称: ").append(ssb):ori_nickName);
			}
		}
		else
		{
			SpannableStringBuilder ssb = WidgetUtils.getHighlightText(fragment.getContext(), ori_nickName, keyword, R.color.common_list_light_red_for_text);
			nameView.setText(ssb != null?ssb:ori_nickName);
		}
		
		// Clearing any pending Glide request first keeps a recycled row from later showing the
		// previous friend's avatar.
		Glide.with(fragment).clear(avatarView);
        avatarView.setImageResource(R.drawable.default_avatar_for_contact_40dp_21pxround);

		t.getUserAvatarFileName();
		// 头像按"uid_pic.jpg"为缓存键加载
		ImageCacheLoader.loadAvatarOrDefault(fragment, t.getUser_uid(), t.getUser_uid() + "_pic.jpg", avatarView, 20, R.drawable.default_avatar_for_contact_40dp_21pxround, false, false, t.getNickname());
	}
}
