/*
 * Java callers see this factory on class OkHttpConfig; it builds an OkhttpConfig with isKeepCookie
 * true by default.
 */
@file:JvmName("OkHttpConfig")
@file:JvmMultifileClass

package com.welvarix.sport.sdk.core.network

fun newOkHttpConfig(isKeepCookie: Boolean = true): HttpConfig = OkhttpConfig(isKeepCookie)
