package com.gardarel.boostlike;

import c2.p_2;

import d6.f_2;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickResponseCallback
        implements p_2.b_2 {
    public final RewardClickListener rewardClickListener;

    public ClickResponseCallback(RewardClickListener rewardClickListener) {
        this.rewardClickListener = rewardClickListener;
    }

    @Override
    public final void a(Object o) {
        String res = (String) o;
        try {
            JSONObject response = new JSONObject(res);
            Long.parseLong(response.getString("milliseconds_since_epoch"));
            f_2 ref = this.rewardClickListener.activity.database.b("users" + "/" + AppController.getInstance().label);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("/now", Long.parseLong(response.getString("milliseconds_since_epoch")));
            ref.i(hashMap);

            f_2 referance = this.rewardClickListener.activity.database.b("users");
            referance.e(AppController.getInstance().label).b(new UserClickListener(this, response));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
