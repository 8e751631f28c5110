package com.gardarel.boostlike;

import android.view.View;
import android.widget.Toast;

import d2.i_2;
import d2.k_2;

public class RewardClickListener implements View.OnClickListener {
    public final anamenu activity;

    public RewardClickListener(anamenu activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.creditsPerAction.equals("0")) {
            Toast.makeText(activity, activity.serviceDisabledMessage, Toast.LENGTH_LONG).show();
            return;
        }
        activity.loadingIndicator.setVisibility(View.VISIBLE);

        k_2.a(activity).a(new i_2(0, activity.getIntent().getStringExtra("reklink"), new ClickResponseCallback(this), new EmptyErrorCallback()));
    }
}
