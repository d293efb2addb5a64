/*
 * Builds a bottom sheet where the logged-in user turns the welcome and bubble settings on or off
 * and picks a bubble style. ChatMoreChoiceCard stacks a transparent dismiss area above a 200dp
 * sheet and uses one local boolean to swap between ChoiceCard and ChooseBubbleCard. ChoiceCard
 * shows WelcomeCard and BubbleCard side by side. Each keeps a remembered value that toggles
 * between 1 and 0, blocks the toggle below a user level, and sends the change through NewApiSafe
 * from a LaunchedEffect keyed on that value. On success the same UserInfoEntry from ServiceXQ's
 * loginUser is changed in place and passed to saveLoginUser, so every card sees the update.
 */
package com.live.shuoqiudi.widget.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.blankj.utilcode.util.ToastUtils
import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.Bubble
import com.live.shuoqiudi.entity.UserInfoEntry
import com.live.shuoqiudi.http.NewApiSafe
import com.live.shuoqiudi.utils.ServiceXQ
import com.live.shuoqiudi.utils.XQ
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Entry point of the sheet. Tapping the area above it resets the sheet to ChoiceCard and then
 * calls onBoxClick.
 */
@Composable
fun ChatMoreChoiceCard(
    onBoxClick: Runnable
) {
    // These early returns come before any remember call. While either check stops composition,
    // nothing is drawn, and the next visible composition starts with choiceState false again.
    if (ComposeUtil.showBubble) return
    if (ComposeUtil.findLoginUser() == null) return
    // The user is read from ServiceXQ's loginUser, not from the findLoginUser result checked
    // above. The `!!` uses below assume it is non-null at this point and throw if it is not.
    val user: UserInfoEntry? = ServiceXQ.getInstance().loginUser
    Timber.d("ChatMoreChoiceCard: %s", XQ.toJson(user))
    // true shows ChooseBubbleCard and false shows ChoiceCard. Only this composable and the
    // callbacks it passes down change it.
    val choiceState = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) lets this invisible box take all the height the 200dp sheet leaves free, so
        // any tap outside the sheet dismisses it.
        Box(
            modifier = Modifier.weight(1f)
                .fillMaxWidth()
                .background(Color.Transparent)
                .noRippleClickable {
                    // Reset before calling out, so a sheet shown again later opens on the main
                    // choices instead of the bubble picker.
                    choiceState.value = false
                    onBoxClick.run()
                }
        )
        // Only the top corners are rounded, which gives the sheet its bottom-sheet shape against
        // the screen edge.
        Surface(
            modifier = Modifier.fillMaxWidth().height(200.dp),
            shape = RoundedCornerShape(
                topStart = 15.dp,
                topEnd = 15.dp
            )
        ) {
            if (choiceState.value) {
                ChooseBubbleCard(
                    user = user!!,
                    onCloseChooseBubbleCard = { choiceState.value = false }
                )
            } else {
                ChoiceCard(
                    user = user!!,
                    onShowChooseBubbleCard = {
                        choiceState.value = true
                    }
                )
            }
        }
    }
}

/**
 * Main view of the sheet: a title, then the welcome and bubble toggles sharing the remaining
 * height as a SpaceEvenly row.
 */
@Composable
fun ChoiceCard(
    user: UserInfoEntry,
    onShowChooseBubbleCard: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .fillMaxHeight()
            .background(Color(0xFF303033)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = CoreApplicationLike.getApplicationLike()
                .getString(R.string.app_i18n_0621),
            modifier = Modifier.padding(16.dp, 20.dp),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
        )
        // weight(1f) gives the row whatever height is left below the title inside the 200dp sheet.
        Row(
            modifier = Modifier.fillMaxWidth().weight(1f),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                WelcomeCard(user)
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // onShowChooseBubbleCard is passed through unchanged, so tapping the bubble
                // preview flips ChatMoreChoiceCard's choiceState to true.
                BubbleCard(user, onShowChooseBubbleCard)
            }
        }
    }
}

/**
 * Bubble picker. It loads the list once, keeps the user's choice in local state, and saves it only
 * when the done button's request succeeds. Cancel discards the choice.
 */
@Composable
fun ChooseBubbleCard(
    user: UserInfoEntry,
    onCloseChooseBubbleCard: () -> Unit
) {
    val lazyListState = rememberLazyListState()
    // Filled by the LaunchedEffect below. If that request fails, the list stays empty and the row
    // shows no items.
    val bobbleList = remember { mutableStateListOf<Bubble>() }
    // Starts from the saved bobbleId. It can become null when the user deselects, and that null is
    // then sent as is by the done button.
    val useBubbleId = remember { mutableStateOf(user.bobbleId) }
    val coroutineScope = rememberCoroutineScope()
    val mainColor = Color(ComposeUtil.getMainColorValue(LocalContext.current).toULong())
    // Keyed on Unit, so the list is fetched once each time the picker enters composition, for
    // example each time the user opens it from ChoiceCard.
    LaunchedEffect(Unit) {
        NewApiSafe.getBobbleList().run {
            if (this.isSuccess()) {
                // The list is cleared before adding the response, so the result replaces any
                // existing items instead of appending to them.
                bobbleList.clear()
                bobbleList.addAll(data)
            }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color(0xFF303033)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(16.dp, 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Cancel only closes the picker. useBubbleId is remembered inside this composable and
            // is lost when the picker leaves composition, so the user object keeps its old bubble.
            Text(
                text = CoreApplicationLike.getApplicationLike().getString(R.string.cancel),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                modifier = Modifier.width(30.dp).noRippleClickable { onCloseChooseBubbleCard() },
            )
            Text(
                text = CoreApplicationLike.getApplicationLike()
                    .getString(R.string.app_i18n_0626),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                modifier = Modifier.padding(16.dp, 0.dp).weight(1f).wrapContentSize(Alignment.Center)
            )
            // Saves the selection. The request runs in the remembered scope, and the picker closes
            // only after the response arrives, whether or not it succeeded.
            Button(
                onClick = {
                    coroutineScope.launch {
                        NewApiSafe.editBobbleId(user.id, useBubbleId.value).run {
                            if (this.isSuccess()) {
                                // bobbleId is set even when no list entry matches the id. In that
                                // case, such as a null selection, the style fields below keep
                                // their previous values.
                                user.bobbleId = useBubbleId.value
                                // The display fields are copied from the loaded list, so
                                // BubbleCard's preview can read the new URL from the user without
                                // another request.
                                bobbleList.firstOrNull { it.id == useBubbleId.value }?.let {
                                    user.bobbleSpecimenUrl = it.bobble_specimen_url
                                    user.bobbleBackgroundUrl = it.bobble_background_url
                                    user.bobbleBackgroundAndroidUrl = it.bobble_background_android_url
                                    user.bobbleName = it.bobble_name
                                    user.bobbleLevel = it.bobble_level
                                    user.bobbleFrontColor = it.bobble_front_color
                                }
                                // Runs only on success, after the in-memory user has been updated.
                                saveLoginUser(user)
                            }
                        }
                        // Sits outside the success branch, so a failed save still closes the
                        // picker and drops the selection.
                        onCloseChooseBubbleCard()
                    }
                },
                shape = RoundedCornerShape(20.dp),
                modifier = Modifier.width(64.dp).height(24.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = mainColor,
                    contentColor = Color.White
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(text = "完成", fontSize = 12.sp, fontWeight = FontWeight(400))
            }
        }
        LazyRow(
            modifier = Modifier.padding(16.dp, 0.dp),
            state = lazyListState,
            horizontalArrangement = Arrangement.spacedBy(25.dp)
        ) {
            // The index is ignored. Each item is one tappable bubble preview.
            itemsIndexed(bobbleList) { _, bubble ->
                Surface(
                    modifier = Modifier.width(110.dp).height(77.dp),
                    shape = RoundedCornerShape(10.dp),
                    color = Color.Transparent
                ) {
                    Column(
                        modifier = Modifier
                            .noRippleClickable {
                                // Tapping the selected bubble clears the selection; tapping any
                                // other bubble selects it instead.
                                if (bubble.id == useBubbleId.value) {
                                    useBubbleId.value = null
                                } else {
                                    useBubbleId.value = bubble.id
                                }
                            },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = rememberAsyncImagePainter(bubble.bobble_specimen_url),
                            contentDescription = null,
                            contentScale = ContentScale.Fit,
                            modifier = if (bubble.id == useBubbleId.value) {
                                Modifier.size(110.dp, 77.dp)
                            } else {
                                Modifier.size(90.dp, 60.dp)
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Bubble toggle cell: a preview of the current bubble that opens the picker, a level badge, a
 * label, and an OpenButton that switches openBobble for users at level 20 or above.
 */
@Composable
fun BubbleCard(
    user: UserInfoEntry,
    onShowChooseBubbleCard: () -> Unit
) {
    // remember has no key, so this reads user.openBobble only on first composition. Later it
    // changes only through the toggle below.
    val bubbleValue = remember { mutableStateOf(user.openBobble) }
    // Held in remembered state so the skip applies only to the effect's first run after
    // composition, not to later recompositions.
    val isFirst = remember { mutableStateOf(true) }
    // Keyed on the toggle value, so each flip restarts the effect. A second flip before the
    // response arrives cancels the earlier request's coroutine. Example: openBobble 0, level 25,
    // tap: value 1, then editOpenBobble(id, 1), and on success openBobble becomes 1 and is saved.
    LaunchedEffect(bubbleValue.value) {
        // The first run only reflects the initial value, nothing to send.
        if (isFirst.value) {
            isFirst.value = false
            return@LaunchedEffect
        }
        NewApiSafe.editOpenBobble(user.id, bubbleValue.value).run {
            if (this.isSuccess()) {
                user.let {
                    // The user object changes only after a successful response, so a failed
                    // request leaves the stored user unchanged even though the local toggle has
                    // already flipped.
                    it.openBobble = bubbleValue.value
                    saveLoginUser(it)
                }
            }
        }
    }
    Box(
        modifier = Modifier.width(110.dp).height(77.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The URL is used as both the memory and disk cache key, so the preview reloads from cache
        // after the picker saves a bubble with a URL seen before.
        Image(
            rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(user.bobbleSpecimenUrl)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .diskCacheKey(user.bobbleSpecimenUrl)
                    .memoryCacheKey(user.bobbleSpecimenUrl)
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier.width(77.dp).height(52.dp)
                .align(Alignment.Center)
                .offset(y = 4.dp)
                .noRippleClickable { onShowChooseBubbleCard() },
            contentScale = ContentScale.Fit
        )
        // Pinned to the top-right corner and nudged 1dp left and 10dp down, so it overlaps the
        // preview as a level badge.
        Surface(
            modifier = Modifier
                .width(30.dp)
                .height(13.dp)
                .align(Alignment.TopEnd)
                .offset(-1.dp, 10.dp),
            shape = RoundedCornerShape(20.dp),
            content = {
                Row(
                    modifier = Modifier.background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                Color(0xFFDB635A),
                                Color(0xFFE08358),
                                Color(0xFFE6B35C)
                            ),
                        )
                    )
                ) {
                    Box(
                        modifier = Modifier.size(13.dp).padding(1.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(R.drawable.group_v),
                            contentDescription = null,
                            contentScale = ContentScale.Fit,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                    Text(
                        text = "20+",
                        color = Color.White,
                        fontSize = 7.sp,
                        fontWeight = FontWeight(400),
                        modifier = Modifier.padding(0.dp, 0.dp, 1.dp, 0.dp)
                    )
                }
            }
        )
    }
    Text(
        text = CoreApplicationLike.getApplicationLike()
            .getString(R.string.app_i18n_0624),
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        modifier = Modifier
            .padding(0.dp, 0.dp, 0.dp, 4.dp)
    )
    // The button's state mirrors bubbleValue being exactly 1. Any other value shows the off
    // styling, and the toggle below turns it into 1.
    OpenButton(
        enabled = bubbleValue.value == 1,
        onClick = {
            if (user.level < 20) {
                ToastUtils.showShort(
                    CoreApplicationLike.getApplicationLike()
                        .getString(R.string.app_i18n_0623)
                )
            } else {
                // Flips between 1 and 0. The change to bubbleValue is what triggers the
                // LaunchedEffect above to send the request.
                bubbleValue.value = if (bubbleValue.value == 1) 0 else 1
            }
        }
    )
}

/**
 * Welcome toggle cell. It follows the same pattern as BubbleCard, but uses openWelcome and
 * editOpenWelcome, requires level 15, and has a fixed image instead of a preview.
 */
@Composable
fun WelcomeCard(
    user: UserInfoEntry
) {
    // Read from user.openWelcome only on first composition, because remember has no key.
    val userValue = remember { mutableStateOf(user.openWelcome) }
    val isFirst = remember { mutableStateOf(true) }
    // Each change to userValue restarts this effect, and an effect that is still running is
    // cancelled. Example: openWelcome 1, level 15, tap: value 0, then editOpenWelcome(id, 0).
    LaunchedEffect(userValue.value) {
        // The first run only reflects the initial value, nothing to send.
        if (isFirst.value) {
            isFirst.value = false
            return@LaunchedEffect
        }
        NewApiSafe.editOpenWelcome(user.id, userValue.value).run {
            if (this.isSuccess()) {
                user.let {
                    it.openWelcome = userValue.value
                    saveLoginUser(it)
                }
            }
        }
    }
    Box(
        modifier = Modifier.width(110.dp).height(77.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.group_welcome),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
        // Same corner placement as the bubble badge, but 5dp narrower to fit the shorter label.
        Surface(
            modifier = Modifier
                .width(25.dp)
                .height(13.dp)
                .align(Alignment.TopEnd)
                .offset(-1.dp, 10.dp),
            shape = RoundedCornerShape(20.dp),
            content = {
                Box(
                    modifier = Modifier.background(color = Color.Blue),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "V15",
                        color = Color.White,
                        fontSize = 7.sp,
                        fontWeight = FontWeight(400)
                    )
                }
            }
        )
    }
    Text(
        text = CoreApplicationLike.getApplicationLike()
            .getString(R.string.app_i18n_0622),
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        modifier = Modifier
            .padding(0.dp, 0.dp, 0.dp, 4.dp)
    )
    // Level 15 is the threshold here, so users at level 15 to 19 can toggle the welcome setting
    // but not the bubble setting.
    OpenButton(
        enabled = userValue.value == 1,
        onClick = {
            if (user.level < 15) {
                ToastUtils.showShort(
                    CoreApplicationLike.getApplicationLike()
                        .getString(R.string.app_i18n_0623)
                )
            } else {
                userValue.value = if (userValue.value == 1) 0 else 1
            }
        }
    )
}

/**
 * Shared toggle button. Here `enabled` picks the look for the on state rather than blocking
 * clicks, because Button's own enabled parameter is not passed and every tap reaches onClick.
 */
@Composable
fun OpenButton(
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The theme color from ComposeUtil is used only for the off state, which stands out more than
    // the grey on state.
    val mainColor = Color(ComposeUtil.getMainColorValue(LocalContext.current).toULong())
    Button(
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (enabled) {
                Color(color = 0xFF525252)
            } else {
                mainColor
            },
            contentColor = if (enabled) {
                Color(color = 0xFFAAAAAA)
            } else {
                Color.White
            }
        ),
        shape = RoundedCornerShape(20.dp),
        modifier = Modifier.width(64.dp).height(24.dp),
        contentPadding = PaddingValues(0.dp),
    ) {
        // The label follows the same flag: resource 0477 when enabled, 0625 otherwise.
        Text(
            text = if (enabled) {
                CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0477)
            } else {
                CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0625)
            },
            fontSize = 12.sp,
            fontWeight = FontWeight(400),
            modifier = Modifier.padding(0.dp)
        )
    }
}

/**
 * A full-size transparent rounded surface that wraps a clickable Column. The Column gets the mask
 * modifier only when enabled is true.
 */
@Composable
fun MaskSurface(
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Clickability is added first in the chain, and mask() is appended after it, so clicks still
    // reach onClick whether or not the mask is present.
    var modifier: Modifier = Modifier.noRippleClickable { onClick() }
    if (enabled) {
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

/**
 * Composable lambda for a "V15" label on an opaque orange background with white 10sp text.
 */
internal val v15Badge:
 (
    @Composable
    () -> Unit
 ) = {
        androidx.compose.material3.Text(
            text = "V15", modifier =
            Modifier
                .background(
                    color = androidx.compose.ui.graphics.Color(
                        red = 243,
                        green = 142,
                        blue = 40,
                        alpha = 255
                    )
                )
                .wrapContentSize(
                    align = androidx.compose.ui.Alignment.Center
                ), color =
            androidx.compose.ui.graphics.Color.White, fontSize = 10.sp,
            fontWeight =
            androidx.compose.ui.text.font.FontWeight(
                400
            )
        )

    }

/**
 * Same styling as v15Badge, with the text "V20+".
 */
internal val v20PlusBadge:
 (
    @Composable
    () -> Unit
 ) = {
        androidx.compose.material3.Text(
            text = "V20+", modifier =
            Modifier
                .background(
                    color = androidx.compose.ui.graphics.Color(
                        red = 243,
                        green = 142,
                        blue = 40,
                        alpha = 255
                    )
                )
                .wrapContentSize(
                    align = androidx.compose.ui.Alignment.Center
                ), color =
            androidx.compose.ui.graphics.Color.White, fontSize = 10.sp,
            fontWeight =
            androidx.compose.ui.text.font.FontWeight(
                400
            )
        )

    }

/**
 * A RowScope lambda, matching the content slot of Button, that shows string resource 0627 in white
 * 12sp text with no padding.
 */
internal val buttonContent:
 (
    @Composable
    androidx.compose.foundation.layout.RowScope.() -> Unit
 ) = {
        androidx.compose.material3.Text(
            text =
            com.live.shuoqiudi.CoreApplicationLike.getApplicationLike()
                .getString(
                    com.live.shuoqiudi.R.string.app_i18n_0627
                ),
            modifier =
            Modifier.padding(
                0.dp
            ),
            color =
            androidx.compose.ui.graphics.Color.White,
            fontSize = 12.sp,
            fontWeight =
            androidx.compose.ui.text.font.FontWeight(
                400
            )
        )

    }
