/*
 * Shows a combined search result page with five categories. Each category's update method stores
 * the full list, shows or hides that section, and copies at most the first three entries into the
 * section's adapter. It then recomputes the shared empty view from all five stored lists.
 * onInitView must run first to bind the views and build the adapters. Tapping a "more" text
 * switches the host ActivitySearch to a tab by index, and tapping an info row opens a detail
 * screen.
 */
package com.live.shuoqiudi.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.SearchResListBean
import com.live.shuoqiudi.ui.activity.ActivityInformationDetail
import com.live.shuoqiudi.ui.activity.ActivitySearch
import com.live.shuoqiudi.ui.adapter.HomeMatchListAdapter
import com.live.shuoqiudi.ui.adapter.SearchResCommonAdapter
import com.live.shuoqiudi.ui.adapter.SearchResInfoAdapter

/**
 * Hosts one search result page split into five sections, each showing at most three results. The
 * update* methods read the lateinit views, so calling one before onInitView throws
 * UninitializedPropertyAccessException.
 */
class SearchAllFragment : FragmentBase() {

    /**
     * Full, untrimmed result lists, one per category. Each stays null until its update method
     * runs, and they are read only by updateEmptyState.
     */
    var matchData: List<SearchResListBean.SearchDataBean>? = null
    var linkMatchData: List<SearchResListBean.SearchDataBean>? = null
    var teamData: List<SearchResListBean.SearchDataBean>? = null
    var playerData: List<SearchResListBean.SearchDataBean>? = null
    /**
     * Holds the info section's list, set by updateInfoSection; it is not a union of the other four
     * lists.
     */
    var allData: List<SearchResListBean.SearchDataBean>? = null


    lateinit var matchLayout: RelativeLayout
    lateinit var linkMatchLayout: RelativeLayout
    lateinit var teamLayout: RelativeLayout
    lateinit var playerLayout: RelativeLayout
    lateinit var infoLayout: RelativeLayout
    /**
     * These texts are visible only when their category has more than three results, so the user
     * can see there is more than the section shows.
     */
    lateinit var moreMatchText: TextView
    lateinit var moreLinkMatchText: TextView
    lateinit var moreTeamText: TextView
    lateinit var morePlayerText: TextView
    lateinit var moreInfoText: TextView

    lateinit var matchRecycler: RecyclerView
    lateinit var linkMatchRecycler: RecyclerView
    lateinit var teamRecycler: RecyclerView
    lateinit var playerRecycler: RecyclerView
    lateinit var infoRecycler: RecyclerView

    lateinit var emptyView: LinearLayout

    /**
     * matchListAdapter receives new data through replaceItems. The other four adapters are filled
     * by editing their items list in place and then calling notifyDataSetChanged.
     */
    lateinit var matchListAdapter: HomeMatchListAdapter
    lateinit var linkMatchAdapter: SearchResCommonAdapter
    lateinit var teamAdapter: SearchResCommonAdapter
    lateinit var playerAdapter: SearchResCommonAdapter
    lateinit var infoAdapter: SearchResInfoAdapter

    override fun onInitView() {
        matchLayout = findView(R.id.rl_match) as RelativeLayout
        linkMatchLayout = findView(R.id.rl_link_match) as RelativeLayout
        teamLayout = findView(R.id.rl_team) as RelativeLayout
        playerLayout = findView(R.id.rl_player) as RelativeLayout
        infoLayout = findView(R.id.rl_info) as RelativeLayout

        emptyView = findView(R.id.recycler_view_empty) as LinearLayout

        moreMatchText = findView(R.id.tv_more_match) as TextView
        moreLinkMatchText = findView(R.id.tv_more_link_match) as TextView
        moreTeamText = findView(R.id.tv_more_team) as TextView
        morePlayerText = findView(R.id.tv_more_player) as TextView
        moreInfoText = findView(R.id.tv_more_info) as TextView

        matchRecycler = findView(R.id.rv_match) as RecyclerView
        linkMatchRecycler = findView(R.id.rv_link_match) as RecyclerView
        teamRecycler = findView(R.id.rv_team) as RecyclerView
        playerRecycler = findView(R.id.rv_player) as RecyclerView
        infoRecycler = findView(R.id.rv_info) as RecyclerView

        // Each recycler needs its own LinearLayoutManager, because RecyclerView rejects a layout
        // manager that is already attached to another RecyclerView.
        matchRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        linkMatchRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        teamRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        playerRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        infoRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // The three common adapters are the same class and differ only in the mode value set right
        // after construction.
        linkMatchAdapter = SearchResCommonAdapter(activity).apply { mode = 1 }
        teamAdapter = SearchResCommonAdapter(activity).apply { mode = 2 }
        playerAdapter = SearchResCommonAdapter(activity).apply { mode = 3 }
        infoAdapter = SearchResInfoAdapter()
        matchListAdapter = HomeMatchListAdapter(activity).apply { setNeedTop(false) }
        matchListAdapter.setShowDate(true)

        matchRecycler.adapter = matchListAdapter
        linkMatchRecycler.adapter = linkMatchAdapter
        teamRecycler.adapter = teamAdapter
        playerRecycler.adapter = playerAdapter
        infoRecycler.adapter = infoAdapter

        // The position indexes the trimmed adapter list, so a tap can only ever resolve to one of
        // the first three info results.
        infoAdapter.setOnItemClickListener { parent, view, position, id ->
            val entry = infoAdapter.getItemAt(position) as SearchResListBean.SearchDataBean
            ActivityInformationDetail.start(activity, entry.id)
        }

        // Tab indices 1 to 5 follow the section order match, link match, team, player, info. Each
        // listener requires the fragment to be hosted by ActivitySearch, because otherwise the
        // cast throws.
        moreMatchText.setOnClickListener {
            (activity as ActivitySearch).selectTab(1)
        }
        moreLinkMatchText.setOnClickListener {
            (activity as ActivitySearch).selectTab(2)
        }
        moreTeamText.setOnClickListener {
            (activity as ActivitySearch).selectTab(3)
        }
        morePlayerText.setOnClickListener {
            (activity as ActivitySearch).selectTab(4)
        }
        moreInfoText.setOnClickListener {
            (activity as ActivitySearch).selectTab(5)
        }
    }

    // Sections that have not received results yet count as empty.
    fun updateEmptyState() {
        // For example, if all five lists are null or empty, the empty view is shown; if a single
        // list holds one entry, it is hidden. Each update method stores its list before calling
        // this, so the check reflects every section updated so far.
        if (matchData.isNullOrEmpty() && linkMatchData.isNullOrEmpty() && teamData.isNullOrEmpty()
            && playerData.isNullOrEmpty() && allData.isNullOrEmpty()) {
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
        }
    }

    /**
     * Example: with 5 results, the section and the "more" text are shown and the adapter holds
     * items 0 to 2. With 3 results, the "more" text is hidden. With 0 results, the whole section
     * is hidden and the adapter is emptied.
     */
    fun updateInfoSection(dataList: List<SearchResListBean.SearchDataBean>) {
        allData = dataList
        if (dataList.isNotEmpty()) {
            infoLayout.visibility = View.VISIBLE
            infoRecycler.visibility = View.VISIBLE
        } else {
            infoLayout.visibility = View.GONE
            infoRecycler.visibility = View.GONE
        }
        if (dataList.size > 3) {
            moreInfoText.visibility = View.VISIBLE
        } else {
            moreInfoText.visibility = View.GONE
        }
        var i = 0
        // Clearing first makes a repeated call replace the earlier results instead of appending to
        // them.
        infoAdapter.items.clear()
        for (data in dataList) {
            if (i >= 3)
                break
            infoAdapter.items.add(data)
            i++
        }
        infoAdapter.notifyDataSetChanged()
        // Runs last because it reads allData, which was assigned at the top of this method.
        updateEmptyState()
    }

    /**
     * Follows the same store, toggle, trim-to-three, notify and empty-check steps as
     * updateInfoSection, but for the link-match section.
     */
    fun updateLinkMatchSection(dataList: List<SearchResListBean.SearchDataBean>) {
        linkMatchData = dataList
        if (dataList.isNotEmpty()) {
            linkMatchLayout.visibility = View.VISIBLE
            linkMatchRecycler.visibility = View.VISIBLE
        } else {
            linkMatchLayout.visibility = View.GONE
            linkMatchRecycler.visibility = View.GONE
        }
        if (dataList.size > 3) {
            moreLinkMatchText.visibility = View.VISIBLE
        } else {
            moreLinkMatchText.visibility = View.GONE
        }
        var i = 0
        linkMatchAdapter.items.clear()
        for (data in dataList) {
            if (i >= 3)
                break
            linkMatchAdapter.items.add(data)
            i++
        }
        linkMatchAdapter.notifyDataSetChanged()
        updateEmptyState()
    }

    /**
     * Unlike the other sections, this one builds a fresh list of at most three entries and hands
     * it to replaceItems, rather than mutating the adapter's own list.
     */
    fun updateMatchSection(dataList: List<SearchResListBean.SearchDataBean>) {
        matchData = dataList
        if (dataList.isNotEmpty()) {
            matchLayout.visibility = View.VISIBLE
            matchRecycler.visibility = View.VISIBLE
        } else {
            matchLayout.visibility = View.GONE
            matchRecycler.visibility = View.GONE
        }
        if (dataList.size > 3) {
            moreMatchText.visibility = View.VISIBLE
        } else {
            moreMatchText.visibility = View.GONE
        }
        var i = 0
        val matchList: ArrayList<SearchResListBean.SearchDataBean> = arrayListOf()
        for (data in dataList) {
            if (i >= 3)
                break
            matchList.add(data)
            i++
        }
        // toList passes a read-only copy, so the local ArrayList is not shared with the adapter.
        matchListAdapter.replaceItems(matchList.toList())
        updateEmptyState()
    }

    /**
     * Follows the same pattern for players: matching tab index 4, the mode 3 adapter, and the
     * three-item cap.
     */
    fun updatePlayerSection(dataList: List<SearchResListBean.SearchDataBean>) {
        playerData = dataList
        if (dataList.isNotEmpty()) {
            playerLayout.visibility = View.VISIBLE
            playerRecycler.visibility = View.VISIBLE
        } else {
            playerLayout.visibility = View.GONE
            playerRecycler.visibility = View.GONE
        }
        if (dataList.size > 3) {
            morePlayerText.visibility = View.VISIBLE
        } else {
            morePlayerText.visibility = View.GONE
        }
        var i = 0
        playerAdapter.items.clear()
        for (data in dataList) {
            if (i >= 3)
                break
            playerAdapter.items.add(data)
            i++
        }
        playerAdapter.notifyDataSetChanged()
        updateEmptyState()
    }

    /**
     * Follows the same pattern for teams: matching tab index 3, the mode 2 adapter, and the
     * three-item cap.
     */
    fun updateTeamSection(dataList: List<SearchResListBean.SearchDataBean>) {
        teamData = dataList
        if (dataList.isNotEmpty()) {
            teamLayout.visibility = View.VISIBLE
            teamRecycler.visibility = View.VISIBLE
        } else {
            teamLayout.visibility = View.GONE
            teamRecycler.visibility = View.GONE
        }
        if (dataList.size > 3) {
            moreTeamText.visibility = View.VISIBLE
        } else {
            moreTeamText.visibility = View.GONE
        }
        var i = 0
        teamAdapter.items.clear()
        for (data in dataList) {
            if (i >= 3)
                break
            teamAdapter.items.add(data)
            i++
        }
        teamAdapter.notifyDataSetChanged()
        updateEmptyState()
    }


    /**
     * Inflates the layout whose ids onInitView looks up. attachToRoot is false because the
     * fragment framework adds the returned view to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_all, container, false)
    }


}
