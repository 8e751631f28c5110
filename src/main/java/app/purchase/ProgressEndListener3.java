/*
 * Reacts to an animated horizontal progress bar: a() follows the ProgressStep3 chain up to the
 * purchase activity and calls finishWithResultDelayed, while c() has no effect.
 */
package app.purchase;

import app.purchase.SaleCompleteListener.SaveCallback.UpdateCallback.ProgressStep3;
import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class ProgressEndListener3 implements AnimateHorizontalProgressBar.AnimateProgressListener {
    public final ProgressStep3 source;

    public ProgressEndListener3(ProgressStep3 source) {
        this.source = source;
    }

    @Override
    public final void a() {
        source.middle.upper.root.handler.host.activity.finishWithResultDelayed();
    }

    @Override
    public final void c() {
    }
}
