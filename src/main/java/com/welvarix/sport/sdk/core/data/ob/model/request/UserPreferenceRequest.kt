/*
 * Serializable request carrying an Int bet preference and a String market preference, exposed
 * through IUserPreferenceRequest.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest

import java.io.Serializable

data class UserPreferenceRequest(
    val userBetPrefer: Int,
    val userMarketPrefer: String,
) : Serializable, IUserPreferenceRequest
