/*
 * Predicate that returns true only when the given id equals the stored purchase id.
 */
package com.norvonor.sport.ui.pages.bettingslip

@JvmInline
internal value class CashOutUiIdMatcher5(
    private val purchaseId: String,
) : (String) -> Boolean {

    override fun invoke(it: String): Boolean {
        return it == purchaseId
    }
}
