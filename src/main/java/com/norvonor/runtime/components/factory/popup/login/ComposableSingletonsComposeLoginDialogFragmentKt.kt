/*
 * Keeps fixed composable lambdas created once with the object: two row-scope labels for login and
 * cancel, plus empty content.
 */
package com.norvonor.runtime.components.factory.popup.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$ComposeLoginDialogFragmentKt` {
    internal val lambda_1: @Composable RowScope.() -> Unit = @Composable {
        Text("去登录")
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = @Composable {
        Text("取消")
    }

    /**
     * Invoking this emits no UI at all.
     */
    internal val lambda_3: @Composable () -> Unit = @Composable {}
}
