package app.purchase;

import android.widget.Toast;

import com.gardarel.boostlike.AppController;
import com.gardarel.boostlike.Clicks;
import com.gardarel.boostlike.anamenu;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickResponseListener implements c2.p_2.b_2 {

    public final anamenu activity;

    public ClickResponseListener(anamenu activity) {

        this.activity = activity;

    }

    @Override
    public final void a(Object o) {
        String response = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(response);
            Long.parseLong(jsonObject.getString("milliseconds_since_epoch"));


            d6.f_2 lastUserRef = this.activity.database.b("users");
            ClickDataListener thisUserListener = new ClickDataListener(this, jsonObject);
            lastUserRef.e(AppController.getInstance().uuid).b(thisUserListener);

            this.activity.setButtonsEnabled(true);

            Toast.makeText(activity, this.activity.coinAddedMessage,Toast.LENGTH_LONG).show();

            if(this.activity.getIntent().getStringExtra("reklamtakibi").equals("1")){

                d6.f_2 myRef = this.activity.database.b("clicks");
                Clicks clicks = new Clicks(AppController.getInstance().uuid,Long.parseLong(jsonObject.getString("milliseconds_since_epoch")));
                myRef.g().h(clicks);
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }

    }
}
