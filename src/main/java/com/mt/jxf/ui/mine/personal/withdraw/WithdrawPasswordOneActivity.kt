/*
 * Runs the first step of setting a withdraw password: the user types six digits, and the view
 * model checks them as soon as the last digit arrives. A valid entry opens the second step with
 * the password and type, using request code 100. An invalid entry shows the returned message and
 * empties the input. When the second step comes back cancelled, the input is emptied again.
 */
package com.mt.jxf.ui.mine.personal.withdraw

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.sport.ui.ThemeManager
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityWithdrawPwdOneBinding
import com.mt.jxf.ui.widget.DigitInputView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/mine/setWithdrawPwdOne")
class WithdrawPasswordOneActivity :
    Hilt_WithdrawPasswordOneActivity<ActivityWithdrawPwdOneBinding>(R.layout.activity_withdraw_pwd_one) {

    private val withdrawPasswordViewModel: WithdrawPasswordViewModel by viewModels()

    /**
     * Filled from the route extra named "type", defaulting to 0, and passed unchanged to the
     * second step.
     */
    @Autowired(name = "type")
    @JvmField
    var type: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this)
        binding.apply {
            lifecycleOwner = this@WithdrawPasswordOneActivity
            viewmodel = withdrawPasswordViewModel
            title.titleText.text = getString(R.string.set_withdraw_password)
        }

        initDigitView()
    }

    /**
     * 初始化DigitView
     */
    private fun initDigitView() {
        binding.apply {
            title.titleText.text = getString(R.string.set_withdraw_password)
            // The limit of six decides when reachMaxNumbers reports reached as true, which is the
            // only point where validation runs.
            divWithdrawPwd.setMaxNumber(6)
            divWithdrawPwd.setPasswordDigitView(withdrawPasswordLayout)
            divWithdrawPwd.setNumberChangeListener(object : DigitInputView.NumberChangeListener {
                override fun changeNumber(number: String) {}

                override fun reachMaxNumbers(number: String, reached: Boolean) {
                    if (reached) {
                        // The pair's first value says whether the password is accepted, and the
                        // second is the message shown when it is not.
                        val validateResult = withdrawPasswordViewModel.validatePassword(number)
                        if (validateResult.first) {
                            binding.tvUnmatchTip.visibility = View.GONE
                            // Request code 100 must match the check in onActivityResult, or a
                            // cancelled second step would leave the old digits in place.
                            ARouter.getInstance()
                                .build("/mine/setWithdrawPwdTwo")
                                .withString("withdrawPwd", number)
                                .withInt("type", type)
                                .navigation(this@WithdrawPasswordOneActivity, 100)
                        } else {
                            binding.tvUnmatchTip.visibility = View.VISIBLE
                            binding.tvUnmatchTip.text = validateResult.second
                            // Clearing lets the user start a fresh six-digit entry without
                            // deleting digits by hand.
                            binding.divWithdrawPwd.clear()
                        }
                    }
                }
            })
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.title.backButton.setOnClickListener { finish() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result other than RESULT_CANCELED, or any other request code, leaves the input as it
        // is.
        if (requestCode == 100 && resultCode == RESULT_CANCELED) {
            //从第二步返回时需要清空密码
            binding.divWithdrawPwd.clear()
        }
    }

}
