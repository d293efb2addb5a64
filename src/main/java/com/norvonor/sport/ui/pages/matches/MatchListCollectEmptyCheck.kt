/*
 * A no-argument callback that returns whatever the fragment's showCollectEmpty() returns.
 */
package com.norvonor.sport.ui.pages.matches

class MatchListCollectEmptyCheck(private val fragment: MatchListFragment) : () -> Boolean {
    override fun invoke(): Boolean = fragment.showCollectEmpty()
}
