/*
 * Drives the bonus countdown on the anamenu screen: each tick lowers the activity's own kalanzaman
 * by one second and shows it as mm:ss in textviewbonus, and when the timer ends the bonus icons
 * and text run bonussaklaanim2sn.
 */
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
        // Tick interval is fixed at 1000 ms, matching the 1000 subtracted from kalanzaman on each
        // tick.
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.imageviewbonusicon1.startAnimation(activity.bonussaklaanim2sn);
        activity.imageviewbonusicon2.startAnimation(activity.bonussaklaanim2sn);
        activity.textviewbonus.startAnimation(activity.bonussaklaanim2sn);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The shown time comes from kalanzaman, not millisUntilFinished; e.g. 125000 becomes
        // 124000, giving 2 minutes and 124 − 120 = 4 seconds, so "02:04".
        activity.blankText = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(activity.kalanzaman -= 1000), TimeUnit.MILLISECONDS.toSeconds(activity.kalanzaman) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(activity.kalanzaman)));
        activity.textviewbonus.setText(activity.blankText);
    }
}
