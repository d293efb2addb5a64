/*
 * Opens the search popup each time showSearchPopup emits, ignoring the emitted value.
 */
package com.mt.jxf.ui.customerservice

import kotlinx.coroutines.flow.collectLatest

suspend fun CustomerServiceFragment.observeShowSearchPopup() {
    customerServiceViewModel.showSearchPopup.collectLatest {
        showSearchPopup()
    }
}
