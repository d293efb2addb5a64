/*
 * Shows a bottom-sheet dialog for sharing the app, backed by ShareAppPresenterImpl, which passes
 * the download URL to showQrCode once its data loads. Buttons copy that URL, hand the share text
 * to the system share sheet, save a screenshot, or close the dialog. Saving first requests
 * write-storage permission, and onCompletePermission then captures picsContainerFl. Copying and
 * sharing also request that save when autoSaveCb is checked.
 */
package com.mt.jxf.ui.discovery.shareapp

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.bumptech.glide.Glide
import com.welvarix.commonlibrary.utils.DensityUtil
import com.king.zxing.util.CodeUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.FragmentShareAppBinding
import com.mt.jxf.ui.base.BaseDialogFragment
import com.mt.jxf.ui.utils.ScreenShotUtil
import com.mt.jxf.ui.utils.SystemShareUtils
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.utils.AppUtil

/**
 * 分享应用
 *
 */
@Route(path = "/discovery/shareAppDialogFragment")
class ShareAppFragment : BaseDialogFragment<ShareAppContract.ShareAppPresenter, FragmentShareAppBinding>(), ShareAppContract.ShareAppView {

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        binding?.let {
            // The presenter's getters return null until its data request succeeds, so a tap before
            // then passes null on.
            it.copyLinkLl.debounceClick {
                UiUtils.copyToClipboard(requireContext(), presenter?.getAppDownloadUrl())
                // The save only follows the copy when autoSaveCb is ticked at the moment of the
                // click.
                if (binding?.autoSaveCb?.isChecked == true) {
                    // 0: 保存截图
                    requestPermissionsWithEvent(
                        0,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }
            it.savePictureLl.debounceClick {
                // 1: 保存图片
                requestPermissionsWithEvent(
                    1,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            it.moreLl.debounceClick {
                SystemShareUtils.shareText(activity, presenter?.getShareText())
                // The system share happens first, and the same checkbox-gated save as the copy
                // button follows it.
                if (binding?.autoSaveCb?.isChecked == true) {
                    requestPermissionsWithEvent(
                        0,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }

            it.cancelTv.debounceClick {
                dismissAllowingStateLoss()
            }

        }

    }

    /**
     * eventId is not inspected, so ids 0 and 1 lead to the same capture of picsContainerFl,
     * passing the share_jxf_app string to captureAndSave.
     */
    override fun onCompletePermission(eventId: Int) {
        super.onCompletePermission(eventId)
        binding?.picsContainerFl?.let {
            val shareView = ScreenShotUtil.captureAndSave(
                requireContext(),

                it,
                getString(R.string.share_jxf_app)
            )
            // The success message shows only when captureAndSave returns non-null; otherwise
            // nothing is reported.
            if (shareView != null) {
                showMessage(R.string.saved_successfully_to_gallery)
            }
        }
    }

    override fun generatePresenter(): ShareAppContract.ShareAppPresenter {
        return ShareAppPresenterImpl()
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentShareAppBinding {
        return FragmentShareAppBinding.inflate(inflater, container, false)
    }

    override fun isBottomSheet(): Boolean {
        return true
    }

    /**
     * The presenter calls this once data arrives. The 100 dp size is converted to pixels with
     * DensityUtil before encoding, and Glide then loads the bitmap into qrCodeIv.
     */
    override fun showQrCode(url: String?) {
        val bitmap =
            CodeUtils.createQRCode(url, DensityUtil.dp2px(AppUtil.getAppContext(), 100f), null)
        binding?.qrCodeIv?.let {
            Glide.with(requireActivity()).load(bitmap).into(it)
        }
    }
}
