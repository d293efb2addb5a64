/*
 * Immutable name and code pair, read only through its two getters.
 */
package com.live.shuoqiudi.ui.widget

data class HotCountry(
    private val name: String,
    private val stateCode: String
) {
    fun getCountryName(): String = name
    fun getStateCodeValue(): String = stateCode
}
