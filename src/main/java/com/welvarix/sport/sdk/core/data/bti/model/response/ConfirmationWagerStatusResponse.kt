/*
 * Wraps a nullable list of PlaceBetResponse purchases and is Serializable.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import java.io.Serializable

data class ConfirmationWagerStatusResponse(
    val Purchases: List<PlaceBetResponse>?
) : Serializable
