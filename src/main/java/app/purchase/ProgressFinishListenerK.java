package app.purchase;

import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class ProgressFinishListenerK implements AnimateHorizontalProgressBar.e_2 {
    public final OrderStatusListener$DataListener$UpdateListener$SecondCallback callback;

    public ProgressFinishListenerK(OrderStatusListener$DataListener$UpdateListener$SecondCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a() {
        callback.outer2.outer1.outer0.owner.owner.activity.finishAfterDelay();
    }

    @Override
    public final void c() {}
}
