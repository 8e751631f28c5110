/*
 * Progress-bar listener whose a() reaches the activity through ResultListener's FourthCallback and
 * calls finishWithResultDelayed; c() is left empty.
 */
package app.purchase;

import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class ProgressFinishListenerH implements AnimateHorizontalProgressBar.AnimateProgressListener {
    /**
     * The chain runs outer3, outer2, outer1, outer0, then owner and host before reaching the
     * activity.
     */
    public final PurchaseRequestListener.DataListener.UpdateListener.ResultListener.FourthCallback callback;

    public ProgressFinishListenerH(PurchaseRequestListener.DataListener.UpdateListener.ResultListener.FourthCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a() {
        callback.outer3.outer2.outer1.outer0.owner.host.activity.finishWithResultDelayed();
    }

    @Override
    public final void c() {}
}
