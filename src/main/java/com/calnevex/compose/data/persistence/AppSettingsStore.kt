/*
 * Declares a memberless singleton object; Kotlin creates its single instance lazily on first
 * access.
 */
package com.calnevex.compose.data.persistence

object AppSettingsStore
