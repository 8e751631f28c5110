package app.purchase;

import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class ProgressFinishListenerA implements AnimateHorizontalProgressBar.e_2 {
    public final Kredi500OrderCompleteListener$DataListener$UpdateListener$FirstCallback callback;

    public ProgressFinishListenerA(Kredi500OrderCompleteListener$DataListener$UpdateListener$FirstCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a() {
        callback.outer2.outer1.outer0.owner.owner.activity.finishAfterDelay();
    }

    @Override
    public final void c() {}
}
