/*
 * Runs the login screen: a tab strip switches between the account and phone modes, and the buttons
 * start either a direct login or a verification step first. That step is either a slider captcha
 * or a digit-code dialog. Both report back through callbacks that call loginVm.login or
 * loginVm.getSmsVerificationCode. The click handlers set mIsSMS and needVerify before verification
 * starts, and the callbacks read them later, so those two fields carry the flow from click to
 * result. initObservers resets the tab when the shared register type changes and turns loginVm's
 * UI events into navigation, toasts, countdowns and error dialogs.
 */
package com.mt.jxf.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.components.factory.popup.PopupCategory
import com.norvonor.runtime.components.factory.popup.PopupManager
import com.norvonor.runtime.components.factory.popup.components.EnvironmentSelectionView
import com.norvonor.runtime.components.factory.popup.data.ComposeAlertDialogData
import com.norvonor.runtime.components.vibration.VibrationManager
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.mt.jxf.R
import com.mt.jxf.databinding.LoginFragmentBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.common.dialog.CommonAlertDialog
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeDialog
import com.mt.jxf.ui.utils.CaptchaListenerAdapter
import com.mt.jxf.ui.utils.TimingUtil
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.utils.AppUtil
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 登录模块界面视图
 */
@Route(path = "/login/loginFragment")
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<LoginFragmentBinding>(R.layout.login_fragment) {

    /**
     * Marks which flow the pending verification belongs to. It is true after the code-fetch button
     * on llPwd and false after the login button. The callbacks request an SMS code when it is true
     * and try to log in when it is false.
     */
    private var mIsSMS = true
    /**
     * Scoped to the host activity, so registerType, whiteData and the environment are shared with
     * whatever else that activity hosts, while loginVm is owned by this fragment alone.
     */
    private val vm: LoginRegisterViewModel by viewModels(ownerProducer = { requireActivity() })
    private val loginVm: LoginViewModel by viewModels()

    @JvmField @Autowired(name = "fromSplash") var fromSplash: Boolean = false
    @JvmField @Autowired(name = "isAgentKickOffline") var isAgentKickOffline: Boolean = false
    /**
     * When true, the exit button goes back through the back-press dispatcher instead of opening
     * the main screen.
     */
    @JvmField @Autowired(name = "fromGame") var fromGame: Boolean = false
    /**
     * Checked on NavigateToHome to decide whether to route explicitly to the main screen before
     * the host closes.
     */
    @JvmField @Autowired(name = "toHome") var toHome: Boolean = false
    // 选中登录类型
    private var currentSelectedType = ACCOUNT
    // 选中记住账号密码
    private var isRemember = true
    /**
     * Set from the whitelist flag on each login click and forced to true by the invalid-code
     * dialog. The callbacks OR it with the current flag, so once it is true it stays true until
     * the next login click recomputes it.
     */
    private var needVerify = false
    /**
     * Owns the selected-tab state of loginTypesMi once setupView attaches it. Every tab change
     * goes through handlePageSelected here.
     */
    private val fragmentContainerHelper by lazy { FragmentContainerHelper() }
    companion object {
        /**
         * Tab indices into the title array. ACCOUNT is the starting and reset tab, and PHONE
         * matches the literal 1 that the callbacks compare against.
         */
        const val ACCOUNT = 0
        const val PHONE = 1
    }

    /**
     * Resolved on first use, which happens when setupView builds the title views while the
     * fragment is attached. A null result only means the title views keep their default typeface.
     */
    private val regularFont: Typeface? by lazy {
        context?.let { ResourcesCompat.getFont(it, R.font.pingfang_regular) }
    }

    private val boldFont: Typeface? by lazy {
        context?.let { ResourcesCompat.getFont(it, R.font.pingfang_medium) }
    }

    // 上一次注册类型
    private var lastRegisterType: Int? = null

    /**
     * 用于处理登录页面的“记住账号”逻辑。
     */

    private fun rememberAccount() {
        // Loads the stored account details into loginVm before the remember flag is read, so the
        // inputs and the checkbox start consistent.
        loginVm.loadSavedLoginInfo()
        isRemember = LoginManager.isRememberMe()
        if (isRemember) {
            binding.loginRememberPasswordCb.setImageResource(R.mipmap.icon_select_remember)
        } else {
            binding.loginRememberPasswordCb.setImageResource(R.mipmap.icon_unselect_remember)
        }
        // Turning the toggle on copies the current inputs into loginVm's saved fields. Turning it
        // off clears only the stored password and keeps the saved account. In both cases the new
        // flag is persisted and mirrored into loginVm.
        binding.loginRememberPasswordCb.debounceClick {
            isRemember = !isRemember
            if (isRemember) {
                binding.loginRememberPasswordCb.setImageResource(R.mipmap.icon_select_remember)
                loginVm.savedAccount = binding.llAccount.centerContent
                loginVm.savedPassword = binding.llPwd.centerContent
            } else {
                binding.loginRememberPasswordCb.setImageResource(R.mipmap.icon_unselect_remember)
                LoginManager.clearPassword()
                loginVm.savedPassword = ""
            }
            LoginManager.saveRememberMe(isRemember)
            loginVm.rememberPassword = isRemember
        }
        // Pushes the loaded flag into loginVm once at setup, so the ViewModel matches even if the
        // toggle is never tapped.
        loginVm.rememberPassword = isRemember
    }

    /**
     * 用于配置登录页面的UI组件
     */
    private fun setupView() {
        // 动态设置登录类型
        val ss = UiUtils.getStringArray2(R.array.login_types)
        // Adjust mode spreads the titles evenly across the indicator width instead of letting it
        // scroll.
        val navigator = CommonNavigator(requireActivity())
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {

            // 创建title数量
            override fun getCount(): Int {
                return ss.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // The line indicator is transparent, so the selected tab shows only through its
                // colour and font.
                indicator.setColors(UiUtils.getColor2(R.color.transparent))
                return indicator
            }

            // Each title switches between the medium and regular fonts on select and deselect, in
            // addition to the colour change.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = object : SimplePagerTitleView(context) {
                    override fun onDeselected(index: Int, totalCount: Int) {
                        super.onDeselected(index, totalCount)
                        regularFont?.let { setTypeface(it) }
                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        super.onSelected(index, totalCount)
                        boldFont?.let { setTypeface(it) }
                    }
                }
                titleView.text = ss[index]
                titleView.normalColor = getColorFromRes(R.color.indicator_text_normal)
                titleView.selectedColor = getColorFromRes(R.color.indicator_text_selected)
                titleView.textSize = 16f
                regularFont?.let { titleView.setTypeface(it) }
                titleView.setOnClickListener {
                    // The index is stored both here and in loginVm. The callbacks compare
                    // loginVm.selectedType with 1, the PHONE index.
                    currentSelectedType = index
                    fragmentContainerHelper.handlePageSelected(index)
                    loginVm.setTypeIndex(index)
                }
                return titleView
            }
        }
        binding.loginTypesMi.navigator = navigator
        // Marks the current tab as selected without animation before the indicator is attached, so
        // the strip first draws on the right tab.
        fragmentContainerHelper.handlePageSelected(currentSelectedType, false)
        fragmentContainerHelper.attachMagicIndicator(binding.loginTypesMi)
        binding.llAccount.setInputFileter(0)
        binding.llPwd.setInputFileter(0)


        // Runs last, after the tab strip exists, because it reads and binds views through the same
        // binding.
        rememberAccount()
    }

    /**
     * 生成验证码监听器（网易 Captcha SDK），负责验证结果的回调处理。
     */

    override fun generateCaptchaListener(): CaptchaListener {
        // Handles the slider captcha result. A non-empty validate token counts as a pass, and
        // anything else shows a failure toast.
        return object : CaptchaListenerAdapter() {
            override fun onValidate(
                result: String?,
                validate: String?,
                msg: String?,
                captchaType: String?,
                errorValidate: String?
            ) {
                super.onValidate(result, validate, msg, captchaType, errorValidate)
                activity?.let {
                    if (!validate.isNullOrEmpty()) {
                        // This runs only on the phone tab in the code-fetch flow. The captcha
                        // token goes in as the second argument to request the SMS code, with an
                        // empty third argument.
                        if (loginVm.selectedType == 1 && mIsSMS) {
                            loginVm.getSmsVerificationCode(binding.llAccount.centerContent.lowercase(), validate, "")
                        }
                        // Re-read from the shared whitelist data when the result arrives, so a
                        // requirement added since the click takes effect.
                        needVerify = needVerify || (vm.whiteData.value?.flag ?: false)
                        // In the login flow the token is used to log in when verification is
                        // required. Otherwise it is used only when loginVm.errorCount holds true.
                        // For example, if the flag is false and errorCount is true, login runs; if
                        // both are false, nothing happens.
                        if ((!mIsSMS) && needVerify) {
                            loginVm.login(binding.llAccount.centerContent.lowercase(), binding.llPwd.centerContent, validate)
                        } else if (!mIsSMS) {
                            if (loginVm.errorCount.value) {
                                loginVm.login(binding.llAccount.centerContent.lowercase(), binding.llPwd.centerContent, validate)
                            }
                        }
                    } else {
                        activity?.let { hostActivity ->
                            hostActivity.showCustomToast(
                                getString(R.string.verification_failed)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 与视图交互的事件监听器（忘记密码，登录，获取验证码，联系客服等等）
     */

    override fun initListeners() {
        super.initListeners()
        // The environment picker on the logo is wired only for non-production environments or
        // debug builds. Choosing an entry applies it through vm and closes the popup.
        if (vm.getCurrentEnvironment() != "PRODUCTION" || AppUtil.isDebugBuild()) {
            binding.logo.debounceClick {
                PopupManager.showPopup(
                    category = PopupCategory.AlertDialog,
                    data = ComposeAlertDialogData(
                        title = "选择环境",
                        cancelButtonText = "取消",
                        customContent = {
                            val currentEnvironment = vm.getCurrentEnvironment()
                            EnvironmentSelectionView(
                                currentEnvironmentName = currentEnvironment,
                                onSelectionChanged = { selectedEnvironmentName ->
                                    vm.onEnvironmentSelected(selectedEnvironmentName)
                                    PopupManager.dismissPopup(PopupCategory.AlertDialog)
                                }
                            )
                        }
                    ),
                    activity = activity
                )
            }
        }
        binding.tvForgotPassword.debounceClick {
            ARouter.getInstance().build("/forgotPassword/forgotPassword").navigation()
        }
        // The login click re-initialises the captcha with a fresh listener each time, then decides
        // whether verification comes before login.
        binding.btnLogin.debounceClick {
                val captchaConfiguration = CaptchaConfiguration.Builder().captchaId("YOUR_CAPTCHA_ID").listener(generateCaptchaListener()).build(requireActivity())
                Captcha.getInstance().init(captchaConfiguration)
                VibrationManager.performClickVibration()
                // The account is lowercased before the whitelist check and the login, and the
                // password is sent as typed.
                val account = binding.llAccount.centerContent.lowercase()
                val pwd = binding.llPwd.centerContent
                val whiteAccounts = vm.whiteData.value?.whiteAccounts
                needVerify = vm.whiteData.value?.flag ?: false
                // Marks the login flow before any verification callback can run, so those
                // callbacks log in rather than request an SMS code.
                mIsSMS = false
                // Whitelisted accounts, and every account when the whitelist flag is off, get a
                // server check of failed attempts. Otherwise verification is required straight
                // away. For example, with the flag on and the account absent from whiteAccounts,
                // execution goes to the else branch.
                if ((!whiteAccounts.isNullOrEmpty() && whiteAccounts.contains(account)) || (!needVerify)) {

                    // If the server asks for verification, fetchVerifyType chooses the slider or
                    // the digit dialog. Otherwise the login goes ahead with a null token.
                    loginVm.fetchLoginWrongTimeFlag(binding.llAccount.centerContent) { needsVerification ->
                        if (needsVerification) {
                            loginVm.fetchVerifyType(
                                onSliderCaptcha = { renderCaptchaView() },
                                onOtherVerify = { renderNumberCaptchaView(it) }
                            )
                        } else {
                            loginVm.login(account, pwd,  null)
                        }
                    }
                } else {
                    loginVm.fetchVerifyType(
                        onSliderCaptcha = { renderCaptchaView() },
                        onOtherVerify = { renderNumberCaptchaView(it) }
                    )
                }

        }

        // The code-fetch button needs an account first. Without one it shows a toast and returns
        // before any verification starts.
        binding.llPwd.setRightClick {
            if (binding.llAccount.centerContent.isEmpty()) {
                activity?.let { hostActivity ->
                    hostActivity.showCustomToast(
                        getString(R.string.please_enter_your_phone)
                    )
                }
                return@setRightClick
            }
            loginVm.fetchVerifyType(
                onSliderCaptcha = { renderCaptchaView() },
                onOtherVerify = { renderNumberCaptchaView(it) }
            )
            // Marks the SMS flow so the verification callbacks request a code instead of logging
            // in.
            mIsSMS = true


        }
        binding.tvHangOut.debounceClick {
            val captchaConfiguration = CaptchaConfiguration.Builder().captchaId("YOUR_CAPTCHA_ID").listener(generateCaptchaListener()).build(requireActivity())
            Captcha.getInstance().init(captchaConfiguration)

            // From a game launch, back navigation returns to the previous screen. Otherwise the
            // main screen is brought forward on tab 0 with REORDER_TO_FRONT, so an existing
            // instance is reused, and the host activity then finishes.
            if (fromGame) {
                // 游戏启动导致的登陆的游戏退出按钮逻辑——触发返回键，返回到之前的 Activity。
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                ARouter.getInstance()
                    .build("/main/main")
                    .withInt("start_tab_index", 0)
                    .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    .navigation(requireActivity())
                activity?.finish()
            }
        }
        binding.tvContactCustomerService.debounceClick {
            ARouter.getInstance().build("/customerService/customerServiceCenter").navigation()
        }
    }

    /**
     * 初始化各种状态和事件的订阅
     */
    override fun initObservers() {
        super.initObservers()
        // 分开监听不同的 Flow，避免多个 collect 阻塞
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 监听登录类型变化
                launch {
                    // lastRegisterType starts as null, so the first emission always resets to the
                    // ACCOUNT tab. After that a reset happens only on a change: emissions A, A, B
                    // reset on the first and the third. The field lives on the fragment, so when
                    // collection restarts and the same value comes again, no reset happens.
                    vm.registerType.collect { type ->
                        if (lastRegisterType == null || lastRegisterType != type) {
                            currentSelectedType = 0
                            loginVm.setTypeIndex(currentSelectedType)
                            fragmentContainerHelper.handlePageSelected(currentSelectedType, false)
                            lastRegisterType = type
                        }
                    }
                }

                // 监听 UI 事件
                launch {
                    loginVm.uiEvent.collect { event ->
                        when (event) {
                            is UiEvent.NavigateToHome -> {
                                // Refreshes the user info and routes to the main screen only when
                                // toHome is set. The host is finished 300 ms later on the
                                // view-lifecycle scope, and the guard skips that when the activity
                                // is gone or already finishing.
                                vm.fetchUserInfo()
                                if (toHome == true) {
                                    ARouter.getInstance()
                                        .build("/main/main")
                                        .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                        .navigation(requireActivity())
                                }
                                // 使用独立的生命周期作用域，避免被其他 collect 阻塞
                                viewLifecycleOwner.lifecycleScope.launch {
                                    delay(300)
                                    if (getActivity() != null && !requireActivity().isFinishing) {
                                        activity?.finish()
                                    }
                                }
                            }

                            is UiEvent.ShowToast -> {
                                activity?.let {
                                    it.showCustomToast(event.message, 0, null, 0, true)
                                }
                            }

                            is UiEvent.VerifyCodeDownTime -> {
                                // The 60-second resend countdown on the code button starts only on
                                // the phone tab.
                                if (loginVm.selectedType == 1) {
                                    TimingUtil.startReacquireCountdown(60, binding.llPwd.tvGetCode, this@LoginFragment)
                                }
                            }

                            is UiEvent.OnError -> {
                                // Each error code shown here opens its own dialog. 90002 opens a
                                // dialog whose right button routes to the account-thawing screen.
                                // 31006 and 31007 open a dialog that starts verification again.
                                // 1001 reloads the whitelist data shared through vm.
                                if (event.code == "90002") {
                                    CommonAlertDialog(
                                        requireContext(),
                                        R.mipmap.icon_error_tip,
                                        getString(R.string.account_frozen),
                                        event.message,
                                        getString(R.string.close),
                                        getString(R.string.unfrozen_account),
                                        onRightClick = { ARouter.getInstance().build("/accountThawing/accountThawing").navigation() }
                                    ).show()
                                } else if (event.code == "31006" || event.code == "31007") {
                                    // Setting needVerify to true before verification starts makes
                                    // the next result log in directly, without depending on the
                                    // whitelist flag or errorCount.
                                    CommonAlertDialog(
                                        requireContext(),
                                        R.mipmap.icon_error_tip,
                                        getString(R.string.verification_code_invalid),
                                        getString(R.string.verification_code_invalid_please_get_new_code),
                                        null,
                                        getString(R.string.ok),
                                        onRightClick = {
                                            needVerify = true
                                            loginVm.fetchVerifyType(
                                                onSliderCaptcha = { renderCaptchaView() },
                                                onOtherVerify = { renderNumberCaptchaView(it) }
                                            )
                                        }
                                    ).show()
                                } else if (event.code == "1001") {
                                    vm.fetchWhiteList()
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // Data-binding expressions observe LiveData only when a lifecycle owner is set. The view
        // lifecycle stops those updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = vm // 使用同Activity的ViewModel
        binding.loginViewModel = loginVm
        // setupView reads binding and both ViewModels, so it runs after they are bound.
        setupView()
    }

    /**
     * Opens the digit-code dialog through an ARouter postcard and casts the result to
     * DigitalVerifyCodeDialog, passing validateSwitch as "type". The entered code follows the same
     * rules as the slider listener, but it is passed as the third argument when requesting the SMS
     * code and as the token when logging in. No empty check is applied first.
     */
    fun renderNumberCaptchaView(validateSwitch: String?) {
        val digitalCodeDialog =
            getPostcard("/app/digitalCodeDialogFragment").withString("type", validateSwitch).navigation() as DigitalVerifyCodeDialog

        digitalCodeDialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            override fun onCodeEntered(code: String?) {
                if (loginVm.selectedType == 1 && mIsSMS) {
                    loginVm.getSmsVerificationCode(binding.llAccount.centerContent.lowercase(), "", code)
                }
                needVerify = needVerify || (vm.whiteData.value?.flag ?: false)
                if ((!mIsSMS) && needVerify) {
                    loginVm.login(binding.llAccount.centerContent.lowercase(), binding.llPwd.centerContent, code)
                } else if (!mIsSMS) {
                    if (loginVm.errorCount.value) {
                        loginVm.login(binding.llAccount.centerContent.lowercase(), binding.llPwd.centerContent, code)
                    }
                }
            }
        })
        // The dialog is added to the content with the tag "code" instead of being shown through a
        // dialog transaction.
        addDialogFragmentToContent(digitalCodeDialog, "code")
    }
}
