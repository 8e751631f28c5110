package app.purchase;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.gardarel.boostlike.AppController;
import com.gardarel.boostlike.User;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A ValueEventListener for handling user click data.
 */
public final class ClickDataListener implements d6.o_2 {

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
        this.clickListener = clickListener;
        this.response = response;
    }

    /**
     * Handles the data change event for the user click data.
     * @param dataSnapshot the data snapshot containing the user click data
     */
    @Override
    public final void b(d6.a_2 dataSnapshot) {
        if (dataSnapshot.a()){
            User user = dataSnapshot.c(User.class);
            if (!user.getUserdurum().equals("1")) {
                Toast.makeText(this.clickListener.activity, this.clickListener.activity.suspendedMessage, Toast.LENGTH_LONG).show();
                throw new RuntimeException("This is a crash");
            }
            d6.h_2 firebaseDatabase = this.clickListener.activity.database;
            d6.f_2 myRef = a0.i_2.f(a0.i_2.n("users/"), AppController.getInstance().uuid, firebaseDatabase);
            HashMap<String, Object> postValues = new HashMap<String, Object>();
            postValues.put("/clickcount", user.getClickcount() + 1l);
            myRef.i(postValues);
            if (user.getClickcount() + 1l == this.clickListener.activity.getIntent().getLongExtra("hourlimit", 5l)){
                this.clickListener.activity.earnButton.setEnabled(false);
                Toast.makeText(this.clickListener.activity, this.clickListener.activity.hourlyLimitTimeMessage, Toast.LENGTH_LONG).show();
                try {
                    d6.f_2 myRef1 = this.clickListener.activity.database.b("users/" + AppController.getInstance().uuid);
                    HashMap<String, Object> postValues2 = new HashMap<String, Object>();
                    postValues2.put("/clickcount", 0);
                    postValues2.put("/totalclickcount", user.getTotalclickcount() + 1l);
                    postValues2.put("/lastclicktime", Long.parseLong(this.response.getString("milliseconds_since_epoch")));
                    postValues2.put("/coincount", user.getCoincount() + 1l);
                    myRef1.i(postValues2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else{
                d6.h_2 firebaseDatabase1 = this.clickListener.activity.database;
                d6.f_2 myRef1 = a0.i_2.f(a0.i_2.n("users/"), AppController.getInstance().uuid, firebaseDatabase1);
                HashMap<String, Object> postValues1 = new HashMap<String, Object>();
                postValues1.put("/clickcount", user.getClickcount() + 1l);
                postValues1.put("/totalclickcount", user.getTotalclickcount() + 1l);
                postValues1.put("/coincount", user.getCoincount() + 1l);
                myRef1.i(postValues1);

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
    public final void a(d6.b_2 databaseError) {

    }
}
