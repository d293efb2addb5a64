/*
 * Shows a WebView inside its own nested NavHost, so each page opened from a link becomes a new
 * back-stack entry and going back returns to the earlier page before leaving the screen.
 * WebViewNavGraph builds the controller, the WebViewNavActions wrapper and a coroutine scope, then
 * registers one route pattern whose entries each render a WebView. The WebView's callbacks push
 * new entries for link opens and forward moves, and they pop entries or call the caller's
 * navigateUp for back moves. Title changes are saved as browse history. Pushes slide content left
 * and pops slide it right.
 */
package com.calnevex.compose.ui.web

import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.calnevex.compose.data.NewuiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * WebView 导航图
 * WebView 作为单一目标，通过 web_view_route 路由访问。
 * 起始 URL 经过编码后拼入路由。
 */
@Composable
fun WebViewNavGraph(
    url: String,
    modifier: Modifier = Modifier,
    navigator: WebViewNavigator,
    navigateUp: () -> Unit,
    key: Any? = null,
    color: Color? = null,
) {
    // This scope is kept across recompositions and is cancelled when the graph leaves composition,
    // which also cancels any pending history writes.
    val scope = rememberCoroutineScope()
    val webViewNavController = rememberNavController()
    // Keying remember on the controller rebuilds the actions wrapper only when the controller
    // instance changes.
    val webViewNavActions = remember(webViewNavController) { WebViewNavActions(webViewNavController) }

    val encodedUrl = Uri.encode(url)

    NavHost(
        navController = webViewNavController,
        startDestination = "web_view_route/$encodedUrl",
        modifier = modifier,
        enterTransition = { slideInFromLeft(this) },
        exitTransition = { slideOutToLeft(this) },
        popEnterTransition = { slideInFromRight(this) },
        popExitTransition = { slideOutToRight(this) },
    ) {
        // The NavHost builder is passed in as a plain argument because the route is not registered
        // through an extension receiver.
        registerWebViewRoute(
            url, navigator, color, webViewNavActions,
            navigateUp, scope, key, this,
        )
    }
}

private fun registerWebViewRoute(
    url: String,
    navigator: WebViewNavigator,
    color: Color?,
    webViewNavActions: WebViewNavActions,
    navigateUp: () -> Unit,
    scope: CoroutineScope,
    key: Any?,
    builder: NavGraphBuilder,
) {
    builder.composable(route = "web_view_route/{url}") { backStackEntry ->
            val currentUrl = backStackEntry.arguments?.getString("url") ?: url
            WebView(
                url = currentUrl,
                navigator = navigator,
                backgroundColor = color,
                goBack = {
                    navigateOrFallback(webViewNavActions, navigateUp, it)
                },
                goForward = {
                    navigateTo(webViewNavActions, it)
                },
                onNavigateUp = {
                    invokeNavigateUp(navigateUp)
                },
                onTitleChanged = { pageUrl, pageTitle ->
                    recordBrowseHistory(scope, pageUrl, pageTitle)
                },
                onPageNavigate = {
                    openLink(webViewNavActions, it)
                },
                jsInterface = key,
            )
        }
}

/**
 * Every transition here uses a 350 ms tween, so push and pop animations take the same time.
 */
private fun slideInFromLeft(scope: AnimatedContentTransitionScope<*>): EnterTransition =
    scope.slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Left,
        animationSpec = tween(350)
    )

private fun slideOutToLeft(scope: AnimatedContentTransitionScope<*>): ExitTransition =
    scope.slideOutOfContainer(
        AnimatedContentTransitionScope.SlideDirection.Left,
        animationSpec = tween(350)
    )

private fun slideInFromRight(scope: AnimatedContentTransitionScope<*>): EnterTransition =
    scope.slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Right,
        animationSpec = tween(350)
    )

private fun slideOutToRight(scope: AnimatedContentTransitionScope<*>): ExitTransition =
    scope.slideOutOfContainer(
        AnimatedContentTransitionScope.SlideDirection.Right,
        animationSpec = tween(350)
    )

/**
 * Back pops an inner entry while one exists; on the first page it falls through to the caller's
 * navigateUp, which leaves the web screen.
 */
private fun navigateOrFallback(
    webViewNavActions: WebViewNavActions,
    navigateUp: () -> Unit,
    url: String,
) {
    if (webViewNavActions.canNavigateBack()) {
        webViewNavActions.onNavigateUp()
    } else {
        navigateUp()
    }
}

private fun navigateTo(webViewNavActions: WebViewNavActions, url: String) {
    webViewNavActions.onNavigateToUrl(url)
}

private fun invokeNavigateUp(navigateUp: () -> Unit) {
    navigateUp()
}

/**
 * The write runs in the background and does not block the title callback. A null url or title is
 * stored as the text "null", because Kotlin's toString on a null receiver returns that string.
 */
private fun recordBrowseHistory(scope: CoroutineScope, url: String?, title: String?) {
    scope.launch { NewuiHelper.setBrowseHistory(title.toString(), url.toString()) }
}

/**
 * This uses the same call as navigateTo, so opening a link and moving forward both push a new
 * route entry.
 */
private fun openLink(webViewNavActions: WebViewNavActions, url: String) {
    webViewNavActions.onNavigateToUrl(url)
}
