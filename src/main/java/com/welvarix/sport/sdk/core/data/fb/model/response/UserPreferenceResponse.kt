/*
 * Serializable preference reply that also implements IUserPreferenceRequest, so it can be passed
 * wherever that request type is expected.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest
import java.io.Serializable

data class UserPreferenceResponse(
    val bo: Int,
    val boc: Int,
    val co: Int,
    val pbc: Int,
    val pco: Int,
    val sss: List<Int>,
    val st: Int,
    val wt: Int?,
    val ct: Int?,
    val cis: List<Int>?
) : Serializable, IUserPreferenceRequest
