/*
 * Counts down in one-second ticks, writing the activity's remainingTime as mm:ss into its
 * messageText, and closes the activity when the timer expires.
 */
package app.purchase;

import android.os.CountDownTimer;

import com.gardarel.boostlike.kredisatinalboost;

import java.util.concurrent.TimeUnit;

public final class OrderCountdownTimer extends CountDownTimer {
    public final kredisatinalboost activity;

    public OrderCountdownTimer(kredisatinalboost activity, long delayMs) {
        super(delayMs, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        this.activity.finish();
    }

    @Override
    public final void onTick(long remainingMs) {
        kredisatinalboost k = this.activity;
        // The shown time comes from the activity's own remainingTime, which drops by 1000 on each
        // tick, not from remainingMs.
        k.remainingTime -= 1000;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(this.activity.remainingTime);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(this.activity.remainingTime);
        k = this.activity;
        // Only the seconds within the current minute are shown: 125000 ms gives 2 minutes and 125
        // - 120 = 5 seconds, shown as 02:05.
        String formatted = String.format("%02d:%02d", minutes, seconds - TimeUnit.MINUTES.toSeconds(minutes));
        k.extraText = formatted;
        k = this.activity;
        k.messageText.setText(this.activity.extraText);
    }
}
