/*
 * Holds the code string returned when a URL is checked.
 */
package com.mt.jxf.data.model.app.entity

data class CheckUrlResponse(val code: String)
