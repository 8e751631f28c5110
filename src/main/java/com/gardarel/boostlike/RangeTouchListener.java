/*
 * A stateless touch listener. It takes everything it needs from the siparis activity that owns the
 * slider and writes its results straight into that activity's quan3 field and labels.
 */
package com.gardarel.boostlike;

import android.view.MotionEvent;
import android.view.View;

import com.github.channguyen.rsv.RangeSliderView;

import util.FirebaseHelper;

// Touch listener of the order screen's slider: the slot the finger is lifted on sets quan3, and the
// quantity and cost labels show that many times the minimum, with the rank's discount as in onCreate
public final class RangeTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only the lift of the finger is acted on; false is always returned, so the slider still
        // handles every touch itself.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            RangeSliderView rsv = (RangeSliderView) v;
            siparis activity = (siparis) v.getContext();
            // the slider divides its width into rangeCount parts of width/rangeCount whole pixels with one slot in the middle of each
            int slot = (int) ((event.getX() - rsv.getPaddingLeft()) / (rsv.getWidthWithPadding() / rsv.getRangeCount()));
            // Clamped because lifting past either edge gives a slot below 0 or past the last one.
            activity.quan3 = Math.max(0, Math.min(rsv.getRangeCount() - 1, slot));
            // With minadet "100" and quan3 2 the label shows 100 + 200 = 300, which is (quan3 + 1)
            // times the minimum.
            activity.katlabel.setText(String.valueOf(Integer.parseInt(activity.getIntent().getStringExtra("minadet"))+FirebaseHelper.extraTimes(activity,"minadet",activity.quan3))+" "+activity.serviceName);
            int percent;
            if (FirebaseHelper.extraEquals(activity,"userderece","Starter")) {
                percent = 100;
            } else if (FirebaseHelper.extraEquals(activity,"userderece","Bronze")) {
                percent = 95;
            } else if (FirebaseHelper.extraEquals(activity,"userderece","Silver")) {
                percent = 93;
            } else if (FirebaseHelper.extraEquals(activity,"userderece","Gold")) {
                percent = 88;
            } else if (FirebaseHelper.extraEquals(activity,"userderece","Platinum")) {
                percent = 85;
            } else {
                // Any other rank returns here and leaves both cost labels as they were.
                return false;
            }
            // the cost of one step at the rank's price, and the discount against the full price
            int cost = FirebaseHelper.extraTimes(activity,"minkredi",percent)/100;
            activity.dailyminlabel.setText(String.valueOf(cost*(activity.quan3+1)));
            activity.costxt.setText("-"+String.valueOf((Integer.parseInt(activity.getIntent().getStringExtra("minkredi"))-cost)*(activity.quan3+1))+" "+activity.coin);
        }
        return false;
    }
}
