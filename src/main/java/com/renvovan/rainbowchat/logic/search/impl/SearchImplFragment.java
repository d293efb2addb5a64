/*
 * Fragment that shows search results. search() hides the description, asks DataSourceViewModel to
 * start a search and clears the list when one starts. Each SearchResult the view model posts then
 * reaches showResult, which appends it to a lazily created SearchResultListAdapter or, for null,
 * shows the no-data panel. showDescriptionPanel and setDescription switch to the description panel
 * instead.
 */
package com.renvovan.rainbowchat.logic.search.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsatec.android.widget.BaseFragment;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.epc.common.util.CommonUtils;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.search.content.SearchableContent;
import com.renvovan.rainbowchat.logic.search.model.SearchResult;

import java.util.List;

public class SearchImplFragment extends BaseFragment {
    public DataSourceViewModel viewModel;

    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    public LinearLayout descLayout;
    public TextView descTextView;

    public SearchResultListAdapter adapter;

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.search_result_fragment, container, false);

        // Scoped to this fragment, so the view model and its search thread last until the fragment
        // is finally destroyed. observeForever delivers every posted value whatever the lifecycle
        // state: one call per matching module, or a single null.
        viewModel = new ViewModelProvider(this).get(DataSourceViewModel.class);
        viewModel.getResultLiveData().observeForever(result -> {
            showResult(result);
        });

        this.recyclerView = (RecyclerView)view.findViewById(R.id.search_result_fragment_recyclerView);
        this.noDataLayout = (LinearLayout)view.findViewById(R.id.search_result_fragment_nodataLL);
        this.descLayout = (LinearLayout)view.findViewById(R.id.search_result_fragment_descLL);
        this.descTextView = (TextView)view.findViewById(R.id.search_result_fragment_descTextView);

        return view;
    }

    @Override
    public void initListeners() {
        // Any change of scroll state, including the start of a drag, hides the soft keyboard.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //隐藏输入法（如果处于弹出状态的化）
                WidgetUtils.hideInputMethod(getActivity(), getView());
            }
        });
    }

    /**
     * Drops all rows and their modules, then leaves only the description panel visible.
     */
    public void showDescriptionPanel() {
        if(adapter != null)
            adapter.clearResults();

        descLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * 执行搜索
     */
    public void search(final String k, final List<SearchableContent> submitedSearchableContents) {
        // Results are appended per module, so the list has to be emptied when a new search
        // starts (its results are posted to this thread, so they come after). A repeat of the
        // pending keyword starts none and keeps the rows already shown.
        descLayout.setVisibility(View.GONE);
        if(viewModel.doSearch(k, submitedSearchableContents) && adapter != null)
            adapter.clearResults();
    }

    public final void showResult(final SearchResult result) {
        // Null is what the view model posts when no module matched; the list is hidden here but
        // its rows are not cleared.
        if(result == null || result.getSearchedResults().size() <=0) {
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
        else {
            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);

            // The adapter is made on the first non-empty result and reused afterwards; later
            // results are appended to it rather than replacing earlier ones.
            if(adapter == null) {
                adapter = new SearchResultListAdapter(this);

                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            }
            adapter.submitResult(result);
        }
    }

    /**
     * 设置描述信息。
     */
    public void setDescription(String desc) {
        // An empty text hides the panel without changing the text view.
        if(CommonUtils.isEmptyText(desc)) {
            descLayout.setVisibility(View.GONE);
        }
        else
        {
            descLayout.setVisibility(View.VISIBLE);
            descTextView.setText(desc);
        }
    }
}
