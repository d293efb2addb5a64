/*
 * Shows an app-update prompt and, once the user accepts, downloads the new APK with FileDownloader
 * while showing the progress inside the dialog. onInit fills the dialog from the routed uiModel
 * and wires up the buttons. The update button calls startDownload, which builds the save path, a
 * notification listener that holds a weak reference to this dialog, a notification channel and a
 * connectivity receiver. The public methods let callers outside the class update progress, close
 * the dialog, show the install prompt and read shared state. onDestroyView pauses a running
 * download and unregisters the receiver.
 */
package com.mt.jxf.ui.main.update

import android.content.DialogInterface
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.utils.ToastUtils
import com.welvarix.commonlibrary.utils.AppUtils
import com.welvarix.commonlibrary.utils.FileUtils
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.model.FileDownloadStatus
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.DialogUpdateVersionBinding
import com.mt.jxf.ui.base.BaseBindingDialogFragment
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.utils.AppUtil
import com.scwang.smart.refresh.layout.util.SmartUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.lang.ref.WeakReference

/**
 * 更新版本提示弹框
 */
@AndroidEntryPoint
@Route(path = "/update/dialog/DialogFragment")
class UpdateVersionDialog :
    Hilt_UpdateVersionDialog<DialogUpdateVersionBinding>(R.layout.dialog_update_version){

    /**弹窗上传参数*/
    @JvmField
    @Autowired(name = "updateAppVersionUiModel")
    var updateAppVersionUiModel: HomePageUiModel.UpdateAppVersionUiModel? = null

    /**文件下载--通知监听*/
    private var notificationListener: UpdateNotificationListener? = null

    /**文件下载管理器下载id*/
    private var downloadId: Int = 0

    /**文件下载保存路径*/
    private var savingPath = ""
    /**
     * Set to true by the dismiss listener that showUpdateDownloadProgress installs for non-forced
     * updates, and read through isManualCanceledUpdatingProgress.
     */
    private var manualCanceledUpdatingProgress: Boolean = false

    /**
     * Created only inside startDownload, on the call that finds notificationListener null, so
     * getNotificationHelper throws if it is called before any download has started.
     */
    private var notificationHelper: FileDownloadNotificationHelper<UpdateNotificationItem>? =
        null

    /**
     * Kept so that unRegisterReceiver can pass back the same instance that was registered.
     */
    private var connectionChangeReceiver: ConnectionChangeReceiver? = null

    /**
     * The receiver is always stored, but it is registered only while the fragment is attached to
     * an activity.
     */
    private fun registerReceiver(
        newVersion: String,
        forcedUpgrade: Boolean, downloadUrl: String
    ) {
        this.connectionChangeReceiver =
            ConnectionChangeReceiver(this, newVersion, forcedUpgrade, downloadUrl)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

        if (activity != null) {
            requireActivity().registerReceiver(connectionChangeReceiver, intentFilter)
        }
    }

    private fun unRegisterReceiver() {
        // Skips the call when the fragment is detached or startDownload never created a receiver.
        if (activity != null && connectionChangeReceiver != null) {
            requireActivity().unregisterReceiver(connectionChangeReceiver)
        }
    }


    /**
     * 关闭下载进度
     */
    fun dismissDownloadProgress(completed: Boolean) {
        // Does nothing once the fragment is detached. Otherwise it closes both the dialog window
        // and the fragment.
        if (isAdded) {
            if (dialog != null && dialog?.isShowing == true) {
                dialog?.dismiss()
                dismiss()
            }
            // When completed is false, a failure toast is also shown.
            if (!completed) {
                activity?.let {
                    ToastUtils.showCustomToast(
                        getString(R.string.upgrade_failed_try_it_again_later),
                        context = it
                    )
                }
            }
        }
    }

    /**
     * The !! assertion throws a NullPointerException until startDownload has created the helper.
     */
    fun getNotificationHelper(): FileDownloadNotificationHelper<UpdateNotificationItem> {
        return notificationHelper!!
    }

    fun isManualCanceledUpdatingProgress(): Boolean {
        return manualCanceledUpdatingProgress
    }


    override fun onDestroyView() {
        // downloadId stays 0 until startDownload assigns it, so the pause runs only after a
        // download was actually created.
        if (downloadId > 0) {
            FileDownloader.getImpl().pause(downloadId)
        }
        // Clearing this makes a later startDownload rebuild the helper, the listener and the
        // receiver.
        notificationListener = null
        unRegisterReceiver()
        super.onDestroyView()
    }

    override fun onInit() {
        super.onInit()
        binding.run {
            // Both flags are turned off so that the back key and outside taps cannot close the
            // prompt.
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
            // With a null model, nothing is bound and neither button gets a click handler.
            updateAppVersionUiModel?.let { uiModel ->
                tvUpdateContent.text = uiModel.content
                tvNewVersion.text = uiModel.version
                tvUpdateContent.movementMethod =
                    ScrollingMovementMethod.getInstance()
                // 强制更新
                tvLeft.visibility = if (uiModel.forcedUpdate) View.GONE else View.VISIBLE
                // Forced updates hide the left button, so the remaining row gets 40dp margins on
                // both sides. The cast throws if the row's params are not MarginLayoutParams.
                val params:ViewGroup.MarginLayoutParams = llBottomButton.layoutParams as ViewGroup.MarginLayoutParams
                if(uiModel.forcedUpdate){
                    params.marginStart = SmartUtil.dp2px(40f)
                    params.marginEnd = SmartUtil.dp2px(40f)
                }
                llBottomButton.layoutParams = params
                //稍后再说
                tvLeft.debounceClick {
                    dismissSafe()
                }
                tvRight.debounceClick {
                    // Swaps the button row for the progress bar and shows 0% before the download
                    // begins.
                    llBottomButton.visibility = View.GONE
                    llUpdateProgress.visibility = View.VISIBLE
                    pbTv.text = UiUtils.getStringById(R.string.num_percent).format(0)
                    //马上更新
                    startDownload(uiModel.version, uiModel.forcedUpdate, uiModel.downloadUrl)
                }
            }
        }
    }


    fun showClickInstallView(apkFilePath: String?, isForce: Boolean) {
        if (isAdded && activity != null) {
            val alertDialog = AlertDialog.Builder(requireActivity()).create()
            alertDialog.setTitle(R.string.download_succeeded)
            alertDialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                getString(R.string.click_install)
            ) { _: DialogInterface?, _: Int ->
                com.blankj.utilcode.util.AppUtils.installApp(apkFilePath)
            }
            // A forced update's install prompt cannot be closed with the back key, and outside
            // taps never close it.
            alertDialog.setCancelable(!isForce)
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
        }
    }


    /**
     * 更新版本下载进度
     * @param percent
     */
    fun showUpdateDownloadProgress(
        percent: Int,
        force: Boolean
    ) {
        // Guards against calls that arrive after the view is gone, because the binding is touched
        // below.
        if (isAdded && view != null &&
            viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
        ) {
            // For non-forced updates, any dismissal from now on marks the download as manually
            // canceled. The listener is set again on every call.
            if (!force) {
                dialog?.setOnDismissListener {
                    manualCanceledUpdatingProgress = true
                }
            }
            // Closes the dialog only if FileDownloader also reports this id and path as completed.
            // A 100 that arrives before completion leaves the dialog open.
            if (percent >= 100 &&
                FileDownloader.getImpl().getStatus(downloadId, savingPath) == FileDownloadStatus.completed
            ) {
                dialog?.dismiss()
                dismiss()
            }
            binding.run {
                pb.progress = percent
                pbTv.text = UiUtils.getStringById(R.string.num_percent).format(percent)
            }
        }
    }

    fun startDownload(
        versionName:String,
        force:Boolean,
        downloadUrl:String?
    ){
        // setup must run before getImpl is used.
        FileDownloader.setup(AppUtil.getAppContext())
        // For example, version "2.1.0" gives <root>/2.1.0/jxf_release.apk, so each version gets
        // its own folder.
        savingPath =
            "${FileDownloadUtils.getDefaultSaveRootPath()}" +
                    "${File.separator}$versionName${File.separator}jxf_release.apk"
        // Removes any earlier file at this path so the download starts fresh.
        if (com.blankj.utilcode.util.FileUtils.isFileExists(savingPath)) {
            FileUtils.deleteFile(savingPath)
        }
        // Only the first call builds these objects. Later calls reuse the listener, whose saving
        // path and force flag still come from that first call.
        if (notificationListener == null) {
            notificationHelper = FileDownloadNotificationHelper()
            notificationListener = UpdateNotificationListener(
                WeakReference(this), "jxf_updating_notification", savingPath, force
            )
            // The channel id is the same string that the listener receives.
            UiUtils.createNotificationChannel(
                "jxf" +
                        "_updating_notification", getString(R.string.app_name),AppUtil.getAppContext().applicationContext
            )
            // The !! throws if downloadUrl is null.
            registerReceiver(versionName, force, downloadUrl!!)
        }
        // Allows up to three automatic retries. The returned id is stored for pausing and for
        // status checks.
        downloadId =
            FileDownloader.getImpl().create(downloadUrl)
                .setPath(savingPath).setListener(notificationListener)
                .setAutoRetryTimes(3).start()
    }
}
