/*
 * Enumerates two token kinds, NFB and DEFAULT.
 */
package com.welvarix.sport.sdk.core.common

enum class TokenType {
    NFB,
    DEFAULT
}
