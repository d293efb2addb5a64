/*
 * Shows a complete list of basketball team roll entries on its own screen. launch packs the list
 * and a title into an Intent started from the current top activity. onCreate reads both back,
 * builds the toolbar title, and turns the list into adapter rows: one header row of type 5, then
 * one numbered row of type 6 per entry.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.BasketBallTeamRoll;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.adapter.BasketballTeamRollAdapter;
import com.live.shuoqiudi.utils.AppManagerXQ;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TeamRollMoreActivity extends ActivityBase{
    public Toolbar toolbar;
    public RecyclerView recyclerView;

    public BasketballTeamRollAdapter adapter;


    private void onNavigationClick(View view){
        onBackPressed();
    }


    /**
     * The list is cast to Serializable, so the List passed in must be serializable for the cast to
     * succeed. FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of this screen in the task and
     * clears the activities above it.
     */
    public static void launch(String title, List<BasketBallTeamRoll.Bean> list){
        Activity activity = AppManagerXQ.getInstance().getTopActivity();
        Intent intent = new Intent(activity, TeamRollMoreActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_toolbar_recycler_view);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycler_view);

        String title = getIntent().getStringExtra("title");
        // The passed title sits between two string resources. A missing "title" extra makes
        // getStringExtra return null, which string concatenation prints as "null".
        toolbar.setTitle(getString(R.string.app_i18n_0207)+title+getString(R.string.app_i18n_0208));
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        // Style the toolbar's private title view through reflection
        try {
            // This runs after setTitle, because Toolbar only creates its title view once a title
            // is set. If the lookup fails, the error is only logged and the default title style
            // stays.
            Field field = Toolbar.class.getDeclaredField("mTitleTextView");
            field.setAccessible(true);
            TextView textView = (TextView)field.get(toolbar);
            textView.setTextColor(Color.parseColor("#333333"));
            // A plain float size is read as sp.
            textView.setTextSize(18);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        if (getIntent() == null) return;

        adapter = new BasketballTeamRollAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // If the "list" extra is absent, this returns null and the screen keeps an empty adapter.
        List<BasketBallTeamRoll.Bean> list = (List<BasketBallTeamRoll.Bean>) getIntent().getSerializableExtra("list");
        if (list==null) return;
        List<BasketballTeamRollAdapter.Bean> items = new ArrayList<>();

        String sectionTitle = getString(R.string.app_i18n_0156);
        BasketballTeamRollAdapter.Bean header = new BasketballTeamRollAdapter.Bean();
        header.setType(5);
        header.setTitle(sectionTitle);
        items.add(header);
        // For three entries the rows are the header, then 1 in #27C5C3, then 2 and 3 in #333333.
        for (int i = 0; i < list.size(); i++) {
            BasketballTeamRollAdapter.Bean item = new BasketballTeamRollAdapter.Bean();
            if (i==0) {
                item.setColor("#27C5C3");
            }else {
                item.setColor("#333333");
            }
            item.setNumber(i+1);
            item.setType(6);
            // Each type 6 row also carries the section title, the same one the header row uses.
            item.setTitle(sectionTitle);
            item.setRoll(list.get(i));
            items.add(item);
        }

        // The adapter receives the whole list of rows in one call, header first.
        adapter.setItems(items);
    }
}
