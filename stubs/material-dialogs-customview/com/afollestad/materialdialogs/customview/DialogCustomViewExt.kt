// Stand-in for material-dialogs' customview module (com.afollestad.material-dialogs:customview is
// not served by Maven Central; its core is): only what this app calls, handed on to the served
// core's content layout.
package com.afollestad.materialdialogs.customview

import android.view.View
import androidx.annotation.LayoutRes
import com.afollestad.materialdialogs.MaterialDialog

/** Shows [viewRes] (or [view]) as the dialog's content. */
fun MaterialDialog.customView(
    @LayoutRes viewRes: Int? = null,
    view: View? = null,
    scrollable: Boolean = false,
    noVerticalPadding: Boolean = false,
    horizontalPadding: Boolean = false,
    dialogWrapContent: Boolean = false,
): MaterialDialog {
    require(viewRes != null || view != null) { "customView: You must pass either a view or a layout resource" }
    config["md.custom_view_no_vertical_padding"] = noVerticalPadding
    config["md.custom_view_wrap_content"] = dialogWrapContent
    this.view.contentLayout.addCustomView(viewRes, view, scrollable, noVerticalPadding, horizontalPadding)
    return this
}

/** The content view set with [customView]. */
fun MaterialDialog.getCustomView(): View =
    this.view.contentLayout.customView ?: throw IllegalStateException("You have not setup this dialog as a customView dialog.")
