/*
 * Runs a search screen that lists matching videos page by page and keeps a search history stored
 * through SharePreferenceUtil. SearchActivity loads the stored history and up to ten poster
 * titles, then hands both to content, where all screen state lives in Compose state. Typing,
 * history taps, hot-label taps and the two submit controls all end in onSearch. onSearch either
 * resets page to 1, which reruns the LaunchedEffect keyed on page, or launches refreshList
 * directly. refreshList calls Requests.search and appends the results, and scrolling to the bottom
 * raises page to fetch the next one.
 */
package com.live.qiusubasdk

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.live.qiusubasdk.data.Global
import com.live.qiusubasdk.data.VideoInfo
import com.live.qiusubasdk.remote.retrofit.Requests
import com.live.qiusubasdk.ui.page.mapMedia
import com.live.qiusubasdk.ui.theme.OnPrimary
import com.live.qiusubasdk.ui.theme.Surface as ThemeSurface
import com.live.qiusubasdk.ui.theme.JetpackTheme
import com.live.qiusubasdk.ui.widgets.SearchInput
import com.live.qiusubasdk.ui.widgets.SearchVideoGridBox
import com.live.qiusubasdk.ui.widgets.main.Background
import com.live.qiusubasdk.ui.widgets.search.SearchHistoryList
import com.live.qiusubasdk.ui.widgets.search.SearchHotList
import com.live.qiusubasdk.ui.widgets.search.SearchLabelTip
import com.live.qiusubasdk.util.SharePreferenceUtil
import com.live.qiusubasdk.util.autoCloseKeyboard
import com.live.qiusubasdk.util.defaultPadding
import com.live.qiusubasdk.util.noRippleClickable
import com.live.qiusubasdk.util.onEvent2
import com.live.qiusubasdk.util.onEvent
import com.live.qiusubasdk.util.showToastNetError
import com.live.qiusubasdk.util.smallPadding
import com.live.qiusubasdk.util.takeFirst
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchActivity : ComponentActivity() {

    /**
     * Assigned in onCreate before anything reads it; calling saveSearchHistory or getSearchHistory
     * earlier would throw because the property is lateinit.
     */
    lateinit var sharePreferenceUtil: SharePreferenceUtil<List<String>>

    fun saveSearchHistory(v: List<String>) {
        sharePreferenceUtil.saveValue(v)
    }

    fun getSearchHistory(): List<String> {
        return sharePreferenceUtil.getStoredValue()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before getSearchHistory below, which reads through this instance.
        sharePreferenceUtil = SharePreferenceUtil(this, "search_history", listOf())

        // These titles become the hot labels; when the list comes out empty, content fetches
        // posters over the network instead.
        val searchLabels = Global.sharedMedia.poster.takeFirst(10).map { it.title }
        val history = getSearchHistory()

        val activity = this

        setContent {
            JetpackTheme {
                content(activity, searchLabels, history)
            }
        }
    }
}

/**
 * Every piece of screen state is created with remember, so it survives recomposition but is
 * rebuilt if the activity is recreated.
 */
@Composable
private fun SearchActivity.content(activity: SearchActivity, searchLabelsParam:List<String>, historyInit:List<String>) {
    // Outside the app, the status bar icons are switched to the dark style once, when this content
    // first enters composition.
    if (!Global.isFromApp()) {
        val view = LocalView.current
        LaunchedEffect(Unit) {
            val window = activity.window
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = true
        }
    }


    val scroll = rememberScrollState()
    // Chooses between the result grid and the history/hot-label view.
    var isSearch by remember { mutableStateOf(false) }
    var isLoading by remember { mutableStateOf(false) }
    val list = remember {
        mutableStateListOf<VideoInfo>()
    }
    // Loads are driven by changes to this value through the LaunchedEffect keyed on page, not by
    // direct calls.
    var page by remember {
        mutableStateOf(1)
    }
    // Once true, reaching the bottom of the scroll no longer advances page; onSearch resets it for
    // each new query.
    var isEnd by remember {
        mutableStateOf(false)
    }

    // Seeded once from the stored history; each later change is written back through
    // saveSearchHistory.
    val historyList = remember {
        mutableStateListOf<String>().apply { addAll(historyInit) }
    }

    val searchLabels = remember {
        mutableStateListOf<String>()
    }

    // Runs once. If the poster request fails, a toast is shown and the hot labels stay empty.
    LaunchedEffect(Unit) {
        if (searchLabelsParam.isNotEmpty()) {
            searchLabels.addAll(searchLabelsParam)
        } else {
            val resp = Requests.getPoster()

            if (resp.isError()) {
                activity.showToastNetError(resp.msg)

                return@LaunchedEffect
            }

            // The network response uses the Title field, unlike the title field of the cached
            // posters in onCreate.
            val items = resp.list.takeFirst(10).map { it.Title }

            searchLabels.addAll(items)
        }
    }

    val scope = rememberCoroutineScope()
    var textFieldValue by remember {
        mutableStateOf(TextFieldValue(text = "", selection = TextRange(0)))
    }

    var searchText by remember {
        mutableStateOf("")
    }

    // Only tracks loads launched directly by onSearch; loads started by the page effect are
    // cancelled by that effect when its key changes.
    var searchJob by remember {
        mutableStateOf<Job?>(null)
    }

    // Moves the keyword to the front of the history and persists it
    fun addSearchHistoryItem(s: String) {
        if (historyList.contains(s)) {
            historyList.remove(s)
        }
        // For example, history [a, b, c] and keyword b gives [b, a, c]; nothing here trims the
        // list's length.
        historyList.add(0, s)
        activity.saveSearchHistory(historyList)
    }

    Surface(
        modifier = Modifier
            .fillMaxSize(),
        color = Color.White,
    ) {

        // Page 1 clears the previous results before loading, and later pages append. The keyword
        // is recorded in the history on every page, so loading page 2 also moves it to the front
        // again.
        suspend fun refreshList(s: String) {
            Timber.d("refresh page ${page} isSearch ${isSearch} text ${s} searchText ${searchText}")

            if (page == 1) {
                list.clear()
            }

            isLoading = true

            addSearchHistoryItem(s)

            val resp = Requests.search(s, page)

            // On error isLoading is cleared and paging stops until the next query, so that page is
            // not retried automatically.
            if (resp.isError()) {
                isLoading = false
                isEnd = true

                activity.showToastNetError(resp.msg)

                return
            }

            list.addAll(resp.data.list.mapMedia())

            // For example, with total_pg 3, loading page 3 sets isEnd and stops further paging.
            if (page >= resp.data.total_pg) {
                isEnd = true
            }

            isLoading = false
        }

        // Empty text sets isSearch to false, which returns to the history view without clearing
        // the old results.
        val onSearch = {
            isSearch = textFieldValue.text.isNotEmpty()

            searchText = textFieldValue.text

            Timber.d("onSearch page ${page} isSearch ${isSearch} text ${textFieldValue.text} searchText ${searchText}")

            if (isSearch) {
                isEnd = false

                // If page was 3, setting it to 1 changes the effect's key and that effect performs
                // the load. If page is already 1, the key would not change, so the load is
                // launched here and any earlier direct load is cancelled first.
                if (page != 1) {
                    page = 1
                } else {
                    searchJob?.cancel()
                    searchJob = scope.launch {
                        refreshList(searchText)
                    }
                }
            }
        }

        // Clearing the text leaves result mode at once, before any submit.
        val onTextValue = { v: TextFieldValue ->
            textFieldValue = v

            if (v.text.isEmpty()) {
                isSearch = false
            }
        }

        // Puts the caret at the end of the chosen text, then submits it as if typed.
        val onSuggestion = { text: String ->
            onTextValue(
                TextFieldValue(
                    text = text,
                    selection = TextRange(text.length)
                )
            )

            onSearch()
        }

        val onHistoryClick = { it: String ->
            onEvent("使用搜索记录", "搜索")

            onSuggestion(it)
        }

        val onHotClick = { it: String ->
            onEvent("点击热搜TOP10", "搜索")

            onSuggestion(it)
        }

        val onDelete = { it: String ->
            onEvent("删除搜索记录", "搜索")

            historyList.remove(it)
            activity.saveSearchHistory(historyList)
        }

        // In result mode, back clears the query; onSuggestion("") makes onSearch set isSearch to
        // false and show the history again. Otherwise the activity finishes.
        val onBack = {
            if (isSearch) {
                onSuggestion("")
            } else {
                activity.finish()
            }
        }

        BackHandler(onBack = onBack)

        // Also runs on first composition with page 1, but isSearch is false then, so nothing
        // loads. A new page value cancels the coroutine still running for the old one.
        LaunchedEffect(page) {

            if (isSearch) {
                refreshList(searchText)
            }
        }


        if (Global.isFromApp()) {
            Background()
        }

        Column(
            modifier = Modifier
                .padding(vertical = smallPadding, horizontal = defaultPadding)
                .systemBarsPadding(),
        ) {


            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(modifier = Modifier
                    .width(40.dp)
                    .noRippleClickable {
                        onBack()
                    }, contentAlignment = Alignment.CenterStart) {

                    Image(
                        painter = painterResource(id = R.drawable.arrow),
                        contentDescription = null,
                        modifier = Modifier
                            .width(25.dp)
                            .height(25.dp)
                    )
                }

                Box(modifier = Modifier
                    .weight(5f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The trailing lambda is the keyboard submit action; it logs the query and
                    // runs the same onSearch as the text button.
                    SearchInput(
                        value = textFieldValue,
                        contentColor = if (Global.isFromApp()) Color.White else ThemeSurface,
                        onValueChange = onTextValue
                    ) {
                        onEvent2("搜索页搜索", "搜索", textFieldValue.text)

                        onSearch()
                    }

                }

                Spacer(modifier = Modifier.width(20.dp))

                Text(
                    text = "搜索",
                    modifier = Modifier.noRippleClickable {
                        onEvent2("搜索页搜索", "搜索", textFieldValue.text)

                        onSearch()
                    },
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                )

            }

            Spacer(modifier = Modifier.height(8.dp))


            Column(
                modifier = Modifier
                    .verticalScroll(scroll)
                    .autoCloseKeyboard(),
            ) {

                // Result mode shows the grid, a loading line while a request is in flight, and the
                // bottom-of-list trigger.
                if (isSearch) {
                    //search result
                    SearchVideoGridBox(list)
                    if (isLoading) {
                        Text(
                            text = "加载中...",
                            modifier = Modifier.fillMaxWidth(),
                            color = OnPrimary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }

                    // This block leaves composition while loading and re-enters afterwards, so its
                    // LaunchedEffect(Unit) runs once each time the user is at the bottom after a
                    // load. It also fires when the content is too short to scroll, because value
                    // and maxValue are both 0 then. For example, after page 1 loads at the bottom,
                    // page becomes 2 and the page effect fetches it.
                    if (!isLoading && scroll.value == scroll.maxValue) {
                        LaunchedEffect(Unit) {
                            if (!isEnd) {
                                page += 1
                            }
                        }
                    }

                } else {
                    // History is shown only when it has entries; deleting an entry removes it and
                    // saves the shortened list at once.
                    if (historyList.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(10.dp))
                        SearchHistoryList(historyList, onHistoryClick, onDelete)
                    }


                    Spacer(modifier = Modifier.height(16.dp))

                    // Tapping a hot label logs the event and then searches for it, like a history
                    // tap.
                    SearchLabelTip(searchLabels) {
                        onHotClick(it)
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    SearchHotList()
                }
            }

        }
    }
}
