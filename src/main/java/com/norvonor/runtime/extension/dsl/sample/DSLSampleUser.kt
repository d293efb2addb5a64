package com.norvonor.runtime.extension.dsl.sample

/**
 * A row of the sample list. gender 1 and any other value pick different colours and images.
 */
data class DSLSampleUser(
    val name: String,
    val age: Int,
    val gender: Int = 0,
)
