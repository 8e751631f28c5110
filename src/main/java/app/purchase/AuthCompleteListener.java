/*
 * Handles the result of a Firebase phone sign-in started from the activation screen. On success it
 * stores the signed-in uid in AppController and shared preferences, then reads users/<uid> once.
 * If the record exists, its appversion is set, and when userdurum is "1" the record's fields and
 * the activation intent's configuration extras are forwarded to anamenu. If no record exists, a
 * GET to the reklink URL returns a server timestamp, which seeds a new User record before anamenu
 * starts. The activity's auth, prefs, database, languageSpinner and codeEdit fields are used
 * throughout, so the activity must be fully set up before this listener runs.
 */
package app.purchase;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.gardarel.boostlike.AppController;
import com.gardarel.boostlike.User;
import com.gardarel.boostlike.activation;
import com.gardarel.boostlike.anamenu;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthCompleteListener implements OnCompleteListener<AuthResult> {
    /**
     * Hosting activation screen. Its fields are read here, its database field is assigned here,
     * and it starts anamenu.
     */
    public final activation activity;

    public AuthCompleteListener(activation activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        // Only a successful task carries a signed-in user; the failure branch below never touches
        // the database.
        if (task.isSuccessful()) {
            // Sign in success, update UI with the signed-in user's information
            Log.d("PhoneAuthActivity", "signInWithCredential:success");

            // On success getResult().getUser() is expected to be non-null, and the same uid is
            // then read again from the activity's auth.
            Log.d("PhoneAuthAcaba", task.getResult().getUser().getUid());

            Log.d("PhoneAuthUser2", activity.auth.getCurrentUser().getPhoneNumber() + "   " + activity.auth.getCurrentUser().getUid());
            // The label must be set before any database work: every users/<label> path below, and
            // in the other listeners of this package, is built from it.
            AppController.getInstance().label = activity.auth.getCurrentUser().getUid();
            // The returned phone number is discarded, so this call has no effect on state.
            activity.auth.getCurrentUser().getPhoneNumber();

            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putString("shareduserid", String.valueOf(activity.auth.getCurrentUser().getUid()));
            // commit() writes synchronously, so the uid is on disk before the asynchronous
            // database read is issued.
            editor.commit();

            // Stored on the activity so the nested callbacks below, and the code reading
            // activity.database later, share one instance.
            activity.database = com.google.firebase.database.FirebaseDatabase.getInstance();



            com.google.firebase.database.DatabaseReference lastUserRef = activity.database.getReference("users");
            // Read once for the user's node. An existing record is treated as a returning user and
            // a missing one as a new user.
            com.google.firebase.database.ValueEventListener thisUserListener = new com.google.firebase.database.ValueEventListener() {
                @Override
                public final void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                    if (dataSnapshot.exists())
                    {
                        // Fields absent from the stored node keep whatever defaults User gives
                        // them.
                        User user =dataSnapshot.getValue(User.class);
                        com.google.firebase.database.FirebaseDatabase firebaseDatabase = activity.database;
                        // This write goes to the user's node through FirebaseHelper, using the
                        // "users/" path and the uid label.
                        com.google.firebase.database.DatabaseReference myRef = util.FirebaseHelper.reference(util.FirebaseHelper.newPath("users/"), AppController.getInstance().label, firebaseDatabase);
                        HashMap<String, Object> postValues = new HashMap<>();
                        postValues.put("/appversion",15);
                        myRef.updateChildren(postValues);
                        // Only a userdurum of exactly "1" lets the user through. Any other value
                        // shows the suspended message and keeps them on this screen.
                        if (user.getUserdurum().equals("1"))
                        {


                            // User-specific extras come from the stored record. Configuration
                            // extras are copied from the intent that started activation.
                            Intent anasayfa = new Intent(activity.getApplicationContext(), anamenu.class);
                            anasayfa.putExtra("useruid",user.getUseruid());
                            anasayfa.putExtra("phonenumber",user.getPhonenumber());
                            anasayfa.putExtra("userdurum",user.getUserdurum());
                            anasayfa.putExtra("now",user.getNow());
                            anasayfa.putExtra("lastclicktime",user.getLastclicktime());
                            anasayfa.putExtra("clickcount",user.getClickcount());
                            anasayfa.putExtra("totalclickcount",user.getTotalclickcount());
                            anasayfa.putExtra("coincount",user.getCoincount());
                            anasayfa.putExtra("totalordervalue",user.getTotalordervalue());
                            anasayfa.putExtra("userderece",user.getUserderece());
                            anasayfa.putExtra("gift50",user.getGift50());
                            anasayfa.putExtra("gift100",user.getGift100());
                            anasayfa.putExtra("gift250",user.getGift250());
                            anasayfa.putExtra("gift500",user.getGift500());
                            anasayfa.putExtra("gift1000",user.getGift1000());
                            anasayfa.putExtra("satlink",activity.getIntent().getStringExtra("satlink"));
                            anasayfa.putExtra("reklink",activity.getIntent().getStringExtra("reklink"));
                            // The getLongExtra defaults (reklimit 1000, hourlimit 5,
                            // blockcoinlimit 10000, thresholds 5 and 10) apply only when the
                            // incoming intent lacks the key.
                            anasayfa.putExtra("reklimit",activity.getIntent().getLongExtra("reklimit",1000L));
                            anasayfa.putExtra("useragreementlink",activity.getIntent().getStringExtra("useragreementlink"));
                            anasayfa.putExtra("reklamtakibi",activity.getIntent().getStringExtra("reklamtakibi"));
                            anasayfa.putExtra("responsestr",activity.getIntent().getStringExtra("responsestr"));
                            anasayfa.putExtra("createdtime",user.getCreatedtime());
                            anasayfa.putExtra("timelimit",activity.getIntent().getLongExtra("timelimit",0L));
                            anasayfa.putExtra("eskikilit",activity.getIntent().getStringExtra("eskikilit"));
                            anasayfa.putExtra("expandhashtagmode",activity.getIntent().getStringExtra("expandhashtagmode"));
                            anasayfa.putExtra("indirimlisiparis",activity.getIntent().getStringExtra("indirimlisiparis"));
                            anasayfa.putExtra("hourlimit",activity.getIntent().getLongExtra("hourlimit",5L));
                            anasayfa.putExtra("blockcoinlimit",activity.getIntent().getLongExtra("blockcoinlimit",10000L));
                            anasayfa.putExtra("blockmodel1",activity.getIntent().getStringExtra("blockmodel1"));
                            anasayfa.putExtra("blockmodel2",activity.getIntent().getStringExtra("blockmodel2"));
                            anasayfa.putExtra("blockmodel1threshold",activity.getIntent().getLongExtra("blockmodel1threshold",5L));
                            anasayfa.putExtra("blockmodel2threshold",activity.getIntent().getLongExtra("blockmodel2threshold",10L));
                            activity.startActivity(anasayfa);

                        }

                        else
                        {
                            // The suspended path writes nothing beyond the appversion update above
                            // and starts no activity.
                            Toast.makeText(activity,activity.suspendedMessage,Toast.LENGTH_LONG).show();
                        }

                    }else{
                        // No node exists for this uid, so a record is created from scratch.
                        Log.d("Dataaa","hayır yok");

                        {
                            // A new request queue is created for this single request.
                            com.android.volley.RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(activity);
                            // The reklink extra serves as the URL. Its response must be a JSON
                            // object whose milliseconds_since_epoch field holds a numeric string.
                            String url = activity.getIntent().getStringExtra("reklink");

                            // Request a string response from the provided URL.
                            final com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(0, url, new com.android.volley.Response.Listener<String>() {
                                @Override
                                public final void onResponse(String o) {
                                    String response = (String) o;
                                    Log.d("Response is: ", response);
                                    try{
                                        JSONObject jsonObject = new JSONObject(response);

                                        // The timestamp comes from the server rather than the
                                        // device clock and becomes the new record's creation time.
                                        String milliseconds = jsonObject.getString("milliseconds_since_epoch");
                                        long milliseconds_since_epoch = Long.parseLong(milliseconds);

                                        Log.d("Response is: ", String.valueOf(milliseconds_since_epoch));


                                        com.google.firebase.database.DatabaseReference myRef1 = activity.database.getReference("users");
                                        // Starting values mirror the extras below: userdurum "1",
                                        // coin count 1, degree "Starter". The server timestamp is
                                        // the last constructor argument.
                                        User user = new User(AppController.getInstance().label,activity.auth.getCurrentUser().getPhoneNumber(),"1","0",15,1L,0L,0L,0L,0L,0L,"No Order","",0L,"Starter",0L,0L,0L,0L,0L,"0",0L,0L,milliseconds_since_epoch);
                                        // The record is written under users/<label>. The write is
                                        // not awaited, and anamenu is started right after.
                                        myRef1.child(AppController.getInstance().label).setValue(user);






                                        SharedPreferences.Editor editor = activity.prefs.edit();
                                        editor.putString("shareduserid",  String.valueOf(activity.auth.getCurrentUser().getUid()));
                                        // Only this new-user path persists the language chosen in
                                        // the spinner.
                                        editor.putString("shareddil",  activity.languageSpinner.getSelectedItem().toString());
                                        editor.commit();

                                        // There is no stored record yet, so the user fields are
                                        // filled with the same starting values that were just
                                        // written.
                                        Intent anasayfa = new Intent(activity.getApplicationContext(), anamenu.class);
                                        anasayfa.putExtra("useruid",AppController.getInstance().label);
                                        anasayfa.putExtra("phonenumber",String.valueOf(activity.auth.getCurrentUser().getPhoneNumber()));
                                        anasayfa.putExtra("userdurum","1");
                                        anasayfa.putExtra("now",0);
                                        anasayfa.putExtra("lastclicktime",0);
                                        anasayfa.putExtra("clickcount",0);
                                        anasayfa.putExtra("totalclickcount",0);
                                        anasayfa.putExtra("coincount",1);
                                        anasayfa.putExtra("totalordervalue",0);
                                        anasayfa.putExtra("userderece","Starter");
                                        anasayfa.putExtra("gift50",0);
                                        anasayfa.putExtra("gift100",0);
                                        anasayfa.putExtra("gift250",0);
                                        anasayfa.putExtra("gift500",0);
                                        anasayfa.putExtra("gift1000",0);
                                        // The same server timestamp that was stored in the record,
                                        // so both agree on the creation time.
                                        anasayfa.putExtra("createdtime",milliseconds_since_epoch);
                                        anasayfa.putExtra("satlink",activity.getIntent().getStringExtra("satlink"));
                                        anasayfa.putExtra("reklink",activity.getIntent().getStringExtra("reklink"));
                                        anasayfa.putExtra("reklimit",activity.getIntent().getLongExtra("reklimit",1000L));
                                        anasayfa.putExtra("useragreementlink",activity.getIntent().getStringExtra("useragreementlink"));
                                        anasayfa.putExtra("reklamtakibi",activity.getIntent().getStringExtra("reklamtakibi"));
                                        anasayfa.putExtra("responsestr",activity.getIntent().getStringExtra("responsestr"));
                                        anasayfa.putExtra("timelimit",activity.getIntent().getLongExtra("timelimit",0L));
                                        anasayfa.putExtra("eskikilit",activity.getIntent().getStringExtra("eskikilit"));
                                        anasayfa.putExtra("expandhashtagmode",activity.getIntent().getStringExtra("expandhashtagmode"));
                                        anasayfa.putExtra("indirimlisiparis",activity.getIntent().getStringExtra("indirimlisiparis"));
                                        anasayfa.putExtra("hourlimit", activity.getIntent().getLongExtra("hourlimit", 5L));
                                        anasayfa.putExtra("blockcoinlimit", activity.getIntent().getLongExtra("blockcoinlimit", 10000L));
                                        anasayfa.putExtra("blockmodel1", activity.getIntent().getStringExtra("blockmodel1"));
                                        anasayfa.putExtra("blockmodel2", activity.getIntent().getStringExtra("blockmodel2"));
                                        anasayfa.putExtra("blockmodel1threshold", activity.getIntent().getLongExtra("blockmodel1threshold", 5L));
                                        anasayfa.putExtra("blockmodel2threshold", activity.getIntent().getLongExtra("blockmodel2threshold", 10L));
                                        activity.startActivity(anasayfa);




                                    }catch (JSONException ex) {
                                        // A malformed or keyless response is only logged: no
                                        // record is written and the user stays on this screen.
                                        ex.printStackTrace();
                                    }
                                }
                            }, new SilentFailureCallback()
                            );

                            // Add the request to the RequestQueue.
                            queue.add(stringRequest);
                        }

                    }


                }

                // A cancelled or denied read is ignored, leaving the user on the activation
                // screen.
                @Override
                public final void onCancelled(com.google.firebase.database.DatabaseError databaseError) {

                }
            };

            // A single-value listener fires once and then detaches, so later changes to the node
            // do not re-run this flow.
            lastUserRef.child(AppController.getInstance().label).addListenerForSingleValueEvent(thisUserListener);

        }
        else {
            // Sign in failed, display a message
            Log.w("PhoneAuthActivity", "signInWithCredential:failure", task.getException());
            // Only rejected credentials mark the code field. Every other failure is only logged.
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                activity.codeEdit.setError("Hatalı kod!");
            }
        }
    }
}
