/*
 * Backs the sidebar screen. It exposes login state and balance as LiveData converted from manager
 * flows, and passes deposit checks and deposit navigation events through from DepositManager. It
 * holds two odds menus, each with its own selected index, plus a trigger that tells the view which
 * menu to pop up and where. verifyAndEnterWithdrawAccount routes the user to the first unmet
 * withdrawal requirement.
 */
package com.mt.jxf.ui.main

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.getString
import com.norvonor.runtime.extension.android.getStringArray
import com.norvonor.runtime.extension.event.Event
import com.mt.jxf.R
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.manager.BalanceManager
import com.mt.jxf.manager.BalanceState
import com.mt.jxf.manager.DepositManager
import com.mt.jxf.manager.DepositTypeAndUrl
import com.mt.jxf.manager.LoginManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SidebarViewModel @Inject constructor(
    private val balanceManager: BalanceManager,
    private val depositManager: DepositManager,
) : BaseUiEventViewModel() {

    /**
     * asLiveData collects the login flow only while this LiveData has active observers.
     */
    private val isLoggedIn: LiveData<Boolean?> = LoginManager.loginStateFlow.asLiveData()

    // 提供 getter 方法供 View 调用
    private val balanceState: LiveData<BalanceState> = balanceManager.balanceState.asLiveData()

    /**
     * Read once at construction, so every caller gets the same LiveData instance that
     * DepositManager holds.
     */
    private val depositNavigationEvent: LiveData<Event<DepositTypeAndUrl>> = depositManager.depositType

    fun checkDepositTypeAndQueryUrl() {
        depositManager.checkDepositTypeAndQueryUrl()
    }

    fun getBalanceState(): LiveData<BalanceState> = balanceState

    fun getDepositNavigationEvent(): LiveData<Event<DepositTypeAndUrl>> = depositNavigationEvent

    ///////////////////////////////////////////////////////////////////////////
    // 菜单数据
    ///////////////////////////////////////////////////////////////////////////
    private val menuMap = mapOf(
        OddsType.HANDICAP to getStringArray(com.mt.jxf.R.array.sport_handicap_names).toList(),
        OddsType.ODDS to getStringArray(com.mt.jxf.R.array.sport_odds_names).toList()
    )

    /**
     * A type with no entry in menuMap gets an empty list instead of null.
     */
    fun getItems(type: OddsType): List<String> = menuMap[type] ?: emptyList()

    ///////////////////////////////////////////////////////////////////////////
    // LiveData
    ///////////////////////////////////////////////////////////////////////////

    // 当前选中的索引（每个菜单类型都有独立的索引）
    private val _selectedIndex = MutableLiveData<Map<OddsType, Int>>()
    val selectedIndex: LiveData<Map<OddsType, Int>> = _selectedIndex

    // 触发显示菜单
    private val _popupTrigger = MutableLiveData<Pair<OddsType, View>?>()
    val popupTrigger: LiveData<Pair<OddsType, View>?> = _popupTrigger

    ///////////////////////////////////////////////////////////////////////////
    // 方法
    ///////////////////////////////////////////////////////////////////////////

    fun isLoggedIn(): LiveData<Boolean?> = isLoggedIn

    override fun onCleared() {
        super.onCleared()

        // 清除回调
        depositManager.clearUiEventCallback()
    }

    // 选择
    fun selectItem(type: OddsType, index: Int) {
        // The map is copied rather than edited in place, so observers receive a new instance. For
        // example, {HANDICAP=0} with selectItem(ODDS, 2) becomes {HANDICAP=0, ODDS=2}, and
        // HANDICAP keeps its index.
        val currentMap = _selectedIndex.value.orEmpty().toMutableMap()
        currentMap[type] = index
        _selectedIndex.value = currentMap
        // Picking an item also sets the trigger to null, just as reset does.
        _popupTrigger.value = null
    }

    // 显示菜单
    fun showPopup(type: OddsType, anchorView: View) {
        // The anchor View stays referenced here until selectItem or reset sets the trigger back to
        // null.
        _popupTrigger.value = type to anchorView
    }

    fun reset() {
        _popupTrigger.value = null
    }

    /**
     * Does nothing when no user info is loaded. Otherwise the checks run in a fixed order and stop
     * at the first one that fails.
     */
    fun verifyAndEnterWithdrawAccount() {
        LoginManager.userInfoFlow.value?.apply {

            // The phone check comes first, so a user with no phone is sent to binding even if the
            // pay password is also missing.
            if (phone.isNullOrEmpty()) {
                //未绑定手机号码
                ARouter.getInstance().build("/mine/bindEmail")
                    .withString("toolbarTitle", getString(R.string.bind_phone))
                    .withInt("phoneAndEmail", 8).navigation()
                return
            } else if (phoneLoginFlag == 0) {
                //取款需要手机验证
                ARouter.getInstance().build("/mine/authenticationPhoneOrEmail")
                    .withString(
                        "toolbarTitle",
                        getString(R.string.phone_authentication)
                    )
                    .withString("phoneAndEmail", phone)
                    .withInt(
                        "type",
                        6
                    )
                    .navigation()
                return
            }

            //检查是否有取款密码
            if (payPassword.isNullOrEmpty()) {
                // Reached only when a phone is present and phoneLoginFlag is not 0.
                ARouter.getInstance().build("/mine/setWithdrawPwdOne")
                    .withInt(
                        "type",
                        7
                    )
                    .navigation()
                // When all three checks pass, the method returns without navigating anywhere.
                return
            }
        }
    }
}
