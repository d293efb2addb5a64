/*
 * Carries the filter and paging fields for a record query; timeType defaults to "3", and every
 * other field starts as null or 0.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

data class RecordQueryRequest(
    var timeType: String? = "3",                   //查询周期
    var transType: String? = null,                 //交易流水
    var transStatus: String? = null,               //交易状态
    var startTime: String? = null,                 //指定查询开始时间
    var endTime: String? = null,                   //指定查询结束时间
    var pageIndex: Int = 0,                        //当前页
    var pageSize: Int = 0                          //每页总条数
)
