package com.gardarel.boostlike;

import e2.c;

/**
 * Closes the rating dialog it receives; assigned to builder.n in settings.
 */
public final class FeedbackDialogDismisser implements c.a_2.d_2 {
    @Override
    public void a(c dialog) {
        dialog.dismiss();
    }
}
