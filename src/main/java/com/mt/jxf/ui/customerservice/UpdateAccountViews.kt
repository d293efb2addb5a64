package com.mt.jxf.ui.customerservice

import android.view.View

internal fun CustomerServiceFragment.updateAccountViews(isLoggedIn: Boolean) {
    if (isLoggedIn) {
        // GONE rather than INVISIBLE, so the hidden icon takes no layout space.
        binding.ivSpecialSetvice.visibility = View.VISIBLE
    } else {
        binding.ivSpecialSetvice.visibility = View.GONE
    }
    // The adapter only exists once the self-service list has been set up
    val adapter = try {
        rvAccountSelfServiceAdapter
    } catch (e: UninitializedPropertyAccessException) {
        // Before list setup, only the icon changes.
        null
    }
    if (adapter != null) {
        adapter.models = createAccountSelfServiceItems()
    }
}
