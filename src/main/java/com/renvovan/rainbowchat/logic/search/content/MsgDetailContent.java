/*
 * Search module for the messages inside one chat. It keeps the MsgSummarySearchResult it was built
 * with and uses its chat type and data id to limit the database search, then opens that chat at
 * the clicked message. SearchMsgsDetailActivity builds it from its intent extra.
 */
package com.renvovan.rainbowchat.logic.search.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.search.model.MsgDetailSearchResult;
import com.renvovan.rainbowchat.logic.search.model.MsgSummarySearchResult;
import com.renvovan.rainbowchat.logic.search.viewholder.MsgDetailViewHolder;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.room.service.DBService;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.Tags;

import java.util.ArrayList;
import java.util.List;

public class MsgDetailContent extends SearchableContent<MsgDetailSearchResult, MsgDetailViewHolder> {

    /**
     * Same string resource as MsgSummaryContent's title.
     */
    public static final String TITLE = YYIMManager.getAppContext().getString(R.string.sdk_text_log_tip6);

    public static final String TAG = MsgDetailContent.class.getSimpleName();

    /**
     * Set once by the constructor; every query and click reads it.
     */
    public MsgSummarySearchResult summaryResult = null;

    public MsgDetailContent(MsgSummarySearchResult ss) {
        this.summaryResult = ss;
    }

    @Override
    public void launchSearchActivity(Fragment f, View v) {
    }

    @Override
    public List<MsgDetailSearchResult> queryResults(String keyword, boolean showAllResult) {
        List<MsgDetailSearchResult> result = new ArrayList<MsgDetailSearchResult>();

        // Any exception, including one from a null summaryResult or a failed database query, is
        // logged at debug level and the empty list is returned; showAllResult is not passed to the
        // database.
        try {
            //* 搜索
            result = DBService.INSTANCE.searchMessagesDetail(summaryResult.getChatType(), summaryResult.getDataId(), keyword);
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
        return R.layout.search_result_item_message_detail;
    }

    /**
     * The chat to open comes from summaryResult, not from the clicked item; only the item's fp is
     * taken from it.
     */
    @Override
    public void doClickImpl(Fragment f, MsgDetailViewHolder holder, View v, MsgDetailSearchResult searchResult) {
        //* 点击后直接打开相应好友或群的聊天窗口，并高亮指定消息
        MsgSummaryContent.openMessageDetail(f.getActivity(), summaryResult, searchResult.getFp());
    }

    @Override
    public void onBind(Fragment f, MsgDetailViewHolder holder, MsgDetailSearchResult userInfo, boolean showCatlog) {
        // Binds with the keyword from the last search.
        holder.onBind(keyword, userInfo, showCatlog);
    }

    @Override
    public MsgDetailViewHolder onCreateViewHolder(Fragment f, @NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching to parent, as RecyclerView expects.
        View view = LayoutInflater.from(f.getActivity()).inflate(R.layout.search_result_item_message_detail, parent, false);
        return new MsgDetailViewHolder(f, view);
    }

}
