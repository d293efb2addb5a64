/*
 * Runs the bind-bank-card screen: it collects a cardholder name and a card number, checks the
 * number's length, and hands identification and the bind request to AddBankCardViewModel, which it
 * also binds to the layout. If GlobalCache's user info has an account name, that name is used and
 * the name field shows a masked, read-only copy. Otherwise the user types the name, and each edit
 * is pushed to the view model. Spaces are stripped from the card number before every check.
 * Results come back as UiEvent values, which the activity turns into toasts, dialogs, a loading
 * indicator, or a finish plus a UserEventbus post.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.databinding.ActivityBindBankCardBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.event.UserEvent
import com.mt.jxf.event.UserEventbus
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import com.mt.jxf.ui.utils.ClickSpanUtils
import com.mt.jxf.ui.utils.SoftKeyBoardUtil
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.utils.bindBankCardFormatWithValidation
import com.mt.jxf.ui.widget.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/mine/addBankCard")
@AndroidEntryPoint
class AddBankCardActivity :
    Hilt_AddBankCardActivity<ActivityBindBankCardBinding>(R.layout.activity_bind_bank_card) {

    /**
     * Activity-scoped view model from the viewModels delegate, so the user name and card state it
     * holds survive configuration changes such as rotation.
     */
    private val bankCardViewModel: AddBankCardViewModel by viewModels()


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this@AddBankCardActivity)
        // Setting lifecycleOwner lets observable values bound in the layout follow this activity's
        // lifecycle and refresh on their own.
        binding.lifecycleOwner = this
        binding.viewModel = bankCardViewModel
        binding.title.titleText.text = getString(R.string.bind_bank_card)

        // Builds a two-part span: the support-bank text in the tertiary color, then the "more"
        // text in blue. ClickSpanUtils.bankUrlSpan is attached only to that second part, because
        // SpanUtils setters apply to the last appended piece.
        val str =
            SpanUtils().append(getString(R.string.support_bank)).setForegroundColor(getColorFromRes(R.color.color_text_third))
                .append(getString(R.string.more)).setForegroundColor(getColorFromRes(R.color.color_367EF2))
                .setClickSpan(ClickSpanUtils.bankUrlSpan).create()
        binding.tvBottomTip.setText(str)
        // Stores the recommended-bank URL on the TextView under R.id.tag_more_bank_url, so code
        // holding only the view can read it.
        binding.tvBottomTip.setTag(
            R.id.tag_more_bank_url,
            bankCardViewModel.recommendBankH5Url
        )
        // A clickable span receives taps only when the TextView uses LinkMovementMethod. The
        // transparent highlight stops the tapped span from being tinted.
        binding.tvBottomTip.setMovementMethod(LinkMovementMethod.getInstance())
        binding.tvBottomTip.setHighlightColor(Color.TRANSPARENT)

        renderEditText()
        // Seeds the view model with the cached account name, or an empty string when there is no
        // user info or name. The view model gets the full name, not the masked text shown in the
        // field.
        val userInfo = GlobalCache.instance.userInfo
        val userName = userInfo?.accountName
        bankCardViewModel.setUserName(userName ?: "")

    }


    /**
     * Decides whether the cardholder name can be edited. With no cached name, the field is enabled
     * for typing. With one, it shows UiUtils.maskAllButFirstChar of the name and is made
     * unclickable, disabled and unfocusable, so the masked text cannot be edited.
     */
    private fun renderEditText() {
        val userInfo = GlobalCache.instance.userInfo
        val userName = userInfo?.accountName

        if (userName.isNullOrEmpty()) {
            binding.etAddBankCard.setClickable(true)
            binding.etAddBankCard.setEnabled(true)
            binding.etAddBankCard.setFocusable(true)
        } else {
            binding.etAddBankCard.setText(UiUtils.maskAllButFirstChar(userName))
            binding.etAddBankCard.setClickable(false)
            binding.etAddBankCard.setEnabled(false)
            binding.etAddBankCard.setFocusable(false)

        }
    }


    override fun initListeners() {
        super.initListeners()


        // When the soft keyboard hides, the card number typed so far is checked. Spaces are
        // removed and an empty value is ignored. A length of 16 to 19 characters triggers
        // identifyBankCard; any other length shows an invalid-card tip. For example, "6222 0211
        // 0000 1234" becomes 16 characters and is identified, while a 15-character entry gets the
        // tip.
        SoftKeyBoardUtil.bind(
            this,
            object : SoftKeyBoardUtil.OnSoftKeyBoardChangeListener {
                override fun onKeyboardShown(height: Int) {}

                override fun onKeyboardHidden(height: Int) {
                    val cardNumber: String =
                        binding.etBankNumber.text.toString().replace(" ", "")
                    if (cardNumber.isEmpty()) return
                    if (cardNumber.length in 16..19) {

                        bankCardViewModel.identifyBankCard(cardNumber, 1)

                    } else {
                        bankCardViewModel.inputErrorTip(getString(R.string.please_input_valid_bank_card))
                    }
                }

            })



        // Every edit to the name field replaces the user name held by the view model.
        binding.etAddBankCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                bankCardViewModel.setUserName(s.toString())
            }
        })
        // Each formatted change first clears any previously identified bank info, since it
        // belonged to the old number. It then sets the length tip: more than 19 characters after
        // removing spaces (for example 20) shows the maximum-length message, and anything else
        // resets the tip to an empty string.
        binding.etBankNumber.bindBankCardFormatWithValidation { text ->

            val length = text.replace(" ", "")
            bankCardViewModel.clearBankInfo()
            if (length.length > 19) {
                bankCardViewModel.inputErrorTip("已到达银行卡号最大长度")
            } else {
                bankCardViewModel.inputErrorTip("")
            }

        }


        // Back asks for confirmation, and only the right button's callback finishes the activity.
        binding.title.backButton.debounceClick {
            CommonAlertDialogFragment.newInstance(
                getString(R.string.kind_tips),
                getString(R.string.action_back_give_up_add_bank),
                leftButton = getString(R.string.cancel),
                rightButton = getString(R.string.sure),
                onRightClick = { finish() }
            ).show(this@AddBankCardActivity.supportFragmentManager, "CommonAlertDialog")

        }

        binding.tvBankNumber.debounceClick {
            ToastUtils.showCustomToast("去更多银行页面", context = this@AddBankCardActivity)
        }

        // The help dialog's text depends on whether a cached name exists. isBankTip is true
        // exactly when the name is missing, which selects hold_card_title and
        // hold_card_alipay_tip; otherwise it shows cardholder and hold_card_tip.
        binding.btTip.debounceClick {
            val userInfo = GlobalCache.instance.userInfo
            val userName = userInfo?.accountName
            val isBankTip = userName.isNullOrEmpty()
            CommonAlertDialogFragment.newInstance(
                title = getString(
                    if (!isBankTip) R.string.cardholder else R.string.hold_card_title
                ),
                message = getString(
                    if (!isBankTip) R.string.hold_card_tip else R.string.hold_card_alipay_tip
                ),
                rightButton = getString(R.string.i_got_it)
            ).show(this@AddBankCardActivity.supportFragmentManager, "CommonAlertDialog")

        }
        // Submit reads the card number without spaces. The name comes from the cache if present
        // and from the editable field otherwise, so the masked text in a disabled field is never
        // sent. Phone and phone code come from the same cache and may be null, and no length check
        // is done on this path.
        binding.btnNext.debounceClick {
            val userInfo = GlobalCache.instance.userInfo
            val userName = userInfo?.accountName
            val bankNumber: String =
                binding.etBankNumber.text.toString().replace(" ", "")
            val userAllName: String
            if (userName.isNullOrEmpty()) {
                userAllName = binding.etAddBankCard.text.toString()
            } else {
                userAllName = userName

            }

            val phone = GlobalCache.instance.userInfo?.phone
            val phoneCode = GlobalCache.instance.userInfo?.phoneCode
            bankCardViewModel.bindBankCard(
                this@AddBankCardActivity, userAllName, bankNumber, phone, phoneCode, "",
                1
            )
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun initObservers() {
        super.initObservers()
        // Collection runs only while the activity is at least STARTED. repeatOnLifecycle cancels
        // the collector when the activity stops and starts a new one when it restarts, so dialogs
        // and toasts are raised only on a started screen.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                bankCardViewModel.uiEvent.collect { event ->
                    when (event) {
                        is UiEvent.ShowToast -> {
                            ToastUtils.showCustomToast(event.message, context = this@AddBankCardActivity)
                        }

                        is UiEvent.OnSuccess -> {
                            // The post runs on the main thread outside this activity's
                            // lifecycle, so it still fires after the 50 ms delay even if the
                            // activity is destroyed first.
                            GlobalScope.launch(Dispatchers.Main) {
                                delay(50)
                                UserEventbus.post(UserEvent.BankCardAdded)
                            }
                            // finish runs right after the delayed post is launched and does not
                            // wait for it.
                            finish()
                        }

                        is UiEvent.OnError -> {
                            // Two error codes get dialogs. "10010" shows a bind-failure dialog
                            // with an error icon, whose right button routes to the customer
                            // service center. "10004" shows an already-bound notice. Any other
                            // code falls back to a toast of the event message.
                            if (event.code == "10010") {
                                CommonAlertDialogFragment.newInstance(
                                    getString(R.string.bind_fail),
                                    getString(R.string.bind_bank_card_fail_tip),
                                    iconRes = R.mipmap.icon_error_tip,
                                    leftButton = getString(R.string.online_kefu),
                                    rightButton = getString(R.string.sure),
                                    onRightClick = {
                                        ARouter.getInstance()
                                            .build("/customerService/customerServiceCenter")
                                            .navigation()
                                    }
                                ).show(this@AddBankCardActivity.supportFragmentManager, "CommonAlertDialog")
                            } else if (event.code == "10004") {
                                CommonAlertDialogFragment.newInstance(
                                    getString(R.string.kind_tips),
                                    getString(R.string.alredy_bind_bank_card),
                                    rightButton = getString(R.string.i_got_it)
                                ).show(this@AddBankCardActivity.supportFragmentManager, "CommonAlertDialog")
                            } else {
                                ToastUtils.showCustomToast(event.message, context = this@AddBankCardActivity)
                            }
                        }

                        is UiEvent.ShowLoading -> {
                            // Both show and hide call LoadingDialog.getInstance with this
                            // activity. Any other UiEvent type is ignored by the empty else
                            // branch.
                            LoadingDialog.getInstance(this@AddBankCardActivity).display()
                        }
                        is UiEvent.HideLoading -> {
                            LoadingDialog.getInstance(this@AddBankCardActivity).disappear()
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
