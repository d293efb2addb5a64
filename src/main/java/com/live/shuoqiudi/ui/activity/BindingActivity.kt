/*
 * Shows one card per third-party platform, JXF and UED, each with a bound/unbound status, a masked
 * account name and one action button. Initial state comes entirely from the launch intent;
 * refreshViews renders the six state fields into the cards and must run after the views are looked
 * up. Tapping an action either opens a confirm dialog that leads to an unbind request, or starts a
 * bind request that opens the returned address in another screen. When that screen returns,
 * onActivityResult re-queries the server for both platforms and redraws.
 */
package com.live.shuoqiudi.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import com.live.shuoqiudi.R
import com.live.shuoqiudi.http.ApiLoader
import com.live.shuoqiudi.http.DohBypassRegistry
import com.live.shuoqiudi.ui.ActivityBase
import com.live.shuoqiudi.utils.ClickDebounce
import com.live.shuoqiudi.utils.ServiceXQ
import com.luck.picture.lib.utils.ToastUtils
import timber.log.Timber

/**
 * JXF/UED 账号绑定/解绑页。
 */
@StabilityInferred(parameters = 0)
class BindingActivity : ActivityBase() {

    private lateinit var btnBack: ImageView
    private lateinit var cardJxf: CardView
    private lateinit var cardUed: CardView
    private lateinit var tvJxfStatus: TextView
    private lateinit var tvJxfAccount: TextView
    private lateinit var tvJxfAction: TextView
    private lateinit var tvUedStatus: TextView
    private lateinit var tvUedAccount: TextView
    private lateinit var tvUedAction: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var loadingScrim: View

    /**
     * Bound flags and raw accounts start from the intent and are overwritten by fetchBindingStatus
     * or cleared by a successful unbind; accounts are stored unmasked and masked only when
     * displayed.
     */
    private var jxfBound: Boolean = false
    private var jxfAccount: String = ""
    private var uedBound: Boolean = false
    private var uedAccount: String = ""
    /**
     * These two only decide whether each card is visible and are never changed after onCreate.
     */
    private var showJxf: Boolean = false
    private var showUed: Boolean = false

    companion object {
        private const val EXTRA_JXF_BOUND = "extra_jxf_bound"
        private const val EXTRA_JXF_ACCOUNT = "extra_jxf_account"
        private const val EXTRA_UED_BOUND = "extra_ued_bound"
        private const val EXTRA_UED_ACCOUNT = "extra_ued_account"
        private const val EXTRA_SHOW_JXF = "extra_show_jxf"
        private const val EXTRA_SHOW_UED = "extra_show_ued"

        /**
         * showJxf and showUed have no defaults, so every caller must pass them, by name when
         * earlier defaulted arguments are skipped.
         */
        @JvmStatic
        @JvmOverloads
        fun launch(
            context: Context,
            jxfBound: Boolean = false,
            jxfAccount: String = "",
            uedBound: Boolean = false,
            uedAccount: String = "",
            showJxf: Boolean,
            showUed: Boolean,
        ) {
            context.startActivity(
                Intent(context, BindingActivity::class.java).apply {
                    putExtra(EXTRA_JXF_BOUND, jxfBound)
                    putExtra(EXTRA_JXF_ACCOUNT, jxfAccount)
                    putExtra(EXTRA_UED_BOUND, uedBound)
                    putExtra(EXTRA_UED_ACCOUNT, uedAccount)
                    putExtra(EXTRA_SHOW_JXF, showJxf)
                    putExtra(EXTRA_SHOW_UED, showUed)
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_binding)

        // All views must be looked up here before refreshViews runs, since it writes to these
        // lateinit fields.
        btnBack = findViewById<ImageView>(R.id.btnBack)!!
        cardJxf = findViewById<CardView>(R.id.card_jxf)!!
        cardUed = findViewById<CardView>(R.id.card_ued)!!
        tvJxfStatus = findViewById<TextView>(R.id.tvJxfStatus)!!
        tvJxfAccount = findViewById<TextView>(R.id.tvJxfAccount)!!
        tvJxfAction = findViewById<TextView>(R.id.tvJxfAction)!!
        tvUedStatus = findViewById<TextView>(R.id.tvUedStatus)!!
        tvUedAccount = findViewById<TextView>(R.id.tvUedAccount)!!
        tvUedAction = findViewById<TextView>(R.id.tvUedAction)!!
        progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
        loadingScrim = findViewById<View>(R.id.loadingScrim)!!

        btnBack.setOnClickListener { finish() }
        tvJxfAction.setOnClickListener {
            // A rapid second tap is dropped, so one tap cannot start two requests or open two
            // dialogs.
            if (ClickDebounce.isRapidClick()) return@setOnClickListener
            if (jxfBound) {
                // Unbinding asks for confirmation first, while binding starts straight away.
                showUnbindDialog("JXF") { unbindJxf() }
            } else {
                bindJxf()
            }
        }
        tvUedAction.setOnClickListener {
            if (ClickDebounce.isRapidClick()) return@setOnClickListener
            if (uedBound) {
                showUnbindDialog("UED") { unbindUed() }
            } else {
                bindUed()
            }
        }

        // Missing extras fall back to unbound with an empty account and a hidden card.
        jxfBound = intent.getBooleanExtra(EXTRA_JXF_BOUND, false)
        jxfAccount = intent.getStringExtra(EXTRA_JXF_ACCOUNT) ?: ""
        uedBound = intent.getBooleanExtra(EXTRA_UED_BOUND, false)
        uedAccount = intent.getStringExtra(EXTRA_UED_ACCOUNT) ?: ""
        showJxf = intent.getBooleanExtra(EXTRA_SHOW_JXF, false)
        showUed = intent.getBooleanExtra(EXTRA_SHOW_UED, false)

        refreshViews()
    }

    @SuppressLint("CheckResult")
    private fun fetchBindingStatus() {
        ApiLoader.queryThirdBindingStatus(ServiceXQ.getInstance().loginUser.username)
            .subscribe(
                { resp ->
                    if (resp?.data != null) {
                        // All four values are reset before the loop, so a platform absent from the
                        // response ends up unbound with an empty account.
                        jxfBound = false
                        jxfAccount = ""
                        uedBound = false
                        uedAccount = ""
                        // A later entry for the same platform overwrites an earlier one; entries
                        // with a null platform or any name other than jxf or ued are skipped.
                        for (item in resp.data) {
                            if (item?.platform == null) continue
                            // Only isBind equal to 1 counts as bound; 0, 2 or any other value
                            // reads as unbound.
                            val isBound = (item.isBind == 1)
                            val acc = item.platformAcc ?: ""
                            when {
                                "jxf".equals(item.platform, ignoreCase = true) -> {
                                    jxfBound = isBound
                                    jxfAccount = acc
                                }
                                "ued".equals(item.platform, ignoreCase = true) -> {
                                    uedBound = isBound
                                    uedAccount = acc
                                }
                            }
                        }
                        // If resp or its data is null nothing is reset or redrawn, and a failed
                        // request is only logged.
                        refreshViews()
                    }
                },
                { Timber.e(it, "获取绑定状态失败") }
            )
    }

    private fun refreshViews() {
        // JXF 状态
        updateBindingRow(
            bound = jxfBound,
            account = jxfAccount,
            statusView = tvJxfStatus,
            accountView = tvJxfAccount,
            actionView = tvJxfAction
        )
        // UED 状态
        updateBindingRow(
            bound = uedBound,
            account = uedAccount,
            statusView = tvUedStatus,
            accountView = tvUedAccount,
            actionView = tvUedAction
        )

        // 根据显示标记控制整张卡片的可见性
        cardJxf.visibility = if (showJxf) View.VISIBLE else View.GONE
        // A hidden card still has its texts updated above, so it shows current values once
        // visible.
        cardUed.visibility = if (showUed) View.VISIBLE else View.GONE
    }

    /**
     * The progress bar and the scrim are always shown or hidden together.
     */
    private fun setLoading(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        progressBar.visibility = visibility
        loadingScrim.visibility = visibility
    }

    private fun showUnbindDialog(platform: String, onConfirm: () -> Unit) {
        val dialogView =
            layoutInflater.inflate(R.layout.dialog_unbind_confirm, null)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(true)
            .create()
        // The transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogView.findViewById<TextView>(R.id.tvDialogTitle)!!.text =
            "是否确认解除绑定${platform}账号？"
        dialogView.findViewById<TextView>(R.id.btnDialogCancel)!!.setOnClickListener {
            dialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.btnDialogConfirm)!!.setOnClickListener {
            // The dialog is dismissed before onConfirm runs, so the loading overlay that the
            // unbind sets is not covered by it.
            if (ClickDebounce.isRapidClick()) return@setOnClickListener
            dialog.dismiss()
            onConfirm()
        }

        dialog.show()
        // Width is 80 percent of the screen width, e.g. 1080 px wide gives 864 px, and is applied
        // after show().
        val widthPx = (resources.displayMetrics.widthPixels * 0.8f).toInt()
        dialog.window?.setLayout(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @SuppressLint("CheckResult")
    private fun unbindJxf() {
        // Loading is hidden first on both the result and error paths so the overlay never stays up
        // after a reply.
        setLoading(true)
        ApiLoader.unbindJxfAccount(ServiceXQ.getInstance().loginUser.username)
            .subscribe(
                {
                    setLoading(false)
                    // A null reply hides loading but shows no toast; code 0 means success, any
                    // other code shows the failure string.
                    if (it != null) {
                        if (it.code.toInt() == 0) {
                            // Only the JXF fields are cleared locally, without a new status query;
                            // UED state is left as it was.
                            jxfBound = false
                            jxfAccount = ""
                            refreshViews()
                            ToastUtils.showToast(this, getString(R.string.app_i18n_0178))
                        } else {
                            ToastUtils.showToast(this, getString(R.string.app_i18n_0179))
                        }
                    }
                },
                {
                    setLoading(false)
                    ToastUtils.showToast(this, getString(R.string.app_i18n_0179))
                    Timber.e(it, "解绑 JXF 账号失败")
                })
    }

    @SuppressLint("CheckResult")
    private fun unbindUed() {
        setLoading(true)
        ApiLoader.unbindUedAccount(ServiceXQ.getInstance().loginUser.username)
            .subscribe(
                {
                    setLoading(false)
                    if (it != null) {
                        // Mirrors unbindJxf: code 0 clears only the UED fields and redraws,
                        // anything else or an error shows the failure string.
                        if (it.code.toInt() == 0) {
                            uedBound = false
                            uedAccount = ""
                            refreshViews()
                            ToastUtils.showToast(this, getString(R.string.app_i18n_0178))
                        } else {
                            ToastUtils.showToast(this, getString(R.string.app_i18n_0179))
                        }
                    }
                },
                {
                    setLoading(false)
                    ToastUtils.showToast(this, getString(R.string.app_i18n_0179))
                    Timber.e(it, "解绑 UED 账号失败")
                })
    }

    private fun updateBindingRow(
        bound: Boolean,
        account: String,
        statusView: TextView,
        accountView: TextView,
        actionView: TextView
    ) {
        // Bound rows show the masked account and the string used for the unbind action; unbound
        // rows show fixed strings for status, account and action.
        if (bound) {
            statusView.text = getString(R.string.app_i18n_0180)
            accountView.text = "账号：${maskAccount(account)}"
            actionView.text = getString(R.string.app_i18n_0181)
        } else {
            statusView.text = getString(R.string.app_i18n_0182)
            accountView.text = getString(R.string.app_i18n_0183)
            actionView.text = getString(R.string.app_i18n_0184)
        }
    }

    private fun maskAccount(acc: String?): String {
        // An empty account gives just "***"; otherwise the first and last characters frame the
        // stars, e.g. "abcdef" becomes "a***f" and "a" becomes "a***a".
        if (acc.isNullOrEmpty()) return "***"
        val first = acc[0]
        val last = acc.substring(acc.length - 1)
        return "${first}***${last}"
    }

    @SuppressLint("CheckResult")
    private fun bindJxf() {
        // No loading overlay is shown while this request runs.
        ApiLoader.bindJxfAccount(ServiceXQ.getInstance().loginUser.username)
            .subscribe(
                {
                    val data = it?.data
                    if (data != null) {
                        // The returned data is registered with DohBypassRegistry before it is
                        // passed on, so the registry already holds it when the next screen starts.
                        DohBypassRegistry.addBypassUrlHost(data)
                        // Request code 10000 is passed along; onActivityResult ignores the code
                        // and refreshes for any result.
                        MyActivityNew.launchForResult(data, 10000, true)
                    }
                },
                { Timber.e(it, "绑定 JXF 账号失败") })
    }

    @SuppressLint("CheckResult")
    private fun bindUed() {
        ApiLoader.bindUedAccount(ServiceXQ.getInstance().loginUser.username)
            .subscribe(
                {
                    val data = it?.data
                    if (data != null) {
                        DohBypassRegistry.addBypassUrlHost(data)
                        // Same flow as bindJxf, using the UED endpoint.
                        MyActivityNew.launchForResult(data, 10000, true)
                    }
                },
                { Timber.e(it, "绑定 UED 账号失败") })
    }

    // 返回本页时重新拉取绑定状态
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Status is re-queried for every returning result, whatever the request or result code, so
        // both cards reflect the server after a bind attempt.
        fetchBindingStatus()
    }
}
