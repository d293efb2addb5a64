package com.welvarix.sport.sdk.core.network.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 需要自动添加上次响应set-cookie中的cookie到请求的cookies中的OkHttpClient
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class KeepCookieInterceptorOkHttpClient
