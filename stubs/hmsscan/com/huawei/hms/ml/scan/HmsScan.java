// Stand-in for the HMS Scan Kit (com.huawei.hms, a vendor service, not served by any registry): the
// codes in a picture are read by the served zxing core. Only what the chat module calls.
package com.huawei.hms.ml.scan;

/** One code found in a picture (the chat only counts them). */
public class HmsScan extends HmsScanBase {
}
