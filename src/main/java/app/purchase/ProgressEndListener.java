package app.purchase;

import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class ProgressEndListener implements AnimateHorizontalProgressBar.e_2 {
    public final ProgressStep1 source;

    public ProgressEndListener(ProgressStep1 source) {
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
