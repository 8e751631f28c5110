// Stand-in for com.wang.avi's AVLoadingIndicatorView (not served): a plain indeterminate progress view.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Platform spinner only; the library draws the attribute-named indicator.
        setIndeterminate(true);
    }
}
