/*
 * Exposes NavController actions as lambdas: opening a URL navigates to web_view_route with the URL
 * encoded as a path segment.
 */
package com.calnevex.compose.ui.web

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.navOptions

class WebViewNavActions(
    private val navController: NavController
) {

    val onNavigateToUrl: (String) -> Unit = { url ->
        navigate("web_view_route/${Uri.encode(url)}")
    }

    val onNavigateUp: () -> Unit = {
        navController.navigateUp()
    }

    val canNavigateBack: () -> Boolean = {
        navController.previousBackStackEntry != null
    }

    /**
     * With launchSingleTop false, each call pushes a new entry, even for the current route.
     */
    fun navigate(route: String) {
        navController.navigate(route, navOptions {
            launchSingleTop = false
        })
    }
}
