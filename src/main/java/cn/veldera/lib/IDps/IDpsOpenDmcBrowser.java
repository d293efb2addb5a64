package cn.veldera.lib.IDps;

import com.garnelor.dlna.service.DlnaDevice;

/**
 * Events of the device controller (DMC): devices coming and going, media counts of a server, and
 * the controller's own state.
 */
public interface IDpsOpenDmcBrowser {
    void DlnaDeviceStatusNotify(DlnaDevice dlnaDevice);

    void DMCServiceStatusNotify(int status);

    void DlnaFilesNotify(String udn, int videoCount, int audioCount, int imageCount, int fileCount);
}
