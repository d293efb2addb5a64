package com.norvonor.runtime.components.dagger

import javax.inject.Qualifier

/*
* 不拥有与token相关的 okhttp client
* */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class QYWithoutTokenInterceptorOkHttpClient
