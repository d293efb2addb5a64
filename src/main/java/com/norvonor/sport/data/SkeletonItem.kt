/*
 * Holds a single integer id, which is zero unless one is given.
 */
package com.norvonor.sport.data

data class SkeletonItem(
    val id: Int = 0
)
