/*
 * Progress-bar listener for the 1000-credit flow: a() calls the activity's
 * finishWithResultDelayed, and c() does nothing.
 */
package app.purchase;

import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class ProgressFinishListenerI implements AnimateHorizontalProgressBar.AnimateProgressListener {
    /**
     * FirstCallback from Buy1000SaleListener; its outer2, outer1, outer0 and owner links lead to
     * the activity.
     */
    public final Buy1000SaleListener.DataListener.UpdateListener.FirstCallback callback;

    public ProgressFinishListenerI(Buy1000SaleListener.DataListener.UpdateListener.FirstCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a() {
        callback.outer2.outer1.outer0.owner.owner.activity.finishWithResultDelayed();
    }

    @Override
    public final void c() {}
}
