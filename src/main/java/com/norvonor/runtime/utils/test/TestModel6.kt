/*
 * Serializable record where only id is required; every string field defaults to empty.
 */
package com.norvonor.runtime.utils.test

import java.io.Serializable

data class TestModel6(
    val id : Int,
    val title: String = "",
    val position: String = "",
    val name: String = "",
    val number: String = "",
    val teamLogo: String = "",
) : Serializable
