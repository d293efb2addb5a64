/*
 * Runs a search screen with a text field, history and hot-search chips, and six result pages in a
 * ViewPager. onCreate builds the views, creates one fragment per page, opens the page given by the
 * "pos" extra, then loads that page's history and hot terms. Submitting a keyword moves it to the
 * front of the current page's stored history and calls requestSearch. requestSearch maps the page
 * index to a server tab, then either sends five small category requests for the first page or
 * fetches one page of results and passes it to that page's fragment. The keyword, pageNum and the
 * fragments list are shared by all these steps, and the order of fragments must match the page
 * indices that requestSearch tests.
 */
package com.live.shuoqiudi.ui.activity

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.hwangjr.rxbus.RxBus
import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.HotSearchListBean
import com.live.shuoqiudi.entity.SearchResListBean
import com.live.shuoqiudi.http.ApiLoader
import com.live.shuoqiudi.ui.ActivityBase
import com.live.shuoqiudi.ui.adapter.SearchAssociationAdapter
import com.live.shuoqiudi.ui.fragment.SearchAllFragment
import com.live.shuoqiudi.ui.fragment.SearchInfoFragment
import com.live.shuoqiudi.ui.fragment.SearchMatchEventFragment
import com.live.shuoqiudi.ui.fragment.SearchMatchFragment
import com.live.shuoqiudi.ui.fragment.SearchPlayerFragment
import com.live.shuoqiudi.ui.fragment.SearchTeamFragment
import com.live.shuoqiudi.utils.SharedPreferencesUtil
import com.live.shuoqiudi.utils.SystemUtils
import com.live.shuoqiudi.widget.ZFlowLayout
import com.live.shuoqiudi.widget.tablayout.SlidingTabLayout
import com.pixplicity.sharp.OnSvgElementListener
import com.pixplicity.sharp.Sharp

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class ActivitySearch : ActivityBase() {
    private lateinit var searchInput: EditText
    private lateinit var hotSearchLabel: TextView
    private lateinit var clearIcon: ImageView
    private lateinit var historyFlowLayout: ZFlowLayout
    private lateinit var hotFlowLayout: ZFlowLayout
    private lateinit var clearHistoryLayout: LinearLayout
    private lateinit var goSearchView: TextView
    private lateinit var rootLayout: LinearLayout
    private lateinit var historySearchLayout: ConstraintLayout
    private lateinit var searchRecordLayout: LinearLayout
    private lateinit var searchTabLayout: SlidingTabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var associationRecycler: RecyclerView
    private lateinit var associationAdapter: SearchAssociationAdapter

    /**
     * Holds the term the results belong to, set by submitSearch and the chip click handlers; it
     * can differ from the live input text until one of these runs.
     */
    var keyword = ""
    /**
     * History of the current page only, most recent first; loadHistory replaces it with a new list
     * whenever the page or the input changes.
     */
    private var historyList: MutableList<String> = mutableListOf()
    private var hotSearchList: MutableList<HotSearchListBean.DataBean> = mutableListOf()
    /**
     * Order matters: requestSearch and searchCategory cast fragments[currentItem] to a fixed type
     * per index, so the list must stay aligned with tabTitles and the ViewPager pages.
     */
    private var fragments: MutableList<Fragment> = mutableListOf()
    /**
     * One-based page of results; submitSearch, history chips and resetPage set it back to 1, and
     * nextPage increments it.
     */
    private var pageNum = 1
    private var pageSize = 20
    /**
     * Page shown on open, taken from the "pos" intent extra and defaulting to 1 when the extra is
     * absent.
     */
    private var startPos = 1

    companion object {
        /**
         * Lives in the companion, so every instance shares it; loadTabTitles clears it before
         * refilling, so repeated onCreate calls do not stack duplicate titles.
         */
        val tabTitles = ArrayList<String>()

        fun loadTabTitles() {
            tabTitles.clear()
            tabTitles.add(CoreApplicationLike.getApplicationLike().getString(R.string.all))
            tabTitles.add(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0154))
            tabTitles.add(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0155))
            tabTitles.add(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0156))
            tabTitles.add(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0015))
            tabTitles.add(CoreApplicationLike.getApplicationLike().getString(R.string.information))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        // Order is required: titles must exist before initData hands them to setViewPager, the
        // lateinit views must be bound before initData and initListener touch them, and
        // loadHotSearch reads viewPager.currentItem.
        loadTabTitles()
        initViews()
        initData()
        initListener()
        loadHotSearch()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Posts the same "resetFilter0" event as the back icon, so subscribers see it on both ways
        // out of the screen.
        RxBus.get().post("resetFilter0")
    }

    private fun initViews() {
        rootLayout = findViewById(R.id.ll_root)!!
        searchInput = findViewById(R.id.et_search)!!
        goSearchView = findViewById(R.id.tv_go_search)!!
        clearIcon = findViewById(R.id.iv_clear_ico)!!
        hotSearchLabel = findViewById(R.id.tv_hot_search)!!
        historyFlowLayout = findViewById(R.id.zfl_history_search)!!
        historySearchLayout = findViewById(R.id.cl_history_search)!!
        hotFlowLayout = findViewById(R.id.zfl_hot_search)!!
        clearHistoryLayout = findViewById(R.id.ll_clear_history)!!
        searchTabLayout = findViewById(R.id.search_tab_layout)!!
        searchRecordLayout = findViewById(R.id.ll_search_record_page)!!
        // An empty click listener makes the record panel clickable, so taps on it are consumed
        // there and do not reach views beneath it.
        searchRecordLayout.setOnClickListener {}
        viewPager = findViewById(R.id.view_pager)!!
        associationRecycler = findViewById(R.id.rv_search_association)!!
        val linearLayoutManager = LinearLayoutManager(this@ActivitySearch).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }

        associationRecycler.layoutManager = linearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(this@ActivitySearch, DividerItemDecoration.VERTICAL)
        associationRecycler.addItemDecoration(dividerItemDecoration)


        // Focuses the input at once so typing can begin without tapping the field.
        searchInput.requestFocus()

        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener {
            RxBus.get().post("resetFilter0")
            finish()
        }

        // Sharp parses the ic_del SVG and calls onSvgElement before each element is drawn;
        // changing the paint color there tints the whole icon, and the element is returned
        // unchanged.
        val sharp = Sharp.loadResource(resources, R.raw.ic_del)
            .setOnElementListener(object : OnSvgElementListener {
                override fun <T : Any?> onSvgElement(id: String?, element: T, elementBounds: RectF?, canvas: Canvas, canvasBounds: RectF?, paint: Paint?): T {
                    paint?.color = resources.getColor(R.color.main_color)
                    return element
                }
                override fun onSvgStart(canvas: Canvas, bounds: RectF?) {}
                override fun <T : Any?> onSvgElementDrawn(id: String?, element: T, canvas: Canvas, paint: Paint?) {}
                override fun onSvgEnd(canvas: Canvas, bounds: RectF?) {}
            })
        sharp.into(clearIcon)

        associationAdapter = SearchAssociationAdapter()
        associationRecycler.adapter = associationAdapter

    }

    private fun initData() {
        startPos = intent.getIntExtra("pos", 1)
        fragments.add(SearchAllFragment())
        fragments.add(SearchMatchFragment())
        fragments.add(SearchMatchEventFragment())
        fragments.add(SearchTeamFragment())
        fragments.add(SearchPlayerFragment())
        fragments.add(SearchInfoFragment())

        searchTabLayout.setViewPager(viewPager, supportFragmentManager, tabTitles, fragments)
        // The tab strip and the pager are both moved to startPos so the highlighted tab and the
        // visible page agree.
        searchTabLayout.setCurrentTab(startPos, true)
        viewPager.setCurrentItem(startPos, true)
        // Runs after setViewPager because the history key is built from viewPager.currentItem.
        loadHistory()
    }

    private fun initListener() {
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //输入框的变化监听
                if (TextUtils.isEmpty(searchInput.text.toString())) {
                    searchRecordLayout.visibility = View.VISIBLE
                    loadHotSearch()
                    loadHistory()
                }
            }
            override fun afterTextChanged(p0: Editable?) {}
        })
        //点击放大镜
        searchInput.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch()
            }
            // Returning false lets the IME's default handling of the action go ahead after the
            // search is submitted.
            false
        }
        clearHistoryLayout.setOnClickListener {
            historyList.clear()
            historySearchLayout.visibility = View.GONE
            historyFlowLayout.visibility = View.GONE
            historyFlowLayout.removeAllViews()
            // Writing an empty string clears only this page's stored history, and loadHistory
            // treats an empty value as no history.
            SharedPreferencesUtil.putString(this, "search_record_history_page" + viewPager.currentItem, "")
            clearHistoryLayout.setVisibility(View.VISIBLE)
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // With text present, the new page's history is loaded and the same term is
                // resubmitted, which also records it in that page's history; with an empty field,
                // the record panel is shown for the new page instead.
                if (!TextUtils.isEmpty(searchInput.text.toString())) {
                    loadHistory()
                    submitSearch()
                } else {
                    searchRecordLayout.visibility = View.VISIBLE
                    loadHotSearch()
                    loadHistory()
                }
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        goSearchView.setOnClickListener { submitSearch() }
    }

    private fun loadHistory() {
        // Each page has its own key, for example page 3 reads "search_record_history_page3"; a
        // missing key yields the empty default.
        val history = SharedPreferencesUtil.getStringWithDefault(this@ActivitySearch, "search_record_history_page" + viewPager.currentItem, "")
        if (!TextUtils.isEmpty(history)) {
            val itemType = object : TypeToken<List<String?>?>() {}.type
            // The stored value is the JSON array that submitSearch writes with GsonUtils.toJson.
            historyList = GsonUtils.fromJson(history, itemType)
            showHistory()
        } else {
            // A fresh list is needed here so that a later submitSearch does not keep adding to the
            // previous page's history.
            historyList = mutableListOf()
            historySearchLayout.visibility = View.GONE
            historyFlowLayout.visibility = View.GONE
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchInput.windowToken, 0)
    }

    /**
     * Records the typed term in history and starts a first-page search; an empty field only shows
     * a toast and changes no state.
     */
    fun submitSearch() {
        val keyword: String = searchInput.text.toString()
        if (!TextUtils.isEmpty(keyword)) {
            // Removing before inserting keeps each term once and moves it to the front, for
            // example ["a","b"] plus "b" becomes ["b","a"].
            historyList.remove(keyword)
            historyList.add(0, keyword)
            // Persisted at once under the current page's key, so the history survives leaving the
            // screen.
            SharedPreferencesUtil.putString(this, "search_record_history_page" + viewPager.currentItem, GsonUtils.toJson(historyList))
            showHistory()
            this.keyword = keyword
            pageNum = 1
            requestSearch()
        } else {
            ToastUtils.showShort(getString(R.string.app_i18n_0157))
        }
    }

    fun loadHotSearch() {
        // The hot-search category is the page index plus one, so page 0 asks for 1 and page 5 asks
        // for 6; failures are only logged and the old chips stay.
        ApiLoader.hotSearch(viewPager.currentItem + 1)
            .subscribe({ resp ->
                hotSearchList = resp.data
                showHotSearch()
            }, GetHotSearchErrorHandler)
    }

    /**
     * Keeps the current keyword and pageNum; when the page actually changes, setCurrentItem also
     * fires onPageSelected, which runs its own search path.
     */
    fun selectTab(pos: Int) {
        viewPager.setCurrentItem(pos, true)
        requestSearch()
    }

    fun nextPage() {
        // Asks for the next page of the same keyword and tab, relying on pageNum having been set
        // by a previous search.
        pageNum++
        requestSearch()
    }

    fun resetPage() {
        pageNum = 1
        requestSearch()
    }

    fun requestSearch() {
        // Hides the history and hot-search panel so the result pages are visible.
        searchRecordLayout.visibility = View.GONE
        var tab: Int = viewPager.currentItem
        // Page indices 1 to 4 are sent as server tabs 1 to 4, while page 5 is sent as tab 6, for
        // example the last page requests tab 6.
        if (tab == 5) {
            tab++
        }
        // The first page has no single tab, so five requests go out, one per category, each
        // filling its own section of SearchAllFragment.
        if (tab == 0) {
            searchCategory(1)
            searchCategory(2)
            searchCategory(3)
            searchCategory(4)
            searchCategory(6)
        } else {
            ApiLoader.searchContent(tab, keyword, pageNum, pageSize)
                .subscribe({ resp ->
                    Timber.d("ActivitySearch search/content tab=%s key=%s pn=%s ps=%s resp=%s", tab, keyword, pageNum, pageSize, GsonUtils.toJson(resp))
                    val dataList = resp.data.dataList
                    // The keyboard is hidden and focus dropped only when results arrive, so after
                    // an empty result the user can keep typing.
                    if (dataList.size > 0) {
                        hideKeyboard()
                        searchInput.clearFocus()
                    }
                    // The page is read again when the response arrives, so it is the page visible
                    // then, not necessarily the one that made the request.
                    val index: Int = viewPager.currentItem
                    if (index == 1) {
                        val matchFragment = fragments[index] as SearchMatchFragment
                        if (pageNum > 1) {
                            matchFragment.showSearchResults(dataList)
                        } else {
                            matchFragment.appendSearchResults(dataList)
                        }
                        // The empty view is shown only for an empty first page; an empty later
                        // page leaves the shown results in place.
                        if (pageNum == 1) {
                            if (dataList.size < 1) {
                                matchFragment.showEmptyView()
                            }
                        }
                    } else if (index == 2) {
                        val linkFragment = fragments[index] as SearchMatchEventFragment
                        if (pageNum > 1) {
                            linkFragment.setData(dataList)
                        } else {
                            linkFragment.addData(dataList)
                        }
                        if (pageNum == 1) {
                            if (dataList.size < 1) {
                                linkFragment.showEmptyView()
                            }
                        }
                    } else if (index == 3) {
                        val teamFragment = fragments[index] as SearchTeamFragment
                        if (pageNum > 1) {
                            teamFragment.showSearchResults(dataList)
                        } else {
                            teamFragment.appendSearchResults(dataList)
                        }
                        if (pageNum == 1) {
                            if (dataList.size < 1) {
                                teamFragment.showEmptyView()
                            }
                        }
                    } else if (index == 4) {
                        val playerFragment = fragments[index] as SearchPlayerFragment
                        if (pageNum > 1) {
                            playerFragment.showSearchResults(dataList)
                        } else {
                            playerFragment.appendSearchResults(dataList)
                        }
                        if (pageNum == 1) {
                            if (dataList.size < 1) {
                                playerFragment.showEmptyView()
                            }
                        }
                    } else if (index == 5) {
                        val infoFragment = fragments[index] as SearchInfoFragment
                        if (pageNum > 1) {
                            infoFragment.setData(dataList)
                        } else {
                            infoFragment.addData(dataList)
                        }
                        if (pageNum == 1) {
                            if (dataList.size < 1) {
                                infoFragment.showEmptyView()
                            }
                        }
                    }
                }, ReqSearchErrorHandler)
        }
    }

    /**
     * Fetches at most four results of one category for the keyword and puts them into the matching
     * section of the first page's fragment.
     */
    fun searchCategory(tab: Int) {
        ApiLoader.searchContent(tab, keyword, pageNum, 4)
            .subscribe({ resp ->
                Timber.d("ActivitySearch search/content all tab=%s key=%s pn=%s ps=%s resp=%s", tab, keyword, pageNum, 4, GsonUtils.toJson(resp))
                val dataList = resp.data.dataList
                val index: Int = viewPager.currentItem
                val allFragment = fragments[index] as SearchAllFragment
                // When the first page is showing but the category returned nothing, the else
                // branch passes an empty list so that section is emptied rather than left with old
                // results.
                if (index == 0 && dataList.size > 0) {
                    // Tab 5 has no branch because requestSearch never asks for it here; the info
                    // section uses tab 6.
                    when (tab) {
                        1 -> allFragment.updateMatchSection(dataList)
                        2 -> allFragment.updateLinkMatchSection(dataList)
                        3 -> allFragment.updateTeamSection(dataList)
                        4 -> allFragment.updatePlayerSection(dataList)
                        6 -> allFragment.updateInfoSection(dataList)
                    }
                } else {
                    val searchDataBeans = ArrayList<SearchResListBean.SearchDataBean>()
                    when (tab) {
                        1 -> allFragment.updateMatchSection(searchDataBeans)
                        2 -> allFragment.updateLinkMatchSection(searchDataBeans)
                        3 -> allFragment.updateTeamSection(searchDataBeans)
                        4 -> allFragment.updatePlayerSection(searchDataBeans)
                        6 -> allFragment.updateInfoSection(searchDataBeans)
                    }
                }
            }, SearchAllErrorHandler)
    }

    /**
     * Rebuilds every history chip from historyList each time it is called; with an empty list both
     * history views are hidden.
     */
    fun showHistory() {
        val size = historyList.size
        if (size > 0) {
            historySearchLayout.visibility = View.VISIBLE
            historyFlowLayout.visibility = View.VISIBLE
            val layoutParamsFlow = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Each chip gets 5dp on the left and right and 14dp on top, converted to pixels for
            // this screen.
            val leftRightMargin = SystemUtils.dp2px(this, 5F)
            val topBottomMargin = SystemUtils.dp2px(this, 14F)
            layoutParamsFlow.setMargins(leftRightMargin, topBottomMargin, leftRightMargin, 0)
            // Old chips are removed first so repeated calls do not add a second set.
            historyFlowLayout.removeAllViews()
            val layoutInflater = LayoutInflater.from(this)
            for (i in 0 until historyList.size) {
                val textView = layoutInflater.inflate(R.layout.common_search_history, null)
                val text = textView.findViewById<TextView>(R.id.tv_content)!!
                val keyword = historyList[i]
                // The tag keeps the chip's own term, so the click handler reads the term of that
                // chip and not the loop variable.
                textView.tag = keyword
                text.text = keyword
                textView.setOnClickListener {
                    this.keyword = textView.tag as String
                    // setText fires the TextWatcher, but a non-empty value does nothing there;
                    // requestSearch below runs the search and does not change the history order.
                    searchInput.setText(this.keyword)
                    searchInput.setSelection(searchInput.text.length)
                    pageNum = 1
                    requestSearch()
                }
                historyFlowLayout.addView(textView, layoutParamsFlow)
            }
        } else {
            historySearchLayout.visibility = View.GONE
            historyFlowLayout.visibility = View.GONE
        }
    }

    /**
     * The label's visibility follows whether there are terms, while the chip area is always
     * cleared and rebuilt, so an empty response leaves no chips.
     */
    fun showHotSearch() {
        val size = hotSearchList.size
        if (size > 0) {
            hotSearchLabel.visibility = View.VISIBLE
        } else {
            hotSearchLabel.visibility = View.GONE
        }
        val layoutParamsFlow = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val leftRightMargin = SystemUtils.dp2px(this, 5F)
        val topBottomMargin = SystemUtils.dp2px(this, 14F)
        layoutParamsFlow.setMargins(leftRightMargin, topBottomMargin, leftRightMargin, 0)
        hotFlowLayout.removeAllViews()
        val layoutInflater = LayoutInflater.from(this)
        for (i in 0 until hotSearchList.size) {
            val textView = layoutInflater.inflate(R.layout.common_search_history, null)
            val text = textView.findViewById<TextView>(R.id.tv_content)!!
            val content = hotSearchList[i].content
            textView.tag = content
            text.text = content
            // Like a history chip, this fills the input and searches through requestSearch, so the
            // term is not added to history.
            textView.setOnClickListener {
                keyword = textView.tag as String
                searchInput.setText(keyword)
                searchInput.setSelection(searchInput.text.length)
                requestSearch()
            }
            hotFlowLayout.addView(textView, layoutParamsFlow)
        }
    }

    /**
     * Errors from the hot-search request are only logged with Timber; the chips and label keep
     * their previous state.
     */
    private object GetHotSearchErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(throwable: Throwable) {
            Timber.e(throwable, "搜索异常")
        }
    }

    /**
     * Errors from a single-tab search are only logged, so the fragment keeps its previous results
     * and no empty view is shown.
     */
    private object ReqSearchErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(throwable: Throwable) {
            Timber.e(throwable, "搜索异常")
        }
    }

    /**
     * Errors from one category request of the first page are only logged; that section keeps
     * whatever it last showed while the other requests go on.
     */
    private object SearchAllErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(throwable: Throwable) {
            Timber.e(throwable, "搜索异常")
        }
    }
}
