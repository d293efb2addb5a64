/*
 * Shows the signed-in user's personal data screen: the layout is bound to PersonalDataViewModel,
 * and each row tap either opens another screen by route or calls a view-model check. User info is
 * fetched again on every resume, so changes made on the routed screens appear on return. Birthday
 * and gender edits are sent through updateUserInfo: birthday passes the formatted date with 2 and
 * 1, and gender passes the picked value with an empty string and 2. Observers read userInfo for
 * login time and avatar, and uiEvent for toasts.
 */
package com.mt.jxf.ui.mine.personal

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.TimeUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.databinding.ActivityPersonalDataBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import com.mt.jxf.ui.utils.UiUpdateUtils
import com.mt.jxf.ui.widget.DatePickerView
import com.mt.jxf.ui.widget.GenderListDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/mine/personalDataActivity")
class PersonalDataActivity :
    Hilt_PersonalDataActivity<ActivityPersonalDataBinding>(R.layout.activity_personal_data) {

    /**
     * A new picker is assigned on each birthday tap and is only read inside that same tap, so it
     * is never read before assignment.
     */
    private lateinit var mDatePickerView: DatePickerView

    private val personalViewModel: PersonalDataViewModel by viewModels()

    /**
     * Runs on first start and on every return from a routed edit screen, so fields the user
     * changed elsewhere are reloaded.
     */
    override fun onResume() {
        super.onResume()
        personalViewModel.fetchUserInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this)
        // Without a lifecycle owner, data-binding expressions in the layout would not observe the
        // view model's observable values.
        binding.lifecycleOwner = this
        binding.viewModel = personalViewModel
        binding.title.titleText.text = getString(R.string.usual_data)
        binding.title.container.setBackgroundResource(R.color.jxf_colorPrimary)
    }

    override fun initListeners() {
        super.initListeners()
        binding.title.backButton.setOnClickListener {
            finish()
        }
        //头像
        binding.ivAvatar.debounceClick {
            ARouter.getInstance().build("/mine/profilePicture").navigation()
        }
        //真实姓名
        binding.realNameLayout.debounceClick {
            ARouter.getInstance().build("/mine/realNameCertification")
                .withInt("which", RealNameActivity.REAL_NAME)
                .navigation()
        }
        //昵称 进入实名认证界面
        binding.nickNameLayout.debounceClick {
            // Uses the same route as the real-name row but with NICK_NAME, and prefills from
            // GlobalCache, not the view model; content is null when no user is cached.
            ARouter.getInstance().build("/mine/realNameCertification")
                .withInt(
                    "which",
                    RealNameActivity.NICK_NAME,
                )
                .withString("content", GlobalCache.instance.userInfo?.aliasName)
                .navigation()
        }
        //出生日期
        binding.birthdayLayout.debounceClick {
            // A fresh picker per tap, passing 0 and this activity to init.
            mDatePickerView = DatePickerView()
            mDatePickerView.init(
                0,
                this,
                object : DatePickerView.OnTimeSelectListenerAdapter() {
                    override fun onTimeSelect(date: Date, v: View?) {
                        super.onTimeSelect(date, v)
                        // A picked date such as 5 March 2001 becomes "2001-03-05"; the !! below
                        // throws if the formatter returns null.
                        val data = TimeUtils.date2String(date, "yyyy-MM-dd")
                        personalViewModel.updateUserInfo(2, data!!, 1)
                    }
                },
            )
            mDatePickerView.show()
        }
        //性别
        binding.genderLayout.debounceClick {
            // Preselects the current gender, falling back to 2 when user info or its gender is
            // null.
            GenderListDialog(this, personalViewModel.userInfo.value?.gender ?: 2) {
                personalViewModel.updateUserInfo(it, "", 2)
            }.show()
        }
        //➕邮箱地址
        binding.emailAddressLayout.debounceClick {
            personalViewModel.verifyAndEnterEmail()
        }
        //修改手机号码
        binding.phoneLayout.debounceClick {
            personalViewModel.verifyAndEnterPhone()
        }
        //修改提现密码
        binding.withdrawPasswordLayout.debounceClick {
            personalViewModel.verifyAndEnterWithdrawPwd()
        }
        //居住地址
        binding.residentialAddressLayout.debounceClick {
            // The choice depends on the displayed label: if it still shows the "setting" string,
            // no address is shown, so the add screen opens; any other text opens the edit screen.
            if (binding.tvResidentialAddress.text == getString(R.string.setting)) {
                ARouter.getInstance().build("/mine/addShippingAddress").navigation()
            } else {
                ARouter.getInstance().build("/mine/editShippingAddress").navigation()
            }
        }
        //修改登录密码
        binding.loginPasswordLayout.debounceClick {
            ARouter.getInstance().build("/mine/modifyLoginPwd").navigation()
        }
        // 绑定当前用户提现账户：需已绑定手机、phoneLoginFlag 不为 0 且已设置支付密码，否则弹窗提醒
        binding.withdrawAccountLayout.debounceClick {
            // Taps before user info has loaded do nothing.
            val userInfo = personalViewModel.userInfo.value ?: return@debounceClick

            val phone = userInfo.phone
            val isLogin = userInfo.phoneLoginFlag
            val payPassword = userInfo.payPassword

            // 唯一判断条件：phone 存在 + phoneLoginFlag 不为 0 + 已设置支付密码
            val canBind = !phone.isNullOrEmpty() && isLogin != 0 && !payPassword.isNullOrEmpty()

            if (canBind) {
                ARouter.getInstance().build("/mine/bindBankCard")
                    .withString("from_page", "personal_data")
                    .navigation()
            } else {
                // Only the right button has a handler here, and it hands the checks to the view
                // model; the left button only sets a label.
                CommonAlertDialogFragment.newInstance(
                    title = getString(R.string.kind_tips),
                    message = getString(R.string.dialog_withdraw_account_tip),
                    iconRes = R.mipmap.icon_error_tip,
                    leftButton = getString(R.string.cancel),
                    rightButton = getString(R.string.sure),
                    onRightClick = {
                        personalViewModel.verifyAndEnterWithdrawAccount()
                    },
                ).show(supportFragmentManager, "CommonAlertDialog")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initObservers() {
        super.initObservers()
        // Two sibling coroutines run at once, so the never-ending userInfo collection does not
        // block handling of UI events.
        launchWhenStarted {
            launch {
                with(UiUpdateUtils) {
                    // A null user leaves the views unchanged; a null lastLoginTime clears the
                    // text, and a null headPicture keeps the current avatar.
                    personalViewModel.userInfo.distinctCollect(this@launch) {
                        if (it != null) {
                            binding.tvLoginTime.text = it.lastLoginTime ?: ""

                            it.headPicture?.let { img ->
                                Glide.with(this@PersonalDataActivity)
                                    .load(img)
                                    .placeholder(R.mipmap.default_header)
                                    .into(binding.ivAvatar)
                            }
                        }
                    }
                }
            }

            // 处理UI事件
            launch {
                // collectLatest cancels a still-running handler when a newer event arrives; only
                // ShowToast is acted on, and every other event is ignored.
                personalViewModel.uiEvent.collectLatest { event ->
                    when (event) {
                        is UiEvent.ShowToast -> {
                            this@PersonalDataActivity.showCustomToast(event.message)
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
