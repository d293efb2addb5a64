/*
 * Hosts nine basketball ranking pages in a ViewPager, with a horizontal tab strip above it. The
 * titles and fragments lists are filled in the same order, so tab i names page i, and every page
 * is built from the same MatchEntry. A tab tap moves the pager, and every page change, whether
 * from a swipe or a tap, moves the tab highlight. onInitView runs initView before setupPages
 * because setupPages fills the adapter and pager that initView creates.
 */
package com.live.shuoqiudi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.ui.adapter.TabCenterAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentMatchBasketballRoll extends FragmentBase implements TabCenterAdapter.ClickListener, ViewPager.OnPageChangeListener {

    public static final String ARG_ENTRY = "entry";

    public RecyclerView tabList;
    public ViewPager pager;
    public TabCenterAdapter tabAdapter;

    public MatchEntry entry;

    @Override
    public void onInitView() {
        initView();
        setupPages();
    }

    public static FragmentMatchBasketballRoll newInstance(MatchEntry entry) {
        FragmentMatchBasketballRoll fragment = new FragmentMatchBasketballRoll();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_basketball_roll, container, false);
    }

    private void initView() {
        tabList = (RecyclerView) findView(R.id.recycler_view);
        pager = (ViewPager) findView(R.id.view_page);
        // Registering this fragment as page listener lets onPageSelected keep the tab strip in
        // step with swipes.
        pager.addOnPageChangeListener(this);

        tabAdapter = new TabCenterAdapter();
        tabList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        tabList.setAdapter(tabAdapter);
        tabAdapter.setClickListener(this);

    }

    private void setupPages() {

        // Both lists need the same length and order; a mismatch would show a tab title over the
        // wrong page, or tabs with no page.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.app_i18n_0388));
        titles.add(getString(R.string.app_i18n_0389));
        titles.add(getString(R.string.app_i18n_0390));
        titles.add(getString(R.string.app_i18n_0391));
        titles.add(getString(R.string.app_i18n_0392));
        titles.add(getString(R.string.app_i18n_0393));
        titles.add(getString(R.string.app_i18n_0394));
        titles.add(getString(R.string.app_i18n_0253));
        titles.add(getString(R.string.app_i18n_0395));

        fragments.add(FragmentMatchBasketballTeamRoll.newInstance(entry));
        fragments.add(FragmentMatchBasketballPlayerRoll.newInstance(entry));
        fragments.add(FragmentMatchBasketballDayRoll.newInstance(entry));
        fragments.add(FragmentMatchBasketballNewShowRoll.newInstance(entry));
        fragments.add(FragmentMatchBasketballInjuriesRoll.newInstance(entry));
        fragments.add(FragmentMatchBasketballHonorRoll.newInstance(entry));
        fragments.add(FragmentMatchBasketballSalaryRoll.newInstance(entry));
        fragments.add(FragmentMatchBasketballDraftRoll.newInstance(entry));
        fragments.add(FragmentMatchBasketballHistoryRoll.newInstance(entry));

        tabAdapter.setItems(titles);
        // The child fragment manager nests the pages inside this fragment. With this behaviour
        // only the page on screen is resumed, while the other pages created are held at the
        // started state.
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built above instead of creating new ones for each
                // position.
                return fragments.get(position);
            }
        });
    }

    @Override
    public void onTabClick(int position, String title) {
        // setCurrentItem also triggers onPageSelected, which updates the tab highlight, so the tap
        // itself does not select the tab.
        pager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        tabAdapter.selectPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
