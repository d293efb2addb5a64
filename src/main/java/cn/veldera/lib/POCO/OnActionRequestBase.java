/*
 * Base for action requests, holding the requester's ip and an instance id.
 */
package cn.veldera.lib.POCO;

public class OnActionRequestBase {

    public String ip;
    public int instanceId;

    /**
     * constructor
     * @param ip Ip
     * @param instanceId Instance id
     */
    public OnActionRequestBase(String ip, int instanceId) {
        // The setters are final, so calling them from the constructor cannot dispatch to subclass
        // overrides on a partly built object.
        this.setIp(ip);
        this.setInstanceId(instanceId);

    }

    public final void setIp(String v) {
        this.ip = v;
    }

    public final void setInstanceId(int v) {
        this.instanceId = v;
    }

    public int getInstanceId() {  return this.instanceId; }

    public String getIp() {
        return this.ip;
    }
}
