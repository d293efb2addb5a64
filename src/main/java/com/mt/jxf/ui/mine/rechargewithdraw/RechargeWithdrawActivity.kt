/*
 * Hosts a two-page pager for recharge and withdrawal, opened through ARouter with a starting page
 * index and a source tag. initView sets up the status bar and back handling, then builds the
 * pager. The back arrow and system back both go through navigateBackBySource, which uses fromPage
 * to decide where to land. WithdrawTabSelectedListener checks each selection of the withdrawal tab
 * and can call verifyAndEnterWithdrawAccount to send the user to the first missing account step.
 */
package com.mt.jxf.ui.mine.rechargewithdraw

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.getStringArray
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.norvonor.sport.ui.pages.detail.disableOverScroll
import com.google.android.material.tabs.TabLayoutMediator
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityRechargeWithdrawBinding
import com.mt.jxf.manager.LoginManager
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField

@Route(path = "/mine/rechargeWithdrawMain")
@AndroidEntryPoint
class RechargeWithdrawActivity : Hilt_RechargeWithdrawActivity<ActivityRechargeWithdrawBinding>(
    R.layout.activity_recharge_withdraw,
) {
    /**
     * These are page indices: type is passed straight to setCurrentItem, so they must match the
     * fragment order in setUpViewPager.
     */
    companion object {
        const val RECHARGE = 0
        const val WITHDRAW = 1
    }

    /**
     * Filled from the type extra when one is sent; otherwise the recharge page opens.
     */
    @JvmField
    @Autowired(name = "type")
    var type = RECHARGE

    /**
     * Only the value withdraw_pwd_two changes the back behaviour; every other value simply
     * finishes the activity.
     */
    @JvmField
    @Autowired(name = "from_page")
    var fromPage: String = "mine"

    private val backFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

    /**
     * For withdraw_pwd_two, brings the /main/main screen to the front with REORDER_TO_FRONT and
     * then finishes; for any other source it only finishes.
     */
    private fun navigateBackBySource() {
        val target = when (fromPage) {
            "withdraw_pwd_two" -> "/main/main"
            else -> null
        }
        if (target != null) {
            ARouter.getInstance().build(target)
                .withFlags(
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
                )
                .navigation(this@RechargeWithdrawActivity)
            finish()
        } else {
            finish()
        }
    }

    @SuppressLint("InflateParams")
    private fun setUpViewPager() {
        // Position 0 is the recharge fragment and position 1 the withdrawal fragment, which the
        // RECHARGE and WITHDRAW indices and the tab listener's position check rely on.
        val fragments = listOf(
            getPostcard("/mine/recharegewithdraw/rechargeFragment").navigation() as Fragment,
            getPostcard("/mine/recharegewithdraw/withdrawFragment").navigation() as Fragment,
        )
        // The tab text is titles[position], so this array needs at least as many entries as there
        // are fragments.
        val titles = getStringArray(R.array.recharge_withdraw_titles).toList()
        binding.apply {
            // With swiping off, pages change only through tab selection, so every move to the
            // withdrawal page passes through the tab listener.
            vp.isUserInputEnabled = false
            vp.disableOverScroll()
            // Item ids come from each fragment's hash code, which gives the two fixed instances
            // distinct, stable ids.
            vp.adapter = GenericFragmentStateAdapter(
                supportFragmentManager,
                lifecycle,
            ) { fragment -> fragment.hashCode().toLong() }.apply {
                submitList(fragments)
            }
            TabLayoutMediator(tabLayout, vp) { tab, position ->
                tab.text = titles[position]
            }.attach()
            // This jump has no animation, and the tab listener is added afterwards, so opening
            // directly on the withdrawal page is not checked by it.
            vp.setCurrentItem(type, false)
            tabLayout.addOnTabSelectedListener(WithdrawTabSelectedListener(binding, this@RechargeWithdrawActivity))
        }
    }

    /**
     * Checks the steps in a fixed order (bind a phone, authenticate it, set a withdrawal password)
     * and opens only the first one that is unmet. It does nothing when no user is logged in or
     * when all three steps are done.
     */
    internal fun verifyAndEnterWithdrawAccount() {
        val user = LoginManager.userInfoFlow.value ?: return

        if (user.phone.isNullOrEmpty()) {
            ARouter.getInstance().build("/mine/bindEmail")
                .withString("toolbarTitle", com.norvonor.runtime.extension.android.getString(R.string.bind_phone))
                .withInt("phoneAndEmail", 8).navigation()
            return
        }

        // A phoneLoginFlag of 0 opens authentication and passes the current phone number along.
        if (user.phoneLoginFlag == 0) {
            ARouter.getInstance().build("/mine/authenticationPhoneOrEmail")
                .withString(
                    "toolbarTitle",
                    com.norvonor.runtime.extension.android.getString(R.string.phone_authentication),
                )
                .withString("phoneAndEmail", user.phone)
                .withInt("type", 6)
                .navigation()
            return
        }

        if (user.payPassword.isNullOrEmpty()) {
            ARouter.getInstance().build("/mine/setWithdrawPwdOne")
                .withInt("type", 7)
                .navigation()
            return
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.apply {
            imgBack.debounceClick {
                navigateBackBySource()
            }
            imgService.debounceClick {
                navigateToPath("/customerService/customerServiceCenter")
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.apply {
            StatusBarUtils.setTranslucentForImageView(this@RechargeWithdrawActivity, 0, statusBar)
            ThemeManager.updateStatusBar(this@RechargeWithdrawActivity)
            lifecycleOwner = this@RechargeWithdrawActivity
            // Registered with the activity as lifecycle owner, so system back follows the same
            // source-based rule as the back arrow and the callback is removed when the activity is
            // destroyed.
            onBackPressedDispatcher.addCallback(lifecycleOwner) {
                navigateBackBySource()
            }
        }
        setUpViewPager()
    }
}
