/*
 * Shows team search results as a paged list, with a list_line divider between rows and
 * pull-to-refresh and load-more gestures forwarded to the hosting ActivitySearch. Results return
 * through showSearchResults, which adds to the list, and appendSearchResults, which replaces it.
 * Both end any running refresh or load animation and hide the empty view first, while
 * showEmptyView reveals that view. The views and the adapter are lateinit fields filled in
 * onInitView, which has to run before any of these methods is called.
 */
package com.live.shuoqiudi.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.SearchResListBean
import com.live.shuoqiudi.ui.activity.ActivitySearch
import com.live.shuoqiudi.ui.adapter.SearchResCommonAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SearchTeamFragment : FragmentBase() {

    lateinit var resCommonAdapter: SearchResCommonAdapter
    lateinit var rvData: RecyclerView
    lateinit var refresh: SmartRefreshLayout
    lateinit var emptyView: LinearLayout

    override fun onInitView() {
        rvData = findView(R.id.rv_data) as RecyclerView
        refresh = findView(R.id.smart_refresh) as SmartRefreshLayout
        emptyView = findView(R.id.recycler_view_empty) as LinearLayout

        rvData.layoutManager = LinearLayoutManager(activity)
        // Mode 2 is set before attaching; the player list uses mode 3 with the same adapter class.
        resCommonAdapter = SearchResCommonAdapter(activity).apply {
            setMode(2)
        }
        rvData.adapter=resCommonAdapter
        val itemDecoration = DividerItemDecoration(activity,
            DividerItemDecoration.VERTICAL)
        // context!! throws if the fragment is detached at this point; the custom drawable replaces
        // the default divider line.
        itemDecoration.setDrawable(
            context!!.resources
            .getDrawable(R.drawable.list_line))

        rvData.addItemDecoration(itemDecoration)
        // Paging is driven by the hosting search activity
        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                (activity as ActivitySearch).nextPage()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                (activity as ActivitySearch).resetPage()
            }

        })

    }

    fun showSearchResults(dataList: List<SearchResListBean.SearchDataBean>) {
        // Finishing both states covers whichever gesture led to this call.
        finishRefreshAndLoad()
        emptyView.visibility = View.GONE
        // Adds the rows after those already shown, so later pages extend the list.
        resCommonAdapter.appendItems(dataList)
    }

    fun finishRefreshAndLoad() {
        refresh.finishRefresh()
        refresh.finishLoadMore()
    }

    fun appendSearchResults(dataList: List<SearchResListBean.SearchDataBean>) {
        finishRefreshAndLoad()
        emptyView.visibility = View.GONE
        // Replaces every row, for a new search or a refresh.
        resCommonAdapter.replaceItems(dataList)
    }

    fun showEmptyView() {
        // Only changes visibility; existing rows stay, and the next call to either result method
        // hides the view again.
        emptyView.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the match layout, which holds the three view ids looked up in onInitView.
        return inflater.inflate(R.layout.fragment_search_match, container, false)
    }
}
