/*
 * Pairs a guide step's text with an Int image resource, with no defaults for either.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.response

import com.mt.jxf.core.net.base.BaseEntity

data class GuideStep(val desc:String,
                     val imgRes:Int) : BaseEntity
