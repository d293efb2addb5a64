/*
 * Holds two nullable strings in a process-wide singleton, both null until set.
 */
package com.renvovan.rainbowchat.kt

object MCache {
    var cachedFirst: String? = null
    var cachedSecond: String? = null
}
