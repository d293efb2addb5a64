/*
 * Picks what a tap on the combo floating button opens, based on how many selections the odds
 * storage's combo pool holds. Two or more open the combo bet dialog, exactly one opens a
 * single-bet dialog for that selection, and anything less shows a warning toast. Each entry point
 * exists twice with the same logic: one shows the dialog on a given FragmentManager, the other on
 * an activity's supportFragmentManager. The caller's dismissCallback goes to whichever dialog
 * opens, and each click reads the pool again from the DataManager.
 */
package com.norvonor.sport.ui.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.OddModel
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest

/**
 * 串关浮动按钮点击处理器（统一实现）
 */
object ComboFloatViewClickHandler {
    
    /**
     * 处理串关浮动按钮点击（使用Fragment）
     */
    fun handleComboFloatViewClick(
        fragment: Fragment, 
        dataManager: DataManager, 
        fragmentManager: FragmentManager, 
        dismissCallback: (() -> Unit)? = null
    ) {
        // The count alone picks the branch: 3 opens the combo dialog, 1 opens the single-bet
        // dialog, and 0 or any lower value shows the warning toast.
        val comboPoolCount = dataManager.oddsStorage.getComboPoolCount()
        
        when {
            comboPoolCount >= 2 -> {
                openComboBetDialog(fragment, dataManager, fragmentManager, dismissCallback)
            }
            comboPoolCount == 1 -> {
                openSingleBetDialogFromComboPool(fragment, dataManager, fragmentManager, dismissCallback)
            }
            else -> {
                ToastAlertManager.showWarn("请先选择投注项")
            }
        }
    }
    
    /**
     * 处理串关浮动按钮点击（使用Activity）
     */
    fun handleComboFloatViewClick(
        activity: FragmentActivity, 
        dataManager: DataManager = DataManager.getOrCreate(), 
        dismissCallback: (() -> Unit)? = null
    ) {
        // When the caller passes no DataManager, the shared one from getOrCreate is used; the
        // branching matches the Fragment overload.
        val comboPoolCount = dataManager.oddsStorage.getComboPoolCount()
        
        when {
            comboPoolCount >= 2 -> {
                openComboBetDialog(activity, dataManager, dismissCallback)
            }
            comboPoolCount == 1 -> {
                openSingleBetDialogFromComboPool(activity, dataManager, dismissCallback)
            }
            else -> {
                // 请先选择投注项（无选择跳转框）
                ToastAlertManager.showWarn("请先选择投注项")
            }
        }
    }
    
    /**
     * 打开串关弹窗（Fragment版本）
     */
    fun openComboBetDialog(fragment: Fragment, dataManager: DataManager, fragmentManager: FragmentManager, dismissCallback: (() -> Unit)?) {
        val comboDialog = ComboBetDialogFragment.newInstance(
            platformIdentifier = dataManager.platformIdentifier
        )
        // The callback is assigned before show, so the dialog already holds it when it first
        // appears.
        comboDialog.dismissCallback = dismissCallback
        comboDialog.show(fragmentManager, ComboBetDialogFragment::class.java.name)
    }
    
    /**
     * 打开串关弹窗（Activity版本）
     */
    fun openComboBetDialog(activity: FragmentActivity, dataManager: DataManager, dismissCallback: (() -> Unit)?) {
        val comboDialog = ComboBetDialogFragment.newInstance(
            platformIdentifier = dataManager.platformIdentifier
        )
        comboDialog.dismissCallback = dismissCallback
        // Same as the Fragment version, except the dialog is shown through the activity's own
        // supportFragmentManager.
        comboDialog.show(activity.supportFragmentManager, ComboBetDialogFragment::class.java.name)
    }
    
    /**
     * 从串关池打开单关投注弹窗（Fragment版本）
     */
    fun openSingleBetDialogFromComboPool(fragment: Fragment, dataManager: DataManager, fragmentManager: FragmentManager, dismissCallback: (() -> Unit)?) {
        try {
            // The pool is read again instead of trusting the caller's count, so an empty pool here
            // ends in a toast rather than letting first() throw.
            val comboPool = dataManager.oddsStorage.getComboPool()
            if (comboPool.isEmpty()) {
                ToastAlertManager.showWarn("串关池为空")
                return
            }

            // 获取串关池中唯一的投注项
            val firstEntry = comboPool.values.first()
            // Each pool value carries the odd and its bet request as its first and second
            // components. Only the first value is used, which is the only one when the count is 1.
            val oddModel = firstEntry.first
            val betInfoRequest = firstEntry.second
            
            // The selection status is passed as addedToCombo, so the dialog opens knowing whether
            // this odd is already selected.
            val checkStatus = dataManager.oddsStorage.checkIfOddSelected(oddModel)
            
            val betDialog = SingleBetDialogFragment.createFragment(
                platformIdentifier = dataManager.platformIdentifier,
                addedToCombo = checkStatus,
                canComboSelection = true,
                request = betInfoRequest
            )
            betDialog.dismissCallback = dismissCallback
            // This runs when the user adds the odd to the combo. The odd goes into the pool only
            // if checkBeforePut allows it, but dismissCallback runs either way.
            betDialog.addToComboCallback = {
                // 用户点击加入串关按钮时，校验通过则添加投注项，然后执行关闭回调
                if (dataManager.oddsStorage.checkBeforePut(oddModel)) {
                    dataManager.oddsStorage.putInComboPool(oddModel, betInfoRequest)
                }
                dismissCallback?.invoke()
            }
            betDialog.show(fragmentManager, SingleBetDialogFragment::class.java.name)
            
        } catch (e: Exception) {
            // Any exception while reading the pool or building or showing the dialog lands here
            // with a retry toast, and dismissCallback is not called.
            ToastAlertManager.showWarn("打开投注弹窗失败，请重试")
        }
    }
    
    /**
     * 从串关池打开单关投注弹窗（Activity版本）
     */
    fun openSingleBetDialogFromComboPool(activity: FragmentActivity, dataManager: DataManager, dismissCallback: (() -> Unit)?) {
        try {
            // Same steps as the Fragment version; only the FragmentManager used by show differs.
            val comboPool = dataManager.oddsStorage.getComboPool()
            if (comboPool.isEmpty()) {
                ToastAlertManager.showWarn("串关池为空")
                return
            }

            // 获取串关池中唯一的投注项
            val firstEntry = comboPool.values.first()
            val oddModel = firstEntry.first
            val betInfoRequest = firstEntry.second
            
            val checkStatus = dataManager.oddsStorage.checkIfOddSelected(oddModel)
            
            val betDialog = SingleBetDialogFragment.createFragment(
                platformIdentifier = dataManager.platformIdentifier,
                addedToCombo = checkStatus,
                canComboSelection = true,
                request = betInfoRequest
            )
            betDialog.dismissCallback = dismissCallback
            betDialog.addToComboCallback = {
                // 用户点击加入串关按钮时，校验通过则添加投注项，然后执行关闭回调
                if (dataManager.oddsStorage.checkBeforePut(oddModel)) {
                    dataManager.oddsStorage.putInComboPool(oddModel, betInfoRequest)
                }
                dismissCallback?.invoke()
            }
            betDialog.show(activity.supportFragmentManager, SingleBetDialogFragment::class.java.name)
            
        } catch (e: Exception) {
            ToastAlertManager.showWarn("打开投注弹窗失败，请重试")
        }
    }
}
