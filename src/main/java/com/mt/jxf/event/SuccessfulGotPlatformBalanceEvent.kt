package com.mt.jxf.event

/**
 * @property platform 余额所属平台
 * @property balance 余额
 */
class SuccessfulGotPlatformBalanceEvent(var platform: String?, var balance: String?)
