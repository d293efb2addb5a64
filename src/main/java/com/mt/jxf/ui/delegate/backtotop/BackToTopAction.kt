package com.mt.jxf.ui.delegate.backtotop

/**
 * What the back-to-top button of a tab should do after a scroll.
 */
enum class BackToTopAction {
    SHOW_BACK_TO_TOP,
    RESTORE,
    NONE
}
