package cn.veldera.lib.IDps;

import cn.veldera.lib.POCO.ReturnMsg;

import com.garnelor.dlna.core.ContentInfoEx;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists online devices by name, connects to one by name or by UDN, and fetches its media of a
 * given type.
 */
public interface IDpsContentDevice {
    /**
     * @return List of string items
     */
    List<String> GetAllOnlineDevice();

    ReturnMsg ConnectByNamString(String deviceName);

    ReturnMsg ConnectByUdnString(String udn);

    /**
     * @return ArrayList of content items
     */
    ArrayList<ContentInfoEx> GetMediaContent(int type);
}
