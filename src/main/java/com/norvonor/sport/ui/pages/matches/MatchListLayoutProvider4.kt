package com.norvonor.sport.ui.pages.matches

/**
 * Item type provider that returns the same layout for every position.
 */
internal class MatchListLayoutProvider4(
    private val layout: Int
) : (Any, Int) -> Int {
    /**
     * Item and position are never read; each row uses the one constructor layout.
     */
    override fun invoke(unused: Any, position: Int): Int = layout
}
