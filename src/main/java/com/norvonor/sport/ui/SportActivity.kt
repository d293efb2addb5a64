/*
 * Hosts the sport Compose UI. onCreate creates a remembered status-bar controller and a theme
 * state, then wraps MainAppContent in BaseView, which colors the status bar and applies
 * ComposeSdkTheme from that state. MainAppContent keeps the selected tab in saveable state. It
 * crossfades the matching screen above a bottom bar that writes the tab back when an item is
 * tapped. The theme state goes down to HomeScreen as a MutableState, so any write to it recomposes
 * BaseView with new colors.
 */
package com.norvonor.sport.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norvonor.runtime.compose.theme.AppThemeState
import com.norvonor.runtime.compose.theme.ColorPallet
import com.norvonor.sport.R
import com.norvonor.sport.theme.ComposeSdkTheme
import com.norvonor.sport.theme.SportTheme
import com.norvonor.sport.theme.SystemUiController
import com.norvonor.sport.theme.getNeutralColor
import com.norvonor.sport.theme.getTertiaryColor
import com.norvonor.sport.ui.extension.compose.DemoUiScreen
import com.norvonor.sport.ui.extension.compose.RotatingIcon
import com.norvonor.sport.ui.pages.home.HomeScreen
import com.welvarix.sport.sdk.core.network.utils.permission.requestNecessaryPermissionAndFetchConfig
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
class SportActivity : Hilt_SportActivity() {

    @Composable
    fun BaseView(
        appThemeState: AppThemeState, systemUiController: SystemUiController?,
        content: @Composable () -> Unit,
    ) {
        // The DAY palette uses getTertiaryColor and every other palette uses getNeutralColor.
        // Status bar icons are dark exactly when the theme is not dark.
        val statusBarColor =
            when (appThemeState.pallet) {
                ColorPallet.DAY -> getTertiaryColor()
                else -> getNeutralColor()
            }
        // A null controller skips only the status bar update; the theme below is still applied.
        systemUiController?.setStatusBarColor(
            color = statusBarColor, darkIcons = !appThemeState.darkTheme
        )
        ComposeSdkTheme(darkTheme = appThemeState.darkTheme, colorPallet = appThemeState.pallet) {
            content()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called with this activity before any content is set.
        requestNecessaryPermissionAndFetchConfig(this@SportActivity)
        setContent {
            // remember keeps a single controller for this window across recompositions.
            val systemUiController = remember { SystemUiController(window) }
            // Plain remember, not rememberSaveable, so on activity recreation the theme returns to
            // the AppThemeState defaults.
            val appTheme = remember { mutableStateOf(AppThemeState()) }
            // Reading appTheme.value here subscribes this lambda, so each theme change reruns
            // BaseView.
            BaseView(appTheme.value, systemUiController) {
                // 使用提取的主应用内容Composable
                MainAppContent(appTheme)
            }
        }
    }
}

/**
 * Each click writes the shared tab state that MainAppContent reads and sets the local animate
 * flag: false for SPORT, true for DEMOUI.
 */
@Composable
fun BottomNavigationContent(
    modifier: Modifier = Modifier,
    homeScreenState: MutableState<BottomNavType>
) {
    Modifier.padding()
    // Local to the bar: it survives recomposition but starts false again after recreation.
    val animate = remember { mutableStateOf(false) }
    BottomNavigation(
        modifier = modifier
    ) {
        // Shows the app name as the icon and an emoji as the label.
        BottomNavigationItem(selected = homeScreenState.value == BottomNavType.SPORT,
            onClick = {
                homeScreenState.value = BottomNavType.SPORT
                animate.value = false
            },
            icon = { Text(text = stringResource(id = R.string.app_name)) },
            label = { Text("⚽") })
        // The icon rotates only after DEMOUI has been tapped. It gets rotate 720f and duration
        // 2000.
        BottomNavigationItem(selected = homeScreenState.value == BottomNavType.DEMOUI,
            onClick = {
                homeScreenState.value = BottomNavType.DEMOUI
                animate.value = true
                      },
            icon = {
                RotatingIcon(
                    animate = animate.value,
                    vector = Icons.Filled.PlayArrow,
                    rotate = 720f,
                    duration = 2000
                )
            },

            label = { Text("⚡") })
    }
}

/**
 * Preview renders SportTheme with no content.
 */
@ExperimentalAnimationApi
@Composable
@Preview
fun DefaultPreview() {
    SportTheme {

    }
}

@ExperimentalAnimationApi
@Composable
fun HomeScreenContent(
    homeScreen: BottomNavType,
    appThemeState: MutableState<AppThemeState>,
    modifier: Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The lambda's screen, not homeScreen, picks the content, so the outgoing screen keeps
        // drawing while it fades out.
        Crossfade(targetState = homeScreen, label = "") { screen ->
            when (screen) {
                BottomNavType.SPORT -> {
                    // Receives the theme state itself, not a copy of its value, so this screen can
                    // replace the app theme.
                    HomeScreen(appThemeState = appThemeState)
                }
                BottomNavType.DEMOUI -> {
                    DemoUiScreen()
                }

                else -> {
                }
            }
        }
    }
}

@ExperimentalAnimationApi
@Composable
fun MainAppContent(
    appThemeState: MutableState<AppThemeState>
) {
    // The default tab is SPORT. rememberSaveable keeps the chosen tab across activity recreation,
    // unlike the theme state.
    val homeScreen = rememberSaveable { mutableStateOf(BottomNavType.SPORT) }
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) is measured after the unweighted bottom bar, so the content takes all
        // remaining height and the bar stays at the bottom.
        HomeScreenContent(homeScreen.value, appThemeState, modifier = Modifier.weight(1f))
        BottomNavigationContent(Modifier.testTag("bottom_navigation_bar"), homeScreenState = homeScreen)
    }
}
