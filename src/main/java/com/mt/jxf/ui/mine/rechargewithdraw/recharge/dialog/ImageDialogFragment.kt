/*
 * Shows one image in a dialog. The route supplies a "url" argument, and Glide loads it into the
 * dialog's image view once the binding is ready.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.mt.jxf.R
import com.mt.jxf.databinding.DialogImageBinding
import com.mt.jxf.ui.base.BaseBindingDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/mine/alipayBigPictureDialogFragment")
class ImageDialogFragment : Hilt_ImageDialogFragment<DialogImageBinding>(R.layout.dialog_image) {
    @Autowired(name = "url", required = true)
    lateinit var url: String

    /**
     * Reading url throws if it was never set, so the "url" argument must be injected before onBind
     * runs.
     */
    override fun onBind() {
        super.onBind()
        Glide.with(requireContext())
            .load(url)
            .into(binding.aliSdv)
    }

}
