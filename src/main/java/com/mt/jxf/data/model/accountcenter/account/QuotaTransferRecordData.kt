package com.mt.jxf.data.model.accountcenter.account

import com.mt.jxf.core.net.base.BaseEntity

/**
 * Body of AccountRepository's call of this name; no field of it is read yet.
 */
class QuotaTransferRecordData : BaseEntity
