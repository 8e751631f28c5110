/*
 * Handles the server-time response after an earn click. It checks that the timestamp parses, then
 * hands the JSON to ClickDataListener for a single read of users/<label>. In the same pass it
 * re-enables the buttons, shows the credit message, and, when the reklamtakibi extra is "1",
 * pushes a Clicks entry with the same timestamp.
 */
package app.purchase;

import android.widget.Toast;

import com.gardarel.boostlike.AppController;
import com.gardarel.boostlike.Clicks;
import com.gardarel.boostlike.anamenu;

import com.android.volley.Response;
import com.google.firebase.database.DatabaseReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickResponseListener implements Response.Listener<String> {

    public final anamenu activity;

    public ClickResponseListener(anamenu activity) {

        this.activity = activity;

    }

    @Override
    public final void onResponse(String o) {
        String response = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The parsed value is discarded. The call exists so that a missing timestamp fails
            // here, before any database read or message.
            Long.parseLong(jsonObject.getString("milliseconds_since_epoch"));


            DatabaseReference lastUserRef = this.activity.database.getReference("users");
            ClickDataListener thisUserListener = new ClickDataListener(this, jsonObject);
            // The read completes later. ClickDataListener may then disable earnButton again after
            // the enable below has already run.
            lastUserRef.child(AppController.getInstance().label).addListenerForSingleValueEvent(thisUserListener);

            // The buttons are enabled immediately, without waiting for the user record to be
            // checked.
            this.activity.setButtonsEnabled(true);

            // The credit message appears before the database confirms the counters were raised,
            // and is shown even to a suspended user.
            Toast.makeText(activity, this.activity.kredieklendi_text,Toast.LENGTH_LONG).show();

            if(this.activity.getIntent().getStringExtra("reklamtakibi").equals("1")){

                DatabaseReference myRef = this.activity.database.getReference("clicks");
                Clicks clicks = new Clicks(AppController.getInstance().label,Long.parseLong(jsonObject.getString("milliseconds_since_epoch")));
                // push() adds a new keyed entry per click, so clicks accumulate rather than
                // overwrite.
                myRef.push().setValue(clicks);
            }

        } catch (JSONException e) {
            // A parse failure is only logged. No read is started, and the buttons keep their
            // previous state.
            e.printStackTrace();

        }

    }
}
