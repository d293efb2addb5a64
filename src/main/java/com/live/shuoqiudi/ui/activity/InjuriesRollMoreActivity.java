/*
 * Shows a full list of basketball injury entries passed in by the caller, under a fixed toolbar
 * title. launch puts the list and a section title into an intent and starts the screen from the
 * current top activity. onCreate turns them into adapter rows: one header row, then one numbered
 * row per entry.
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
import com.live.shuoqiudi.entity.BasketBallInjuresRoll;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.adapter.BasketballInjuriesRollAdapter;
import com.live.shuoqiudi.utils.AppManagerXQ;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class InjuriesRollMoreActivity extends ActivityBase {
    public Toolbar toolbar;
    public RecyclerView recyclerView;

    private void onNavigationBack(View view) {
        onBackPressed();
    }

    /**
     * The cast needs the list's runtime class to be Serializable; otherwise it throws
     * ClassCastException. CLEAR_TOP removes any activities above an existing instance of this
     * screen in the task.
     */
    public static void launch(String title, List<BasketBallInjuresRoll.Bean> list) {
        Activity topActivity = AppManagerXQ.getInstance().getTopActivity();
        Intent intent = new Intent(topActivity, InjuriesRollMoreActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        topActivity.startActivity(intent);
    }

    public BasketballInjuriesRollAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_toolbar_recycler_view);

        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycler_view);

        // This title never appears in the toolbar, which uses a fixed string. It is copied into
        // the header row and into every entry row instead.
        String title = getIntent().getStringExtra("title");

        toolbar.setTitle(getString(R.string.app_i18n_0193));
        toolbar.setNavigationOnClickListener(this::onNavigationBack);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);


        // Style the toolbar title through its private title view
        try {
            // If the field is absent or inaccessible, the exception is only printed and the
            // default title style stays. setTextSize(18) is in scaled pixels.
            Field titleTextViewField = Toolbar.class.getDeclaredField("mTitleTextView");
            titleTextViewField.setAccessible(true);
            TextView titleTextView = (TextView) titleTextViewField.get(toolbar);
            titleTextView.setTextColor(Color.parseColor("#333333"));
            titleTextView.setTextSize(18);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        if (getIntent() == null) return;

        adapter = new BasketballInjuriesRollAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        List<BasketBallInjuresRoll.Bean> list = (List<BasketBallInjuresRoll.Bean>) getIntent().getSerializableExtra("list");

        // A missing list leaves the adapter empty, without even a header.
        if (list == null) return;

        List<BasketballInjuriesRollAdapter.Bean> items = new ArrayList<>();


        // Type 1 marks the header row carrying the section title, and type 2 marks the entry rows.
        BasketballInjuriesRollAdapter.Bean header = new BasketballInjuriesRollAdapter.Bean();
        header.setType(1);
        header.setTitle(title);
        items.add(header);

        // Rows are numbered from 1, and only the first gets the highlight colour. For example,
        // three entries give items [header, 1, 2, 3], with row 1 in #27C5C3 and rows 2 and 3 in
        // #333333. An empty list yields only the header.
        for (int i = 0; i < list.size(); i++) {

            BasketballInjuriesRollAdapter.Bean bean = new BasketballInjuriesRollAdapter.Bean();
            if (i == 0) {
                bean.setColor("#27C5C3");
            }else {
                bean.setColor("#333333");
            }
            bean.setNumber(i + 1);
            bean.setType(2);
            bean.setTitle(title);
            bean.setInjury(list.get(i));
            items.add(bean);

        }


        adapter.setItems(items);


    }
}
