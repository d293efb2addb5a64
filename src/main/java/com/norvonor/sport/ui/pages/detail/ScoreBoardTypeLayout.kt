package com.norvonor.sport.ui.pages.detail

/**
 * Factory for ScoreBoard concrete type layout resolution.
 */
internal class ScoreBoardTypeLayout(
    private val layout: Int
) : (Any, Int) -> Int {
    /**
     * Ignores adapter and position; every item uses the same layout.
     */
    override fun invoke(adapter: Any, position: Int): Int = layout
}
