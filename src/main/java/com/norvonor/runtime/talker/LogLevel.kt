package com.norvonor.runtime.talker

/**
 * 日志级别枚举
 */
enum class LogLevel {
    /**
     * 详细信息
     */
    VERBOSE,
    /**
     * 调试信息
     */
    DEBUG,
    /**
     * 一般信息
     */
    INFO,
    /**
     * 警告信息
     */
    WARN,
    /**
     * 错误信息
     */
    ERROR,
    /**
     * 断言失败
     */
    ASSERT
}
