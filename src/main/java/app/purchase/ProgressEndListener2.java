/*
 * Reacts to an animated horizontal progress bar: a() follows the ProgressStep2 chain up to the
 * purchase activity and calls finishWithResultDelayed, while c() is left empty.
 */
package app.purchase;

import app.purchase.SaleCompleteListener.SaveCallback.UpdateCallback.ProgressStep2;
import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class ProgressEndListener2 implements AnimateHorizontalProgressBar.AnimateProgressListener {
    public final ProgressStep2 source;

    public ProgressEndListener2(ProgressStep2 source) {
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
