/*
 * Queues back, forward and reload requests and hands them, debounced, to handlers supplied by the
 * web view host, while keeping page state as Compose state. Callers use navigateBack,
 * navigateForward, reload or toggleRefreshing, and each of these emits an event into a shared flow
 * from the given scope. Those events reach a handler only while handleNavigationEvents is
 * collecting on the main dispatcher. The host pushes url, title, progress, refreshing and the
 * custom view callback through the internal setters, and the public getters read them back.
 */
package com.calnevex.compose.ui.web

import android.webkit.WebChromeClient
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Stable
class WebViewNavigator(private val scope: CoroutineScope) {

    private sealed interface NavigationEvent {
        data object Back : NavigationEvent
        data object Forward : NavigationEvent
        data object Reload : NavigationEvent
    }

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped, and emit
     * suspends until an active collector takes it.
     */
    private val events = MutableSharedFlow<NavigationEvent>()

    // Public state to provide to website
    @get:JvmName("urlValue")
    private var url by mutableStateOf<String?>(null)
    @get:JvmName("titleValue")
    private var title by mutableStateOf<String?>(null)
    private var refreshing by mutableStateOf(false)

    @get:JvmName("progressValue")
    private var progress by mutableFloatStateOf(0f)

    /**
     * When true, the vConsole script (assets/js/vconsole.min.js) is injected into each page.
     */
    var injectJsEnabled by mutableStateOf(false)

    /**
     * Callback of the currently shown custom view
     *
     * See [setCustomViewCallback]
     */
    @get:JvmName("customViewCallbackValue")
    private var customViewCallback by mutableStateOf<WebChromeClient.CustomViewCallback?>(null)

    /**
     * Called after debounce time handling logic for events
     *
     * Handles each type of event, such as back, forward, reload, etc
     */
    internal suspend fun handleNavigationEvents(
        onBack: () -> Unit = { },
        onForward: () -> Unit = {},
        onReload: () -> Unit = {},
    ) = withContext(Dispatchers.Main) {
        // Only the last event of a burst reaches a handler: Back followed by Reload 100 ms later
        // delivers only onReload, 350 ms after Reload.
        events
            .debounce(350L)
            .collect { event ->
                when (event) {
                    NavigationEvent.Back -> onBack()
                    NavigationEvent.Forward -> onForward()
                    NavigationEvent.Reload -> onReload()
                }
            }
    }

    /**
     * Toggles pull to refresh
     *
     * Refrehsing initial value is false
     */
    fun toggleRefreshing(): Boolean {
        // Reload is queued on every toggle, in both directions. Starting from false, the flag
        // becomes true, one Reload is emitted, and true is returned.
        refreshing = !this.refreshing
        reload()
        return refreshing
    }

    fun navigateBack() {
        // Launching in the scope lets callers that don't suspend emit anyway, because emit can
        // suspend.
        scope.launch { events.emit(NavigationEvent.Back) }
    }

    fun navigateForward() {
        scope.launch { events.emit(NavigationEvent.Forward) }
    }

    fun reload() {
        scope.launch { events.emit(NavigationEvent.Reload) }
    }

    fun getCustomViewCallback() = customViewCallback

    fun isRefreshing() = refreshing

    fun getTitle() = title

    fun getProgress() = progress

    fun getUrl() = url

    internal fun setCustomViewCallback(callback: WebChromeClient.CustomViewCallback?) {
        customViewCallback = callback
    }

    internal fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    internal fun setTitle(title: String?) {
        this.title = title
    }

    internal fun setProgress(progress: Float) {
        this.progress = progress
    }

    internal fun setUrl(url: String?) {
        this.url = url
    }

}
