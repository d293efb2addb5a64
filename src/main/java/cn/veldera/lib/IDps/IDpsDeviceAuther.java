package cn.veldera.lib.IDps;

import cn.veldera.lib.POCO.ReturnMsg;

import io.reactivex.Observable;

/**
 * Pairs with a remote device by code or by QR content, and gives this device's share URL.
 */
public interface IDpsDeviceAuther {
    Observable<Boolean> Connect(String code);

    ReturnMsg ScanQRCode(String qrCodeContent);

    String GetShareQrUrl();
}
