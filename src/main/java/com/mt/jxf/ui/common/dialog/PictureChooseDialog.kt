/*
 * Offers a bottom-sheet menu to take a photo, pick from the gallery or cancel, and is reachable
 * through an ARouter route. Each option calls the registered OnItemClickListener, if any, and then
 * dismisses with state loss allowed; the camera row shows only when showTakePhoto is true.
 */
package com.mt.jxf.ui.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.databinding.PictureChooseDialogBinding
import com.mt.jxf.ui.base.BaseDialogFragment
import com.mt.jxf.ui.base.IPresenter
import kotlin.jvm.JvmField

/**
 * 图片选择弹窗
 */
@Route(path = "/pictureCrop/pictureChooseDialogFragment")
class PictureChooseDialog : BaseDialogFragment<IPresenter<*>, PictureChooseDialogBinding>() {

    /**
     * 是否显示拍照按钮
     *
     *  默认不显示
     */
    @JvmField
    @Autowired(name = "showTakePhone")
    var showTakePhoto: Boolean = false

    interface OnItemClickListener {

        /**
         * 拍照
         */
        fun onTakePhoneClick()

        /**
         * 从相册中选择
         */
        fun onChooseFromGalleryClick()
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): PictureChooseDialogBinding {
        return PictureChooseDialogBinding.inflate(inflater, parent,false)
    }

    /** 条目点击回调  */
    private var itemClickListener: OnItemClickListener? = null

    override fun isBottomSheet(): Boolean {
        return true
    }
    /**
     * With no listener set, each option only dismisses the sheet. Dismissing with state loss
     * allowed avoids a failure if a click lands after the host has saved its state.
     */
    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        //拍照
        binding?.chooseTakePhone?.debounceClick {
            itemClickListener?.onTakePhoneClick()
            dismissAllowingStateLoss()
        }
        //相册
        binding?.chooseFromGallery?.debounceClick {
            itemClickListener?.onChooseFromGalleryClick()
            dismissAllowingStateLoss()
        }

        //取消
        binding?.cancelText?.debounceClick {
            dismissAllowingStateLoss()
        }

        // Visibility is read once when the view is ready, so showTakePhoto must hold its value
        // before then; later changes do not update the row.
        binding?.chooseTakePhone?.visibility = if (showTakePhoto) View.VISIBLE else View.GONE
    }

    override fun generatePresenter(): IPresenter<*>? {
        // No presenter is needed, since the dialog only forwards clicks.
        return null
    }
    /**
     * 功能描述：设置回调
     *
     * @param onItemClickListener
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        // Passing null clears the callback, leaving the buttons to only dismiss.
        itemClickListener = onItemClickListener
    }

}
