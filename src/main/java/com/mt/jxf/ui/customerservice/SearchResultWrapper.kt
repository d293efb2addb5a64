package com.mt.jxf.ui.customerservice

import com.mt.jxf.data.model.accountcenter.account.entity.request.CustomerServiceCommonProblemSubModel

/**
 * 搜索关键字及对应的搜索结果
 */
data class SearchResultWrapper(val keyword: String, val results: List<CustomerServiceCommonProblemSubModel>)
