/*
 * Data-binding adapters drive login and registration forms built from LoginItemLayout rows. They
 * choose what each row shows from registerType/brushType or selectType, check typed text against
 * local regexes, and mark an invalid row with a visible tip and a red-bordered top container. A
 * submit button is enabled only when every required row has text and a hidden tip. Registration
 * rows go through resetValidationWatcher, which clears old listeners and tips and then, 100 ms
 * later, attaches a TextWatcher; account rows that need a server check also get a focus listener
 * and a coroutine collecting RegisterViewModel.accountValidateError. Listener references live in
 * view tags, so each rebinding removes the previous listener before adding a new one, and button
 * checks find sibling rows by ID in the same parent ViewGroup.
 */
package com.mt.jxf.ui.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.lifecycle.lifecycleScope
import com.norvonor.runtime.extension.android.getString
import com.mt.jxf.R
import com.mt.jxf.ui.login.RegisterFragment
import com.mt.jxf.ui.login.RegisterViewModel
import com.mt.jxf.ui.utils.findRegisterFragment
import com.mt.jxf.ui.widget.LoginItemLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref

/**
 * 数据绑定适配器
 */
@BindingAdapter(requireAll = true, value = ["verifyCodeText"])
fun bindVerifyCodeText(
    button: Button,
    verifyCodeText: String?,
){
    // A null or empty string disables the button and turns its text grey; any non-empty string,
    // such as a countdown label, enables it and turns the text white.
    val isEnable = !verifyCodeText.isNullOrEmpty()
    button.isEnabled = isEnable
    button.setTextColor(if (isEnable)button.context.getColor(R.color.color_white) else button.context.getColor(R.color.color_666666))
}

/**
 * 根据是否勾选设置协议图标
 */
@BindingAdapter(requireAll = true, value = ["isCheckedUrl"])
fun bindCheckbox(
    imageView: ImageView,
    isChecked: Boolean
) {
    // Only the drawable changes; the view's own enabled or checked state is not touched.
    imageView.setImageResource(if (isChecked) R.drawable.icon_check_checked else R.drawable.icon_check_uncheck)
}

/**
 * 更新提示文本和背景状态
 * 有值：显示提示 + 红色背景，无值：隐藏提示 + 圆角背景
 */
private fun updateTipState(
    tvTip: TextView,
    isValid: Boolean,
    layoutId: Int,
    registerType: Int,
    brushType: Int,
    loginItemLayout: LoginItemLayout,
    interfaceError: String? = null,
    inputText: String = ""
) {
    val llTopContainer = loginItemLayout.llTopContainer

    // Blank input clears the error look whatever isValid or interfaceError say, so a field emptied
    // by the user never keeps a tip.
    if (inputText.isBlank()) {
        tvTip.visibility = View.GONE
        llTopContainer.setBackgroundResource(R.drawable.shape_login_edit_normal)
        return
    }

    // A server message in interfaceError takes precedence over local validation, and valid input
    // with no server message yields null. For example, on ll_account with registerType 0 and
    // brushType 0, invalid text gets the letter-plus-digit account message, while registerType 1
    // gets the phone message. An unknown row ID gives "", which is still non-null, so the tip
    // becomes visible with no text and the red border is shown.
    val finalError = if (interfaceError != null) {
        interfaceError
    } else if (!isValid) {
        when (layoutId) {
            R.id.ll_account -> if (registerType == 0 && brushType != 1) "账号为6-12位字母+数字组合，且不能为纯数字" else "请输入正确的手机号"
            R.id.ll_pwd -> getString(R.string.password_tip)
            R.id.ll_verify_code -> if (registerType == 0 && brushType != 1) "两次输入不一致，请检查密码是否正确" else "请输入正确的手机验证码"
            R.id.ll_brush_phone -> "请输入正确的手机号"
            R.id.ll_brush_verify_code -> "请输入正确的手机验证码"
            else -> ""
        }
    } else {
        null
    }

    // Button checks read this tip visibility, so hiding the tip here is what lets a row count
    // toward enabling submit.
    if (finalError != null) {
        tvTip.visibility = View.VISIBLE
        tvTip.text = finalError
        llTopContainer.setBackgroundResource(R.drawable.shape_000000_15_border_b83a3f)
    } else {
        tvTip.visibility = View.GONE
        llTopContainer.setBackgroundResource(R.drawable.shape_login_edit_normal)
    }
}

/**
 * 更新登录注册页面的提示文本和背景状态
 * 有值：显示提示 + 红色背景，无值：隐藏提示 + 圆角背景
 */
private fun updateSelectTipState(
    tvTip: TextView,
    isValid: Boolean,
    layoutId: Int,
    selectType: Int,
    loginItemLayout: LoginItemLayout
) {
    // Unlike updateTipState, there is no blank-input shortcut and no server message, so an invalid
    // value, including empty text, always shows a tip. selectType 0 selects the account/password
    // messages, and any other value selects the phone/SMS-code messages.
    if (!isValid) {
        tvTip.visibility = View.VISIBLE
        val tipText = when (layoutId) {
            R.id.ll_account -> if (selectType == 0) "账号为6-12位字母+数字组合，且不能为纯数字" else "请输入正确的手机号"
            R.id.ll_pwd -> if (selectType == 0) "密码需使用6-12位字母或数字组成，且不能为纯数字" else "请输入正确的手机验证码"
            else -> ""
        }
        tvTip.text = tipText
        loginItemLayout.llTopContainer.setBackgroundResource(R.drawable.shape_000000_15_border_b83a3f)
    } else {
        tvTip.visibility = View.GONE
        loginItemLayout.llTopContainer.setBackgroundResource(R.drawable.shape_login_edit_normal)
    }
}

/**
 * registerType 0 and 1 share one background and 2 has its own. For 3 and 4, selectType 0 gives
 * phone_bg and any other selectType gives account_bg. Any other registerType leaves the background
 * unchanged.
 */
@BindingAdapter(requireAll = true, value = ["registerType", "selectType"])
fun bindPhoneAccountSwitch(
    containerBg: ConstraintLayout,
    registerType: Int,
    selectType: Int
) {
    when (registerType) {
        0, 1 -> {
            containerBg.setBackgroundResource(R.mipmap.register_special_bg)
        }

        2 -> {
            containerBg.setBackgroundResource(R.mipmap.register_special_bg2)
        }

        3, 4 -> {
            if (selectType == 0) {
                containerBg.setBackgroundResource(R.mipmap.phone_bg)
            } else {
                containerBg.setBackgroundResource(R.mipmap.account_bg)
            }
        }
    }
}

// Account error collector currently running for each account field.
private val accountErrorJobs = WeakHashMap<View, Job?>()

/**
 * 设置验证监听器
 */
private fun attachValidationWatcher(
    loginItemLayout: LoginItemLayout,
    textWatcherKey: Int,
    layoutId: Int,
    registerType: Int,
    brushType: Int,
    loginFragment: RegisterFragment?,
    focusChangeTagKey: Int,
    isUserInput: Ref.BooleanRef,
    lastAccountValue: Ref.ObjectRef<String>,
    registerVm: RegisterViewModel?
) {
    // A new watcher is built on each attach. It captures the isUserInput and lastAccountValue refs
    // created by the resetValidationWatcher call that scheduled it.
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The first change that leaves non-empty text arms validation, and the flag stays true
            // for the rest of this watcher's life, even after the field is emptied again. Until
            // then afterTextChanged returns early, so programmatic clearing to empty shows no tip.
            if (!s.isNullOrEmpty()) {
                isUserInput.element = true
            }
        }

        override fun afterTextChanged(s: Editable?) {
            if (!isUserInput.element) {
                return
            }

            val inputText = s.toString()
            // selectType is read from the fragment's view model on every change and falls back to
            // 0 when no fragment was found.
            val selectType = loginFragment?.registerVm?.selectedType ?: 0

            // 判断是否需要触发账号校验
            val shouldValidateAccount = layoutId == R.id.ll_account && shouldValidateAccount(registerType, brushType, selectType)
            
            // The stale server verdict is cleared only when the account text actually differs from
            // the last seen value. Without this, an error for the old text could be shown against
            // the new text.
            if (shouldValidateAccount && inputText != lastAccountValue.element) {
                registerVm?.clearAccountValidateState()
                lastAccountValue.element = inputText
            }
            
            val isValid = isInputValid(inputText, layoutId, registerType, brushType, loginItemLayout)
            // 只有账号校验的提示才用 interfaceError，其他验证（如手机号、验证码）都用 local validation
            val interfaceError = if (shouldValidateAccount && inputText.isNotBlank()) registerVm?.accountValidateError?.value else null

            updateTipState(
                loginItemLayout.tipText,
                isValid,
                loginItemLayout.getId(),
                registerType,
                brushType,
                loginItemLayout,
                interfaceError,
                inputText
            )

            // 更新注册按钮状态
            loginFragment?.updateRegisterButtonState()
        }
    }

    (loginItemLayout.etCenter.getTag(textWatcherKey) as? TextWatcher)?.let { loginItemLayout.etCenter.removeTextChangedListener(it) }
    // The watcher previously stored under the same tag is removed before the new one is added.
    // This keeps two attach passes on one field from stacking watchers.
    loginItemLayout.etCenter.addTextChangedListener(textWatcher)
    loginItemLayout.etCenter.setTag(textWatcherKey, textWatcher)
    
    // 需要校验时才动态添加 focus listener
    if (layoutId == R.id.ll_account) {
        // Any earlier collector for this row is cancelled before a new one may start. The
        // WeakHashMap is keyed by the view, so entries do not keep a discarded row alive.
        accountErrorJobs.remove(loginItemLayout)?.cancel()
        val selectType = loginFragment?.registerVm?.selectedType ?: 0
        // The decision is made once with the current selectType. A later selectType change is not
        // reflected in the focus listener until the next attach.
        val shouldValidate = shouldValidateAccount(registerType, brushType, selectType)
        
        if (shouldValidate) {
            // 动态设置 focus listener
            val focusListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val text = loginItemLayout.etCenter.text.toString().trim()
                    // The server check runs only when focus leaves and the trimmed text is
                    // non-empty, so typing alone never triggers it.
                    if (text.isNotEmpty()) {
                        registerVm?.validateAccount(text)
                    }
                }
            }
            loginItemLayout.etCenter.onFocusChangeListener = focusListener
            // The listener is stored under the tag that resetValidationWatcher looks up to decide
            // whether to clear it.
            loginItemLayout.etCenter.setTag(focusChangeTagKey, focusListener)
            
            // 监听账号校验错误
            accountErrorJobs[loginItemLayout] = loginFragment?.viewLifecycleOwner?.lifecycleScope?.launch {
                registerVm?.accountValidateError?.collect { interfaceError ->
                    val inputText = loginItemLayout.etCenter.text.toString()
                    val errorToShow = if (inputText.isNotBlank()) interfaceError else null
                    val isValid = isInputValid(inputText, layoutId, registerType, brushType, loginItemLayout)
                    updateTipState(
                        loginItemLayout.tipText,
                        isValid,
                        layoutId,
                        registerType,
                        brushType,
                        loginItemLayout,
                        errorToShow,
                        inputText
                    )
                    loginFragment?.updateRegisterButtonState()
                }
            }
        }
    }
}

/**
 * 重置并重新设置输入验证
 */
private fun resetValidationWatcher(
    loginItemLayout: LoginItemLayout,
    layoutId: Int,
    registerType: Int,
    brushType: Int,
    btnRegister: Button
) {
    // New refs for every reset mean a rebound field starts with validation unarmed and with no
    // remembered account value.
    val isUserInput = Ref.BooleanRef()
    val lastAccountValue = Ref.ObjectRef<String>().apply { element = "" }

    // The fragment is found from the view and may be null. In that case there is no view model, no
    // server check and no register-button refresh from the watcher.
    val loginFragment = loginItemLayout.findRegisterFragment()
    val registerVm = loginFragment?.registerVm

    val textWatcherKey = R.id.text_watcher_tag_key
    val focusChangeTagKey = R.id.focus_change_tag_key

    // 1. 移除旧的 TextWatcher
    val existingWatcher = loginItemLayout.etCenter.getTag(textWatcherKey) as? TextWatcher
    existingWatcher?.let {
        loginItemLayout.etCenter.removeTextChangedListener(it)
    }

    // 2. 移除旧的 focus listener
    (loginItemLayout.etCenter.getTag(focusChangeTagKey) as? View.OnFocusChangeListener)?.let {
        // The field's focus listener is cleared only when one was stored under the tag by a
        // previous attach.
        loginItemLayout.etCenter.onFocusChangeListener = null
    }

    // 3. 重置提示文本和背景（清除残留状态）
    loginItemLayout.tipText.visibility = View.GONE
    loginItemLayout.tipText.text = ""
    loginItemLayout.llTopContainer.setBackgroundResource(R.drawable.shape_login_edit_normal)

    // 4. 清除校验状态
    if (layoutId == R.id.ll_account) {
        // Clearing the server state keeps a previous account error from being re-emitted to the
        // new collector.
        registerVm?.clearAccountValidateState()
    }

    // 5. 延迟重新绑定
    loginItemLayout.postDelayed({
        // The 100 ms delay means text set during this binding pass happens before any watcher
        // exists, so it cannot arm validation. If two resets land within 100 ms, both attaches
        // run, and the second removes the first one's tagged watcher and cancels its job.
        attachValidationWatcher(
            loginItemLayout, textWatcherKey, layoutId, registerType, brushType,
            loginFragment, focusChangeTagKey, isUserInput, lastAccountValue, registerVm
        )
    }, 100)
}

/**
 * 判断是否需要触发账号校验
 */
private fun shouldValidateAccount(registerType: Int, brushType: Int, selectType: Int = 0): Boolean {
    // brushType 1 turns off the server account check for every registerType. Otherwise
    // registerType 0 and 2 always check, 3 and 4 check only when selectType is 0, and any other
    // value never checks. For example, (3, 0, 1) gives false.
    if (brushType == 1) return false
    
    return when (registerType) {
        0, 2 -> true
        3, 4 -> selectType == 0
        else -> false
    }
}

/**
 * 验证输入是否合法
 */
private fun isInputValid(inputText: String?, layoutId: Int, registerType: Int, brushType: Int, loginItemLayout: LoginItemLayout): Boolean {
    return when (layoutId) {
        R.id.ll_account -> {
            // With registerType 0 and brushType other than 1, the account must be 6–12 letters and
            // digits with at least one of each. "abc123" passes, while "123456" and "abcdef" fail.
            // Otherwise exactly 11 digits are required.
            val regex = if (registerType == 0 && brushType != 1) {
                "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,12}$".toRegex()
            } else {
                "^\\d{11}$".toRegex()
            }
            regex.matches(inputText ?: "")
        }
        // The password rule allows letters only, so "abcdef" passes here although it fails the
        // account rule; "123456" fails because it is all digits.
        R.id.ll_pwd -> {
            "^(?!\\d+$)[A-Za-z\\d]{6,12}$".toRegex().matches(inputText ?: "")
        }
        R.id.ll_verify_code -> {
            // The sibling ll_pwd must be in the same parent or this throws. In the mode where the
            // row is a confirm-password field, the check is plain string equality with that
            // password; otherwise it requires exactly 6 digits.
            val loginPwd = (loginItemLayout.parent as ViewGroup).findViewById<LoginItemLayout>(R.id.ll_pwd)!!
            if (registerType == 0 && brushType != 1) {
                loginPwd.getCenterContent().toString() == inputText.toString()
            } else {
                "^\\d{6}$".toRegex().matches(inputText ?: "")
            }
        }
        R.id.ll_brush_phone -> {
            "^\\d{11}$".toRegex().matches(inputText ?: "")
        }
        R.id.ll_brush_verify_code -> {
            "^\\d{6}$".toRegex().matches(inputText ?: "")
        }
        else -> true
    }
}

/**
 * 根据 registerType 和 brushType 设置输入框内容
 */
@BindingAdapter(
    requireAll = true,
    value = ["registerType", "brushType", "registerButton"]
)
fun bindLoginItem(
    loginItemLayout: LoginItemLayout,
    registerType: Int,
    brushType: Int,
    registerButton: Button
) {
    val brushTypeTagKey = R.id.brush_type_tag_key
    // The tag holds the last (registerType, brushType) pair. An equal pair returns before any
    // work, including the watcher reset, so repeated bindings with unchanged values keep the
    // current listeners and tips.
    val lastBrushTypePair = loginItemLayout.getTag(brushTypeTagKey) as? Pair<Int, Int>
    val currentPair = registerType to brushType
    
    // 避免重复设置
    if (lastBrushTypePair == currentPair) {
        return
    }
    loginItemLayout.setTag(brushTypeTagKey, currentPair)
    
    // 根据当前LoginItemLayout的ID直接设置对应的内容
    when (loginItemLayout.getId()) {
        R.id.ll_account -> {
            // brushType 0 and 2 show the account input and 1 shows the phone input. Any other
            // value falls back to registerType, so (0, 4) shows the account input and (2, 4) shows
            // the phone input.
            when (brushType) {
                0 -> {
                    // 显示账号输入框
                    loginItemLayout.showAccountView()
                }

                1 -> {
                    // 显示手机号输入框
                    loginItemLayout.showPhoneView()
                }

                2 -> {
                    // 显示账号输入框
                    loginItemLayout.showAccountView()
                }

                else -> {
                    if (registerType == 0) {
                        // 显示账号输入框
                        loginItemLayout.showAccountView()
                    } else {
                        // 显示手机号输入框
                        loginItemLayout.showPhoneView()
                    }
                }
            }
        }
        R.id.ll_pwd -> {
            // The password row uses the same brushType split as the account row: 0 and 2 show the
            // account password, 1 shows the register password, and other values follow
            // registerType.
            when (brushType) {
                0 -> {
                    // 显示账号密码框
                    loginItemLayout.showPwdView()
                }

                1 -> {
                    // 显示注册密码
                    loginItemLayout.showRegisterPwd()
                }

                2 -> {
                    // 显示账号密码框
                    loginItemLayout.showPwdView()
                }

                else -> {
                    if (registerType == 0) {
                        // 显示账号密码框
                        loginItemLayout.showPwdView()
                    } else {
                        // 显示注册密码
                        loginItemLayout.showRegisterPwd()
                    }
                }
            }
        }
        R.id.ll_verify_code -> {
            // 隐藏验证码输入框
            if (registerType == 0 && (brushType == 2 || brushType == 4)) {
                loginItemLayout.visibility = View.GONE
                return
            } else {
                loginItemLayout.visibility = View.VISIBLE
            }
            // brushType 0 shows the confirm-password view with right content, and 1 shows the SMS
            // view without it. Other values go by registerType, so (2, 3) shows the SMS view.
            when (brushType) {
                0 -> {
                    loginItemLayout.showSurePwdView()
                    loginItemLayout.setRightContent(true)
                }
                1 -> {
                    // 显示短信验证
                    loginItemLayout.showSmsView()
                    loginItemLayout.setRightContent(false)
                }
                else -> {
                    if (registerType == 0) {
                        loginItemLayout.showSurePwdView()
                        loginItemLayout.setRightContent(true)
                    } else {
                        loginItemLayout.showSmsView()
                        loginItemLayout.setRightContent(false)
                    }
                }
            }
        }
        R.id.ll_brush_phone -> {
            // 显示 brush 手机号输入框，否则隐藏
            if (registerType == 0 && (brushType == 2 || brushType == 4)) {
                loginItemLayout.visibility = View.VISIBLE
                loginItemLayout.showPhoneView()
            } else {
                loginItemLayout.visibility = View.GONE
            }
        }
        R.id.ll_brush_verify_code -> {
            // 显示 brush 验证码输入框，否则隐藏
            if (registerType == 0 && (brushType == 2 || brushType == 4)) {
                loginItemLayout.visibility = View.VISIBLE
                loginItemLayout.showSmsView()
                loginItemLayout.setRightContent(false)
            } else {
                loginItemLayout.visibility = View.GONE
            }
        }
    }
    
    // 重置验证状态
    resetValidationWatcher(loginItemLayout, loginItemLayout.getId(), registerType, brushType, registerButton)
}

@BindingAdapter(
    requireAll = true,
    value = ["selectType", "loginButton", "rememberText"]
)
/**
 * There is no duplicate check here, so every binding rewrites text, tips and the watcher.
 */
fun bindSelectType(
    loginItemLayout: LoginItemLayout,
    selectType: Int,
    loginButton: Button,
    rememberText: String
) {
    // 登录页面：根据LoginItemLayout的ID和selectType设置内容
    when (loginItemLayout.id) {
        R.id.ll_account -> {
            if (selectType == 0) {
                loginItemLayout.showAccountView()
                // setText runs only when the text differs, which avoids an extra change event and
                // a cursor reset when the remembered value is already there.
                if (loginItemLayout.etCenter.text.toString() != rememberText) {
                    loginItemLayout.etCenter.setText(rememberText)
                }
                // 布局完成后检查按钮状态
                loginItemLayout.post { checkLoginButtonAccount(loginItemLayout, loginButton) }
            } else {
                loginItemLayout.showPhoneView()
                loginItemLayout.etCenter.setText("")
                // Switching to phone mode always empties the field. The posted check runs after
                // this binding pass, so the sibling row has its new text before both rows are
                // read.
                loginItemLayout.post { checkLoginButtonPhone(loginItemLayout, loginButton) }
            }
        }
        R.id.ll_pwd -> {
            if (selectType == 0) {
                loginItemLayout.showPwdView()
                // Right content is on only in password mode; the SMS branch below turns it off.
                loginItemLayout.setRightContent(true)

                if (loginItemLayout.etCenter.text.toString() != rememberText) {
                    loginItemLayout.etCenter.setText(rememberText)
                }
                // 布局完成后检查按钮状态
                loginItemLayout.post { checkLoginButtonPwd(loginItemLayout, loginButton) }
            } else {
                loginItemLayout.showSmsView()
                loginItemLayout.setRightContent(false)
                loginItemLayout.etCenter.setText("")
                // 布局完成后检查按钮状态
                loginItemLayout.post { checkLoginButtonSms(loginItemLayout, loginButton) }
            }
        }
    }
    
    // 设置验证状态
    var isUserInput = false
    
    // 移除之前设置的监听器（使用Tag存储引用）
    val textWatcherKey = R.id.text_watcher_tag_key
    (loginItemLayout.etCenter.getTag(textWatcherKey) as? TextWatcher)?.let {
        loginItemLayout.etCenter.removeTextChangedListener(it)
    }
    
    // 清空之前的提示信息
    loginItemLayout.tipText.visibility = View.GONE
    // Hiding the tip here means a posted button check may briefly treat a row that has text as
    // valid until the watcher revalidates it.
    loginItemLayout.tipText.text = ""
    loginItemLayout.llTopContainer.setBackgroundResource(R.drawable.shape_login_edit_normal)
    
    // 延迟100ms再添加监听器
    loginItemLayout.postDelayed({
        (loginItemLayout.etCenter.getTag(textWatcherKey) as? TextWatcher)?.let { loginItemLayout.etCenter.removeTextChangedListener(it) }
        // The delayed block removes any tagged watcher again, because another binding may have
        // added one during the 100 ms wait. The new watcher shares the local isUserInput of this
        // binding through its closure, so each binding starts unarmed.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 不做处理
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 如果文本不为空，说明是用户输入
                if (!s.isNullOrEmpty()) {
                    isUserInput = true
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // The flag is still false when setText("") clears a field before any typing, so
                // the cleared field gets no tip.
                if (!isUserInput) {
                    return
                }
                
                val inputText = s.toString()
                // selectType is fixed at binding time; a later selectType change comes with a new
                // binding and a new watcher.
                val isValid = isLoginInputValid(inputText, loginItemLayout.getId(), selectType, loginItemLayout)
                
                // 更新提示文本和背景状态
                updateSelectTipState(
                    loginItemLayout.tipText,
                    isValid,
                    loginItemLayout.getId(),
                    selectType,
                    loginItemLayout
                )
                
                // 更新登录按钮状态
                updateLoginButtonState(loginItemLayout, loginButton)
            }
        }
        
        loginItemLayout.etCenter.addTextChangedListener(textWatcher)
        // 保存监听器引用到Tag
        loginItemLayout.etCenter.setTag(textWatcherKey, textWatcher)
    }, 100)
}

/**
 * 判断登录页面输入是否合法
 */
private fun isLoginInputValid(inputText: String?, layoutId: Int, selectType: Int, loginItemLayout: LoginItemLayout): Boolean {
    // The regexes match the registration ones, but only selectType picks them. With 0 the account
    // and password rules apply; any other value needs 11 digits for the account row and a 6-digit
    // code for the password row, so "123456" is valid on ll_pwd when selectType is 1.
    return when (layoutId) {
        R.id.ll_account -> {
            val regex = if (selectType == 0) {
                // 账号模式：6-12位字母+数字组合，不能为纯数字
                "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,12}$".toRegex()
            } else {
                // 手机号模式：11位数字
                "^\\d{11}$".toRegex()
            }
            regex.matches(inputText ?: "")
        }
        R.id.ll_pwd -> {
            val regex = if (selectType == 0) {
                // 密码模式：6-12位字母或数字，不能为纯数字
                "^(?!\\d+$)[A-Za-z\\d]{6,12}$".toRegex()
            } else {
                // 验证码模式：6位数字
                "^\\d{6}$".toRegex()
            }
            regex.matches(inputText ?: "")
        }
        else -> true
    }
}

/**
 * 检查账号登录按钮状态
 */
private fun checkLoginButtonAccount(loginItemLayout: LoginItemLayout, loginButton: Button) {
    // All four check helpers forward unchanged to updateLoginButtonState.
    updateLoginButtonState(loginItemLayout, loginButton)
}

/**
 * 检查手机号登录按钮状态
 */
private fun checkLoginButtonPhone(loginItemLayout: LoginItemLayout, loginButton: Button) {
    updateLoginButtonState(loginItemLayout, loginButton)
}

/**
 * 检查密码登录按钮状态
 */
private fun checkLoginButtonPwd(loginItemLayout: LoginItemLayout, loginButton: Button) {
    updateLoginButtonState(loginItemLayout, loginButton)
}

/**
 * 检查验证码登录按钮状态
 */
private fun checkLoginButtonSms(loginItemLayout: LoginItemLayout, loginButton: Button) {
    updateLoginButtonState(loginItemLayout, loginButton)
}

/**
 * 更新登录按钮状态
 */
private fun updateLoginButtonState(loginItemLayout: LoginItemLayout, loginButton: Button) {
    // ll_account and ll_pwd must both be direct children of the same parent, or the !! lookups
    // throw.
    val parentLayout = loginItemLayout.parent as ViewGroup
    val loginAccount = parentLayout.findViewById<LoginItemLayout>(R.id.ll_account)!!
    val loginPwd = parentLayout.findViewById<LoginItemLayout>(R.id.ll_pwd)!!
    
    // 检查账号/手机号输入框
    val isAccountHasContent = !loginAccount.etCenter.text.isNullOrEmpty() && loginAccount.tipText.visibility == View.GONE
    
    // 检查密码/验证码输入框
    val isPwdHasContent = !loginPwd.etCenter.text.isNullOrEmpty() && loginPwd.tipText.visibility == View.GONE
    
    // A row counts only when it has text and a hidden tip. For example, account "abc123" with no
    // tip plus password "123" with a visible tip leaves the button disabled.
    val isEnable = isAccountHasContent && isPwdHasContent
    
    // The button is updated only when its state flips, so repeated checks do not reapply the same
    // colour.
    if (loginButton.isEnabled != isEnable) {
        loginButton.isEnabled = isEnable
        loginButton.setTextColor(
            if (isEnable) loginButton.context.getColor(R.color.color_FFFFFF) 
            else loginButton.context.getColor(R.color.color_text_third)
        )
    }
}

fun updateRegisterButtonState(
    loginItemLayout: LoginItemLayout,
    registerType: Int,
    brushType: Int,
    btnRegister: Button
) {
    val parentLayout = loginItemLayout.parent as ViewGroup
    // All five rows must exist in the shared parent even while hidden. A hidden row's text and tip
    // count only in the branches that require that row.
    val loginAccount = parentLayout.findViewById<LoginItemLayout>(R.id.ll_account)!!
    val loginPwd = parentLayout.findViewById<LoginItemLayout>(R.id.ll_pwd)!!
    val loginVerifyCode = parentLayout.findViewById<LoginItemLayout>(R.id.ll_verify_code)!!
    val loginBrushPhone = parentLayout.findViewById<LoginItemLayout>(R.id.ll_brush_phone)!!
    val loginBrushVerifyCode = parentLayout.findViewById<LoginItemLayout>(R.id.ll_brush_verify_code)!!

    // 检查账号/手机号输入框
    val isAccountHasContent = !loginAccount.etCenter.text.isNullOrEmpty() && loginAccount.tipText.visibility == View.GONE
    
    // 检查密码输入框
    val isPwdHasContent = !loginPwd.etCenter.text.isNullOrEmpty() && loginPwd.tipText.visibility == View.GONE
    
    // 检查 brush 手机号和验证码输入框
    val isBrushPhoneHasContent = !loginBrushPhone.etCenter.text.isNullOrEmpty() && loginBrushPhone.tipText.visibility == View.GONE
    val isBrushVerifyCodeHasContent = !loginBrushVerifyCode.etCenter.text.isNullOrEmpty() && loginBrushVerifyCode.tipText.visibility == View.GONE
    val isVerifyCodeHasContent = !loginVerifyCode.etCenter.text.isNullOrEmpty() && loginVerifyCode.tipText.visibility == View.GONE
    
    // Brush fields are required only where bindBrushType shows them: brushType 2 and brushType 4
    // with registerType 0. An unknown brushType needs only account and password.
    val isEnable = when (brushType) {
        // brushType 0, 1 and 3 need account, password and verify code. brushType 2 and 4 follow
        // the same registerType 0 condition under which bindLoginItem hides the verify-code row.
        // For example, (0, 4) needs account, password, brush phone and brush code, while (1, 4)
        // needs account, password and verify code.
        0 -> isAccountHasContent && isPwdHasContent && isVerifyCodeHasContent
        1 -> isAccountHasContent && isPwdHasContent && isVerifyCodeHasContent
        2 -> if (registerType == 0) isAccountHasContent && isPwdHasContent && isBrushPhoneHasContent && isBrushVerifyCodeHasContent else isAccountHasContent && isPwdHasContent && isVerifyCodeHasContent
        3 -> isAccountHasContent && isPwdHasContent && isVerifyCodeHasContent
        4 -> {
            if (registerType == 0) {
                isAccountHasContent && isPwdHasContent && isBrushPhoneHasContent && isBrushVerifyCodeHasContent
            } else {
                isAccountHasContent && isPwdHasContent && isVerifyCodeHasContent
            }
        }
        else -> isAccountHasContent && isPwdHasContent
    }
    
    if (btnRegister.isEnabled != isEnable) {
        btnRegister.isEnabled = isEnable
        // The disabled colour here is color_999999, while the login button uses color_text_third.
        btnRegister.setTextColor(if (isEnable) btnRegister.context.getColor(R.color.color_white) else btnRegister.context.getColor(R.color.color_999999))
    }
}
