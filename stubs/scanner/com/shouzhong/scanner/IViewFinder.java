// Stand-in for shouzhong's Scanner library (com.shouzhong.scanner, not served by any registry):
// the scan frame that a ScannerView reads its recognition area from.
package com.shouzhong.scanner;

import android.graphics.Rect;

public interface IViewFinder {
    Rect getFramingRect();
}
