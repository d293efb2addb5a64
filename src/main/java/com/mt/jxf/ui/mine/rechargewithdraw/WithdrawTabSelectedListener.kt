/*
 * Guards the withdrawal tab. Selecting position 1 is allowed only when the logged-in user has a
 * phone, a non-zero phoneLoginFlag and a payment password. Otherwise the listener switches back to
 * the first tab and shows an alert. The alert's confirm button calls the activity's
 * verifyAndEnterWithdrawAccount, which opens the first missing step.
 */
package com.mt.jxf.ui.mine.rechargewithdraw

import com.google.android.material.tabs.TabLayout
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityRechargeWithdrawBinding
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment

class WithdrawTabSelectedListener(
    val binding: ActivityRechargeWithdrawBinding,
    val activity: RechargeWithdrawActivity,
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        if (tab.position == 1) {
            val user = LoginManager.userInfoFlow.value
            // A null user also fails this check, so the alert still appears, but confirming it
            // then does nothing because verifyAndEnterWithdrawAccount returns early.
            if (user != null && !user.phone.isNullOrEmpty() && user.phoneLoginFlag != 0 && !user.payPassword.isNullOrEmpty()) {
                return
            }

            // Posted rather than called directly, so the switch back to the first tab runs after
            // this selection callback returns. Cancelling the alert leaves the user on the first
            // tab with nothing else done.
            binding.tabLayout.post { selectFirstTab(binding) }
            CommonAlertDialogFragment.newInstance(
                title = activity.getString(R.string.kind_tips),
                message = activity.getString(R.string.dialog_withdraw_account_tip),
                iconRes = R.mipmap.icon_error_tip,
                leftButton = activity.getString(R.string.cancel),
                rightButton = activity.getString(R.string.sure),
                onRightClick = { enterWithdrawAccount(activity) },
            ).show(activity.supportFragmentManager, "CommonAlertDialog")
        }
    }

    private companion object {
        fun enterWithdrawAccount(activity: RechargeWithdrawActivity) {
            activity.verifyAndEnterWithdrawAccount()
        }

        fun selectFirstTab(binding: ActivityRechargeWithdrawBinding) {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
        }
    }
}
