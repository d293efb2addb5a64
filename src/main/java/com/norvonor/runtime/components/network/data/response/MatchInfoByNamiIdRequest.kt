/*
 * Carries one nmMatchId string, compared by value as a data class.
 */
package com.norvonor.runtime.components.network.data.response

data class MatchInfoByNamiIdRequest(val nmMatchId: String)
