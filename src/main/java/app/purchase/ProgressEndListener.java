/*
 * Reacts to the end of an animated horizontal progress bar: a() follows the ProgressStep1 chain up
 * to the purchase activity and calls finishWithResultDelayed, and c() does nothing.
 */
package app.purchase;

import app.purchase.SaleCompleteListener.SaveCallback.UpdateCallback.ProgressStep1;
import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class ProgressEndListener implements AnimateHorizontalProgressBar.AnimateProgressListener {
    public final ProgressStep1 source;

    public ProgressEndListener(ProgressStep1 source) {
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
