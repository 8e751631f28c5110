/*
 * Animated progress-bar listener whose a() climbs the parent's link chain to the activity and
 * calls finishWithResultDelayed.
 */
package app.purchase;

import app.purchase.PurchaseTaskListener.DataListener.UpdateListener.PurchaseScreenCallbackG;
import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class ProgressFinishHandlerC implements AnimateHorizontalProgressBar.AnimateProgressListener {

    public final PurchaseScreenCallbackG parent;

    public ProgressFinishHandlerC(PurchaseScreenCallbackG parent) {
        this.parent = parent;
    }


    @Override
    public final void c() {
    }

    @Override
    public final void a() {
        // All intermediate links must be non-null here, or this throws.
        parent.outer.middle.owner.holder.host.activity.finishWithResultDelayed();
    }

}
