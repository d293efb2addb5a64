package com.norvonor.runtime.event

//未結算注單更新
class UnsettledBettingSlipUpdateEvent
