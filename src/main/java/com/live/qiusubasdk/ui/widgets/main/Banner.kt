/*
 * Shows a horizontally paged carousel of video cards that advances on its own after a delay, with
 * card width and banner height derived from the screen width. A LaunchedEffect keyed on the
 * current page and a Boolean flag schedules each advance. A pointer handler flips that flag when a
 * gesture ends on the same page it started on, which restarts the countdown. The two extension
 * helpers at the end invert and read that flag.
 */
package com.live.qiusubasdk.ui.widgets.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.annotation.ExperimentalCoilApi

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.live.qiusubasdk.data.Mock
import com.live.qiusubasdk.data.VideoInfo
import com.live.qiusubasdk.ui.widgets.MediaCard
import com.live.qiusubasdk.util.defaultPadding

import kotlinx.coroutines.delay

/**
 * Nothing is drawn inside the sized box when videos is null.
 */
@ExperimentalCoilApi
@ExperimentalPagerApi
@Composable
fun Banner(
    videos: List<VideoInfo>?,
    // 定时器时间间隔
    timeMillis: Long = 3000,
    alignment: Alignment = Alignment.BottomCenter,
    padding: Dp = defaultPadding,
    name: String = ""
) {
    // Card sizes come from the screen width minus the horizontal padding, halved, then reduced by
    // twice the 4dp spacing and another 10dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val spice = 4.dp
    val spice2 = spice * 2f
    val halfWidth = (screenWidth - padding * 2) / 2f
    val cardWidth = halfWidth - spice2 - 10.dp
    // For example, a 360dp screen with 16dp padding gives halfWidth = 164dp, cardWidth = 146dp
    // and bannerHeight = 154 × 1.35 + 16 ≈ 224dp.
    val bannerHeight = (spice2 + cardWidth) * 1.35f + 16.dp
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = padding, vertical = 0.dp).height(bannerHeight),
        contentAlignment = Alignment.TopStart
    ) {
        Box(modifier = Modifier,contentAlignment = Alignment.TopStart) {
            videos?.let {
                // The page count follows the list size, and three pages beyond the visible one
                // stay composed.
                val pagerState = rememberPagerState(
                    pageCount = videos.size,
                    initialPage = 0,
                    initialOffscreenLimit = 3,
                    infiniteLoop = true,
                )
                // Effect to handle auto-scrolling.
                val executeChangePage = remember { mutableStateOf(false) }
                // A page change restarts the effect and cancels any pending delay. Toggling the
                // flag restarts it even when the page stayed the same, so the full delay starts
                // over.
                LaunchedEffect(pagerState.currentPage, executeChangePage.isExecuteChangePage) {
                    // With an empty list the carousel never advances.
                    if (pagerState.pageCount > 0) {
                        delay(timeMillis)
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                }
                // Holds the page seen when a pointer went down, so the release can be compared
                // against it.
                var prePage = 0
                HorizontalPager(
                    state = pagerState,
                    itemSpacing = spice2,
                    modifier = Modifier
                        .pointerInput(pagerState.currentPage ) {
                            awaitPointerEventScope {
                                while (true) {
                                    val event =
                                        awaitPointerEvent(pass = PointerEventPass.Initial).changes.firstOrNull()!!
                                    when {
                                        // Once a change arrives already consumed, this loop stops
                                        // until the key changes.
                                        event.isConsumed -> break // Breaks out of the loop
                                        event.changedToDownIgnoreConsumed() -> {
                                            prePage = pagerState.currentPage
                                        }
                                        event.changedToUpIgnoreConsumed() -> {
                                            if (pagerState.targetPage == null) break
                                            // For example, pressing on page 2, dragging and
                                            // letting go back on page 2 resets the timer. A single
                                            // page never triggers this.
                                            if (prePage == pagerState.currentPage && pagerState.pageCount > 1) {
                                                executeChangePage.updateExecuteChangePage()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        .fillMaxSize()
                ) { currentPage ->
                    Box(modifier = Modifier.offset(x = -cardWidth / 2f - 14.dp)) {
                        MediaCard(videos[currentPage], cardWidth, true, event = "轮播观看视频", button = name + "轮播")
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Preview
@Composable
fun BannerPreview() {
    val videos = Mock.MainVideoListData
    Banner(videos)
}

/**
 * Inverting the value, rather than setting it to true, changes the effect key on every call.
 */
private fun MutableState<Boolean>.updateExecuteChangePage() {
    this.value = !this.value
}

/**
 * Read as a LaunchedEffect key, so each toggle restarts the auto-scroll timer.
 */
val  MutableState<Boolean>.isExecuteChangePage: Boolean
    get() = this.value
