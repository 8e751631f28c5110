/*
 * Progress-bar listener whose a() walks from its parent callback to the activity and calls
 * finishWithResultDelayed.
 */
package app.purchase;

import app.purchase.PurchaseTaskListener.DataListener.UpdateListener.PurchaseScreenCallbackE;
import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class ProgressFinishHandlerB implements AnimateHorizontalProgressBar.AnimateProgressListener {

    public final PurchaseScreenCallbackE parent;

    public ProgressFinishHandlerB(PurchaseScreenCallbackE parent) {
        this.parent = parent;
    }


    @Override
    public final void c() {
    }

    @Override
    public final void a() {
        // Each of outer, middle, owner, holder and host must be set, or this throws.
        parent.outer.middle.owner.holder.host.activity.finishWithResultDelayed();
    }

}
