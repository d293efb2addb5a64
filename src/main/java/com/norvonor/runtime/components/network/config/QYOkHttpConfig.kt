@file:JvmName("QYOkHttpConfig")
@file:JvmMultifileClass

package com.norvonor.runtime.components.network.config

// Part of the QYOkHttpConfig facade; newOkHttpConfig is declared in another part of it.
const val QY_API_TAG = "===QY==="
