/*
 * Helpers that skip repeated UI work by comparing a new value with the current or last one before
 * acting on visibility, text, Glide image loads or StateFlow values. For image loads, the last URL
 * is stored per ImageView in a single WeakHashMap that all calls share, and an entry disappears
 * once its view is collected. WeakHashMap is not synchronized, so the calls need to stay on one
 * thread.
 */
package com.mt.jxf.ui.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import java.util.WeakHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * UI更新工具类
 */
object UiUpdateUtils {


    // 已加载的URL缓存: ImageView -> URL
    private val loadedUrls = WeakHashMap<ImageView, String>()

    /**
     * 仅在值变化时执行操作
     */
    inline fun <T> T.runIfChanged(
        last: T?,
        block: (T) -> Unit
    ): T {
        // Compares with equals, so a null receiver with a null last value skips the block.
        if (this != last) {
            block(this)
        }
        return this
    }

    /**
     * 仅在可见性变化时更新View (避免重复设置)
     */
    fun View.setVisibilityIfChanged(visible: Boolean) {
        // false maps to GONE rather than INVISIBLE, so the view gives up its layout space.
        val newVisibility = if (visible) View.VISIBLE else View.GONE
        if (visibility != newVisibility) {
            visibility = newVisibility
        }
    }

    /**
     * 仅当URL变化时加载图片
     */
    fun ImageView.loadImageIfChanged(
        url: String?,
        placeholder: Int? = null
    ) {
        // A null or empty url returns early and leaves both the shown image and the stored URL as
        // they are.
        if (url.isNullOrEmpty()) return

        // 检查URL是否已加载 (避免重复加载)
        if (url == loadedUrls[this]) return

        // 记录加载的URL
        loadedUrls[this] = url

        // 执行加载
        val request = Glide.with(context).load(url)
        // The URL is stored before the load starts, so a later call with the same URL returns
        // early even if this load failed.
        placeholder?.let {
            request.placeholder(it)
        }
        request.dontAnimate()
            .into(this)
    }

    /**
     * 更新TextView文本 (仅当文本变化时)
     */
    fun TextView.setTextIfChanged(newText: CharSequence?) {
        // Compares string forms only, so new text that differs only in its spans is not applied.
        if (text.toString() != newText?.toString()) {
            text = newText
        }
    }

    /**
     * 收集StateFlow (自动去重)
     *
     * 使用方式：
     * stateFlow.distinctCollect(lifecycleScope) { newValue ->
     *     // 仅当值变化时执行
     * }
     */
    fun <T> StateFlow<T>.distinctCollect(
        scope: CoroutineScope,
        onChanged: (T) -> Unit
    ) {
        // last starts as null, so if the first value is null, onChanged is not called for it.
        var last: T? = null
        // The Job that launch returns is not kept, so collection stops only when the scope is
        // cancelled.
        scope.launch {
            collect { value ->
                if (value != last) {
                    last = value
                    onChanged(value)
                }
            }
        }
    }
}
