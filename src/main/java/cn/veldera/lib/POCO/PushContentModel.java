/*
 * Plain field holder describing media to push to a named device.
 */
package cn.veldera.lib.POCO;

public class PushContentModel {
    public String DeviceName;
    public int MediaType;
    public String MediaClasString;
    public String ResourceUrl;
    public String Title;
}
