/*
 * Collects two voucher images, a receipt in the front slot and a water image in the back slot,
 * from the gallery or the camera, then compresses both to JPEG base64 and hands them to the
 * presenter with the merchant order id. Tapping a slot stores its mode in pendingPickMode and
 * opens a picture-choose dialog. That dialog's callbacks turn the mode into one of four request
 * codes, and onActivityResult uses that code to send the resulting path to showFrontImage or
 * showBackImage, which store it in frontPath or backPath. A camera shot is saved to a path picked
 * before launch and kept in imagePath, which the result handler reads back. The presenter's view
 * callbacks close the dialog and report either a cancel or a success to the item select listener.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.dialog

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.FileProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.debounceClick
import com.blankj.utilcode.util.Utils
import com.welvarix.sport.sdk.core.toast
import com.mt.jxf.R
import com.mt.jxf.databinding.VoucherDepositFragmentBinding
import com.mt.jxf.ui.base.BaseDialogFragment
import com.mt.jxf.ui.common.dialog.PictureChooseDialog
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.dialog.DepositVoucherAppContract.DepositVoucherPresenter
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.dialog.DepositVoucherAppContract.DepositVoucherView
import com.mt.jxf.ui.utils.UiUtils
import com.nanchen.compresshelper.CompressHelper

import java.io.File

/**
 * 用户-入账凭证信息输入
 */
@StabilityInferred(parameters = 0)
@Route(path = "/deposit/voucherDepositDialogFragment")
class VoucherDepositCardDialog :
    BaseDialogFragment<DepositVoucherPresenter, VoucherDepositFragmentBinding>(),
    PictureChooseDialog.OnItemClickListener,
    DepositVoucherView {

    /**
     * Set when an image slot is tapped, before the choose dialog opens. Valid values are frontMode
     * and backMode; the initial 0 or any other value makes both choose callbacks throw.
     */
    var pendingPickMode = 0

    interface OnItemSelectListener {
        fun onCancel()
        fun onSuccess()
    }

    /**
     * Filled from the route extra of the same name and passed as-is, possibly null, to
     * submitVoucherPic.
     */
    @JvmField
    @Autowired(name = "merchantOrderId")
    var merchantOrderId: String? = null

    /**
     * Selects the bank or non-bank hint strings and is forwarded to the example screen.
     */
    @JvmField
    @Autowired(name = "isBank")
    var isBank: Boolean = false

    /**
     * Presenter callback for a duplicate voucher: the host gets onCancel and the dialog closes.
     */
    override fun onDuplicateVoucher() {
        itemSelectListener?.onCancel()
        dismissAllowingStateLoss()
    }



    /**
     * 拍照或从相册选择后获得的图片路径
     */
    private var imagePath: String? = null

    /**
     * Hold the chosen image paths for the two slots. An empty string means the slot was cleared,
     * and submit requires both paths to be non-empty.
     */
    private var frontPath: String? = null
    private var backPath: String? = null

    /**
     * Built on first submit by initCompressHelper and reused afterwards.
     */
    private var compressHelper: CompressHelper? = null

    private var itemSelectListener: OnItemSelectListener? = null

    /**
     * In each mode/request pair, the tens digit names the slot (1 front, 2 back) and the units
     * digit names the source (1 gallery, 2 camera).
     */
    val frontMode = 10

    val frontGalleryRequest = 11
    val frontCameraRequest = 12

    val backMode = 20

    val backGalleryRequest = 21
    val backCameraRequest = 22

    /**
     * Returns an empty string for an empty path. Otherwise it compresses the image to a file with
     * compressHelper, which initCompressHelper must already have built, then base64-encodes that
     * file and maps a null result to an empty string.
     */
    fun compressToBase64(idCardPath: String): String {
        if (TextUtils.isEmpty(idCardPath)) return ""
        val file = compressHelper!!.compressToFile(File(idCardPath))
        return UiUtils.encodeImageToBase64(file.absolutePath) ?: ""
    }

    /**
     * Stores the path even when it is empty. A non-empty path loads the file into the water image
     * and shows its delete icon; an empty path only hides the icon.
     */
    private fun showBackImage(path: String) {
        backPath = path
        if (!TextUtils.isEmpty(path)) {
            binding?.waterImg?.setImageURI(Uri.fromFile(File(backPath)))
            binding?.waterDeleteIv?.visibility = View.VISIBLE
        } else {
            binding?.waterDeleteIv?.visibility = View.GONE
        }
    }

    /**
     * Works like showBackImage, but for the receipt image, its delete icon and frontPath.
     */
    private fun showFrontImage(path: String) {
        frontPath = path
        if (!TextUtils.isEmpty(path)) {
            binding?.receiptImg?.setImageURI(Uri.fromFile(File(frontPath)))
            binding?.receiptDeleteIv?.visibility = View.VISIBLE
        } else {
            binding?.receiptDeleteIv?.visibility = View.GONE
        }
    }

    override fun isBottomSheet(): Boolean = true

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        if (isBank) {
            binding?.receiptTipTv?.text = getString(R.string.voucher_tip1)
            binding?.waterTipTv?.text = getString(R.string.voucher_tip2)
        } else {
            binding?.receiptTipTv?.text = getString(R.string.voucher_ali_tip1)
            binding?.waterTipTv?.text = getString(R.string.voucher_ali_tip2)
        }
        bindClickListeners()
    }

    /**
     * Routes on the request code chosen by the choose callbacks; any other code goes to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            frontCameraRequest,
            backCameraRequest -> {
                // The camera writes to the imagePath set in onTakePhoneClick, so the result intent
                // is not read. The saved file is shown in its slot and then broadcast for media
                // scanning.
                if (resultCode == Activity.RESULT_OK) {
                    if (!TextUtils.isEmpty(imagePath)) {
                        if (requestCode == frontCameraRequest) {
                            showFrontImage(imagePath!!)
                        } else if (requestCode == backCameraRequest) {
                            showBackImage(imagePath!!)
                        }

                        // 通知媒体库系统，图像已被创建
                        if (activity != null) {
                            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            val contentUri = Uri.fromFile(File(imagePath!!))
                            intent.data = contentUri
                            requireActivity().sendBroadcast(intent)
                        }
                    }
                }
            }
            frontGalleryRequest,
            backGalleryRequest -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    var cursor: Cursor? = null
                    var uri: Uri? = null
                    // Cleared first so that a failed lookup can't show the previously chosen
                    // photo.
                    imagePath = null
                    try {
                        uri = data.data
                        if (uri != null) {
                            // Queries the MediaStore _data column, which holds the file path
                            // behind the content Uri.
                            val ss = arrayOf("_data")
                            if (activity != null) {
                                cursor = requireActivity().contentResolver.query(
                                    uri,
                                    ss,
                                    null,
                                    null,
                                    null
                                )
                            }

                            if (cursor != null) {
                                // Only the first row is read. An empty cursor or a missing column
                                // makes getString throw, and the catch closes the cursor and
                                // leaves imagePath null, so nothing is shown.
                                cursor.moveToFirst()
                                // 返回图片地址一般都是content开头的Uri，需要转成物理路径
                                imagePath =
                                    cursor.getString(cursor.getColumnIndex(ss[0]))
                                cursor.close()
                            }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        cursor?.close()
                        imagePath = null
                    }
                    // As in the camera branch, the request code decides which slot gets the path.
                    if (!TextUtils.isEmpty(imagePath)) {
                        if (requestCode == frontGalleryRequest) {
                            showFrontImage(imagePath!!)
                        } else if (requestCode == backGalleryRequest) {
                            showBackImage(imagePath!!)
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * 从相册选择
     */
    override fun onChooseFromGalleryClick() {
        // Maps the pending slot to its gallery code; for example, frontMode 10 gives 11 and
        // backMode 20 gives 21.
        val requestCode =
            when (pendingPickMode) {
                frontMode -> frontGalleryRequest
                backMode -> backGalleryRequest
                else -> error("Unexpected value: $pendingPickMode")
            }
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, requestCode)
    }

    /**
     * 点击拍摄照片
     */
    override fun onTakePhoneClick() {
        val requestCode =
            when (pendingPickMode) {
                frontMode -> frontCameraRequest
                backMode -> backCameraRequest
                else -> error("Unexpected value: $pendingPickMode")
            }
        // Builds a file path under DCIM/Camera on external storage and stores it in imagePath for
        // onActivityResult. It creates the parent folder if needed, then gives the camera a
        // FileProvider Uri with read permission as its output.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val dir = Environment.getExternalStorageDirectory()
        val file = (dir
            .toString() + File.separator + Environment.DIRECTORY_DCIM
            .toString() + File.separator + "Camera" + File.separator + UiUtils.generateImageFileName())
            .also { imagePath = it }
        val file1 = File(file)
        val file2 = file1.parentFile
        if (file2?.exists() != true) {
            file2?.mkdirs()
        }
        // This authority has to match a provider registered for the package, or getUriForFile
        // throws.
        val authority = Utils.getApp().packageName + ".common-library.provider"
        val uriForFile = activity?.let {
            FileProvider.getUriForFile(requireActivity(), authority, file1)
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Presenter callback after a successful upload: shows a toast, notifies the host with
     * onSuccess, then closes.
     */
    override fun showVoucherSubmitted() {
        toast("您已上传成功！")
        itemSelectListener?.onSuccess()
        dismissAllowingStateLoss()
    }

    private fun bindClickListeners() {
        binding?.cancelBtn?.debounceClick {
            dismissAllowingStateLoss()
        }
        binding?.receiptTv?.debounceClick {
            ARouter.getInstance()
                .build("/deposit/deposit_example")
                .withBoolean("isBank", isBank)
                .withBoolean("isReceipt", true)
                .navigation()
        }
        binding?.waterTv?.debounceClick {
            ARouter.getInstance()
                .build("/deposit/deposit_example")
                .withBoolean("isBank", isBank)
                .withBoolean("isReceipt", false)
                .navigation()
        }
        // Both image slots open the same choose dialog. Only pendingPickMode differs, and it
        // decides which request code, and so which slot, the result uses.
        binding?.receiptImg?.debounceClick {
            pendingPickMode = frontMode
            val dialog = buildRoute("/pictureCrop/pictureChooseDialogFragment")
                .withBoolean("showTakePhone",true)
                .navigation() as PictureChooseDialog
            dialog.setOnItemClickListener(this@VoucherDepositCardDialog)
            addDialogFragment(dialog, "chooseImage")

        }
        binding?.waterImg?.debounceClick {
            pendingPickMode = backMode
            val dialog = buildRoute("/pictureCrop/pictureChooseDialogFragment")
                .withBoolean("showTakePhone",true)
                .navigation() as PictureChooseDialog
            dialog.setOnItemClickListener(this@VoucherDepositCardDialog)
            addDialogFragment(dialog, "chooseImage")
        }
        // Setting the path to empty makes submit refuse until a new receipt image is chosen.
        binding?.receiptDeleteIv?.debounceClick {
            frontPath = ""
            binding?.receiptImg?.setImageURI("")
        }
        binding?.waterDeleteIv?.debounceClick {
            backPath = ""
            binding?.waterImg?.setImageURI("")
        }
        binding?.submitBtn?.debounceClick {
            // Both paths must be non-empty. For example, a chosen front image with a cleared back
            // image shows the toast and sends nothing.
            if (backPath.isNullOrEmpty() or frontPath.isNullOrEmpty()) {
                toast("请完成上传凭证图片")
            } else {
                // Must run before compressToBase64, which dereferences compressHelper with !!.
                initCompressHelper()
                val frontBase64 = compressToBase64(frontPath!!)
                val backBase64 = compressToBase64(backPath!!)
                presenter?.submitVoucherPic(merchantOrderId, frontBase64, backBase64)
            }
        }
    }

    /**
     * Provides the presenter that submitVoucherPic goes through and that calls back into the view
     * methods here.
     */
    override fun generatePresenter(): DepositVoucherPresenter? = DepositVoucherPresenterImpl()

    fun setOnItemSelectListener(listener: OnItemSelectListener?) {
        itemSelectListener = listener
    }

    private fun initCompressHelper() {
        if (null == compressHelper) {
            // Compresses to JPEG at quality 95, bounded to 720 by 1280 pixels.
            compressHelper = CompressHelper.Builder(context)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setMaxWidth(720f)
                .setMaxHeight(1280f)
                .setQuality(95)
                .build()
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): VoucherDepositFragmentBinding =
        VoucherDepositFragmentBinding.inflate(inflater, parent, false)

}
