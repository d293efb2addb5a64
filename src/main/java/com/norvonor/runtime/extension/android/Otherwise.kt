/*
 * Result type for the LangEx helpers: Otherwise means no value, and WithData holds one.
 */
package com.norvonor.runtime.extension.android

sealed class Ext<out T>(val nothing : Boolean)

object Otherwise:Ext<Nothing>(nothing = true)

data class WithData<T>(val data:T) : Ext<T>(false)
