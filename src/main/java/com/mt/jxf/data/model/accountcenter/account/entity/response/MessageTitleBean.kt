/*
 * Pairs a fixed title with a mutable msgCount that starts at 0.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

data class MessageTitleBean(val title:String,var msgCount:Int=0)
