/*
 * Holds a response of any type together with a TokenType value.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import com.welvarix.sport.sdk.core.common.TokenType

data class FBResponseWrapper<Response>(val response: Response, val tokenType: TokenType)
