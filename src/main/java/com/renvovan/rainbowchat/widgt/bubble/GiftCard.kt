/*
 * Builds the gift and bubble bottom sheet. ChatGiftCard draws a tab row, a paged grid for the
 * selected tab and an action button, and on a button tap runs the gift checks or sends the
 * bubble-wear request. splitIntoPages cuts items into pages of eight, and GiftPager shows each
 * page as a four-column GridGiftList. Item taps return as (page, index) pairs, which the card
 * turns back into a flat position page * 8 + index. The card stores its KzbInfo in the file-level
 * currentKzbInfo, and the item composables read it directly for badges and lock icons, with a
 * non-null level required.
 */
package com.renvovan.rainbowchat.widgt.bubble

import androidx.compose.runtime.Composable
import android.annotation.SuppressLint
import android.app.Activity
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.annotation.ExperimentalCoilApi
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.renvovan.rainbowchat.bean.Bubble
import com.renvovan.rainbowchat.bean.ChatGift
import com.renvovan.rainbowchat.bean.KzbInfo
import com.renvovan.rainbowchat.network.http.async.SubmitBubbleSettingRequest
import com.renvovan.rainbowchat.utils.AppletUtils
import com.renvovan.rainbowchat.utils.IntentFactory
import com.renvovan.rainbowchat.utils.PreferencesToolkits
import com.renvovan.rainbowchat.utils.ToolKits
import com.renvovan.rainbowchat.utils.sdk.SdkNavigator
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import timber.log.Timber

/**
 * Empty placeholder content.
 */
val giftCardLambda: @Composable () -> Unit = {}

/**
 * Shows each inner list as one page of GridGiftList and reports taps as (page, index within that
 * page) through onSelectChange. A row of page dots is drawn at the bottom only when there are at
 * least two pages.
 */
@ExperimentalCoilApi
@ExperimentalPagerApi
@Composable
fun <T> GiftPager(
    giftPageList: List<List<T>>,
    onSelectChange: (Int, Int) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(230.dp)
            .padding(horizontal = 16.dp, vertical = 0.dp)
    ) {
        Box {
            // infiniteLoop = false stops paging from wrapping past the last or first page.
            // initialOffscreenLimit sets how many neighbouring pages are kept composed.
            val pagerState = rememberPagerState(
                pageCount = giftPageList.size,
                initialPage = 0,
                initialOffscreenLimit = 3,
                infiniteLoop = false
            )
            // Each page's grid gets a callback that closes over its own page number, so the index
            // it reports is local to that page.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
            ) { page ->
                GridGiftList(giftPageList[page], onIndexChange = { index ->
                    onSelectChange(page, index)
                })
            }
            if (giftPageList.size > 1) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 6.dp, end = 6.dp, bottom = 6.dp)
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        for (loop in giftPageList.indices) {
                            var indicatorSize by remember { mutableStateOf(5.dp) }
                            // 指示器大小目前固定为5dp
                            when (pagerState.currentPage) {
                                else -> indicatorSize = 5.dp
                            }
                            // Only colour marks the current page. Example: with 3 pages and page 1
                            // showing, the dots read grey, white, grey.
                            val color = if (pagerState.currentPage == loop) Color.White else Color.Gray
                            Box(
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .background(color)
                                    .animateContentSize()
                                    .size(indicatorSize)
                            )
                            // Gaps go only between dots, so n dots get n-1 spacers of 10dp.
                            if (loop != giftPageList.lastIndex) {
                                // not the last
                                Spacer(
                                    modifier = Modifier
                                        .height(0.dp)
                                        .width(10.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Four fixed columns, 230dp tall. selectedIndex is seeded once. For a Bubble list it is the
 * position of the user's current bubble on this page, or -1. Any other list starts at 0. A tap
 * stores the new index and reports it at once.
 */
@Composable
fun <T> GridGiftList(list: List<T>, onIndexChange: (Int) -> Unit) {
    val gridState = rememberLazyGridState()
    // 使用remember来记住最后被点击元素的索引
    var selectedIndex by remember {
        // -1表示没有选中任何元素
        mutableStateOf(
            if (list.isNotEmpty() && list[0] is Bubble) {
                // openBobble equal to 0 gives -1 before bobbleId is even checked. After that, a
                // null or 0 bobbleId also gives -1.
                if (currentKzbInfo?.openBobble != null && currentKzbInfo?.openBobble == 0) {
                    -1
                } else if (currentKzbInfo?.bobbleId == null) {
                    -1
                } else if (currentKzbInfo?.bobbleId == 0) {
                    -1
                } else {
                    // indexOfFirst returns -1 when the current bubble is on another page, so only
                    // the page that holds it shows a selection. Example: a bobbleId matching
                    // overall index 10 gives 2 on page 1 and -1 on page 0.
                    list.indexOfFirst { element ->
                        currentKzbInfo?.let { info -> (element as Bubble).id == info.bobbleId } ?: false
                    }
                }
            } else {
                0
            }
        )
    }
    Timber.d("selectedIndex：$selectedIndex")
    // Reports the seeded index once, when this grid enters the composition. For a pager page that
    // happens when the page is first composed, and for a Bubble page the value may be -1.
    LaunchedEffect(key1 = Unit, block = {
        onIndexChange(selectedIndex)
    })
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        state = gridState,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier.height(230.dp),
    ) {
        itemsIndexed(
            items = list
        ) { index, item ->
            // 检查当前项是否被选中
            val isSelected = selectedIndex == index
            // ChatGift and Bubble items each get their own tile, and items of any other type draw
            // nothing.
            if (item is ChatGift) {
                GiftItem(gift = item, selected = isSelected) {
                    selectedIndex = index
                    onIndexChange(index)
                }
            } else if (item is Bubble) {
                BubbleItem(bubble = item, element = isSelected) {
                    selectedIndex = index
                    onIndexChange(index)
                }
            }
        }
    }
}


/**
 * Tile for one gift. It shows a level badge when gift_type is 1, then the static image, then the
 * name with a lock icon when the user's level is below gift_level, then the price line. The badge
 * and the lock both read the file-level KzbInfo, whose level must be non-null for a gift_type 1
 * item, or !! throws.
 */
@Composable
fun GiftItem(gift: ChatGift, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .width(80.dp)
                .height(110.dp)
                .background(Color(48, 48, 51))
        ) {
            MaskSurface(selected) {
                onClick()
            }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (gift.gift_type == 1) {
                    //表示需要有等级限制的
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(13.dp)
                    ) {
                        Surface(
                            modifier = Modifier
                                .width(25.dp)
                                .fillMaxHeight()
                                .align(Alignment.TopEnd),
                            shape = RoundedCornerShape(20.dp)
                        ) {
                            val kzbInfo = getKzbInfo()
                            val level = kzbInfo?.level
                            // Badge colour compares the user's level with gift_level. Example:
                            // level 12 against V10 gives white text on orange, and level 8 gives
                            // black text on grey.
                            Text(
                                text = "V${gift.gift_level}",
                                color = if (level!! >= gift.gift_level) Color.White else Color.Black,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.W400,
                                modifier = Modifier
                                    .background(
                                        if (getKzbInfo()?.level!! >= gift.gift_level) Color(243, 142, 40)
                                        else Color(153, 153, 153)
                                    )
                                    .wrapContentSize(Alignment.Center)
                            )
                        }
                    }
                } else {
                    //表示不需要
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(13.dp)
                    )
                }
                val context = LocalContext.current
                // Uses the same caching as the bubble tiles: the static URL is both the memory key
                // and the disk key.
                val request = ImageRequest.Builder(context)
                    .data(gift.gift_static_url)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .diskCacheKey(gift.gift_static_url)
                    .memoryCacheKey(gift.gift_static_url)
                    .build()
                val painter = rememberAsyncImagePainter(model = request)
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .width(80.dp)
                        .height(48.dp),
                    contentScale = ContentScale.Fit
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (gift.gift_type == 1) {
                        val level = currentKzbInfo?.level
                        if (level!! < gift.gift_level) {
                            SvgIcon(path = "svg/gift_lock.svg", contentDescription = null, modifier = Modifier.size(12.dp), tint = Color(153, 153, 153))
                        }
                    }
                    Text(
                        text = gift.gift_name, color = Color.White, fontSize = 12.sp,
                        fontWeight = FontWeight.W400,
                        modifier = Modifier.padding(bottom = 2.dp)
                    )
                }
                // Price line: gift_yinlang is formatted into a string resource.
                Text(
                    text = stringResource(
                        id = com.renvovan.rainbowchat.R.string.sdk_t_0263,
                        gift.gift_yinlang
                    ),
                    color = Color(102, 102, 102), fontSize = 10.sp, fontWeight = FontWeight.W400,
                    modifier = Modifier.padding(bottom = 2.dp)
                )
            }
        }
    }

}


/**
 * Tab label. The tab whose text equals curSelectTitle gets larger, heavier white text and a
 * gradient underline, and the others are grey. Selection is matched by string equality, so tabs
 * with the same text would all look selected.
 */
@Composable
private fun SubTitle(param: String, curSelectTitle: String, onClick: () -> Unit) {
    val selected = param == curSelectTitle
    val fontSize = if (selected) 16.sp else 14.sp
    val fontWeight = if (selected) FontWeight.W500 else FontWeight.W400
    val color = if (selected) Color.White else Color(102, 102, 102)
    Column(
        modifier = Modifier
            .width(40.dp)
            .noRippleClickable {
                onClick()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {
        Text(
            text = param,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight
        )
        if (selected) {
            Spacer(modifier = Modifier.height(5.dp))
            Surface(
                modifier = Modifier
                    .height(3.dp)
                    .width(22.dp),
                shape = RoundedCornerShape(5.dp),
                content = {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                Brush.horizontalGradient(
                                    listOf(
                                        Color(0xFF71E1F6), Color(0xFF8EF2C1)
                                    )
                                )
                            )
                    )
                }
            )
        }
    }
}


/**
 * Example: 19 items at 8 per page gives pageCount 3, with pages 0–7, 8–15 and 16–18. A list of at
 * most splitItemNum items comes back as one page holding the source itself. An empty source or a
 * non-positive size gives no pages.
 */
private fun <T> splitIntoPages(source: List<T>, splitItemNum: Int): List<List<T>> {
    val ret = mutableListOf<List<T>>()
    if (source.isNotEmpty() && splitItemNum > 0) {
        if (source.size > splitItemNum) {
            val pageCount =
                if (source.size % splitItemNum == 0) source.size / splitItemNum else source.size / splitItemNum + 1
            for (i in 0 until pageCount) {
                ret.add(
                    if (i < pageCount - 1) source.subList(
                        i * splitItemNum, (i + 1) * splitItemNum
                    ) else source.subList(i * splitItemNum, source.size)
                )
            }
        } else {
            ret.add(source)
        }
    }
    return ret
}

/**
 * ChatGiftCard sets this on every composition, and GridGiftList, GiftItem, BubbleItem and
 * shouldUseImageBackground read it. It is a plain variable, not Compose state, so assigning it
 * does not recompose those readers.
 */
var currentKzbInfo: KzbInfo? = null
fun getKzbInfo(): KzbInfo? {
    return currentKzbInfo
}


/**
 * Stores kzbInfo into currentKzbInfo before any checks, then draws nothing if kzbInfo is null or
 * giftVisible is set. There are four tabs, or only the bubble tab when onlyBubble is true. The
 * action button works on whatever the current tab has selected.
 */
@SuppressLint("LogNotTimber")
@OptIn(ExperimentalPagerApi::class, ExperimentalCoilApi::class)
@Composable
fun ChatGiftCard(kzbInfo: KzbInfo?, onBoxClick: Runnable, onlyBubble: Boolean) {
    currentKzbInfo = kzbInfo
    if (kzbInfo == null) {
        return
    }
    if (ComposeUtil.giftVisible) {
        return
    }

    val themeColor = ComposeUtil.getMainColor(LocalContext.current)
    // Read from SPUtils on every recomposition. Only the first result is used, because bubbleList2
    // copies it inside remember.
    val bubbleList = ComposeUtil.loadMyGift()
    val menuList = remember { mutableStateListOf<String>() }
    var onlyBubbleState by remember {
        mutableStateOf(onlyBubble)
    }
    // Copying the parameter into state on each pass lets the LaunchedEffect keyed on it restart
    // when the caller passes a new onlyBubble, which rebuilds the tab list.
    onlyBubbleState = onlyBubble
    Timber.d("$onlyBubble:$onlyBubbleState")
    val curSelectTitle = remember {
        mutableStateOf("")
    }
    // Runs after the first frame, so curSelectTitle is empty until then and no tab body is shown.
    // menuList[0] always exists here because both branches add at least one title.
    LaunchedEffect(key1 = onlyBubbleState) {
        menuList.clear()
        if (onlyBubbleState) {
            menuList.addAll(listOf(CardTitle.BUBBLE.value))
        } else {
            menuList.addAll(
                listOf(
                    CardTitle.GIFT.value,
                    CardTitle.LEVEL.value,
                    CardTitle.BUBBLE.value,
                    CardTitle.MY.value
                )
            )
        }
        curSelectTitle.value = menuList[0]
    }
    val giftList = remember {
        mutableStateListOf<ChatGift>()
    }
    val bubbleList3 = remember {
        mutableStateListOf<ChatGift>()
    }
    val bobbleList = remember {
        mutableStateListOf<Bubble>()
    }
    // Data for the MY tab, copied once from the SPUtils gift cache.
    val bubbleList2 = remember {
        mutableStateListOf<ChatGift>().apply { addAll(bubbleList) }
    }

    val yinlangNum = remember {
        mutableStateOf(ComposeUtil.bubbleCount)
    }
    val currentGift = remember {
        mutableStateOf<ChatGift?>(null)
    }
    // The bubble chosen on the BUBBLE tab. Null means no bubble is selected, and the action button
    // then sends a request with flag 0.
    val selectBobbleMap = remember {
        mutableStateOf<Bubble?>(null)
    }
    rememberCoroutineScope()
    LaunchedEffect(key1 = Unit) {
        yinlangNum.value = ComposeUtil.bubbleCount
    }
    val context = LocalContext.current
    // Loads the bubble list from preferences once. If there is none, the BUBBLE tab shows no
    // items.
    LaunchedEffect(key1 = Unit) {
        PreferencesToolkits.getBubbleList(context)?.let {
            bobbleList.clear()
            bobbleList.addAll(it)
        }
    }

    // Controls the upgrade dialog at the end of this function, and both of that dialog's buttons
    // set it back to false.
    val canSendGift = remember {
        mutableStateOf(false)
    }
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fills all the space above the 360dp sheet. A tap runs the host's Runnable.
        Box(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .weight(1f)
                .noRippleClickable {
                    onBoxClick.run()
                }
        )
        Surface(
            modifier = Modifier
                .height(360.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
            content = {
                Column(
                    modifier = Modifier
                        .background(Color(48, 48, 51))
                        .fillMaxHeight()
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Tapping a tab only changes curSelectTitle, and the when below then swaps
                        // in the pager for that tab's list.
                        menuList.forEach {
                            SubTitle(param = it, curSelectTitle = curSelectTitle.value, onClick = {
                                curSelectTitle.value = it
                            })
                        }
                    }

                    // True for the GIFT, LEVEL and MY tabs. It selects both the button label and
                    // the branch of the click handler that runs. It is computed during
                    // composition, so the onClick closure uses the tab that was current when the
                    // closure was built.
                    val contains = listOf(
                        CardTitle.GIFT.value, CardTitle.LEVEL.value, CardTitle.MY.value
                    ).contains(
                        curSelectTitle.value
                    )

                    when (curSelectTitle.value) {
                        CardTitle.GIFT.value -> {
                            // Pages hold 8 items, so page * 8 + index maps back into the flat
                            // list. Example: page 1, index 3 is giftList[11].
                            GiftPager(splitIntoPages(giftList, 8)) { page, index ->
                                currentGift.value = giftList[page * 8 + index]
                            }
                        }

                        CardTitle.LEVEL.value -> {
                            GiftPager(splitIntoPages(bubbleList3, 8)) { p, index ->
                                currentGift.value = bubbleList3[p * 8 + index]
                            }
                        }

                        // A -1 index from a bubble grid, meaning no current bubble on that page,
                        // clears the choice instead of indexing. Example: page 0, index -1 gives
                        // null, and page 2, index 1 gives bobbleList[17].
                        CardTitle.BUBBLE.value -> {
                            GiftPager(splitIntoPages(bobbleList, 8)) { p, index ->
                                val position = p * 8 + index
                                if (index >= 0) {
                                    selectBobbleMap.value = bobbleList[position]
                                } else {
                                    selectBobbleMap.value = null
                                }
                            }
                        }

                        // GridGiftList starts a ChatGift page at index 0 and reports it. Opening
                        // this tab therefore sets currentGift to the first gift on that page
                        // without a tap.
                        CardTitle.MY.value -> {
                            GiftPager(splitIntoPages(bubbleList2, 8)) { p, index ->
                                val position = p * 8 + index
                                currentGift.value = bubbleList2[position]
                            }
                        }
                    }
                    Row(
                        modifier = Modifier
                            .padding(
                                horizontal = 24.dp, vertical = 16.dp
                            )
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // The mission link appears on the GIFT, LEVEL and BUBBLE tabs. The MY tab
                        // gets an empty Row, so SpaceBetween still pushes the button to the far
                        // end.
                        if (curSelectTitle.value in listOf(
                                CardTitle.GIFT.value, CardTitle.LEVEL.value, CardTitle.BUBBLE.value
                            )
                        ) {
                            Row(modifier = Modifier
                                .noRippleClickable {
                                    // Opens the mission page through the opener held in
                                    // SdkNavigator, and does nothing if that opener is null.
                                    SdkNavigator.chatOpener?.invoke("user/mission?finish=1")
                                },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // GIFT uses one label, and LEVEL and BUBBLE share the other.
                                val title =
                                    if (curSelectTitle.value == CardTitle.GIFT.value) stringResource(
                                        com.renvovan.rainbowchat.R.string.sdk_t_0253
                                    ) else stringResource(com.renvovan.rainbowchat.R.string.sdk_t_0254)
                                Text(
                                    text = title,
                                    color = themeColor,
                                    fontSize = 12.sp,
                                )
                                Spacer(modifier = Modifier.width(5.dp))
                                SvgIcon(path = "svg/to_right.svg", contentDescription = null, modifier = Modifier.size(12.dp), tint = themeColor)
                            }
                        } else {
                            Row {
                            }
                        }
                        // On the gift tabs a current gift is required first. LEVEL and MY then
                        // check level and then balance, GIFT checks balance only, and a gift that
                        // passes is logged together with the pending title and text. On the bubble
                        // tab, a null choice sends flag 0. Otherwise the level is checked and the
                        // chosen id is sent with flag 1.
                        Button(
                            onClick = {
                                if (contains) {
                                    //送礼物
                                    if (currentGift.value == null) {
                                        // No gift is selected yet, for example on a tab with no
                                        // items, so the tap is ignored.
                                        return@Button
                                    }

                                    if (contains && curSelectTitle.value in listOf(
                                            CardTitle.LEVEL.value, CardTitle.MY.value
                                        )
                                    ) {
                                        //等级包和我的 判断等级和银两是否ok
                                        val level = getKzbInfo()?.level
                                        // The user's level must be non-null here. Example: level 3
                                        // trying a gift_level 5 item shows the level toast and
                                        // stops before the balance check.
                                        if (level!! < currentGift.value!!.gift_level) {
                                            ToastUtils.showShort(com.renvovan.rainbowchat.R.string.sdk_t_0251)
                                            return@Button
                                        }
                                        val remain = ComposeUtil.bubbleCount
                                        // The balance read here is ComposeUtil.bubbleCount at tap
                                        // time. Example: 40 against a price of 50 shows the
                                        // balance toast.
                                        if (remain < currentGift.value!!.gift_yinlang) {
                                            ToastUtils.showShort(com.renvovan.rainbowchat.R.string.sdk_t_0255)
                                            return@Button
                                        }
                                    }
                                    //礼物 有限额的
                                    if (curSelectTitle.value == CardTitle.GIFT.value) {
                                        // The GIFT tab skips the level check and compares only the
                                        // balance with the price.
                                        val remain = ComposeUtil.bubbleCount
                                        if (remain < currentGift.value!!.gift_yinlang) {
                                            ToastUtils.showShort(com.renvovan.rainbowchat.R.string.sdk_t_0255)
                                            return@Button
                                        }
                                    }
                                    Timber.d("sendGift currentGift:${currentGift.value}")
                                    Timber.d("sendGift 主播:${ComposeUtil.pendingTitle},room${ComposeUtil.pendingText}")
                                } else {
                                    //不是礼物 是气泡等 单独做一个请求
                                    if (selectBobbleMap.value == null) {
                                        //此表示取消选中 不佩戴气泡
                                        ToolKits.getCurrentRoster()?.let {
                                            // Sends the user's uid, the currently stored bobbleId
                                            // and flag 0, and the callback receives onBoxClick. If
                                            // there is no current roster, no request is made.
                                            SubmitBubbleSettingRequest(
                                                context,
                                                ResetBubbleCallback(context, onBoxClick)
                                            ).execute(
                                                it.user_uid,
                                                getKzbInfo()?.bobbleId, 0
                                            )
                                        }
                                        return@Button
                                    }
                                    //判断等级
                                    val level1 = getKzbInfo()?.level
                                    // Example: level 9 against a V10 bubble shows the level toast
                                    // and sends nothing.
                                    if (level1!! < selectBobbleMap.value!!.bobble_level) {
                                        ToastUtils.showShort(com.renvovan.rainbowchat.R.string.sdk_t_0251)
                                        return@Button
                                    }
                                    ToolKits.getCurrentRoster()?.let {
                                        // Sends the chosen bubble id with flag 1, and the callback
                                        // receives selectBobbleMap along with onBoxClick.
                                        SubmitBubbleSettingRequest(
                                            context,
                                            ApplyBubbleCallback(context, onBoxClick, selectBobbleMap)
                                        ).execute(it.user_uid, selectBobbleMap.value!!.id, 1)
                                    }

                                }
                            }, modifier = Modifier
                                .width(64.dp)
                                .height(30.dp), shape = RoundedCornerShape(20.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = themeColor, contentColor = Color.White
                            ),
                            contentPadding = PaddingValues(0.dp),
                            content = {
                                if (contains) {
                                    // The brush is built in the cache block, so it is created once
                                    // per size rather than on every draw. drawRoundRect runs before
                                    // drawContent, so the gradient is painted behind the content.
                                    Box(
                                        modifier = Modifier
                                            .drawWithCache {
                                                val gradientBrush =
                                                    Brush.horizontalGradient(listOf(Color(0xFF71E1F6), Color(0xFF8EF2C1)))
                                                onDrawWithContent {
                                                    drawRoundRect(
                                                        brush = gradientBrush,
                                                        cornerRadius = CornerRadius(20f, 20f),
                                                    )
                                                    drawContent()
                                                }
                                            }
                                            .fillMaxSize(), contentAlignment = Alignment.Center
                                    ) {
                                        // Color.Unspecified lets the Text fall back to the
                                        // button's contentColor, which is white here.
                                        Text(
                                            text = "去赠送",
                                            color = Color.Unspecified,
                                            fontSize = 14.sp,
                                            modifier = Modifier.Companion.align(Alignment.Center)
                                        )
                                    }
                                } else {
                                    // Same gradient as the gift label, but applied with
                                    // background() instead of drawRoundRect. The Button's rounded
                                    // shape still clips it.
                                    Box(
                                        modifier = Modifier
                                            .background(
                                                Brush.horizontalGradient(
                                                    listOf(
                                                        Color(0xFF71E1F6),
                                                        Color(0xFF8EF2C1)
                                                    )
                                                )
                                            )
                                            .fillMaxSize(), contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = "佩戴",
                                            color = Color.Unspecified,
                                            fontSize = 14.sp,
                                            modifier = Modifier.Companion.align(Alignment.Center)
                                        )
                                    }
                                }


                            }
                        )
                    }
                }
            })
    }
    // Builds the displayed number from login info each time the dialog composes. Every occurrence
    // of the country code is removed from loginName, and maskPhone then hides the middle digits.
    // Both reads go through ComposeUtil.context.
    if (canSendGift.value) {
        //显示升级提示
        val loginName = PreferencesToolkits.getLoginInfo(ComposeUtil.context).loginName
        val countryCode = PreferencesToolkits.getLoginInfo(ComposeUtil.context).countryCode
        val userPhone = loginName.replace(countryCode, "")
        val replacedStr = maskPhone(userPhone)
        // Both buttons clear canSendGift and run onBoxClick. The action button then opens the
        // applet's mission page in a web activity and passes the unmasked number as a query
        // parameter.
        ComposeUtil.UpgradeDialog(replacedStr, {
            //取消
            canSendGift.value = false
            onBoxClick.run()
        }, onAction = {
            //确认
            canSendGift.value = false
            //跳入任务页面
            onBoxClick.run()
            ComposeUtil.context?.let {
                // Nothing opens if no applet matches. The test-environment check chooses both the
                // page address and the title.
                AppletUtils.findApplet("5")?.let { applet ->
                    val url: String?
                    url = if (PreferencesToolkits.isTestEnvironment(context)) "https://prev.webapp.example/user/mission?finish=1&from=imUpgrade&phone=$userPhone" else applet.appletUrl + "/user/mission?finish=1&from=imUpgrade&phone=$userPhone"
                    val title = if (PreferencesToolkits.isTestEnvironment(context)) context.getString(com.renvovan.rainbowchat.R.string.sdk_t_0262) else applet.appletName
                    // The context from ComposeUtil.context must be an Activity here, or the
                    // cast throws.
                    ActivityUtils.startActivity((IntentFactory.buildCommonWebIntentWithAppId(it as Activity, url, title, true, true, null, applet.appletId)))
                }
            }


        })

    }


}

/**
 * Only 11-character strings are masked: the first 3 and last 4 characters stay, and the middle 4
 * become ****. Example: 12345678901 gives 123****8901. Any other length is returned unchanged.
 */
private fun maskPhone(stringPhone: String): String {
    return if (stringPhone.length == 11) {
        val prefix = stringPhone.substring(0, 3)
        val suffix = stringPhone.substring(7)
        prefix + "****" + suffix
    } else {
        stringPhone
    }
}


/**
 * Always returns a new list. If a gift with the same id is already present, the result is an
 * unsorted copy. Otherwise the gift is appended and the list is sorted by gift_yinlang in
 * ascending order, and sortedBy is stable, so equal prices keep their order.
 */
private fun addGiftSorted(gifts: List<ChatGift>, newGift: ChatGift): List<ChatGift> {
    // 创建一个新的列表并复制原列表
    val updatedGifts = mutableListOf<ChatGift>()
    updatedGifts.addAll(gifts)
    // 检查礼品是否已经存在，如果不存在，则添加
    if (gifts.none { it.id == newGift.id }) {
        updatedGifts.add(newGift)
    } else {
        // 如果礼品已经存在，直接返回复制的列表
        return updatedGifts
    }

    // 根据 gift_yinlang 对列表进行排序
    return updatedGifts.sortedBy { it.gift_yinlang }
}


/**
 * True only for bubbles above level 20 that the user has reached. Example: a V30 bubble with user
 * level 35 uses the image, and with level 25 it does not. currentKzbInfo and its level must be
 * non-null, or !! throws.
 */
@Composable
fun shouldUseImageBackground(bubble: Bubble): Boolean {
    return bubble.bobble_level > 20 && currentKzbInfo?.level!! >= bubble.bobble_level
}

/**
 * The selection arrives as element from GridGiftList. A tap calls onClick, which sets the grid's
 * index and reports it upward.
 */
@Composable
fun BubbleItem(bubble: Bubble, element: Boolean, onClick: () -> Unit) {
    var isSelected = element
    Timber.d("1isSelected:$isSelected,selected:$element")
    Row(
        modifier = Modifier
            .padding(horizontal = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .width(80.dp)
                .height(110.dp)
                .background(Color(48, 48, 51))
        ) {
            MaskSurface(isSelected) {
                if (isSelected && element) {
                    isSelected = false
                } else {
                    isSelected = element
                }
                onClick()
            }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(13.dp)
                ) {
                    Surface(
                        modifier = Modifier
                            .width(25.dp)
                            .fillMaxHeight()
                            .align(Alignment.TopEnd),
                        shape = RoundedCornerShape(20.dp),
                        content = {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                if (shouldUseImageBackground(bubble)) {
                                    //气泡等级图片拿出来
                                    val res = when (bubble.bobble_level) {
                                        // Levels 30 and 40 have their own drawables, and every
                                        // other level above 20 falls through to the level-50 one.
                                        // Example: V25 and V60 both get the level-50 image.
                                        30 -> com.renvovan.rainbowchat.R.drawable.bg_bubble_level_30
                                        40 -> com.renvovan.rainbowchat.R.drawable.bg_bubble_level_40
                                        else -> com.renvovan.rainbowchat.R.drawable.bg_bubble_level_50
                                    }
                                    Image(
                                        painter = painterResource(id = res),
                                        contentDescription = null,
                                        modifier = Modifier.matchParentSize(),
                                        contentScale = ContentScale.FillBounds
                                    )

                                } else {
                                    val kzbInfo = getKzbInfo()
                                    val level = kzbInfo?.level
                                    // Below the image threshold the badge is orange once the user
                                    // has reached the level and grey otherwise. Example: level 15
                                    // against V10 is orange, and the V text is white in both
                                    // cases.
                                    Box(
                                        modifier = Modifier
                                            .matchParentSize()
                                            .background(
                                                if (level!! >= bubble.bobble_level) Color(243, 142, 40)
                                                else Color(153, 153, 153)
                                            )
                                    )
                                }
                                Text(
                                    text = "V${bubble.bobble_level}",
                                    color = Color.White,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.W400,
                                )
                            }
                        }
                    )
                }

                val context = LocalContext.current
                val request = ImageRequest.Builder(context)
                    .data(bubble.bobble_specimen_url)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .diskCacheKey(bubble.bobble_specimen_url)
                    .memoryCacheKey(bubble.bobble_specimen_url)
                    .build()
                val painter = rememberAsyncImagePainter(model = request)
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .width(80.dp)
                        .height(48.dp),
                    contentScale = ContentScale.Fit
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val level = currentKzbInfo?.level
                    // Marks bubbles above the user's level with a lock icon. Unlike GiftItem, this
                    // check applies to every bubble, not only to items of one type.
                    if (level!! < bubble.bobble_level) {
                        SvgIcon(path = "svg/gift_lock.svg", contentDescription = null, modifier = Modifier.size(12.dp), tint = Color(153, 153, 153))
                    }
                    Text(
                        text = bubble.bobble_name, color = Color.White, fontSize = 12.sp,
                        fontWeight = FontWeight.W400,
                        modifier = Modifier
                            .padding(bottom = 2.dp)
                    )
                }
            }
        }
    }
}
