/*
 * Renders avatar cells for group members to choose from. Each avatar is loaded through
 * ImageCacheLoader under a key built from the member's uid.
 */
package com.renvovan.rainbowchat.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.GroupMemberEntity2;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;

import org.jetbrains.annotations.NotNull;

public class GroupPSelectAvatarAdapter extends BaseQuickAdapter<GroupMemberEntity2, BaseViewHolder> {

    public GroupPSelectAvatarAdapter() {
        super(R.layout.group_groupmember_select_list_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, GroupMemberEntity2 groupMemberEntity2) {

        ImageView avatarIV = baseViewHolder.getView(R.id.groupchat_groupmember_list_item_imageView);

        // @1：默认头像
        String mDefaultAvatar = groupMemberEntity2.getNickname();
        if("333333".equals(groupMemberEntity2.getUser_uid())) {
            mDefaultAvatar = "@";
        }

        // The key is the uid plus "_pic.jpg", e.g. uid 1001 gives "1001_pic.jpg". mDefaultAvatar,
        // which is the nickname or "@" for the special uid, is passed as the last argument.
        ImageCacheLoader.loadAvatarWithKey(getContext(), groupMemberEntity2.getUser_uid(),
                groupMemberEntity2.getUser_uid()+"_pic.jpg",
                avatarIV, 15, R.drawable.default_avatar_yuan, false, false,
                mDefaultAvatar);
    }
}
