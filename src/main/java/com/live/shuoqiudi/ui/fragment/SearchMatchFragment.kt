/*
 * Shows match search results as a paged list with pull-to-refresh and load-more. Both gestures are
 * handed to the hosting ActivitySearch, and results come back through the public methods here.
 * showSearchResults adds rows to the list and appendSearchResults swaps in a new list; both first
 * end any running refresh or load animation and hide the empty view. showEmptyView reveals that
 * view. All views and the adapter are lateinit fields set in onInitView, so calling these methods
 * before it runs throws UninitializedPropertyAccessException.
 */
package com.live.shuoqiudi.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.SearchResListBean
import com.live.shuoqiudi.ui.activity.ActivitySearch
import com.live.shuoqiudi.ui.adapter.HomeMatchListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SearchMatchFragment : FragmentBase() {

    lateinit var matchListAdapter: HomeMatchListAdapter
    lateinit var rvData: RecyclerView
    lateinit var refresh: SmartRefreshLayout
    lateinit var emptyView: LinearLayout

    override fun onInitView() {
        rvData = findView(R.id.rv_data) as RecyclerView
        refresh = findView(R.id.smart_refresh) as SmartRefreshLayout
        emptyView = findView(R.id.recycler_view_empty) as LinearLayout

        rvData.layoutManager = LinearLayoutManager(activity)
        // The adapter's display options are applied once, before it is attached to the list.
        matchListAdapter = HomeMatchListAdapter(activity).apply {
            setNeedTop(false)
            setShowDate(true)
            setScoreSwitchType(1)
        }
        rvData.adapter=matchListAdapter
        // Paging is driven by the hosting search activity
        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                (activity as ActivitySearch).nextPage()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                (activity as ActivitySearch).resetPage()
            }

        })

    }

    fun showSearchResults(dataList: List<SearchResListBean.SearchDataBean>) {
        // Both states are finished because the caller does not say which gesture produced this
        // data.
        finishRefreshAndLoad()
        emptyView.visibility = View.GONE
        // Adds to the rows already shown, so each later page extends the list.
        matchListAdapter.appendItems(dataList)
    }

    fun finishRefreshAndLoad() {
        refresh.finishRefresh()
        refresh.finishLoadMore()
    }

    fun appendSearchResults(dataList: List<SearchResListBean.SearchDataBean>) {
        finishRefreshAndLoad()
        emptyView.visibility = View.GONE
        // Replaces every row, which suits a new search or a refresh rather than a further page.
        matchListAdapter.replaceItems(dataList)
    }

    fun showEmptyView() {
        // Only changes visibility: existing rows stay, any running refresh keeps going unless
        // finishRefreshAndLoad is called, and either result method hides the view again.
        emptyView.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_match, container, false)
    }
}
