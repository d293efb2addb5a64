package com.norvonor.runtime.components.network.data.repo.aes

// No-op callback for the basic info request.
internal object BasicInfoSuccessNoOp : () -> Unit {
    /**
     * Does nothing; loadBasicInfo reads the result from the returned flow instead.
     */
    override fun invoke() {}
}
