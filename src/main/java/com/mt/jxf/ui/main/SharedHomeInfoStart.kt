package com.mt.jxf.ui.main

import com.mt.jxf.data.model.accountcenter.home.entity.HomeInfoResponse
import kotlinx.coroutines.flow.FlowCollector

// Nothing is done when the shared home info flow starts.
internal suspend fun FlowCollector<HomeInfoResponse>.startSharedHomeInfo() {
}
