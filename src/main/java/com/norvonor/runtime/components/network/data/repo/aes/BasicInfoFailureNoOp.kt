/*
 * Zero-argument callable that does nothing; loadBasicInfo passes it as onComplete.
 */
package com.norvonor.runtime.components.network.data.repo.aes

internal object BasicInfoFailureNoOp : () -> Unit {
    override fun invoke() {}
}
