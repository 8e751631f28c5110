/*
 * Click handler for the reward button. When creditsperorder is "0" it shows secofflinetext in a
 * toast and stops. Otherwise it shows avi and sends a GET to the reklink intent extra, and
 * ClickResponseCallback handles the reply.
 */
package com.gardarel.boostlike;

import android.view.View;
import android.widget.Toast;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class RewardClickListener implements View.OnClickListener {
    public final anamenu activity;

    public RewardClickListener(anamenu activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.creditsperorder.equals("0")) {
            Toast.makeText(activity, activity.secofflinetext, Toast.LENGTH_LONG).show();
            return;
        }
        activity.avi.setVisibility(View.VISIBLE);

        // Request method 0 is Volley's GET.
        Volley.newRequestQueue(activity).add(new StringRequest(0, activity.getIntent().getStringExtra("reklink"), new ClickResponseCallback(this), new EmptyErrorCallback()));
    }
}
