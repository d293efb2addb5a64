package com.calnevex.compose

import androidx.navigation.NavHostController
import com.calnevex.compose.data.model.User

/**
 * Navigation actions of [NewuiNavGraph]. Routes the graph does not hold, and web game routes
 * while no user is signed in, are not opened.
 */
class NewNavActions(
    private val navController: NavHostController,
    private val userInfo: User?
) {

    val navigateTo: (String) -> Unit = { route ->
        if (canOpen(route)) {
            navController.navigate(route)
        }
    }

    val navigateBack: () -> Unit = {
        navController.navigateUp()
    }

    val closeWebScreen: () -> Unit = {
        navController.popBackStack(NewuiDestinations.MAIN_ROUTE, inclusive = false)
    }

    /**
     * A route from a deep link opens right above the main route.
     */
    fun openInitialRoute(route: String) {
        if (canOpen(route)) {
            navController.navigate(route) {
                popUpTo(NewuiDestinations.MAIN_ROUTE)
            }
        }
    }

    private fun canOpen(route: String): Boolean =
        !isWebGameRestricted(route, userInfo) && navController.graph.findNode(route) != null
}
