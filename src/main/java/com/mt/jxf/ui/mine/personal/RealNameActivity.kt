/*
 * Screen for editing either the user's real name or nickname, chosen by the `which` field, which,
 * along with `content`, is filled from the launching Intent by the injector in
 * RealNameActivityARouterAutowired.kt. initView fills the labels, hint and tips for the chosen
 * mode and hands the mode to RealNameViewModel. Each edit is sent to the view model through
 * onNameChanged. Its isValid and errorText flows drive the save button and the error tip. Save
 * calls updateUserInfo, and an OnSuccess event from uiEvent closes the screen.
 */
package com.mt.jxf.ui.mine.personal

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.utils.TextUtils
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityRealNameBinding
import com.mt.jxf.event.UiEvent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/mine/realNameCertification")
class RealNameActivity : Hilt_RealNameActivity<ActivityRealNameBinding>(R.layout.activity_real_name) {

    companion object {
        // 真实姓名
        const val REAL_NAME = 1
        // 昵称
        const val NICK_NAME = 2
    }

    /**
     * Defaults to REAL_NAME when no extra is supplied; a value other than 1 or 2 matches neither
     * branch below, so the layout's own texts stay.
     */
    @Autowired(name = "which", required = true)
    @JvmField
    var which: Int = REAL_NAME

    @Autowired(name = "content", required = true)
    @JvmField
    var content: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this)
        binding.lifecycleOwner = this
        binding.viewModel = realNameViewModel
        realNameViewModel.setWhich(which)
        // Save starts disabled; only a prefilled nickname below or an isValid emission enables it.
        binding.title.rightText.isEnabled = false
        when (which) {
            REAL_NAME -> {
                binding.title.titleText.text = getString(R.string.real_name)
                binding.realName.text = getString(R.string.real_name)
                binding.etRealName.hint = getString(R.string.please_enter_real_name)
                binding.tvTip1.text = getString(R.string.tip_real_name1)
                binding.tvTip2.visibility = View.VISIBLE
            }

            NICK_NAME -> {
                binding.title.titleText.text = getString(R.string.nick_name)
                binding.realName.text = getString(R.string.nick_name)
                binding.etRealName.hint = getString(R.string.please_enter_nick_name)
                binding.tvTip1.text = getString(R.string.tip_nick_name)
                binding.tvTip2.visibility = View.GONE
            }
        }
        // Only nickname mode prefills the field, so an existing real name passed in content is
        // never shown; a non-empty nickname also enables save straight away.
        if (!TextUtils.isEmpty(content) && which == NICK_NAME) {
            binding.etRealName.setText(content)
            binding.title.rightText.isEnabled = true
        }
        binding.title.rightText.visibility = View.VISIBLE
        binding.title.rightText.text = getString(R.string.save)
    }

    /**
     * Created lazily on first access, which is the binding assignment in initView, so declaring it
     * after that method is harmless.
     */
    private val realNameViewModel by viewModels<RealNameViewModel>()

    override fun initListeners() {
        super.initListeners()
        binding.title.backButton.debounceClick {
            finish()
        }
        // The result of the save is not returned here; it arrives later through uiEvent, where
        // OnSuccess finishes the activity.
        binding.title.rightText.debounceClick {
            realNameViewModel.updateUserInfo()
        }
        binding.etRealName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            // Sends the whole current text after every change, including when the field is
            // cleared.
            override fun afterTextChanged(s: Editable?) {
                realNameViewModel.onNameChanged(s.toString())
            }
        })
    }

    override fun initObservers() {
        super.initObservers()
        // Each collect suspends for as long as its flow runs, so the three collectors need
        // separate child coroutines to run side by side.
        launchWhenStarted {
            launch {
                realNameViewModel.uiEvent.collect {
                    // Only success and toast events are handled; all other UiEvent types are
                    // ignored.
                    when (it) {
                        is UiEvent.OnSuccess -> {
                            finish()
                        }

                        is UiEvent.ShowToast -> {
                            ToastUtils.showCustomToast(it.message, context = this@RealNameActivity)
                        }

                        else -> {

                        }
                    }
                }
            }

            launch {
                // One flag drives three things together: true enables save, colours it
                // color_367EF2 and hides the error tip; false disables save, uses the secondary
                // text colour and shows the tip.
                realNameViewModel.isValid.collect {
                    binding.title.rightText.isEnabled = it
                    binding.title.rightText.setTextColor(
                        if (it) getColorFromRes(R.color.color_367EF2) else getColorFromRes(
                            R.color.color_text_secondary
                        )
                    )
                    binding.tvErrorTip.visibility = if (it) View.GONE else View.VISIBLE
                }
            }
            launch {
                // This collector only sets the tip's text, while its visibility follows isValid
                // above.
                realNameViewModel.errorText.collect {
                    binding.tvErrorTip.text = it
                }
            }
        }
    }
}
