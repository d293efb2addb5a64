/*
 * Hosts a Compose navigation graph with a main destination and a web destination that takes one
 * path argument. Forward moves slide screens left and back moves slide them right, each over 350
 * ms. NewuiNavGraph creates the controller and the NewNavActions around it, and registers
 * destinations through buildNavGraph. Once the graph is shown, it passes a normalized initial
 * route to openInitialRoute. isWebGameRestricted is a separate route check and is not called here.
 */
package com.calnevex.compose

import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.calnevex.compose.data.model.User
import com.calnevex.compose.ui.main.MainScreen
import com.calnevex.compose.ui.web.WebScreen

/**
 * Main navigation graph hosting the main screen and the web screen.
 *
 * A non-blank [initialRoute] is opened once the graph is shown; for web routes the
 * URL part is encoded first so that it fits in a single path segment.
 */
@Composable
fun NewuiNavGraph(initialRoute: String?, userInfo: User?, modifier: Modifier = Modifier) {
    val navController = rememberNavController()
    val actions = NewNavActions(navController, userInfo)

    NavHost(
        navController = navController,
        startDestination = "main_route",
        modifier = modifier,
        enterTransition = { leftEnterTransition() },
        exitTransition = { leftExitTransition() },
        popEnterTransition = { rightEnterTransition() },
        popExitTransition = { rightExitTransition() }
    ) {
        buildNavGraph(actions)
    }

    // Keyed on initialRoute, so the effect runs after the first composition and again only when
    // the value changes, not on every recomposition.
    LaunchedEffect(initialRoute) {
        if (!initialRoute.isNullOrBlank()) {
            val route = if (initialRoute.startsWith("web_route/")) {
                val url = initialRoute.substring(10)
                "web_route/${Uri.encode(url)}"
            } else {
                initialRoute
            }
            actions.openInitialRoute(route)
        }
    }
}

/**
 * Forward navigation uses the Left pair and pops use the Right pair; see the NavHost parameters.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.leftEnterTransition(): EnterTransition =
    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(350))

private fun AnimatedContentTransitionScope<NavBackStackEntry>.leftExitTransition(): ExitTransition =
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(350))

private fun AnimatedContentTransitionScope<NavBackStackEntry>.rightEnterTransition(): EnterTransition =
    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(350))

private fun AnimatedContentTransitionScope<NavBackStackEntry>.rightExitTransition(): ExitTransition =
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(350))

private fun NavGraphBuilder.buildNavGraph(actions: NewNavActions) {
    composable("main_route") {
        MainScreen(onNavigate = { route -> actions.navigateTo.invoke(route) })
    }

    composable("web_route/{url}") { backStackEntry ->
        val encodedUrl = backStackEntry.arguments?.getString("url") ?: ""
        WebScreen(encodedUrl, { actions.navigateBack.invoke() }, { actions.closeWebScreen.invoke() })
    }
}

fun isWebGameRestricted(route: String, userInfo: User?): Boolean {
    val isWgPlus = route.startsWith("web_game_collect") || route.startsWith("web_game")
    if (!isWgPlus) return false
    // Any route starting with "web_game" is restricted only when there is no user or the user id
    // is blank. Every other route returns false.
    return userInfo == null || userInfo.id.isBlank()
}
