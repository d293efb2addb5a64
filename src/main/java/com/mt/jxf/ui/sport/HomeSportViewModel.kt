/*
 * Hilt-injected BindingViewModel with no state or logic of its own; it only exposes the injected
 * AccountRepository.
 */
package com.mt.jxf.ui.sport

import com.norvonor.runtime.components.bindables.BindingViewModel
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeSportViewModel @Inject constructor(
    val repository: AccountRepository
) : BindingViewModel() {


}
