/*
 * Collects the account typed into etAlipayAccount, a real name, an optional scan image and an SMS
 * code, and submits them through AddBankCardViewModel to bind the account. initView seeds the view
 * model with the cached user's name and phone and prefills the fields. initListeners pushes every
 * edit into the view model. initObservers draws the image path and reacts to one-shot UiEvents
 * such as success, errors and loading. Before an SMS code is requested, fetchVerifyType picks
 * either a slider captcha, whose result arrives in generateCaptchaListener, or a numeric code
 * dialog, and images come back through onActivityResult.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.databinding.ActivityBindAlipayBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.event.UserEvent
import com.mt.jxf.event.UserEventbus
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import com.mt.jxf.ui.common.dialog.PictureChooseDialog
import com.mt.jxf.ui.mine.personal.bind.OptionalEmailsDialog
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeDialog
import com.mt.jxf.ui.utils.CaptchaListenerAdapter
import com.mt.jxf.ui.utils.SoftKeyBoardUtil
import com.mt.jxf.ui.utils.TimingUtil
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.utils.WebNavigator
import com.mt.jxf.ui.widget.LoadingDialog
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 功能: 绑定支付宝
 */
@Route(path = "/mine/bindAlipay")
@AndroidEntryPoint
class BindAlipayActivity : Hilt_BindAlipayActivity<ActivityBindAlipayBinding>(R.layout.activity_bind_alipay) {
    /**
     * Filled by router injection from the "model" extra; renderEditText and onActivityResult read
     * it, so it must be set before initView runs, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    @Autowired(name = "model")
    lateinit var model: BankCardModel
    /**
     * Absolute path of the file the camera is told to write to; it is kept here because a capture
     * that uses EXTRA_OUTPUT returns no image data, so request 12 in onActivityResult reads the
     * path from this field.
     */
    private var tempIdCardPath: String? = null
    /**
     * Holds all form state (name, account, confirmation, phone, code, image path) and emits the
     * UiEvents handled below; the layout binding also reads it.
     */
    private val alipayViewModel: AddBankCardViewModel by viewModels<AddBankCardViewModel>()

    /**
     * Created once in renderEditText and reused; the account watcher only shows or hides its
     * popup, so it is null-safe if rendering has not yet happened.
     */
    private var mOptionalEmailsDialog: OptionalEmailsDialog? = null

    /**
     * Returns the media store file path for a content URI, or null when the query returns no
     * cursor, no row or no path column.
     */
    private fun getImagePathFromUri(uri: Uri): String? {
        // Only the DATA column is asked for, so the cursor holds at most the file path for the
        // picked image.
        val proj = arrayOf<String>(MediaStore.Images.Media.DATA)
        //好像是android多媒体数据库的封装接口，具体的看Android文档
        val cursor: Cursor? = contentResolver.query(uri, proj, null, null, null)
        if (cursor == null) return null
        // use closes the cursor on every path, including the early returns inside the block.
        cursor.use { cursor ->
            //将光标移至开头 ，这个很重要，不小心很容易引起越界
            if (!cursor.moveToFirst()) return null
            //最后根据索引值获取图片路径
            val column_index = cursor.getColumnIndex(proj[0])
            if (column_index < 0) return null
            return cursor.getString(column_index)
        }

    }

    /**
     * The captcha flow started by renderCaptchaView ends here; a non-empty validate token is sent
     * with the cached phone and an empty digital code, which is the reverse of the argument order
     * used in renderNumberCaptchaView.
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
                if (!validate.isNullOrEmpty()) {
                    alipayViewModel.getSmsVerificationCode(GlobalCache.instance.userInfo?.phone ?: "", validate, "")
                }
            }
        }
    }

    /**
     * Prefills the form from the cached user and the injected model, and decides which fields stay
     * editable.
     */
    private fun renderEditText() {
        // The null check keeps repeated calls from building a second dialog and adding a second
        // item listener.
        if (mOptionalEmailsDialog == null) {
            mOptionalEmailsDialog = OptionalEmailsDialog().apply {
                init(this@BindAlipayActivity, UiUtils.getStringArray2(R.array.email_suffixes).toList())
                addOnItemChooseListener { item ->
                    binding.etAlipayAccount.setText(item)
                }
            }
        }
        val userName = GlobalCache.instance.userInfo?.accountName
        // The view model's phone was set in initView just before this call, so the masked value
        // comes from the cached user's phone.
        binding.tvPhone.text = UiUtils.maskPhoneNumber(alipayViewModel.alipayPhone.value)
        binding.llVerifyCode.leftText.setTextColor(getColorFromRes(R.color.color_text_primary))
        binding.llVerifyCode.showSmsViewNoIcon(3)
        // A known account name is shown masked and the field is locked; btnNext then submits the
        // cached, unmasked name instead of this text. An empty name leaves the field blank and
        // editable.
        binding.etRealName.setText(if (!userName.isNullOrEmpty()) UiUtils.maskAllButFirstChar(userName) else "")
        binding.etRealName.isEnabled = userName.isNullOrEmpty()
        //如果当前有绑卡
        if (!model.bankCardNumber.isNullOrEmpty()) {
            binding.etAlipayAccount.setText(model.bankCardNumber)
            alipayViewModel.setAlipayAccount(model.bankCardNumber.toString())
        }
        binding.etAlipayAccount.isEnabled = model.bankCardNumber.isNullOrEmpty()
    }

    /**
     * Shows the picture chooser, then starts either a gallery pick (request 11) or a camera
     * capture (request 12); the results come back in onActivityResult.
     */
    private fun upLoadScanImage() {
        val dialog = getPostcard("/pictureCrop/pictureChooseDialogFragment")
            .withBoolean("showTakePhone", true)
            .navigation() as PictureChooseDialog
        dialog.setOnItemClickListener(object : PictureChooseDialog.OnItemClickListener {
            override fun onChooseFromGalleryClick() {
                Intent(Intent.ACTION_PICK).apply {
                    type = "image/*"  // 只允许选择图片
                    startActivityForResult(this, 11)
                }
            }

            override fun onTakePhoneClick() {
                // 创建目标文件
                val photoFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), UiUtils.generateImageFileName())

                // The pictures directory may not exist yet; creating it first lets the camera
                // write the file.
                photoFile.parentFile?.mkdirs()

                // 获取Uri（使用FileProvider）
                val photoUri = FileProvider.getUriForFile(
                    this@BindAlipayActivity,
                    "${this@BindAlipayActivity.packageName}.common-library.provider",
                    photoFile
                )
                // Saved before launching the camera so that request 12 can find the file once the
                // capture returns.
                tempIdCardPath = photoFile.absolutePath
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivityForResult(this, 12)
                }
            }
        })
        dialog.show(supportFragmentManager, "chooseImage")
    }

    /**
     * A non-blank path shows the image and the upload link; a blank path only hides the link and
     * leaves the last image in the view.
     */
    private suspend fun updateScanImage(scanImagePath: String) {
        if (scanImagePath.isNotBlank()) {
            binding.addAlipayScanImg.setImageURI(Uri.fromFile(File(scanImagePath)))
            binding.tvUpload.visibility = View.VISIBLE
        } else {
            binding.tvUpload.visibility = View.GONE
        }

    }

    @OptIn(DelicateCoroutinesApi::class)
    private suspend fun handleUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.OnSuccess -> {
                //延迟一下再发通知
                GlobalScope.launch(Dispatchers.Main) {
                    delay(50)
                    UserEventbus.post(UserEvent.BankCardAdded)
                }
                finish()
            }

            is UiEvent.OnError -> {
                // Only this server code gets the modal dialog with the alredy_bind_alipay message;
                // any other error code shows its message as a toast.
                if (uiEvent.code == "10004") {
                    CommonAlertDialogFragment.newInstance(
                        title = getString(R.string.kind_tips),
                        message = getString(R.string.alredy_bind_alipay),
                        rightButton = getString(R.string.i_got_it)
                    ).show(supportFragmentManager, "CommonAlertDialog")
                } else {
                    showCustomToast(uiEvent.message)
                }
            }

            is UiEvent.ShowToast -> {
                showCustomToast(uiEvent.message)
            }

            is UiEvent.VerifyCodeDownTime -> TimingUtil.startReacquireCountdownWithHint(
                60,
                binding.llVerifyCode.tvGetCode,
                binding.tvReceiveCode,
                this@BindAlipayActivity
            )

            is UiEvent.ShowLoading -> LoadingDialog.getInstance(this@BindAlipayActivity).display()

            is UiEvent.HideLoading -> LoadingDialog.getInstance(this@BindAlipayActivity).disappear()

            else -> {}
        }

    }

    override fun initListeners() {
        super.initListeners()
        SoftKeyBoardUtil.bind(this, object : SoftKeyBoardUtil.OnSoftKeyBoardChangeListener {
            // When the keyboard closes, the account with whitespace removed is sent for
            // identification if it is a valid email containing the pound_sign string, not as its
            // first character, or if it is 11 characters starting with "1", for example any
            // 11-digit string whose first digit is 1.
            override fun onKeyboardHidden(height: Int) {
                var bankNumber = binding.etAlipayAccount.text.toString().replace("\\s".toRegex(), "")
                val poundSign = UiUtils.getStringById(R.string.pound_sign)
                if (bankNumber.contains(poundSign)) {
                    var text = bankNumber
                    if ((text.indexOf(poundSign) != 0) && Patterns.EMAIL_ADDRESS.matcher(bankNumber).matches()) {
                        alipayViewModel.identifyBankCard(
                            bankNumber,
                            2
                        )
                    }
                }
                if (bankNumber.startsWith("1") && bankNumber.length == 11) {
                    alipayViewModel.identifyBankCard(bankNumber, 2)
                }
            }

            override fun onKeyboardShown(height: Int) {
            }
        })
        // Offers a contact-support path when no SMS arrives; the right button opens the customer
        // service center route.
        binding.tvReceiveCode.debounceClick {
            CommonAlertDialogFragment.newInstance(title = getString(R.string.sms_not_received_message),
                message = getString(R.string.sms_not_received_message_tip),
                rightButton = getString(R.string.contact_customer_service),
                onRightClick = {
                    ARouter.getInstance().build("/customerService/customerServiceCenter").navigation()
                }).show(supportFragmentManager, "CommonAlertDialog")
        }
        // The back button in the title bar asks for confirmation first and finishes only on the
        // right button.
        binding.title.backButton.debounceClick {
            CommonAlertDialogFragment.newInstance(
                title = getString(R.string.kind_tips),
                message = getString(R.string.action_back_give_up_add_alipay),
                leftButton = getString(R.string.cancel),
                rightButton = getString(R.string.sure),
                onRightClick = { finish() }).show(supportFragmentManager, "CommonAlertDialog")
        }
        // The tip text depends on whether a cached account name exists, matching whether
        // etRealName is editable.
        binding.btnTip.debounceClick {
            CommonAlertDialogFragment.newInstance(title = getString(R.string.real_name),
                message = if (GlobalCache.instance.userInfo?.accountName.isNullOrEmpty()) getString(R.string.hold_card_alipay_tip) else getString(
                    R.string.hold_card_alipay_tip2
                ),
                rightButton = getString(R.string.i_got_it)
            ).show(supportFragmentManager, "CommonAlertDialog")
        }
        binding.etRealName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                alipayViewModel.setUserName(s.toString())
            }

        })
        binding.etAlipayAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Whitespace is stripped as the user types, for example "ab c" becomes "abc". setText
            // calls this watcher again, but the second pass finds no whitespace, so the loop
            // stops, and the cursor is moved to the end. The email popup is shown for
            // email-looking input and hidden otherwise.
            override fun afterTextChanged(s: Editable?) {
                val str = s.toString().replace("\\s".toRegex(), "")
                if (s.toString() != str) {
                    binding.etAlipayAccount.setText(str)
                    binding.etAlipayAccount.setSelection(str.length)
                }
                alipayViewModel.setAlipayAccount(str)
                mOptionalEmailsDialog?.apply {
                    if (UiUtils.isEmail(s.toString())) {
                        showPopup(binding.etAlipayAccount, str)
                    } else {
                        dismissPopup()
                    }
                }
            }
        })
        binding.etConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                alipayViewModel.setConfirmAlipayAccount(s.toString())
            }

        })
        // With no image yet, a tap asks for camera permission (event 0), and the chooser opens in
        // onCompletePermission. Once an image is set, a tap shows it in AlipayQrDialog instead.
        binding.addAlipayScanImg.debounceClick {
            if (alipayViewModel.alipayScanImagePath.value.isEmpty()) {
                handlePermission(0, Manifest.permission.CAMERA)
            } else {
                AlipayQrDialog.newInstance(alipayViewModel.alipayScanImagePath.value).show(supportFragmentManager, "AlipayQrDialog")
            }
        }
        binding.tvUpload.debounceClick {
            upLoadScanImage()
        }
        binding.llVerifyCode.etCenter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                alipayViewModel.setAlipayPhoneCode(s.toString())
            }
        })
        // fetchVerifyType decides which check runs before the SMS request: the slider captcha or
        // the numeric code dialog, whose type string is passed to renderNumberCaptchaView.
        binding.llVerifyCode.setRightClick {
            alipayViewModel.fetchVerifyType(
                onSliderCaptcha = { renderCaptchaView() },
                onOtherVerify = { renderNumberCaptchaView(it) })
        }
        binding.tvAlipayTutorial.debounceClick {
            WebNavigator.openUrl(
                this@BindAlipayActivity,
                "webview",
                alipayViewModel.alipayH5Url,
                getString(R.string.add_alipay_tutorial),
                false
            )
        }
        // userName is read when the button is clicked. The account is read once for the
        // confirmation message and again when the user confirms, so the stripped text in the field
        // at that moment is what gets submitted.
        binding.btnNext.debounceClick {
            val userName = GlobalCache.instance.userInfo?.accountName
            var alipayAccount = binding.etAlipayAccount.text.toString().replace("\\s".toRegex(), "")
            CommonAlertDialogFragment.newInstance(
                title = getString(R.string.kind_tips),
                message = getString(R.string.please_check_and_confirm_information),
                secondMessage = alipayAccount,
                leftButton = getString(R.string.cancel),
                rightButton = getString(R.string.sure),
                onRightClick = {
                    alipayAccount = binding.etAlipayAccount.text.toString().replace("\\s".toRegex(), "")
                    alipayViewModel.bindBankCard(
                        this@BindAlipayActivity,
                        if (userName.isNullOrEmpty()) binding.etRealName.text.toString() else userName,
                        alipayAccount,
                        alipayViewModel.alipayPhone.value,
                        GlobalCache.instance.userInfo?.phoneCode,
                        binding.llVerifyCode.etCenter.text.toString(),
                        2
                    )
                }
            ).show(supportFragmentManager, "CommonAlertDialog")
        }
    }

    override fun initObservers() {
        super.initObservers()
        // repeatOnLifecycle cancels both collectors when the activity drops below STARTED and
        // relaunches them when it starts again, so the UI is only touched while visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    alipayViewModel.alipayScanImagePath.collect { alipayScanImagePath ->

                        updateScanImage(alipayScanImagePath)
                    }
                }
                launch {
                    alipayViewModel.uiEvent.collect { uiEvent ->

                        handleUiEvent(uiEvent)
                    }
                }

            }
        }

    }

    /**
     * The view model is bound and seeded with the cached name and phone before renderEditText
     * reads alipayPhone and fills the fields.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this)
        binding.lifecycleOwner = this
        binding.viewModel = alipayViewModel
        binding.title.titleText.text = getString(R.string.bind_alipay)
        alipayViewModel.setUserName(GlobalCache.instance.userInfo?.accountName ?: "")
        alipayViewModel.setAlipayPhone(GlobalCache.instance.userInfo?.phone ?: "")
        //数据
        renderEditText()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed result returns here, and the current image stays unchanged.
        if (resultCode != Activity.RESULT_OK) return  // 用户取消操作
        val realPath: String? = when (requestCode) {
            // Gallery picks give a content URI, resolved to a file path through the media store; a
            // missing URI or path gives null.
            11 -> {
                data?.data?.let { getImagePathFromUri(it) }
            }

            12 -> {
                tempIdCardPath
            }

            else -> null
        }
        // A null or blank path, from an unknown request code or a failed lookup, is ignored, so
        // only a real path reaches the view model together with the model.
        if (!realPath.isNullOrBlank()) {
            alipayViewModel.setScanImagePath(this@BindAlipayActivity, model, realPath)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Opens the chooser whatever the event id, so the camera permission request from
     * addAlipayScanImg ends here.
     */
    override fun onCompletePermission(eventId: Int) {
        super.onCompletePermission(eventId)
        upLoadScanImage()
    }

    /**
     * Shows the numeric code dialog for the given verify type; a non-empty code then requests the
     * SMS with an empty captcha token, the reverse of the captcha path.
     */
    fun renderNumberCaptchaView(validateSwitch: String?) {
        val dialog = getPostcard("/app/digitalCodeDialogFragment")
            .withString("type", validateSwitch)
            .navigation() as DigitalVerifyCodeDialog
        dialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            override fun onCodeEntered(code: String?) {
                if (!code.isNullOrEmpty()) {
                    alipayViewModel.getSmsVerificationCode(GlobalCache.instance.userInfo?.phone ?: "", "", code)
                }
            }
        })
        addDialogFragmentToContent(dialog, "code")
    }


}
