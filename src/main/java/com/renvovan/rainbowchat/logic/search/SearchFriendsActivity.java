/*
 * A search screen that searches only friends: its single module is a FriendsContent, and the base
 * class handles all input and result display.
 */
package com.renvovan.rainbowchat.logic.search;

import com.renvovan.rainbowchat.logic.search.content.FriendsContent;
import com.renvovan.rainbowchat.logic.search.content.SearchableContent;

import java.util.Arrays;
import java.util.List;

public class SearchFriendsActivity extends AbstractSearchActivity{

    @Override
    public void addSearchableModules(List<SearchableContent> modules) {
        modules.addAll(Arrays.asList(
                //** 搜索好友
                new FriendsContent()
        ));

    }
}
