/*
 * A named option whose mutable isSelected flag starts false and tracks selection.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

data class GenderOption (
    val name: String,
    var isSelected: Boolean = false
)
