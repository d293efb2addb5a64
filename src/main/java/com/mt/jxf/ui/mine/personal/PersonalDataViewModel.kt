/*
 * Backs the personal data screen: fetchUserInfo loads the account's user info through
 * AccountRepository, saves it with LoginManager, caches it in a StateFlow and derives the bindable
 * birthday, phone and email display fields from it. updateUserInfo sends either a birthday or a
 * gender change, then refetches so the cache and display fields match the server. The
 * verifyAndEnter methods read only the cached value, so they do nothing until a fetch has
 * succeeded. They pick an ARouter route from whether phone, email or payPassword is empty and from
 * the login flags. Request errors that carry a message are shown as toast UiEvents.
 */
package com.mt.jxf.ui.mine.personal

import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.components.bindables.bindingProperty
import com.norvonor.runtime.extension.android.getString
import com.mt.jxf.R
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeNullData
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.UpdateUserInfoRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.utils.UiUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

/**
 * Hilt supplies the repository; toasts go out through sendUiEvent from BaseUiEventViewModel.
 */
@HiltViewModel
class PersonalDataViewModel @Inject constructor(
    private val repository: AccountRepository,
) : BaseUiEventViewModel() {

    /**
     * Null until the first successful fetchUserInfo; every verifyAndEnter method returns early
     * while it is null.
     */
    private val _userInfo = MutableStateFlow<UserInfoResponse?>(null)
    val userInfo: StateFlow<UserInfoResponse?> = _userInfo

    // UI 状态
    @get:Bindable
    var isCanClickBirthday: Boolean by bindingProperty(true)
        private set

    // 用于 UI 显示
    @get:Bindable
    var phoneDisplay: String by bindingProperty(getString(R.string.not_bound))
        private set

    /**
     * Keeps the uncompleted text until updateEmailUI runs after a fetch.
     */
    @get:Bindable
    var emailDisplay: String by bindingProperty(getString(R.string.uncompleted))
        private set

    /**
     * Shows the masked email plus the bound suffix only when email is non-empty and emailLoginFlag
     * is nonzero; e.g. an email with flag 0 still shows the uncompleted text.
     */
    private fun updateEmailUI(userInfo: UserInfoResponse) {
        with(userInfo) {
            emailDisplay = if (email?.isNotEmpty() == true && emailLoginFlag != 0) {
                "${UiUtils.maskEmail(email)} ${getString(R.string.bound)}"
            } else {
                getString(R.string.uncompleted)
            }
        }
    }

    /**
     * The masked phone shows only when phone is non-empty and phoneLoginFlag is nonzero, otherwise
     * the not-bound text; unlike email, no bound suffix is appended.
     */
    private fun updatePhoneUI(userInfo: UserInfoResponse) {
        with(userInfo) {
            phoneDisplay = if (phone?.isNotEmpty() == true && phoneLoginFlag != 0) {
                UiUtils.maskPhoneNumber(phone)!!
            } else {
                getString(R.string.not_bound)
            }
        }
    }

    /**
     * On success the info is saved and cached before the display fields are derived, so later
     * verifyAndEnter calls see the same data. Birthday stays clickable only while the returned
     * birthday is empty. An error without a message shows nothing.
     */
    fun fetchUserInfo() {
        repository.fetchUserInfo().execute(
            viewModelScope,
            onSuccess = { userInfo ->
                LoginManager.saveUserInfo(userInfo)
                _userInfo.value = userInfo
                isCanClickBirthday = TextUtils.isEmpty(userInfo.birthday)
                updatePhoneUI(userInfo)
                updateEmailUI(userInfo)
            },
            onError = { error ->
                error.message?.let { sendUiEvent(UiEvent.ShowToast(it)) }
            }
        )
    }

    /**
     * type 1 sends only the birthday and any other type sends only the gender, so the other
     * argument is ignored. On success birthday clicks are disabled at once, then fetchUserInfo
     * recomputes isCanClickBirthday from the server's birthday.
     */
    fun updateUserInfo(sex: Int, selectedBirthday: String, type: Int) {
        val request = if (type == 1) {
            UpdateUserInfoRequest(birthday = selectedBirthday)
        } else {
            UpdateUserInfoRequest(gender = sex)
        }
        repository.updateUserInfo(request)
            .executeNullData(
                viewModelScope,
                onSuccess = { _ ->
                    isCanClickBirthday = false
                    sendUiEvent(UiEvent.ShowToast(getString(R.string.save_success)))
                    fetchUserInfo()
                }, onError = { error ->
                    error.message?.let { sendUiEvent(UiEvent.ShowToast(it)) }
                })
    }

    /**
     * An empty email routes to the bind page. Otherwise emailLoginFlag chooses: 0 opens the verify
     * page, 1 opens the change page, and any other value shows a toast with the raw flag.
     */
    fun verifyAndEnterEmail() {
        val 我的信息 = _userInfo.value ?: return
        if (我的信息.email.isNullOrEmpty()) {
            ARouter.getInstance()
                .build("/mine/bindEmail")
                .withString("toolbarTitle", getString(R.string.bind_email))
                .withInt("phoneAndEmail", 2)
                .navigation()
            return
        }
        // 判断是否绑定
        when (我的信息.emailLoginFlag) {
            0 -> {
                ARouter.getInstance()
                    .build("/mine/bindEmail")
                    .withString("toolbarTitle", getString(R.string.verify_email))
                    .withInt("phoneAndEmail", 3)
                    .navigation()
            }

            1 -> {
                ARouter.getInstance()
                    .build("/mine/changePhoneOrEmail")
                    .navigation()
            }

            else -> sendUiEvent(UiEvent.ShowToast("异常情况${我的信息.emailLoginFlag}"))
        }
    }

    /**
     * An empty phone routes to the bind page. Flag 0 opens phone authentication with type 3,
     * passing the phone itself as phoneAndEmail. Any flag other than 0 or 1 shows a toast.
     */
    fun verifyAndEnterPhone() {
        val 我的信息 = _userInfo.value ?: return

        // 绑定手机号
        if (我的信息.phone.isNullOrEmpty()) {
            ARouter.getInstance()
                .build("/mine/bindEmail")
                .withString("toolbarTitle", getString(R.string.bind_phone))
                .withInt("phoneAndEmail", 1)
                .navigation()
            return
        }
        when (我的信息.phoneLoginFlag) {
            // 验证手机号
            0 -> {
                ARouter.getInstance()
                    .build("/mine/authenticationPhoneOrEmail")
                    .withString(
                        "toolbarTitle",
                        getString(R.string.phone_authentication)
                    )
                    .withString(
                        "phoneAndEmail",
                        我的信息.phone!!)
                    .withInt("type", 3)
                    .navigation()
            }
            1->{

            }

            else -> sendUiEvent(UiEvent.ShowToast("异常情况${我的信息.phoneLoginFlag}"))
        }
    }

    /**
     * Checks run in order: an empty phone goes to the bind page, then phoneLoginFlag 0 goes to
     * authentication with type 6. Otherwise an empty payPassword opens the withdraw password setup
     * with type 1.
     */
    fun verifyAndEnterWithdrawAccount() {
        val 我的信息 = _userInfo.value ?: return
        if (我的信息.phone.isNullOrEmpty()) {
            ARouter.getInstance()
                .build("/mine/bindEmail")
                .withString("toolbarTitle", getString(R.string.bind_phone))
                .withInt("phoneAndEmail", 5)
                .navigation()
            return
        } else if (我的信息.phoneLoginFlag == 0) {
            // 验证
            ARouter.getInstance()
                .build("/mine/authenticationPhoneOrEmail")
                .withString(
                    "toolbarTitle",
                    getString(R.string.phone_authentication)
                )
                .withString("phoneAndEmail", 我的信息.phone!!)
                .withInt("type", 6)
                .navigation()
        } else {
            if (我的信息.payPassword.isNullOrEmpty()) {
                // 跳转提现密码填写
                ARouter.getInstance()
                    .build("/mine/setWithdrawPwdOne")
                    .withInt("type", 1)
                    .navigation()
            } else {

            }
        }

    }

    /**
     * Unlike verifyAndEnterWithdrawAccount, phoneLoginFlag is not checked here. With any non-empty
     * phone, payPassword alone chooses between the setup and modify pages.
     */
    fun verifyAndEnterWithdrawPwd() {
        val 我的信息 = _userInfo.value ?: return
        // 是否绑定
        if (我的信息.phone.isNullOrEmpty()) {
            ARouter.getInstance()
                .build("/mine/bindEmail")
                .withString("toolbarTitle", getString(R.string.bind_phone))
                .withInt("phoneAndEmail", 4)
                .navigation()
            return
        } else {
            // 是否设置支付密码
            if (我的信息.payPassword.isNullOrEmpty()) {
                ARouter.getInstance()
                    .build("/mine/setWithdrawPwdOne").navigation()
            } else {
                // 修改提现密码
                ARouter.getInstance()
                    .build("/mine/modifyWithdrawPwd").navigation()
            }
        }

    }
}
