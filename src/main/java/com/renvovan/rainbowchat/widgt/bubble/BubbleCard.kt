/*
 * Builds the Compose bottom sheet where the user picks a chat bubble style. ChatMoreChoiceCard
 * places a transparent tap area above a 200dp sheet. Tapping that area, or the sheet's close text,
 * collapses the sheet content, and tapping the area also runs the host's Runnable.
 * ChooseBubbleCard loads the bubble list from preferences once and shows it as a horizontal row of
 * tiles. It keeps the selected id in local state, seeded from the stored KzbInfo's bobbleId.
 * MaskSurface is the click and selection overlay under each tile. The confirm button compares the
 * user's level with the chosen bubble and shows a toast when the level is too low.
 */
package com.renvovan.rainbowchat.widgt.bubble

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvovan.rainbowchat.R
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.Image
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.blankj.utilcode.util.ToastUtils
import com.renvovan.rainbowchat.bean.Bubble
import com.renvovan.rainbowchat.bean.KzbInfo
import com.renvovan.rainbowchat.utils.PreferencesToolkits
import kotlinx.coroutines.launch

/**
 * Row-scoped content lambda, shaped like a Button's content slot, that renders one string resource
 * as 12sp white text.
 */
val bubbleCardLambda: @Composable (RowScope) -> Unit = {
    Text(
        text = stringResource(id = R.string.sdk_t_0252),
        modifier = Modifier
            .padding(0.dp),
        fontSize = 12.sp,
        color = Color.White,
        fontWeight = FontWeight.W400
    )
}

/**
 * Pill button whose colours and label change with enable. When enable is true it is dark grey with
 * grey text and the first label. When enable is false it uses the cached main colour with white
 * text and the second label. The Button's own enabled flag is left at its default, so onClick
 * fires in both states and enable only changes the look.
 */
@Composable
fun OpenButton(
    enable: Boolean,
    onClick: () -> Unit,
) {
    // Goes through ComposeUtil's cache: the first call anywhere resolves the colour resource, and
    // later calls return that stored value.
    val mainColor = ComposeUtil.getMainColor(LocalContext.current)
    Button(
        modifier = Modifier
            .width(64.dp)
            .height(24.dp),
        onClick = onClick,
        shape = RoundedCornerShape(20.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (enable) {
                Color(82, 82, 82)
            } else {
                mainColor
            },
            contentColor = if (enable) {
                Color(170, 170, 170)
            } else {
                Color.White
            }
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(
            modifier = Modifier.padding(0.dp),
            text = if (enable) {
                stringResource(R.string.sdk_t_0248)
            } else {
                stringResource(R.string.sdk_t_0249)
            }, fontSize = 12.sp, fontWeight = FontWeight(400)
        )
    }
}

/**
 * Returns before composing anything while the shared giftVisible flag is set. That flag is a plain
 * field, not Compose state, so changing it does not by itself trigger a recomposition here.
 */
@Composable
fun ChatMoreChoiceCard(onBoxClick: Runnable) {

    if (ComposeUtil.giftVisible) {
        return
    }

    // Starts true for each new composition of this card. Once it is false, the 200dp Surface is
    // still drawn but holds no content, until this composable leaves the composition.
    var cardExpand by remember { mutableStateOf(true) }

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Takes all the height above the sheet through weight(1f). A tap first collapses the sheet
        // content and then runs the host's Runnable.
        Box(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .weight(1f)
                .noRippleClickable {
                    cardExpand = false
                    onBoxClick.run()
                }
        )
        Surface(
            modifier = Modifier
                .height(200.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(
                topStart = 15.dp,
                topEnd = 15.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp
            )
        ) {
            if (cardExpand) {
                // If no KzbInfo is stored, the sheet stays empty. The info is read again each time
                // this block recomposes.
                PreferencesToolkits.getKzbInfo(LocalContext.current)?.let {
                    ChooseBubbleCard(
                        kzbInfo = it
                    ) {
                        cardExpand = false
                    }
                }
            }
        }
    }
}


/**
 * The selection lives in bobbleId and is seeded from kzbInfo.bobbleId only on the first
 * composition. remember has no key, so a later kzbInfo with a different id does not reset the
 * highlighted tile.
 */
@Composable
fun ChooseBubbleCard(kzbInfo: KzbInfo, onCloseChooseBubbleCard: () -> Unit) {

    val context = LocalContext.current
    val state = rememberLazyListState()
    // Empty on the first frame. The LaunchedEffect below fills it, and the row shows tiles only
    // after that effect has run.
    val bubbleList = remember { mutableStateListOf<Bubble>() }
    var bobbleId by remember { mutableStateOf(kzbInfo.bobbleId) }
    val coroutineScope = rememberCoroutineScope()
    val mainColor = ComposeUtil.getMainColor(context)

    // Keyed on Unit, so the list is read once while this composable stays in the composition. If
    // preferences hold no list, bubbleList stays empty and the row shows no tiles.
    LaunchedEffect(Unit) {
        PreferencesToolkits.getBubbleList(context)?.let {
            with(bubbleList) {
                clear()
                addAll(it)
            }
        }
    }

    Column(
        modifier = Modifier
            .background(Color(0xFF303033))
            .fillMaxHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Close text fixed at 30dp on the left. Tapping it calls onCloseChooseBubbleCard,
            // which in ChatMoreChoiceCard sets cardExpand to false.
            Text(
                modifier = Modifier
                    .width(30.dp)
                    .noRippleClickable {
                        onCloseChooseBubbleCard()
                    },
                color = Color.White,
                text = stringResource(R.string.sdk_t_0076),
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
            )
            // weight(1f) gives the title all the width between the close text and the button, and
            // wrapContentSize centres the text inside that space.
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f)
                    .wrapContentSize(Alignment.Center),
                color = Color.White,
                text = stringResource(R.string.sdk_t_0250),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
            )

            // Confirm button. Its handler runs in the remembered coroutine scope and reads
            // bobbleId and bubbleList as they are at tap time.
            Button(
                modifier = Modifier
                    .width(64.dp)
                    .height(24.dp),
                onClick = {
                    coroutineScope.launch {
                        // Finds the tile whose id equals the current selection. If no loaded
                        // bubble has that id, for example before the list has loaded, bubble is
                        // null and no check runs.
                        val bubble = bubbleList.firstOrNull { it.id == bobbleId }
                        // kzbInfo.level must be non-null here, or !! throws inside the coroutine.
                        // Example: level 5 against bobble_level 10 shows the level toast, while
                        // level 10 or higher shows no toast.
                        if (bubble != null && kzbInfo.level!! < bubble.bobble_level) {
                            ToastUtils.showShort(R.string.sdk_t_0251)
                        }
                    }
                },
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = mainColor,
                    contentColor = Color.White
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(
                    text = stringResource(R.string.sdk_t_0249),
                    fontSize = 12.sp, fontWeight = FontWeight(400)
                )
            }

        }
        LazyRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            state = state,
            horizontalArrangement = Arrangement.spacedBy(25.dp)
        ) {
            // Each tile compares its id with bobbleId during composition. Tapping a tile writes
            // its id, which recomposes the row and moves the mask to that tile.
            itemsIndexed(bubbleList) { _, bubble ->
                val selected = bobbleId == bubble.id
                Box(
                    modifier = Modifier
                        .width(80.dp)
                        .height(110.dp)
                        .background(Color(0xFF303033))
                ) {
                    // Placed first in the Box, so it is drawn beneath the tile's image and text.
                    // It provides the tile's click and, when selected, the gradient.
                    MaskSurface(
                        selected = selected,
                        onClick = {
                            bobbleId = bubble.id
                        }
                    )

                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Box(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // Level badge pinned to the tile's top-right corner. In this sheet it
                            // is always orange, whatever the user's level.
                            Surface(
                                modifier = Modifier
                                    .width(25.dp)
                                    .height(13.dp)
                                    .align(Alignment.TopEnd),
                                shape = RoundedCornerShape(20.dp)
                            ) {
                                Text(
                                    modifier = Modifier
                                        .background(Color(243, 142, 40))
                                        .wrapContentSize(Alignment.Center),
                                    text = "V${bubble.bobble_level}",
                                    color = Color.White,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight(400),
                                )
                            }
                        }
                        // The specimen URL serves as both the memory key and the disk key, so
                        // tiles and recompositions that share a URL hit the same cache entry. The
                        // request object itself is rebuilt on every recomposition.
                        val bubbleImage = ImageRequest.Builder(LocalContext.current)
                            .data(bubble.bobble_specimen_url)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .diskCacheKey(bubble.bobble_specimen_url)
                            .memoryCacheKey(bubble.bobble_specimen_url)
                            .build()
                        Image(
                            painter = rememberAsyncImagePainter(bubbleImage),
                            contentDescription = null,
                            modifier = Modifier
                                .width(77.dp)
                                .height(52.dp),
                            contentScale = ContentScale.Fit
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 4.dp),
                            color = Color.White,
                            text = bubble.bobble_name,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }
            }
        }
    }
}


/**
 * Transparent rounded Surface that fills its parent and holds an empty Column. That Column carries
 * the ripple-free click and, when selected, the mask() gradient, so the gradient covers only the
 * Column's bounds.
 */
@Composable
fun MaskSurface(
    selected: Boolean,
    onClick: () -> Unit
) {
    // The click is added before mask(), so both end up on the inner Column. The outer Surface gets
    // a fresh Modifier and has no click of its own.
    var modifier: Modifier = Modifier.noRippleClickable { onClick() }
    if (selected) {
        modifier = modifier.mask()
    }
    Surface(
        modifier = Modifier.fillMaxSize(),
        shape = RoundedCornerShape(10.dp),
        color = Color.Transparent
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
        }
    }
}
