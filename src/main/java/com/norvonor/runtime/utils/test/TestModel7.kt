/*
 * Serializable record pairing a required id with content text that defaults to empty.
 */
package com.norvonor.runtime.utils.test

import java.io.Serializable

data class TestModel7(
    val id : Int,
    val content: String = "",
) : Serializable
