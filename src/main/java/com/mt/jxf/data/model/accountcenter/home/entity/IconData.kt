/*
 * Serializable value holding a name and three icon strings, each null by default.
 */
package com.mt.jxf.data.model.accountcenter.home.entity

import java.io.Serializable

data class IconData(
        var home_icon: String? = null,
        var name: String? = null,
        var selectedIcon: String? = null,
        var unselectedIcon: String? = null
    ): Serializable
