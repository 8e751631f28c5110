package app.purchase;

import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class ProgressFinishHandlerD implements AnimateHorizontalProgressBar.e_2 {

    public final PurchaseScreenCallbackG2 parent;

    public ProgressFinishHandlerD(PurchaseScreenCallbackG2 parent) {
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
