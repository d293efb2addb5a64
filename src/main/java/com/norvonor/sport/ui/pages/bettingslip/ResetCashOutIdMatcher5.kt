/*
 * Predicate that matches an id equal to the stored purchase id; a null id never matches.
 */
package com.norvonor.sport.ui.pages.bettingslip

@JvmInline
internal value class ResetCashOutIdMatcher5(
    private val purchaseId: String,
) : (String?) -> Boolean {

    override fun invoke(id: String?): Boolean {
        return id == purchaseId
    }
}
