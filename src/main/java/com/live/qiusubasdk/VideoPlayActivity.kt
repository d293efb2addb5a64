/*
 * Plays one media item and lists its lines, episodes and related items. The starting VideoInfo
 * comes from the "media" extra. Each time mediaId changes, request() fetches the detail and parses
 * the AF1 JSON into an ordered map from line key to items. When the app flag is off, it keeps only
 * "self-hw8" items. It then rebuilds the line and episode tag lists, restores the indexes saved
 * per media, and sets videoUrl for CustomVideoPlayer. The returned ClassID starts a "guess you
 * like" fetch, and choosing one of those items sets mediaId, which repeats the cycle.
 */
package com.live.qiusubasdk

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.gson.reflect.TypeToken
import com.live.qiusubasdk.R
import com.live.qiusubasdk.data.Global
import com.live.qiusubasdk.data.VideoInfo
import com.live.qiusubasdk.data.getPlayListString
import com.live.qiusubasdk.data.transToVideoInfoTag
import com.live.qiusubasdk.remote.resp.MediaSourceItem
import com.live.qiusubasdk.remote.retrofit.Requests
import com.live.qiusubasdk.ui.model.SelectTagViewData
import com.live.qiusubasdk.ui.page.mapMedia
import com.live.qiusubasdk.ui.theme.JetpackTheme
import com.live.qiusubasdk.ui.widgets.MediaCardList
import com.live.qiusubasdk.ui.widgets.play.CustomVideoPlayer
import com.live.qiusubasdk.ui.widgets.play.ImageButtonList
import com.live.qiusubasdk.ui.widgets.play.MediaSelect
import com.live.qiusubasdk.ui.widgets.play.MediaSelectCard
import com.live.qiusubasdk.ui.widgets.play.VideoInfoBox
import com.live.qiusubasdk.ui.widgets.subTitle
import com.live.qiusubasdk.util.SharePreferenceUtil
import com.live.qiusubasdk.util.lockLandscape
import com.live.qiusubasdk.util.lockPortrait
import com.live.qiusubasdk.util.onEvent
import com.live.qiusubasdk.util.showToastNetError
import timber.log.Timber

class VideoPlayActivity : ComponentActivity() {
    private val tag = VideoPlayActivity::class.java.simpleName

    /**
     * Run by BackHandler on every back press. The default does nothing, so back is consumed until
     * setOnBackClick supplies an action.
     */
    private var onBackClick: Runnable = Runnable { }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this

        // !! throws if the activity is started without a "media" parcelable extra.
        val video: VideoInfo = intent.getParcelableExtra("media")!!

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)



        setContent {
            JetpackTheme {
                Surface(modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
                    .systemBarsPadding()
                    , color = Color.White
                ) {



                    var isLoading by remember {mutableStateOf(true)}

                    // The intent's VideoInfo is shown until request() replaces it.
                    var videoDetail by remember { mutableStateOf(video) }
                    // This is the key of the main LaunchedEffect, so assigning a new id cancels
                    // any running request and fetches the new media.
                    var mediaId by remember { mutableStateOf(video.id) }

                    // 0 means no class is known yet; the guess-you-like effect skips it.
                    var classId by remember { mutableStateOf(0) }

                    // Given to MediaCardList as its item-click handler. The String it receives
                    // becomes mediaId and triggers a new detail request.
                    val setMediaDetail = {classId:String -> Timber.d("onMediaChange $classId")
                                                    mediaId = classId}

                    var isFullscreen by remember { mutableStateOf(false) }
                    // Branches on the current value before flipping it. When not fullscreen, it
                    // locks landscape, hides the bars and becomes true; the next call reverses
                    // each step.
                    val fromFullscreenToShrinkscreen = {
                        onEvent("播放全屏", "播放器控件")
                        if (!isFullscreen) {
                            lockLandscape(activity)
                            activity.hideSystemBars()
                        } else {
                            lockPortrait(activity)
                            activity.showSystemBars()
                        }
                        isFullscreen = !isFullscreen
                        Timber.d("全屏$isFullscreen")
                    }

                    var showNoSourceDialog by remember { mutableStateOf(false) }

                    val onDialogDismissRequest = {
                        showNoSourceDialog = false
                    }

                    // 选线路 选剧集
                    var selectLineVisible by remember { mutableStateOf(false) }

                    // 选中的线路索引
                    var selectedLineIndex by remember { mutableStateOf(0) }
                    // Not remembered, so it is rebuilt on each recomposition with the current
                    // mediaId. Keys look like "123@line" with default 0, so each media stores its
                    // own line choice.
                    val selectedLineIndexSaved = SharePreferenceUtil<Int>(activity, "$mediaId@line", 0)


                    // 选线
                    val openSelectLineChooser = {
                        selectLineVisible = true
                        onEvent("浏览线路", "展开")
                    }
                    // 关闭选线
                    val fromSelectLineToMediaDetail = {
                        selectLineVisible = false
                    }


                    // 选集卡片是否显示
                    var selectedEpisodeVisible by remember { mutableStateOf(false) }

                    // 选中的剧集索引
                    var selectedEpisodeIndex by remember { mutableStateOf(0) }


                    // Same per-media scheme as the line index, with keys like "123@ep".
                    val selectedEpisodeIndexSaved = SharePreferenceUtil<Int>(activity, "$mediaId@ep", 0)

                    // 猜你喜欢
                    val guessYourLike = remember { mutableStateListOf<VideoInfo>() }

                    // A LinkedHashMap keeps the JSON's key order, so index i in lineList matches
                    // the i-th key. request() assigns a whole new map, which is what the state
                    // observes.
                    var mediaSource by remember { mutableStateOf(linkedMapOf<String, List<MediaSourceItem>>()) }

                    val episodeList = remember { mutableStateListOf<SelectTagViewData>() }

                    val videoUrl = remember { mutableStateOf<String?>(null) }

                    val lineList = remember { mutableStateListOf<SelectTagViewData>() }

                    // Runs when the line changes and rebuilds the episodes from that line. The
                    // episode index is kept only if it still fits. For example, index 5 on a new
                    // line with 3 episodes becomes 0. The first launch does nothing, because
                    // mediaSource starts empty.
                    LaunchedEffect(key1 = selectedLineIndex) {
                        if (mediaSource.isNotEmpty())
                        {
                            episodeList.clear()
                            // lineList values are the keys of mediaSource itself, so the lookup
                            // finds its line as long as both were rebuilt together.
                            val line = mediaSource[lineList[selectedLineIndex].value]!!
                            episodeList.addAll(
                                line.mapIndexed {
                                            // name and url are forced with !!, so an item missing
                                            // either one throws here.
                                            index, it ->
                                                SelectTagViewData(index, it.name!!, it.url!!)
                                })
                            selectedEpisodeIndex = if (selectedEpisodeIndex <episodeList.size) selectedEpisodeIndex else 0
                            videoUrl.value = episodeList[selectedEpisodeIndex].value
                        }

                    }


                    // 请求媒体详情并刷新线路与选集
                    suspend fun request() {
                        val resp = Requests.getMediaDetail(mediaId)
                        // On error it shows a toast and returns, leaving the previous lines,
                        // episodes and URL in place.
                        if (resp.isError()) {
                            activity.showToastNetError(resp.msg)
                            return
                        }
                        val detail = resp.list
                        // The TypeToken keeps the generic map type at runtime so Gson can build
                        // List<MediaSourceItem> values.
                        val type = object : TypeToken<LinkedHashMap<String, List<MediaSourceItem>>>() {}.type
                        var fetchMediaSource: LinkedHashMap<String, List<MediaSourceItem>> = Global.GSON.fromJson(detail.AF1, type)

                        // Captured before filtering, so that "no lines at all" can be told apart
                        // from "every line filtered out".
                        val empty = fetchMediaSource.isEmpty()
                        if (!Global.isFromApp()) {
                            val filteredMediaSource = linkedMapOf<String, List<MediaSourceItem>>()
                            // Drops any line left with no matching items. For example, a line
                            // holding only other sources disappears, along with its position.
                            fetchMediaSource.forEach { (key, value) ->
                                val fetchMediaSourceItem = value.filter { it.from == "self-hw8" }
                                if (fetchMediaSourceItem.isNotEmpty()) filteredMediaSource[key] = fetchMediaSourceItem
                            }
                            fetchMediaSource = filteredMediaSource
                        }
                        mediaSource = fetchMediaSource

                        // 非app 且无有效源，弹window
                        if (!Global.isFromApp() && !empty && mediaSource.isEmpty()) showNoSourceDialog = true

                        // A non-zero value here launches the guess-you-like effect.
                        classId = resp.list.ClassID

                        lineList.clear()
                        // Labels are numbered from 1 by position, while the value keeps the map
                        // key used for lookups.
                        lineList.addAll(mediaSource.keys.mapIndexed {
                                index, it ->
                                    SelectTagViewData(index, "推荐线路${index + 1}", it)
                        })

                        val storedLineIndex = selectedLineIndexSaved.getStoredValue()
                        // A saved index out of range (for example 4 with only 2 lines) falls back
                        // to 0 and is stored again. Changing selectedLineIndex also relaunches the
                        // line effect, which rebuilds the same episode list.
                        if (storedLineIndex < lineList.size)
                        {
                            selectedLineIndex = storedLineIndex
                        } else
                        {
                            selectedLineIndex = 0
                            selectedLineIndexSaved.saveValue(0)
                        }

                        episodeList.clear()


                        if (mediaSource.isNotEmpty())
                        {
                            // The episodes are built here instead of waiting for the line effect,
                            // so the stored episode index can be checked against the new list
                            // straight away.
                            val line = mediaSource[lineList[selectedLineIndex].value]!!
                            episodeList.addAll(
                                line.mapIndexed
                                {
                                        index, it ->
                                            SelectTagViewData(index, it.name!!, it.url!!)
                                })

                            val storedEpisodeIndex = selectedEpisodeIndexSaved.getStoredValue()
                            if (storedEpisodeIndex < episodeList.size)
                            {
                                selectedEpisodeIndex = storedEpisodeIndex
                            } else
                            {
                                selectedEpisodeIndex = 0
                                selectedEpisodeIndexSaved.saveValue(0)
                            }

                            videoUrl.value = episodeList[selectedEpisodeIndex].value



                        // This lies inside the mediaSource check, so when no line is usable the
                        // previous title, play count and date stay on screen.
                        videoDetail = VideoInfo(title = detail.Title ?: "",
                            playCount = detail.PlayCount ?: "", pubDate = detail.CreateDate ?: "")
                        Timber.d("request ${videoUrl.value} ${videoDetail.title}")

                        // Tags are set on the object that has just been placed in state; empty
                        // strings replace null fields above.
                        videoDetail.tags5 = detail.AF5.transToVideoInfoTag()
                        }
                    }



                    // Shared by the detail column and reset to the top after each load, so a new
                    // media does not open scrolled down.
                    val lineScrollState = rememberScrollState()



                    // 监听选集变化
                    LaunchedEffect(key1 = selectedEpisodeIndex) {
                        if (mediaSource.isNotEmpty())
                        {
                            videoUrl.value = episodeList[selectedEpisodeIndex].value
                        }

                    }

                    // 媒体 id 变化时请求详情
                    LaunchedEffect(mediaId) {
                        // isLoading is cleared and the scroll reset only after request() returns.
                        // If mediaId changes first, the effect is cancelled and these lines do not
                        // run.
                        isLoading = true
                        request()
                        isLoading = false
                        lineScrollState.scrollTo(0)
                    }

                    LaunchedEffect(key1 = classId) {
                        if (classId != 0)
                        {
                            // On success, the old list is cleared and replaced with the mapped
                            // items; on error, the previous items stay.
                            val resp = Requests.getGuessYourLike(classId)
                            if (resp.isError()) activity.showToastNetError(resp.msg)
                            else {
                                guessYourLike.clear()
                                guessYourLike.addAll(
                                    resp.list.mapMedia()
                                )
                            }
                        }
                    }


                    // This takes over system back for the whole screen and defers to whatever
                    // onBackClick holds when the press happens.
                    BackHandler(onBack = {onBackClick.run()})

                    Column {


                        Column {
                            // The player gets a key such as "123@2" for media 123, episode 2. In
                            // fullscreen it fills the height, otherwise it is fixed at 250dp.
                            CustomVideoPlayer(videoUrl.value, "$mediaId@${selectedEpisodeIndex}",  modifier = if (isFullscreen) Modifier.fillMaxHeight() else Modifier
                                .height(250.dp), onFullscreenClick = {fromFullscreenToShrinkscreen()})
                        }


                        // In fullscreen only the player is laid out; the cards and detail list are
                        // skipped.
                        if (!isFullscreen) {
                            // The conditions are tested in order, so if both flags are true the
                            // episode card is shown and the line card is not.
                            when {
                                // 优先显示「选集」卡片
                                selectedEpisodeVisible -> {
                                    // Confirming saves the choice under the current media's "@ep"
                                    // key and, through the episode effect, changes videoUrl.
                                    MediaSelectCard(title = "选集",list = episodeList, selectIndex = selectedEpisodeIndex,
                                        onCancel = { selectedEpisodeVisible = false },
                                        onConfirm = {
                                            selectedEpisodeIndex = it.index
                                            selectedEpisodeIndexSaved.saveValue(it.index)
                                        }
                                    )
                                }
                                // 其次显示「选线路」卡片
                                selectLineVisible -> {
                                    MediaSelectCard(
                                        title = "选线路",
                                        list =  lineList,
                                        selectIndex =  selectedLineIndex,
                                        onCancel =  {fromSelectLineToMediaDetail()},
                                        onConfirm =  {selectedLineIndex = it.index
                                        selectedLineIndexSaved.saveValue(it.index)}
                                    )
                                }
                                else -> {
                                    Column(modifier = Modifier.verticalScroll(lineScrollState)) {
                                        // 视频简介信息
                                        VideoInfoBox(videoDetail)

                                        ImageButtonList()

                                        // 线路切换
                                        subTitle(title = "选线路", icon = R.drawable.ic_select_line, showArrow = true, moreText = "播放速度慢？查看全部线路", iconScale = 1.8f
                                        ) { openSelectLineChooser() }

                                        // Tapping a line chip saves the choice and relaunches the
                                        // line effect, which rebuilds the episodes and URL.
                                        MediaSelect(list = lineList,
                                            selectIndex = selectedLineIndex, modifier = Modifier.defaultMinSize(minWidth = 60.dp, minHeight = 40.dp), onClick = {onEvent("切换线路", "线路")
                                                selectedLineIndex = it.index
                                                selectedLineIndexSaved.saveValue(it.index)}
                                            )
                                        // 剧集切换 和  查看全部剧集
                                        subTitle(title = "选集", icon = R.drawable.ic_select_episode, showArrow = true, moreText = (videoDetail.getPlayListString()?.plus("，") ?: "") + "查看全部选集") {
                                        selectedEpisodeVisible = true
                                        onEvent("浏览选集", "展开")
                                        }



                                        MediaSelect(
                                            list = episodeList,
                                            onClick =
                                            {onEvent("切换选集", "选集")
                                            selectedEpisodeIndex = it.index
                                            selectedEpisodeIndexSaved.saveValue(it.index)},
                                            selectIndex =  selectedEpisodeIndex,
                                            modifier = Modifier.defaultMinSize(minWidth = 60.dp, minHeight = 40.dp)
                                            )




                                        // 猜你喜欢
                                        subTitle(title = "猜你喜欢", icon = R.drawable.guess, iconScale = 1.8f)

                                        MediaCardList(list = guessYourLike, onItemClick = setMediaDetail, "猜你喜欢观看视频", "视频")
                                    }
                                }
                            }
                        }
                    }

                    // 无有效源对话框
                    if (showNoSourceDialog) NoSourceDialog(onDismiss = onDialogDismissRequest)


                }
            }
        }
    }

    // 隐藏系统栏（状态栏和导航栏）
    fun hideSystemBars() {
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)

        // 配置：允许用户通过滑动临时显示系统栏
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // 隐藏系统栏
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    // 显示系统栏
    fun showSystemBars() {
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        // Undoes hideSystemBars; called when fullscreen is left.
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
    }


    /**
     * The BackHandler reads this field on each press, so a Runnable set after onCreate still takes
     * effect.
     */
    fun setOnBackClick(onBackClick: Runnable) {
        this.onBackClick = onBackClick
    }

}

/**
 * The caller's modifier applies to the inner Column, while the Card keeps its own 8dp padding.
 * onDismiss is used both for taps outside or back presses and for the confirm button.
 */
@Composable
fun NoSourceDialog(modifier: Modifier = Modifier, onDismiss: () -> Unit = {}) {
    Dialog(onDismissRequest = onDismiss) {
        Card(
            modifier = Modifier.padding(8.dp), shape = RoundedCornerShape(8.dp)
        ) {
            Column(
                modifier = modifier.background(color = Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = "暂无数据源",
                    modifier = Modifier
                        .padding(start = 36.dp, end = 36.dp, top = 20.dp)
                )

                // Serves as a 1dp grey divider across the full width. Top padding comes before
                // background, so the 20dp gap above stays unpainted.
                Spacer(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .background(Color.Gray)
                        .fillMaxWidth()
                        .height(1.dp)
                )

                TextButton(modifier = Modifier.fillMaxWidth(), onClick = onDismiss) {
                    Text(text = "确定")
                }
            }
        }
    }
}

@Preview
@Composable
fun NoSourceDialogPreview() {
    NoSourceDialog()
}
