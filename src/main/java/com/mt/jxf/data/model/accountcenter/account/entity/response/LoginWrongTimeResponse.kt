/*
 * Holds a required errorNum string and flag boolean, both mutable vars.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import com.mt.jxf.core.net.base.BaseEntity

data class LoginWrongTimeResponse(var errorNum:String,  var flag:Boolean
):BaseEntity
