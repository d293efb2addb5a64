// Stand-in for shouzhong's Scanner library (com.shouzhong.scanner, not served by any registry):
// one recognition result; for a QR code or bar code data is its text.
package com.shouzhong.scanner;

public class Result {
    public static final int TYPE_CODE = 1;
    public static final int TYPE_BANK_CARD = 4;

    public int type;
    public String path;
    public String data;

    public Result(int type, String data) {
        this.type = type;
        this.data = data;
    }
}
