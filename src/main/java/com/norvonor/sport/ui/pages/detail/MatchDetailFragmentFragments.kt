/*
 * Supplies a new, empty mutable list of handicap fragments on each call.
 */
package com.norvonor.sport.ui.pages.detail

internal object MatchDetailFragmentFragments: () -> List<MatchDetailHandicapFragment> {
    override fun invoke(): List<MatchDetailHandicapFragment> = ArrayList()
}
