package com.mt.jxf.data.model.accountcenter.account.entity.response

import com.mt.jxf.core.net.base.BaseEntity

/**
 * Answer of AccountService's call of this name; no field of it is read yet.
 */
class UnlockAccountResponse : BaseEntity
