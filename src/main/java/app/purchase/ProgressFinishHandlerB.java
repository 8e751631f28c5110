package app.purchase;

import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class ProgressFinishHandlerB implements AnimateHorizontalProgressBar.e_2 {

    public final PurchaseScreenCallbackE parent;

    public ProgressFinishHandlerB(PurchaseScreenCallbackE parent) {
        this.parent = parent;
    }


    @Override
    public final void c() {
    }

    @Override
    public final void a() {
        parent.outer.middle.owner.holder.purchaseHandler.activity.finishWithResultDelayed();
    }

}
