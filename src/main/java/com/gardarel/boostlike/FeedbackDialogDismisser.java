package com.gardarel.boostlike;

import com.codemybrainsout.ratingdialog.RatingDialog;

/**
 * Closes the rating dialog it receives; assigned to builder.ratingThresholdFailedListener in settings.
 */
public final class FeedbackDialogDismisser implements RatingDialog.Builder.RatingThresholdFailedListener {
    @Override
    public void onThresholdFailed(RatingDialog dialog) {
        dialog.dismiss();
    }
}
