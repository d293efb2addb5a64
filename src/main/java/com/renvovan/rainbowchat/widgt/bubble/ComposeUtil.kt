/*
 * Shared helpers for the bubble and gift Compose sheets: a gradient-overlay Modifier, a
 * ripple-free click Modifier, small slot lambdas and the ComposeUtil object. ComposeUtil holds
 * process-wide mutable state that the sheets read: visibility flags, pending text and title, a
 * bubble count, a cached main colour and a static Context. It also installs ChatMoreChoiceCard or
 * ChatGiftCard into a ComposeView. It caches the user's gifts as JSON in SPUtils, draws an upgrade
 * dialog, and loads a remote nine-patch image into a view's background. The flags are plain fields
 * rather than Compose state, so the sheets see a change only on their next recomposition.
 */
package com.renvovan.rainbowchat.widgt.bubble

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvovan.rainbowchat.R
import com.renvovan.rainbowchat.bean.ChatGift
import com.renvovan.rainbowchat.utils.AppletUtils
import com.renvovan.rainbowchat.utils.PreferencesToolkits
import com.renvovan.rainbowchat.utils.ninepatch.NinePatchChunk

/**
 * Grey 20dp close icon, shaped for use as slot content.
 */
val closeIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.Close,
        contentDescription = "Close",
        modifier = Modifier.size(20.dp),
        tint = Color.Gray
    )
}

/**
 * Row-scoped slot content that shows a fixed black 14sp label.
 */
val notAllowedLambda: @Composable (RowScope) -> Unit = {
    Text("不允许", color = Color.Black, fontSize = 14.sp)
}

/**
 * Draws a vertical gradient over the content, transparent at the bottom and dark towards the top.
 */
fun Modifier.mask(): Modifier = composed {
    drawWithContent {
        val canvas = drawContext.canvas
        // saveLayer draws the content and the gradient into an offscreen layer the size of the
        // node, and the restore below composites that layer back. SrcOver paints the gradient on
        // top of whatever the content drew.
        canvas.saveLayer(Rect(Offset.Zero, size), Paint())
        this.drawContent()
        // The gradient runs from the bottom edge up to y = 30px. Brush.linearGradient clamps by
        // default, so everything above 30px takes the opaque end colour. Example: on a 110px-tall
        // node the fade spans y = 110 to 30, and y = 0 to 30 is solid.
        drawRect(
            brush = Brush.linearGradient(
                listOf(Color.Transparent, Color(0x13, 0x13, 0x0A)),
                start = Offset(size.width / 2, size.height),
                end = Offset(size.width / 2, 30f)
            ),
            blendMode = BlendMode.SrcOver
        )
        canvas.restore()
    }
}

/**
 * composed gives each call site its own remembered MutableInteractionSource. indication = null
 * removes the ripple, and enabled = false keeps the modifier in place but ignores taps.
 */
fun Modifier.noRippleClickable(enabled:Boolean = true, onClick: () -> Unit): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
    ) { onClick() }
}

object ComposeUtil {

    /**
     * Process-wide Context. ChatGiftCard reads login info through it and casts it to Activity
     * before opening the mission page, so whoever assigns it must supply an Activity for that
     * path. The reference is held until it is reassigned.
     */
    @SuppressLint("StaticFieldLeak")
    var context: Context? = null

    /**
     * Filled on the first getMainColor call and never reset, so the colour resolved with that
     * first Context is used for the rest of the process.
     */
    private var mainColor: Color? = null
    var upgradeShown = false
    /**
     * While true, ChatMoreChoiceCard and ChatGiftCard both return without drawing anything.
     */
    var giftVisible = false
    var bubbleVisible = true
    /**
     * ChatGiftCard logs pendingTitle and pendingText after a gift passes its send checks.
     * clearState sets both back to null.
     */
    var pendingText: String? = null
    var pendingTitle: String? = null
    /**
     * The balance that ChatGiftCard compares with gift_yinlang before a gift passes its checks.
     * ChatGiftCard also copies it into its yinlangNum state.
     */
    var bubbleCount = 0
    var bubbleEnabled = false

    /**
     * Replaces whatever the ComposeView showed with the bubble chooser. onBoxClick runs when the
     * area above the sheet is tapped.
     */
    fun setBubbleContent(view: ComposeView, onBoxClick: Runnable) {
        view.setContent {
            ChatMoreChoiceCard(onBoxClick)
        }
    }

    /**
     * KzbInfo is read from preferences inside the content lambda, at composition time. A null
     * result makes ChatGiftCard draw nothing. onlyBubble reduces the tabs to the bubble tab alone.
     */
    fun setGiftContent(context: Context, view: ComposeView, onBoxClick: Runnable, onlyBubble: Boolean) {
        view.setContent {
            ChatGiftCard(PreferencesToolkits.getKzbInfo(context), onBoxClick, onlyBubble)
        }
    }

    // 读取缓存的我的互动礼物
    fun loadMyGift(): MutableList<ChatGift> {
        // Builds a fresh mutable list on every call. A missing or blank value gives an empty list.
        // Stored JSON must parse to a non-null list, or !! throws.
        val json = SPUtils.getInstance().getString("MY_CHAT_GIFT_LIST")
        val list = ArrayList<ChatGift>()
        if (!json.isNullOrBlank()) {
            val type = object : TypeToken<List<ChatGift>>() {}.type
            val arr = GsonUtils.fromJson<List<ChatGift>>(json, type)
            list.addAll(arr!!)
        }
        return list
    }

    // 缓存我的互动礼物
    fun saveMyGifts(putMyGifts: List<ChatGift>) =
        SPUtils.getInstance().put("MY_CHAT_GIFT_LIST", Gson().toJson(putMyGifts), true)

    // 升级提示对话框
    @Composable
    fun UpgradeDialog(
        title: String = "130****0000",
        onClose: () -> Unit = { },
        onAction: () -> Unit = { }
    ) {
        // Full-screen dim backdrop whose taps call onClose. The sheet inside has a no-op
        // noRippleClickable that consumes its own taps, so touches on the sheet do not close the
        // dialog.
        val source = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x80000000))
                .clickable(interactionSource = source, indication = null) { onClose() },
            contentAlignment = Alignment.BottomCenter
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Color(0xFFEEEEEE), RoundedCornerShape(
                            topStart = 15.dp,
                            topEnd = 15.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        )
                    )
                    .noRippleClickable { /* no-op */ },
                contentAlignment = Alignment.Center
            ) {
                Column(
                    Modifier
                        .padding(18.dp)
                        .width(340.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopEnd
                    ) {
                        IconButton(onClick = onClose) {
                            Icon(Icons.Default.Close, "close")
                        }
                    }
                    // The image model is the applet icon URL from getKzbIcon, looked up again on
                    // each recomposition.
                    AsyncImage(
                        model = getKzbIcon(),
                        contentDescription = "kzb icon",
                        modifier = Modifier.size(56.dp)
                    )
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = "前往直播小程序做任务即可完成升级",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = "需创建/登录对应手机号账号",
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(28.dp))
                    // Primary button that shows title above a fixed caption and calls onAction.
                    // ChatGiftCard passes a masked phone number as title.
                    Button(
                        onClick = onAction,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White
                        )
                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(text = title, color = Color.Black, fontSize = 16.sp)
                            Text(
                                text = "当前账户绑定号码",
                                color = Color(0xFF9A9A9A),
                                fontSize = 11.sp
                            )
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                    // Second full-width button. It calls the same onClose as the backdrop and the
                    // close icon.
                    Button(
                        onClick = onClose, modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White
                        )
                    ) { Text(text = "手机号不允许登录") }
                }
            }
        }
    }

    // 加载在线9Patch图片
    fun load9Patch(context: Context, url: String, view: View, viewGroup: ViewGroup) {
        // Hides the container until the bitmap arrives, then shows it again whether or not the
        // nine-patch conversion succeeded. CustomTarget's failure callback is not overridden, so
        // if the load fails the container stays hidden.
        viewGroup.visibility = View.GONE
        Glide.with(context)
            .asBitmap() // 为了获取 Bitmap
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        // Turns the bitmap's nine-patch chunk into a Drawable. If this throws, the
                        // stack trace is printed and the view's background is not touched.
                        val bg: Drawable? = NinePatchChunk.create9PatchDrawable(context, resource, null)
                        view.background = bg
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    viewGroup.visibility = View.VISIBLE
                }

                // Required override. Clearing the target leaves the view's background as it was.
                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }

    // 清空待更新的文本、标题和计数
    fun clearState() {
        // Resets the pending text, title and count, and leaves the visibility flags, the context
        // and the cached colour untouched.
        pendingText = null
        pendingTitle = null
        bubbleCount = 0
    }

    /**
     * Returns the matching applet's image, or null when findApplet finds no applet.
     */
    @Composable
    fun getKzbIcon(): String? = AppletUtils.findApplet("5")?.appletImage

    // 获取缓存的KZB主题色
    fun getMainColor(context: Context): Color {
        // The first call resolves the colour resource with the given context and stores it. Every
        // later call returns that stored value and ignores its own context.
        if (mainColor == null) mainColor = Color(ContextCompat.getColor(context, R.color.kzb_main_color))
        return mainColor!!
    }
}
