package com.welvarix.sport.sdk.core.network.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 爬虫接口【非登录、余额、领取代金券】需要自动添加Authorization的OkHttpClient
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthInterceptorForIMOkHttpClient
