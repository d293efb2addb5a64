package cn.veldera.lib.IDps;

import cn.veldera.lib.POCO.StartUpCfg;

import io.reactivex.Observable;

/**
 * Entry of the casting library: starts the services, then hands out its modules (player, device
 * pairing, renderers, media servers, mirror).
 */
public interface IDpsController {
    Observable<Boolean> StartService(StartUpCfg config);

    boolean IsStartUp();

    StartUpCfg GetStartUpCfg();

    IDpsController SetDmcBrowserListener(IDpsOpenDmcBrowser iDlnaControlEvent);

    IDpsController SetPushReady(IDpsOpenPushReady iRenderReady);

    IDpsController useMirror();

    IDpsCtrlPlayer getDpsPlayer();

    IDpsDeviceAuther getDpsAuther();

    IDpsRenderDevice getRenderDevice();

    IDpsContentDevice getContentDevice();

    IDpsMirror getDpsMirror();

    String SendGeneralAction(String actionName, String content);

    String RemoteUrl();

    int Disconnect();

    void Close();
}
