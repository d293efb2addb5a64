package com.norvonor.sport.ui.pages.matches

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls the given list to a position.
 */
internal class MatchListNoMoreDataScroll(
    target: RecyclerView
) : (Int) -> Unit by target::scrollToPosition
