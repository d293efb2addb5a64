package com.norvonor.runtime.annotations

import java.lang.reflect.Method
import javax.inject.Inject

/**
 * 方法切面处理器管理器
 */
class MethodInterceptorHandler @Inject constructor() {
    private val interceptors = mutableMapOf<String, MethodInterceptor>()

    /**
     * 注册方法切面处理器
     * @param key 处理器标识符
     * @param interceptor 处理器实现
     */
    fun addInterceptor(key: String, interceptor: MethodInterceptor) {
        // Registering under an existing key replaces the earlier interceptor.
        interceptors[key] = interceptor
    }

    /**
     * 处理方法调用
     * @param method 被调用的方法
     * @param args 方法参数
     * @param target 目标对象
     * @return 处理后的返回值
     */
    fun intercept(method: Method, args: Array<Any>?, target: Any?): Any? {
        val annotation = method.getAnnotation(MethodInjection::class.java)
        // A method without MethodInjection looks up a null key. With no match, null is returned,
        // the same as an interceptor that returns null.
        val interceptor = interceptors[annotation?.value]
        return interceptor?.intercept(method, args, target)
    }
}
