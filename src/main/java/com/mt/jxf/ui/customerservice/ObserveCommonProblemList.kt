/*
 * Pushes each commonProblemList emission into rvUsualQuestionAdapter, suspending until the
 * collection ends.
 */
package com.mt.jxf.ui.customerservice

import kotlinx.coroutines.flow.collectLatest

/**
 * 2. 观察一般常见问题列表集合
 */
suspend fun CustomerServiceFragment.observeCommonProblemList() {
    this.customerServiceViewModel.commonProblemList.collectLatest { list ->
        this.rvUsualQuestionAdapter.setModels(list)
    }
}
