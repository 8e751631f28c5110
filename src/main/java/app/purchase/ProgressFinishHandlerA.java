/*
 * Listener for an animated horizontal progress bar. Its a() callback reaches the activity through
 * the parent's chain of links and calls finishWithResultDelayed.
 */
package app.purchase;

import app.purchase.PurchaseTaskListener.DataListener.UpdateListener.PurchaseScreenCallbackC;
import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class ProgressFinishHandlerA implements AnimateHorizontalProgressBar.AnimateProgressListener {

    public final PurchaseScreenCallbackC parent;

    public ProgressFinishHandlerA(PurchaseScreenCallbackC parent) {
        this.parent = parent;
    }


    @Override
    public final void c() {
    }

    @Override
    public final void a() {
        // Every link in this chain must be non-null when a() runs, or it throws.
        parent.outer.middle.owner.holder.host.activity.finishWithResultDelayed();
    }

}
