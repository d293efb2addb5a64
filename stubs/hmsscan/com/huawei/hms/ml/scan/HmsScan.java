// Stand-in for the HMS Scan Kit (com.huawei.hms, a vendor service, not served by any registry): the
// codes in a picture are read by the served zxing core. Only what the chat module calls.
package com.huawei.hms.ml.scan;

/** One code found in a picture. */
public class HmsScan extends HmsScanBase {
    private final String originalValue;
    private final int scanType;

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }
}
