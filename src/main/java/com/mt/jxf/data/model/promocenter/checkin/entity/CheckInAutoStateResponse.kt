/*
 * Response entity for the check-in auto-state, carrying only the sigin flag.
 */
package com.mt.jxf.data.model.promocenter.checkin.entity

import com.mt.jxf.core.net.base.BaseEntity

data class CheckInAutoStateResponse(
    val sigin: Boolean
) : BaseEntity
