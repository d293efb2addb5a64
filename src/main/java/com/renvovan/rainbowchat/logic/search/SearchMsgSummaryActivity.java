/*
 * A search screen limited to message records, opened by MsgSummaryContent's action with all
 * results shown; it adds a single MsgSummaryContent module.
 */
package com.renvovan.rainbowchat.logic.search;

import com.renvovan.rainbowchat.logic.search.content.MsgSummaryContent;
import com.renvovan.rainbowchat.logic.search.content.SearchableContent;

import java.util.Arrays;
import java.util.List;

public class SearchMsgSummaryActivity extends AbstractSearchActivity {

    @Override
    public void addSearchableModules(List<SearchableContent> modules) {
        modules.addAll(Arrays.asList(
                //** 搜索消息记录
                new MsgSummaryContent()
        ));

    }
}
