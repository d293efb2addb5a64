/*
 * Manages the voucher-upload screen for a deposit: two flags pick the tip texts and the
 * wrong-example items shown, and two image paths decide whether submitting is allowed.
 * setViewModel should be called first, since it stores both flags and then fills the tips and
 * wrong items from them. Each set or delete of a path recomputes canSubmit. uploadVoucherPic
 * compresses and Base64-encodes both images off the main thread, using one lazily built
 * compressor. It then sends them to the repository and reports loading, success or error as UI
 * events.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel

import android.content.Context
import android.graphics.Bitmap
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.bindables.bindingProperty
import com.norvonor.runtime.extension.android.getStringArray
import com.welvarix.sport.sdk.core.toast
import com.mt.jxf.R
import com.mt.jxf.core.net.executeWithLoading
import com.mt.jxf.data.model.rechargewithdraw.RechargeWithdrawRepository
import com.mt.jxf.data.model.rechargewithdraw.entity.request.VoucherDepositPicRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.response.WrongItem
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.utils.UiUtils
import com.nanchen.compresshelper.CompressHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class VoucherViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val rechargeWithdrawRepository: RechargeWithdrawRepository,
) : BaseUiEventViewModel() {

    /**
     * Both flags are written together by setViewModel. While they keep their false defaults,
     * updateWrongTips picks the non-bank, non-receipt entry.
     */
    @get:Bindable var isBank by bindingProperty(false)
    @get:Bindable var isReceipt by bindingProperty(false)

    val tips = MutableLiveData<List<String>>()
    val wrongItems = MutableLiveData<List<WrongItem>>()
    val frontImagePath = MutableLiveData<String>()
    val backImagePath = MutableLiveData<String>()

    @get:Bindable var canSubmit by bindingProperty(false)

    private var mCompressor: CompressHelper? = null

    /**
     * Keys are (isBank to isReceipt) pairs, and all four combinations are present. Each value
     * pairs a string-array resource with example images, matched to the texts by index.
     */
    private val wrongConfig = mapOf(
        (true to true) to (R.array.deposit_bank_receipt_tips_wrong to listOf<Int>(
            R.mipmap.deposit_bank_receipt_wrong1,
            R.mipmap.deposit_bank_receipt_wrong2,
            R.mipmap.deposit_bank_receipt_wrong3
        )),
        (false to true) to (R.array.deposit_ali_receipt_tips_wrong to listOf<Int>(
            R.mipmap.deposit_ali_receipt_wrong1,
            R.mipmap.deposit_ali_receipt_wrong2,
            R.mipmap.deposit_ali_receipt_wrong3
        )),
        (true to false) to (R.array.deposit_bank_water_tips_wrong to listOf<Int>(
            R.mipmap.deposit_bank_water_wrong1,
            R.mipmap.deposit_bank_water_wrong2,
            R.mipmap.deposit_bank_water_wrong3
        )),
        (false to false) to (R.array.deposit_ali_water_tips_wrong to listOf<Int>(
            R.mipmap.deposit_ali_water_wrong1,
            R.mipmap.deposit_ali_water_wrong2
        ))
    )

    fun deleteFront() {
        frontImagePath.value = ""
        checkCanSubmit()
    }

    fun deleteBack() {
        backImagePath.value = ""
        checkCanSubmit()
    }

    fun setViewModel(isBank: Boolean, isReceipt: Boolean) {
        this.isBank = isBank
        this.isReceipt = isReceipt
        updateTips()
        updateWrongTips()
    }

    fun setFront(path: String) {
        frontImagePath.value = path
        checkCanSubmit()
    }

    fun setBack(path: String) {
        backImagePath.value = path
        checkCanSubmit()
    }

    fun uploadVoucherPic(merchantOrderId: String) {
        // Both paths are read before the coroutine starts, so the upload uses the images selected
        // at the moment of the call.
        val front = (frontImagePath.value ?: "")
        val back = (backImagePath.value ?: "")
        viewModelScope.launch {
            // The two encodes run one after the other in this coroutine. Each yields "" for an
            // empty path or null on failure, and either result stops the upload below.
            val frontB64 = bitmap2Base64String(front)
            val backB64 = bitmap2Base64String(back)

            // 图片转换失败（为null或空字符串）时不上传
            if (frontB64.isNullOrEmpty() || backB64.isNullOrEmpty()) {
                toast("图片处理失败，请重新选择")
                return@launch
            }

            // The error lambda turns a null message into an empty string before it is sent as
            // OnError.
            rechargeWithdrawRepository.uploadVoucherPic(
                VoucherDepositPicRequest(
                    merchantOrderId,
                    frontB64,
                    backB64
                )
            ).executeWithLoading(
                scope = viewModelScope,
                onStart = { sendUiEvent(UiEvent.ShowLoading) },
                onComplete = { sendUiEvent(UiEvent.HideLoading) },
                onSuccess = { sendUiEvent(UiEvent.OnSuccess()) }
            ) {
                sendUiEvent(UiEvent.OnError(it.code, it.message ?: ""))
            }
        }
    }

    /**
     * Returns a nullable String: "" without touching the compressor when the path is empty, null
     * if compression or encoding throws, otherwise the Base64 text of the compressed copy.
     */
    private suspend fun bitmap2Base64String(imagePath: String) =
        withContext(Dispatchers.IO) {
            try {
                if (imagePath.isEmpty()) return@withContext ""
                // Built on the first encode and reused afterwards, which keeps the `!!` on the
                // next line from failing.
                initImageCompressor()
                val mFile = File(imagePath)
                val compressedFile = mCompressor!!.compressToFile(mFile)
                UiUtils.encodeImageToBase64(compressedFile.absolutePath)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    fun updateTips() {
        // Only receipt mode depends on isBank. Both non-receipt cases share the same water tips.
        tips.value = when {
            isReceipt && isBank -> getStringArray(R.array.deposit_bank_receipt_tips).toList()
            isReceipt && !isBank -> getStringArray(R.array.deposit_ali_receipt_tips).toList()
            else -> getStringArray(R.array.deposit_water_tips).toList()
        }
    }

    fun updateWrongTips() {
        // The lookup always hits, because the map covers every flag pair.
        val (arrayRes, images) = wrongConfig[(isBank to isReceipt)] ?: return
        val texts = getStringArray(arrayRes).toList()
        // Texts beyond the image list get image 0. For example, with three texts in the non-bank,
        // non-receipt array, the third item receives 0, because that entry has only two images.
        wrongItems.value = texts.mapIndexed { index, text ->
            WrongItem(text, images.getOrNull(index) ?: 0)
        }
    }

    private fun checkCanSubmit() {
        // A path that is null or "" counts as missing. So deleteFront on its own turns canSubmit
        // false, even when the back image is set.
        canSubmit = (frontImagePath.value ?: "").isNotEmpty() && (backImagePath.value ?: "").isNotEmpty()
    }

    private fun initImageCompressor() {
        if (mCompressor == null) {
            // Output is JPEG, bounded to 720×1280 at quality 95.
            mCompressor = CompressHelper.Builder(context)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setMaxWidth(720f)
                .setMaxHeight(1280f)
                .setQuality(95)
                .build()
        }
    }
}
