/*
 * Qualifier names that pair each Retrofit instance with the API service DataModule creates from
 * it.
 */
@file:JvmName("DataModuleKt")

package com.norvonor.runtime.components.dagger

const val GsonConverterRetrofit = "QYGsonConverterRetrofit"
const val AESConverterForAppRetrofit = "QYAESConverterRetrofit"

const val AppApiAESConverter = "QYApiAESConverter"

const val AppApiGsonConverter = "QYApiGsonConverter"
