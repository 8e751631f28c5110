/*
 * Implements AnimateHorizontalProgressBar's animation listener with empty a() and c() bodies, so
 * progress animations trigger no extra work.
 */
package com.gardarel.boostlike;

import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class ProgressAnimationListener implements AnimateHorizontalProgressBar.AnimateProgressListener {
    @Override
    public final void a() {
    }

    @Override
    public final void c() {
    }
}
