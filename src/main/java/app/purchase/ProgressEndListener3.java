package app.purchase;

import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class ProgressEndListener3 implements AnimateHorizontalProgressBar.e_2 {
    public final ProgressStep3 source;

    public ProgressEndListener3(ProgressStep3 source) {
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
