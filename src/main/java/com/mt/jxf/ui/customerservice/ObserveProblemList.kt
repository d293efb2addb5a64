/*
 * Pushes each problemList emission into rvCommonQuestionAdapter; the call suspends while
 * collecting.
 */
package com.mt.jxf.ui.customerservice

import kotlinx.coroutines.flow.collectLatest

/**
 * 1. 观察一般问题变化
 */
suspend fun CustomerServiceFragment.observeProblemList() {
    this.customerServiceViewModel.problemList.collectLatest { list ->
        this.rvCommonQuestionAdapter.setModels(list)
    }
}
