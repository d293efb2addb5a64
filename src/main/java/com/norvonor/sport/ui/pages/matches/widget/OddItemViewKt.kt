/*
 * Wraps a click callback so that it runs only when LoginChecker.checkLogin() returns true;
 * otherwise a tap does nothing.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.view.View
import com.norvonor.runtime.annotations.LoginChecker

fun ((View, OddItemView) -> Unit)?.wrapWithLoginCheck(): ((View, OddItemView) -> Unit)? {
    return { view, oddItemView ->
        if (LoginChecker.checkLogin()) {
            this?.invoke(view, oddItemView)
        }
    }
}
