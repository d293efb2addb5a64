/*
 * Builds the bottom sheet of a chat room where a logged-in user picks a gift to send or a chat
 * bubble to wear. ChatGiftCard loads normal gifts, level gifts and bubbles from NewApiSafe and
 * seeds 'my' gifts from ComposeUtil. It shows one tab's list at a time: chunkList cuts the list
 * into pages of 8, GiftPager pages through them, and GridGiftList lays each page out as a 4-column
 * grid of GiftItem or BubbleItem cells. A tap travels back up as a (page, index) pair, which
 * ChatGiftCard turns into the flat index page * 8 + index and stores in currentGiftState or
 * currentBubbleState. The bottom button checks level and yinlang against that item before
 * launching sendGiftFromCard, editBobbleIdFromCard or editOpenBobbleFromCard.
 */
package com.live.shuoqiudi.widget.chat

import androidx.compose.runtime.Composable
import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.annotation.ExperimentalCoilApi
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.blankj.utilcode.util.ToastUtils
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.Bubble
import com.live.shuoqiudi.entity.ChatGift
import com.live.shuoqiudi.http.NewApiSafe
import com.live.shuoqiudi.ui.activity.WebViewActivity
import com.renvovan.rainbowchat.widgt.bubble.CardTitle
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A composable lambda that draws nothing, for any composable slot that must be filled with no
 * content.
 */
internal val emptyContent:
 (
    @Composable
    () -> Unit
 ) = {
    }

/**
 * Shows a list of pages as a horizontal pager with a dot indicator and forwards each grid's
 * selection as (page, index within that page). The box is 230dp tall (240 minus 10), the same
 * height as the grid inside each page.
 */
@ExperimentalCoilApi
@ExperimentalPagerApi
@Composable
fun <T> GiftPager(giftPageList: List<List<T>>, onSelectChange: (Int, Int) -> Unit) {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(240.dp - 10.dp)
            .padding(horizontal = 16.dp, vertical = 0.dp)

    ) {
        // The inner Box gives the indicator a BoxScope, so the indicator can align to BottomCenter
        // on top of the pager.
        Box {

            // 创建 PagerState
            val pagerState = rememberPagerState(
                pageCount = giftPageList.size,
                initialPage = 0,
                initialOffscreenLimit = 3,
                infiniteLoop = false
            )

            // HorizontalPager 左右滑动，布局、控制
            HorizontalPager(
                state = pagerState,
                modifier = Modifier,
            ) { page ->
                val currentPageList = giftPageList[page]

                //列表礼物
                GridGiftList(currentPageList) { index ->
                    if (page == pagerState.currentPage) {
                        // Pages next to the current one can also be composed (offscreen limit 3),
                        // and each GridGiftList reports its default selection from a
                        // LaunchedEffect when it is first composed. This guard drops reports from
                        // any page that is not current, so only the visible page changes the
                        // caller's selection. Example: with 3 pages, pages 1 and 2 may report
                        // index 0 at start, but only page 0's report reaches onSelectChange.
                        onSelectChange(page, index)
                    }
                }

            }

            // 大于1页时显示当前页的显示点（PageIndicator）
            if (giftPageList.size > 1) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 6.dp, end = 6.dp, bottom = 6.dp)
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // One dot per page: white for pagerState.currentPage and gray for the
                        // others. Because currentPage is snapshot state read here, the highlight
                        // follows swipes.
                        giftPageList.indices.forEach { pageIndex ->
                            val dotSize = remember { mutableStateOf(5.dp) }

                            dotSize.value = if (pagerState.currentPage == pageIndex) 5.dp else 5.dp

                            Box(
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .background(
                                        color = if (pagerState.currentPage == pageIndex) Color.White else Color.Gray
                                    )
                                    .animateContentSize()  // 自动应用动画
                                    .size(dotSize.value),  // 动态设置尺寸
                            )
                            // A 10dp gap goes between dots but not after the last one. With 3
                            // pages the row is dot, gap, dot, gap, dot.
                            if (pageIndex != giftPageList.lastIndex) {
                                Spacer(modifier = Modifier.height(0.dp).width(10.dp))
                            }

                        }
                    }
                }
            }
        }

    }
}

/**
 * Shows one page of items in a fixed 4-column grid and keeps the selected cell in local state. The
 * index is relative to this list, not to the caller's full list, and -1 means nothing is selected.
 * Each tap toggles: tapping the selected cell clears it, tapping any other cell selects it, and
 * the new value goes to onIndexChange.
 */
@Composable
fun <T> GridGiftList(list: List<T>, onIndexChange: (v: Int) -> Unit) {
    // LazyGridState 用于控制格子位置滚动
    val gridState = rememberLazyGridState()
    // The logged-in user is read only to find the bubble currently worn for the initial selection.
    val selfInfo = ComposeUtil.getLoginUser2()
    //选中序号：礼物默认第一个，气泡默认当前佩戴的
    val selectedIndex = remember {
        // The initial selection is computed once per grid. Gifts start at index 0. Bubbles start
        // at the worn bubble when openBobble is 1, and at -1 otherwise. The type test looks only
        // at the first element, so the list is expected to hold one kind of item.
        mutableStateOf(
            if (list.isNotEmpty()) {
                if (list[0] is Bubble) {
                    if (selfInfo.openBobble == 1) {
                        // indexOfFirst yields -1 when the worn bubble id is not on this page, so
                        // such a page starts with nothing selected.
                        list.indexOfFirst { (it as Bubble).id == selfInfo.bobbleId }
                    } else {
                        -1
                    }
                } else {
                    0
                }
            } else {
                // An empty list starts at 0, but with no items there is no cell to mark.
                0
            }

        )
    }
    Timber.d("selectedIndex：${selectedIndex.value}")
    // Reports the initial selection once when the grid enters composition. This makes the caller's
    // stored choice match the highlighted cell before any tap. A value of -1 makes the caller
    // clear its choice.
    LaunchedEffect(Unit) {
        onIndexChange.invoke(selectedIndex.value)
    }
    // LazyVerticalGrid 显示格子布局
    LazyVerticalGrid(
        columns = GridCells.Fixed(4), // 每行显示4个格子
        modifier = Modifier.height(230.dp),
        state = gridState,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // 子项是礼物还是气泡，分别使用对应的布局
        itemsIndexed(list) { index, item ->
            if (item is ChatGift) {
                val isSelected = selectedIndex.value == index // 判断当前格子是否被选中

                // 使用 remember 和 mutableStateOf 来跟踪 isSelected 状态的变化
                val selected = remember { mutableStateOf(isSelected) }

                // 当 isSelected 变化时，更新 selected 的值，触发重新组合
                LaunchedEffect(isSelected) {
                    selected.value = isSelected
                }
                // ChatGift cells get a remembered copy of isSelected that the keyed LaunchedEffect
                // updates. GiftItem therefore sees a new state after that effect runs, not within
                // the same composition.
                GiftItem(
                    gift = item,
                    selected.value
                ) {
                    // Toggle rule: if this cell was selected the index becomes -1, otherwise it
                    // becomes this cell's index. Example: with 2 selected, tapping 2 gives -1 and
                    // tapping 5 gives 5.
                    selectedIndex.value = if (isSelected) -1 else index
                    onIndexChange.invoke(selectedIndex.value)
                }

            } else {
                // Any item that is not a ChatGift is cast to Bubble. A list of some other type
                // would throw ClassCastException here.
                val it = (item as Bubble)
                val isSelected = selectedIndex.value == index // 判断当前格子是否被选中

                // 使用 remember 和 mutableStateOf 来跟踪 isSelected 状态的变化
                val selected = remember { mutableStateOf(isSelected) }

                // 当 isSelected 变化时，更新 selected 的值，触发重新组合
                LaunchedEffect(isSelected) {
                    selected.value = isSelected //本次选中状态,
                }
                // Bubble cells receive isSelected directly, so their highlight changes in the same
                // composition as selectedIndex.
                BubbleItem(bubble = it, isSelected) {
                    // Same toggle rule as gift cells. A -1 here makes the caller clear
                    // currentBubbleState, and the send button treats that differently from a
                    // chosen bubble.
                    selectedIndex.value = if (isSelected) -1 else index
                    onIndexChange.invoke(selectedIndex.value)

                }
            }
        }
    }
}

/**
 * 分类标题
 */
@Composable
fun SubTitle(title: String, selectTitle: String, onSelectChange: () -> Unit) {
    // 当前标题是否被选中
    val isLightMode =
        title == selectTitle

    // The fixed 40dp width gives every tab title the same width. The whole column is the tap
    // target, through noRippleClickable.
    Column(
        modifier = Modifier
            .width(40.dp)
            .noRippleClickable { onSelectChange() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = if (isLightMode) Color.White else Color(0xFF666666),
            fontSize = if (isLightMode) 16.sp else 14.sp,
            fontWeight = if (isLightMode) FontWeight(500) else FontWeight(400),
        )
        // The 22x3dp bar and its 5dp gap are added only under the selected title, so that column
        // is taller than the others. The parent Row's CenterVertically alignment centres each
        // column.
        if (isLightMode) {
            Spacer(modifier = Modifier.height(5.dp))
            Surface(
                modifier = Modifier
                    .height(3.dp)
                    .width(22.dp),
                shape = RoundedCornerShape(5.dp)
            ) { }
        }
    }

}

/**
 *
 * @param source 原始list
 * @param splitItemNum 分割大小
 * @return 分割后的list
 */

fun <T> chunkList(source: List<T>, splitItemNum: Int): List<List<T>> {
    // Splits source into consecutive pages of splitItemNum items, keeping order, with the last
    // page holding the remainder.
    val result: MutableList<List<T>> = ArrayList<List<T>>()
    // Empty input or a page size of zero or less gives an empty result, so GiftPager shows zero
    // pages.
    if (source.isEmpty() || splitItemNum <= 0) {
        return result
    }
    // A list that fits in one page is returned as a single page holding source itself, not a
    // subList.
    if (source.size <= splitItemNum) {
        result.add(source)
        return result
    }

    // 计算拆分后的list数量
    val splitNum =
        if (source.size % splitItemNum == 0) source.size / splitItemNum else source.size / splitItemNum + 1

    // splitNum is the ceiling of size / splitItemNum. Example: 19 items with splitItemNum 8 gives
    // 19 % 8 = 3, so splitNum = 2 + 1 = 3, and the loop yields the ranges [0,8), [8,16) and
    // [16,19).
    for (i in 0 until splitNum) {
        // Every page except the last ends at (i + 1) * splitItemNum. The last ends at source.size,
        // so it never runs past the list.
        val value = if (i < splitNum - 1) source.subList(
            i * splitItemNum,
            (i + 1) * splitItemNum
        ) else source.subList(i * splitItemNum, source.size)
        result.add(value)
    }

    return result
}

/**
 * Returns a copy of chatGiftList with newGift added and the whole list sorted by gift_yinlang,
 * lowest first. If a gift with the same id is already present, the copy is returned unchanged and
 * unsorted. The input list is never modified. Example: ids 1 and 2 at 10 and 50 plus new id 3 at
 * 20 give the order 1, 3, 2.
 */
fun addGiftSorted(chatGiftList: List<ChatGift>, newGift: ChatGift): List<ChatGift> {
    // 将现有的列表转为可变列表
    val updatedList = chatGiftList.toMutableList()

    // 检查是否已存在具有相同 id 的 ChatGift 对象
    if (chatGiftList.firstOrNull { it.id == newGift.id } == null) {
        // 如果没有重复的 id，则将新的 ChatGift 对象添加到列表中
        updatedList.add(newGift)

        // 按照 yinlang 字段从小到大排序
        updatedList.sortBy { it.gift_yinlang }  // sortBy 是对原列表进行排序，直接修改列表
    }

    // 返回更新后的列表
    return updatedList
}

// 礼物格子
@Composable
fun GiftItem(
    gift: ChatGift,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // One 80x110dp gift cell: level badge, image, name with an optional lock, and price. Comparing
    // loginUser.level with gift_level only changes how the cell looks. ChatGiftCard's send button
    // does its own level check for the LEVEL and MY tabs.
    val loginUser = ComposeUtil.getLoginUser2()
    Row(
        modifier = Modifier.padding(horizontal = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .width(80.dp)
                .height(110.dp)
                .background(color = Color(0xFF303033)),
            contentAlignment = Alignment.TopStart,
        ) {
            // MaskSurface is the first child of the Box, so the Column of image and text is drawn
            // on top of it. It receives the selection flag and the cell's click handler.
            MaskSurface(isSelected) {
                onClick()
            }

            // 文本内容
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // 等级礼物显示等级标签
                if (gift.gift_type == 1) {
                    // Level gifts (gift_type 1) get a 25dp pill at the top right reading V plus
                    // gift_level. It is orange when the user's level is at least gift_level and
                    // gray otherwise. Example: a level 3 user and gift_level 5 give a gray V5 with
                    // black text.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(13.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Surface(
                            modifier = Modifier
                                .width(25.dp)
                                .fillMaxHeight()
                                .align(Alignment.TopEnd),
                            shape = RoundedCornerShape(20.dp)
                        ) {
                            Text(
                                text = "V${gift.gift_level}",
                                modifier = Modifier
                                    .background(if (loginUser.level >= gift.gift_level) Color(0xFFf38e28) else Color(0xFF999999))
                                    .wrapContentSize(Alignment.Center),
                                color = if (loginUser.level >= gift.gift_level) Color.White else Color.Black,
                                fontSize = 10.sp,
                                fontWeight = FontWeight(400),
                            )
                        }
                    }
                } else {
                    // Other gifts get an empty box of the same 13dp height, so the image starts at
                    // the same offset in every cell.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(13.dp)
                    )
                }

                // 加载网络图片
                val painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(gift.gift_static_url)
                        // 缓存策略与缓存 key
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .memoryCacheKey(gift.gift_static_url)
                        .diskCacheKey(gift.gift_static_url)
                        .build()
                )

                // The static URL serves as both the memory and the disk cache key, so a gift shown
                // in several tabs or pages reuses one cached image.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .width(80.dp)
                        .height(48.dp),
                    contentScale = ContentScale.Fit
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 等级不够的等级礼物显示锁
                    if (gift.gift_type == 1 && loginUser.level < gift.gift_level) {
                        // The lock appears only for level gifts whose gift_level the user does not
                        // reach, which is the same condition that turns the badge gray.
                        val lock = "svg/gift_lock.svg"
                        SvgIconFromPath(
                            lock,
                            null,
                            modifier = Modifier
                                .size(12.dp),
                            Color(0xFF999999),
                        )
                    }
                    // 礼物名称
                    Text(
                        text = gift.gift_name,
                        modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 2.dp),
                        color = Color(0xFFFFFFFF),
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                    )
                }
                // 礼物价格
                Text(
                    text = "${gift.gift_yinlang}音浪",
                    modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 2.dp),
                    color = Color(0xFF666666),
                    fontSize = 10.sp,
                    fontWeight = FontWeight(400),
                )
            }
        }
    }
}

// 气泡格子
@Composable
fun BubbleItem(
    bubble: Bubble,
    isSelected: Boolean,// 选中状态
    onClick: () -> Unit
) {
    // Bubble version of GiftItem with the same 80x110dp layout. Every bubble gets a level badge,
    // the lock depends only on bobble_level, and there is no price line.
    Timber.d("1isSelected:$isSelected,selected:${isSelected}")
    val loginUser = ComposeUtil.getLoginUser2()
    // selected is a plain local, not remembered state, so it restarts from isSelected on every
    // recomposition. The selection that persists is GridGiftList's selectedIndex.
    var selected = isSelected //本次选中状态,
    Row(
        modifier = Modifier.padding(horizontal = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .width(80.dp)
                .height(110.dp)
                .background(color = Color(0xFF303033)),
            contentAlignment = Alignment.TopStart,
        ) {
            // The mask receives the local selected value. On click the local is updated, then
            // onClick reports the tap to GridGiftList, which applies the toggle.
            MaskSurface(selected) {
                // 已选中时置为未选中，否则沿用传入的选中状态
                selected = if (selected && isSelected) {
                    false
                } else {
                    isSelected
                }
                onClick()
            }

            // 文本内容
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(13.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // 等级标签
                    Surface(
                        modifier = Modifier
                            .width(25.dp)
                            .fillMaxHeight()
                            .align(Alignment.TopEnd),
                        shape = RoundedCornerShape(20.dp)
                    ) {
                        // The badge text is always white here. Only the background switches,
                        // orange when the user's level reaches bobble_level and gray otherwise.
                        Text(
                            text = "V${bubble.bobble_level}",
                            modifier = Modifier
                                .background(if (loginUser.level >= bubble.bobble_level) Color(0xFFf38e28) else Color(0xFF999999))
                                .wrapContentSize(Alignment.Center),
                            color = Color.White,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(400),
                        )
                    }
                }

                // 加载网络图片
                val painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(bubble.bobble_specimen_url)//url
                        // 缓存策略与缓存 key
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .memoryCacheKey(bubble.bobble_specimen_url)
                        .diskCacheKey(bubble.bobble_specimen_url)
                        .build()
                )

                // bobble_specimen_url is the image and both cache keys, as in gift cells.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .width(80.dp)
                        .height(48.dp),
                    contentScale = ContentScale.Fit
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 等级不够时显示锁
                    if (loginUser.level < bubble.bobble_level) {
                        // The lock is an asset path drawn by SvgIconFromPath with a gray tint.
                        val lock = "svg/gift_lock.svg"
                        SvgIconFromPath(
                            lock,
                            null,
                            modifier = Modifier
                                .size(12.dp),
                            Color(0xFF999999),
                        )
                    }
                    // 气泡名称
                    Text(
                        text = bubble.bobble_name,
                        modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 2.dp),
                        color = Color(0xFFFFFFFF),
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                    )

                }
            }

        }
    }
}

/**
 * Bottom sheet for a chat room. It has an empty top area that calls onBoxClick when tapped, and a
 * 360dp panel with tabs, the selected tab's paged grid, an entry link and a send or apply button.
 * With onlyBubble true only the bubble tab is offered. context is used only to open the entry
 * link's web page and may be null.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalCoilApi::class)
@SuppressLint("LogNotTimber")
@Composable
fun ChatGiftCard(
    onBoxClick: Runnable,
    onlyBubble: Boolean,
    context: Context?,
) {
    // Nothing is composed while ComposeUtil.showBubble is set.
    if (ComposeUtil.showBubble) return

    if (ComposeUtil.findLoginUser() == null) return  //未登录不显示
    val themColor = Color(ComposeUtil.getMainColorValue(LocalContext.current).toULong())
    // loginUser is read on each composition and captured by the button's click handler. Level
    // checks therefore use the level as of the last recomposition, while yinlang checks read
    // ComposeUtil.yinlang at click time.
    val loginUser = ComposeUtil.getLoginUser2()
    // myGifts is read on every composition, but it seeds chatGiftsMy only the first time, inside
    // remember.
    val myGifts = ComposeUtil.loadMyGifts()//我的礼物
    // 定义状态变量来选择分类tab
    val menuList = remember { mutableStateListOf<String>() }
    // onlyBubble is copied into state on every composition so that the keyed LaunchedEffect below
    // restarts when the parent changes it.
    val onlyBubbleState = remember { mutableStateOf(onlyBubble) }
    // 更新 onlyBubble 状态
    onlyBubbleState.value = onlyBubble
    Timber.d("${onlyBubble}:${onlyBubbleState.value}")

    val curSelectTitle = remember { mutableStateOf("") }
    // Rebuilds the tab list whenever onlyBubble changes: only BUBBLE when true, otherwise GIFT,
    // LEVEL, BUBBLE, MY in that order. Until this effect first runs, curSelectTitle is empty, so
    // no pager is drawn and the button is in bubble mode.
    LaunchedEffect(onlyBubbleState.value) {
        menuList.clear()
        menuList.addAll(
            if (onlyBubbleState.value) {
                arrayListOf(CardTitle.BUBBLE.value)
            } else {
                arrayListOf(
                    CardTitle.GIFT.value,
                    CardTitle.LEVEL.value,
                    CardTitle.BUBBLE.value,
                    CardTitle.MY.value
                )
            }
        )
        // Both branches fill at least one title, so menuList[0] exists. Switching between
        // bubble-only and full mode lands on the first tab.
        curSelectTitle.value = menuList[0]

    }

    //普通礼物
    val normalGift = remember { mutableStateListOf<ChatGift>() }
    //等级礼物
    val levelGift = remember { mutableStateListOf<ChatGift>() }
    //气泡
    val bobbleList = remember { mutableStateListOf<Bubble>() }
    //我的
    val chatGiftsMy = remember {
        // This same list is handed by reference to sendGiftFromCard when a gift is sent.
        mutableStateListOf<ChatGift>().apply {
            addAll(myGifts)
        }
    }
    // 当前持有的银浪数
    val yinlangNum = remember { mutableStateOf(ComposeUtil.yinlang) }
    // 当前选中的礼物对象
    val currentGiftState: MutableState<ChatGift?> = remember { mutableStateOf(null) }
    // 当前选中的气泡对象
    val currentBubbleState: MutableState<Bubble?> = remember { mutableStateOf(null) }

    // 协程作用域
    val coroutineScope = rememberCoroutineScope()

    // 只启动一次
    LaunchedEffect(Unit) {
        //普通礼物
        val data = NewApiSafe.getGiftList(0)
        // Each fetch runs once when the card enters composition. A list is replaced only when the
        // call succeeds, so a failed request leaves what the list held, which is empty on first
        // show. Argument 0 fills normalGift.
        if (data.isSuccess()) {
            // Clearing before addAll replaces the contents rather than appending, so a repeated
            // fetch cannot duplicate entries.
            normalGift.clear()
            normalGift.addAll(data.data)
        }
    }
    // 只启动一次
    LaunchedEffect(Unit) {
        //等级礼物
        val data = NewApiSafe.getGiftList(1)
        // Argument 1 fills levelGift, under the same success-only rule.
        if (data.isSuccess()) {
            levelGift.clear()
            levelGift.addAll(data.data)
        }
    }

    // 只启动一次
    LaunchedEffect(Unit) {
        //刷新银浪数
        yinlangNum.value = ComposeUtil.yinlang
    }
    // 只启动一次
    LaunchedEffect(Unit) {
        //气泡
        val data = NewApiSafe.getBobbleList()
        // Bubbles follow the same success-only rule. Until this call returns, the BUBBLE tab has
        // zero pages.
        if (data.isSuccess()) {
            bobbleList.clear()
            bobbleList.addAll(data.data)
        }
    }

    // The outer column fills the screen, and the weighted top Box takes whatever height the 360dp
    // panel leaves.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {

        // 点击上方空白区域
        Box(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .weight(1f)
                .noRippleClickable { onBoxClick.run() }
        )

        Surface(
            modifier = Modifier
                .height(360.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(15.dp, 15.dp, 0.dp, 0.dp)
        ) {
            Column(
                modifier = Modifier
                    .background(color = Color(0xFF303033))
                    .fillMaxHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            )
            {


                // tab 礼物 等级礼物 气泡 我的
                Row(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically

                ) {
                    // Tabs come from menuList, so onlyBubble decides which tabs exist. Tapping a
                    // tab sets curSelectTitle, which picks both the pager below and the button
                    // mode.
                    menuList.forEach { title ->
                        SubTitle(title, selectTitle = curSelectTitle.value) {
                            curSelectTitle.value = title
                        }
                    }
                }
                // 判断选中的标题 展示送礼物 还是气泡
                val selected = curSelectTitle.value in arrayOf(
                    CardTitle.GIFT.value,
                    CardTitle.LEVEL.value,
                    CardTitle.MY.value
                )

                // 根据分类选择展示内容 根据列表切换 礼物栏目数据展示
                when (curSelectTitle.value) {
                    // selected is true for GIFT, LEVEL and MY, which share currentGiftState.
                    // BUBBLE and the empty start value use currentBubbleState. Switching tabs
                    // composes a new GiftPager whose first grid reports its default index, which
                    // replaces the shared gift choice with that tab's first item. An empty tab has
                    // no grid and leaves the previous value.
                    CardTitle.GIFT.value -> {
                        GiftPager(
                            chunkList(
                                normalGift,
                                8
                            )
                        ) { page, it ->
                            if (it >= 0) {
                                // The grid reports an index within its page, so it is turned back
                                // into a flat index using the same page size 8 that chunkList was
                                // given. Example: page 2, index 3 gives 2 * 8 + 3 = 19. Changing
                                // the size in one place but not the other would pick the wrong
                                // item.
                                currentGiftState.value = normalGift[
                                    page * 8 + it
                                ]
                            } else {
                                // -1 from the grid means the cell was deselected, so the choice is
                                // cleared and the button does nothing on this tab.
                                currentGiftState.value = null
                            }
                        }
                    } //普通礼物
                    CardTitle.LEVEL.value -> {
                        // Level gifts use the same paging and index mapping as normal gifts, into
                        // levelGift.
                        GiftPager(chunkList(levelGift, 8)) { page, it ->
                            if (it >= 0) {
                                currentGiftState.value = levelGift[
                                    page * 8 + it
                                ]
                            } else {
                                currentGiftState.value = null
                            }
                        }
                    }//等级礼物

                    CardTitle.BUBBLE.value -> {
                        // Bubbles write currentBubbleState instead. A null here is what makes the
                        // button call editOpenBobbleFromCard rather than editBobbleIdFromCard.
                        GiftPager(chunkList(bobbleList, 8)) { page, it ->
                            if (it >= 0) {
                                currentBubbleState.value = bobbleList[
                                    page * 8 + it
                                ]
                            } else {
                                currentBubbleState.value = null
                            }
                        }
                    }  //气泡

                    CardTitle.MY.value -> {
                        // The MY tab pages chatGiftsMy, the list seeded from
                        // ComposeUtil.loadMyGifts.
                        GiftPager(chunkList(chatGiftsMy, 8)) { page, it ->
                            if (it >= 0) {
                                currentGiftState.value = chatGiftsMy[
                                    page * 8 + it
                                ]
                            } else {
                                currentGiftState.value = null
                            }
                        }
                    } //我的

                }

                // SpaceBetween puts the entry link at the start of the row and the button at the
                // end.
                Row(

                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 16.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The link row is shown on GIFT, LEVEL and BUBBLE but not on MY.
                    if (curSelectTitle.value in arrayOf(
                            CardTitle.GIFT.value,
                            CardTitle.LEVEL.value,
                            CardTitle.BUBBLE.value
                        )
                    ) {// 成长任务入口
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.noRippleClickable {
                                // With a null context the tap is ignored. Otherwise
                                // WebViewActivity opens the relative path user/mission?finish=1.
                                if (context != null) {
                                    WebViewActivity.launch(
                                        context, "user/mission?finish=1"
                                    )
                                }
                            }
                        ) {
                            // GIFT shows string app_i18n_0628, while LEVEL and BUBBLE show
                            // app_i18n_0629. The text and the arrow both use the theme colour.
                            Text(
                                text = if (curSelectTitle.value == CardTitle.GIFT.value) CoreApplicationLike.getApplicationLike().getString(
                                    R.string.app_i18n_0628
                                ) else CoreApplicationLike.getApplicationLike()
                                    .getString(R.string.app_i18n_0629),
                                color = themColor,
                                fontSize = 12.sp
                            )

                            Spacer(modifier = Modifier.width(5.dp))

                            val right = "svg/to_right.svg"
                            SvgIconFromPath(
                                right,
                                null,
                                modifier = Modifier
                                    .size(12.dp),
                                themColor
                            )
                        }

                    } else {
                        // On MY this empty Row keeps two children in the SpaceBetween row, so the
                        // button stays at the end instead of moving to the start.
                        Row {

                        }
                    }


                    // The checks run in order. Each failed check shows a toast and returns without
                    // launching anything.
                    Button(
                        onClick = {
                            if (selected) {
                                // With no gift chosen on a gift tab, the click does nothing.
                                if (currentGiftState.value != null) {
                                    // LEVEL and MY need the user's level to reach gift_level and
                                    // ComposeUtil.yinlang to cover gift_yinlang. The level check
                                    // comes first, so a gift failing both shows only the level
                                    // toast. Example: a level 2 user and gift_level 4 stop here
                                    // even with enough yinlang.
                                    if (curSelectTitle.value in arrayOf(
                                            CardTitle.LEVEL.value,
                                            CardTitle.MY.value
                                        )
                                    ) {
                                        //等级礼物
                                        if (loginUser.level < (currentGiftState.value)!!.gift_level) {//需要等级
                                            ToastUtils.showShort(
                                                CoreApplicationLike.getApplicationLike()
                                                    .getString(R.string.app_i18n_0623)
                                            )
                                            return@Button
                                        }

                                        if (ComposeUtil.yinlang < (currentGiftState.value)!!.gift_yinlang) {//需要银浪
                                            ToastUtils.showShort(
                                                CoreApplicationLike.getApplicationLike()
                                                    .getString(R.string.app_i18n_0630)
                                            )
                                            return@Button
                                        }
                                    }


                                    // The GIFT tab checks only yinlang and has no level
                                    // requirement. Example: yinlang 50 against gift_yinlang 88
                                    // shows the toast and stops.
                                    if (curSelectTitle.value == CardTitle.GIFT.value) {
                                        //普通礼物
                                        if (ComposeUtil.yinlang < (currentGiftState.value)!!.gift_yinlang) {//需要银浪
                                            ToastUtils.showShort(
                                                CoreApplicationLike.getApplicationLike()
                                                    .getString(R.string.app_i18n_0630)
                                            )
                                            return@Button
                                        }
                                    }
                                    Timber.d("sendGift currentGift:${(currentGiftState.value)}")
                                    Timber.d("sendGift 主播:${ComposeUtil.anchorName},room${ComposeUtil.roomId}")
                                    //等级、银浪都满足
                                    coroutineScope.launch {
                                        // Sending runs in the card's remembered coroutine scope,
                                        // which Compose cancels when the card leaves composition.
                                        // The gift list and the selection state are passed by
                                        // reference.
                                        sendGiftFromCard(
                                            loginUser,
                                            onBoxClick,
                                            chatGiftsMy,
                                            currentGiftState
                                        )
                                    }
                                }
                            } else {
                                // In bubble mode, no chosen bubble (the grid reported -1, or has
                                // not reported yet) leads to editOpenBobbleFromCard. A chosen
                                // bubble must pass the level check before editBobbleIdFromCard.
                                if (currentBubbleState.value == null) {
                                    coroutineScope.launch {
                                        editOpenBobbleFromCard(loginUser, onBoxClick)
                                    }
                                } else {
                                    //判断等级够不够
                                    if (loginUser.level < (currentBubbleState.value)!!.bobble_level) {//需要等级
                                        ToastUtils.showShort(
                                            CoreApplicationLike.getApplicationLike()
                                                .getString(R.string.app_i18n_0623)
                                        )
                                        return@Button
                                    }
                                    coroutineScope.launch {
                                        editBobbleIdFromCard(
                                            loginUser,
                                            onBoxClick,
                                            currentBubbleState
                                        )
                                    }
                                }

                            }


                        },
                        modifier = Modifier
                            .width(64.dp)
                            .height(30.dp),
                        shape = RoundedCornerShape(20.dp), // 设置圆角半径
                        colors = ButtonDefaults.buttonColors(
                            containerColor = themColor,
                            contentColor = Color.White
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        // The label follows the same selected flag as the click handler:
                        // app_i18n_0631 on gift tabs, app_i18n_0632 otherwise.
                        val btn_gift =
                            if (selected) CoreApplicationLike.getApplicationLike()
                                .getString(R.string.app_i18n_0631) else CoreApplicationLike.getApplicationLike()
                                .getString(R.string.app_i18n_0632)

                        Text(
                            text = btn_gift,
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(500)
                        )
                    }
                }

            }
        }
    }
}
