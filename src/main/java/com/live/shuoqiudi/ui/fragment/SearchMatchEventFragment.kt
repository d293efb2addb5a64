/*
 * Shows one tab of search results in a list with pull-to-refresh and load-more, set up like the
 * coach tab except that its adapter has mode set to 1. Paging stays in the hosting ActivitySearch:
 * pull gestures call its resetPage or nextPage. Results come back through setData, which appends,
 * or addData, which replaces. Each of these first stops the refresh animations and hides the empty
 * view.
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

class SearchMatchEventFragment : FragmentBase() {
    lateinit var adapter:SearchResCommonAdapter;

    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var emptyView:LinearLayout

    override fun onInitView() {
        recyclerView = findView(R.id.rv_data) as RecyclerView
        refreshLayout = findView(R.id.smart_refresh) as SmartRefreshLayout
        emptyView = findView(R.id.recycler_view_empty) as LinearLayout
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // mode is set before the adapter is attached to the RecyclerView, so the first layout pass
        // already uses it.
        adapter = SearchResCommonAdapter(activity).apply {
            this.mode = 1
        }
        recyclerView.adapter = adapter
        val divider =DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // context!! throws if the fragment is detached, so onInitView must run while attached.
        divider.setDrawable(context!!.resources.getDrawable(R.drawable.list_line))
        recyclerView.addItemDecoration(divider)
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                (activity as ActivitySearch).nextPage()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                (activity as ActivitySearch).resetPage()
            }

        })
    }

    /**
     * Appends rather than replaces; calling it before onInitView throws because adapter,
     * refreshLayout and emptyView are lateinit.
     */
    fun setData(dataList: List<SearchResListBean.SearchDataBean>) {
        finishRefreshing()
        emptyView.visibility = View.GONE
        adapter.appendItems(dataList)
    }

    /**
     * 关闭刷新动画
     */
    fun finishRefreshing(){
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    fun addData(dataList: List<SearchResListBean.SearchDataBean>) {
        finishRefreshing()
        emptyView.visibility = View.GONE
        adapter.replaceItems(dataList)
    }

    /**
     * Shows the placeholder without calling finishRefreshing, so a running refresh animation keeps
     * going until finishRefreshing is called.
     */
    fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the same layout as the other search tabs, so onInitView finds the same three view
        // ids.
        return inflater.inflate(R.layout.fragment_search_match, container, false)
    }

}
