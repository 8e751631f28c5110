package app.purchase;

import android.os.CountDownTimer;

import com.gardarel.boostlike.anamenu;

import java.util.concurrent.TimeUnit;

/**
 * Counts down {@code anamenu}'s remaining time once per second and shows it as mm:ss.
 */
public final class AnamenuCountdownTimer extends CountDownTimer {
    public final anamenu activity;

    public AnamenuCountdownTimer(anamenu activity, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.bonusIconOne.startAnimation(activity.bonusHideAnimation);
        activity.bonusIconTwo.startAnimation(activity.bonusHideAnimation);
        activity.bonusLabel.startAnimation(activity.bonusHideAnimation);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        activity.blankText = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(activity.bonusRemainingMillis -= 1000), TimeUnit.MILLISECONDS.toSeconds(activity.bonusRemainingMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(activity.bonusRemainingMillis)));
        activity.bonusLabel.setText(activity.blankText);
    }
}
