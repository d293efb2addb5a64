/*
 * A search screen for the messages of one friend or group chat, chosen by a MsgSummarySearchResult
 * passed in the intent. It adds one MsgDetailContent built from that result, so the extra must be
 * read before the modules are loaded.
 */
package com.renvovan.rainbowchat.logic.search;

import com.renvovan.rainbowchat.logic.search.content.MsgDetailContent;
import com.renvovan.rainbowchat.logic.search.content.SearchableContent;
import com.renvovan.rainbowchat.logic.search.model.MsgSummarySearchResult;

import java.util.Arrays;
import java.util.List;

public class SearchMsgsDetailActivity extends AbstractSearchActivity{

    public MsgSummarySearchResult summaryResult = null;

    @Override
    public void addSearchableModules(List<SearchableContent> modules) {
        modules.addAll(Arrays.asList(
                //** 搜索消息记录
                new MsgDetailContent(summaryResult)
        ));
    }

    @Override
    public void initDataFromIntent() {
        super.initDataFromIntent();
        // Same key that createDetailIntent in MsgSummaryContent writes; a missing extra leaves
        // summaryResult null.
        summaryResult = (MsgSummarySearchResult) getIntent().getSerializableExtra("msgSummarySS");
    }
}
