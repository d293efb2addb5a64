/*
 * Shows a full-width, bottom-sheet style dialog with take-photo, choose-from-gallery and cancel
 * rows. The injected showTakePhone flag decides in onInit whether the take-photo row is shown.
 * onBind wires each action row to the registered listener and then dismisses the dialog.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.R
import com.mt.jxf.databinding.DialogPhotoPickerBinding
import com.mt.jxf.ui.base.BaseBindingDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField

@AndroidEntryPoint
@Route(path = "/common/photoPickerDialogFragment")
class PhotoPickerDialog : Hilt_PhotoPickerDialog<DialogPhotoPickerBinding>(R.layout.dialog_photo_picker) {

    interface OnItemClickListener {
        fun onTakePhoneClick()
        fun onChooseFromGalleryClick()
    }

    /**
     * Defaults to false, so the take-photo row stays hidden unless the caller passes true.
     */
    @Autowired(name = "showTakePhone")
    @JvmField
    var showTakePhone: Boolean = false

    private var mOnItemClickListener: OnItemClickListener? = null

    override val dialogWidthPercent: Float = 1.0f

    override fun isBottomSheetStyle(): Boolean = true

    /**
     * The click handlers read this field when a row is tapped, so setting or replacing it after
     * the dialog is shown still takes effect.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    override fun onInit() {
        super.onInit()
        if (showTakePhone) {
            binding.pictureChooseTakePhoneTv.visible()
        } else {
            binding.pictureChooseTakePhoneTv.gone()
        }
    }

    override fun onBind() {
        super.onBind()
        // With no listener set, a tap on either action row only dismisses the dialog.
        binding.pictureChooseTakePhoneTv.setOnClickListener {
            mOnItemClickListener?.onTakePhoneClick()
            dismissSafe()
        }
        binding.pictureChooseFromGalleryTv.setOnClickListener {
            mOnItemClickListener?.onChooseFromGalleryClick()
            dismissSafe()
        }
        // Only cancel uses debounceClick. The action rows use plain listeners, which invoke the
        // callback before dismissing.
        binding.pictureChooseCancelTv.debounceClick {
            dismissSafe()
        }
    }

}
