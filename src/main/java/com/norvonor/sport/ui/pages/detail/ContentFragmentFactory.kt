/*
 * Each call builds a new MatchDetailFragment as a no-argument producer.
 */
package com.norvonor.sport.ui.pages.detail

/**
 * Factory for MatchDetailFragment.
 */
internal object ContentFragmentFactory : () -> MatchDetailFragment {
    override fun invoke(): MatchDetailFragment = MatchDetailFragment()
}
