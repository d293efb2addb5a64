/*
 * RecyclerView adapter that merges the results of several search modules into one list. Each
 * module's layout resource id serves as its row view type and as its key in moduleMap, so
 * creating, binding and clicking a row all find the owning module through that id. See-more rows
 * use VIEW_TYPE_SEE_MORE and keep the module's id as their parent view type. submitResult appends
 * one module's rows and clearResults drops all of them.
 */
package com.renvovan.rainbowchat.logic.search.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.search.content.SearchableContent;
import com.renvovan.rainbowchat.logic.search.model.ResultListItemData;
import com.renvovan.rainbowchat.logic.search.model.SearchResult;
import com.renvovan.rainbowchat.logic.search.viewholder.SeeMoreViewHolder;
import com.renvovan.rainbowchat.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final static String TAG = "SearchResultListAdapter";

    public static final int VIEW_TYPE_SEE_MORE = 1;

    public final Fragment fragment;
    /**
     * Module for each content view type present in dataItems; filled by submitResult and emptied
     * by clearResults.
     */
    public final HashMap<Integer, SearchableContent> moduleMap = new HashMap<>();
    /**
     * Rows in display order: each module's content rows, optionally followed by its see-more row.
     */
    public final List<ResultListItemData> dataItems = new ArrayList<>();

    public SearchResultListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    //===================================== > Adapter方法

    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(isValidPosition(position)) {
            ResultListItemData dataItem = dataItems.get(position);
            return dataItem == null?-1:dataItem.getViewType();
        }
        else
            Logger.error(TAG, "getItemViewType时，无效的position="+position);
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SEE_MORE) {
            View contentView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.search_result_item_see_more, parent, false);
            RecyclerView.ViewHolder holder = new SeeMoreViewHolder(contentView);
            bindClickListener(holder, contentView);
            return holder;
        } else {
            // Any other view type is a module's layout id; the module must already be in
            // moduleMap, which submitResult ensures before announcing the insert.
            SearchableContent m = moduleMap.get(viewType);
            RecyclerView.ViewHolder holder = m.onCreateViewHolder(fragment, parent, viewType);
            bindClickListener(holder, holder.itemView);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ResultListItemData dataItem = dataItems.get(position);
        if(dataItem == null) {
            Logger.error(TAG, "onBindViewHolder时，无效的position="+position+"，通过它获取到的dataItem=null!");
            return;
        }

        if (dataItem.getViewType() == VIEW_TYPE_SEE_MORE) {
            // A see-more row's own view type is shared by all modules, so the owning module is
            // found through the parent view type set in submitResult.
            int itemViewType = dataItem.getParentViewType();

            SearchableContent m = getModule(itemViewType);
            if(m == null) {
                Logger.error(TAG, "onBindViewHolder时，无效的parentViewType="+itemViewType+"，通过它获取到的parentModule=null!");
                return;
            }

            SeeMoreViewHolder vh = (SeeMoreViewHolder) holder;
            vh.showCategory(m.getTitle());
        } else {
            int viewType = dataItem.getViewType();
            SearchableContent m = getModule(viewType);
            if(m == null) {
                Logger.error(TAG, "onBindViewHolder时，无效的viewType="+viewType+"，通过它获取到的module=null!");
                return;
            }

            // isShowCategory is true only for the first row of each submitted result.
            m.onBind(fragment, holder, dataItem.getContentData(), dataItem.isShowCategory());
        }
    }

    //===================================== < Adapter方法

    public void submitResult(SearchResult result) {
        if (result.getSearchedResults() == null || result.getSearchedResults().isEmpty()) {
            Logger.verbose(TAG, "submitSearResult时，查询结果是空的，result.result="+result.getSearchedResults());
        } else {
            // Rows are appended after any existing ones, so index is where the inserted range
            // starts.
            int index = dataItems.size();
            int viewType = result.getSearchableContent().getLayoutRes();

            // 不显示全部结果时最多只加入3条，其余用一个“查看更多”条目代替
            for (int i = 0; i < result.getResultCount() && (result.getSearchableContent().isShowAllResult() || i < 3); i++) {
                dataItems.add(new ResultListItemData(viewType, i==0, result.getSearchedResults().get(i)));
            }

            if (!result.getSearchableContent().isShowAllResult() && result.getResultCount() > 3) {
                ResultListItemData seeMore = new ResultListItemData(VIEW_TYPE_SEE_MORE, false, null);
                seeMore.setParentViewType(viewType);
                dataItems.add(seeMore);
            }
            // Registered before the insert is announced, because onCreateViewHolder and
            // onBindViewHolder look modules up by view type.
            moduleMap.put(viewType, result.getSearchableContent());
            notifyItemRangeInserted(index, dataItems.size() - index);

        }
    }

    public final boolean isValidPosition(int position) {
        // Valid positions are 0 to size-1; NO_POSITION (-1) from a holder not yet laid out is
        // rejected too.
        if(position < 0 || position > dataItems.size() -1)
            return false;

        return true;
    }

    public void clearResults() {
        this.dataItems.clear();
        this.moduleMap.clear();
        // Every row is gone, so a full change notification is used rather than a range.
        notifyDataSetChanged();
    }

    public final SearchableContent getModule(int viewType) {
        return moduleMap.get(viewType);
    }

    public final void bindClickListener(RecyclerView.ViewHolder holder, View contentView) {
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because holders are recycled and rows move as
                // results are appended or cleared.
                int position = holder.getAdapterPosition();
                if(!isValidPosition(position)) {
                    Logger.error(TAG, "processOnClick时，无效的position="+position);
                    return;
                }

                ResultListItemData dataItem = dataItems.get(position);
                if(dataItem == null) {
                    Logger.error(TAG, "processOnClick时，无效的dataItem="+dataItem);
                    return;
                }

                // See-more rows hand the click to their parent module's onActionClick; content
                // rows go to the module's onItemClick with the row's data.
                if (holder instanceof SeeMoreViewHolder) {
                    int itemViewType = dataItem.getParentViewType();
                    SearchableContent m = getModule(itemViewType);
                    if(m == null) {
                        Logger.error(TAG, "processOnClick时，无效的parentViewType="+itemViewType
                                +"，通过它获取到的module=null!");
                        return;
                    }
                    m.onActionClick(fragment, v);
                } else {
                    int viewType = dataItem.getViewType();
                    SearchableContent m = getModule(viewType);
                    if(m == null) {
                        Logger.error(TAG, "processOnClick时，无效的viewType="+viewType
                                +"，通过它获取到的module=null!");
                        return;
                    }
                    m.onItemClick(fragment, holder, v, dataItem.getContentData());
                }
            }
        });
    }
}
