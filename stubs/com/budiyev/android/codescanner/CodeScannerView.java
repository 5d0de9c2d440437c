// Stand-in for budiyev code-scanner com.budiyev.android.codescanner.CodeScannerView: a FrameLayout (the preview area; shows no camera image).
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
