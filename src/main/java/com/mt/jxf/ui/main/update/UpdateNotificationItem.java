/*
 * Shows one download task as a system notification for the app-update flow. The constructor fixes
 * the title, icon and channel, and stores the saving path in the builder's extras. Each call to
 * show picks a status text and progress style, and on completion attaches a tap action that
 * carries that path. It then posts under the task id, so each call replaces the previous
 * notification.
 */
package com.mt.jxf.ui.main.update;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.welvarix.commonlibrary.receiver.InstallReceiver;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.mt.jxf.R;
import com.mt.jxf.ui.utils.UiUtils;

public class UpdateNotificationItem extends BaseNotificationItem {

  /**
   * Kept for the item's lifetime so that every show call reuses the same title, icon and extras.
   */
  public final NotificationCompat.Builder builder;

  public UpdateNotificationItem(int id, String channelId,
                                String savingPath) {
    super(id, UiUtils.getStringById(R.string.app_name), UiUtils.getStringById(R.string.empty_str));
    builder = new NotificationCompat.Builder(FileDownloadHelper.getAppContext(), channelId);
    Bundle bundle = new Bundle();
    // Read back on completion as the apkPath extra.
    bundle.putString("savingPath", savingPath);
    builder.setContentTitle(getTitle())
        .setSmallIcon(R.mipmap.ic_launcher)
        .setExtras(bundle);
  }

  @Override
  public void show(boolean statusChanged, int status, boolean isShowProgress) {
    String desc = "";
    switch (status) {
      case FileDownloadStatus.pending: {
        // 等待中
        desc += UiUtils.getStringById(R.string.preparing_download);

        // The bar is indeterminate while waiting, because the total may not be known yet.
        builder.setProgress(getTotal(), getSofar(), true);
        break;
      }
      case FileDownloadStatus.started: {
        // 开始下载
        desc += UiUtils.getStringById(R.string.start_download);
        builder.setProgress(getTotal(), getSofar(), true);
        break;
      }
      case FileDownloadStatus.progress: {
        // 进度更新
        int percent = (int) ((((float) getSofar()) / getTotal()) * 100);
        desc += UiUtils.getStringById(R.string.downloaded);
        desc += percent;
        desc += UiUtils.getStringById(R.string.percent_symbol);
        // The bar is determinate from here on, matching the percentage in the text.
        builder.setProgress(getTotal(), getSofar(), false);
        break;
      }
      case FileDownloadStatus.error: {
        // 异常
        desc += UiUtils.getStringById(R.string.download_went_wrong);
        builder.setProgress(getTotal(), getSofar(), false);
        break;
      }
      case FileDownloadStatus.completed: {
        // 完成
        desc += UiUtils.getStringById(R.string.download_finished_click_install);
        builder.setProgress(getTotal(), getSofar(), false);
        Intent intent = new Intent(FileDownloadHelper.getAppContext(), InstallReceiver.class);
        intent.setAction(FileDownloadHelper.getAppContext().getPackageName() + "REQUEST_INSTALLED_ACTION");
        intent.putExtra("apkPath", builder.getExtras().getString("savingPath"));
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code, so
        // the attached extras carry the current path.
        PendingIntent pending = PendingIntent.getActivity(FileDownloadHelper.getAppContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pending);
        break;
      }
      default:
        break;
    }
    // Statuses that reach the default branch leave desc empty, which clears the notification text.
    builder.setContentText(desc);
    final Notification notification = builder.build();
    getManager().notify(getId(), notification);
  }
}
