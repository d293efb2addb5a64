package com.mt.jxf.data.model.app.entity

import com.mt.jxf.core.net.base.BaseEntity

/**
 * Part of the home info answer; no field of it is read yet.
 */
class IpInfo : BaseEntity
