package com.garnelor.dlna.core;

import com.garnelor.dlna.service.DlnaDevice;

import java.util.ArrayList;

/**
 * The online devices of one kind, kept by UDN in the order they were found. Safe to use from the
 * controller's notification thread and the app's threads at once.
 */
public class DeviceCollection<T extends DlnaDevice> {

    public final ArrayList<T> mDevices = new ArrayList<T>();

    /**
     * A device that says it is online (stateNow 1) is added, or replaces the entry with its UDN;
     * any other state removes that entry.
     */
    public synchronized void updateDevice(T device) {
        T known = findDeviceByUdn(device.udnString);
        int index = mDevices.indexOf(known);
        if (device.stateNow == DlnaDevice.STATE_ONLINE) {
            if (index >= 0) mDevices.set(index, device);
            else mDevices.add(device);
        } else if (index >= 0) {
            mDevices.remove(index);
        }
    }

    public synchronized void clear() {
        mDevices.clear();
    }

    public synchronized int getDeviceCount() {
        return mDevices.size();
    }

    /**
     * The first device with that name, or null.
     */
    public synchronized T findDeviceByName(String name) {
        for (T device : mDevices) {
            if (device.nameString != null && device.nameString.equals(name)) return device;
        }
        return null;
    }

    public synchronized T findDeviceByUdn(String udn) {
        for (T device : mDevices) {
            if (device.udnString != null && device.udnString.equals(udn)) return device;
        }
        return null;
    }

    public synchronized String[] getOnlineDeviceNames() {
        String[] names = new String[mDevices.size()];
        for (int i = 0; i < names.length; i++) names[i] = mDevices.get(i).nameString;
        return names;
    }

    /**
     * A copy: later changes of the collection do not show in it.
     */
    public synchronized ArrayList<T> getAllDevices() {
        return new ArrayList<T>(mDevices);
    }
}
