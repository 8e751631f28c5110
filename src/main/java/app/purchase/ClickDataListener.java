/*
 * Applies one earn click to the signed-in user's record, using the server timestamp passed in by
 * ClickResponseListener. It reads users/<label> once. A suspended user only sees a message.
 * Otherwise the counters are raised by one, and the earn button is either locked at the hourly
 * limit or re-enabled after five seconds.
 */
package app.purchase;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.gardarel.boostlike.AppController;
import com.gardarel.boostlike.User;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import util.FirebaseHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A ValueEventListener for handling user click data.
 */
public final class ClickDataListener implements ValueEventListener {

    /**
     * The ClickResponseListener that owns this data listener.
     */
    public final ClickResponseListener clickListener;

    /**
     * The JSON response data.
     */
    public final JSONObject response;

    /**
     * Constructs a new ClickDataListener with the specified click listener and response data.
     * @param clickListener the ClickResponseListener that owns this data listener
     * @param response the JSON response data
     */
    public ClickDataListener(ClickResponseListener clickListener, JSONObject response) {
        // The response is kept so the limit branch can reuse the same server timestamp for
        // lastclicktime.
        this.clickListener = clickListener;
        this.response = response;
    }

    /**
     * Handles the data change event for the user click data.
     * @param dataSnapshot the data snapshot containing the user click data
     */
    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        // A missing user node makes the listener do nothing: no write, no message, and the button
        // state is left as it is.
        if (dataSnapshot.exists()){
            User user = dataSnapshot.getValue(User.class);
            // A userdurum other than "1" returns before any write.
            if (!user.getUserdurum().equals("1")) {
                Toast.makeText(this.clickListener.activity, this.clickListener.activity.suspendedtext, Toast.LENGTH_LONG).show();
                return;
            }
            FirebaseDatabase firebaseDatabase = this.clickListener.activity.database;
            DatabaseReference myRef = FirebaseHelper.reference(FirebaseHelper.newPath("users/"), AppController.getInstance().label, firebaseDatabase);
            HashMap<String, Object> postValues = new HashMap<String, Object>();
            // This increment is sent before the branch. In the limit branch it is followed by a
            // second update that resets clickcount to 0.
            postValues.put("/clickcount", user.getClickcount() + 1l);
            myRef.updateChildren(postValues);
            // Only exact equality triggers the limit. With hourlimit 5 and a stored clickcount of
            // 4, 4+1 == 5, so the button is locked, clickcount is reset to 0, and the total and
            // coin counts rise by one. A count already past the limit never matches and keeps
            // taking the else path.
            if (user.getClickcount() + 1l == this.clickListener.activity.getIntent().getLongExtra("hourlimit", 5l)){
                this.clickListener.activity.earnButton.setEnabled(false);
                Toast.makeText(this.clickListener.activity, this.clickListener.activity.hourlylimit_text3, Toast.LENGTH_LONG).show();
                try {
                    DatabaseReference myRef1 = this.clickListener.activity.database.getReference("users/" + AppController.getInstance().label);
                    HashMap<String, Object> postValues2 = new HashMap<String, Object>();
                    // The reset and lastclicktime use one update, so they are applied together.
                    postValues2.put("/clickcount", 0);
                    postValues2.put("/totalclickcount", user.getTotalclickcount() + 1l);
                    // ClickResponseListener has already parsed this field before creating this
                    // listener.
                    postValues2.put("/lastclicktime", Long.parseLong(this.response.getString("milliseconds_since_epoch")));
                    postValues2.put("/coincount", user.getCoincount() + 1l);
                    myRef1.updateChildren(postValues2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else{
                // Below the limit: with clickcount 2, the counts become clickcount 3,
                // totalclickcount +1 and coincount +1.
                FirebaseDatabase firebaseDatabase1 = this.clickListener.activity.database;
                DatabaseReference myRef1 = FirebaseHelper.reference(FirebaseHelper.newPath("users/"), AppController.getInstance().label, firebaseDatabase1);
                HashMap<String, Object> postValues1 = new HashMap<String, Object>();
                postValues1.put("/clickcount", user.getClickcount() + 1l);
                postValues1.put("/totalclickcount", user.getTotalclickcount() + 1l);
                postValues1.put("/coincount", user.getCoincount() + 1l);
                // The new values are computed from the snapshot read, not incremented on the
                // server, so a concurrent write between read and update is overwritten.
                myRef1.updateChildren(postValues1);

                // Ticks are ignored. The only effect is re-enabling the earn button 5000 ms after
                // this update.
                new CountDownTimer(5000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        ClickDataListener.this.clickListener.activity.earnButton.setEnabled(true);
                    }
                }.start();
            }
        }

    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {

    }
}
