/*
 * Holds shared chat-room state in a singleton and the helpers the chat UI calls. These cover
 * reading the login user, storing gifts in SharedPreferences through SPUtils, blocking network
 * calls, Glide background loading and setting Compose content. The fields roomId, anchorName and
 * yinlang are shared mutable state: fetchMyCenter fills yinlang and centerLoaded, and reset clears
 * the room fields. Top-level Modifier extensions add a gradient overlay and a click without
 * ripple, and saveLoginUser stores the user JSON under two keys.
 */
package com.live.shuoqiudi.widget.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.google.gson.reflect.TypeToken
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.ChatGift
import com.live.shuoqiudi.entity.UserInfoEntry
import com.live.shuoqiudi.http.NewApiSafe
import com.live.shuoqiudi.utils.ServiceXQ
import com.live.shuoqiudi.utils.XQ
import com.renvovan.rainbowchat.utils.ninepatch.NinePatchChunk
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Paint

@SuppressLint("StaticFieldLeak")
object ComposeUtil {


    /**
     * Filled lazily by getMainColorValue from R.color.main_color and then reused for every later
     * call.
     */
    var mainColor: Color? = null
    var showBubble: Boolean = false
    var showGift: Boolean = false
    var enabled = true
    var roomId: String? = null
    var anchorName: String? = null
    var yinlang = 0
    var centerLoaded = false

    //销毁
    fun reset() {
        // centerLoaded is not cleared here, so it keeps the result of the last fetchMyCenter.
        roomId = null
        anchorName = null
        yinlang = 0
    }

    fun getMainColorValue(context: Context): Long {
        if (mainColor == null) {
            mainColor = Color(context.getColor(R.color.main_color))
        }
        // Returns the packed 64-bit bits of the Compose Color, not an ARGB int.
        return mainColor!!.value.toLong()
    }

    fun isComposeDisabled(): Boolean = !enabled

    /** An anchor's room: its chat is open before and after the match too. */
    fun isSpeakUnlimited(): Boolean = !anchorName.isNullOrBlank()

    fun getLoginUser2(): UserInfoEntry {
        return ServiceXQ.getInstance().getLoginUser()
    }

    fun findLoginUser(): UserInfoEntry? {
        return ServiceXQ.getInstance().getLoginUser()
    }

    /**
     * Decodes the URL as a bitmap and sets the nine-patch drawable built from it as the TextView
     * background.
     */
    fun loadBackground(
        context: Context,
        url: String,
        view: TextView
    ) {
        Glide.with(context)
            .asBitmap()
            .load(url) // 传入图片资源
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                ) {
                    try {
                        val drawable = NinePatchChunk.create9PatchDrawable(
                            context,
                            resource,
                            null
                        )
                        view.background = drawable
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The empty body leaves the drawable set on the view when Glide clears the
                // request.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

    }

    /**
     * Returns a new mutable list; a missing or blank stored string gives an empty list, and JSON
     * that parses to null makes the !! throw.
     */
    fun loadMyGifts(): MutableList<ChatGift> {
        val spGifts = SPUtils.getInstance().getString("MY_CHAT_GIFT_LIST")
        val myGifts: MutableList<ChatGift> = ArrayList()
        if (!spGifts.isNullOrBlank()) {
            val list = GsonUtils.fromJson<List<ChatGift>>(
                spGifts,
                object : TypeToken<List<ChatGift>>() {}.type
            )
            myGifts.addAll(list!!)
        }
        return myGifts
    }


    @SuppressLint("LogNotTimber")
    fun fetchMyCenter(onSuccess: Runnable, onFail: Runnable) {
        val userEntry = getLoginUser2()
        // runBlocking holds the calling thread until the response arrives, and onSuccess or onFail
        // runs on that same thread.
        runBlocking {
            val response = NewApiSafe.mycenter(userEntry.token, userEntry.id)
            Timber.d("mycenter:" + XQ.toJson(response))
            if (response.isSuccess()) {
                // Only a successful response updates yinlang; a failure leaves its old value and
                // sets centerLoaded to false.
                yinlang = response.yinlang
                centerLoaded = true
                onSuccess.run()
            } else {
                centerLoaded = false
                onFail.run()
            }
        }
    }

    fun saveMyGifts(putMyGifts: List<ChatGift>) {
        // The true flag makes SPUtils commit the write at once rather than apply it later.
        SPUtils.getInstance().put("MY_CHAT_GIFT_LIST", XQ.toJson(putMyGifts), true)
    }

    /**
     * runBlocking can throw InterruptedException if the calling thread is interrupted while it
     * waits.
     */
    @Throws(InterruptedException::class)
    fun sendWelcome(roomId: String?) {
        val entry = getLoginUser2()
        // The welcome is sent only when level is at least 15, openWelcome equals 1 and roomId is
        // non-blank. For example, level 20 with openWelcome 0 sends nothing.
        if (entry.level >= 15) {
            val open = entry.openWelcome
            if (open != null && open == 1 && roomId != null && (roomId.isNotBlank())) {
                runBlocking {
                    NewApiSafe.sendWelcome(entry.openWelcome, entry.level, entry.nickname, roomId)
                }
            }
        }
    }

    fun setBubbleContent(view: ComposeView, onBoxClick: Runnable) {
        view.setContent {
            ChatMoreChoiceCard(onBoxClick)
        }
    }

    fun setGiftContent(
        view: ComposeView,
        onBoxClick: Runnable,
        onlyBubble: Boolean,
        context: Context?
    ) {
        view.setContent {
            ChatGiftCard(onBoxClick, onlyBubble, context)
        }
    }
}

/**
 * The content is drawn in its own layer, then a vertical gradient is drawn over it. The gradient
 * runs from transparent at the bottom edge to the second color at y = 30, and that color fills the
 * area above y = 30.
 */
fun Modifier.mask(): Modifier = composed {
  drawWithContent {
    drawContext.canvas.apply {
      saveLayer(Rect(Offset.Zero, size), Paint())
      drawContent() // draw the content of the current element
      // mask below
      drawRect(
        brush = Brush.linearGradient(
          listOf(
            Color.Transparent,
            Color(0x13, 0x13, 0x0A)
          ),
          start = Offset(size.width / 2, size.height),
          end = Offset(size.width / 2, 30F),
        ),
        blendMode = BlendMode.SrcOver
      )
      // Closes the layer opened by saveLayer so later drawing is not part of it.
      restore()
    }
  }
}

fun Modifier.noRippleClickable(
  enabled: Boolean = true,
  onClick: () -> Unit
): Modifier = composed {
  clickable(
    interactionSource = remember { MutableInteractionSource() },
    indication = null,
    enabled = enabled
  ) {
    onClick()
  }
}

/**
 * The same JSON is written under two keys, and each write is committed at once.
 */
fun saveLoginUser(user: UserInfoEntry) {
  SPUtils.getInstance()
    .put("h5_login_user", XQ.toJson(user), true)
  SPUtils.getInstance()
    .put("login_user", XQ.toJson(user), true)
}
