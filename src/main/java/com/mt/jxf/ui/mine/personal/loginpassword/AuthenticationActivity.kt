/*
 * Shows the user's available identity verification methods, phone and email, using contact data
 * read from the global user cache. initView masks each contact value and hides a method's row when
 * there is nothing to show. initListeners sends both rows to one shared verification route. That
 * route is told which method was picked by a "type" extra and a toolbar title.
 */
package com.mt.jxf.ui.mine.personal.loginpassword

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.databinding.ActivityAuthenticationBinding
import com.mt.jxf.ui.utils.UiUtils

import dagger.hilt.android.AndroidEntryPoint

/**
 * 验证方式
 */
@Route(path = "/mine/authentication")
@AndroidEntryPoint
class AuthenticationActivity :
    Hilt_AuthenticationActivity<ActivityAuthenticationBinding>(R.layout.activity_authentication) {

    /**
     * Click handlers use debounceClick to suppress rapid repeat taps. The phone and email rows
     * open the same route and differ only in title, contact value and type (0 for phone, 1 for
     * email).
     */
    override fun initListeners() {
        super.initListeners()
        binding.run {
            title.backButton.debounceClick { finish() }
            connectService.debounceClick {
                ARouter.getInstance().build("/customerService/customerServiceCenter").navigation()
            }
            phoneVerificationMethod.debounceClick {
                // The phone value is read from the cache at tap time, so it may be null if the
                // cache was cleared after the screen loaded.
                ARouter.getInstance().build("/mine/authenticationPhoneOrEmail")
                    .withString("toolbarTitle", getString(R.string.phone_authentication))//设置头部的标题
                    .withString("phoneAndEmail", GlobalCache.instance.userInfo?.phone)//手机或者邮箱
                    .withInt("type", 0)
                    .navigation()
            }
            emailVerificationMethod.debounceClick {
                ARouter.getInstance().build("/mine/authenticationPhoneOrEmail")
                    .withString("toolbarTitle", getString(R.string.email_authentication))//设置头部的标题
                    .withString("phoneAndEmail", GlobalCache.instance.userInfo?.email)//手机或者邮箱
                    .withInt("type", 1)
                    .navigation()
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.run {
            StatusBarUtils.setTranslucentForImageView(this@AuthenticationActivity, 0, statusBar)
            ThemeManager.updateStatusBar(this@AuthenticationActivity)
            // The lifecycle owner lets the binding observe lifecycle-aware data in the layout.
            binding.lifecycleOwner = this@AuthenticationActivity
            title.titleText.text = getString(R.string.authentication)
            val user = GlobalCache.instance.userInfo
            // 展示电话验证方式
            showVerificationMethod(
                user?.phone, UiUtils::maskPhoneNumber,
                binding.phoneVerificationMethod, binding.tvPhone
            )
            showVerificationMethod(user?.email, UiUtils::maskEmail,
                binding.emailVerificationMethod, binding.tvEmail)
        }
    }


    /**
     * A row stays visible only when the raw value is non-empty and its masked form is also
     * non-empty. For example, a null email sets the email row to GONE, while a stored phone shows
     * its masked text in tvPhone.
     */
    private fun showVerificationMethod(
        data: String?,
        maskFunction: (String) -> String,
        methodView: View,
        textView: TextView,
    ) {
        if (!data.isNullOrEmpty()) {
            val maskedData = maskFunction(data) // 返回掩码字符串
            // This is a second guard, for a mask function that returns an empty string for input
            // it can't format.
            if (maskedData.isNotEmpty()) {
                methodView.visibility = View.VISIBLE
                textView.text = maskedData
            } else {
                methodView.visibility = View.GONE
            }
        } else {
            methodView.visibility = View.GONE
        }
    }
}
