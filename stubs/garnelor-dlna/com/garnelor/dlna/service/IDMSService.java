package com.garnelor.dlna.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the DLNA engine's media-server service interface (engine not served by any
 * registry), in the form of an AIDL interface; only the calls the casting library's commands
 * make. The service runs in the app's process, so asInterface hands out the local binder (a
 * binder from another process gives null).
 */
public interface IDMSService extends IInterface {

    void setServerFriendlyName(String name, boolean immediately) throws RemoteException;

    /**
     * @return 0 once the server is started (or stopped)
     */
    int start_stop_DMS(boolean start) throws RemoteException;

    void setAutoStartup(boolean autoStartup) throws RemoteException;

    void setSharedType(int sharedType) throws RemoteException;

    abstract class Stub extends Binder implements IDMSService {
        public static final String DESCRIPTOR = "com.garnelor.dlna.service.IDMSService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDMSService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDMSService ? (IDMSService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
