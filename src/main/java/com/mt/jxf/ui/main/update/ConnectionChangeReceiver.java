/*
 * Listens for connectivity broadcasts and acts only once Wi-Fi or mobile data reports connected.
 * Which constructor built it decides what it does. The no-argument form posts a NetworkStatusEvent
 * on RxBus. The four-argument form restarts the update download through a weakly held
 * UpdateVersionDialog, passing back the channel, force flag and saving path it was given.
 */
package com.mt.jxf.ui.main.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hwangjr.rxbus.RxBus;
import com.mt.jxf.event.NetworkStatusEvent;

import java.lang.ref.WeakReference;

public class ConnectionChangeReceiver extends BroadcastReceiver {

  /**
   * Weak so that a registered receiver does not keep a closed dialog alive; only the update
   * constructor sets it.
   */
  public WeakReference<UpdateVersionDialog> dialogRef;
  public String channelId;
  public boolean forceUpdate;
  public String savingPath;
  /**
   * Selects the branch in onReceive by comparison against the two constants below.
   */
  public String tag;

  public final static String UPDATE_TAG = "TAG_APP_UPDATE";
  public final static String NETWORK_TAG = "TAG_APP_NETWORK";

  public ConnectionChangeReceiver() {
    tag = NETWORK_TAG;
  }

  public ConnectionChangeReceiver(UpdateVersionDialog dialog, String channelId,
      boolean forceUpdate, String savingPath) {
    dialogRef = new WeakReference<>(dialog);
    this.channelId = channelId;
    this.forceUpdate = forceUpdate;
    this.savingPath = savingPath;
    tag = UPDATE_TAG;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    try {
      if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
        //获取联系管理器
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService
            (Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Disconnects and any other broadcast action fall through with nothing done.
        if ((wifiNetworkInfo != null && wifiNetworkInfo.isConnected())
            || (mobileNetworkInfo != null && mobileNetworkInfo.isConnected())) {
          if (UPDATE_TAG.equals(tag)) {
            UpdateVersionDialog dialog = dialogRef.get();
            // The null and isAdded checks skip a dialog that was collected or is no longer
            // attached.
            if (dialog != null && dialog.isAdded()) {
              dialog.startDownload(channelId, forceUpdate, savingPath);
            }
          } else if (NETWORK_TAG.equals(tag)) {
            RxBus.get().post(new NetworkStatusEvent(true, false));
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
