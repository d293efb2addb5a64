/*
 * Holds a single HostNavigator in a volatile field; each register call replaces it, and reads
 * return null before any.
 */
package com.norvonor.runtime.router

/**
 * 运行时宿主注册表。宿主在运行时吧{@link HostNavigator}注册进来。
 */
object HostNavigationRegistry {

    @Volatile
    private var navigator: HostNavigator? = null

    @JvmStatic
    fun getHostNavigator(): HostNavigator? {
        return navigator
    }

    @JvmStatic
    fun registerHostNavigator(impl: HostNavigator) {
        navigator = impl
    }
}
