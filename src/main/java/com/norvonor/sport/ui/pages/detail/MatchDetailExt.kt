/*
 * Holds helper extensions for the match detail screen. The margin helpers post onto a root view,
 * then write a child's topMargin. The ViewPager2 helpers tune its inner RecyclerView.
 * subscribeIgnoreError sends items to an action and errors to IgnoreErrorLogger. The
 * MediaPlayerHelper wrappers guard actions on playback state, formatCountdown shifts a live clock
 * by one minute, and the binding helper lazily binds a holder's view.
 */
package com.norvonor.sport.ui.pages.detail

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.PopupWindow
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norvonor.runtime.utils.dp
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.detail.videoPlayer.MediaPlayerHelper
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.uber.autodispose.ObservableSubscribeProxy
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.lang.reflect.InvocationTargetException
import timber.log.Timber

/**
 * 通用适配方法：给 rootView 的第一个子 View 设置动态 topMargin
 *
 * @param firstChildView 要设置 margin 的第一个子 View
 * @param rootView 父容器 ViewGroup
 *
 */
fun adjustForMarginBarHeight(
    rootView: ViewGroup,
    firstChildView: View? = null,
    statusBarHeight: Int,
) {
    // Deferred through rootView's queue, so the margin is written after work already queued there;
    // rootView is used only for posting.
    rootView.post {
        applyTopMargin(firstChildView, statusBarHeight)
    }
}

fun adjustForStatusBarHeight(
    rootView: ViewGroup,
    firstChildView: View? = null,
    statusBarHeight: Int,
) {
    rootView.post {
        applyStatusBarTopMargin(firstChildView, statusBarHeight)
    }
}

/**
 * 给 firstChildView 应用 topMargin
 */
fun applyTopMargin(
    firstChildView: View?,
    marginBarHeight: Int
) {
    // Does nothing for a null view.
    firstChildView?.let { child ->
        var layoutParams = child.layoutParams as? MarginLayoutParams
        // Non-margin params are replaced, so the child's earlier width and height become
        // MATCH_PARENT and WRAP_CONTENT.
        if (layoutParams == null) {
            // 如果不是 MarginLayoutParams，转换为
            layoutParams = MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        layoutParams.topMargin = marginBarHeight
        child.layoutParams = layoutParams
    }
}

fun applyStatusBarTopMargin(
    firstChildView: View?,
    statusBarHeight: Int
) {
    // Same steps as applyTopMargin, with statusBarHeight as the margin.
    firstChildView?.let { child ->
        var layoutParams = child.layoutParams as? MarginLayoutParams
        if (layoutParams == null) {
            // 如果不是 MarginLayoutParams，转换为
            layoutParams = MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        layoutParams.topMargin = statusBarHeight
        child.layoutParams = layoutParams
    }
}

/**
 * 禁用 ViewPager2 内部 RecyclerView 的 item 切换动画
 */
fun ViewPager2.clearItemAnimator() {
    (getChildAt(0) as? RecyclerView)?.itemAnimator = null
}

/**
 * ViewPager2's first child is its inner RecyclerView; the safe cast turns this into a no-op
 * otherwise, and OVER_SCROLL_NEVER removes the edge effect.
 */
fun ViewPager2.disableOverScroll() {
    (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
}

fun FragmentActivity.showLegalDisclaimer(v: View) {
    val popup = View.inflate(this, R.layout.layout_legal_disclaimer_notice, null)
    // Focusable, so the popup takes key input such as back while shown.
    val pop = PopupWindow(popup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popup.setOnClickListener { pop.dismiss() }
    // Shown below v with a vertical offset of (-16).dp, moving it upward.
    pop.showAsDropDown(v, 0, (-16).dp)
}

/**
 * 忽略错误订阅
 */
fun <T> ObservableSubscribeProxy<T>.subscribeIgnoreError(
    action: (T) -> Unit
): Disposable {
    // Items go to action; an error goes to IgnoreErrorLogger, which ends the stream without
    // throwing further.
    return subscribe(
        SubscribeIgnoreErrorAction(action),
        Consumer { IgnoreErrorLogger(it) }
    )
}
// 将每个元素交给 action 处理
class SubscribeIgnoreErrorAction<T>(private val action: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        action(t)
    }
}

/**
 * 直接返回当前联赛数据，lastedUiModel 不参与
 */
fun LeagueUiModel?.preferCurrentLeague(lastedUiModel: LeagueUiModel?) = this

/**
 * action runs only when nothing is playing; an exception from isPlaying or action is logged and
 * swallowed.
 */
inline fun MediaPlayerHelper.runIfNotPlaying(action: () -> Unit) {
    try {
        if (!isPlaying()) {// 确保未播放时调用
            action()
        }
    } catch (exception: Exception) {
        Timber.e("Failed to . ${exception.message}")
        exception.printStackTrace()
    }
}

/**
 * Playback is stopped first if it is running, then action runs; if stop throws, action is skipped
 * and the error is only logged.
 */
inline fun MediaPlayerHelper.stopThenRun(action: () -> Unit) {
    try {
        if (isPlaying()) {// 确保播放时调用停止
            stop()
        }
        action()
    } catch (exception: Exception) {
        Timber.e("Failed to . ${exception.message}")
        exception.printStackTrace()
    }
}

/**
 * 格式化比赛时间
 */
fun formatCountdown(liveTime: String, isSoccerMatch: Boolean): String {
    // For a soccer match, "45:30" gives "45:31" and "45:59" gives "46:00"; otherwise "10:00" gives
    // "09:59". Unparsable parts throw inside the try and end in an empty string.
    try {
        val liveTimeList = liveTime.split(":")
        // 首段为空则无时间可显示
        if (liveTimeList[0].isBlank()) {
            return ""
        }
        // A lone segment such as "45" is read as 45:00.
        val min = if (liveTimeList.size == 1) { listOf(liveTimeList[0], "00") } else { liveTimeList }
        var hour = min[0].toInt()
        var minute = min[1].toInt()
        if (isSoccerMatch) {
            if (minute == 59) {
                minute = 0
                hour++
            } else {
                minute += 1
            }
        } else {
            if (minute == 0) {
                minute = 59
                hour--
            }else {
                minute -= 1
            }
        }
        // A non-soccer "00:00" steps to -1:59 and so yields an empty string.
        if (hour < 0) {
            return ""
        }
        return buildString {
            if (hour < 10) append("0")
            append(hour)
            append(":")
            if (minute < 10) append("0")
            append(minute)
        }
    } catch (exception: Exception) {
        Timber.e("Failed to . ${exception.message}")
        exception.printStackTrace()
    }
    return ""
}

inline fun <reified T : ViewDataBinding> BindingAdapter.BindingViewHolder.executePendingBindings() {
    // 未绑定时通过反射调用 T.bind(View) 创建并缓存
    val bindingObj: T? = (viewBinding ?: try {
        val method = T::class.java.getMethod("bind", View::class.java)
        (method.invoke(null, itemView) as T).also { viewBinding = it }
    } catch (e: InvocationTargetException) {
        null
    }) as T?

    bindingObj?.apply {setVariable(BR.m, getModel<Any?>())
        executePendingBindings()
    }

}
