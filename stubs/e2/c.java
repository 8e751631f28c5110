// Stand-in for the rating dialog library's RatingDialog and its Builder (the served 1.0.8 is built on the pre-AndroidX support library and cannot load beside AppCompat).
package e2;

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
public class c extends Dialog {

    private final a_2 builder;

    public c(Context context, a_2 builder) {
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
        title.setText(builder.a);
        title.setTextColor(ContextCompat.getColor(context, builder.k));
        layout.addView(title);

        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, builder.l)));
        ratingBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                if (rating >= builder.q) {
                    builder.m.a(c.this);
                } else {
                    builder.n.a(c.this);
                }
            }
        });
        layout.addView(ratingBar);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        addButton(buttons, builder.b, builder.i);
        addButton(buttons, builder.c, builder.j);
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

    /**
     * The dialog's settings: a title, b and c the button texts, d the store page, e to h the
     * feedback form's title, submit and cancel texts and hint, i to l colour resources (b's and
     * c's texts, the title, the rating bar), m and n the listeners for a rating at or over the
     * threshold q and under it, o and p the feedback form's listeners.
     */
    public static class a_2 {
        public final Context context;
        public String a, b, c, d, e, f, g, h;
        public int i, j, k, l;
        public c_2 m;
        public d_2 n;
        public a_3 o;
        public b_2 p;
        public float q;

        public a_2(Context context) {
            this.context = context;
        }

        // the rating reached the threshold
        public interface c_2 {
            void a(c dialog);
        }

        // the rating stayed under the threshold
        public interface d_2 {
            void a(c dialog);
        }

        // the feedback form was cancelled
        public interface a_3 {
        }

        // the feedback form was dismissed
        public interface b_2 {
        }
    }
}
