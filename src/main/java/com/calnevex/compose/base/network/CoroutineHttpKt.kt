/*
 * Top-level extension functions that forward client setup and request calls to the object returned
 * by CoroutineHttp.getInstance(), so callers can configure it from any ContextWrapper and send
 * requests from any CoroutineScope with a HttpRequest builder block.
 */
@file:JvmName("CoroutineHttpKt")

package com.calnevex.compose.base.network

import android.content.ContextWrapper
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

fun ContextWrapper.setOkHttpClient(client: OkHttpClient) =
    CoroutineHttp.getInstance().setClient(client)

fun ContextWrapper.setBaseUrl(baseUrl: String) =
    CoroutineHttp.getInstance().setBaseUrl(baseUrl)

suspend inline fun CoroutineScope.requestString(noinline init: HttpRequest.() -> Unit) =
    CoroutineHttp.getInstance().fetchString(init)

suspend inline fun CoroutineScope.downloadFile(
    savePath: String,
    fileName: String,
    noinline init: HttpRequest.() -> Unit
) = CoroutineHttp.getInstance().download(savePath, fileName, init)

/**
 * Reified T lets a call read as post<MyResponse> { ... }, passing MyResponse::class.java on for
 * parsing; init stays noinline because it is handed on as a value.
 */
suspend inline fun <reified T : HttpResponse> CoroutineScope.post(
    noinline init: HttpRequest.() -> Unit
) = CoroutineHttp.getInstance().executePost(init, T::class.java)

suspend inline fun <reified T : HttpResponse> CoroutineScope.get(
    noinline init: HttpRequest.() -> Unit
) = CoroutineHttp.getInstance().executeGet(init, T::class.java)

suspend inline fun <reified T : HttpResponse> CoroutineScope.form(
    noinline init: HttpRequest.() -> Unit
) = CoroutineHttp.getInstance().submitForm(init, T::class.java)
