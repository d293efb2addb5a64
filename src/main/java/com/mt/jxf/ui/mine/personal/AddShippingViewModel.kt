/*
 * Backs an add-or-edit shipping address screen and a list of saved addresses. Form input lives in
 * LiveData fields that the view writes through the change handlers and reads back through the
 * public getters. onSaveClicked reads those fields, checks them in order, and sends either an
 * update (when edit is true) or an insert through the repository. On success the request sets
 * requestSuccess, posts a toast text and sends a success UI event; on failure it only posts the
 * error message. Area data for the province/city/district picker is loaded into a StateFlow
 * guarded by hasLoaded, and the list query maps server entries into ShippingAddressModel items.
 */
package com.mt.jxf.ui.mine.personal

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.extension.android.getString
import com.mt.jxf.R
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeNullData
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.UserAddressRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.AreaResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.ShippingAddressModel
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import com.mt.jxf.utils.AppUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 *  @description 添加收货地址
 */
@HiltViewModel
class AddShippingViewModel @Inject constructor(private val repository: AccountRepository) :
    BaseUiEventViewModel() {

    //请求是否成功 true 成功
    private val _requestSuccess = MutableLiveData(false)
    /**
     * Typed form text, written by onRecipientChanged and read in onSaveClicked; it is null until
     * the first input and is read as empty.
     */
    private val _recipient = MutableLiveData<String>()
    private val _phone = MutableLiveData<String>()
    private val _detailAddress = MutableLiveData<String>()

    /**
     * Holds the full area text from the picker, which is sent as the request's area, while
     * _detailAddress is sent as its address.
     */
    private val _address = MutableLiveData<String>()
    private val _province = MutableLiveData<String>()
    private val _city = MutableLiveData<String>()
    private val _district = MutableLiveData<String>()

    private val _toastMessage = MutableLiveData<String>()
    /**
     * Null until the area data flow emits, so observers should skip the initial null.
     */
    private val _areaDataFlow = MutableStateFlow<AreaResponse?>(null)

    private val _defaultAddress = MutableLiveData<Boolean>()
    private val _shippingAddressList = MutableLiveData<List<ShippingAddressModel>>()

    /**
     * Set only when an emission is collected, so a failed or empty load leaves it false and a
     * later call tries again.
     */
    private var hasLoaded = false

    fun fetchAddressData() {
        // Calls that arrive while the first load is still running also pass this check, because
        // the flag flips only on collection.
        if (hasLoaded()) return

        viewModelScope.launch {
            AppUtil.getAppContext().let { context ->
                repository.getAreaData(context).catch { cause: Throwable ->
                    cause.printStackTrace()
                }.collect {
                    // Each emission replaces the previous value and marks the data as loaded.
                    _areaDataFlow.value = it
                    hasLoaded = true
                }
            }
        }
    }

    /**
     * This sets the address with the given id as the default rather than reading one.
     */
    fun fetchDefaultAddress(id: String) {
        viewModelScope.launch {
            repository.setDefaultAddress(UserAddressRequest(id)).catch { e ->
                _toastMessage.value = e.message
            }.filterNotNull().onCompletion {
            }.collect {
                // Only a response with non-null data counts as success. Errors from the flow are
                // caught and shown as a toast.
                if (it.data != null) {
                    // Nothing in this class resets requestSuccess to false, so it stays true after
                    // the first success.
                    _requestSuccess.value = true
                    _toastMessage.value = getString(R.string.set_default_address_success)
                }
            }
        }

    }

    /**
     * On success this sets requestSuccess, shows a toast and sends UiEvent.OnSuccess. On error it
     * only posts the message, so observers of requestSuccess see no change on failure.
     */
    fun fetchDeleteUserAddress(id: String) {
        repository.deleteUserAddress(UserAddressRequest(id)).executeNullData(
            viewModelScope,
            {
                _requestSuccess.value = true
                _toastMessage.value = getString(R.string.delete_address_success)
                sendUiEvent(UiEvent.OnSuccess())
            },
            {
                _toastMessage.value = it.message
            })
    }

    /**
     * Called only from onSaveClicked after the checks pass. Mind the parameter order: area is the
     * picker's full text and address is the typed detail.
     */
    private fun fetchUpdateUserAddress(id: String, area: String,
                                       address: String,
                                       province: String,
                                       city: String,
                                       district: String,
                                       name: String,
                                       phone: String,
                                       flag: String,) {
        repository.updateUserAddress(UserAddressRequest(id = id, area = area, address = address, province = province, city = city, district = district, name = name, phone = phone, flag = flag)).executeNullData(
            viewModelScope,
            {
                _requestSuccess.value = true
                _toastMessage.value = getString(R.string.change_success)
                sendUiEvent(UiEvent.OnSuccess())
            },
            {
                _toastMessage.value = it.message
            })
    }

    private fun fetchUserAddress(
        area: String,
        address: String,
        province: String,
        city: String,
        district: String,
        name: String,
        phone: String,
        flag: String,
    ) {
        // The insert uses execute rather than executeNullData, but it handles success and error
        // the same way as the update.
        repository.insertUserAddress(
            UserAddressRequest(
                area = area,
                address = address,
                province = province,
                city = city,
                district = district,
                name = name,
                phone = phone,
                flag = flag
            )
        ).execute(viewModelScope, onSuccess = {
            _requestSuccess.value = true
            _toastMessage.value = getString(R.string.save_success)
            sendUiEvent(UiEvent.OnSuccess())
        },
            onError = {
                _toastMessage.value = it.message
            })
    }

    /**
     * 获取所有的收货地址
     */
    fun fetchQueryShippingAddresses() {
        viewModelScope.launch {
            // A thrown error becomes a ShowToast event, with empty text when there is no message,
            // and the list keeps its old value. A response with null data maps to an empty list
            // and clears the list. Only flag "1" marks an entry as default.
            repository.queryUserAddress().catch { error ->
                //发送 toast 消息
                sendUiEvent(UiEvent.ShowToast(error.message ?: ""))
            }.filterNotNull().map { info ->
                //从 data 中取出地址列表并转换
                (info.data?.userAddressList ?: emptyList()).map { userAddress ->
                    ShippingAddressModel(
                        0,
                        id = userAddress.id,
                        recipient = userAddress.name,
                        phone = userAddress.phone,
                        address = userAddress.area,
                        province = userAddress.province,
                        city = userAddress.city,
                        district = userAddress.district,
                        detailAddress = userAddress.address,
                        isDefaultAddress = userAddress.flag == "1"
                    )
                }.toMutableList()
            }.onCompletion {
            }.collect { addresses ->
                _shippingAddressList.value = addresses
            }
        }
    }

    val recipient: LiveData<String> = _recipient
    val phone: LiveData<String> = _phone
    val detailAddress: LiveData<String> = _detailAddress
    val defaultAddress: LiveData<Boolean> = _defaultAddress
    val toastMessage: LiveData<String> = _toastMessage
    val requestSuccess: LiveData<Boolean> = _requestSuccess
    val province: LiveData<String> = _province
    val city: LiveData<String> = _city
    val district: LiveData<String> = _district
    val address: LiveData<String> = _address

    val areaDataFlow: StateFlow<AreaResponse?> = _areaDataFlow
    /**
     * This exposes the MutableLiveData itself, unlike the other fields, so observers can also
     * write to it.
     */
    val shippingAddressList = _shippingAddressList


    fun hasLoaded() = hasLoaded

    //输入框文本变化监听
    fun onRecipientChanged(inputStr: String, recipient: Int) {
        // The view id picks the field to update, and any other id is ignored. The parameter named
        // recipient is that id, not the text.
        if (recipient == R.id.recipient) {
            _recipient.value = inputStr
        } else if (recipient == R.id.phone) {
            _phone.value = inputStr
        } else if (recipient == R.id.details_address) {
            _detailAddress.value = inputStr
        }
    }

    //省市区地址变化监听
    fun updateSelectedAddress(
        province: String,
        city: String,
        district: String,
        fullAddress: String
    ) {
        // Province, city and district are stored and sent, but onSaveClicked checks only the full
        // address string.
        _province.value = province
        _city.value = city
        _district.value = district
        _address.value = fullAddress
    }

    //设置默认地址
    fun setDefaultAddress(checked: Boolean) {
        _defaultAddress.value = checked
    }


    @SuppressLint("SuspiciousIndentation")
    fun onSaveClicked(edit: Boolean, id: String) {
        //获取当前的输入的地址文字内容
        val recipient: String = _recipient.value.orEmpty()
        val phone: String = _phone.value.orEmpty()
        val detailAddress: String = _detailAddress.value.orEmpty()

        val address: String = _address.value.orEmpty()
        val province: String = _province.value.orEmpty()
        val city: String = _city.value.orEmpty()
        val district: String = _district.value.orEmpty()
        // An unset checkbox counts as not default.
        val defaultAddress: Boolean = _defaultAddress.value ?: false

        // Checks run in a fixed order and stop at the first failure, so only one toast shows:
        // recipient, phone present, phone format, area, then detail.
        if (recipient.isBlank()) {
            _toastMessage.value = getString(R.string.please_fill_in_the_correct_recipient)
            return
        }
        if (phone.isBlank()) {
            _toastMessage.value = getString(R.string.please_fill_in_the_correct_phone_number)
            return
        }
        // The phone must be exactly eleven digits with nothing else. For example, "12345678901"
        // passes, but a ten-digit number or one with a leading "+" or spaces fails.
        val phoneRegex = Regex("^\\d{11}$") // 正则表达式匹配11位数字
        if (!phoneRegex.matches(phone)) {
            _toastMessage.value = getString(R.string.please_input_correct_phone_number)
            return
        }

        if (address.isBlank()) {
            _toastMessage.value = getString(R.string.please_fill_in_the_full_address)
            return
        }
        // A blank area and a blank detail address show the same message.
        if (detailAddress.isBlank()) {
            _toastMessage.value = getString(R.string.please_fill_in_the_full_address)
            return
        }

        // The default choice is sent as the string "1" or "0", which matches the "1" check in the
        // list mapping.
        val flag = if (defaultAddress) "1" else "0"
        // The id is used only when editing; the insert path ignores it.
        if (edit) {
            fetchUpdateUserAddress(id,address,detailAddress,province,city,district,recipient,phone,flag)
        } else {
            fetchUserAddress(address, detailAddress, province, city, district, recipient, phone, flag)
        }
    }
}
