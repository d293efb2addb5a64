/*
 * Binds one friend row: name, online or offline flag, and avatar. It also decides whether to show
 * the category letter by comparing the friend's category with the previous item in the adapter's
 * list. The grouping therefore only works when that list is sorted by category.
 */
package com.renvovan.rainbowchat.logic.contact.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.logic.contact.FriendListAdapter;
import com.renvovan.rainbowchat.logic.contact.model.FriendItemValue;

import java.util.List;

/**
 * 好友列表中的一个好友：头像、显示名、在线状态；是该索引分类的第一个时显示分类字母。
 */
public class FriendItemViewHolder extends RecyclerView.ViewHolder
{
	public final Fragment fragment;
	public final FriendListAdapter adapter;
	public final ImageView avatarView;
	public final TextView categoryView;
	public final TextView nameView;
	public final View onlineView;
	public final View offlineView;

	public FriendItemViewHolder(Fragment fragment, FriendListAdapter adapter, View itemView)
	{
		super(itemView);
		this.fragment = fragment;
		this.adapter = adapter;
		this.avatarView = itemView.findViewById(R.id.contact_item_avatarView);
		this.categoryView = itemView.findViewById(R.id.contact_item_categoryTextView);
		this.nameView = itemView.findViewById(R.id.contact_item_nameView);
		this.onlineView = itemView.findViewById(R.id.contact_item_friend_statusOnlineFlagView);
		this.offlineView = itemView.findViewById(R.id.contact_item_friend_statusOfflineFlagView);
	}

	public void onBind(FriendItemValue value)
	{
		RosterElementEntity2 friend = value.getUserInfo();
		nameView.setText(friend.getNickNameWithRemark());

		List<FriendItemValue> friends = adapter.getFriends();
		// FriendItemValue does not override equals, so this finds the same instance held by the
		// adapter; a value not in the list gives -1 and is treated as first.
		int index = friends.indexOf(value);
		// With categories A, A, B, a header shows at index 0 (the first item) and at index 2,
		// where A changes to B, but not at index 1.
		boolean firstOfCategory = index <= 0 || !friends.get(index - 1).getCategory().equals(value.getCategory());
		categoryView.setVisibility(firstOfCategory ? View.VISIBLE : View.GONE);
		// The text is set even when the header is hidden, so a recycled row never shows a stale
		// letter.
		categoryView.setText(value.getCategory());

		// Exactly one of the two flags is visible, based on the same isOnline check.
		onlineView.setVisibility(friend.isOnline() ? View.VISIBLE : View.GONE);
		offlineView.setVisibility(friend.isOnline() ? View.GONE : View.VISIBLE);

		// Loads the friend's avatar, falling back to the round default drawable.
		ImageCacheLoader.loadAvatarOrDefault(fragment, friend.getUser_uid(), friend.getUserAvatarFileName(), avatarView
				, 0, R.drawable.default_avatar_yuan, false, true, friend.getNickNameWithRemark());
	}
}
