/*
 * Serializable data holder pairing a string key with an integer sort position.
 */
package com.welvarix.sport.sdk.core.common.entities

import java.io.Serializable

data class TopKey(val key: String, val sortId: Int) : Serializable {}
