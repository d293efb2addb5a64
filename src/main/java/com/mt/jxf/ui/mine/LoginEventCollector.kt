/*
 * Reacts to values from the login event flow. A null value does nothing. A non-null event makes
 * mineViewModel refresh user info, main account balance, integral and ratio, and unused coupons.
 * It then gives VibrationManager the current login name, reloads its setting and finally clears
 * the login event in LoginManager.
 */
package com.mt.jxf.ui.mine

import com.norvonor.runtime.components.vibration.VibrationManager
import com.mt.jxf.event.UserEvent
import com.mt.jxf.manager.LoginManager
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class LoginEventCollector(private val fragment: MineFragment) : FlowCollector<UserEvent.Login?> {
    override suspend fun emit(value: UserEvent.Login?) {
        handleLoginEvent(value)
    }

    private fun handleLoginEvent(login: UserEvent.Login?) {
        // The null check lets a cleared or empty event pass through without triggering any
        // refresh.
        login?.let {
            Timber.tag("MineViewModel")
                .e("LoginManager.loginEvent: ${LoginManager.getOddsType()}")
            fragment.mineViewModel.fetchUserInfo(false, true)
            fragment.mineViewModel.fetchMainAccountBalance(true)
            fragment.mineViewModel.getIntegralAndRatio()
            fragment.mineViewModel.findUnusedCouponList()
            VibrationManager.setCurrentUsername(LoginManager.getLoginName())
            VibrationManager.loadVibrationSetting()
            LoginManager.clearLoginEvent()
        }

    }
}
