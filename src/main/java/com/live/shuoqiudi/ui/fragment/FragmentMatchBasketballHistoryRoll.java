/*
 * Builds a history screen with two segment tabs above two lists, using its own layout rather than
 * the shared two-pane one. initView finds the four views and attaches adapters to both lists, and
 * then setupTabs gives each tab row two labels from string resources. No data is requested, and no
 * tab selection listener is set, so the tabs change nothing. The left click handler and onInitView
 * are empty, so all setup happens in onViewCreated.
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
import com.live.shuoqiudi.ui.adapter.BasketballHistoryRollAdapter;
import com.live.shuoqiudi.ui.adapter.LeftTabAdapter;
import com.live.shuoqiudi.widget.tablayout.SegmentTabLayout;

/*
 *  篮球 - 历史
 */
public class FragmentMatchBasketballHistoryRoll extends FragmentBase implements LeftTabAdapter.ClickListener {

    /**
     * Bundle key under which newInstance stores the entry and onCreate reads it back.
     */
    public static final String ARG_ENTRY = "entry";
    //声明变量
    public MatchEntry entry;
    public RecyclerView leftRecyclerView; // 左侧 RecyclerView
    public RecyclerView rightRecyclerView; // 右侧 RecyclerView
    /**
     * The tab views must exist in fragment_match_basketball_history_roll, because findView looks
     * them up by these ids.
     */
    public SegmentTabLayout leftSegmentTab; // 左侧分类 Tab
    public SegmentTabLayout rightSegmentTab; // 右侧分类 Tab
    public LeftTabAdapter leftTabAdapter;
    public BasketballHistoryRollAdapter historyRollAdapter;

    public FragmentMatchBasketballHistoryRoll() {
        // Required empty public constructor
    }

    public static FragmentMatchBasketballHistoryRoll newInstance(MatchEntry entry) {
        FragmentMatchBasketballHistoryRoll fragment = new FragmentMatchBasketballHistoryRoll();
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
        return inflater.inflate(R.layout.fragment_match_basketball_history_roll, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupTabs relies on the tab views that initView has just found, so this order must be
        // kept.
        initView();
        setupTabs();
    }

    private void initView() {

        // 左侧分类的初始化
        leftSegmentTab = findView(R.id.tab_layout_left);
        // 右侧分类的初始化
        rightSegmentTab = findView(R.id.tab_layout_right);
        // 左侧列表的初始化
        leftRecyclerView = findView(R.id.recycler_view_left);
        // 右侧列表的初始化
        rightRecyclerView = findView(R.id.recycler_view_right);
        leftTabAdapter = new LeftTabAdapter();
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        leftRecyclerView.setAdapter(leftTabAdapter);
        // Left taps go to the empty onItemClick below.
        leftTabAdapter.setClickListener(this);

        historyRollAdapter = new BasketballHistoryRollAdapter();
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The right adapter gets no click listener and no items.
        rightRecyclerView.setAdapter(historyRollAdapter);

    }


    /**
     * Each array becomes the labels of one segment tab, two labels per side.
     */
    private void setupTabs() {
        // 设置左侧标签
        String[] leftTabNames = {getString(R.string.app_i18n_0368), getString(R.string.app_i18n_0369)};
        // 设置右侧标签
        String[] rightTabNames = {getString(R.string.app_i18n_0357), getString(R.string.app_i18n_0370)};
        // Only the labels are set; no listener is attached, so switching tabs does nothing.
        leftSegmentTab.setTabData(leftTabNames);
        rightSegmentTab.setTabData(rightTabNames);
    }

    @Override
    public void onInitView() {

    }
    /**
     * Empty, so tapping a left item has no effect.
     */
    @Override
    public void onItemClick(int position, String title) {

    }
}
