package com.norvonor.runtime.extension.android

/**
 * Covariant T lets Ext<Sub> stand where Ext<Super> is expected. Subclasses must share this package
 * and module.
 */
sealed class Ext<out T : Any>(val boolean: Boolean)
