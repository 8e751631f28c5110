/*
 * Progress-bar listener for the 500-credit flow: a() calls the activity's finishWithResultDelayed,
 * and c() does nothing.
 */
package app.purchase;

import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class ProgressFinishListenerD implements AnimateHorizontalProgressBar.AnimateProgressListener {
    /**
     * ThirdCallback from Kredi500OrderCompleteListener; its outer2, outer1, outer0 and owner links
     * lead to the activity.
     */
    public final Kredi500OrderCompleteListener.DataListener.UpdateListener.ThirdCallback callback;

    public ProgressFinishListenerD(Kredi500OrderCompleteListener.DataListener.UpdateListener.ThirdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a() {
        callback.outer2.outer1.outer0.owner.owner.activity.finishWithResultDelayed();
    }

    @Override
    public final void c() {}
}
