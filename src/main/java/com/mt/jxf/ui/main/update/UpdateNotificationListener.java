/*
 * Passes library download callbacks on to both the system notification and the in-app update
 * dialog. Each callback first lets the base class update the notification built by create. Then,
 * if the weakly held dialog still exists, it mirrors the state there. It shows the progress bar on
 * start and on progress, hides it on error or completion, and offers the install view with the
 * saved path when the download is done.
 */
package com.mt.jxf.ui.main.update;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener;

import java.lang.ref.WeakReference;

public class UpdateNotificationListener extends FileDownloadNotificationListener {

  public final WeakReference<UpdateVersionDialog> dialogRef;
  public final String channelId;
  public final String savingPath;
  public final boolean forceUpdate;

  /**
   * The dialog must still be reachable here, because its notification helper is read from it at
   * once; a cleared reference throws.
   */
  public UpdateNotificationListener(WeakReference<UpdateVersionDialog> dialog, String channelId, String savingPath, boolean forceUpdate) {
    super(dialog.get().getNotificationHelper());
    this.dialogRef = dialog;
    this.channelId = channelId;
    this.savingPath = savingPath;
    this.forceUpdate = forceUpdate;
  }

  @Override
  public BaseNotificationItem create(BaseDownloadTask task) {
    return new UpdateNotificationItem(task.getId(), channelId, savingPath);
  }

  @Override
  public boolean interceptCancel(BaseDownloadTask task, BaseNotificationItem statusItem) {
    // Returning true stops the base listener from cancelling the notification when the task ends,
    // so the finished notification and its install tap stay visible.
    return true;
  }

  @Override
  public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    super.pending(task, soFarBytes, totalBytes);
  }

  @Override
  public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    super.progress(task, soFarBytes, totalBytes);
    final UpdateVersionDialog dialog = dialogRef.get();
    if (dialog != null) {
      // Same formula as the notification text: 300 of 1200 bytes yields 25.
      int percent = (int) ((((float) soFarBytes) / totalBytes) * 100);
      if (forceUpdate) {
        // 强制更新显示对话框进度条
        dialog.showUpdateDownloadProgress(percent, true);
      } else {
        // 非强制更新，不是手动取消更新的情况显示对话框进度条
        if (!dialog.isManualCanceledUpdatingProgress()) {
          dialog.showUpdateDownloadProgress(percent, false);
        }
      }
    }
  }

  @Override
  public void started(BaseDownloadTask task) {
    super.started(task);
    UpdateVersionDialog dialog = dialogRef.get();
    if (dialog != null) {
      dialog.showUpdateDownloadProgress(0, forceUpdate);
    }
  }

  @Override
  public void error(BaseDownloadTask task, Throwable e) {
    super.error(task, e);
    UpdateVersionDialog dialog = dialogRef.get();
    if (dialog != null) {
      dialog.dismissDownloadProgress(false);
    }
  }

  @Override
  public void completed(BaseDownloadTask task) {
    super.completed(task);
    UpdateVersionDialog dialog = dialogRef.get();
    if (dialog != null) {
      // The progress view is hidden before the install view is shown.
      dialog.dismissDownloadProgress(true);
      dialog.showClickInstallView(savingPath, forceUpdate);
    }
  }
}
