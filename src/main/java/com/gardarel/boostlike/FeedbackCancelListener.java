package com.gardarel.boostlike;

import com.codemybrainsout.ratingdialog.RatingDialog;

/**
 * With an empty body, RatingDialog.Builder.RatingDialogFormListener can have no abstract methods.
 */
public final class FeedbackCancelListener implements RatingDialog.Builder.RatingDialogFormListener {
}
