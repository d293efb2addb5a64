/*
 * Builds the home page in Compose: a header with category tabs over a background image, then a
 * scrollable list of cards for the chosen category. HomeScreen keeps the selected tab index and
 * passes that category name to categoryBannerScreen. categoryBannerScreen asks
 * CategoryBannerViewModel to switch category and draws each of its card items through HomeCard.
 * Each HomeCard shows placeholder or stored videos, fetches through getHomeCardMovie (or
 * getDiffHomeCardMovie for "伦理"), and turns Media into VideoInfo with mapMedia. Fetched results
 * are written back into the CardItem so later compositions reuse them.
 */
package com.live.qiusubasdk.ui.page

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.live.qiusubasdk.R
import com.live.qiusubasdk.data.Global
import com.live.qiusubasdk.data.VideoInfo
import com.live.qiusubasdk.data.setLlMovies
import com.live.qiusubasdk.data.transToVideoInfoTag
import com.live.qiusubasdk.remote.resp.Get020ResponseListNew
import com.live.qiusubasdk.remote.resp.Media
import com.live.qiusubasdk.remote.retrofit.Requests
import com.live.qiusubasdk.ui.theme.GradientOne
import com.live.qiusubasdk.ui.theme.GradientTwo
import com.live.qiusubasdk.ui.widgets.SearchBox
import com.live.qiusubasdk.ui.widgets.MediaCardListWithoutFlowRow
import com.live.qiusubasdk.ui.widgets.subTitle
import com.live.qiusubasdk.ui.widgets.categoy.CategoryLabel
import com.live.qiusubasdk.ui.widgets.categoy.CategoryLabelViewData
import com.live.qiusubasdk.ui.widgets.categoy.CategoryLabelViewDataItem
import com.live.qiusubasdk.ui.widgets.main.Banner
import com.live.qiusubasdk.ui.widgets.main.NavTabRow
import com.live.qiusubasdk.ui.widgets.main.SearchHeader
import com.live.qiusubasdk.util.defaultPadding
import com.live.qiusubasdk.util.findActivity
import com.live.qiusubasdk.util.navToCategoryActivity
import com.live.qiusubasdk.util.navToSearchActivity
import com.live.qiusubasdk.util.onEvent
import com.live.qiusubasdk.util.onEvent2
import com.live.qiusubasdk.util.showToastNetErrorOnUi
import com.live.qiusubasdk.util.takeFirst
import com.live.qiusubasdk.viewmodel.CategoryBannerViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

const val screenTag = "Screen"

// 首页分类标签
val categoryTabs = listOf("首页", "电影", "电视剧", "综艺", "动漫", "伦理")

/**
 * Returns a copy of the first entry with a matching type, so callers can change it without
 * touching the list; if nothing matches, it returns a new entry with that type, an empty name and
 * no labels.
 */
fun List<CategoryLabelViewData>.findLabelByType(type: Int): CategoryLabelViewData =
    firstOrNull { it.type == type }?.copy() ?: CategoryLabelViewData(type, "", emptyList(), 0)

/**
 * Uses the last response whose TagName equals the category, so a later duplicate wins; no match or
 * a null List_new gives an empty list.
 */
fun List<Get020ResponseListNew>.getCategoryVideos(
    category: String
): ArrayList<VideoInfo> = lastOrNull { it.TagName == category }?.List_new?.mapMedia(category)
    ?: ArrayList()

/**
 * A null receiver yields an empty list, so callers never get null; each Media is tagged with the
 * given category.
 */
fun List<Media>?.mapMedia(category: String = ""): ArrayList<VideoInfo> {
    val list = ArrayList<VideoInfo>()
    this?.let { list.addAll(it.map { toVideoInfo(category, it) }) }
    return list
}

/**
 * Null summary, play count and score become empty strings; the numeric ID becomes its string form.
 */
private fun toVideoInfo(category: String, it: Media) = VideoInfo(
    title = it.Title,
    imageUrl = it.ImgUrl,
    desc = it.ArtSummary ?: "",
    playCountText = it.CurrentPlayNum ?: "",
    score = it.Score ?: "",
    duration = it.CurrentPlayNum ?: "",
    category = category,
    id = it.ID.toString(),
    tags2 = it.AF2.transToVideoInfoTag(),
    tags3 = it.AF3.transToVideoInfoTag(),
    tags4 = it.AF4.transToVideoInfoTag(),
    tags5 = it.AF5.transToVideoInfoTag()
)

/**
 * Assembles one home card; labels are only fetched and drawn later by HomeCard when showLabels is
 * true.
 */
fun buildHomeCardItem(
    category: String,
    rowIndex: Int,
    title: String,
    @DrawableRes icon: Int,
    movieData: List<VideoInfo> = emptyList(),
    labelData: CategoryLabelViewData = CategoryLabelViewData(0, "", emptyList(), 0),
    showLabels: Boolean = false,
    removeTheAllLabel: Boolean = false
): CardItem {
    // Drops a leading "全部" label only when asked and when it is first, then renumbers the rest
    // from 0, e.g. [全部, A, B] becomes [A(0), B(1)].
    val labelDataWithoutAll = if (removeTheAllLabel && labelData.list.isNotEmpty() && labelData.list[0].label == "全部") {
        labelData.list.subList(1, labelData.list.size).mapIndexed { index, viewData -> viewData.copy(index = index) }
    } else labelData.list
    // The selection is reset to the first remaining label whether or not "全部" was removed.
    val labelDataWithoutAllData = labelData.copy(list = labelDataWithoutAll, checkIndex = 0)  // 移除全部标签
    // Only the first row gets 6 placeholder items while it has no movies, so it shows a filled
    // layout before data arrives.
    val fakeMovieCount = if (rowIndex == 0 && movieData.isEmpty()) 6 else 0
    // For "伦理" the card index is shifted by one, so row 0 is passed to setLlMovies as index 1.
    val llIndex = if (category == "伦理") rowIndex + 1 else rowIndex
    return CardItem(
        title = title,
        category = category,
        icon = icon,
        movies = movieData,
        fakeMovieCount = fakeMovieCount,
        labels = labelDataWithoutAllData,
        showLabels = showLabels,
        llCardIndex = llIndex
    )
}

/**
 * Fetches one page of media for a category filtered by one label, returning the list and the
 * server message.
 */
suspend fun getHomeCardMovie(
    category: String,
    subType: Int,
    subValue: String,
    page: Int = 1
): Pair<List<Media>, String?> {
    // An unknown category falls back to an empty id rather than failing.
    val id = Global.categoryCodeDict[category] ?: ""
    val result =
        when (subType) {
            1 -> Requests.getCategoryMediaList(id, page = page, classId = subValue)
            2 -> Requests.getCategoryMediaList(id, page = page, s = subValue)
            3 -> Requests.getCategoryMediaList(id, page = page, st = subValue)
            4 -> Requests.getCategoryMediaList(id, page = page, cy = subValue)
            else -> Requests.getCategoryMediaList(id, page = page, y = subValue)
        }
    // A failed request gives an empty list, but the message is returned in both cases so callers
    // can show it.
    return Pair(if (result.isSuccess()) result.data.list else emptyList(), result.msg)
}

/**
 * Pages through results for "伦理" cards, handing the growing pool of fetched media to setLlMovies
 * until enough are picked or a page comes back empty.
 */
suspend fun getDiffHomeCardMovie(category: String, subType: Int, subValue: String, index: Int, addCount: Int): Pair<List<Media>, String?> {
    val pickedCards = ArrayList<Media>()
    val fetchedCards = ArrayList<Media>()
    var result = Pair(false, emptyList<Media>())
    var page = 1
    var isReturn = true
    var msg: String? = null
    // Stops once pickedCards reaches addCount or a page is empty; pickedCards only drives this
    // check and is not what is returned.
    while (pickedCards.size < addCount && isReturn) {
        val resultData = getHomeCardMovie(category, subType, subValue, page)
        msg = resultData.second
        if (resultData.first.isNotEmpty()) {
            fetchedCards.addAll(resultData.first)
            // setLlMovies always sees every item fetched so far, not just the newest page.
            result = setLlMovies(index, fetchedCards, addCount)
            if (result.first) {
                pickedCards.addAll(result.second)
            }
            page++
        } else {
            isReturn = false
        }
    }
    // If the last pick did not succeed but something was fetched, setLlMovies is called once more
    // with its extra flag set.
    if (!result.first && fetchedCards.isNotEmpty()) {
        result = setLlMovies(index, fetchedCards, addCount, true)
    }
    // Returns the list from the last setLlMovies call (empty if the first page was empty) and the
    // message from the last page request.
    return Pair(result.second, msg)
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun categoryBannerScreen(category: String, modifier: Modifier = Modifier, viewModel: CategoryBannerViewModel = viewModel()) {
    // Recomposes whenever the view model publishes a new state.
    val uiState by viewModel.uiState.collectAsState()
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    // Keyed on category, so each tab change switches the view model and scrolls back to the top.
    LaunchedEffect(category) {  // 切换卡片时
        viewModel.switchCategory(category)
        scrollState.scrollTo(0)
    }
    // Keyed on the message: a non-empty one is shown for 4 seconds and then cleared, and a new
    // message restarts this timer.
    LaunchedEffect(uiState.msg) {
        val msg = uiState.msg
        if (!msg.isNullOrEmpty()) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
            delay(4000)
            viewModel.clearMsg(category)
        }
    }
    Column(modifier = modifier.verticalScroll(scrollState)) {
        // The search box and the banner are never shown together: the search box appears only
        // outside the app, the banner only inside it.
        if (!Global.isFromApp()) {
            SearchBox(
                Modifier
                    .padding(start = defaultPadding, top = 8.dp, end = defaultPadding, bottom = 8.dp)
                    .fillMaxWidth(),
                onClick = {
                    onEvent("主页搜索", "搜索")
                    context.navToSearchActivity()
                })
        }
        if (Global.isFromApp()) {
            Banner(videos = uiState.posterVideos, name = uiState.nameText)
        }
        // Cards are drawn in view model order inside the same scrolling column.
        uiState.cardItems.forEach { item -> HomeCard(item) }
    }
}

@SuppressLint("UnrememberedMutableState")
@Composable
fun HomeCard(homeCardItem: CardItem, itemCount: Int = 6) {
    val category = homeCardItem.category
    val title = homeCardItem.title
    val fakeMovieCount = homeCardItem.fakeMovieCount  // 假数据数量
    val llFakeCardIndex = homeCardItem.llCardIndex  // 卡片索引
    val showLabels = homeCardItem.showLabels  // 是否显示标签
    val isUseFakeData = fakeMovieCount > 0 && homeCardItem.movies.isEmpty()  // 是否使用假数据
    // Placeholder items use an empty VideoInfo, so the list keeps its size until real data
    // arrives.
    val movies: List<VideoInfo> = if (isUseFakeData) List(fakeMovieCount) { VideoInfo("") } else homeCardItem.movies  // 获取电影数据
    // This state and medias are not remembered, so each recomposition rebuilds them from
    // homeCardItem; this is why results are written back into homeCardItem.
    val labels = mutableStateOf(homeCardItem.labels)  // 分类标签数据
    val scope = rememberCoroutineScope()  // 协程作用域
    val context = LocalContext.current  // 上下文
    val medias = mutableStateListOf<VideoInfo>()

    // medias is a new list on every composition, so this effect is relaunched whenever the card
    // recomposes.
    LaunchedEffect(medias) {
        // The effect runs after the addAll below, so medias already holds movies; it fetches when
        // labels are shown and the card still has placeholders or nothing.
        if ((showLabels && (isUseFakeData || medias.isEmpty()))) {
            // Assumes the label list is not empty and checkIndex is inside it.
            val subIdValue = labels.value.list[labels.value.checkIndex].value
            val resultData = if (category != "伦理") {
                getHomeCardMovie(category, labels.value.type, subIdValue)
            } else getDiffHomeCardMovie(category, labels.value.type, subIdValue, index = llFakeCardIndex, addCount = itemCount)
            val resultList = resultData.first
            if (resultList.isNotEmpty()) {
                // Storing the result in homeCardItem makes isUseFakeData false on the next
                // composition, which stops repeat fetches.
                homeCardItem.movies = resultList.takeFirst(itemCount).mapMedia(category)  // 更新当前标签的数据，但不更新标签
                medias.clear()
                medias.addAll(homeCardItem.movies)
            }
        }
    }

    // Runs during composition, so the list shown first is the placeholder or stored movies.
    medias.addAll(movies)

    // Fetches the tapped label's media; the selection only moves when the result is not empty.
    fun onLabelClick(label: CategoryLabelViewDataItem) {
        scope.launch {
            val labelDataItem = labels.value.list[label.index]
            val subIdValue = labelDataItem.value
            onEvent2("切换标签", "标签", labelDataItem.label)
            val resultData = if (category != "伦理") {
                getHomeCardMovie(category, labels.value.type, subIdValue)
            } else getDiffHomeCardMovie(category, labels.value.type, subIdValue, index = llFakeCardIndex, addCount = itemCount)
            val resultList = resultData.first
            val msg = resultData.second
            if (resultList.isNotEmpty()) {
                // The new selection is saved into homeCardItem as well, because labels is rebuilt
                // from it on recomposition.
                labels.value = labels.value.copy(checkIndex = label.index)
                homeCardItem.labels = labels.value
                homeCardItem.movies = resultList.takeFirst(itemCount).mapMedia(category)
                medias.clear()
                medias.addAll(homeCardItem.movies)
            } else context.findActivity()?.showToastNetErrorOnUi(this, msg)
        }
    }

    // Opens the category page, passing the label type and selected value only when labels are
    // shown, otherwise null.
    fun onIconClick() {
        onEvent2("分类浏览", "浏览", title)
        context.navToCategoryActivity(
            category,
            if (showLabels) labels.value.type else null,
            if (showLabels) labels.value.list[labels.value.checkIndex].value else null
        )
    }

    subTitle(title, homeCardItem.icon, true, onClick = ::onIconClick)
    if (showLabels) {
        Box(modifier = Modifier.padding(start = defaultPadding, end = defaultPadding)) {
            CategoryLabel(labels.value, ::onLabelClick, checkBackgroundColor = GradientOne, unCheckedBackgroundColor = GradientTwo)
        }
    }
    MediaCardListWithoutFlowRow(medias)
}

// ===== 主页入口 =====
@Composable
fun HomeScreen() {
    // 当前选中标签索引
    var selectedIndex by remember { mutableStateOf(0) }

    Column(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // 背景
            Image(
                painterResource(R.drawable.background),
                null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds
            )
            // Status bar padding keeps the header below the system bar while the background image
            // still fills the area behind it.
            Column(modifier = Modifier.statusBarsPadding()) {
                // 搜索头部
                SearchHeader()
                // 标签导航
                NavTabRow(labels = categoryTabs) { index, _ ->
                    selectedIndex = index
                }
            }
        }
        // 主体内容
        categoryBannerScreen(categoryTabs[selectedIndex], Modifier.navigationBarsPadding())
    }
}
