/*
 * Keeps two fixed row-scope composable lambdas, created once with the object, that emit the login
 * and cancel labels.
 */
package com.norvonor.runtime.components.factory.popup.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$ComposeLoginDialogFragment2Kt` {
    internal val lambda_1: @Composable RowScope.() -> Unit = @Composable {
        // Chinese label meaning "Go to login".
        Text("去登录")
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = @Composable {
        Text("取消")
    }
}
