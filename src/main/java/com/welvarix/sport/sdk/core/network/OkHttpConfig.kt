@file:JvmName("OkHttpConfig")
@file:JvmMultifileClass

package com.welvarix.sport.sdk.core.network

fun newOkHttpConfig(manifestGetter: Boolean = true): HttpConfig = OkhttpConfig(manifestGetter)
