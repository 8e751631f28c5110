/*
 * A progress-bar listener whose a() callback walks the nested callback chain back to the activity
 * and asks it to finish with a delayed result, while c() does nothing.
 */
package app.purchase;

import com.daasuu.ahp.AnimateHorizontalProgressBar;

public final class ProgressEndListener4 implements AnimateHorizontalProgressBar.AnimateProgressListener {
    public final SaleCompleteListener.SaveCallback.UpdateCallback.ProgressCallback outer;

    public ProgressEndListener4(SaleCompleteListener.SaveCallback.UpdateCallback.ProgressCallback progressCallback) {
        this.outer = progressCallback;
    }

    @Override
    public final void c() {
    }

    @Override
    public final void a() {
        this.outer.middle.upper.root.handler.host.activity.finishWithResultDelayed();
    }
}
