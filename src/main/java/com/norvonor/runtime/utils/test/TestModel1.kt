/*
 * Serializable value type holding one label string and two integers.
 */
package com.norvonor.runtime.utils.test

import java.io.Serializable

data class TestModel1(
    val string1: String,
    val int1: Int,
    val int2: Int
) : Serializable
