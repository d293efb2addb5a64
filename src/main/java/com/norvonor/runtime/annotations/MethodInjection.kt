package com.norvonor.runtime.annotations

/**
 * 方法注入注解
 * 用于标记需要特殊处理的方法
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class MethodInjection(
    /**
     * 注入标识符，用于区分不同的注入处理器
     */
    val value: String = ""
)
