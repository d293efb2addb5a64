package com.norvonor.runtime.components.network.data.repo.aes

// No-op callback for the user info request.
internal object UserInfoSuccessNoOp : () -> Unit {
    /**
     * Does nothing; callers are expected to read the result from the flow.
     */
    override fun invoke() {}
}
