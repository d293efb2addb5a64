/*
 * Compares two items by sortedByTopView() after casting each to Market, using compareValues, where
 * null sorts first; a non-Market item throws ClassCastException.
 */
package com.norvonor.sport.ui.pages.detail

import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import java.util.Comparator

class MarketTopViewComparator2<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as Market).sortedByTopView(), (b as Market).sortedByTopView())
}
