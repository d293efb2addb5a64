/*
 * Sets up a plain vertical list backed by a SearchResCommonAdapter in its default mode, with no
 * refresh, paging or empty view, and no methods of its own for delivering results.
 */
package com.live.shuoqiudi.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.shuoqiudi.R
import com.live.shuoqiudi.ui.adapter.SearchResCommonAdapter

class SearchOtherFragment:FragmentBase()  {

    lateinit var resCommonAdapter: SearchResCommonAdapter
    lateinit var rvData: RecyclerView

    override fun onInitView() {
        rvData = findView(R.id.rv_data) as RecyclerView

        rvData.layoutManager = LinearLayoutManager(activity)
        // No mode is set, so the adapter keeps its default; filling it means reaching
        // resCommonAdapter directly once onInitView has run.
        resCommonAdapter = SearchResCommonAdapter(activity)
        rvData.adapter=resCommonAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_other, container, false)
    }
}
