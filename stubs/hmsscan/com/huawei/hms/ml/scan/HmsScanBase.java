// Stand-in for the HMS Scan Kit (com.huawei.hms, a vendor service, not served by any registry): the
// codes in a picture are read by the served zxing core. Only what the chat module calls.
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 1;
}
