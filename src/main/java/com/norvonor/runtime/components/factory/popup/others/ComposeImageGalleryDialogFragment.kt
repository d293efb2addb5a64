/*
 * Shows a list of image URLs as a swipeable gallery in a dialog, with a dot indicator under the
 * images and a close button below them. The fragment hands its image list and click callback to
 * ImageGalleryDialogContent, wiring close to dismissal. In onStart it sizes and centers the dialog
 * window. ImageGalleryDialogContent holds the pager state and shares it with Indicators, so the
 * dots follow the swipe position. AnimatedIconButton gives the close button a shrink-while-pressed
 * effect.
 */
package com.norvonor.runtime.components.factory.popup.others

import android.view.Gravity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import kotlin.math.abs
import coil.compose.AsyncImage
import com.norvonor.runtime.R
import com.norvonor.runtime.components.factory.BaseAppCompatDialogFragment
import com.norvonor.runtime.compose.QYTheme

/**
 * Compose 版本的图片浏览对话框
 */
class ComposeImageGalleryDialogFragment(
    private val images: List<String> = emptyList(),
    private val onClick: ((Int) -> Unit)? = null
) : BaseAppCompatDialogFragment() {

    /**
     * Close dismisses with state loss allowed, so it does not throw if the host state is already
     * saved; clicks reach the caller only when an onClick was given.
     */
    @Composable
    override fun ComposeView.CreateComposeContent() {
        QYTheme {
            ImageGalleryDialogContent(
                images = images,
                onClose = { dismissAllowingStateLoss() },
                onClick = { index -> onClick?.invoke(index) }
            )
        }
    }

    /**
     * Layout is applied here because the dialog and its window exist by onStart; the safe calls
     * make this a no-op when there is no window.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val displayMetrics = resources.displayMetrics
            val width = (displayMetrics.widthPixels * 1f).toInt()
            // Converts a fixed dp height to pixels, e.g. density 2.0 gives 974px.
            val height =  (487 * displayMetrics.density).toInt()
            setLayout(width, height)
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            attributes = attributes.apply {
                dimAmount = 0.5f
                // With TOP gravity this offset centers the window vertically, e.g. heightPixels
                // 2000 and height 974 give y = 1000 - 487 = 513.
                y = (displayMetrics.heightPixels / 2 - height / 2)
            }
            // A transparent window background lets the transparent Compose areas show the dimmed
            // screen behind.
            setBackgroundDrawableResource(android.R.color.transparent)
            setWindowAnimations(R.style.DialogAnimation)
        }
    }
}

/**
 * 简洁的动画图标按钮组件
 * 带按压缩放效果
 */
@Composable
fun AnimatedIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconResId: Int, // 图标资源ID
    contentDescription: String = "Close"
) {
    // Remembered so the pressed flag survives recomposition; the scale animation reads it.
    var isPressed by remember { mutableStateOf(false) }
    
    // 简化的按压动画
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.9f else 1f,
        label = "scale"
    )
    
    IconButton(
        onClick = onClick,
        modifier = modifier
            .scale(scale)
            .pointerInput(Unit) {
                // onPress sets the flag, suspends in tryAwaitRelease until the finger lifts or the
                // gesture is cancelled, then clears it, so the button shrinks to 0.9 only while
                // held; the Unit key keeps this gesture coroutine from restarting on
                // recomposition.
                detectTapGestures(
                    onPress = {
                        isPressed = true
                        tryAwaitRelease()
                        isPressed = false
                    }
                )
            }
    ) {
        val painter = painterResource(iconResId)
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            tint = Color.White
        )
    }
}

/**
 * 图片轮播对话框内容Composable
 *
 * @param images 图片URL列表
 * @param onClose 关闭对话框回调
 * @param onClick 图片点击回调，参数为页码
 */
@Composable
fun ImageGalleryDialogContent(
    images: List<String>,
    onClose: () -> Unit,
    onClick: ((index: Int) -> Unit)? = null,
) {


    // 对话框背景
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent), // 透明背景
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The 400dp pager plus the indicator row share this 426dp area, and SpaceBetween pushes
        // the indicators to the bottom.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp, vertical = 0.dp)
                .height(426.dp),
            color = Color.Transparent,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // 页数随 images 列表变化
                val pagerState = rememberPagerState(
                    pageCount = { images.size }
                )

                // Only the top corners are rounded, and BottomCenter alignment with the pager's
                // bottom alignment keeps shorter images against the indicators.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(400.dp)
                        .clip(RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp)),
                    contentAlignment = Alignment.BottomCenter
                ) {

                    // Keeps every other page composed beyond the visible one; maxOf stops the
                    // count from going negative for an empty list, which shows no pages.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize(),
                        beyondViewportPageCount = maxOf(images.size - 1, 0),
                        verticalAlignment = Alignment.Bottom
                    ) { page ->
                        val interactionSource = remember { MutableInteractionSource() }
                        // Images are scaled to fit the width; the click has no indication, so
                        // there is no ripple, and it reports the page index to the caller.
                        AsyncImage(
                            model = images[page],
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = {
                                        onClick?.invoke(page)
                                    },
                                ),
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
                // 页码指示器
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 10.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Gets the same pager state as the pager, so the dots redraw as the user
                    // swipes.
                    Indicators(images.size, pagerState)
                }
            }
        }


        // 关闭按钮
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            // The button is sized to 24dp inside a 44dp row, centered.
            AnimatedIconButton(
                onClick = onClose,
                modifier = Modifier
                    .size(24.dp),
                iconResId = R.drawable.ic_close_frame_verctor,
            )
        }

    }
}


/**
 * Draws one 2dp-high bar per page and varies bar widths with the swipe offset, so the highlighted
 * bar stretches toward the page being reached.
 */
@Composable
fun Indicators(count: Int, pagerState: PagerState) {

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Reading these pager values during composition makes the row recompose while a swipe is
        // in progress.
        val currentPage = pagerState.currentPage
        // The fraction is positive when moving to the next page and negative toward the previous
        // one.
        val pageFraction = pagerState.currentPageOffsetFraction
        repeat(count) { index ->
            // 计算宽度：当前页缩小，下一页放大
            val width = when (index) {
                // The current dot and the neighbour being swiped toward always sum to 14dp, so
                // the row width stays steady while swiping. With fraction 0.25 the current dot is
                // 7.5dp and the next is 6.5dp.
                currentPage -> lerp(start = 8.dp, stop = 6.dp, fraction = abs(pageFraction))
                // The next bar grows only while swiping forward; a negative fraction clamps to 0
                // and leaves it at 6dp.
                currentPage + 1 -> lerp(start = 6.dp, stop = 8.dp, fraction = pageFraction.coerceAtLeast(0f))
                // The previous bar grows only while swiping back, e.g. fraction -0.5 makes both it
                // and the current bar 7dp.
                currentPage - 1 -> lerp(start = 6.dp, stop = 8.dp, fraction = (-pageFraction).coerceAtLeast(0f))
                else -> 6.dp
            }

            // 计算颜色：当前页高亮，其余为灰色
            val color = if (index == currentPage) {
                // Only the bar at currentPage gets the highlight color; every other bar gets the
                // grey.
                Color(0xFF4FAFAA)
            } else if (index == currentPage + 1) {
                Color(0xFFD0D0D0)
            } else {
                Color(0xFFD0D0D0)
            }


            // Each bar gets 2dp on both sides, so neighbouring bars sit 4dp apart.
            Box(
                modifier = Modifier
                    .padding(horizontal = 2.dp, vertical = 0.dp)
                    .height(2.dp)
                    .width(width)
                    .clip(RoundedCornerShape(1.dp))
                    .background(color)
            )


        }
    }
}


/**
 * 预览
 */
@Preview(
    showBackground = true,
    widthDp = 360,   // 手机宽度
    heightDp = 640,  // 手机高度
)
/**
 * Turns drawable ids into android.resource URI strings, so the preview loads them through the same
 * string image path as real URLs.
 */
@Composable
fun PreviewImageGalleryDialogContent() {
    // 示例图片列表（使用drawable资源替代网络图片）
    val imageList = listOf(
        R.drawable.bg_orange_btn,
        R.drawable.bg_orange_btn,
        R.drawable.bg_orange_btn,
    )
    
    QYTheme {
        ImageGalleryDialogContent(
            images = imageList.map { "android.resource://com.norvonor.runtime/$it" },
            onClose = {

            },
            onClick = null
        )
    }
}
