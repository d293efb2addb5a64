/*
 * Holds a name and URL pair with a mutable selected flag that starts false; it is Serializable.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import java.io.Serializable

data class UserHeaderResponse(
        val name: String,
        val url: String,
        var selected: Boolean = false
) : Serializable
