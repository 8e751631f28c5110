package app.purchase;

import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class ProgressFinishListenerF implements AnimateHorizontalProgressBar.e_2 {
    public final OrderProgressListener$DataListener$UpdateListener$ResultListener$SecondCallback callback;

    public ProgressFinishListenerF(OrderProgressListener$DataListener$UpdateListener$ResultListener$SecondCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a() {
        callback.outer3.outer2.outer1.outer0.owner.owner.activity.finishAfterDelay();
    }

    @Override
    public final void c() {}
}
