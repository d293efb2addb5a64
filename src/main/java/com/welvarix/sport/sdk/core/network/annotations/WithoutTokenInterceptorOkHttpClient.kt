package com.welvarix.sport.sdk.core.network.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 欧博发起登录、余额、领取代金券请求时，
 * 需要临时移除之前设置的默认Authorization头
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class WithoutTokenInterceptorOkHttpClient
