/*
 * Binds a group row: it shows the category header when asked, puts a group avatar in place,
 * highlights the keyword in the group name and fills the hint line from the match type. A bitmap
 * already cached under the group id is shown at once and then rounded through Glide. Otherwise
 * ImageCacheLoader loads the avatar under the key "<id>_pic.jpg". With a null group id, no avatar
 * load runs and the default icon stays.
 */
package com.renvovan.rainbowchat.logic.search.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selsatec.android.widget.WidgetUtils;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;
import com.renvovan.rainbowchat.logic.search.model.GroupSearchResult;
import com.renvovan.rainbowchat.utils.Logger;

public class GroupViewHolder extends AbstractViewHolder<GroupSearchResult>
{
	public GroupViewHolder(Fragment fragment, View itemView)
	{
		super(fragment, itemView);
	}

	@Override
	public void onBind(String keyword, GroupSearchResult result, boolean showCatlog) {
		Context context = fragment.getContext();
		
		GroupEntity groupEntity = result.getGroupEntity();
		// A result with no group entity logs an error and returns early, so every view keeps
		// whatever the previous bind left in it.
		if(groupEntity == null)
		{
			Logger.error(GroupViewHolder.class.getSimpleName(), "GroupViewHolder中无效的GroupEntity，g=null!");
			return;
		}
		
		itemView.findViewById(R.id.search_result_item_categoryLL).setVisibility(showCatlog?View.VISIBLE:View.GONE);
    	categoryView.setText(showCatlog?"群组":null);
		
		// The earlier request is cleared before the default icon is set, so a recycled row does
		// not briefly show another group's avatar.
		Glide.with(context).clear(avatarView);
		avatarView.setImageResource(R.drawable.groupchat_groups_icon_default_r21px);

		// 如果本地已经存在该头像，则直接读入加载显示（否则交由ImageCacheLoader加载，见下方）
		if(groupEntity.getG_id() != null) {
			Bitmap gCacheBitmap = YYIMManager.getCachedBitmap(groupEntity.getG_id());
			if(gCacheBitmap != null) {
				avatarView.setImageBitmap(gCacheBitmap);

				// Corners are rounded by 20 dp converted to pixels, after a center crop.
				final RequestOptions options = new RequestOptions()
						.optionalTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(WidgetUtils.dip2px(YYIMManager.getAppContext(), 20.0F))));


				// Unlike the clear call above, this request is made through the application
				// context rather than the fragment's context.
				Glide.with((YYIMManager.getAppContext()))
						.asBitmap()//强制Glide返回一个Bitmap对象
						.load(gCacheBitmap)
						.apply(options)
						.into(avatarView);
			}
			else
			{
				ImageCacheLoader.loadAvatarWithKey(context, groupEntity.getG_id(),
						groupEntity.getG_id() + "_pic.jpg",
						avatarView, 20, R.drawable.groupchat_groups_icon_default,
						false, false, groupEntity.getG_name());

			}
		}
		
		String gname = groupEntity.getG_name();
		SpannableStringBuilder gnameSSB = WidgetUtils.getHighlightText(context, gname,  keyword, R.color.common_list_light_red_for_text);
		nameView.setText(gnameSSB != null?gnameSSB:gname);
		
		// The hint line starts hidden. buildMatchHint makes it visible only for the two match
		// types that produce text, and a null hint is shown as an empty string.
		moreInfoView.setVisibility(View.GONE);	
		String mthedInfo = buildMatchHint(result.getMatchedType(), keyword);
		moreInfoView.setText(mthedInfo == null?"":mthedInfo);
	}
	
	/**
	 * 根据群成员搜索的结果类型，构建一个提示字符串.
	 * <br>
	 * <b>特别注意：</b>此方法里已经设置 {@code MATCH_TYPE_CONTAINS ｜ MATCH_TYPE_NAME_AND_MEMBER} 情况下
	 * “摘要行”文字的可见性（而非在外部）
	 * 
	 * @param matchedType 匹配的结果类型
	 * @param keyword 要设置的关键字
	 * @see GroupSearchResult#MATCH_TYPE_CONTAINS
	 * @see GroupSearchResult#MATCH_TYPE_NAME_AND_MEMBER
	 * @return 生成好的摘要提示文字，其它类型时返回null
	 */
	public final String buildMatchHint(int matchedType, String keyword) {
		// Example: MATCH_TYPE_CONTAINS with keyword "abc" shows the line and returns "包含: abc".
		// MATCH_TYPE_NONE or any other value leaves visibility untouched and returns null.
		switch(matchedType) {
		// 命中类型：群名和群成员都包含
		case GroupSearchResult.MATCH_TYPE_NAME_AND_MEMBER:
			moreInfoView.setVisibility(View.VISIBLE);
			return "群名称和群成员都包含: "+keyword;
			// 命中类型：包含
		case GroupSearchResult.MATCH_TYPE_CONTAINS:
			moreInfoView.setVisibility(View.VISIBLE);
			return "包含: "+keyword;
		}
		return null;
	}
}
