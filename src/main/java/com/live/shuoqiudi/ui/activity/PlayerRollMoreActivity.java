/*
 * Lists basketball player roll entries under a header row. start puts the list and title into the
 * intent. onCreate titles the toolbar, restyles its title view by reflection, and turns the
 * entries into adapter rows: one header of type 1, followed by a numbered type 2 row per entry.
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
import com.live.shuoqiudi.entity.BasketBallPlayerRoll;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.adapter.BasketballPlayerRollAdapter;
import com.live.shuoqiudi.utils.AppManagerXQ;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PlayerRollMoreActivity extends ActivityBase {

    public Toolbar                     toolbar;
    public RecyclerView                recyclerView;
    public BasketballPlayerRollAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_toolbar_recycler_view);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycler_view);
        String title = getIntent().getStringExtra("title");

        toolbar.setTitle(getString(R.string.app_i18n_0207) + title + getString(R.string.app_i18n_0208));
        toolbar.setNavigationOnClickListener(this::onBackClick);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);

        // Reads Toolbar's private mTitleTextView to set its colour and size. If the field is
        // absent or inaccessible, the stack trace is printed and the default style stays.
        try {
            Field titleField = Toolbar.class.getDeclaredField("mTitleTextView");
            titleField.setAccessible(true);
            TextView titleText = (TextView) titleField.get(toolbar);
            titleText.setTextColor(Color.parseColor("#333333"));
            titleText.setTextSize(18);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }


        // Without an intent, no adapter is attached and the list stays empty.
        if (getIntent() == null) return;

        adapter = new BasketballPlayerRollAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        List<BasketBallPlayerRoll.Bean> rollList = (List<BasketBallPlayerRoll.Bean>) getIntent().getSerializableExtra("list");
        if (rollList == null) return;


        // Example: three entries give four rows: the header, then rows numbered 1 to 3. Only row 1
        // gets the #27C5C3 colour, and every row carries the same title.
        List<BasketballPlayerRollAdapter.Bean> datas = new ArrayList<>();
        BasketballPlayerRollAdapter.Bean head = new BasketballPlayerRollAdapter.Bean();
        head.setType(1);
        head.setTitle(title);
        datas.add(head);

        for (int i = 0; i < rollList.size(); i++) {
            BasketballPlayerRollAdapter.Bean bean = new BasketballPlayerRollAdapter.Bean();
            if (i == 0) {
                bean.setColor("#27C5C3");
            }
            bean.setNumber(i + 1);
            bean.setType(2);
            bean.setTitle(title);
            bean.setRoll(rollList.get(i));
            datas.add(bean);
        }
        adapter.setItems(datas);
    }


    /**
     * The navigation icon delegates to the normal back handling.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Launches from AppManagerXQ's top activity. The cast needs the passed list to be Serializable
     * at runtime, otherwise it throws ClassCastException. The "list" and "title" keys match what
     * onCreate reads.
     */
    public static void start(String title, List<BasketBallPlayerRoll.Bean> rollList) {
        final Activity activity = AppManagerXQ.getInstance().getTopActivity();
        Intent         intent   = new Intent(activity, PlayerRollMoreActivity.class);
        intent.putExtra("list", (Serializable) rollList);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
