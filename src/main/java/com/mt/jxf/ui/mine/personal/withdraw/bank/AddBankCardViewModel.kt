/*
 * Backs a screen for binding a withdrawal account: a bank card, Alipay or one of several wallet
 * types, chosen by an integer withdrawType. Text inputs are pushed into private MutableStateFlows
 * through setters, and combined StateFlows derive whether each confirm button is enabled. Network
 * calls go through the repositories with execute helpers bound to viewModelScope, and their
 * results come back as UiEvents or flow updates. Before bindBankCard runs for a wallet type,
 * setWalletBankNameParams and setWithdrawProtocol must have been called, because binding reads
 * their flows rather than taking those values as parameters.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.bindables.bindingProperty
import com.norvonor.runtime.extension.android.getString
import com.mt.jxf.R
import com.mt.jxf.core.net.ApiUtils
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeNullData
import com.mt.jxf.core.net.executeSimple
import com.mt.jxf.core.net.executeWithLoading
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.AlipayScanQRCodeRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.AppealVerifyBoundDataRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.BankBindingRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.BankInfoRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankInfoResponse
import com.mt.jxf.data.model.app.AppRepository
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.utils.ImageCompressor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AddBankCardViewModel @Inject constructor(
    val repository: AccountRepository,
    val appRepository: AppRepository
) : BaseUiEventViewModel() {


    /**
     * Starts with a built-in default and is replaced only when the remote config in
     * handleRemoteFTPConfig returns a non-null value.
     */
    @get:Bindable
    var recommendBankH5Url: String  by bindingProperty("https://app.example/mine/edit/supportbank?openApp")

    @get:Bindable
    var alipayH5Url: String  by bindingProperty("https://app.example/mine/edit/alipaytutorial?openApp")

    private val _realName = MutableStateFlow("")
    val realName: StateFlow<String> = _realName.asStateFlow()

    private val _alipayAccount = MutableStateFlow("")
    val alipayAccount: StateFlow<String> = _alipayAccount.asStateFlow()

    private val _confirmAlipayAccount = MutableStateFlow("")
    val confirmAlipayAccount: StateFlow<String> = _confirmAlipayAccount.asStateFlow()

    private val _alipayScanImagePath = MutableStateFlow("")
    val alipayScanImagePath = _alipayScanImagePath.asStateFlow()

    private val _alipayPhone = MutableStateFlow("")
    val alipayPhone: StateFlow<String> = _alipayPhone.asStateFlow()

    private val _alipayPhoneCode = MutableStateFlow("")
    val alipayPhoneCode: StateFlow<String> = _alipayPhoneCode.asStateFlow()

    /**
     * Null until identifyBankCard succeeds. It is reset to null on failure or by clearBankInfo, so
     * canSubmit depends on a successful lookup.
     */
    private val _bankInfo = MutableStateFlow<BankInfoResponse?>(null)
    val bankInfo: StateFlow<BankInfoResponse?> = _bankInfo.asStateFlow()


    private val _walletAdress = MutableStateFlow("")
    val walletAdress = _walletAdress.asStateFlow()

    private val _walletBankName = MutableStateFlow("")
    val walletBankName = _walletBankName.asStateFlow()

    private val _withdrawProtocol = MutableStateFlow("")
    val withdrawProtocol = _withdrawProtocol.asStateFlow()

    /**
     * Holds either the lookup failure message or a tip set by inputErrorTip. Null means no error
     * is shown.
     */
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    /**
     * Runs after the flows declared above are initialized, but before the combined flows below.
     * The config call writes only the two bindable URL properties, so this order is enough.
     */
    init {
        handleRemoteFTPConfig()
    }

    /**
     * Requires a code of exactly six characters and a non-blank address. For example, "12345" with
     * any address gives false.
     */
    val walletConfirmEnabled : StateFlow<Boolean> = combine(_alipayPhoneCode,_walletAdress){
        phone,address -> phone.isNotBlank() && phone.length == 6 && address.isNotBlank()
    }.stateIn(
        viewModelScope, SharingStarted.Eagerly, false
    )

    /**
     * Eager sharing starts collecting at once, so the value is false until both sources emit.
     */
    val canSubmit: StateFlow<Boolean> = combine(_realName, _bankInfo) { realName, bankInfo ->
        realName.isNotBlank() && bankInfo != null
    }.stateIn(
        viewModelScope, SharingStarted.Eagerly, false
    )

    /**
     * 支付宝确认按钮是否可以点击
     */
    val isAlipayConfirmEnabled: StateFlow<Boolean> = combine(
        listOf(realName, alipayAccount, alipayScanImagePath, alipayPhone, alipayPhoneCode)
    ) { values ->
        values[0].isNotBlank() &&
                values[1].isNotBlank() &&
                values[2].isNotBlank() &&
                values[3].isNotBlank() &&
                values[4].length == 6
    }.stateIn(
        viewModelScope, SharingStarted.Eagerly, false
    )


    /**
     * Only null-checked fields overwrite the defaults, so a partial config keeps the other URL
     * unchanged. A failure only shows a toast and leaves both defaults in place.
     */
    private fun handleRemoteFTPConfig(){
        val domains : List<String> = listOf(ApiUtils.getMainFtpUrl())
        appRepository.checkFtpFetchConfig(domains).executeSimple(
            viewModelScope,
            onSuccess = { data ->
                data.recommendBankH5Url?.let { this@AddBankCardViewModel.recommendBankH5Url = it }
                data.alipayH5Url?.let { this@AddBankCardViewModel.alipayH5Url = it }
            },
            onError = {
                sendUiEvent(UiEvent.ShowToast("FTP配置获取失败: ${it.message}"))
            }
        )
    }


    /** 上传支付宝二维码 */
    private fun uploadAlipayQrCode(context: Context, id: String) {
        viewModelScope.launch {
            // Reads the path already stored by setScanImagePath, which is why that setter assigns
            // the path before calling this method.
            val compressBase64 =  ImageCompressor.compressAndEncodeImage(context, alipayScanImagePath.value)
            // A null compression result is sent as an empty string, not dropped.
            val request = AlipayScanQRCodeRequest(id, compressBase64 ?: "")
            repository.uploadAlipayQrCode(request).executeNullData(
                viewModelScope,
                onSuccess = {
                    sendUiEvent(UiEvent.OnSuccess())
                    sendUiEvent(UiEvent.ShowToast(getString(R.string.upload_success)))
                },
                onError = {
                    sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
                }
            )
        }
    }

    /**
     * @param withdrawType 1=银行卡绑定，2=支付宝，3=USDT-TRC20, 5=UPAY数字钱包, 6=EBPAY数字钱包, 7=TOPAY数字钱包 11=UBIT, 12=OKPAY, 13=KDPAY
     */
    fun bindBankCard(
        context: Context,
        realName: String,
        bankNumber: String,
        phone: String?,
        phoneCode: String?,
        smsCode: String,
        withdrawType: Int
    ) {
        viewModelScope.launch {
            // Types 1 and 2 use the bank name from the identifyBankCard lookup, or an empty string
            // if none was found. Every other type uses walletBankName, for example the upay_wallet
            // string after setWalletBankNameParams(5).
            val bankValue = when (withdrawType) {
                1,2 -> {
                    bankInfo.value?.issuebankname ?: ""
                }
                else -> {
                    walletBankName.value
                }
            }
            // The image is attached only for Alipay (type 2) with a selected path. Other types
            // send null files.
            val compressUrl = if (withdrawType == 2 && alipayScanImagePath.value.isNotEmpty()) {
                ImageCompressor.compressAndEncodeImage(context, alipayScanImagePath.value)
            } else {
                null
            }
            // For types 3 and 11 this is the trc20 string, otherwise it is empty, depending on the
            // last setWithdrawProtocol call.
            val protocol = withdrawProtocol.value

            val request = BankBindingRequest(
                realName = realName,
                bankno = bankNumber,
                bankname = bankValue,
                withdrawType = withdrawType,
                phone = phone,
                smsCode = smsCode,
                files = compressUrl,
                withdrawProtocol = protocol,
                phoneCode = phoneCode
            )
            // Loading is shown and hidden around the request. On failure the code and message go
            // to the UI as OnError instead of a toast.
            repository.bindUserBank(request).executeWithLoading(
                viewModelScope,
                onStart = {
                    sendUiEvent(UiEvent.ShowLoading)
                },
                onComplete = {
                    sendUiEvent(UiEvent.HideLoading)
                },
                onSuccess = {
                    sendUiEvent(UiEvent.OnSuccess())
                    sendUiEvent(UiEvent.ShowToast(getString(R.string.bind_card_success)))
                },
                onError = {
                    sendUiEvent(UiEvent.OnError(it.code, it.message ?: ""))
                }
            )
        }
    }


    fun bindWalletCard(
        context: Context,
        realName: String,
        bankNo: String,
        phone: String?,
        phoneCode: String?,
        smsCode: String,
        withdrawType: Int
    ) {
        // The SMS code is checked here first. On success, the same code and parameters are passed
        // unchanged to bindBankCard, which builds and sends the binding request.
        val request = AppealVerifyBoundDataRequest(
            validateType = "1",
            phone = phone,
            smsCode = smsCode
        )
        repository.verifyPhoneCode(request).executeNullData(
            viewModelScope,
            onSuccess = {
                bindBankCard(context,realName,bankNo,phone,phoneCode,smsCode,withdrawType)
            },
            onError = {
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            }
        )
    }

    /**
     * Clearing both flows drops canSubmit back to false and removes any shown lookup error.
     */
    fun clearBankInfo(){
        _bankInfo.value = null
        _error.value = null
    }

    /**
     * 判断是否需要滑块验证
     */
    fun fetchVerifyType(
        onSliderCaptcha: () -> Unit,
        onOtherVerify : (String?) -> Unit
    ) {
        // A switch value of "2" selects the slider captcha. Any other value, including null when
        // there is no data, is passed on raw to onOtherVerify.
        repository.fetchGetVerifyType().executeNullData(
            viewModelScope,
            onSuccess = {
                if (it?.validateSwitch == "2"){
                    onSliderCaptcha()
                }else{
                    onOtherVerify(it?.validateSwitch)
                }
            },
            onError = {
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            }
        )
    }


    /**
     * On success, the toast and then VerifyCodeDownTime are sent in that order, so the UI can
     * start its countdown after the request is accepted.
     */
    fun getSmsVerificationCode(phoneNumber: String, validate: String, validateCode: String){
        repository.fetchGetSmsCode(
            phoneNumber,
            1,
            validate = validate,
            validateCode = validateCode
        ).execute(
            viewModelScope,
            onSuccess = {
                sendUiEvent(UiEvent.ShowToast(getString(R.string.sms_verification_code_sent_your_phone_please_check)))
                sendUiEvent(UiEvent.VerifyCodeDownTime)
            },
            onError = {
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            }
        )
    }

    /**
     * 获取钱包提示文案
     */
    fun getWalletChainText(type: Int): String {

        // Types 3 and 11 share the TRC20 label. Types 1 and 2, and any unknown type, get the
        // generic wallet text.
        return when (type) {
            3,11 -> "USDT-TRC20"
            5 -> "UPay"
            6 -> "EBPay"
            7 -> "TOPay"
            12 -> "OKPay"
            13 -> "KDPAY"
            else -> "数字钱包"
        }
    }

    /**
     * Unlike getWalletChainText, type 11 has its own title here, and the fallback is "USDT", not
     * the generic text.
     */
    fun getWalletToolbarTitle(type: Int): String {
        return when (type) {
            3 -> "USDT"
            5 -> "UPay"
            6 -> "EBPay"
            7 -> "TOPay"
            11 -> "UBIT"
            12 -> "OKPay"
            13 -> "KDPAY"
            else -> "USDT"
        }
    }


    /**
     * 获取钱包类型
     */
    fun getWalletTypeName(type: Int): String = when (type) {
        // Types 3 and 11 use the wallet_type string. Every other type, including 5 and 12, uses
        // digital_wallet.
        3,11 -> getString(R.string.wallet_type) // TRC20
        else -> getString(R.string.digital_wallet)
    }

    fun identifyBankCard(bankCardNumber: String,withdrawType: Int) {
        val request = BankInfoRequest(
            bankno = bankCardNumber,
            withdrawType = withdrawType
        )
        // Success stores the result and clears the error. Failure stores the message and nulls the
        // info, so only one of the two flows is non-null after a call.
        repository.getBankInfo(request).execute(
            viewModelScope,
            onSuccess = { data ->
                _bankInfo.value = data
                _error.value = null
            },
            onError = { error ->
                _error.value = error.message
                _bankInfo.value = null
            }
        )
    }

    fun inputErrorTip(error : String){
        _error.value = error
    }

    fun inputWalletAdress(content :String){
        _walletAdress.value = content
    }

    fun setAlipayAccount(alipayAccount: String) {
        _alipayAccount.value = alipayAccount
    }

    fun setAlipayPhone(phone: String) {
        _alipayPhone.value = phone
    }

    fun setAlipayPhoneCode(phoneCode: String) {
        _alipayPhoneCode.value = phoneCode
    }

    fun setConfirmAlipayAccount(confirmAlipayAccount: String) {
        _confirmAlipayAccount.value = confirmAlipayAccount
    }

    /**
     * Setting a path also starts the QR code upload right away, using the model's id converted to
     * a string.
     */
    fun setScanImagePath(context: Context, model: BankCardModel, path: String) {
        _alipayScanImagePath.value = path
        uploadAlipayQrCode(context,model.id.toString())
    }

    /**
     * The value feeds realName, and so both canSubmit and isAlipayConfirmEnabled.
     */
    fun setUserName(bankName: String) {
        _realName.value = bankName

    }

    fun setWalletBankNameParams(type: Int){
        // Types 5, 12, 13 and any unlisted type fall through to the upay_wallet string.
        _walletBankName.value = when(type){
            3 -> getString(R.string.usdt_wallet)
            11 -> getString(R.string.ubit)
            6 -> getString(R.string.ebpay)
            7 -> getString(R.string.topay)
            else -> getString(R.string.upay_wallet)
        }
    }

    fun setWithdrawProtocol(type: Int){
        // Only types 3 and 11 get a protocol. All other types store an empty string, and
        // bindBankCard sends that empty string as withdrawProtocol.
        val protocolText = when(type){
            3,11 -> getString(R.string.trc20)
            else -> ""
        }
        _withdrawProtocol.value = protocolText
    }
}
