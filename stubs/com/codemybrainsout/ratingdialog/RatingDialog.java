// Stand-in for the rating dialog library's RatingDialog and its Builder (the served 1.0.8 is built on the pre-AndroidX support library and cannot load beside AppCompat).
package com.codemybrainsout.ratingdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A dialog built in code: the builder's title, a five-star rating bar and the builder's buttons.
 * A rating at or over the builder's threshold calls the threshold-cleared listener, a rating under
 * it the other one.
 */
public class RatingDialog extends Dialog {

    private final Builder builder;

    public RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextColor(ContextCompat.getColor(context, builder.titleTextColor));
        layout.addView(title);

        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, builder.ratingBarColor)));
        ratingBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                // Both listeners are always called here; with none set, the library itself opens
                // the store page at or above the threshold and its feedback form below it.
                if (rating >= builder.threshold) {
                    builder.ratingThresholdClearedListener.onThresholdCleared(RatingDialog.this);
                } else {
                    builder.ratingThresholdFailedListener.onThresholdFailed(RatingDialog.this);
                }
            }
        });
        layout.addView(ratingBar);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        addButton(buttons, builder.positiveText, builder.positiveTextColor);
        addButton(buttons, builder.negativeText, builder.negativeTextColor);
        layout.addView(buttons);

        setContentView(layout);
    }

    // a button that closes the dialog; a button without text is left out
    private void addButton(LinearLayout buttons, String text, int color) {
        if (text.isEmpty()) {
            return;
        }
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(getContext(), color));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        buttons.addView(button);
    }

    /** The dialog's settings; the colours are colour resources. */
    public static class Builder {
        public final Context context;
        /**
         * playstoreUrl, formTitle, submitText, cancelText and feedbackFormHint are never read
         * here, so no store page or feedback form is ever shown.
         */
        public String title, positiveText, negativeText, playstoreUrl, formTitle, submitText, cancelText, feedbackFormHint;
        public int positiveTextColor, negativeTextColor, titleTextColor, ratingBarColor;
        public RatingThresholdClearedListener ratingThresholdClearedListener;
        public RatingThresholdFailedListener ratingThresholdFailedListener;
        public RatingDialogFormListener ratingDialogFormListener;
        public RatingDialogListener ratingDialogListener;
        public float threshold;

        public Builder(Context context) {
            this.context = context;
        }

        // the rating reached the threshold
        public interface RatingThresholdClearedListener {
            void onThresholdCleared(RatingDialog dialog);
        }

        // the rating stayed under the threshold
        public interface RatingThresholdFailedListener {
            void onThresholdFailed(RatingDialog dialog);
        }

        // the feedback form's listener
        public interface RatingDialogFormListener {
        }

        // the rating's listener
        public interface RatingDialogListener {
        }
    }
}
