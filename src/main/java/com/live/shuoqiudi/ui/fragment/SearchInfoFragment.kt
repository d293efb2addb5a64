/*
 * Lists search results with pull-to-refresh and load-more, hands paging to the hosting
 * ActivitySearch, and opens a detail screen when a row is tapped. Pull gestures call the
 * activity's resetPage or nextPage. The activity feeds results back through setData, which
 * appends, or addData, which replaces; both end the refresh animations and hide the empty view
 * first. A tap looks up the item by position and passes its id to ActivityInformationDetail.
 */
package com.live.shuoqiudi.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.SearchResListBean
import com.live.shuoqiudi.ui.activity.ActivityInformationDetail
import com.live.shuoqiudi.ui.activity.ActivitySearch
import com.live.shuoqiudi.ui.adapter.SearchResInfoAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SearchInfoFragment : FragmentBase() {
    lateinit var adapter:SearchResInfoAdapter;

    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var emptyView:LinearLayout
    override fun onInitView() {
        recyclerView = findView(R.id.rv_data) as RecyclerView
        refreshLayout = findView(R.id.smart_refresh) as SmartRefreshLayout
        emptyView = findView(R.id.recycler_view_empty) as LinearLayout
        recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = SearchResInfoAdapter()
        recyclerView.adapter = adapter
        // activity!! throws if the fragment is not attached; if the divider drawable cannot be
        // loaded, the decoration keeps its default divider instead of failing.
        val divider =DividerItemDecoration(activity!!, DividerItemDecoration.VERTICAL)
        val drawable: Drawable? = ContextCompat.getDrawable(activity!!, R.drawable.divider_line)
        if (drawable != null) {
            divider.setDrawable(drawable)
        }
        recyclerView.addItemDecoration(divider)
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                (activity as ActivitySearch).nextPage()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                (activity as ActivitySearch).resetPage()
            }

        })
        // The item at the tapped position is cast to SearchDataBean, so the adapter must hold only
        // that type; only its id is handed on to the detail screen.
        adapter.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
            val data = adapter.getItemAt(position) as SearchResListBean.SearchDataBean
            ActivityInformationDetail.start(activity,data.id);
        })
    }

    fun setData(dataList: List<SearchResListBean.SearchDataBean>) {
        finishRefreshing()
        emptyView.visibility = View.GONE
        adapter.appendItems(dataList)
    }

    /**
     * 关闭刷新动画
     */
    fun finishRefreshing(){
        // Ends both animations, since either pull-down or pull-up may have started the load.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    fun addData(dataList: List<SearchResListBean.SearchDataBean>) {
        finishRefreshing()
        emptyView.visibility = View.GONE
        // Discards earlier rows, whereas setData adds to them; an empty list still hides the empty
        // view, so for no results the caller must call showEmptyView itself.
        adapter.replaceItems(dataList)
    }

    fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This layout must provide rv_data, smart_refresh and recycler_view_empty for onInitView.
        return inflater.inflate(R.layout.fragment_search_match, container, false)
    }

}
