// Stand-in for shouzhong's Scanner library (com.shouzhong.scanner, not served by any registry):
// the camera preview that recognizes codes inside its view finder. The camera is a device: this
// view shows no preview and sees no frame, so it only keeps its settings and the torch state; codes
// in pictures are read by ScannerUtils.decodeCode.
package com.shouzhong.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ScannerView extends FrameLayout {
    private IViewFinder viewFinder;
    private Callback callback;
    private boolean flashOn;
    private boolean previewing;
    private boolean enableZXing;
    private boolean enableBankCard;
    private boolean shouldAdjustFocusArea;
    private boolean saveBmp;
    private boolean rotateDegree90Recognition;

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The finder is drawn over the preview; a View finder is added as a child. */
    public void setViewFinder(IViewFinder viewFinder) {
        if (this.viewFinder instanceof View) removeView((View) this.viewFinder);
        this.viewFinder = viewFinder;
        if (viewFinder instanceof View) addView((View) viewFinder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setEnableZXing(boolean enable) {
        enableZXing = enable;
    }

    public void setEnableBankCard(boolean enable) {
        enableBankCard = enable;
    }

    public void setShouldAdjustFocusArea(boolean shouldAdjustFocusArea) {
        this.shouldAdjustFocusArea = shouldAdjustFocusArea;
    }

    public void setSaveBmp(boolean saveBmp) {
        this.saveBmp = saveBmp;
    }

    public void setRotateDegree90Recognition(boolean rotateDegree90Recognition) {
        this.rotateDegree90Recognition = rotateDegree90Recognition;
    }

    /** Starts scanning. */
    public void onResume() {
        previewing = true;
    }

    /** Stops scanning; the torch goes off with the camera. */
    public void onPause() {
        previewing = false;
        flashOn = false;
    }

    public void setFlash(boolean on) {
        flashOn = on;
    }

    public boolean isFlashOn() {
        return flashOn;
    }
}
