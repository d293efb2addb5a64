/*
 * Search module for message records grouped by chat: each result stands for one friend or group
 * conversation with a count of matching messages. Clicking a result with exactly one match opens
 * that chat at the message, while any other count opens SearchMsgsDetailActivity for that
 * conversation, whose MsgDetailContent in turn calls openMessageDetail for a single message. The
 * action button opens SearchMsgSummaryActivity to list every conversation, and queryResults caps
 * the number of rows unless showAllResult is set.
 */
package com.renvovan.rainbowchat.logic.search.content;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment;
import com.renvovan.rainbowchat.logic.search.SearchMsgSummaryActivity;
import com.renvovan.rainbowchat.logic.search.SearchMsgsDetailActivity;
import com.renvovan.rainbowchat.logic.search.model.MsgSummarySearchResult;
import com.renvovan.rainbowchat.logic.search.viewholder.MsgSummaryViewHolder;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.room.service.DBService;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.Tags;

import java.util.ArrayList;
import java.util.List;

public class MsgSummaryContent extends SearchableContent<MsgSummarySearchResult, MsgSummaryViewHolder> {

    public static final String TITLE = YYIMManager.getAppContext().getString(R.string.sdk_text_log_tip6);

    public static final String TAG = MsgSummaryContent.class.getSimpleName();


    /**
     * Builds the intent for the per-chat detail screen: keyword, all results shown, no auto focus,
     * and the summary under the key SearchMsgsDetailActivity reads it from.
     */
    public static Intent createDetailIntent(Context context, String keyword, MsgSummarySearchResult summeryResult){
        Intent searchActivityIntent = new Intent(context, SearchMsgsDetailActivity.class);
        searchActivityIntent.putExtra(SearchMsgsDetailActivity.EXTRA_KEYWORD, keyword);
        searchActivityIntent.putExtra(SearchMsgsDetailActivity.EXTRA_SHOW_ALL_RESULT, true);
        searchActivityIntent.putExtra(SearchMsgsDetailActivity.EXTRA_AUTO_FOCUS_SEARCH_INPUT_VIEW, false);

        searchActivityIntent.putExtra("msgSummarySS", summeryResult);
        return searchActivityIntent;
    }

    /**
     * Chat type 0 opens a friend chat with the data id as uid; any other value opens a group chat.
     * fp is passed through unchanged to the chat screen.
     */
    public static void openMessageDetail(Context context, MsgSummarySearchResult msr, String fp){
        //* 直接打开好友或群的聊天窗口，并高亮指定消息
        int chatType = msr.getChatType();
        if(chatType == 0){
            String beAlarmObject = msr.getDataId();
            // A display name is looked up only when the uid is not in the friends list; for a
            // friend null is passed.
            AlarmsFragment.openFriendChatting(context, beAlarmObject, !YYIMManager.getImClientManager().getFriendsListProvider().containsUid(beAlarmObject)?MsgSummaryViewHolder.getDisplayName(beAlarmObject):null, fp);
        }
        //* 群聊天的情况
        else{
            AlarmsFragment.openGroupChatting(context, msr.getDataId(), null, fp);
        }
    }

    @Override
    public void launchSearchActivity(Fragment f, View v) {
        // Starts the message-only screen with the current keyword, all results and no auto focus.
        Intent searchActivityIntent = new Intent(f.getActivity(), SearchMsgSummaryActivity.class);
        searchActivityIntent.putExtra(SearchMsgSummaryActivity.EXTRA_KEYWORD, keyword);
        searchActivityIntent.putExtra(SearchMsgSummaryActivity.EXTRA_SHOW_ALL_RESULT, true);
        searchActivityIntent.putExtra(SearchMsgSummaryActivity.EXTRA_AUTO_FOCUS_SEARCH_INPUT_VIEW, false);
        f.startActivity(searchActivityIntent);
    }

    @Override
    public List<MsgSummarySearchResult> queryResults(String keyword, boolean showAllResult) {
        List<MsgSummarySearchResult> result = new ArrayList<MsgSummarySearchResult>();

        // Any exception from the database call is logged at debug level and the initial empty list
        // is returned.
        try {
            //* 若showAllResult为FALSE，则最多取DEFAULT_LIMIT+1条消息记录。若为TRUE，则表示不限制（当应一个单独的搜索页面时，这个结果可能很大）
            result = DBService.INSTANCE.searchMessagesSummery(keyword, showAllResult?0:SearchableContent.DEFAULT_LIMIT+1);
        } catch (Exception e) {
            Logger.debug(Tags.ROOM_DB.name(), e.getMessage());
        }

        return result;
    }

    @Override
    public String getTitle() {
        return TITLE;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.search_result_item_message_summary;
    }

    @Override
    public void doClickImpl(Fragment f, MsgSummaryViewHolder holder, View v, MsgSummarySearchResult searchResult) {
        // A null item is ignored. Counts of 0 and of more than 1 both take the detail-page branch.
        if(searchResult != null){
            //* 消息记录条数为1时，直接打开好友或群的聊天窗口
            if(searchResult.getResultCount() == 1){
                openMessageDetail(f.getActivity(), searchResult, searchResult.getFp());
            }
            //* 消息记录条数为多条时，打开与该好友/群聊天消息的搜索详情页面
            else{
                // Uses the keyword saved by the last search, so the detail screen starts with the
                // same text.
                f.startActivity(createDetailIntent(f.getActivity(), keyword, searchResult));
            }
        }
    }

    @Override
    public void onBind(Fragment f, MsgSummaryViewHolder holder, MsgSummarySearchResult userInfo, boolean showCatlog) {
        // Binds with the keyword from the last search.
        holder.onBind(keyword, userInfo, showCatlog);
    }

    @Override
    public MsgSummaryViewHolder onCreateViewHolder(Fragment f, @NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching to parent, as RecyclerView expects.
        View view = LayoutInflater.from(f.getActivity()).inflate(R.layout.search_result_item_message_summary, parent, false);
        return new MsgSummaryViewHolder(f, view);
    }
}
