/*
 * One row of the country list: a letter header with a null item, or a country entry.
 */
package com.live.shuoqiudi.entity

data class CountryDisplayItem(
    val displayTitle: String,
    val item: CountryItem?,
    val indexTag: String,
    val isHeader: Boolean
){
    val stateCode: String? get() = item?.stateCode  // ei: "86"
}
