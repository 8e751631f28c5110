/*
 * Progress-bar listener whose a() follows the parent's link chain to the activity, then calls
 * finishWithResultDelayed.
 */
package app.purchase;

import app.purchase.PurchaseTaskListener.DataListener.UpdateListener.PurchaseScreenCallbackG2;
import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class ProgressFinishHandlerD implements AnimateHorizontalProgressBar.AnimateProgressListener {

    public final PurchaseScreenCallbackG2 parent;

    public ProgressFinishHandlerD(PurchaseScreenCallbackG2 parent) {
        this.parent = parent;
    }


    @Override
    public final void c() {
    }

    @Override
    public final void a() {
        // Any null link along this chain throws instead of finishing.
        parent.outer.middle.owner.holder.host.activity.finishWithResultDelayed();
    }

}
