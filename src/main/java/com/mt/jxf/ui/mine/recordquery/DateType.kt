/*
 * Five record-query time spans, with ordinals running from TODAY at 0 to CUSTOM at 4.
 */
package com.mt.jxf.ui.mine.recordquery

/**
 * 交易记录的时间段：四个快捷时间段，或自定义起止日期
 */
enum class DateType {
    TODAY,
    YESTERDAY,
    LAST_7_DAYS,
    LAST_30_DAYS,
    CUSTOM
}
