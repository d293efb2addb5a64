package com.norvonor.runtime.components.network.data.repo.aes

// No-op callback for the web game favorites request.
internal object WebGameFavoritesSuccessNoOp : () -> Unit {
    /**
     * Does nothing; loadWebGameFavorites reads the result from the returned flow instead.
     */
    override fun invoke() {}
}
