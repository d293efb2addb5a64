/*
 * The main search screen, which searches friends, groups and message records together through
 * three modules. While the YYIMManager.minimized flag is set it registers itself in
 * ActivityTracker when resumed and removes itself when destroyed, and on leaving it brings the top
 * tracked activity back to the front instead of simply finishing.
 */
package com.renvovan.rainbowchat.logic.search;

import android.content.Intent;
import android.view.View;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.search.content.FriendsContent;
import com.renvovan.rainbowchat.logic.search.content.GroupsContent;
import com.renvovan.rainbowchat.logic.search.content.MsgSummaryContent;
import com.renvovan.rainbowchat.logic.search.content.SearchableContent;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.ActivityTracker;

import java.util.Arrays;
import java.util.List;

public class SearchMainActivity extends AbstractSearchActivity{

    @Override
    public void finish() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if(YYIMManager.minimized){
            try {
                // Removes itself from the tracker before asking for the top activity, then brings
                // that activity's class forward with REORDER_TO_FRONT and a slide animation.
                ActivityTracker.remove(this);

                Intent intent = new Intent(this, ActivityTracker.getTopActivity().getClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                // super.finish is required here, because this class routes finish back into
                // onBackPressed and calling it would recurse.
                super.finish();
            } catch (Exception e) {
                // Any exception along the way still closes the screen.
                e.printStackTrace();
                super.finish();
            }
        }
        else{
            super.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors onResume: removal only happens while minimized.
        if(YYIMManager.minimized) {
            ActivityTracker.remove(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(YYIMManager.minimized) {
            ActivityTracker.register(this);
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void addSearchableModules(List<SearchableContent> modules) {
        modules.addAll(Arrays.asList(
                //** 搜索好友
                new FriendsContent(),
                //** 搜索群
                new GroupsContent(),
                //** 搜索消息记录
                new MsgSummaryContent()
        ));

    }
}
