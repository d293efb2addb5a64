package com.norvonor.runtime.event

//餘額更新
class BalanceUpdateEvent
