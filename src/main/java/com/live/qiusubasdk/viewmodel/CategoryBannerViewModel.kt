/*
 * Drives a category-switching screen. switchCategory records the category and launches one of
 * three page builders. Each builder first shows a cached or placeholder page, then replaces it as
 * network results arrive. Loaded data is cached in two places: the Global.sharedMedia fields and
 * the per-category pages map, so later visits can skip requests. All state goes through _uiState,
 * and both update and updateErrMsg drop any write whose category differs from curCategory. A slow
 * load for a category the user has left therefore cannot overwrite the page now shown.
 */
package com.live.qiusubasdk.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.live.qiusubasdk.R
import com.live.qiusubasdk.data.Global
import com.live.qiusubasdk.data.VideoInfo
import com.live.qiusubasdk.remote.resp.transform
import com.live.qiusubasdk.remote.retrofit.Requests
import com.live.qiusubasdk.ui.page.CardItem
import com.live.qiusubasdk.ui.page.buildHomeCardItem
import com.live.qiusubasdk.ui.page.findLabelByType
import com.live.qiusubasdk.ui.page.getCategoryVideos
import com.live.qiusubasdk.ui.page.getDiffHomeCardMovie
import com.live.qiusubasdk.ui.page.mapMedia
import com.live.qiusubasdk.ui.widgets.categoy.CategoryLabelViewData
import com.live.qiusubasdk.util.onEvent2
import com.live.qiusubasdk.util.takeFirst
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

class CategoryBannerViewModel : ViewModel() {
    /**
     * Completed pages keyed by category name; an entry with non-empty posters and cards is shown
     * again without any request.
     */
    private val pages = mutableMapOf<String, PageInfo>()

    /**
     * Every state write is checked against this, so it must be set before a load starts, as
     * switchCategory does.
     */
    var curCategory = ""

    /**
     * Three empty VideoInfo placeholders give the banner something to lay out before real posters
     * arrive.
     */
    private val fakePosters = List(3) { VideoInfo("") }
    /**
     * The initial state is a placeholder "首页" page with one empty card titled "热播电影".
     */
    private val _uiState = MutableStateFlow(getFakePageInfo("首页", fakePosters, "热播电影"))
    val uiState: StateFlow<PageInfo> = _uiState.asStateFlow()

    init {
        // Request setup runs first; if a category was already recorded by then, it is loaded
        // through switchCategory.
        viewModelScope.launch {
            if (!Requests.initialized) Requests.initServiceApi()
            if (curCategory != "") switchCategory(curCategory)
        }
    }

    /**
     * Returns the labels plus an error message that is null on success; unknown names read from
     * and store into the "电影" slot.
     */
    suspend fun getCategoryLabel(category: String): Pair<List<CategoryLabelViewData>, String?> {
        var labels = when (category) {
            "电影" -> Global.sharedMedia.dyLabels
            "电视剧" -> Global.sharedMedia.dsjLabels
            "综艺" -> Global.sharedMedia.zyLabels
            "动漫" -> Global.sharedMedia.dmLabels
            "伦理" -> Global.sharedMedia.llLabels
            else -> Global.sharedMedia.dyLabels
        }
        // An empty cached list counts as not loaded, so it is requested again.
        if (labels.isNotEmpty()) {
            return Pair(labels, null)
        }

        // Throws if the category has no entry in categoryCodeDict.
        val code = Global.categoryCodeDict[category]!!
        val resp = Requests.getCategoryLabels(code)
        return if (resp.isSuccess()) {
            labels = resp.data.transform()
            when (category) {
                "电影" -> Global.sharedMedia.dyLabels = labels
                "电视剧" -> Global.sharedMedia.dsjLabels = labels
                "综艺" -> Global.sharedMedia.zyLabels = labels
                "动漫" -> Global.sharedMedia.dmLabels = labels
                "伦理" -> Global.sharedMedia.llLabels = labels
                else -> Global.sharedMedia.dyLabels = labels
            }
            Pair(labels, null)
        } else {
            // On failure, labels is still the empty cached list, so callers get an empty list
            // together with the server message.
            Pair(labels, resp.msg)
        }
    }

    /**
     * Without a poster list, the placeholder uses fakePosters; cardTitle defaults to the category
     * name.
     */
    private fun getFakePageInfo(
        category: String,
        poster: List<VideoInfo>? = null,
        cardTitle: String = category
    ): PageInfo {
        val fakeCard = buildHomeCardItem(category, 0, cardTitle, getMovieIcon(category), emptyList())
        return PageInfo(
            posterVideos = poster ?: fakePosters,
            cardItems = listOf(fakeCard), nameText = category
        )
    }

    /**
     * Same cache-then-request pattern as getCategoryLabel; posters are mapped as "电影" media.
     */
    suspend fun getFirstPoster(): Pair<List<VideoInfo>, String?> {
        if (Global.sharedMedia.poster.isNotEmpty()) {
            return Pair(Global.sharedMedia.poster, null)
        }

        val resp = Requests.getPoster()
        return if (resp.isSuccess()) {
            Global.sharedMedia.poster = resp.list.mapMedia("电影")
            Pair(Global.sharedMedia.poster, null)
        } else {
            Pair(Global.sharedMedia.poster, resp.msg)
        }
    }

    /**
     * A single home-page request fills the dy, dsj, zy and dm caches together, and it is skipped
     * whenever dy is non-empty. So asking for "综艺" after dy is cached returns zy as stored, even
     * if empty. msg is non-null only when the request was made here and failed.
     */
    suspend fun getHotMovies(category: String): Pair<List<VideoInfo>, String?> {
        var msg: String? = null
        if (Global.sharedMedia.dy.isEmpty()) {
            val resp = Requests.getHomePageMovies()
            if (resp.isSuccess()) {
                val list = resp.list
                Global.sharedMedia.dy = list.getCategoryVideos("电影")
                Global.sharedMedia.dsj = list.getCategoryVideos("电视剧")
                Global.sharedMedia.zy = list.getCategoryVideos("综艺")
                Global.sharedMedia.dm = list.getCategoryVideos("动漫")
            } else {
                msg = resp.msg
            }
        }

        return when (category) {
            "电影" -> Pair(Global.sharedMedia.dy, msg)
            "电视剧" -> Pair(Global.sharedMedia.dsj, msg)
            "综艺" -> Pair(Global.sharedMedia.zy, msg)
            "动漫" -> Pair(Global.sharedMedia.dm, msg)
            else -> Pair(Global.sharedMedia.dy, msg)
        }
    }

    /**
     * Icon for a category's hot list, falling back to the "电影" icon.
     */
    private fun getMovieIcon(category: String) = when (category) {
        "电影" -> R.drawable.ic_hot_dy
        "电视剧" -> R.drawable.ic_hot_dsj
        "综艺" -> R.drawable.ic_hot_zy
        "动漫" -> R.drawable.ic_hot_dm
        else -> R.drawable.ic_hot_dy
    }

    /**
     * Builds "首页" in stages: placeholder, real posters, a first hot-movie card, then the full
     * four-card page. Each stage goes through update so the screen fills in progressively, and a
     * failure stops the chain after reporting its message.
     */
    suspend fun initFirstPage(category: String) {
        val info = pages.get(category)
        if (info != null && info.posterVideos.isNotEmpty() && info.cardItems.isNotEmpty()) {
            update(info)
            return
        }

        // 使用假数据更新第一版
        update(getFakePageInfo(category, cardTitle = "热播电影"))

        // 获取首页轮播图
        val (poster, posterMsg) = getFirstPoster()
        // Without posters, the page stays on the placeholder and only the error is shown.
        if (posterMsg != null) {
            updateErrMsg(category, posterMsg)
            return
        }

        // 更新首页轮播图
        update(getFakePageInfo(category, poster, "热播电影"))

        // Both are set inside the combine blocks; a null after collecting means that stage failed
        // and its error was already reported.
        var page: PageInfo? = null
        var firstCard: CardItem? = null
        // Each flow emits exactly once, so the combine block runs once, with both results.
        combine(
            flow { emit(getHotMovies(category)) },
            flow { emit(getCategoryLabel("电影")) },
        ) { hotDyRss, labelRss ->
            if (hotDyRss.second == null && labelRss.second == null) {
                // Shows at most six hot movies (takeFirst(6)), with the type-1 label from the "电影"
                // labels.
                firstCard = buildHomeCardItem(
                    "电影",
                    0,
                    "热播电影",
                    R.drawable.ic_hot_dy,
                    Global.sharedMedia.dy.takeFirst(6),
                    Global.sharedMedia.dyLabels.findLabelByType(1),
                    true,
                    false
                )
                update(PageInfo(poster, listOf(firstCard!!), category))
            } else {
                updateErrMsg(category, hotDyRss.second, labelRss.second)
            }
        }.collect()
        // The second stage reuses firstCard, so it is skipped if the first stage failed.
        if (firstCard == null) return

        // getHotMovies now finds dy filled by the first stage, so it makes no request unless dy
        // came back empty.
        combine(
            flow { emit(getHotMovies(category)) },
            flow { emit(getCategoryLabel("电视剧")) },
            flow { emit(getCategoryLabel("动漫")) },
            flow { emit(getCategoryLabel("综艺")) },
        ) { hotDyRss, dsjRss, dmRss, zyRss ->
            if (hotDyRss.second == null && dsjRss.second == null && dmRss.second == null && zyRss.second == null) {
                // firstCard stays at index 0; the 电视剧, 动漫 and 综艺 cards take indexes 1 to 3, each
                // built from its own cache and labels.
                page = PageInfo(poster, listOf(
                    firstCard!!,
                    buildHomeCardItem(
                        "电视剧",
                        1,
                        "热播新剧",
                        R.drawable.ic_hot_dsj,
                        Global.sharedMedia.dsj.takeFirst(6),
                        Global.sharedMedia.dsjLabels.findLabelByType(1),
                        true,
                        false
                    ),
                    buildHomeCardItem(
                        "动漫",
                        2,
                        "热播动漫",
                        R.drawable.ic_hot_dm,
                        Global.sharedMedia.dm.takeFirst(6),
                        Global.sharedMedia.dmLabels.findLabelByType(1),
                        true,
                        false
                    ),
                    buildHomeCardItem(
                        "综艺",
                        3,
                        "热播综艺",
                        R.drawable.ic_hot_zy,
                        Global.sharedMedia.zy.takeFirst(6),
                        Global.sharedMedia.zyLabels.findLabelByType(1),
                        true,
                        false
                    )
                ), category)
            } else {
                // The vararg overload shows the first non-empty message; for example, (null,
                // "timeout", null, null) shows "timeout".
                updateErrMsg(
                    category,
                    hotDyRss.second, dsjRss.second, dmRss.second, zyRss.second
                )
            }
        }.collect()

        // Only a fully built page is cached, so a failed load is tried again on the next visit.
        if (page == null) return

        pages[category] = page!!
        update(page!!)
    }

    /**
     * The banner comes from the shared ll cache or from a 20-item request; each label then becomes
     * an empty card.
     */
    suspend fun initLlPage(category: String) {
        val info = pages.get(category)
        if (info != null && info.posterVideos.isNotEmpty() && info.cardItems.isNotEmpty()) {
            update(info)
            return
        }

        // 使用假数据更新第一版
        update(getFakePageInfo(category))

        // With cached banner videos, a card-less page is shown at once; it is not stored, since a
        // cached page needs cards.
        if (Global.sharedMedia.ll.isNotEmpty()) {
            update(PageInfo(posterVideos = Global.sharedMedia.ll, cardItems = emptyList(), nameText = category))
        } else {
            // 获取伦理分类轮播图
            val (posters, posterMsg) = getDiffHomeCardMovie(category, 0, "2", 0, 20)
            // Only an empty result counts as failure here; the reported posterMsg may be null.
            if (posters.isEmpty()) {
                updateErrMsg(category, posterMsg)
                return
            }
            Global.sharedMedia.ll = posters.mapMedia(category)

            // 更新首版伦理分类轮播图
            update(getFakePageInfo(category, Global.sharedMedia.ll))
        }

        // 获取伦理所有标签
        val (labels, labelMsg) = getCategoryLabel(category)
        if (labelMsg != null) {
            updateErrMsg(category, labelMsg)
            return
        }

        // One card per label, indexed by position, with no videos and the "电影" icon; both trailing
        // flags are true, unlike on the other pages.
        val cards = labels.mapIndexed { index, label ->
            buildHomeCardItem(
                category, index, label.name, R.drawable.ic_hot_dy, emptyList<VideoInfo>(), label, true, true
            )
        }

        val page = PageInfo(posterVideos = Global.sharedMedia.ll, cardItems = cards, nameText = category)
        pages[category] = page
        update(page)
    }

    /**
     * Hot movies become the banner; then one card is built per sub-category returned by
     * getCategoryPageMedia.
     */
    suspend fun initOtherCategoryPage(category: String) {
        val info = pages.get(category)
        if (info != null && info.posterVideos.isNotEmpty() && info.cardItems.isNotEmpty()) {
            update(info)
            return
        }

        // 使用假数据更新第一版
        update(getFakePageInfo(category))

        // 获取热播影片作为轮播图
        val (posters, posterMsg) = getHotMovies(category)
        // A banner failure is reported but does not stop the rest of the load.
        if (posterMsg == null) update(getFakePageInfo(category, posters))
        else updateErrMsg(category, posterMsg)

        // 获取全部分类片列表
        val code = Global.categoryCodeDict[category]!!
        // The code lookup above throws if the category is missing from categoryCodeDict.
        val resp = Requests.getCategoryPageMedia(code)
        if (resp.isSuccess()) {
            // For "电影", the entry named "伦理电影" is dropped; other categories keep all entries.
            val cates = when (category) {
                "电影" -> resp.data.filter { it.name != "伦理电影" }
                else -> resp.data
            }

            val icon = getMovieIcon(category)
            val cards = cates.mapIndexed { index, cate ->
                buildHomeCardItem(
                    category, index, cate.name, icon, cate.list.mapMedia(category)
                )
            }
            // posters may be empty here; such a page is stored, but the cached-page check rejects
            // it, so the next visit reloads.
            val page = PageInfo(posters, cards, category)
            pages[category] = page
            update(page)
        } else {
            updateErrMsg(category, resp.msg)
        }
    }

    /**
     * A load still running after the user switched away cannot replace the visible page.
     */
    fun update(page: PageInfo) {
        if (curCategory != page.nameText) return
        _uiState.value = page
    }

    /**
     * Kotlin picks this overload over the vararg one for single-argument calls; a null msg clears
     * any shown error.
     */
    private fun updateErrMsg(category: String, msg: String?) {
        if (category != curCategory) return
        _uiState.update { it.copy(msg = msg) }
    }

    private fun updateErrMsg(category: String, vararg msgs: String?) {
        if (category != curCategory) return
        // Null and empty messages are skipped; if every one is, msg becomes null.
        val msg = msgs.firstOrNull { !it.isNullOrEmpty() }
        _uiState.update { it.copy(msg = msg) }
    }

    /**
     * copy keeps the page data and clears only the message.
     */
    fun clearMsg(category: String) {
        if (category != curCategory) return
        _uiState.update { it.copy(msg = null) }
    }

    /**
     * Logs the switch, then routes "首页" and "伦理" to their own builders and every other name to
     * initOtherCategoryPage. Earlier launches are not cancelled; their writes are filtered by
     * curCategory.
     */
    fun switchCategory(category: String) {
        onEvent2("主页切换", "视频分类", category)

        curCategory = category
        // Before request setup finishes, only the category is recorded here.
        if (!Requests.initialized) return
        viewModelScope.launch {
            if (category == "首页") initFirstPage(category)
            else if (category == "伦理") initLlPage(category)
            else initOtherCategoryPage(category)
        }
    }
}

const val TAG = "CategoryBannerViewModel"
