/*
 * A single entry point that builds a QYCombinedApi instance.
 */
package com.norvonor.runtime.components.network.api

interface QYApiFactory {
    fun createApi(): QYCombinedApi
}
