package cn.veldera.lib.POCO;

/**
 * Result of a controller call: isOk tells success, errMsg says why not (or a note on success).
 */
public class ReturnMsg {
    public boolean isOk;
    public String errMsg;

    public ReturnMsg(boolean isOk, String errMsg) {
        this.isOk = isOk;
        this.errMsg = errMsg;
    }
}
