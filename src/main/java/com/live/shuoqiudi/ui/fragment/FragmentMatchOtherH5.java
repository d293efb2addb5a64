/*
 * Hosts a tab strip and pager of match categories. On view init it posts
 * EventFreshHomeSwitch(false) on RxBus, hides the date selector and loads the categories through
 * ApiLoader. The response, with an extra first entry of type 0, becomes one
 * FragmentMatchOtherListH5 page per category. Pull-to-refresh reruns the load until one succeeds,
 * after which refresh is switched off. Reselecting a tab posts EventCatMatchListRefresh, and the
 * pending request is disposed in onDestroyView.
 */
package com.live.shuoqiudi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryOtherSort;
import com.live.shuoqiudi.event.EventCatMatchListRefresh;
import com.live.shuoqiudi.event.EventFreshHomeSwitch;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.widget.tablayout.SlidingTabLayout;
import com.live.shuoqiudi.widget.tablayout.listener.OnTabSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class FragmentMatchOtherH5 extends FragmentBase {
    public static final String ARG_TYPE = "type";

    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public SmartRefreshLayout refreshLayout;
    /**
     * Holds only the latest category request; each loadCategories call overwrites it, and
     * onDestroyView disposes what it holds.
     */
    private Disposable loadDisposable;


    public static FragmentMatchOtherH5 newInstance() {
        return new FragmentMatchOtherH5();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_cat_h5, container, false);
    }

    @Override
    public void onDestroyView() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onInitView() {
        // Posted before any view lookup, each time the view is initialised.
        RxBus.get().post(new EventFreshHomeSwitch(false));
        viewPager = (ViewPager) findView(R.id.view_page);
        tabLayout = (SlidingTabLayout) findView(R.id.tab_layout);
        findView(R.id.ll_date_select).setVisibility(View.GONE);
        refreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh);
        // Selecting a new tab needs no handling here; reselecting the current tab posts a refresh
        // event for its subscribers.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
                RxBus.get().post(new EventCatMatchListRefresh());
            }
        });
        // The initial load starts before the refresh listener is attached, so this first request
        // does not come from a pull.
        loadCategories();
        // Load more is off because the categories arrive as one complete list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                loadCategories();
            }
        });
    }

    private void loadCategories() {
        XQ.dismissLoadingOnUiThread();
        loadDisposable = ApiLoader.getOtherMatch()
                .subscribe(new Consumer<EntryOtherSort>() {
                    @Override
                    public void accept(EntryOtherSort catList) throws Throwable {
                        XQ.dismissLoadingDialog();
                        // An "all" entry with type 0 is inserted at index 0 of the response list,
                        // so three server categories give four tabs, with "all" first.
                        EntryOtherSort.DataBean bean = new EntryOtherSort.DataBean();
                        bean.setName(getString(R.string.all));
                        bean.setType(0);
                        catList.getData().add(0, bean);
                        List<String> tabNames = new ArrayList<>();
                        List<Fragment> tabFragments = new ArrayList<>();
                        // Names and fragments are added in the same order, so tab i shows the page
                        // built from entry i's type.
                        for (EntryOtherSort.DataBean entry : catList.getData()) {
                            Timber.d("xq getCatList 1 entry=" + entry);
                            tabNames.add(entry.getName());
                            FragmentMatchOtherListH5 folder = FragmentMatchOtherListH5.newInstance(entry.getType());
                            tabFragments.add(folder);
                        }
                        // Once the pager is built, refresh is disabled, so pull-to-refresh cannot
                        // rebuild the tabs.
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableRefresh(false);
                        tabLayout.setViewPager(viewPager, getChildFragmentManager(), tabNames, tabFragments);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        XQ.dismissLoadingDialog();
                        Timber.e(throwable, "请求分类列表失败");
                        // On failure refresh stays enabled, so the user can pull again to retry
                        // the load.
                        ToastUtils.showLong(getString(R.string.app_i18n_0336));
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableRefresh(true);
                    }
                });
    }
}
