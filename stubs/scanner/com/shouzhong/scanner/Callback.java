// Stand-in for shouzhong's Scanner library (com.shouzhong.scanner, not served by any registry):
// what a ScannerView calls with each recognized code.
package com.shouzhong.scanner;

public interface Callback {
    void result(Result result);
}
