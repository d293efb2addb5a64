/*
 * A search screen that searches only groups: its single module is a GroupsContent, and the base
 * class handles all input and result display.
 */
package com.renvovan.rainbowchat.logic.search;

import com.renvovan.rainbowchat.logic.search.content.GroupsContent;
import com.renvovan.rainbowchat.logic.search.content.SearchableContent;

import java.util.Arrays;
import java.util.List;

public class SearchGroupsActivity extends AbstractSearchActivity{

    @Override
    public void addSearchableModules(List<SearchableContent> modules) {
        modules.addAll(Arrays.asList(
                //** 搜索群
                new GroupsContent()
        ));

    }
}
