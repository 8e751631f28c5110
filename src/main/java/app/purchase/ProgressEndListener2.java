package app.purchase;

import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class ProgressEndListener2 implements AnimateHorizontalProgressBar.e_2 {
    public final ProgressStep2 source;

    public ProgressEndListener2(ProgressStep2 source) {
        this.source = source;
    }

    @Override
    public final void a() {
        source.middle.inner.owner.host.handler.activity.finishWithResultDelayed();
    }

    @Override
    public final void c() {
    }
}
