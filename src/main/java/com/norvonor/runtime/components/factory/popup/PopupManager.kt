/*
 * Keeps at most one live popup per category key. showPopup skips a key that is still showing and
 * drops stale entries. safeShowPopup then builds the view through popupViewProvider, wires the
 * callbacks and records the view only after it is shown in a resumed activity. Both callbacks free
 * the key before running the caller's lambda. Callers must run init first unless they pass an
 * activity, and pausing or destroying that activity dismisses everything.
 */
package com.norvonor.runtime.components.factory.popup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PopupManager : DefaultLifecycleObserver {

  private val externalScope = MainScope()

  /**
   * Fallback activity for calls without one; reading it before init throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var activityRef: WeakReference<FragmentActivity>

  /**
   * Keyed by uniqueKey, so categories sharing a key share one slot.
   */
  private val activePopups = mutableMapOf<String, PopupView>()

  private suspend fun fetchData(category: PopupCategory) = withContext(Dispatchers.IO) {}

  /**
   * 每次触发 onDismiss 或 onConfirm 的时候调用，将该弹窗类型从当前显示的弹窗中移除
   *
   * @param category 当前弹窗类型
   */
  internal fun interceptDismissEvent(category: PopupCategory) {
    removeKey(category)
  }

  @JvmOverloads
  fun showPopup(
    category: PopupCategory,
    data: Any? = null,
    activity: FragmentActivity? = null,
    onConfirm: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
  ) {
    // A tracked popup that still shows makes this call a no-op, and its callbacks are dropped. One
    // that no longer shows is removed to free the slot.
    val shownPopup = activePopups[category.uniqueKey]
    if (shownPopup != null) {
      if (shownPopup.isShowing()) {
        return
      } else {
        activePopups.remove(category.uniqueKey)
      }
    }
    safeShowPopup(
      activity = activity,
      category = category,
      onConfirm = onConfirm,
      onDismiss = onDismiss,
      data = data,
    )
  }

  /**
   * 安全地显示弹窗，确保在Activity生命周期内执行
   *
   * @param activity Activity实例
   * @param onConfirm 确认回调
   * @param onDismiss 取消回调
   */
  private fun safeShowPopup(
    activity: FragmentActivity?,
    category: PopupCategory,
    data: Any?,
    onConfirm: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
  ) {
    // A passed activity wins over the one from init; a collected, finishing or destroyed activity
    // ends the call silently.
    val finalActivity = activity ?: activityRef.get()
    if (finalActivity == null) return
    if (finalActivity.isFinishing || finalActivity.isDestroyed) return

    // 确保在Activity生命周期内执行
    finalActivity.lifecycleScope.launch {
      // 切换到主线程进行UI操作
      withContext(Dispatchers.Main.immediate) {
        // 再次检查Activity状态
        if (finalActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
          // Reached only if the activity is resumed when the coroutine runs; otherwise the request
          // is dropped, not deferred.
          try {
            val popupView =
              popupViewProvider.create(
                fragmentActivity = finalActivity,
                data = data,
                category = category,
              )

            // The key is removed before onDismiss runs, so onDismiss can show the same category
            // again.
            popupView.setOnDismissListener {
              finalActivity.lifecycleScope.launch(Dispatchers.Main.immediate) {
                // 检查Activity状态
                if (finalActivity.lifecycle.currentState.isAtLeast(
                    Lifecycle.State.CREATED
                  )
                ) {
                  interceptDismissEvent(category)
                  onDismiss?.invoke()
                }
              }
            }

            if (onConfirm != null) {
              // Installed only when onConfirm is given; it likewise frees the slot first.
              popupView.setOnConfirmListener {
                finalActivity.lifecycleScope.launch(Dispatchers.Main.immediate) {
                  // 检查Activity状态
                  if (finalActivity.lifecycle.currentState.isAtLeast(
                      Lifecycle.State.CREATED
                    )
                  ) {
                    interceptDismissEvent(category)
                    onConfirm()
                  }
                }
              }
            }

            // 再次检查Activity状态
            if (finalActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
              // The view is registered only after show, so a skipped show leaves no entry and a
              // later showPopup retries.
              popupView.show()
              activePopups[category.uniqueKey] = popupView
            }
          } catch (e: Exception) {
            // Any failure while creating, wiring or showing is printed and swallowed.
            e.printStackTrace()
          }
        }
      }
    }
  }

  /**
   * Accepts only a class named exactly MainActivity, else require throws IllegalArgumentException.
   */
  fun init(activity: FragmentActivity) {
    val simpleName = activity::class.simpleName
    require(simpleName == "MainActivity") {
      "PopupManager can only be initialized in MainActivity. Current activity: $simpleName"
    }
    activityRef = WeakReference(activity)
    activity.lifecycle.addObserver(this)
  }

  /** 清理所有资源 */
  fun clear() {
    // Listeners firing afterwards only remove keys already gone.
    activePopups.values.forEach { it.dismiss() }
    activePopups.clear()
  }

  /**
   * Removing here frees the slot without waiting for the dismiss listener.
   */
  fun dismissPopup(category: PopupCategory) {
    activePopups[category.uniqueKey]?.dismiss()
    activePopups.remove(category.uniqueKey)
  }

  /**
   * Forgets the key without dismissing its view.
   */
  fun removeKey(category: PopupCategory) {
    activePopups.remove(category.uniqueKey)
  }

  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
    clear()
  }

  /**
   * Runs on every pause of the init activity.
   */
  override fun onPause(owner: LifecycleOwner) {
    super.onPause(owner)
    clear()
  }

  /**
   * Builds every new view, read through PopupViewProviderDelegate.
   */
  internal val popupViewProvider: PopupViewProvider by
    PopupViewProviderDelegate(DefaultPopupViewProvider())
}
