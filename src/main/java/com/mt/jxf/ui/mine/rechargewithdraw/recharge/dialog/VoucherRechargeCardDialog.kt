/*
 * A full-screen bottom dialog that collects two voucher images for a merchant order, one slot
 * filled under pick type 1 and one under type 2, and submits them through VoucherViewModel.
 * Tapping a slot records the pick type and opens a photo picker, whose camera or gallery choice
 * comes back here, and the launcher results store a file path on the view model. The view model's
 * two path LiveData drive each slot's preview and delete button, while its UI event flow drives
 * toasts, the loading dialog, listener callbacks and dismissal. currentPickType must be set before
 * the picker opens, because both launcher results read it only when they return.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog

import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.utils.ToastUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.VoucherRechargeFragmentBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.base.BaseBindingDialogFragment
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.VoucherViewModel
import com.mt.jxf.ui.widget.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Implements the picker's listener so that its take-photo and gallery choices call back into this
 * dialog; the route path is what ARouter uses to build it.
 */
@AndroidEntryPoint
@Route(path = "/mine/recharegewithdraw/recharge/voucherRechargeDialogFragment")
class VoucherRechargeCardDialog : Hilt_VoucherRechargeCardDialog<VoucherRechargeFragmentBinding>(R.layout.voucher_recharge_fragment),
    PhotoPickerDialog.OnItemClickListener {

    // 外部可监听 上传/驳回事件
    interface OnItemSelectListener {
        /**
         * Called before the dialog dismisses itself and shows the success toast.
         */
        fun onVoucherUploaded()     // 上传成功
        /**
         * The dialog is dismissed on every OnError, so this callback only adds a signal for the
         * rejection code.
         */
        fun onVoucherRejected()     // 上传被驳回（错误码 30066）
    }

    /**
     * Stays null until a caller sets it, and every callback site uses a safe call, so events
     * without a listener are simply dropped.
     */
    private var listener: OnItemSelectListener? = null
    fun setOnItemSelectListener(listener: OnItemSelectListener?) {
        this.listener = listener
    }

    /**
     * Passed to uploadVoucherPic on submit; while it is null, a submit that passes the canSubmit
     * check sends nothing.
     */
    @Autowired(name = "merchantOrderId")
    @JvmField
    var merchantOrderId: String? = null

    /**
     * Selects the bank or the alternative tip strings in onInit, and is forwarded to both example
     * screens.
     */
    @Autowired(name = "isBank")
    @JvmField
    var isBank: Boolean = false

    private val viewModel: VoucherViewModel by viewModels()

    // 照片选择回调相关变量
    private var currentPickType = 0 // 1=小票, 2=流水
    /**
     * The TakePicture contract returns only a success flag, so the result handler reads the file
     * path from here; onTakePhoneClick and createImageUri set it before the camera starts.
     */
    private var tempImageFilePath: String? = null
    private var tempPhotoUri: Uri? = null

    // Activity注册回调
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success && !tempImageFilePath.isNullOrEmpty()) {
                // The type is read when the result arrives, not when the camera opened; any value
                // other than 1 or 2 drops the photo without a message.
                when (currentPickType) {
                    1 -> viewModel.setFront(tempImageFilePath!!)
                    2 -> viewModel.setBack(tempImageFilePath!!)
                }
            }
        }

    /**
     * GetContent returns a content URI, so a file path must either be read from the media store or
     * made by copying the content.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                // If the query yields no cursor, no row, no DATA column or an empty path, or
                // throws, the content is copied to app storage instead.
                try {
                    // Becomes true as soon as the DATA column exists, even when its value is
                    // empty; that case copies inside the block, so the copy after the cursor block
                    // does not run a second time.
                    var handled = false
                    val projection = arrayOf(MediaStore.Images.Media.DATA)
                    val cursor = requireContext().contentResolver.query(
                        uri, projection, null, null, null
                    )
                    // use closes the cursor even if a setter below throws.
                    cursor?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                            if (columnIndex >= 0) {
                                handled = true
                                // A non-empty value here is passed straight to the view model as
                                // the image path, without a copy.
                                val path = cursor.getString(columnIndex)
                                if (!path.isNullOrEmpty()) {
                                    when (currentPickType) {
                                        1 -> viewModel.setFront(path)
                                        2 -> viewModel.setBack(path)
                                    }
                                } else {
                                    // 无法获取真实路径时复制到私有目录
                                    val copiedPath = copyUriToPrivateFile(uri)
                                    if (copiedPath.isNotEmpty()) {
                                        when (currentPickType) {
                                            1 -> viewModel.setFront(copiedPath)
                                            2 -> viewModel.setBack(copiedPath)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (!handled) {
                        val copiedPath = copyUriToPrivateFile(uri)
                        if (copiedPath.isNotEmpty()) {
                            when (currentPickType) {
                                1 -> viewModel.setFront(copiedPath)
                                2 -> viewModel.setBack(copiedPath)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failure from the query or from a view model setter lands here, and the
                    // pick is retried through a copy.
                    e.printStackTrace()
                    val copiedPath = copyUriToPrivateFile(uri)
                    if (copiedPath.isNotEmpty()) {
                        when (currentPickType) {
                            1 -> viewModel.setFront(copiedPath)
                            2 -> viewModel.setBack(copiedPath)
                        }
                    }
                }
            }
        }

    /**
     * Names the photo IMG_yyyy-MM-dd-HH-mm-ss.jpg under DCIM/Camera in shared storage, so two
     * shots in the same second share one name.
     */
    override fun onTakePhoneClick() {
        tempImageFilePath = StringBuilder().run {
            append(Environment.getExternalStorageDirectory())
            append(File.separator)
            append(Environment.DIRECTORY_DCIM)
            append(File.separator)
            append("Camera")
            append(File.separator)
            append(getPhotoByTime())
            toString()
        }
        // The camera app writes into this file, so its parent directory must exist first.
        val tempFile = File(tempImageFilePath!!).apply {
            parentFile?.let {
                if (!it.exists()) it.mkdirs()
            } ?: run {
                parentFile!!.mkdirs()
            }
        }
        // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with this
        // authority covers the file's location.
        val authority = requireContext().packageName + ".common-library.provider"
        val photoUri = FileProvider.getUriForFile(requireContext(), authority, tempFile)
        tempPhotoUri = photoUri
        // The URI is handed to the camera, which writes the full-size image into tempFile; the
        // result handler then uses the stored path.
        takePictureLauncher.launch(photoUri)
    }

    override fun onChooseFromGalleryClick() {
        // 直接打开图库，只选择图片类型
        pickImageLauncher.launch("image/*")
    }

    /**
     * Copies the content into the app's external Pictures directory under a millisecond-stamped
     * name and returns its absolute path; callers treat an empty string, returned on any
     * exception, as failure.
     */
    private fun copyUriToPrivateFile(uri: Uri): String {
        return try {
            val inputStream = requireContext().contentResolver.openInputStream(uri)
            val externalDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val tempFile = File(externalDir, "temp_image_${System.currentTimeMillis()}.jpg")

            inputStream?.use { input ->
                tempFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            tempFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Creates a uniquely named file in the app's external Pictures directory, records its path in
     * tempImageFilePath and returns its URI under the same provider authority as onTakePhoneClick.
     */
    private fun createImageUri(): Uri {
        val file = File.createTempFile(
            "voucher_${System.currentTimeMillis()}", ".jpg",
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
        tempImageFilePath = file.absolutePath
        return FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.common-library.provider",
            file
        )
    }

    /**
     * Locale.CHINA keeps the digits fixed across devices, and the quoted IMG is output literally.
     */
    private fun getPhotoByTime(): String {
        val dt = Date(System.currentTimeMillis())
        val dateformat = SimpleDateFormat("'IMG'_yyyy-MM-dd-HH-mm-ss", Locale.CHINA)
        return "${dateformat.format(dt)}.jpg"
    }

    /**
     * Returns the media store DATA column for the URI, or null when there is no cursor, no row, no
     * such column, or the query throws.
     */
    private fun getRealPathFromUri(uri: Uri): String? {
        return try {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = requireContext().contentResolver.query(uri, projection, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    val columnIndex = it.getColumnIndex(MediaStore.Images.Media.DATA)
                    if (columnIndex >= 0) {
                        it.getString(columnIndex)
                    } else null
                } else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Registers this dialog as the listener before showing the picker, so its choices reach
     * onTakePhoneClick and onChooseFromGalleryClick.
     */
    private fun showPhotoPicker() {
        val dialog = getPostcard("/common/photoPickerDialogFragment")
            .withBoolean("showTakePhone", true)
            .navigation() as PhotoPickerDialog
        dialog.setOnItemClickListener(this)
        dialog.showOnce(childFragmentManager, "PhotoPickerDialog")
    }

    /**
     * Setting lifecycleOwner lets data binding expressions in the layout follow the view's
     * lifecycle; the observers start here, once the binding exists.
     */
    override fun onInit() {
        super.onInit()
        binding.lifecycleOwner = viewLifecycleOwner
        if (isBank) {
            binding.tvReceiptTip.text = getString(R.string.voucher_tip1)
            binding.tvWaterTip.text = getString(R.string.voucher_tip2)
        } else {
            binding.tvReceiptTip.text = getString(R.string.voucher_ali_tip1)
            binding.tvWaterTip.text = getString(R.string.voucher_ali_tip2)
        }
        // 监听 ViewModel 事件
        observeUiEvents()
    }

    override fun onBind() {
        super.onBind()

        binding.cancel.debounceClick {
            dismissSafe()
        }

        // Opens the example screen for the slot with isReceipt true; waterTv opens the same route
        // with it false.
        binding.receiptTv.debounceClick {
            ARouter.getInstance().build("/mine/recharegewithdraw/recharge/example")
                .withBoolean("isBank", isBank)
                .withBoolean("isReceipt", true)
                .navigation()
        }

        binding.waterTv.debounceClick {
            ARouter.getInstance().build("/mine/recharegewithdraw/recharge/example")
                .withBoolean("isBank", isBank)
                .withBoolean("isReceipt", false)
                .navigation()
        }

        // 点击选择图片
        binding.receiptImg.debounceClick {
            // Must be set before the picker opens, because both launcher results read it when they
            // return.
            currentPickType = 1
            showPhotoPicker()

        }
        binding.waterImg.debounceClick {
            currentPickType = 2
            showPhotoPicker()

        }

        // 删除按钮
        binding.receiptDelete.debounceClick {
            viewModel.deleteFront()
        }
        binding.waterDelete.debounceClick {
            viewModel.deleteBack()
        }


        // 提交
        binding.submit.debounceClick {
            // The check is the view model's; when it fails, only a toast shows and no upload is
            // attempted.
            if (!viewModel.canSubmit) {
                with(ToastUtils) { requireContext().showCustomToast(
                    "请完成上传凭证图片",
                    yOffsetDp = 200
                ) }
                return@debounceClick
            }
            // Progress and the outcome arrive later as UI events handled in observeUiEvents.
            merchantOrderId?.let { viewModel.uploadVoucherPic(it) }
        }
    }

    /** 监听 ViewModel 中的 UI 事件，包括 Toast、Loading、成功、失败 */
    private fun observeUiEvents() {
        // 监听 UI 事件（收集 SharedFlow 一定要放在生命周期安全的协程内）
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed, is cancelled when it drops below
            // that state, and starts again on each resume.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {

                viewModel.uiEvent.collect { event ->
                    when (event) {

                        is UiEvent.ShowToast -> {
                            with(ToastUtils) { requireContext().showCustomToast(event.message) }
                        }

                        is UiEvent.ShowLoading -> {
                            // With no host activity the event is skipped, since the loading dialog
                            // is obtained from the activity.
                            activity?.let {
                                LoadingDialog.getInstance(it).display()
                            } ?: return@collect
                        }

                        is UiEvent.HideLoading -> {
                            activity?.let {
                                LoadingDialog.getInstance(it).disappear()
                            } ?: return@collect
                        }

                        is UiEvent.OnSuccess -> {
                            // The listener hears of success before the dialog dismisses, and the
                            // toast follows.
                            listener?.onVoucherUploaded()
                            dismissSafe()
                            with(ToastUtils) { requireContext().showCustomToast("您已上传成功！") }
                        }

                        is UiEvent.OnError -> {
                            // The code is compared as a string, so only the exact text 30066
                            // triggers the rejection callback.
                            if (event.code == "30066") {
                                listener?.onVoucherRejected()
                            }
                            dismissSafe()
                        }

                        else -> {}
                    }
                }
            }
        }


        // LiveData 图片路径更新监听
        viewModel.frontImagePath.observe(viewLifecycleOwner) { path ->
            if (!path.isNullOrEmpty()) {
                // The preview loads straight from the stored file path, and the delete button
                // shows only while a path is set.
                binding.receiptImg.setImageURI(Uri.fromFile(File(path)))
                binding.receiptDelete.visible()
            } else {
                binding.receiptDelete.gone()
                binding.receiptImg.setImageURI("")
            }
        }

        viewModel.backImagePath.observe(viewLifecycleOwner) { path ->
            if (!path.isNullOrEmpty()) {
                binding.waterImg.setImageURI(Uri.fromFile(File(path)))
                binding.waterDelete.visible()
            } else {
                binding.waterDelete.gone()
                binding.waterImg.setImageURI("")
            }
        }
    }

    /**
     * Applied to the dialog in setupWindow, together with cancelableOutside.
     */
    override var cancelableOnBack: Boolean = false

    override var cancelableOutside: Boolean = false

    override val dialogWidthPercent: Float = 1f



    override fun isBottomSheetStyle(): Boolean = true

    /**
     * Applies the cancel flags and sizes the window; the transparent background lets the layout
     * draw its own shape.
     */
    override fun setupWindow() {
        super.setupWindow()

        dialog?.setCanceledOnTouchOutside(cancelableOutside)
        dialog?.setCancelable(cancelableOnBack)

        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // The bottom-sheet branch fills the screen, anchors at the bottom and uses the slide
            // animation style.
            if (isBottomSheetStyle()) {
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.BottomSheetDialogAnim)
            } else {
                // The width is the screen width times the percent, so a 1080-pixel-wide screen at
                // 1f gives 1080.
                val width = (resources.displayMetrics.widthPixels * dialogWidthPercent).toInt()
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.CENTER)
            }
        }
    }
}
