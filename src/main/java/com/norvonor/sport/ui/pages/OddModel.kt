/*
 * Serializable value naming one odd by event id, odd id and key.
 */
package com.norvonor.sport.ui.pages

import java.io.Serializable

data class OddModel(val eventId: String, val oddId: String, val key: String) : Serializable
