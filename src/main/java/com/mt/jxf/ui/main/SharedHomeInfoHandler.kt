package com.mt.jxf.ui.main

import com.mt.jxf.data.model.accountcenter.home.entity.HomeInfoResponse

// Each shared home info value passes through without further handling.
internal suspend fun handleSharedHomeInfo(resp: HomeInfoResponse) {
}
