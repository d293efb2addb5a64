/*
 * Runs the guide's final action: it opens the login/register route with toHome set, stores the
 * guideShowed flag and then signals the activity to finish.
 */
package com.mt.jxf.ui.common.guide

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.components.bindables.BindingViewModel
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GuideViewModel @Inject constructor() : BindingViewModel() {
    private val _finishEvent = MutableLiveData<Unit>()
    val finishEvent: LiveData<Unit>
        get() = _finishEvent
    fun onTryRightClick() {
        ARouter.getInstance().build("/loginRegister/loginRegister").withBoolean("toHome", true)
            .navigation()
        KeyValueUtils.getCurrent().putBoolean("guideShowed", true)
        // postValue delivers on the main thread later, so finishing follows the navigation
        // request.
        _finishEvent.postValue(Unit)
    }
}
