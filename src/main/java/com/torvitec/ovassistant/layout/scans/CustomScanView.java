package com.torvitec.ovassistant.layout.scans;

import android.content.Context;
import android.util.AttributeSet;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * The scan screen's camera view; the scanner library does the work.
 */
public class CustomScanView extends ZXingScannerView {

    public CustomScanView(Context context) {
        super(context);
    }

    public CustomScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
