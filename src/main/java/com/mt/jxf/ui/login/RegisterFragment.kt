/*
 * Implements the registration screen, where the pair (vm.registerType, registerVm.selectedType)
 * decides which input fields make up a RegisterRequest and which send-code button is active.
 * Account-style registration and every code request first pass a captcha:
 * registerVm.fetchVerifyType opens either the captcha from renderCaptchaView or the numeric
 * dialog, and the callback then registers or requests the SMS code. Three activity-scoped view
 * models hold the shared state. Coroutines in initObservers run only while STARTED and recompute
 * the register button state whenever a watched flow emits. UI events from registerVm drive
 * navigation, toasts and the resend countdown.
 */
package com.mt.jxf.ui.login

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.blankj.utilcode.util.SpanUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.request.RegisterRequest
import com.mt.jxf.databinding.RegisterFragmentBinding
import com.mt.jxf.ui.base.BaseBindingFragment
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeDialog
import com.mt.jxf.ui.utils.CaptchaListenerAdapter
import com.mt.jxf.ui.utils.ClickSpanUtils
import com.mt.jxf.ui.utils.UiUtils
import com.netease.nis.captcha.CaptchaListener
import kotlinx.coroutines.launch
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.utils.TimingUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import android.widget.LinearLayout
import android.view.ViewGroup
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import kotlin.jvm.JvmField

@Route(path = "/register/registerFragment")
class RegisterFragment : BaseBindingFragment<RegisterFragmentBinding>(R.layout.register_fragment) {

    /**
     * Filled in by ARouter injection. When true, "just hang out" pops back to the caller instead
     * of opening the main screen.
     */
    @Autowired(name = "fromGame")
    @JvmField
    var fromGame: Boolean = false

    // 共享 ViewModel
    val vm: LoginRegisterViewModel by viewModels(ownerProducer = { requireActivity() })
    
    // Register ViewModel
    val registerVm: RegisterViewModel by viewModels(ownerProducer = { requireActivity() })

    // LoginViewModel 用于获取 rememberPassword
    val loginVm: LoginViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Holds the last register type whose tab and spacer reset has been applied. When the same type
     * is delivered again, for example after collection restarts on returning to STARTED, the reset
     * is skipped. If this were lost, the chosen tab would jump back to 0.
     */
    private var pendingVerifyType: Int? = null

    /**
     * Holds light-theme defaults. initView replaces both colors according to the dark-mode setting
     * before building the agreement text.
     */
    var textColor = 0xFF666666.toInt()

    var linkColor = 0xFFB83A3F.toInt()

    /**
     * Drives the tab indicator's selection. It is attached in setupView and reset to page 0
     * whenever the register type changes.
     */
    val fragmentContainerHelper by lazy { FragmentContainerHelper() }

    /**
     * Loaded lazily on first access. The value is null if the fragment has no context at that
     * moment.
     */
    val regularFont by lazy {
        context?.let { ResourcesCompat.getFont(it, R.font.pingfang_regular) }
    }

    val boldFont by lazy {
        context?.let { ResourcesCompat.getFont(it, R.font.pingfang_medium) }
    }

    /**
     * Opens the numeric-code dialog through the router and passes validateSwitch as "type". Once a
     * code is entered, account mode registers at once. Every other mode requests an SMS code,
     * passing the entered code as the third argument and an empty string as the second, the
     * reverse of the captcha listener path.
     */
    fun renderNumberCaptchaView(validateSwitch: String?) {
        val digitalDialog = getPostcard("/app/digitalCodeDialogFragment")
            .withString("type", validateSwitch)
            .navigation() as DigitalVerifyCodeDialog

        digitalDialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            override fun onCodeEntered(code: String?) {
                // Account mode is type 0, or type 3 with tab 0. This same test appears in the
                // register button and in the captcha listener.
                if (vm.registerType.value == 0 || (vm.registerType.value == 3 && registerVm.selectedType == 0)) {
                    val account = binding.llAccount.etCenter.text.toString()
                    val pwd = binding.llPwd.etCenter.text.toString()
                    // registerType 1 means account registration. The account is lowercased, so
                    // "User1" is sent as "user1".
                    val request = RegisterRequest(account.lowercase(), pwd, registerType = 1)
                    registerVm.register(request, loginVm.rememberPassword, vm.registerType.value)
                } else {
                    // Phone-SMS modes (type 1, or type 3 or 4 on tab 1) take the phone from the
                    // account field. The remaining modes, such as type 2 or type 4 on tab 0, take
                    // it from the brush phone field.
                    val registerPhone = if (vm.registerType.value == 1 || (vm.registerType.value == 3 && registerVm.selectedType == 1) || (vm.registerType.value == 4 && registerVm.selectedType == 1)) {
                        binding.llAccount.etCenter.text.toString()
                    } else {
                        binding.llBrushPhone.etCenter.text.toString()
                    }
                    registerVm.getSmsVerificationCode(registerPhone, "", code)
                }
            }
        })
        addDialogFragmentToContent(digitalDialog, "code")
    }

    override fun initView() {
        super.initView()

        // The layout binds to vm and registerVm. Using the view lifecycle owner lets bound
        // LiveData or flows stop updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = vm
        binding.registerViewModel = registerVm
        textColor = if (ThemeManager.isDarkMode()) 0xFF999999.toInt() else 0xFF666666.toInt()
        linkColor = if (ThemeManager.isDarkMode()) 0xFFF04248.toInt() else 0xFFB83A3F.toInt()
        // Builds the text as statement, protocol link, joiner, privacy link, tail. Each
        // setForegroundColor call colors the piece appended just before it, so only the two
        // clickable parts use linkColor.
        binding.userAgreement.text =  SpanUtils().append(getString(R.string.login_statement)).setForegroundColor(textColor).append(getString(R.string.user_protocol)).setClickSpan(ClickSpanUtils.userProtocolSpan).setForegroundColor(linkColor).append(getString(R.string.user_protocol_tip)).setForegroundColor(textColor)
            .append(getString(R.string.privacy_policy)).setClickSpan(ClickSpanUtils.privacyProtocolSpan).setForegroundColor(linkColor).append(getString(R.string.privacy_policy_tip)).setForegroundColor(textColor).create()
        // Without LinkMovementMethod the click spans would not receive taps. The transparent
        // highlight stops a tinted box from flashing over the link when it is pressed.
        binding.userAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.userAgreement.setHighlightColor(Color.TRANSPARENT)
        setupView()
    }

    override fun initListeners() {
        super.initListeners()
        
        // In account mode nothing is sent from here. Registration waits until the captcha or
        // numeric dialog succeeds and happens in its callback. Every other mode builds the request
        // from the fields and registers immediately.
        binding.registerRegisterBtn.debounceClick {
            // 注册
            if (vm.registerType.value == 0 || (vm.registerType.value == 3 && registerVm.selectedType == 0)) {
                registerVm.fetchVerifyType({ 
                    renderCaptchaView() 
                }, { type ->
                    renderNumberCaptchaView(type)
                })
            } else {
                val phone = binding.llAccount.etCenter.text.toString()
                val password = binding.llPwd.etCenter.text.toString()
                val verificationCode = binding.llVerifyCode.etCenter.text.toString()
                val storePhone = binding.llBrushPhone.etCenter.text.toString()
                val inviteCode = binding.llBrushVerifyCode.etCenter.text.toString()

                // Type 3 only reaches this point on tab 1, because tab 0 is handled above. For
                // example, type 4 on tab 0 gives RegisterRequest(lowercased account, password,
                // storePhone, inviteCode, 3), while type 1 sends the phone without lowercasing,
                // with sms and registerType 2.
                val request = when (vm.registerType.value) {
                    1 -> {
                        RegisterRequest(password = password, phone = phone, sms = verificationCode, registerType = 2)
                    }
                    2 -> {
                        RegisterRequest(phone.lowercase(), password, storePhone, inviteCode, 3)
                    }
                    3 -> {
                        RegisterRequest(password = password, phone = phone.lowercase(), sms = verificationCode, registerType = 2)
                    }
                    else -> {
                        if (registerVm.selectedType == 0) {
                            RegisterRequest(phone.lowercase(), password, storePhone, inviteCode, 3)
                        } else {
                            RegisterRequest(password = password, phone = phone, sms = verificationCode, registerType = 2)
                        }
                    }

                }

                registerVm.register(request, loginVm.rememberPassword, vm.registerType.value)
            }
        }

        // Acts only in phone-SMS modes and needs a non-empty phone. The SMS is requested later,
        // from the captcha callback. The countdown starts only when registerVm emits
        // VerifyCodeDownTime.
        binding.llVerifyCode.tvGetCode.setOnClickListener {
            if (vm.registerType.value == 1 || (vm.registerType.value == 3 && registerVm.selectedType == 1) || (vm.registerType.value == 4 && registerVm.selectedType == 1)) {
                val phone = binding.llAccount.etCenter.text.toString()
                if (phone.isNotEmpty()) {
                    registerVm.fetchVerifyType({ renderCaptchaView() }, { type ->
                        renderNumberCaptchaView(type)
                    })
                } else {
                    activity?.let {
                        it.showCustomToast(getString(R.string.please_enter_your_phone))
                    }
                }
            }
        }

        // Send-code button for the brush fields. It is active for type 2 and for type 4 on tab 0,
        // and asks for the brush phone before running the captcha.
        binding.llBrushVerifyCode.setRightClick {
            if ((vm.registerType.value == 4 && registerVm.selectedType == 0) || vm.registerType.value == 2) {
                val brushPhone = binding.llBrushPhone.etCenter.text.toString()
                if (brushPhone.isEmpty()) {
                    activity?.let {
                        it.showCustomToast(getString(R.string.please_enter_your_phone))
                    }
                } else {
                    registerVm.fetchVerifyType({ renderCaptchaView() }, { type ->
                        renderNumberCaptchaView(type)
                    })
                }
            }
        }

        binding.registerJustHangOutTv.debounceClick {
            if (fromGame) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                // REORDER_TO_FRONT brings an existing main activity forward on tab 0 instead of
                // stacking a new one. This activity is then finished.
                ARouter.getInstance().build("/main/main")
                    .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    .withInt("start_tab_index", 0)
                    .navigation(requireActivity())
                activity?.finish()
            }
        }

        binding.registerContactCustomerServiceTv.debounceClick {
            ARouter.getInstance().build("/customerService/customerServiceCenter").navigation()
        }
    }

    override fun initObservers() {
        super.initObservers()
        // 注册表单验证监听
        lifecycleScope.launch {
            // repeatOnLifecycle cancels every collector when the fragment drops below STARTED and
            // relaunches them when it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectRegisterState()
            }
        }
    }

    /**
     * Captcha result handler. The check on activity being null guards the following getString and
     * binding access, which need an attached fragment.
     */
    override fun generateCaptchaListener(): CaptchaListener {
        return object : CaptchaListenerAdapter() {
            override fun onValidate(
                result: String?,
                validate: String?,
                msg: String?,
                captchaType: String?,
                errorValidate: String?
            ) {
                super.onValidate(result, validate, msg, captchaType, errorValidate)
                if (activity == null) return

                // An empty validate token means the captcha failed. The user sees a toast and no
                // request is sent.
                if (TextUtils.isEmpty(validate)) {
                    activity?.let {
                        it.showCustomToast(getString(R.string.verification_failed))
                    }
                } else {
                    if (vm.registerType.value == 0 || (vm.registerType.value == 3 && registerVm.selectedType == 0)) {
                        val account = binding.llAccount.etCenter.text.toString()
                        val pwd = binding.llPwd.etCenter.text.toString()
                        val request = RegisterRequest(account.lowercase(), pwd, registerType = 1)
                        registerVm.register(request, loginVm.rememberPassword, vm.registerType.value)
                    } else {
                        val registerPhone = if (vm.registerType.value == 1 || (vm.registerType.value == 3 && registerVm.selectedType == 1) || (vm.registerType.value == 4 && registerVm.selectedType == 1)) {
                            binding.llAccount.etCenter.text.toString()
                        } else {
                            binding.llBrushPhone.etCenter.text.toString()
                        }
                        // Here the captcha token goes in the second argument and the numeric code
                        // stays empty.
                        registerVm.getSmsVerificationCode(registerPhone, validate, "") 
                    }
                }
            }
        }
    }

    fun setupView() {
        // 注册方式标签
        val types = UiUtils.getStringArray2(R.array.register_types)
        // Tabs come from the register_types array. Adjust mode spreads them across the full width.
        val commonNavigator = CommonNavigator(requireActivity())
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = RegisterTabAdapter(types, this)
        binding.registerTypesMi.navigator = commonNavigator
        // Page 0 is selected without animation before attaching, so the indicator starts on the
        // first tab.
        fragmentContainerHelper.handlePageSelected(0, false)
        fragmentContainerHelper.attachMagicIndicator(binding.registerTypesMi)

        binding.llAccount.setInputFileter(0)
        binding.llPwd.setInputFileter(0)
    }

    /**
     * 更新注册按钮的启用状态
     */
    fun updateRegisterButtonState() {
        // 1. 检查输入框是否完全输入且校验无错误
        val hasNoErrors = binding.let { binding ->
            val accountValid = binding.llAccount.tipText.visibility == View.GONE &&
                    !binding.llAccount.etCenter.text.isNullOrEmpty()

            // A field counts as valid only when its error tip is gone and its text is non-empty. A
            // field that was never touched therefore keeps the button disabled.
            val passwordValid = binding.llPwd.tipText.visibility == View.GONE &&
                    !binding.llPwd.etCenter.text.isNullOrEmpty()

            val verifyCodeValid = binding.llVerifyCode.tipText.visibility == View.GONE &&
                    !binding.llVerifyCode.etCenter.text.isNullOrEmpty()

            val brushPhoneValid = binding.llBrushPhone.tipText.visibility == View.GONE &&
                    !binding.llBrushPhone.etCenter.text.isNullOrEmpty()

            val brushVerifyCodeValid = binding.llBrushVerifyCode.tipText.visibility == View.GONE &&
                    !binding.llBrushVerifyCode.etCenter.text.isNullOrEmpty()

            // 根据注册类型检查相应字段
            when (vm.registerType.value) {
                // Each type requires only the fields its request uses. Type 2, or type 4 on tab 0,
                // needs both brush fields. For example, with every field filled but the brush code
                // tip visible, type 2 gives false.
                0 -> accountValid && passwordValid && verifyCodeValid
                1 -> accountValid && passwordValid && verifyCodeValid
                2 -> accountValid && passwordValid && brushPhoneValid && brushVerifyCodeValid
                3 -> if (registerVm.selectedType == 0) {
                    accountValid && passwordValid && verifyCodeValid
                } else {
                    accountValid && passwordValid && verifyCodeValid
                }
                4 -> if (registerVm.selectedType == 0) {
                    accountValid && passwordValid && brushPhoneValid && brushVerifyCodeValid
                } else {
                    accountValid && passwordValid && verifyCodeValid
                }
                else -> false
            }
        }
        // The authorization checkbox state is read here, and collectChecked re-runs this method
        // whenever that state changes.
        val isAuthorizationChecked = registerVm.isChecked.value

        // 2. 检查账号是否可注册（账号已注册时为 false）
        // 如果 isAccountRegistered 为 null，表示还未返回检查结果，不禁用注册按钮
        val accountRegistered = registerVm.isAccountRegistered.value
        // Only modes that send an account name check for duplicates. The test != true lets both
        // null and false through, so the button is blocked only after the server reports the
        // account taken. Type 0 with accountRegistered true gives false and disables the button.
        val isAccountRegistered = when (vm.registerType.value) {
            // 以下注册类型需要检查账号是否已注册
            0 -> {
                accountRegistered != true
            }
            2 -> {
                accountRegistered != true
            }
            3 -> {
                if (registerVm.selectedType == 0) {
                    accountRegistered != true
                } else {
                    true
                }
            }
            4 -> {
                if (registerVm.selectedType == 0) {
                    accountRegistered != true
                } else {
                    true
                }
            }
            else -> true
        }

        // 3. 最终判断：所有条件都满足才启用按钮
        val isEnabled = hasNoErrors && isAuthorizationChecked && isAccountRegistered

        // Enabled state and text color are set together: white when enabled, grey otherwise.
        binding.registerRegisterBtn.isEnabled = isEnabled
        binding.registerRegisterBtn.setTextColor(
            if (isEnabled)
                UiUtils.getColor2(R.color.color_white)
            else
                UiUtils.getColor2(R.color.color_999999)
        )
    }

    /**
     * Each collector gets its own child coroutine, because collectLatest never returns and would
     * otherwise block the collectors after it. All of them are cancelled together when leaving
     * STARTED.
     */
    private fun CoroutineScope.collectRegisterState() {
        launch { collectRegisterType() }
        launch { collectChecked() }
        launch { collectAccountValidateError() }
        launch { collectUiEvents() }
        launch {
            // A new duplicate-check result changes the third condition of
            // updateRegisterButtonState, so the button state is recomputed.
            registerVm.isAccountRegistered.collectLatest { updateRegisterButtonState() }
        }
    }

    /**
     * On a new register type, this resets both registerVm's tab index and the indicator to 0, then
     * resizes the spacer: 40dp for type 4 and 80dp for any other type.
     */
    private suspend fun collectRegisterType() {
        vm.registerType.collectLatest { type ->
            val pendingType = pendingVerifyType
            if (pendingType == null || pendingType != type) {
                registerVm.setTypeIndex(0)
                fragmentContainerHelper.handlePageSelected(0, false)
                // 根据注册类型调整空白间隔高度
                binding.spaceMargin.run {
                    // Existing LinearLayout params are changed in place. Otherwise new
                    // LinearLayout params are built from the old width and height, with 0 if there
                    // were none. Assigning layoutParams back makes the view lay out again with the
                    // new height.
                    layoutParams = (layoutParams as? LinearLayout.LayoutParams)?.apply {
                        height = when (type) {
                            4 -> this@RegisterFragment.resources.getDimensionPixelSize(R.dimen.dp_40)
                            else -> this@RegisterFragment.resources.getDimensionPixelSize(R.dimen.dp_80)
                        }
                    } ?: LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0)
                    ).apply {
                        height = when (type) {
                            4 -> this@RegisterFragment.resources.getDimensionPixelSize(R.dimen.dp_40)
                            else -> this@RegisterFragment.resources.getDimensionPixelSize(R.dimen.dp_80)
                        }
                    }
                }
                // Stores the applied type so that re-delivery of the same value skips the reset.
                pendingVerifyType = type
            }
        }
    }

    /**
     * The emitted value is ignored. Each emission only triggers a recomputation, which reads the
     * current state itself.
     */
    private suspend fun collectChecked() {
        registerVm.isChecked.collectLatest {
            updateRegisterButtonState()
        }
    }

    private suspend fun collectAccountValidateError() {
        registerVm.accountValidateError.collectLatest {
            updateRegisterButtonState()
        }
    }

    /**
     * Uses collect rather than collectLatest, so each event is handled fully and in order even if
     * several arrive close together.
     */
    private suspend fun collectUiEvents() {
        registerVm.uiEvent.collect { event ->
            when (event) {
                is UiEvent.NavigateToHome -> {
                    // 跳转到首页
                    ARouter.getInstance()
                        .build("/main/main")
                        .withFlags(
                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        )
                        .navigation(requireActivity())
                    // After opening main, the activity is finished 300 ms later unless it is
                    // already finishing. The job runs in the view's scope, so it is cancelled if
                    // the view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(300)
                        if (activity != null && !requireActivity().isFinishing) {
                            activity?.finish()
                        }
                    }
                }
                is UiEvent.ShowToast -> {
                    activity?.let {
                        it.showCustomToast(event.message)
                    }

                }
                is UiEvent.VerifyCodeDownTime -> {
                    // Runs a 60-second resend countdown on the button that requested the code. The
                    // condition is the negation of the phone-SMS test, so the brush button is
                    // chosen in every other mode.
                    TimingUtil.startReacquireCountdown(
                        60,
                        if (vm.registerType.value != 1 && (vm.registerType.value != 3 || registerVm.selectedType != 1) && (vm.registerType.value != 4 || registerVm.selectedType != 1)) binding.llBrushVerifyCode.tvGetCode else binding.llVerifyCode.tvGetCode,
                        this@RegisterFragment
                    )
                }
                is UiEvent.OnError -> {
                    activity?.let {
                        it.showCustomToast(event.message)
                    }
                }
                else -> {}
            }

        }
    }
}
