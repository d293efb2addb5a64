/*
 * Sets up an honor list screen from the shared two-pane layout: a list of left tabs and a right
 * list, each with a linear layout and its own adapter. Setup runs from onViewCreated, while
 * onInitView, setupDefaults and the left click handler are empty. No data is requested, so both
 * lists show only what their adapters start with.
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
import com.live.shuoqiudi.ui.adapter.BasketballHonorRollAdapter;
import com.live.shuoqiudi.ui.adapter.LeftTabAdapter;

/*
 * 篮球 - 荣誉名单
 */
public class FragmentMatchBasketballHonorRoll extends FragmentBase implements LeftTabAdapter.ClickListener {

    /**
     * Bundle key under which newInstance stores the entry and onCreate reads it back.
     */
    public static final String ARG_ENTRY = "entry";
    //声明变量
    public MatchEntry entry;
    public RecyclerView leftRecyclerView; // 左侧 RecyclerView
    public RecyclerView rightRecyclerView; // 右侧 RecyclerView
    public LeftTabAdapter leftTabAdapter;
    public BasketballHonorRollAdapter honorRollAdapter;

    public FragmentMatchBasketballHonorRoll() {
        // Required empty public constructor
    }

    public static FragmentMatchBasketballHonorRoll newInstance(MatchEntry entry) {
        FragmentMatchBasketballHonorRoll fragment = new FragmentMatchBasketballHonorRoll();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_ENTRY, entry);
        fragment.setArguments(bundle);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.layout_left_right_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because it creates the adapters that any defaults would use.
        initView();
        setupDefaults();
    }

    @Override
    public void onInitView() {

    }

    /**
     * The ids used here must exist in layout_left_right_recycler_view, which this fragment
     * inflates.
     */
    private void initView() {
        // 左侧列表的初始化
        leftRecyclerView = findView(R.id.recycler_view_left);
        // 右侧列表的初始化
        rightRecyclerView = findView(R.id.recycler_view_right);
        leftTabAdapter = new LeftTabAdapter();
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        leftRecyclerView.setAdapter(leftTabAdapter);
        // Left taps are routed to the empty onItemClick below.
        leftTabAdapter.setClickListener(this);

        honorRollAdapter = new BasketballHonorRollAdapter();
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The right adapter gets no click listener.
        rightRecyclerView.setAdapter(honorRollAdapter);
    }

    private void setupDefaults() {

    }

    /**
     * Empty, so selecting a left tab does not scroll or filter the right list.
     */
    @Override
    public void onItemClick(int position, String title) {

    }
}
