/*
 * Holds the outcome of a network call as one of three cases: a value, a value that may be null, or
 * an SdkException. Callers chain whenSuccess, whenSuccessNullable and whenFailure, and each method
 * runs its block only for its own case. whenFailure also filters certain error codes before the
 * caller sees them.
 */
package com.welvarix.sport.sdk.core.network.entities

import android.widget.Toast

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.network.exception.SdkException

sealed class NetResult<out T> : IKeepInProguard {
    data class Success<out T>(val data: T) : NetResult<T>(), IKeepInProguard

    data class SuccessNullable<out T>(val data: T?) : NetResult<T?>(), IKeepInProguard

    /**
     * Typing Error as NetResult<Nothing> lets one Error stand in for a NetResult of any T.
     */
    data class Error(val exception: SdkException) : NetResult<Nothing>(), IKeepInProguard

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is SuccessNullable<*> -> "SuccessNullable[data=$data]"
        }
    }

    /**
     * Codes are compared as exact strings, and a null code matches none of them, so it reaches the
     * block.
     */
    fun whenFailure(block: (Error) -> Unit) {
        if (this is Error) {
            // These codes are swallowed without calling the block
            if ("40001" == exception.code) {
                return
            }
            if ("272" == exception.code) {
                return
            }

            if ("40002" == exception.code) {
                // For 40002 the user sees a short toast built from App.context and the block is
                // skipped.
                val toast = Toast.makeText(
                    App.context,
                    App.context.getString(R.string.sdk_illegal_ip),
                    Toast.LENGTH_SHORT
                )
                toast.show()
                return
            }


            block.invoke(this)
        }
    }

    fun whenSuccess(block: (data: T) -> Unit) {
        // whenSuccess ignores a SuccessNullable result; callers must use whenSuccessNullable for
        // that case.
        if (this is Success) {
            block.invoke(this.data)
        }
    }

    fun whenSuccessNullable(block: (data: T?) -> Unit) {
        if (this is SuccessNullable<*>) {
            // The star-projected check loses T, so data is cast back to T? without a runtime
            // check.
            @Suppress("UNCHECKED_CAST")
            block.invoke(this.data as T?)
        }
    }

}
