/*
 * Lists group members with nickname and avatar, and keeps a selection list that toggleSelection
 * flips per position. convert picks between a default avatar built from the member's uid and
 * nickname, used when no avatar file name is set, and the uploaded avatar loaded by URL.
 * getSelectedMembers returns the field itself, so callers share the same list and see later
 * toggles.
 */
package com.renvovan.rainbowchat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsatec.epc.common.util.CommonUtils;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.GroupMemberEntity2;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.logic.more.avatar.AvatarHelper;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class GroupPAdapter extends BaseQuickAdapter<GroupMemberEntity2, BaseViewHolder> {
    /**
     * contains and remove rely on GroupMemberEntity2's equals, so two equal members count as one
     * selection.
     */
    public ArrayList<GroupMemberEntity2> selectedMembers = new ArrayList<>();

    public GroupPAdapter() {
        super(R.layout.group_groupmember_list_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, GroupMemberEntity2 groupMemberEntity2) {
        baseViewHolder.setText(R.id.groupchat_groupmember_list_item_nameView, groupMemberEntity2.getNickname());
        ImageView avatarIV = baseViewHolder.getView(R.id.groupchat_groupmember_list_item_imageView);

        // @1：默认头像
        String mDefaultAvatar = groupMemberEntity2.getNickname();
        // A member whose uid equals "333333" gets "@" as the default-avatar text in place of the
        // nickname.
        if("333333".equals(groupMemberEntity2.getUser_uid())) {
            mDefaultAvatar = "@";
        }

        // @2：用户自己设置的头像名字，什么是用户没有设置过头像时，该字段为空
        String mUserAvatarFileName = groupMemberEntity2.getUserAvatarFileName();

        // @3：新的头像缓存逻辑
        // 用户没有设置过头像时（注意：是注册正常后的用户哦），给他分配一个默认头像
        if(CommonUtils.isStringEmpty(mUserAvatarFileName)) {
            ToolKits.loadAvatarWithCache(groupMemberEntity2.getUser_uid(),
                    mDefaultAvatar, avatarIV, 14, R.drawable.default_avatar_yuan);
        }
        // 用户有设置头像，优先使用之
        else {
            // 拼出该用户对应的头像路径url
            String userAvatarUrl = AvatarHelper.getUserAvatarUrl(mUserAvatarFileName);

            // This branch passes the nickname itself as the last argument; only the default branch
            // uses the "@" substitution.
            ImageCacheLoader.loadImageByUrl(Glide.with(getContext()),
                    groupMemberEntity2.getUser_uid(), userAvatarUrl, avatarIV,
                    14, R.drawable.default_avatar_yuan, true, true, groupMemberEntity2.getNickname());
        }
    }

    public ArrayList<GroupMemberEntity2> getSelectedMembers() {
        return selectedMembers;
    }

    /**
     * A second call on the same position removes the member again. notifyItemChanged rebinds just
     * that one row.
     */
    public void toggleSelection(int position) {
        GroupMemberEntity2 member = getItem(position);
        if (selectedMembers.contains(member)) {
            selectedMembers.remove(member);
        } else {
            selectedMembers.add(member);
        }
        notifyItemChanged(position);
    }
}
