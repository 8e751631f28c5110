package app.purchase;

import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class ProgressFinishHandlerA implements AnimateHorizontalProgressBar.e_2 {

    public final PurchaseScreenCallbackC parent;

    public ProgressFinishHandlerA(PurchaseScreenCallbackC parent) {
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
