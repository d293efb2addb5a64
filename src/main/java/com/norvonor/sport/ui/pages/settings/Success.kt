/*
 * Holds one preference update's result, with only the field for the setting sent filled.
 */
package com.norvonor.sport.ui.pages.settings

data class Success(
    private val automaticallyAcceptOddsChanged: Boolean? = null,
    private val oddsTypeChanged: Boolean? = null,
) {
    fun readAutomaticallyAcceptOddsChanged() = automaticallyAcceptOddsChanged
    fun readOddsTypeChanged() = oddsTypeChanged
}
