/*
 * Predicate that matches an id equal to the stored purchase id; null never matches.
 */
package com.norvonor.sport.ui.pages.bettingslip

@JvmInline
internal value class CashOutUiIdMatcher2(
    private val purchaseId: String,
) : (String?) -> Boolean {

    override fun invoke(id: String?): Boolean {
        return id == purchaseId
    }
}
