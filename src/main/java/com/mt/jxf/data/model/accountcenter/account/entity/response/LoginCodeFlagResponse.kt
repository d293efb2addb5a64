/*
 * Wraps a single required flag string in a Serializable data class.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import java.io.Serializable

data class LoginCodeFlagResponse(val flag: String):Serializable
