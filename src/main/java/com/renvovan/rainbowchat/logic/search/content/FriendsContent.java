/*
 * Search module for the friend list: it scans every loaded roster entry for the keyword in the
 * nickname or in the remark-aware name, renders matches with FriendViewHolder and opens a
 * one-to-one chat on click. Its action button opens SearchFriendsActivity with the current keyword
 * and all results shown. The keyword passed to the view holder is the one stored by the base
 * class's search method.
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
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment;
import com.renvovan.rainbowchat.logic.search.SearchFriendsActivity;
import com.renvovan.rainbowchat.logic.search.viewholder.FriendViewHolder;
import com.renvovan.rainbowchat.m.YYIMManager;

import java.util.ArrayList;
import java.util.List;

public class FriendsContent extends SearchableContent<RosterElementEntity2, FriendViewHolder> {

    /**
     * Read from the app context when the class is first loaded, so that context must already exist
     * at that point.
     */
    public static final String TITLE = YYIMManager.getAppContext().getString(R.string.sdk_text_friends);

    @Override
    public void launchSearchActivity(Fragment f, View v) {
        // Starts the friends-only screen with the current keyword, showAllResult true and no auto
        // focus on its input.
        Intent searchActivityIntent = new Intent(f.getActivity(), SearchFriendsActivity.class);
        searchActivityIntent.putExtra(SearchFriendsActivity.EXTRA_KEYWORD, keyword);
        searchActivityIntent.putExtra(SearchFriendsActivity.EXTRA_SHOW_ALL_RESULT, true);
        searchActivityIntent.putExtra(SearchFriendsActivity.EXTRA_AUTO_FOCUS_SEARCH_INPUT_VIEW, false);
        f.startActivity(searchActivityIntent);
    }

    @Override
    public List<RosterElementEntity2> queryResults(String keyword, boolean showAllResult) {
        List<RosterElementEntity2> result = new ArrayList<>();

        // A null keyword gives an empty list. An empty keyword matches every friend with a
        // non-null name, since any string contains the empty string.
        if(keyword != null){
            //** 取出当前全部好友信息
            ArrayListObservable<RosterElementEntity2> list = YYIMManager.getImClientManager().getFriendsListProvider().loadRosterList(null, false);
            if(list != null && list.getDataList() != null){

                // Matching is a case-insensitive substring test; e.g. keyword "LI" matches the
                // nickname "Alice" because "alice" contains "li". Null entries and null names
                // never match, and every match is returned whatever showAllResult is.
                for(RosterElementEntity2 rei : list.getDataList()) {
                    //* 符合待搜索关键字的好友：要么nickName包含了关键字，要么备注包含了关键字
                    boolean nn = (rei != null && rei.getNickname() != null && rei.getNickname().toLowerCase().contains(keyword.toLowerCase()));
                    boolean rn = (rei != null && rei.getNickNameWithRemark() != null
                        && rei.getNickNameWithRemark().toLowerCase().contains(keyword.toLowerCase()));

                    if(nn || rn) {
                        result.add(rei);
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
        return R.layout.search_result_item_friend;
    }

    @Override
    public void doClickImpl(Fragment f, FriendViewHolder holder, View v, RosterElementEntity2 userInfo) {
        // Opens the chat with the friend's uid and remark-aware display name, passing null where
        // openMessageDetail passes a message fp.
        AlarmsFragment.openFriendChatting(f.getActivity(), userInfo.getUser_uid(), userInfo.getNickNameWithRemark(), null);
    }

    @Override
    public void onBind(Fragment f, FriendViewHolder holder, RosterElementEntity2 userInfo, final boolean showCatlog) {
        // Hands the view holder the keyword from the last search together with the entry.
        holder.onBind(keyword, userInfo, showCatlog);
    }

    @Override
    public FriendViewHolder onCreateViewHolder(Fragment f, @NonNull ViewGroup parent, int viewType) {
        // Inflates the same layout getLayoutRes returns, without attaching it to parent, as
        // RecyclerView expects.
        View view = LayoutInflater.from(f.getActivity()).inflate(R.layout.search_result_item_friend, parent, false);
        return new FriendViewHolder(f, view);
    }
}
