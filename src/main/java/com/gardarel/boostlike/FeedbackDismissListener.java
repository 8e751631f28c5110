package com.gardarel.boostlike;

import com.codemybrainsout.ratingdialog.RatingDialog;

/**
 * With an empty body, RatingDialog.Builder.RatingDialogListener can have no abstract methods.
 */
public final class FeedbackDismissListener implements RatingDialog.Builder.RatingDialogListener {
}
