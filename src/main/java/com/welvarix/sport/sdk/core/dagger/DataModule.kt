package com.welvarix.sport.sdk.core.dagger

const val IMApiAESOnlyRequestConverter = "IMApiGsonConverter"

const val OBApiBase64Converter = "OBApiBase64Converter"

const val AppApiAESConverter = "AppApiAESConverter"

const val AppApiGsonConverter = "AppApiGsonConverter"

const val IMCrawlerApiGsonConverter = "IMCrawlerApiGsonConverter"

const val FBApiGsonConverter = "FBApiGsonConverter"

const val BTIApiGsonConverter = "BTIApiGsonConverter"

const val OBApiGsonConverter = "OBApiGsonConverter"



const val GsonConverterForAppRetrofit = "GsonConverterForAppRetrofit"
/**
 * This value also differs from its constant name.
 */
const val AESConverterForAppRetrofit = "AESConverterForAppServiceRetrofit"
const val AESOnlyRequestConverterForAppRetrofit = "AESOnlyRequestConverterForAppRetrofit"


const val GsonConverterForBTIRetrofit = "GsonConverterForBTIRetrofit"
const val GsonConverterForIMCrawlerRetrofit = "GsonConverterForIMCrawlerRetrofit"
const val GsonConverterForFBRetrofit = "GsonConverterForFBRetrofit"
const val GsonConverterForOBRetrofit = "GsonConverterForOBRetrofit"
const val Base64ConverterForOBRetrofit = "Base64ConverterForOBRetrofit"
