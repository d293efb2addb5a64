package com.norvonor.sport.ui.pages.matches

/**
 * Item type provider that returns the same layout for every position.
 */
internal class MatchListLayoutProvider3(
    private val layout: Int
) : (Any, Int) -> Int {
    /**
     * Both arguments are ignored, so every item gets the layout passed in at construction.
     */
    override fun invoke(unused: Any, position: Int): Int = layout
}
