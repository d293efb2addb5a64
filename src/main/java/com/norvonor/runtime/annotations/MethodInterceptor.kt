package com.norvonor.runtime.annotations

import java.lang.reflect.Method

/**
 * 方法切面处理器接口
 */
interface MethodInterceptor {
    /**
     * 处理方法调用
     * @param method 被调用的方法
     * @param args 方法参数
     * @return 处理后的返回值
     */
    fun intercept(method: Method, args: Array<Any>?, target: Any?): Any?
}
