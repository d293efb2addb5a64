package com.norvonor.runtime.components.router

import com.alibaba.android.arouter.facade.Postcard

/**
 * The runtime's way to open a page by its route path; callers add arguments to the returned
 * Postcard and call navigation().
 */
interface AppRouter {
    fun build(path: String): Postcard
}
