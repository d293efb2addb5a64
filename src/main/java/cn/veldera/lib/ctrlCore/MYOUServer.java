/*
 * Runs a local DLNA media server: start() starts and binds DMSService, and the first connection
 * callback stores the binder and issues name and start commands. Those commands report back
 * through commandCompleted, which toasts failures. stop() issues the stop command while the binder
 * is still held, then unbinds, clears state and stops the service. All toasts use the context
 * passed to the constructor.
 */
package cn.veldera.lib.ctrlCore;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import com.garnelor.application.CMDSetName;
import com.garnelor.application.CMDTriggerDms;
import com.garnelor.application.Command;
import com.garnelor.dlna.service.DMSService;
import com.garnelor.dlna.service.IDMSService;

public class MYOUServer implements Command.ICommandCompleted {
    /**
     * Message codes for the handler below; each shows a short toast.
     */
    public static final int DMS_DOWN = 0x00;
    public static final int DMS_UP = 0x01;

    public static int dmsState;

    public String mediaServerName = "LocalMediaServer";

    /**
     * Volatile because it is written from the service connection callbacks and read by the command
     * methods.
     */
    public volatile IDMSService dmsService = null;
    public ServiceConnection serviceConnection = null;

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * builds this object; that thread must have one.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DMS_DOWN: {
                    Toast.makeText(context, "dms down", Toast.LENGTH_SHORT).show();
                }
                break;

                case DMS_UP: {
                    Toast.makeText(context, "dms up", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            // Passed on to the default handling after the toast for either code.
            super.handleMessage(msg);
        }
    };

    public Context context;

    @Override
    public boolean commandCompleted(Command cmd, int result) {
        String description = null;

        // Only types 0, 2, 3 and 5 get a description; other types never toast.
        switch (cmd.cmdType) {
            case 0: {
                description = "set DMS name";
            }
            break;

            case 3: {
                description = "set auto start";
            }
            break;

            case 2: {
                description = "shared-dir set";
            }
            break;

            case 5: {
                // Type 5 is cast to CMDTriggerDms to tell a start from a stop.
                CMDTriggerDms triggerDms = (CMDTriggerDms) cmd;
                if (triggerDms.bStarted)
                    description = "start DMS";
                else
                    description = "stop DMS";
            }
            break;

            default:
                break;
        }

        // A toast appears only for a described command whose result is nonzero.
        if ((description != null) && (result != 0)) {
            Toast.makeText(context,
                    description + ((result == 0) ? " succee" : " fail"),
                    Toast.LENGTH_SHORT).show();
        }

        // Returns false for every command.
        return false;
    }

    public MYOUServer(Context context) {
        this.context = context;
    }

    /**
     * Sends the name command before the start command; both use the dmsService held at call time,
     * which onServiceConnected sets just before calling this.
     */
    public final void enableDms() {
        new CMDSetName(mediaServerName, false, this, dmsService).execute();
        new CMDTriggerDms(true, this, dmsService).execute();
    }

    public final void disableDms() {
        new CMDTriggerDms(false, this, dmsService).execute();
    }

    /**
     * 获取媒体服务名字
     * @return 媒体服务名字
     */
    public String getMediaServerName() {
        // Reads the name from shared preferences, not from the mediaServerName field; null when no
        // context is set.
        if (this.context != null) {
            return this.context
                    .getSharedPreferences("GarneLorUtil",
                            Context.MODE_PRIVATE)
                    .getString("DMS Friendly Name", "LocalMediaServer");
        }

        return null;
    }

    /**
     * 设置媒体服务名字
     * @param mediaServerName 媒体服务名字
     */
    public void setMediaServerName(String mediaServerName) {
        // Takes effect only on the next enableDms, which runs on service connection.
        this.mediaServerName = mediaServerName;
    }

    /**
     * 启动服务
     */
    public void start() {
        // A non-null connection means start already ran, so repeated calls do nothing until stop
        // clears it.
        if (serviceConnection == null) {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name,
                                               IBinder service) {
                    // Only the first binding enables the server; after a disconnect the field is
                    // null again, so a reconnect enables it anew.
                    if (dmsService == null) {
                        dmsService = IDMSService.Stub.asInterface(service);
                        enableDms();
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    dmsService = null;
                }
            };

            // The service is both started and bound, so unbinding alone does not end it; stop()
            // also calls stopService.
            Intent intent = new Intent(context, DMSService.class);
            context.startService(intent);
            context.bindService(
                    new Intent(context, DMSService.class),
                    serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * 停止服务
     */
    public void stop() {
        // The stop command goes out before the binder is cleared below, since it uses the current
        // dmsService.
        disableDms();
        if (serviceConnection != null){
            context.unbindService(serviceConnection);
            serviceConnection = null;
            dmsService = null;
            context.stopService(new Intent(context, DMSService.class));
        }
    }
}
