/*
 * Runs a search screen with a tab row, hot-keyword and history tags, and a paged result list.
 * onCreate binds the views, picks the starting tab from the launching intent, builds the tab views
 * and adapters, then shows the locally saved history before asking the server for hot and user
 * history. A keyword submitted from the keyboard or from a tag is saved to that tab's history, and
 * searchContent sends the request. The response is used only if requestId, tab, keyword and page
 * still match, and match-type items are normalized before they reach an adapter. The shared fields
 * tabIndex, keyword, pageNumber and requestId, plus the hint flags, hold the screen's state, and
 * initTabs must run before anything reads currentTabValue.
 */
package com.live.shuoqiudi.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.SearchHistoryResp
import com.live.shuoqiudi.entity.SearchResListBean
import com.live.shuoqiudi.http.ApiLoader
import com.live.shuoqiudi.ui.ActivityBase
import com.live.shuoqiudi.ui.adapter.HomeMatchListAdapter
import com.live.shuoqiudi.ui.adapter.SearchResCommonAdapter
import com.live.shuoqiudi.ui.adapter.SearchResInfoAdapter
import com.live.shuoqiudi.utils.FanYiUtils
import com.live.shuoqiudi.utils.ServiceXQ
import com.live.shuoqiudi.utils.SharedPreferencesUtil
import com.live.shuoqiudi.utils.SystemUtils
import com.live.shuoqiudi.widget.ZFlowLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ActivityLiveSearch : ActivityBase() {

    /**
     * Tab values are sent to the search API as its tab parameter and also choose the adapter.
     * EXTRA_INITIAL_TAB_VALUE carries one of these values in the launching intent.
     */
    companion object {
        const val EXTRA_INITIAL_TAB_VALUE = "initial_tab_value"
        const val TAB_ALL = 7
        const val TAB_MATCH = 1
        const val TAB_RACE_RESULT = 8
        const val TAB_SECOND = 2
        const val TAB_THIRD = 3
        const val TAB_FOURTH = 4
        const val TAB_INFO = 6
    }

    /**
     * One entry in the tab row. title is the label shown, and value is the tab code used for
     * requests, history keys and adapter choice.
     */
    data class SearchTab(val title: String, val value: Int)

    /**
     * Order of the per-category requests in requestAllSearch. concatMap keeps this order, so
     * merged results appear grouped in this sequence.
     */
    private val tabIdOrder = listOf(TAB_ALL, TAB_MATCH, TAB_SECOND, TAB_THIRD, TAB_FOURTH)

    /**
     * Assigned once in initTabs. tabIndex indexes into it, and the views in tabTextViews,
     * tabIndicators and llTabs children follow the same order.
     */
    private lateinit var tabs: List<SearchTab>
    /**
     * In-memory history for the current tab, newest first. addHistoryKeyword and
     * handleHotAndHistory both cap it at 8. It is saved as JSON under historyKey().
     */
    private val searchHistory = mutableListOf<String>()
    /**
     * Parallel to tabIndicators: entry i belongs to tabs[i]. buildTabs refills both lists
     * together.
     */
    private val tabTextViews = mutableListOf<TextView>()
    private val tabIndicators = mutableListOf<View>()

    private lateinit var etSearch: EditText
    private lateinit var tvGoSearch: TextView
    private lateinit var hsvTabs: HorizontalScrollView
    private lateinit var llTabs: LinearLayout
    private lateinit var svSearchContent: ScrollView
    private lateinit var zflHotSearch: ZFlowLayout
    private lateinit var zflHistorySearch: ZFlowLayout
    private lateinit var ivInputDelete: ImageView
    private lateinit var ivClearHistory: ImageView
    private lateinit var smartRefreshResults: SmartRefreshLayout
    private lateinit var rvSearchResults: RecyclerView
    private lateinit var llSearchEmpty: LinearLayout
    private lateinit var pbSearchLoading: ProgressBar

    private lateinit var matchAdapter: HomeMatchListAdapter
    private lateinit var commonAdapter: SearchResCommonAdapter
    private lateinit var infoAdapter: SearchResInfoAdapter

    /**
     * An index into tabs, not a tab value. initTabs replaces this default before any use.
     */
    private var tabIndex = 1
    /**
     * 1-based page number. onLoadMore increments it before the request, and a failed load-more
     * rolls it back.
     */
    private var pageNumber = 1
    private val pageSize = 20
    /**
     * Incremented for every search. A response whose captured id differs is dropped by
     * isCurrentRequest.
     */
    private var requestId = 0
    /**
     * The last submitted keyword. When it is empty, the history page is on screen and refresh or
     * load-more requests are skipped.
     */
    private var keyword: String = ""
    /**
     * Hot word shown as the input hint. onSearchSubmit searches for it when the box is empty.
     */
    private var hintText: String = ""
    private var hintApplied = false   // 是否已提示词为搜索框填充文字
    /**
     * Never reset in this class, so any edit not wrapped in programmaticInput stops later hot-word
     * hints.
     */
    private var userTyped = false   // 用户是否手动输入

    private var programmaticInput = false  // 程序控制输入期间为 true，用于区分用户手动输入
    private var pendingAutoSearch = false  // 切换 Tab 后，历史加载完成时是否用首个热词设置提示

    /**
     * bindViews must come first because every later step touches the lateinit views.
     * readHistorySearch shows the cached tags at once, and loadHistory then updates them from the
     * server.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_search)
        bindViews()
        initTabs()
        buildTabs()
        initRecycler()
        readHistorySearch()
        loadHistory()
    }
    private fun bindViews() {
        etSearch = findViewById(R.id.et_search)!!
        tvGoSearch = findViewById(R.id.tv_go_search)!!
        hsvTabs = findViewById(R.id.hsv_tabs)!!
        llTabs = findViewById(R.id.ll_tabs)!!
        svSearchContent = findViewById(R.id.sv_search_content)!!
        zflHotSearch = findViewById(R.id.zfl_hot_search)!!
        zflHistorySearch = findViewById(R.id.zfl_history_search)!!
        ivInputDelete = findViewById(R.id.iv_input_delete)!!
        ivClearHistory = findViewById(R.id.iv_clear_history)!!
        smartRefreshResults = findViewById(R.id.smart_refresh_results)!!
        rvSearchResults = findViewById(R.id.rv_search_results)!!
        llSearchEmpty = findViewById(R.id.ll_search_empty)!!
        pbSearchLoading = findViewById(R.id.pb_search_loading)!!

        // Tapping this view closes the activity. Searches start only from the keyboard action or a
        // tag tap.
        tvGoSearch.setOnClickListener { finish() }
        // Clearing the text fires onTextChanged. If a keyword was active, that returns the screen
        // to the history page.
        ivInputDelete.setOnClickListener {
            etSearch.setText("")
            etSearch.requestFocus()
        }

        // Only the IME search action is consumed. Other actions return false so the system handles
        // them.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearchSubmit()
                true
            } else {
                false
            }
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s?.toString().orEmpty()
                // submitSearch's own setText also lands here, because it does not set
                // programmaticInput, so it marks userTyped as well.
                if(!programmaticInput){userTyped=true}
                ivInputDelete.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                // Resets only when the box empties while a keyword is active. Clearing text on the
                // history page does not reload history again.
                if (TextUtils.isEmpty(text) && !TextUtils.isEmpty(keyword)) {
                    keyword = ""
                    pageNumber = 1
                    showHistoryPage()
                    readHistorySearch()
                    loadHistory()
                }
            }
        })
        ivClearHistory.setOnClickListener { clearSearchHistory() }
        // Posted so focus, cursor and keyboard are applied after the field is attached to the
        // window.
        etSearch.post {
            etSearch.requestFocus()
            etSearch.setSelection(etSearch.text.length)
            showKeyboard()
        }
    }

    private fun initTabs() {
        tabs = listOf(
            SearchTab(getString(R.string.app_i18n_0174), TAB_ALL),
            SearchTab(getString(R.string.app_i18n_0154), TAB_MATCH),
            SearchTab(getString(R.string.race_result), TAB_RACE_RESULT),
            SearchTab(getString(R.string.app_i18n_0155), TAB_SECOND),
            SearchTab(getString(R.string.app_i18n_0156), TAB_THIRD),
            SearchTab(getString(R.string.app_i18n_0015), TAB_FOURTH)
        )
        // Example: an extra of TAB_INFO (6) matches no entry in tabs, so matchedIndex is -1 and
        // the index of TAB_MATCH, which is 1, is used. coerceAtLeast guards against a second -1.
        val initialTabValue = intent.getIntExtra(EXTRA_INITIAL_TAB_VALUE, TAB_MATCH)
        val matchedIndex = tabs.indexOfFirst { it.value == initialTabValue }
        tabIndex = if (matchedIndex >= 0) {
            matchedIndex
        } else {
            tabs.indexOfFirst { it.value == TAB_MATCH }.coerceAtLeast(0)
        }
    }

    /**
     * Clears the views and both lists first, so calling this again does not duplicate tabs. Each
     * tab is a vertical layout holding a 36dp label above a 27x2dp indicator.
     */
    private fun buildTabs() {
        llTabs.removeAllViews()
        tabTextViews.clear()
        tabIndicators.clear()

        tabs.forEachIndexed { index, tab ->
            val tabItem = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                setOnClickListener {
                    // Acts only on a real change. It reloads local and server history for the new
                    // tab and sets pendingAutoSearch so the first hot word becomes the hint. If a
                    // keyword is active, the results are refetched for the new tab.
                    if (tabIndex != index) {
                        tabIndex = index
                        updateTabSelection()
                        readHistorySearch()
                        pendingAutoSearch = true
                        loadHistory()
                        if (!TextUtils.isEmpty(keyword)) {
                            pageNumber = 1
                            refreshResults()
                        }
                    }
                }
            }
            val text = TextView(this).apply {
                this.text = tab.title
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                includeFontPadding = false
                textSize = 14f
                setTextColor(Color.parseColor("#666666"))
            }
            val indicator = View(this).apply {
                setBackgroundColor(Color.parseColor("#00C8C4"))
            }
            tabItem.addView(
                text,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    dp(36)
                )
            )
            tabItem.addView(
                indicator,
                LinearLayout.LayoutParams(
                    dp(27),
                    dp(2)
                )
            )

            llTabs.addView(tabItem, LinearLayout.LayoutParams(dp(58), LinearLayout.LayoutParams.MATCH_PARENT))
            tabTextViews.add(text)
            tabIndicators.add(indicator)
        }
        updateTabSelection()
    }

    /**
     * Colours, bolds and shows the indicator only for tabIndex. The scroll is posted so hsvTabs
     * has a measured width.
     */
    private fun updateTabSelection() {
        tabTextViews.forEachIndexed { index, textView ->
            val selected = index == tabIndex
            textView.setTextColor(Color.parseColor(if (selected) "#00C8C4" else "#666666"))
            textView.paint.isFakeBoldText = selected
            tabIndicators[index].visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
        hsvTabs.post {
            scrollToSelectedTab()
        }
    }

    private fun scrollToSelectedTab() {
        val selectedView = llTabs.getChildAt(tabIndex) ?: return
        // Centres the tab in the scroll view. Example: left 870, width 174 and scroller width 1080
        // give 870+87-540 = 417. A tab near the start gives a negative value, which is clamped to
        // 0.
        val targetScrollX = selectedView.left + selectedView.width / 2 - hsvTabs.width / 2
        hsvTabs.smoothScrollTo(targetScrollX.coerceAtLeast(0), 0)
    }

    /**
     * autoRefresh triggers onRefresh below, which resets pageNumber to 1 and calls
     * searchContent(false). The adapters are cleared first so results from the previous tab never
     * show under the new one.
     */
    private fun refreshResults() {
        showResultsView()
        bindAdapterForTab(currentTabValue())
        clearAdapters()
        showLoading()
        smartRefreshResults.setEnableLoadMore(false)
        smartRefreshResults.autoRefresh()
    }

    private fun initRecycler() {
        rvSearchResults.layoutManager = LinearLayoutManager(this)
        matchAdapter = HomeMatchListAdapter(this).apply {
            setNeedTop(false)
            setShowDate(false)
            setScoreSwitchType(1)
        }
        commonAdapter = SearchResCommonAdapter(this)
        infoAdapter = SearchResInfoAdapter()
        // Opens the detail screen using the id of the tapped item.
        infoAdapter.setOnItemClickListener { _, _, position, _ ->
            ActivityInformationDetail.start(this, infoAdapter.getItemAt(position).id)
        }
        smartRefreshResults.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // With no keyword there is nothing to fetch, so the refresh animation is just
                // stopped.
                if (TextUtils.isEmpty(keyword)) {
                    finishRefreshing()
                    return
                }
                pageNumber = 1
                searchContent(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (TextUtils.isEmpty(keyword)) {
                    finishRefreshing()
                    return
                }
                // Incremented before the request so searchContent records the next page. The
                // request methods undo this if the load fails.
                pageNumber++
                searchContent(true)
            }
        })
    }

    /**
     * TAB_SECOND, TAB_THIRD, TAB_FOURTH and any other value share commonAdapter in a mode from
     * tabToType. For example, TAB_THIRD (3) gives mode 2.
     */
    private fun bindAdapterForTab(tabValue: Int) {
        when (tabValue) {
            TAB_ALL, TAB_MATCH, TAB_RACE_RESULT -> rvSearchResults.adapter = matchAdapter
            TAB_INFO -> rvSearchResults.adapter = infoAdapter
            else -> {
                commonAdapter.setMode(tabToType(tabValue))
                rvSearchResults.adapter = commonAdapter
            }
        }
    }

    /**
     * Each tab has its own key. A missing or empty value leaves the list empty, blank entries are
     * dropped, and the tags are redrawn in every case.
     */
    private fun readHistorySearch() {
        val historyJson = SharedPreferencesUtil.getStringWithDefault(this, historyKey(), "")
        searchHistory.clear()
        if (!TextUtils.isEmpty(historyJson)) {
            GsonUtils.fromJson<List<String>>(historyJson, object : TypeToken<List<String>>() {}.type)
                ?.filter { !TextUtils.isEmpty(it) }
                ?.let { searchHistory.addAll(it) }
        }
        refreshHistoryViews()
    }

    private fun saveHistorySearch() {
        SharedPreferencesUtil.putString(this, historyKey(), GsonUtils.toJson(searchHistory))
    }

    /**
     * Moves an existing keyword to the front instead of duplicating it and drops the oldest beyond
     * 8. Example: [a,b,c] plus b gives [b,a,c].
     */
    private fun addHistoryKeyword(value: String) {
        searchHistory.remove(value)
        searchHistory.add(0, value)
        while (searchHistory.size > 8) {
            searchHistory.removeAt(searchHistory.lastIndex)
        }
        saveHistorySearch()
        refreshHistoryViews()
    }

    private fun refreshHistoryViews() {
        fillKeywordTags(zflHistorySearch, searchHistory)
    }

    private fun loadHistory() {
        loadSearchHistory()
    }

    /**
     * The tab is captured when the request is made. A response that arrives after the user has
     * switched tabs is ignored. Server user history replaces the displayed tags but is neither
     * copied into searchHistory nor saved here.
     */
    private fun loadSearchHistory() {
        val historyTab = currentTabValue()
        // A tab value of 0 is sent to the server as TAB_MATCH.
        val requestTab = currentTabOrDefault()
        addDisposable(
            ApiLoader.getSearchHistory(requestTab)
                .subscribe(
                    { response ->
                        if (historyTab != currentTabValue()) return@subscribe
                        Timber.d("ActivityLiveSearch get/search/history tab=%s requestTab=%s resp=%s", historyTab, requestTab, response)
                        val data = response.data
                        val hotKeywords = toHistoryKeywords(data?.hotSearchHistory)
                        val historyKeywords = toKeywordList(data?.userSearchHistory)

                        fillKeywordTags(zflHotSearch, hotKeywords)

                        // 切换 Tab 后用首个热词设置提示
                        if(pendingAutoSearch && this.keyword.isEmpty()){
                            setKeywordProgrammatically(hotKeywords.firstOrNull().orEmpty())
                        }
                        // Cleared after every response for the current tab, so a later history
                        // load does not apply the hint again.
                        pendingAutoSearch = false
                        // 更新输入提示
                        if (!hintApplied && !userTyped && hotKeywords.isNotEmpty()) {
                            if (etSearch.text.toString().isEmpty() && keyword.isEmpty()) {
                                setKeywordFromHistory(hotKeywords.first())
                            }
                        }
                        // 用户历史（user_search_history 不为空时更新）
                        if (historyKeywords.isEmpty()) {
                            refreshHistoryViews()
                        } else {
                            fillKeywordTags(zflHistorySearch, historyKeywords)
                        }
                    },
                    { throwable ->
                        if (historyTab == currentTabValue()) {
                            pendingAutoSearch = false
                        }
                        Timber.e(throwable, "get search history failed")
                        refreshHistoryViews()
                    }
                )
        )
    }

    /**
     * Pressing search with an empty box searches the current hint word. If there is none,
     * submitSearch shows a toast.
     */
    private fun onSearchSubmit() {
        val text = etSearch.text.toString().trim()
        submitSearch(if (text.isEmpty()) hintText else text)
    }

    private fun submitSearch(value: String) {
        val searchKeyword = value.trim()
        if (TextUtils.isEmpty(searchKeyword)) {
            ToastUtils.showShort(getString(R.string.app_i18n_0157))
            return
        }
        // Writing the keyword back fires onTextChanged with non-empty text, so the history reset
        // there does not run.
        etSearch.setText(searchKeyword)
        etSearch.setSelection(etSearch.text.length)
        addHistoryKeyword(searchKeyword)
        hideKeyboard()
        etSearch.clearFocus()
        // keyword must be set before searchContent, because the request captures it and
        // isCurrentRequest compares against it.
        keyword = searchKeyword
        pageNumber = 1
        searchContent(false)
    }

    /**
     * Captures tab, keyword, page and a fresh requestId so the callbacks can check they still
     * apply. A first-page load disables load-more and shows the spinner until the response
     * arrives.
     */
    private fun searchContent(isLoadMore: Boolean) {
        showResultsView()
        if (!isLoadMore) {
            smartRefreshResults.setEnableLoadMore(false)
            showLoading()
        }
        val selectedTab = currentTabValue()
        val selectedKeyword = keyword
        val selectedPageNumber = pageNumber
        val selectedRequestId = ++requestId

        bindAdapterForTab(selectedTab)
        // A tab value of 0 uses the merged multi-category request, and every other value uses one
        // request for that tab.
        if (selectedTab == 0) {
            requestAllSearch(isLoadMore, selectedRequestId, selectedKeyword, selectedPageNumber)
        } else {
            requestSearch(selectedTab, isLoadMore, selectedRequestId, selectedKeyword, selectedPageNumber)
        }
    }

    private fun requestSearch(tab: Int, isLoadMore: Boolean,requestId: Int,keyword:String,pn:Int) {
        addDisposable(
            ApiLoader.searchContentWithoutLangtype(tab, keyword, pn, pageSize)
                .subscribe(
                    { response ->
                        if (!isCurrentRequest(requestId,tab,keyword,pn)) return@subscribe
                        Timber.d("ActivityLiveSearch search/content tab=%s key=%s pn=%s ps=%s resp=%s",
                            tab,keyword,pn,pageSize,GsonUtils.toJson(response))
                        val data = response.data
                        // Hot and user history carried in the search response also refresh the tag
                        // areas.
                        handleHotAndHistory(data)
                        val results = data?.dataList.orEmpty()
                        val normalizedResults = normalizeResults(tab, results)
                        updateAdapter(tab, normalizedResults, isLoadMore)
                        // Load-more is enabled only when hasMorePages says so. This runs after
                        // updateAdapter, so adapter counts already include this page.
                        finishRefreshing(hasMorePages(tab, data, normalizedResults.size))
                    },
                    { throwable ->
                        if (!isCurrentRequest(requestId,tab,keyword,pn)) return@subscribe
                        Timber.e(throwable, "ActivityLiveSearch search/content failed")
                        if (isLoadMore) {
                            // Example: a failed load of page 3 sets pageNumber back to 2, so the
                            // next load-more asks for page 3 again.
                            pageNumber = (pageNumber - 1).coerceAtLeast(1)
                        }
                        updateAdapter(tab, emptyList(), isLoadMore)
                        // A failed first page leaves load-more disabled. A failed load-more keeps
                        // it enabled so the user can retry.
                        finishRefreshing(isLoadMore)
                    }
                )
        )
    }

    // 依次请求多个分类并合并结果
    private fun requestAllSearch(isLoadMore: Boolean,requestId: Int,keyword: String,pn: Int) {
        // The requests run one after another, each asking for 4 items. toList waits for all of
        // them, so one failed request sends the whole search to the error branch.
        addDisposable(
            Observable.fromIterable(tabIdOrder)
                .concatMap { tab ->
                    ApiLoader.searchContentWithoutLangtype(tab, keyword, pn, 4)
                        .map { response -> tab to response }
                }
                .toList()
                .subscribe(
                    { tabsResults ->
                        if (!isCurrentRequest(requestId,0,keyword,pn)) return@subscribe
                        val mergedResults = mutableListOf<SearchResListBean.SearchDataBean>()
                        var nestedSearchFilterHandled = false
                        tabsResults.forEach { (tab, response) ->
                            val data = response.data
                            // Hot and history tags are taken from the first response that contains
                            // any, and later responses do not overwrite them.
                            if (!nestedSearchFilterHandled) {
                                nestedSearchFilterHandled = handleHotAndHistory(data)
                            }
                            normalizeResults(tab, data?.dataList.orEmpty())
                                .forEach { mergedResults.add(it) }
                        }
                        Timber.d(
                            "ActivityLiveSearch search/content all key=%s pn=%s respSize=%s",
                            keyword, pn, mergedResults.size
                        )
                        updateAdapter(0, mergedResults, isLoadMore)
                        // Five categories of up to 4 items each must together reach 20 before
                        // load-more is enabled.
                        finishRefreshing(mergedResults.size >= pageSize)
                    },
                    { throwable ->
                        if (!isCurrentRequest(requestId,0,keyword,pn)) return@subscribe
                        Timber.e(throwable, "ActivityLiveSearch search/content all failed")
                        if (isLoadMore) {
                            pageNumber = (pageNumber - 1).coerceAtLeast(1)
                        }
                        updateAdapter(0, emptyList(), isLoadMore)
                        finishRefreshing(isLoadMore)
                    }
                )
        )
    }

    /**
     * All four values must still match. A new submit, a tab switch or a page change all make an
     * in-flight response stale.
     */
    private fun isCurrentRequest(requestId: Int, tabValue: Int, keyword: String, pn: Int): Boolean {
        return requestId == this.requestId &&
            tabValue == currentTabValue() &&
            keyword == this.keyword &&
            pn == pageNumber
    }

    /**
     * Returns true when the response had hot words or user history. Unlike loadSearchHistory,
     * server user history here replaces the local list, trimmed to 8, and is saved.
     */
    private fun handleHotAndHistory(data: SearchResListBean.DataBean?): Boolean {
        if (data == null) return false
        val hotKeywords = toHistoryKeywords(data.hotSearchHistory)
        val historyKeywords = toKeywordList(data.userSearchHistory)
        if (hotKeywords.isNotEmpty()) {
            fillKeywordTags(zflHotSearch, hotKeywords)
        }
        if (historyKeywords.isNotEmpty()) {
            searchHistory.clear()
            searchHistory.addAll(historyKeywords.take(8))
            saveHistorySearch()
            fillKeywordTags(zflHistorySearch, searchHistory)
        }
        return hotKeywords.isNotEmpty() || historyKeywords.isNotEmpty()
    }

    /**
     * A first page replaces the items and hides the spinner, while load-more appends. The empty
     * view follows the adapter's total count, so an empty extra page keeps the existing list
     * visible.
     */
    private fun updateAdapter(tab: Int, results: List<SearchResListBean.SearchDataBean>, isLoadMore: Boolean) {
        if (!isLoadMore) {
            hideLoading()
        }
        when (tab) {
            TAB_ALL, TAB_MATCH, TAB_RACE_RESULT -> {
                if (isLoadMore) matchAdapter.appendItems(results) else matchAdapter.replaceItems(results)
                updateEmptyView(matchAdapter.itemCount)
            }

            TAB_INFO -> {
                if (isLoadMore) infoAdapter.appendItems(results) else infoAdapter.replaceItems(results)
                updateEmptyView(infoAdapter.itemCount)
            }

            else -> {
                if (isLoadMore) commonAdapter.appendItems(results) else commonAdapter.replaceItems(results)
                updateEmptyView(commonAdapter.itemCount)
            }
        }
    }

    /**
     * Changes the items in place and returns the same list. Each item is tagged with the tab it
     * came from, so merged "all" results keep their source tab.
     */
    private fun normalizeResults(tab: Int, results: List<SearchResListBean.SearchDataBean>): List<SearchResListBean.SearchDataBean> {
        results.forEach { item ->
            item.tab_all_type = tab
            if (tab == TAB_MATCH || tab == TAB_ALL || tab == TAB_RACE_RESULT) {
                normalizeMatchItem(item)
            }
        }
        return results
    }

    private fun normalizeMatchItem(item: SearchResListBean.SearchDataBean) {
        // Copies whichever of sports_type and type is positive into the other. sports_type wins
        // when both are set.
        if (item.sports_type > 0) {
            item.type = item.sports_type
        } else if (item.type > 0) {
            item.sports_type = item.type
        }
        // status_id fills in status_up only when status_up is missing or non-positive.
        if (item.status_up <= 0 && item.status_id > 0) {
            item.status_up = item.status_id
        }
        if (TextUtils.isEmpty(item.status_up_name)) {
            item.status_up_name = statusText(item.type, item.status_up)
        }
        item.status = computeMatchStatus(item.type, item.status_up, item.status)
        // Each name takes the first value that is neither empty nor the literal "null", in the
        // order listed.
        item.hteam_name = firstNonEmpty(item.h_name_translated, item.hteam_short_name, item.hteam, item.hteam_name, item.hteam_en)
        item.ateam_name = firstNonEmpty(item.a_name_translated, item.ateam_short_name, item.ateam, item.ateam_name, item.ateam_en)
        item.hteam_id = firstNonEmpty(item.hteam_id, item.home_team_id)
        item.ateam_id = firstNonEmpty(item.ateam_id, item.away_team_id)
        item.name = firstNonEmpty(item.name_translated, item.name, item.name_zh, item.short_name_zh, item.short_name_en)
        // matchtime is normalized first, because formatMatchTime falls back to it when time is
        // empty.
        item.matchtime = formatTimestamp(firstNonEmpty(item.matchtime, item.match_time))
        item.time = formatMatchTime(item.time, item.matchtime)
        // An existing score is kept. Otherwise one is built from home_scores and away_scores.
        item.score = firstNonEmpty(item.score, formatScore(item.home_scores, item.away_scores))
        ApiLoader.normalizeMatchEntry(item)
    }

    /**
     * Examples: statusUp 1 gives 1. Type 1 with 8, or type 2 with 10, gives 2; these are the codes
     * statusText labels R.string.the_end. Other codes from 9 to 15 give 3, anything else gives 0,
     * and a missing statusUp keeps fallbackStatus.
     */
    private fun computeMatchStatus(type: Int, statusUp: Int, fallbackStatus: Int): Int {
        if (statusUp <= 0) return fallbackStatus
        return when {
            statusUp == 1 -> 1
            type == 1 && statusUp == 8 || type == 2 && statusUp == 10 -> 2
            statusUp in listOf(9, 10, 11, 12, 13, 14, 15) -> 3
            else -> 0
        }
    }

    /**
     * Type 2 uses the first table and every other type uses the second, where code 6 has no label.
     * The label is passed to FanYiUtils under a key built from the code, for example
     * fbMatch_status3, and the same key is used for both tables.
     */
    private fun statusText(type: Int, statusUp: Int): String {
        if (statusUp <= 0) return ""
        val status = if (type == 2) {
            when (statusUp) {
                1 -> getString(R.string.unplayed)
                2 -> getString(R.string.section1)
                3 -> getString(R.string.the_end_of_the_first_verse)
                4 -> getString(R.string.section2)
                5 -> getString(R.string.the_end_of_the_second_verse)
                6 -> getString(R.string.section3)
                7 -> getString(R.string.end_of_the_third_verse)
                8 -> getString(R.string.section4)
                9 -> getString(R.string.extra_time)
                10 -> getString(R.string.the_end)
                11 -> getString(R.string.discontinue)
                12 -> getString(R.string.cancel)
                13 -> getString(R.string.deferment)
                14 -> getString(R.string.cut_in_half)
                15 -> getString(R.string.to_be_determined)
                else -> ""
            }
        } else {
            when (statusUp) {
                1 -> getString(R.string.unplayed)
                2 -> getString(R.string.first_half)
                3 -> getString(R.string.midfield)
                4 -> getString(R.string.second_half)
                5 -> getString(R.string.extra_time)
                7 -> getString(R.string.penalty_shootout)
                8 -> getString(R.string.the_end)
                9 -> getString(R.string.delay)
                10 -> getString(R.string.discontinue)
                11 -> getString(R.string.cut_in_half)
                12 -> getString(R.string.cancel)
                13 -> getString(R.string.to_be_determined)
                else -> ""
            }
        }
        if (status.isEmpty()) return ""
        return FanYiUtils.translate("fbMatch_status$statusUp", status)
    }

    /**
     * Maps a tab value to commonAdapter's mode. For example, TAB_SECOND gives 1, and unlisted tabs
     * give 0.
     */
    private fun tabToType(tab: Int): Int {
        return when (tab) {
            TAB_SECOND -> 1
            TAB_THIRD -> 2
            TAB_FOURTH -> 3
            TAB_ALL -> 7
            else -> 0
        }
    }

    /**
     * Requires initTabs to have run, otherwise tabs is uninitialized.
     */
    private fun currentTabValue(): Int {
        return tabs[tabIndex].value
    }

    private fun currentTabOrDefault(): Int {
        val tabValue = currentTabValue()
        return if (tabValue == 0) TAB_MATCH else tabValue
    }

    /**
     * Example: TAB_MATCH (1) is stored under live_search_history_page_1.
     */
    private fun historyKey(): String {
        return "live_search_history_page_${currentTabValue()}"
    }

    /**
     * Accepts plain strings or maps that carry a "key" entry, trims them, drops blanks and removes
     * duplicates, keeping the first. Example: [" a", {key: "b"}, "a", 5] gives [a, b], because 5
     * is neither form.
     */
    private fun toKeywordList(value: List<Any?>?): List<String> {
        val list = mutableListOf<String>()
        value?.forEach { item ->
            var keyword = ""
            if (item is String) {
                keyword = item.trim()
            } else if (item is Map<*, *>) {
                keyword = item["key"]?.toString()?.trim().orEmpty()
            }
            if (!TextUtils.isEmpty(keyword)) {
                list.add(keyword)
            }
        }
        return list.distinct()
    }

    private fun toHistoryKeywords(value: List<SearchHistoryResp.SearchHistoryItem>?): List<String> {
        return value.orEmpty()
            .map { it.key.orEmpty().trim() }
            .filter { it.isNotEmpty() }
            .distinct()
    }

    /**
     * Sizes tags so four fit per row. At density 3 and width 1080 this is 1080 - 42 - 120 = 918,
     * so each tag is 229px wide. One layoutParams object is shared by every tag. Each tag stores
     * its keyword as its view tag, and tapping it submits that keyword.
     */
    private fun fillKeywordTags(container: ZFlowLayout, values: List<String>) {
        container.removeAllViews()
        val inflater = LayoutInflater.from(this)
        val horizontalSpacing = dp(5)
        val availableWidth = resources.displayMetrics.widthPixels - dp(14) - horizontalSpacing * 8
        val textWidth = (availableWidth / 4).coerceAtLeast(0)
        val layoutParams = ViewGroup.MarginLayoutParams(textWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(horizontalSpacing, dp(8), horizontalSpacing, 0)
        }
        values.forEach { value ->
            if (TextUtils.isEmpty(value)) return@forEach
            val itemView = inflater.inflate(R.layout.common_search_history, null) as TextView
            itemView.minWidth = 0
            itemView.text = value
            itemView.tag = value
            itemView.setOnClickListener { v -> submitSearch(v.tag as String) }
            container.addView(itemView, layoutParams)
        }
    }

    /**
     * The local list is always cleared. The server is told only when a user with a non-zero id is
     * logged in, and its reply is only logged.
     */
    private fun clearSearchHistory() {
        searchHistory.clear()
        saveHistorySearch()
        refreshHistoryViews()

        val loginUser = ServiceXQ.getInstance().loginUser
        if (loginUser != null && loginUser.id != 0) {
            val requestTab = currentTabOrDefault()
            addDisposable(
                ApiLoader.clearSearchHistory(requestTab, loginUser.id)
                    .subscribe(
                        { response ->
                            Timber.d("ActivityLiveSearch clear/search/history tab=%s uid=%s resp=%s", requestTab, loginUser.id, response)
                        },
                        { throwable ->
                            Timber.e(throwable, "clear search history failed")
                        }
                    )
            )
        }
    }

    /**
     * Both sides are required. Example: 2.7 and ["1"] give "2-1", because numbers are truncated by
     * toInt and lists use their first element.
     */
    private fun formatScore(homeScores: Any?, awayScores: Any?): String {
        val homeScore = valueToString(homeScores)
        val awayScore = valueToString(awayScores)
        return if (!TextUtils.isEmpty(homeScore) && !TextUtils.isEmpty(awayScore)) {
            "$homeScore-$awayScore"
        } else {
            ""
        }
    }

    /**
     * Text containing "-" is returned as already formatted. A numeric value of up to 10 digits is
     * treated as seconds and multiplied by 1000, and a longer one as milliseconds. Other text is
     * returned trimmed.
     */
    private fun formatTimestamp(value: String): String {
        val trimmed = value.trim()
        if (TextUtils.isEmpty(trimmed)) return ""
        if (trimmed.contains("-")) return trimmed
        val timestamp = trimmed.toLongOrNull()
        if (timestamp != null) {
            val millis = if (trimmed.length <= 10) timestamp * 1000 else timestamp
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(millis))
        }
        return trimmed
    }

    /**
     * Prefers an HH:mm taken from time, either directly or after treating it as a timestamp. If
     * neither works, the raw text is returned. With no time at all, the formatted matchtime is
     * used.
     */
    private fun formatMatchTime(timeText: String?, formattedMatchTime: String?): String {
        val rawTime = firstNonEmpty(timeText)
        if (!TextUtils.isEmpty(rawTime)) {
            extractTime(rawTime)?.let { return it }
            extractTime(formatTimestamp(rawTime))?.let { return it }
            return rawTime
        }
        return extractTime(formattedMatchTime).orEmpty()
    }

    /**
     * Finds the first h:mm or h:mm:ss and pads the hour. Example: "at 7:30:15" gives "07:30".
     * Empty input, the literal "null" or text with no time gives null.
     */
    private fun extractTime(value: String?): String? {
        val text = value?.trim()
        if (text.isNullOrEmpty() || "null".equals(text, ignoreCase = true)) return null
        val match = Regex("\\b(\\d{1,2}):(\\d{2})(?::\\d{2})?\\b").find(text) ?: return null
        return "${match.groupValues[1].padStart(2, '0')}:${match.groupValues[2]}"
    }

    /**
     * A trimmed "null" in any letter case counts as empty. The chosen value is returned untrimmed.
     */
    private fun firstNonEmpty(vararg values: String?): String {
        values.forEach { value ->
            if (!TextUtils.isEmpty(value) && !"null".equals(value?.trim(), ignoreCase = true)) {
                return value.orEmpty()
            }
        }
        return ""
    }

    /**
     * Numbers are truncated to whole numbers, and lists contribute only their first element.
     */
    private fun valueToString(value: Any?): String {
        if (value == null) return ""
        return when (value) {
            is Number -> value.toInt().toString()
            is String -> value.trim()
            is List<*> -> value.firstOrNull()?.toString()?.trim().orEmpty()
            else -> value.toString().trim()
        }
    }

    private fun updateEmptyView(itemCount: Int) {
        llSearchEmpty.visibility = if (itemCount <= 0) View.VISIBLE else View.GONE
    }

    private fun clearAdapters() {
        matchAdapter.replaceItems(emptyList())
        commonAdapter.replaceItems(emptyList())
        infoAdapter.replaceItems(emptyList())
    }

    /**
     * Passing null stops both animations and leaves the load-more setting unchanged.
     */
    private fun finishRefreshing(enableLoadMore: Boolean? = null) {
        smartRefreshResults.finishRefresh()
        smartRefreshResults.finishLoadMore()
        enableLoadMore?.let { smartRefreshResults.setEnableLoadMore(it) }
    }

    /**
     * Checks in order: totalPage, then total compared with the adapter count, then whether the
     * page was full. Examples: page 2 of 3 gives true, and 40 items shown of a total of 45 gives
     * true.
     */
    private fun hasMorePages(tab: Int, data: SearchResListBean.DataBean?, pageDataSize: Int): Boolean {
        if (data == null) return pageDataSize >= pageSize
        // When the server sends no current page, the local pageNumber for this request is used.
        val currentPage = if (data.currentPage > 0) data.currentPage else pageNumber
        if (data.totalPage > 0) return currentPage < data.totalPage
        if (data.total > 0) return adapterItemCount(tab) < data.total
        return pageDataSize >= pageSize
    }

    private fun adapterItemCount(tab: Int): Int {
        return when (tab) {
            TAB_ALL, TAB_MATCH, TAB_RACE_RESULT -> matchAdapter.itemCount
            TAB_INFO -> infoAdapter.itemCount
            else -> commonAdapter.itemCount
        }
    }

    /**
     * Hides the history area and the empty view before a search shows results or the spinner.
     */
    private fun showResultsView() {
        svSearchContent.visibility = View.GONE
        smartRefreshResults.visibility = View.VISIBLE
        llSearchEmpty.visibility = View.GONE
    }

    /**
     * Also stops any refresh or load-more animation, so a request cancelled by clearing the text
     * does not leave a spinner running.
     */
    private fun showHistoryPage() {
        hideLoading()
        smartRefreshResults.visibility = View.GONE
        svSearchContent.visibility = View.VISIBLE
        llSearchEmpty.visibility = View.GONE
        finishRefreshing()
    }

    private fun showLoading() {
        llSearchEmpty.visibility = View.GONE
        pbSearchLoading.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        pbSearchLoading.visibility = View.GONE
    }

    private fun dp(value: Int): Int {
        return SystemUtils.dp2px(this, value.toFloat())
    }

    private fun showKeyboard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(etSearch.windowToken, 0)
    }

    /**
     * 设置推荐搜索关键词
     */
    private fun setKeywordFromHistory(value: String) {
        // Unlike setKeywordProgrammatically, this marks hintApplied, so the first-load hint is set
        // only once.
        programmaticInput = true   // 标记程序控制，防止 onTextChanged 误判为用户输入
        try {
            setKeywordHint(value)
            etSearch.requestFocus()
            showKeyboard()
            hintApplied = true
        }finally {
            programmaticInput = false
        }
    }

    /**
     * 程序化设置提示词（切换Tab后使用）
     */
    private fun setKeywordProgrammatically(keyword: String) {
        programmaticInput = true
        try {
            setKeywordHint(keyword)
            etSearch.requestFocus()
            showKeyboard()
        } finally {
            programmaticInput = false
        }
    }

    /**
     * 设置搜索框提示词
     * @param value 推荐搜索关键词
     */
    private fun setKeywordHint(value: String) {
        hintText = value.trim()
        if(hintText.isEmpty()){// 无推荐词时显示默认提示文字
            etSearch.setHint(R.string.app_i18n_0157)
        }else{
            etSearch.hint = hintText
        }
    }

    /**
     * On a touch outside the focused search field, the field loses focus and the keyboard hides.
     * The event is still dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {// 点击空白隐藏键盘
            val currentFocusView = currentFocus
            if (currentFocusView == etSearch && !isTouchInside(etSearch, ev)) {
                etSearch.clearFocus()
                hideKeyboard()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares screen coordinates from getLocationOnScreen with rawX and rawY, with edges counted
     * as inside.
     */
    private fun isTouchInside(view: View, ev: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.width
        val bottom = top + view.height
        return ev.rawX >= left && ev.rawX <= right && ev.rawY >= top && ev.rawY <= bottom
    }
}
