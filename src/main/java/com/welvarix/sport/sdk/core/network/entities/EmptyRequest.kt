/*
 * A stateless singleton standing for a request with no parameters.
 */
package com.welvarix.sport.sdk.core.network.entities

object EmptyRequest
