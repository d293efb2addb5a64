/*
 * Does nothing when invoked; fits anywhere a () -> Unit callback is expected.
 */
package com.norvonor.runtime.components.network.data.repo.aes

internal object ShouldTransferNoop2 : () -> Unit {
    override fun invoke() {
    }
}
