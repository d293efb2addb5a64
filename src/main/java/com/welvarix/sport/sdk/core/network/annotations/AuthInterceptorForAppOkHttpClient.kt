package com.welvarix.sport.sdk.core.network.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 一账通需要自动添加Authorization认证头的相关接口请求的OkHttpClient
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthInterceptorForAppOkHttpClient
