package com.calnevex.compose.ui.web

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Web page of the app's own navigation, with a bar to go back, forward, reload, and leave
 * through [onClose]. Going back past the first page calls [onNavigateUp].
 */
@Composable
fun WebScreen(url: String, onNavigateUp: () -> Unit = {}, onClose: () -> Unit = {}) {
    val navigator = rememberWebViewNavigator()
    WebScreenContent(url, navigator, onNavigateUp, null) {
        TextButton(onClick = { navigator.navigateBack() }, content = ComposableSingletonsWebScreenKt.backIconLambda)
        TextButton(onClick = { navigator.navigateForward() }, content = ComposableSingletonsWebScreenKt.forwardIconLambda)
        TextButton(onClick = { navigator.reload() }, content = ComposableSingletonsWebScreenKt.reloadIconLambda)
        TextButton(onClick = onClose, content = ComposableSingletonsWebScreenKt.browseIconLambda)
    }
}

/**
 * Game page opened by other modules. Its page reaches the app through [jsInterface] ("gsmc");
 * the bar leads to deposit, customer service and home, which is also where going back past the
 * first page leads.
 */
@Composable
fun WebScreen(
    subUrl: String,
    onNavigateToDeposit: () -> Unit,
    onNavigateHome: () -> Unit,
    onNavigateCustomService: () -> Unit,
    jsInterface: Any?
) {
    val navigator = rememberWebViewNavigator()
    WebScreenContent(subUrl, navigator, onNavigateHome, jsInterface) {
        TextButton(onClick = { navigator.navigateBack() }, content = ComposableSingletonsWebScreenKt.backIconLambda)
        TextButton(onClick = { navigator.reload() }, content = ComposableSingletonsWebScreenKt.reloadIconLambda)
        TextButton(onClick = onNavigateToDeposit, content = ComposableSingletonsWebScreenKt.transferIconLambda)
        TextButton(onClick = onNavigateCustomService, content = ComposableSingletonsWebScreenKt.customerServiceIconLambda)
        TextButton(onClick = onNavigateHome, content = ComposableSingletonsWebScreenKt.browseIconLambda)
    }
}

@Composable
private fun WebScreenContent(
    url: String,
    navigator: WebViewNavigator,
    navigateUp: () -> Unit,
    jsInterface: Any?,
    actions: @Composable RowScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .systemBarsPadding()
    ) {
        WebViewNavGraph(
            url = url,
            modifier = Modifier.weight(1f),
            navigator = navigator,
            navigateUp = navigateUp,
            key = jsInterface
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            content = actions
        )
    }
}
