/*
 * Zero-argument callable whose invoke has an empty body and returns Unit.
 */
package com.norvonor.runtime.components.network.data.repo.aes

internal object UserInfoFailureNoOp : () -> Unit {
    override fun invoke() {}
}
