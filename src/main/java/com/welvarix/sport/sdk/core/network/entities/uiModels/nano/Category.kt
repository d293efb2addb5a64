/*
 * Holds a category's type and name as a mutable, serializable value.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels.nano

import java.io.Serializable

data class Category(
    var type: String,
    var name: String
) : Serializable
