/*
 * Pairs a tab name with a mutable selected flag; the name never changes.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

data class RecordTypeTabModel(
    val name: String, var isSelected: Boolean = false
)
