/*
 * Sets up a salary ranking screen on the same left/right layout as the player ranking page: a left
 * list of titles that reports taps to this fragment, and a right list backed by the salary
 * adapter. View setup runs from onViewCreated, after onCreateView has inflated the layout that
 * findView searches, and initView runs before setupContent so the adapters exist first. The
 * MatchEntry arrives through the arguments bundle built in newInstance.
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
import com.live.shuoqiudi.ui.adapter.BasketballSalaryRollAdapter;
import com.live.shuoqiudi.ui.adapter.LeftTabAdapter;

public class FragmentMatchBasketballSalaryRoll extends FragmentBase implements LeftTabAdapter.ClickListener {

    public static final String ARG_ENTRY = "entry";

    public RecyclerView leftList;
    public RecyclerView rightList;
    public LeftTabAdapter leftAdapter;
    public BasketballSalaryRollAdapter rightAdapter;

    public MatchEntry entry;

    @Override
    public void onInitView() {
    }

    /**
     * Stores the entry as a serializable argument so onCreate can read it back after the fragment
     * is recreated.
     */
    public static FragmentMatchBasketballSalaryRoll newInstance(MatchEntry entry) {
        FragmentMatchBasketballSalaryRoll fragment = new FragmentMatchBasketballSalaryRoll();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, entry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_left_right_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here, not in onCreateView, because the lists are looked up in the layout that
        // onCreateView has just returned.
        initView();
        setupContent();
    }

    private void initView() {
        leftList = (RecyclerView) findView(R.id.recycler_view_left);
        rightList = (RecyclerView) findView(R.id.recycler_view_right);

        leftAdapter = new LeftTabAdapter();
        leftList.setLayoutManager(new LinearLayoutManager(getContext()));
        leftList.setAdapter(leftAdapter);
        // Left title taps come to onItemClick on this fragment.
        leftAdapter.setClickListener(this);

        rightAdapter = new BasketballSalaryRollAdapter();
        rightList.setLayoutManager(new LinearLayoutManager(getContext()));
        rightList.setAdapter(rightAdapter);
    }

    private void setupContent() {

    }

    @Override
    public void onItemClick(int position, String title) {

    }
}
