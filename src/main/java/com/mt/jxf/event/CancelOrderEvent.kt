/*
 * Event payload holding one order id string, compared by value.
 */
package com.mt.jxf.event

data class CancelOrderEvent(val orderId: String)
