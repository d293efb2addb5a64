/*
 * Shows a basketball match's player view in the same left-tab, right-list layout, handing the
 * match entry from the fragment arguments to the player adapter. Unlike the injuries fragment, it
 * builds its lists in onViewCreated rather than in lazyInit.
 */
package com.live.shuoqiudi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.ui.adapter.BasketballPlayerRollAdapter;
import com.live.shuoqiudi.ui.adapter.LeftTabAdapter;

public class FragmentMatchBasketballNewShowRoll extends FragmentBase implements LeftTabAdapter.ClickListener {

    public static final String ARG_ENTRY = "entry";
    public MatchEntry entry;
    public LeftTabAdapter leftTabAdapter;
    public RecyclerView leftRecyclerView;
    public RecyclerView rightRecyclerView;
    public BasketballPlayerRollAdapter playerAdapter;

    /**
     * Stores the entry in the arguments Bundle so onCreate can read it back after the fragment is
     * recreated.
     */
    public static FragmentMatchBasketballNewShowRoll newInstance(MatchEntry entry) {
        FragmentMatchBasketballNewShowRoll fragment = new FragmentMatchBasketballNewShowRoll();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, entry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_left_right_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are wired as soon as the layout exists, then afterViewReady runs; lazyInit
        // does no setup here.
        initView();
        afterViewReady();
    }

    private void initView() {
        leftRecyclerView = (RecyclerView) findView(R.id.recycler_view_left);
        rightRecyclerView = (RecyclerView) findView(R.id.recycler_view_right);
        leftTabAdapter = new LeftTabAdapter();
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        leftRecyclerView.setAdapter(leftTabAdapter);
        // Tab clicks are reported to this fragment's onItemClick.
        leftTabAdapter.setClickListener(this);
        playerAdapter = new BasketballPlayerRollAdapter();
        // The adapter receives the entry read in onCreate, which stays null if no arguments were
        // set.
        playerAdapter.setMatchEntry(entry);
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rightRecyclerView.setAdapter(playerAdapter);
    }

    private void afterViewReady() {

    }

    @Override
    public void lazyInit() {

    }

    @Override
    public void onItemClick(int position, String s) {

    }
}
