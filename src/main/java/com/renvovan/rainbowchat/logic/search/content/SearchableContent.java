/*
 * Base for one kind of searchable data, typed by its result item R and view holder V. search
 * stores the keyword and then calls the subclass's queryResults; subclasses later use that stored
 * keyword when binding rows and when launching their own search screen. The two click entry points
 * hide the keyboard before delegating to the subclass.
 */
package com.renvovan.rainbowchat.logic.search.content;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selsatec.android.widget.WidgetUtils;

import java.util.List;

public abstract class SearchableContent<R, V extends RecyclerView.ViewHolder> {
    /**
     * Base row limit; MsgSummaryContent asks the database for one more than this.
     */
    public static final int DEFAULT_LIMIT = 3;

    /* set by search() when search triggered. */
    public String keyword = null;
    /** 是否展示全部搜索结果（为true时，表明查询的结果不再受搜索项上的全部结果条数的限制） */
    public boolean showAllResult = false;

    /** called by item click. */
    public final void onItemClick(Fragment f, V holder, View v, R item) {
        //** 点击搜索结果后先收起键盘
        WidgetUtils.hideInputMethod(f.getActivity(), v);
        doClickImpl(f, holder, v, item);
    }

    /** called by action click. */
    public final void onActionClick(Fragment f, View v) {
        //** 点击后先收起键盘
        WidgetUtils.hideInputMethod(f.getActivity(), v);
        launchSearchActivity(f, v);
    }

    public abstract void launchSearchActivity(Fragment f, View v);

    /**
     * The keyword is saved before querying, so binding and action clicks see the latest keyword
     * even if the query throws.
     */
    public final List<R> search(String keyword, boolean showAllResult) {
        this.keyword = keyword;
        return queryResults(keyword, showAllResult);
    }

    public abstract void doClickImpl(Fragment f, V holder, View v, R item);

    public abstract List<R> queryResults(String keyword, boolean showAllResult);

    public abstract String getTitle();

    public abstract int getLayoutRes();

    public boolean isShowAllResult() {
        return showAllResult;
    }

    /**
     * Returns this so calls can be chained; loadModules in AbstractSearchActivity sets it on every
     * module.
     */
    public SearchableContent<R, V> setShowAllResult(boolean showAllResult) {
        this.showAllResult = showAllResult;
        return this;
    }

    public abstract void onBind(Fragment f, V holder, R userInfo, final boolean showCatlog);

    public abstract V onCreateViewHolder(Fragment f, @NonNull ViewGroup parent, int viewType);
}
