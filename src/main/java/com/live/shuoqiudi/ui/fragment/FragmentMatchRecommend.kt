/*
 * Shows a paged, pull-to-refresh list of recommendations for one match, fetched by match id and
 * type through ApiLoader. newInstance packs the id, the type and an optional non-empty first page
 * into the arguments. onInitView reads them and either shows that page directly or requests page
 * 1. The refresh and load-more callbacks set currentPage and call loadRecommendData, whose success
 * callback takes currentPage and totalPage from the response, turns load-more on or off, and
 * replaces or appends rows. Both result paths stop the refresh and load-more indicators and then
 * switch between the list and the empty view.
 */
package com.live.shuoqiudi.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.RecommendListBean
import com.live.shuoqiudi.http.ApiLoader
import com.live.shuoqiudi.ui.activity.WebViewActivity
import com.live.shuoqiudi.ui.adapter.RecommendAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import timber.log.Timber

class FragmentMatchRecommend : FragmentBase() {

    private lateinit var rvData: RecyclerView
    private lateinit var recommendAdapter: RecommendAdapter
    /**
     * The page is counted from 1. Load-more raises it before the request, a failed request for a
     * page above 1 lowers it again, and each successful request overwrites it with the page number
     * in the response.
     */
    private var currentPage = 1
    /**
     * This starts at 0 and stays 0 when the first page came from the arguments. In that case
     * load-more only closes its indicator until a refresh has fetched paging info.
     */
    private var totalPage = 0
    private val pageSize = 20
    private var matchId: String = ""
    private var type: Int = 0
    private var recommendList: List<RecommendListBean.RecommendBean>? = null
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var emptyView: LinearLayout



    companion object {

        val MATCH_ID_KEY = "matchId"
        val TYPE_KEY = "type"

        /**
         * This key is present only when newInstance was given a non-empty list. When it is absent,
         * onInitView fetches from the network.
         */
        val FIRST_PAGE_DATA_KEY = "first_page_data"

        @JvmStatic
        fun newInstance(
            matchId: String,
            type: Int,
            curRecommendData: ArrayList<RecommendListBean.RecommendBean>?
        ): Fragment {
            return FragmentMatchRecommend().apply {
                arguments = Bundle().apply {
                    putString(MATCH_ID_KEY, matchId)
                    putInt(TYPE_KEY, type)
                    // A null or empty list is left out of the bundle, so an empty prefetched page
                    // still leads to a request.
                    curRecommendData?.let {
                        if (it.isNotEmpty()) {
                            putParcelableArrayList(FIRST_PAGE_DATA_KEY, it)
                        }
                    }
                }
            }
        }
    }

    private fun onTvAllClick(view: View) {
    }

    private fun loadRecommendData() {
        val request = ApiLoader.getForecastTitleInfoByMatchId(matchId, type, currentPage, pageSize)
        request.subscribe({
            // The same callback serves both refresh and load-more, and the code does not track
            // which one started it, so both indicators are finished.
            finishRefreshAndLoadMore()
            val lData = it.data
            val dataList = lData.dataList
            currentPage = lData.currentPage
            totalPage = lData.totalPage
            // For example, page 3 of 3, or totalPage 0 on an empty result, disables load-more.
            // Page 2 of 3 enables it, with auto-load when the list is scrolled to its end.
            if (currentPage >= totalPage) {
                refreshLayout.setEnableLoadMore(false)
            } else {
                refreshLayout.setEnableLoadMore(true)
                refreshLayout.setEnableAutoLoadMore(true)
            }
            // Page 1, which comes from the initial load or a refresh, replaces the whole list.
            // Later pages are appended.
            if (currentPage > 1) recommendAdapter.addData(dataList!!) else recommendAdapter.setList(
                dataList
            )
            updateEmptyState()
        }, {
            finishRefreshAndLoadMore()
            // Rolling back the page means the next load-more asks for the same page again.
            if (currentPage > 1) currentPage--
            updateEmptyState()
            Timber.e(it, "获取推荐数据异常")
        })
    }

    private fun finishRefreshAndLoadMore() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_match_recommend, container, false)
    }

    override fun onInitView() {
        emptyView = findView(R.id.search_view_empty)
        refreshLayout = findView(R.id.av_refresh)
        rvData = findView(R.id.rv_data)
        rvData.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recommendAdapter = RecommendAdapter()
        rvData.adapter = recommendAdapter
        rvData.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL).apply {
            setDrawable(resources.getDrawable(R.drawable.divder_insert_ef_line))
        })

        arguments?.let {
            matchId = it.getString(MATCH_ID_KEY) as String
            type = it.getInt(TYPE_KEY)
            recommendList = it.getParcelableArrayList(FIRST_PAGE_DATA_KEY)
            if (recommendList == null) {
                loadRecommendData()
            } else {
                recommendAdapter.setList(recommendList)
            }
        }

        findView<TextView>(R.id.tv_all).setOnClickListener {
            onTvAllClick(it)
        }
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the success path replace the list instead of appending to
                // it.
                currentPage = 1
                loadRecommendData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Another page is requested only while the last known page is below totalPage.
                if (currentPage < totalPage) {
                    currentPage++
                    loadRecommendData()
                } else {
                    // With nothing left to load, this only closes the load-more indicator.
                    finishRefreshAndLoadMore()
                }
            }
        })
        recommendAdapter.setOnItemClickListener { _, _, position ->
            val data = recommendAdapter.getItem(position)
            // The relative path given to WebViewActivity combines the tapped item's forecastId and
            // myMatchId with this fragment's type.
            val url = "foreDetails?forecastId=" + data.forecastId + "&type=" + type + "&matchId=" + data.myMatchId
            WebViewActivity.launch(requireActivity(), url)

        }
    }

    private fun updateEmptyState() {
        // The check reads the adapter's current data, so it reflects rows added both by setList
        // and by addData.
        if (recommendAdapter.data.size > 0) {
            rvData.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
        } else {
            rvData.visibility = View.GONE
            emptyView.visibility = View.VISIBLE

        }
    }


}
