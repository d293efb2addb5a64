package com.norvonor.sport.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.norvonor.runtime.compose.theme.AppThemeState
import com.norvonor.runtime.compose.theme.ColorPallet
import com.norvonor.sport.theme.ComposeSdkTheme
import com.norvonor.sport.theme.SystemUiController
import com.norvonor.sport.theme.getNeutralColor
import com.norvonor.sport.theme.getTertiaryColor
import com.welvarix.sport.sdk.core.network.utils.permission.requestNecessaryPermissionAndFetchConfig
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
class SportActivity : Hilt_SportActivity() {

    /**
     * Runs again on every recomposition, so the status bar follows each change to the theme state.
     */
    @Composable
    fun BaseView(
        appThemeState: AppThemeState, systemUiController: SystemUiController?,
        content: @Composable () -> Unit,
    ) {
        val statusBarColor =
            when (appThemeState.pallet) {
                // The DAY pallet uses the tertiary colour and every other pallet uses the neutral
                // one.
                ColorPallet.DAY -> getTertiaryColor()
                else -> getNeutralColor()
            }
        // With a null controller the status bar is left as it is, but the theme still applies.
        systemUiController?.setStatusBarColor(
            color = statusBarColor, darkThemeState = appThemeState.darkTheme
        )
        ComposeSdkTheme(darkTheme = appThemeState.darkTheme, colorPallet = appThemeState.pallet) {
            content()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestNecessaryPermissionAndFetchConfig(this@SportActivity)
        setContent {
            // Remembered so that one controller wraps this window for as long as the composition
            // lives.
            val systemUiController = remember { SystemUiController(window) }
            // MainAppContent gets the MutableState so it can swap the theme. BaseView reads its
            // value, so any write recomposes.
            val appTheme = remember { mutableStateOf(AppThemeState()) }
            BaseView(appTheme.value, systemUiController) {
                // 使用提取的主应用内容Composable
                MainAppContent(appTheme)
            }
        }
    }
}
