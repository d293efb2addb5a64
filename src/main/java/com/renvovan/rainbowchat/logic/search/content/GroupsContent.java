/*
 * Search module for groups: it scans every loaded group for a case-insensitive substring match on
 * the group name, wraps each match in a GroupSearchResult, renders it with GroupViewHolder and
 * opens the group chat on click. Its action button opens SearchGroupsActivity with the current
 * keyword and all results shown.
 */
package com.renvovan.rainbowchat.logic.search.content;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.selsatec.android.ArrayListObservable;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.GroupEntity2;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment;
import com.renvovan.rainbowchat.logic.search.SearchGroupsActivity;
import com.renvovan.rainbowchat.logic.search.model.GroupSearchResult;
import com.renvovan.rainbowchat.logic.search.viewholder.GroupViewHolder;
import com.renvovan.rainbowchat.m.YYIMManager;

import java.util.ArrayList;
import java.util.List;

public class GroupsContent extends SearchableContent<GroupSearchResult, GroupViewHolder> {

    /**
     * A fixed string, unlike the other modules, whose titles come from string resources.
     */
    public static final String TITLE = "群组";

    @Override
    public void launchSearchActivity(Fragment f, View v) {
        // Starts the groups-only screen with the current keyword, showAllResult true and no auto
        // focus on its input.
        Intent searchActivityIntent = new Intent(f.getActivity(), SearchGroupsActivity.class);
        searchActivityIntent.putExtra(SearchGroupsActivity.EXTRA_KEYWORD, keyword);
        searchActivityIntent.putExtra(SearchGroupsActivity.EXTRA_SHOW_ALL_RESULT, true);
        searchActivityIntent.putExtra(SearchGroupsActivity.EXTRA_AUTO_FOCUS_SEARCH_INPUT_VIEW, false);
        f.startActivity(searchActivityIntent);
    }

    @Override
    public List<GroupSearchResult> queryResults(String keyword, boolean showAllResult) {
        List<GroupSearchResult> result = new ArrayList<>();

        // A null keyword gives an empty list; an empty one matches every group with a non-null
        // name. Example: keyword "Team" matches the name "dev team" once both are lower-cased. All
        // matches are returned whatever showAllResult is.
        if(keyword != null){
            //** 取出当前全部群组信息
            ArrayListObservable<GroupEntity2> list = YYIMManager.getImClientManager().getGroupsProvider().loadGroups(null, false);
            if(list != null && list.getDataList() != null){
                for(GroupEntity2 rei : list.getDataList()){
                    //* 符合待搜索关键字的群组：群名包含了关键字
                    boolean gn = (rei != null && rei.getG_name() != null && rei.getG_name().toLowerCase().contains(keyword.toLowerCase()));
                    if(gn){
                        result.add(new GroupSearchResult(rei, 0));
                    }
                }
            }
        }

        return result;
    }

    @Override
    public String getTitle() {
        return TITLE;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.search_result_item_group;
    }

    @Override
    public void doClickImpl(Fragment f, GroupViewHolder holder, View v, GroupSearchResult groupSearchResult) {
        // The wrapped group supplies both the id and the entity passed on, with null where
        // openMessageDetail passes a message fp.
        GroupEntity group = groupSearchResult.getGroupEntity();

        AlarmsFragment.openGroupChatting(f.getActivity(), group.getG_id(), group, null);
    }

    @Override
    public void onBind(Fragment f, GroupViewHolder holder, GroupSearchResult groupSearchResult, boolean showCatlog) {
        // Uses the keyword saved by the last search.
        holder.onBind(keyword, groupSearchResult, showCatlog);
    }

    @Override
    public GroupViewHolder onCreateViewHolder(Fragment f, @NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching to parent, as RecyclerView expects.
        View view = LayoutInflater.from(f.getActivity()).inflate(R.layout.search_result_item_group, parent, false);
        return new GroupViewHolder(f, view);
    }
}
