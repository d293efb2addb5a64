/*
 * Orders Market items by the key that each one's sortedByTopView returns, smallest first.
 */
package com.norvonor.sport.ui.pages.detail

import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

import java.util.Comparator

class MatchDetailFragmentOnPageSelectedComparator<T> : Comparator<T> {
    /**
     * Both arguments are cast to Market, so any other item throws ClassCastException;
     * compareValues puts a null key first.
     */
    override fun compare(
        first: T,
        second: T
    ): Int = compareValues((first as Market).sortedByTopView(), (second as Market).sortedByTopView())

}
