/*
 * Runs the main menu screen. It reads the launch extras to choose one of two display modes, loads
 * eight service categories from the realtime database into an expandable list, and sends taps on
 * to the purchase, settings, policy, report and reward screens. A persistent listener on the
 * shared others node fetches the server time and decides whether to show a timed bonus banner. A
 * persistent listener on the current user's node refreshes the coin count and writes a suspension
 * flag when the balance exceeds set thresholds. Per-button click counters block repeat launches
 * until a result launcher calls reset() and setButtonsEnabled(true).
 */
package com.gardarel.boostlike;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.wang.avi.AVLoadingIndicatorView;

import maes.tech.intentanim.CustomIntent;

import app.purchase.AnamenuCountdownTimer;
import app.purchase.CategoryClickListener;
import app.purchase.GroupExpandToastListener;
import app.purchase.MenuExpandableAdapter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that owns all menu state in public fields, so helper classes such as
 * AnamenuCountdownTimer, CategoryClickListener and RewardClickListener receive this instance and
 * can read or change it directly.
 */
public class anamenu extends AppCompatActivity {
    public EditText hashtaginputText;
    public TextView hashtagoutputText,promoText;
    public Button hashtagsoutputButton,hashtagcopyButton,earnButton,creditsButton,referencecodeButton,settingsButton,copyhashtagsButton,openhashtagsButton;
    public ImageView imageviewbonusicon1,imageviewbonusicon2,imageviewstatus1,imageviewstatus2,ustbarImageview;
    public TextView textviewbonus,coincountText,privacyText,raporet;
    public Animation bonussaklaanim,bonussaklaanim2sn;
    /**
     * Milliseconds left on the bonus countdown. It is set to 60000 for a fresh bonus, or to the
     * time remaining on a running one, and is forwarded to kredisatinalboost when the bonus icon
     * is tapped.
     */
    public long kalanzaman;
    /**
     * At most one timer runs at a time: every start cancels the previous instance first, and
     * onDestroy cancels whatever is left.
     */
    public AnamenuCountdownTimer countDownTimer;
    /**
     * Handles kept from addValueEventListener so that onDestroy can detach the two persistent
     * listeners; without them the callbacks would keep firing into a destroyed activity.
     */
    public ValueEventListener othersListener, userListener;


    /**
     * Loading spinner, shown while loadCategories walks the eight api nodes and hidden once the
     * last one has been read.
     */
    public AVLoadingIndicatorView avi;

    public FirebaseDatabase database;
    /**
     * Messaging token received asynchronously in onCreate; it is also written under the user's
     * token child.
     */
    public String fcmToken;
    /**
     * Localized message texts, all assigned by updateLabels for the current language. A language
     * that matches none of its branches leaves them at their previous values, which are null
     * before the first match.
     */
    public String suspendedtext,nocategorytext,refkodutamamlamsaymetext1,refkodutamamlamsaymetext2,servisortatamamlandi,sr_text,lr_text,hourlylimit_text1,adlimit_text,secofflinetext,hourlylimit_text3,kredieklendi_text,kefikopyalandi_text;
    public String blankText,remainingTimeText;
    /**
     * Language label read from the shared preferences in onCreate and replaced by the settings
     * result. Both updateLabels and loadCategories compare it against the same eight labels.
     */
    public String language = "English";
    /**
     * Countdown for the reference-code button: each tap lowers it, a hint appears while it is 3, 2
     * or 1, and the code is copied at exactly 0. For example, from 7 the first three taps are
     * silent and the seventh tap copies.
     */
    public int refkodutamamlamsayisi = 7;
    /**
     * Click counters used as launch guards. A screen is opened only when its counter is 0, and the
     * counter is raised on every tap, so double taps do nothing until reset() puts it back to 0
     * after the launched screen returns.
     */
    public int settingstiklandi=0;
    public int creditstiklandi=0;
    public int kampanyatiklamasayaci=0;
    public int anamenutiklamasayaci=0;
    /**
     * Per-category parallel lists, one set for each of the eight groups. Index i of passApinameN,
     * passApidurumN, passApigosterN and passApiidN describes the same entry, and that index equals
     * the child position in the expandable list because all four lists are appended together.
     */
    public ArrayList<String> passApiname1 =new ArrayList<String>();
    public ArrayList<String> passApiname2 =new ArrayList<String>();
    public ArrayList<String> passApiname3 =new ArrayList<String>();
    public ArrayList<String> passApiname4 =new ArrayList<String>();
    public ArrayList<String> passApiname5 =new ArrayList<String>();
    public ArrayList<String> passApiname6 =new ArrayList<String>();
    public ArrayList<String> passApiname7 =new ArrayList<String>();
    public ArrayList<String> passApiname8 =new ArrayList<String>();

    public ArrayList<String> passApidurum1 =new ArrayList<String>();
    public ArrayList<String> passApidurum2 =new ArrayList<String>();
    public ArrayList<String> passApidurum3 =new ArrayList<String>();
    public ArrayList<String> passApidurum4 =new ArrayList<String>();
    public ArrayList<String> passApidurum5 =new ArrayList<String>();
    public ArrayList<String> passApidurum6 =new ArrayList<String>();
    public ArrayList<String> passApidurum7 =new ArrayList<String>();
    public ArrayList<String> passApidurum8 =new ArrayList<String>();

    public ArrayList<String> passApigoster1 =new ArrayList<String>();
    public ArrayList<String> passApigoster2 =new ArrayList<String>();
    public ArrayList<String> passApigoster3 =new ArrayList<String>();
    public ArrayList<String> passApigoster4 =new ArrayList<String>();
    public ArrayList<String> passApigoster5 =new ArrayList<String>();
    public ArrayList<String> passApigoster6 =new ArrayList<String>();
    public ArrayList<String> passApigoster7 =new ArrayList<String>();
    public ArrayList<String> passApigoster8 =new ArrayList<String>();

    /**
     * Group titles and the title-to-children map that feed MenuExpandableAdapter. Both are rebuilt
     * by loadCategories, and each map value is the matching passApiname list.
     */
    public ArrayList<String> groupList;
    public HashMap<String, List<String>> menuCollections;
    public ExpandableListView expandList;
    public MenuExpandableAdapter expandAdapter;

    public String reklinky = "";
    /**
     * Mode flags copied from reklamtakibi in onCreate; each one drives a different set of views,
     * and "1" selects the reduced layout.
     */
    public String reklamtakibi,giris,hashtagcontrolyeni,premium,listeyekapamadurum;
    /**
     * Overwritten from the others node's kredikazanimi value when the one-time announcement read
     * completes.
     */
    public String creditsperorder = "0";






    /**
     * Wires the whole screen in one pass. It decides the display mode, registers for push, binds
     * views and click handlers, starts the persistent bonus and user listeners, triggers the
     * announcement check and then loads the categories. The order matters: views must be bound
     * before updateLabels and the listeners touch them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anamenu);
        // Applies the left-to-right transition animation for entering this screen.
        CustomIntent.customType(this, "left-to-right");


// Firebaseobjemizi dahil ediyoruz.
        database = FirebaseDatabase.getInstance();

        // Starting mode comes from the extra, but the branches below can override it, so the final
        // value depends on createdtime, timelimit, eskikilit and phonenumber.
        reklamtakibi = getIntent().getStringExtra("reklamtakibi");
        // A nonzero createdtime selects the time-based rule. For example, createdtime 1000 with
        // timelimit 2000 keeps the extra's value, while timelimit 1000 or less forces "1".
        if(getIntent().getLongExtra("createdtime",0)!=0){
            long time= getIntent().getLongExtra("createdtime",0);
            Log.d("girdicreatedtime",String.valueOf(getIntent().getLongExtra("timelimit",0))+ " - "+String.valueOf(time));
            if(getIntent().getLongExtra("timelimit",0)>time){
                Log.d("girdi1","1");
            }else{
                reklamtakibi="1";
                Log.d("girdi2","2");
            }
        }else{
            // Without a createdtime the eskikilit extra decides: "0" selects the full layout and
            // anything else the reduced one. A missing eskikilit extra would throw here, because
            // equals is called on the returned value.
            if(getIntent().getStringExtra("eskikilit").equals("0")){
                reklamtakibi="0";
                Log.d("girdi3","3");
            }else{
                reklamtakibi="1";
                Log.d("girdi4","4");
            }

        }

        // A phone number containing 555555 forces the reduced mode. The try block absorbs the
        // exception thrown when the phonenumber extra is absent, leaving the mode unchanged and
        // only logging it.
        try{
            if(getIntent().getStringExtra("phonenumber").contains("555555")){
                reklamtakibi="1";
                Log.d("ecx","engelledi");
            }
        }catch (Exception e){
            Log.d("ecx",String.valueOf(e));
        }



        // giris and the flags copied from it below all hold the final mode; they are read later to
        // set visibility.
        giris = reklamtakibi;

        // Language saved by the settings flow under the shareddil key, defaulting to English. It
        // must be set before updateLabels and loadCategories run.
        SharedPreferences sharpre = getSharedPreferences("paylas", MODE_PRIVATE);
        String language = sharpre.getString("shareddil", "English");
        this.language=language;

// Token almak.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                // A failed token request is ignored silently, so fcmToken stays null and nothing
                // is written.
                if (!task.isSuccessful()) {
                    return;
                }
                fcmToken = task.getResult();
                // Writes only the token child of the current user's node; updateChildren leaves
                // the user's other fields as they are.
                DatabaseReference tokenRef = database.getReference("users/" + AppController.getInstance().label);
                Map<String, Object> postValues = new HashMap<>();
                postValues.put("/token", fcmToken);
                tokenRef.updateChildren(postValues);
            }
        });

// Subscribing all users to boostlike
        FirebaseMessaging.getInstance().subscribeToTopic("boostlike").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
            }
        });


// Butonlarımızı tanımlıyoruz
        copyhashtagsButton=(Button)findViewById(R.id.button22);
        // Binds the remaining buttons and bonus views. The bonus icon and its text start hidden
        // and appear only through the bonus animation listener.
        openhashtagsButton=(Button)findViewById(R.id.button21);
        settingsButton=(Button)findViewById(R.id.button4);
        creditsButton=(Button)findViewById(R.id.button5);
        referencecodeButton=(Button)findViewById(R.id.button9);
        earnButton=(Button)findViewById(R.id.button3);
        imageviewbonusicon1=(ImageView)findViewById(R.id.imageView15);
        imageviewbonusicon2=(ImageView)findViewById(R.id.imageView19);
        textviewbonus=(TextView)findViewById(R.id.textView14);
        ustbarImageview=(ImageView)findViewById(R.id.imageView3);
        imageviewbonusicon1.setVisibility(View.GONE);
        imageviewbonusicon2.setVisibility(View.GONE);
        textviewbonus.setVisibility(View.GONE);
        imageviewstatus1=(ImageView)findViewById(R.id.imageView4);
        imageviewstatus2=(ImageView)findViewById(R.id.imageView5);
        // Both flags inherit the mode decided above: hashtagcontrolyeni controls the hashtag
        // generator and premium controls the promo text.
        hashtagcontrolyeni=giris;
        premium=reklamtakibi;
        hashtagsoutputButton =(Button)findViewById(R.id.button19);
        hashtagcopyButton =(Button)findViewById(R.id.button20);
        hashtaginputText=(EditText)findViewById(R.id.editText2);
        hashtagoutputText=(TextView)findViewById(R.id.textView18);
        promoText=(TextView)findViewById(R.id.textView17);
        // The generator output and its copy button stay hidden until the first generate tap.
        hashtagoutputText.setVisibility(View.GONE);
        hashtagcopyButton.setVisibility(View.GONE);


        // Hashtag generator: builds a fixed list of tags from the typed word and reveals the
        // result with its copy button.
        hashtagsoutputButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the soft keyboard rather than hiding it, so the keyboard's state after
                // the tap depends on whether it was open.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
                String hashtagword=hashtaginputText.getText().toString();
                // Appends a fixed series of suffixes to the word. For example, "cat" yields "#cat
                // #cats #catx #catgrande ..."; an empty input produces bare suffix tags such as "#
                // #s".
                hashtagoutputText.setText("#"+hashtagword+" #"+hashtagword+"s #"+hashtagword+"x #"+hashtagword+"grande #"+hashtagword+"li #"+hashtagword+"to #"+hashtagword+"go #"+hashtagword+"beach #"+hashtagword+"l #"+hashtagword+"izgt #"+hashtagword+"ist #"+hashtagword+"smontur #"+hashtagword+"rit #"+hashtagword+"morino #"+hashtagword+"lijunta #"+hashtagword+"drigal #"+hashtagword+"godoez #"+hashtagword+"marinoblanc #"+hashtagword+"drigal #"+hashtagword+"lecon #"+hashtagword+"der #"+hashtagword+"l\u0131k #"+hashtagword+"pinksugar #"+hashtagword+"l\u0131 #"+hashtagword+"s\u0131z #"+hashtagword+"li #"+hashtagword+"siz #"+hashtagword+"dan #"+hashtagword+"den ");
                hashtagoutputText.setVisibility(View.VISIBLE);
                hashtagcopyButton.setVisibility(View.VISIBLE);

            }
        });

        hashtagcopyButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the output view currently shows, so pressing copy before
                // generating is not possible only because the button starts hidden.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copy:", hashtagoutputText.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(anamenu.this, "Hashtags copied!", Toast.LENGTH_LONG).show();


            }
        });



        // Both hashtag buttons open the same boostedhashtags screen without waiting for a result.
        openhashtagsButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(anamenu.this, boostedhashtags.class);
                startActivity(intent);

            }
        });

        copyhashtagsButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  Intent intent = new Intent(anamenu.this, boostedhashtags.class);
                startActivity(intent);

}});

// Bonus Anim.
        bonussaklaanim=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.sagdansola);
        // The show animation makes the bonus views visible as it starts, so the slide-in is seen.
        bonussaklaanim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                imageviewbonusicon1.setVisibility(View.VISIBLE);
                imageviewbonusicon2.setVisibility(View.VISIBLE);
                textviewbonus.setVisibility(View.VISIBLE);


            }

            @Override
            public void onAnimationEnd(Animation animation) {



            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bonussaklaanim2sn=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.soldansaga);
        // The hide animation clears the bonus views only when it ends, so they slide out before
        // disappearing.
        bonussaklaanim2sn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {

                imageviewbonusicon1.setVisibility(View.GONE);
                imageviewbonusicon2.setVisibility(View.GONE);
                textviewbonus.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
// Textviewlerimiz
        coincountText=(TextView)findViewById(R.id.textView);
        // Binds the policy and report links; the policy link doubles as a button and is disabled
        // together with the others by setButtonsEnabled.
        privacyText=(TextView)findViewById(R.id.textView34);
        raporet=(TextView)findViewById(R.id.textView100);
        // Both branches use the same top bar image. Mode "1" hides settings and shows the hashtag
        // shortcut, and the other mode does the reverse.
        if (reklamtakibi.equals("1")){ustbarImageview.setImageResource(R.drawable.ustbar3);settingsButton.setVisibility(View.GONE);creditsButton.setVisibility(View.VISIBLE);copyhashtagsButton.setVisibility(View.VISIBLE);}
        else{ustbarImageview.setImageResource(R.drawable.ustbar3);settingsButton.setVisibility(View.VISIBLE);creditsButton.setVisibility(View.VISIBLE);copyhashtagsButton.setVisibility(View.GONE);}



        // Must run after the earn button and policy link are bound, because it sets their text,
        // and before any message text is needed.
        updateLabels();


// Kredi sayısı
        try{
            // Shows the coin count passed in by the launching screen until the live user listener
            // replaces it; a missing extra gives 0.
            coincountText.setText(String.valueOf(getIntent().getLongExtra("coincount", 0)));
        }catch (Exception e){
            coincountText.setText(String.valueOf("0"));
        }


        // Privacy policy: the first tap disables the buttons, reads the others node once for the
        // policy link and launches the policy screen for a result, whose callback resets the
        // counter and re-enables the buttons.
        privacyText.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){

                // Later taps only raise the counter, so the database read and launch happen once
                // per reset.
                if(anamenutiklamasayaci==0) {
                    setButtonsEnabled(false);
                    database = FirebaseDatabase.getInstance();
                    DatabaseReference postRefkampanya = database.getReference("others");
                    ValueEventListener postListenerkampanya = new ValueEventListener() {
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                        }

                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // Assumes the others node exists; a missing node would give a null
                            // object and getPolicylink would throw.
                            Others others2 = dataSnapshot.getValue(Others.class);
                                Intent intent = new Intent(anamenu.this, privacypolicy.class);
                                intent.putExtra("policylink", others2.getPolicylink());
                                privcacylauncher.launch(intent);

                        }
                    };
                    postRefkampanya.addListenerForSingleValueEvent(postListenerkampanya);

                }
                anamenutiklamasayaci++;
            }
        });

        raporet.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){

                Intent intent = new Intent(anamenu.this, ReportIssues.class);
                startActivity(intent);

            }
        });

        // Mode "1" hides the earning and balance views, and the full mode shows them.
        if(giris.equals("1")) {
            imageviewstatus1.setVisibility(View.GONE);
            imageviewstatus2.setVisibility(View.GONE);
            earnButton.setVisibility(View.GONE);
            coincountText.setVisibility(View.GONE);
        }
        else{

            imageviewstatus1.setVisibility(View.VISIBLE);
            imageviewstatus2.setVisibility(View.VISIBLE);
            earnButton.setVisibility(View.VISIBLE);
            coincountText.setVisibility(View.VISIBLE);

        }



        // Hidden here so it appears only while loadCategories is running.
        avi = (AVLoadingIndicatorView) findViewById(R.id.avi);
        avi.setVisibility(View.INVISIBLE);



        // Bonus icon tap: clears the user's bonus flag, then checks whether credit sales are open
        // and the user is active before launching the bonus purchase screen with the remaining
        // countdown.
        imageviewbonusicon1.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){

                // Writing "0" here means the next others-node update takes the not-yet-shown
                // branch and starts a new cycle only after the 12-hour window has passed.
                Map<String, Object> bonusValues =new HashMap<>();
                bonusValues.put("/bonusgosterdurum", "0");
                database.getReference("users/"+AppController.getInstance().label).updateChildren(bonusValues);
                DatabaseReference databaseRef = database.getReference("others");
                final ValueEventListener valueEventListener = new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Others others = dataSnapshot.getValue(Others.class);
                        // Credit sales are open only when kredisatisi is "1"; otherwise the
                        // closed-service text is shown and nothing is launched.
                        if(others.getKredisatisi().equals("1")) {
                            DatabaseReference postRefbonus = database.getReference("users");
                            ValueEventListener postListenerbonus = new ValueEventListener() {
                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                }
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    // The user record must exist and userdurum must be "1"; a
                                    // suspended user gets no response.
                                    if (dataSnapshot.exists()) {
                                        User currentUser = dataSnapshot.getValue(User.class);
                                        if (currentUser.getUserdurum().equals("1")) {
                                            // Plays the hide animation on all three bonus views
                                            // before leaving the screen.
                                            imageviewbonusicon1.startAnimation(bonussaklaanim2sn);
                                            imageviewbonusicon2.startAnimation(bonussaklaanim2sn);
                                            textviewbonus.startAnimation(bonussaklaanim2sn);



                                            Intent intent = new Intent(anamenu.this, kredisatinalboost.class);

                                            intent.putExtra("satlink",others.getSatlink());

                                            // The kampanya values are stored as strings and parsed
                                            // to long here, so a non-numeric value would throw
                                            // NumberFormatException inside the callback.
                                            intent.putExtra("kampanya250",Long.parseLong(others.getKampanya250()));
                                            intent.putExtra("kampanya500",Long.parseLong(others.getKampanya500()));
                                            intent.putExtra("kampanya1000",Long.parseLong(others.getKampanya1000()));
                                            intent.putExtra("tutar250",others.getTutar250());
                                            intent.putExtra("tutar500",others.getTutar500());
                                            intent.putExtra("tutar1000",others.getTutar1000());
                                            intent.putExtra("durum250",others.getDurum250());
                                            intent.putExtra("durum500",others.getDurum500());
                                            intent.putExtra("durum1000",others.getDurum1000());
                                            // Passes the milliseconds still left on the bonus so
                                            // the next screen can continue the same countdown.
                                            intent.putExtra("kalanzaman",kalanzaman);
                                            intent.putExtra("phonenumber",currentUser.getPhonenumber());
                                            intent.putExtra("gpacontroller",others.getGpacontroller());


                                            // Stops the local countdown before launching, since
                                            // the purchase screen takes it over.
                                            countDownTimer.cancel();

                                            // Uses the credits launcher so that returning resets
                                            // the click counters and re-enables the buttons.
                                            creditslauncher.launch(intent);

                                        }
                                    }
                                }
                            };
                            // Reads only the current user's child of users, keyed by
                            // AppController's label.
                            DatabaseReference ref = postRefbonus.child(AppController.getInstance().label);
                            ref.addListenerForSingleValueEvent(postListenerbonus);

                        }else{
                            Toast.makeText(anamenu.this, servisortatamamlandi, Toast.LENGTH_LONG).show();
                        }
                    }
                };
                // Single-value reads fire once and detach themselves, so nothing needs removing in
                // onDestroy.
                databaseRef.addListenerForSingleValueEvent(valueEventListener);

            }
        });

// The generator input and button are shown only in mode "1"; the copy button stays hidden until
// something is generated.
if(hashtagcontrolyeni.equals("1")){
    hashtagsoutputButton.setVisibility(View.VISIBLE);
    hashtagcopyButton.setVisibility(View.GONE);
    hashtaginputText.setVisibility(View.VISIBLE);


}else{
    hashtagsoutputButton.setVisibility(View.GONE);
    hashtagcopyButton.setVisibility(View.GONE);
    hashtaginputText.setVisibility(View.GONE);
};
        // listeyekapamadurum decides below whether the category list is hidden.
        listeyekapamadurum = reklamtakibi;
// The promo text appears only in mode "1"; the generator output is hidden in both modes until
// used.
if(premium.equals("1")){
    hashtagoutputText.setVisibility(View.GONE);
    promoText.setVisibility(View.VISIBLE);
}else{
    hashtagoutputText.setVisibility(View.GONE);
    promoText.setVisibility(View.GONE);
};
        // Bonus display: compares the server time with the user's last bonus start
        DatabaseReference databaseRef2 = database.getReference("others");
        // Persistent listener: it fires once on attach and again on every change under others,
        // each time re-reading the user and the server time, so the bonus state is rechecked
        // whenever the shared settings change.
        othersListener = databaseRef2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Captured by the nested callbacks, so they compare against this snapshot even if
                // others changes again before the time request returns.
                Others othersarama = dataSnapshot.getValue(Others.class);
                DatabaseReference postRef2 = database.getReference("users");
                ValueEventListener postListener2 = new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if (dataSnapshot.exists()) {
                            User currentUser = dataSnapshot.getValue(User.class);


                            // A new request queue per update; both the success and error paths
                            // stop it after the single request completes.
                            RequestQueue requestQueue = Volley.newRequestQueue(anamenu.this);


                            // GETs the URL passed in the reklink extra and expects a JSON body
                            // holding the server time, so the bonus timing does not depend on the
                            // device clock.
                            StringRequest postRequest = new StringRequest(Request.Method.GET, getIntent().getStringExtra("reklink"),
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            // Stopping the queue first means it is stopped even
                                            // when parsing then fails.
                                            requestQueue.stop();

                                            try {
                                                JSONObject object = new JSONObject(response);
                                                // The time is read as a string field and parsed to
                                                // long. A missing field throws JSONException, which
                                                // is caught below; a non-numeric value would throw
                                                // NumberFormatException, which that catch does not
                                                // handle.
                                                long servertime = Long.parseLong(object.getString("milliseconds_since_epoch"));

                                            // bonusdurum "1" enables the bonus globally; any other
                                            // value hides it for everyone.
                                            if (othersarama.getBonusdurum().equals("1")) {
                                                // Not shown yet ("0"): a new bonus may start only
                                                // when the last start time is more than 12 hours
                                                // before the server time.
                                                if (currentUser.getBonusgosterdurum().equals("0")) {
                                                    // For example, with bonusbastime 0 a server time of
                                                    // 43200000 still counts as inside the window, and
                                                    // 43200001 starts a new bonus.
                                                    if ( servertime <= currentUser.getBonusbastime()+ 43200000L ) {
                                                        // Bonus already shown within the last 12 hours
                                                    }
                                                    else{

                                                        // Records the start time from the server and marks
                                                        // the bonus as shown, so reopening the screen within
                                                        // the next minute resumes it instead of restarting
                                                        // it.
                                                        DatabaseReference postRefbonusbastime = database.getReference("users/"+AppController.getInstance().label);


                                                        // This write changes the user's node, which fires
                                                        // the persistent user listener as well.
                                                        Map<String, Object> postValues =new HashMap<>();
                                                        postValues.put("/bonusbastime", servertime);
                                                        postValues.put("/bonusgosterdurum", "1");

                                                        postRefbonusbastime.updateChildren(postValues);


                                                        // The same animation object is started on all three
                                                        // views, so they slide in together.
                                                        imageviewbonusicon1.startAnimation(bonussaklaanim);
                                                        imageviewbonusicon2.startAnimation(bonussaklaanim);
                                                        textviewbonus.startAnimation(bonussaklaanim);

                                                        // Shakes the three bonus views by their ids five
                                                        // times with 1200 ms per run to draw attention.
                                                        Techniques techniques = Techniques.Shake;
                                                        YoYo.with(techniques)
                                                                .repeat(5)
                                                                .duration(1200)
                                                                .playOn(findViewById(R.id.imageView15));
                                                        YoYo.with(techniques)
                                                                .repeat(5)
                                                                .duration(1200)
                                                                .playOn(findViewById(R.id.imageView19));
                                                        YoYo.with(techniques)
                                                                .repeat(5)
                                                                .duration(1200)
                                                                .playOn(findViewById(R.id.textView14));




                                                        // A fresh bonus always gets the full 60000 ms.
                                                        kalanzaman = 60000;

                                                        // Cancels any running timer before replacing it, so
                                                        // two timers never count down at once.
                                                        if (countDownTimer != null) countDownTimer.cancel();
                                                        countDownTimer = new AnamenuCountdownTimer(anamenu.this, kalanzaman);

                                                        countDownTimer.start();
                                                    }

                                                } else {




                                                    // Already shown: it is still live while less than 60
                                                    // seconds have passed since bonusbastime.
                                                    if ( currentUser.getBonusbastime()+ 60000L > servertime) {


                                                        imageviewbonusicon1.startAnimation(bonussaklaanim);
                                                        imageviewbonusicon2.startAnimation(bonussaklaanim);
                                                        textviewbonus.startAnimation(bonussaklaanim);

                                                        Techniques techniques = Techniques.Shake;
                                                        YoYo.with(techniques)
                                                                .repeat(5)
                                                                .duration(1200)
                                                                .playOn(findViewById(R.id.imageView15));
                                                        YoYo.with(techniques)
                                                                .repeat(5)
                                                                .duration(1200)
                                                                .playOn(findViewById(R.id.imageView19));
                                                        YoYo.with(techniques)
                                                                .repeat(5)
                                                                .duration(1200)
                                                                .playOn(findViewById(R.id.textView14));


                                                        // Remaining time is the minute minus the elapsed
                                                        // server time. For example, started at 1000000 and
                                                        // now 1030000 gives 60000 - 30000 = 30000 ms.
                                                        kalanzaman = 60000 - (servertime - currentUser.getBonusbastime());

                                                        if (countDownTimer != null) countDownTimer.cancel();
                                                        countDownTimer = new AnamenuCountdownTimer(anamenu.this, kalanzaman);

                                                        countDownTimer.start();
                                                    } else {

                                                        // Once the minute has passed, the shown flag is
                                                        // reset to "0" so the 12-hour rule above applies on
                                                        // the next update.
                                                        DatabaseReference postRefbonuskapama = database.getReference("users/"+AppController.getInstance().label);


                                                        Map<String, Object> postValues =new HashMap<>();
                                                        postValues.put("/bonusgosterdurum", "0");

                                                        postRefbonuskapama.updateChildren(postValues);


                                                        imageviewbonusicon1.startAnimation(bonussaklaanim2sn);
                                                        imageviewbonusicon2.startAnimation(bonussaklaanim2sn);
                                                        textviewbonus.startAnimation(bonussaklaanim2sn);

                                                    }
                                                }
                                            }
                                            else {


                                                // A globally disabled bonus plays the hide
                                                // animation.
                                                imageviewbonusicon1.startAnimation(bonussaklaanim2sn);
                                                imageviewbonusicon2.startAnimation(bonussaklaanim2sn);
                                                textviewbonus.startAnimation(bonussaklaanim2sn);



                                            }

                                            } catch (JSONException e) {
                                                // Only JSON errors are caught; the bonus views stay
                                                // as they were.
                                                e.printStackTrace();
                                            }


                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // On a network or HTTP error the bonus state is not
                                            // changed and the queue is stopped.
                                            requestQueue.stop();

                                        }
                                    }
                            );
                            // The request runs asynchronously; the callbacks above run on the main
                            // thread once it finishes.
                            requestQueue.add(postRequest);


                        }
                    }
                };
                // Reads the current user once per others update; the result drives the bonus logic
                // above.
                DatabaseReference ref2 = postRef2.child(AppController.getInstance().label);
                ref2.addListenerForSingleValueEvent(postListener2);




            }
                });

        // Suspends the account when its balance is higher than it could have earned
        DatabaseReference postRef = database.getReference("users");
        // Persistent user listener: it refreshes the coin count and, for active users, writes
        // userdurum "0" when the balance breaks one of the limits. That write fires this listener
        // again, which then shows the suspended text.
        ValueEventListener postListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing user node does nothing.
                if (dataSnapshot.exists()){
                    User currentuserdurum=dataSnapshot.getValue(User.class);
                    // Any status other than "1" counts as suspended: the message is shown and no
                    // further checks run.
                    if(!currentuserdurum.getUserdurum().equals("1")){
                        Toast.makeText(anamenu.this, suspendedtext, Toast.LENGTH_LONG).show();
                        return;
                    }
                    else{
                        // Keeps the balance view in step with the database on every change.
                        coincountText.setText(String.valueOf(currentuserdurum.getCoincount()));

                        // Hard cap: a balance at or above blockcoinlimit, 10000 by default,
                        // suspends the account regardless of history.
                        if(currentuserdurum.getCoincount() >= getIntent().getLongExtra("blockcoinlimit", 10000)){
                            Map<String, Object> postValues =new HashMap<>();
                            // Writes only the userdurum child; the listener then fires again and
                            // takes the suspended branch.
                            postValues.put("/userdurum", "0");
                            database.getReference("users/"+AppController.getInstance().label).updateChildren(postValues);
                            return;

                        }else{

                            // Users with no orders (a total of 0 or a last order starting with "No
                            // Order") are checked with model 1, and the rest with model 2.
                            if(currentuserdurum.getTotalordervalue()==0||currentuserdurum.getLastorder().startsWith("No Order")){

                                // Model 1 runs only when the blockmodel1 extra is "1"; the extra
                                // must be present because equals is called on it.
                                if(getIntent().getStringExtra("blockmodel1").equals("1")){
                                    // Suspends when coins exceed clicks plus the threshold, 5 by
                                    // default. For example, 20 coins against 12 clicks gives 20 >
                                    // 17, so the account is suspended.
                                    if(currentuserdurum.getCoincount() > currentuserdurum.getTotalclickcount()+getIntent().getLongExtra("blockmodel1threshold", 5)){
                                        Map<String, Object> postValues =new HashMap<>();
                                        postValues.put("/userdurum", "0");
                                        database.getReference("users/"+AppController.getInstance().label).updateChildren(postValues);
                                        return;
                                    }
                                }

                            }else{

                                // Model 2 runs only when the blockmodel2 extra is "1".
                                if(getIntent().getStringExtra("blockmodel2").equals("1")){
                                    // Subtracts the threshold, 10 by default, from the coins and
                                    // compares the result with clicks plus order value. For
                                    // example, 50 coins, 20 clicks and 15 ordered give 40 > 35, so
                                    // the account is suspended.
                                    if((currentuserdurum.getCoincount()-getIntent().getLongExtra("blockmodel2threshold", 10)) > currentuserdurum.getTotalclickcount()+currentuserdurum.getTotalordervalue() ){
                                        Map<String, Object> postValues =new HashMap<>();
                                        postValues.put("/userdurum", "0");
                                        database.getReference("users/"+AppController.getInstance().label).updateChildren(postValues);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }

            }
        };

        DatabaseReference ref5 = postRef.child(AppController.getInstance().label);
        // The handle is kept so that onDestroy can detach this listener from the same path.
        userListener = ref5.addValueEventListener(postListener);



        // One-time read of others that stores the per-order credit value and, when enabled, opens
        // the announcement dialog.
        DatabaseReference databaseRef3 = database.getReference("others");
        ValueEventListener valueEventListener3 = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                Others others3 = dataSnapshot.getValue(Others.class);
                // Stored for use elsewhere; this read happens only once, so later changes to
                // kredikazanimi are not seen until the screen is recreated.
                creditsperorder=others3.getKredikazanimi();

                // The announcement is shown only when duyurudurum is "1"; all eight language texts
                // are passed so the dialog can pick one.
                if(others3.getDuyurudurum().equals("1")) {

                    Intent intent = new Intent(anamenu.this, dialogduyuru.class);

                    intent.putExtra("duyuru_ing", others3.getDuyuru_dil1());
                    intent.putExtra("duyuru_fra", others3.getDuyuru_dil2());
                    intent.putExtra("duyuru_ita", others3.getDuyuru_dil3());
                    intent.putExtra("duyuru_alm", others3.getDuyuru_dil4());
                    intent.putExtra("duyuru_rus", others3.getDuyuru_dil5());
                    intent.putExtra("duyuru_cin", others3.getDuyuru_dil6());
                    intent.putExtra("duyuru_ara", others3.getDuyuru_dil7());
                    intent.putExtra("duyuru_tur", others3.getDuyuru_dil8());
                    intent.putExtra("duyurulink", others3.getDuyurulink());
                    intent.putExtra("duyurulinkdurum",others3.getDuyurulinkdurum());

                    // Launched through the credits launcher, so closing the dialog also runs
                    // reset() and re-enables the buttons.
                    creditslauncher.launch(intent);

                }

            }
        };
        databaseRef3.addListenerForSingleValueEvent(valueEventListener3);



        // Starts the chained category reads; the list is filled asynchronously after this returns.
        loadCategories();


        expandList = (ExpandableListView) findViewById(R.id.expand_listview);
        // Mode "1" hides the category list. Otherwise the list is shown, and the shortcut button
        // appears unless expandhashtagmode is "0".
        if(listeyekapamadurum.equals("1")){ expandList.setVisibility(View.GONE);}
        else{
            if(!getIntent().getStringExtra("expandhashtagmode").equals("0")){expandList.setVisibility(View.VISIBLE);openhashtagsButton.setVisibility(View.VISIBLE);}else{expandList.setVisibility(View.VISIBLE);openhashtagsButton.setVisibility(View.GONE);}}

        // Built from the collections loadCategories has just created, which are still empty here
        // and filled in by its callbacks.
        expandAdapter = new MenuExpandableAdapter(
                getApplicationContext(), groupList, menuCollections);
        expandList.setAdapter(expandAdapter);

        expandList.setClickable(true);
        // The list stays disabled until loadCategories has read all eight nodes, so taps cannot
        // index into lists that are still partly filled.
        expandList.setEnabled(false);

        // Expand listener: opening a group whose name list is empty shows the no-category text. It
        // is replaced by GroupExpandToastListener after a language change.
        expandList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
        {


            @Override
            public void onGroupExpand(int groupPosition)
            {


                // Group position maps one-to-one to passApiname1 through passApiname8 in groupList
                // order.
                if(groupPosition==0){
                    if(passApiname1.size()==0){
                        try{
                            Toast.makeText(getApplicationContext(), nocategorytext, Toast.LENGTH_LONG).show();
                        }catch (Exception e){
                            Log.d("exception", String.valueOf(e));
                            Toast.makeText(getApplicationContext(), nocategorytext, Toast.LENGTH_LONG).show();

                        }
                    }
                }

                if(groupPosition==1){
                    if(passApiname2.size()==0){
                        try{
                            Toast.makeText(getApplicationContext(), nocategorytext, Toast.LENGTH_LONG).show();
                        }catch (Exception e){
                            Log.d("exception", String.valueOf(e));
                            Toast.makeText(getApplicationContext(), nocategorytext, Toast.LENGTH_LONG).show();

                        }
                    }
                }

                if(groupPosition==2){
                    if(passApiname3.size()==0){
                        try{
                            Toast.makeText(getApplicationContext(), nocategorytext, Toast.LENGTH_LONG).show();
                        }catch (Exception e){
                            Log.d("exception", String.valueOf(e));
                            Toast.makeText(getApplicationContext(), nocategorytext, Toast.LENGTH_LONG).show();

                        }
                    }
                }

                if(groupPosition==3){
                    if(passApiname4.size()==0){
                        try{
                            Toast.makeText(getApplicationContext(), nocategorytext, Toast.LENGTH_LONG).show();
                        }catch (Exception e){
                            Log.d("exception", String.valueOf(e));
                            Toast.makeText(getApplicationContext(), nocategorytext, Toast.LENGTH_LONG).show();

                        }
                    }
                }

                if(groupPosition==4){
                    if(passApiname5.size()==0){
                        try{
                            Toast.makeText(getApplicationContext(), nocategorytext, Toast.LENGTH_LONG).show();
                        }catch (Exception e){
                            Log.d("exception", String.valueOf(e));
                            Toast.makeText(getApplicationContext(), nocategorytext, Toast.LENGTH_LONG).show();

                        }
                    }
                }

                if(groupPosition==5){
                    if(passApiname6.size()==0){
                        try{
                            Toast.makeText(getApplicationContext(), nocategorytext, Toast.LENGTH_LONG).show();
                        }catch (Exception e){
                            Log.d("exception", String.valueOf(e));
                            Toast.makeText(getApplicationContext(), nocategorytext, Toast.LENGTH_LONG).show();

                        }
                    }
                }

                if(groupPosition==6){
                    if(passApiname7.size()==0){
                        try{
                            Toast.makeText(getApplicationContext(), nocategorytext, Toast.LENGTH_LONG).show();
                        }catch (Exception e){
                            Log.d("exception", String.valueOf(e));
                            Toast.makeText(getApplicationContext(), nocategorytext, Toast.LENGTH_LONG).show();

                        }
                    }
                }

                if(groupPosition==7){
                    if(passApiname8.size()==0){
                        try{
                            Toast.makeText(getApplicationContext(), nocategorytext, Toast.LENGTH_LONG).show();
                        }catch (Exception e){
                            Log.d("exception", String.valueOf(e));
                            Toast.makeText(getApplicationContext(), nocategorytext, Toast.LENGTH_LONG).show();

                        }
                    }
                }


            }
        });



        expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // The child title is read from the adapter but is not used by the checks below.
                String selected = (String) expandAdapter.getChild(groupPosition, childPosition);


                // Each group's services are checked for status
                String selectedapidurum;
                // Picks the status for this child from the group's status list; the first line
                // sets "0" for any group other than 0, and the matching group's line then
                // overwrites it.
                if(groupPosition==0){selectedapidurum=passApidurum1.get(childPosition);}else{selectedapidurum="0";};
                if(groupPosition==1){selectedapidurum=passApidurum2.get(childPosition);}
                if(groupPosition==2){selectedapidurum=passApidurum3.get(childPosition);}
                if(groupPosition==3){selectedapidurum=passApidurum4.get(childPosition);}
                if(groupPosition==4){selectedapidurum=passApidurum5.get(childPosition);}
                if(groupPosition==5){selectedapidurum=passApidurum6.get(childPosition);}
                if(groupPosition==6){selectedapidurum=passApidurum7.get(childPosition);}
                if(groupPosition==7){selectedapidurum=passApidurum8.get(childPosition);}
                // Status "0" means the service is off: the offline text is shown and the click
                // counter reset, so the next tap on an active service is handled.
                if(selectedapidurum.equals("0")) {
                    kampanyatiklamasayaci=0;
                    Toast.makeText(anamenu.this, secofflinetext, Toast.LENGTH_LONG).show();
                }else{
                    // Only the first tap on an active service reads its record; further taps only
                    // raise the counter until reset() runs.
                    if(kampanyatiklamasayaci==0) {
        String indexkey="";

                                // Disables the main buttons during the read but turns earn back
                                // on, so earning stays possible while the service record loads.
                                setButtonsEnabled(false);
                                earnButton.setEnabled(true);
                                // The database key for this child comes from the matching id list,
                                // which is aligned with the child positions.
                                if(groupPosition==0){indexkey=passApiid1.get(childPosition);}
                                if(groupPosition==1){indexkey=passApiid2.get(childPosition);}
                                if(groupPosition==2){indexkey=passApiid3.get(childPosition);}
                                if(groupPosition==3){indexkey=passApiid4.get(childPosition);}
                                if(groupPosition==4){indexkey=passApiid5.get(childPosition);}
                                if(groupPosition==5){indexkey=passApiid6.get(childPosition);}
                                if(groupPosition==6){indexkey=passApiid7.get(childPosition);}
                                if(groupPosition==7){indexkey=passApiid8.get(childPosition);}
                                // Service records live under api/<group+1>/<key>; for example,
                                // group 0 and key k read api/1/k.
                                DatabaseReference databaseRef1 = database.getReference("api/"+String.valueOf(groupPosition+1)+"/"+indexkey);
                                // CategoryClickListener receives this activity and the group
                                // position and handles the record once it is read.
                                databaseRef1.addListenerForSingleValueEvent(new CategoryClickListener(anamenu.this, groupPosition));

                    }
                    kampanyatiklamasayaci++;
                }
                // Returning false leaves the click to the list's default handling.
                return false;
            }
        });



// Refferal Code

        referencecodeButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrements on every tap, so the count keeps dropping below 0 after the copy and
                // no later tap copies again.
                refkodutamamlamsayisi--;
                // The hint appears only in the last three steps, showing the remaining count
                // between the two localized parts.
                if ((refkodutamamlamsayisi > 0)&&(refkodutamamlamsayisi<4)) {
                    Toast.makeText(anamenu.this, refkodutamamlamsaymetext1+refkodutamamlamsayisi+refkodutamamlamsaymetext2, Toast.LENGTH_SHORT).show();
                };
                // At exactly 0 the user's label is copied to the clipboard as the reference code.
                if(refkodutamamlamsayisi==0){
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("RefKodu:", AppController.getInstance().label);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(anamenu.this, kefikopyalandi_text, Toast.LENGTH_LONG).show();

                };




            }
        });


// Ayarlar
        settingsButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings: the first tap disables the buttons, reads others once and launches the
                // settings screen through settingsLauncher, whose callback reloads everything when
                // a new language is chosen.
                if(settingstiklandi==0 ) {
                    setButtonsEnabled(false);

                    DatabaseReference databaseRef4 = database.getReference("others");
                    final ValueEventListener valueEventListener4 = new ValueEventListener() {
                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }

                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            Others others4 = dataSnapshot.getValue(Others.class);



                            // Passes all five price tiers with their status and amount, parsing
                            // the kampanya strings to long; any non-numeric tier throws inside the
                            // callback.
                            Intent intent = new Intent(anamenu.this, settings.class);
                            intent.putExtra("satlink", others4.getSatlink());
                            // Tags the caller so the settings screen knows it was opened from this
                            // menu.
                            intent.putExtra("nerden", "anamenü");
                            intent.putExtra("kampanya50", Long.parseLong(others4.getKampanya50()));
                            intent.putExtra("kampanya100", Long.parseLong(others4.getKampanya100()));
                            intent.putExtra("kampanya250", Long.parseLong(others4.getKampanya250()));
                            intent.putExtra("kampanya500", Long.parseLong(others4.getKampanya500()));
                            intent.putExtra("kampanya1000", Long.parseLong(others4.getKampanya1000()));

                            intent.putExtra("durum50", others4.getDurum50());
                            intent.putExtra("durum100", others4.getDurum100());
                            intent.putExtra("durum250", others4.getDurum250());
                            intent.putExtra("durum500", others4.getDurum500());
                            intent.putExtra("durum1000", others4.getDurum1000());

                            intent.putExtra("tutar50", others4.getTutar50());
                            intent.putExtra("tutar100", others4.getTutar100());
                            intent.putExtra("tutar250", others4.getTutar250());
                            intent.putExtra("tutar500", others4.getTutar500());
                            intent.putExtra("tutar1000", others4.getTutar1000());


                            // The gift values are forwarded from this screen's own launch intent,
                            // not from the database.
                            intent.putExtra("gift50",getIntent().getStringExtra("gift50"));
                            intent.putExtra("gift100",getIntent().getStringExtra("gift100"));
                            intent.putExtra("gift250",getIntent().getStringExtra("gift250"));
                            intent.putExtra("gift500",getIntent().getStringExtra("gift500"));
                            intent.putExtra("gift1000",getIntent().getStringExtra("gift1000"));


                            // Order total and user level are also taken from the launch intent
                            // here, while the credits path reads them from the live user record.
                            intent.putExtra("totalordervalue",getIntent().getLongExtra("totalordervalue", 0));


                            intent.putExtra("userderece",getIntent().getStringExtra("userderece"));


                            intent.putExtra("hediyedurum",others4.getHediyedurum());

                            intent.putExtra("phonenumber",getIntent().getStringExtra("phonenumber"));
                            intent.putExtra("gpacontroller",others4.getGpacontroller());


                            // settingsLauncher handles the result; only RESULT_OK triggers the
                            // language reload.
                            settingsLauncher.launch(intent);



                        }

                    };
                    databaseRef4.addListenerForSingleValueEvent(valueEventListener4);

                }
                // Raised on every tap, so repeat taps are ignored until reset() sets it back to 0.
                settingstiklandi++;
            }
});

        // Credits: the first tap checks that sales are open and the user is active, then opens the
        // purchase screen with all five tiers.
        creditsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (creditstiklandi == 0) {



                    setButtonsEnabled(false);
                    DatabaseReference databaseRef5 = database.getReference("others");
                    final ValueEventListener valueEventListener5 = new ValueEventListener() {
                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }

                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            Others others5 = dataSnapshot.getValue(Others.class);
                            // Same sales gate as the bonus icon; when it is closed only the
                            // service-closed text is shown.
                            if(others5.getKredisatisi().equals("1")) {
                                DatabaseReference postRefuser = database.getReference("users");
                                ValueEventListener postListeneruser = new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError databaseError) {
                                    }

                                    @Override
                                    public void onDataChange(DataSnapshot dataSnapshot) {
                                        if (dataSnapshot.exists()) {
                                            User currentUser = dataSnapshot.getValue(User.class);
                                            // Only an active user ("1") gets the purchase screen.
                                            if (currentUser.getUserdurum().equals("1")) {

                                                Intent intent = new Intent(anamenu.this, kredisatinal.class);
                                                Log.d("satlink", others5.getSatlink());
                                                intent.putExtra("satlink", others5.getSatlink());
                                                intent.putExtra("nerden", "anamenü");
                                                // Each kampanya string must parse as a long, or the
                                                // launch fails inside the callback.
                                                intent.putExtra("kampanya50", Long.parseLong(others5.getKampanya50()));
                                                intent.putExtra("kampanya100", Long.parseLong(others5.getKampanya100()));
                                                intent.putExtra("kampanya250", Long.parseLong(others5.getKampanya250()));
                                                intent.putExtra("kampanya500", Long.parseLong(others5.getKampanya500()));
                                                intent.putExtra("kampanya1000", Long.parseLong(others5.getKampanya1000()));

                                                intent.putExtra("tutar50", others5.getTutar50());
                                                intent.putExtra("tutar100", others5.getTutar100());
                                                intent.putExtra("tutar250", others5.getTutar250());
                                                intent.putExtra("tutar500", others5.getTutar500());
                                                intent.putExtra("tutar1000", others5.getTutar1000());

                                                intent.putExtra("durum50", others5.getDurum50());
                                                intent.putExtra("durum100", others5.getDurum100());
                                                intent.putExtra("durum250", others5.getDurum250());
                                                intent.putExtra("durum500", others5.getDurum500());
                                                intent.putExtra("durum1000", others5.getDurum1000());


                                                // Gift values come from the launch intent, while
                                                // order total and level come from the live user
                                                // record read just above.
                                                intent.putExtra("gift50",getIntent().getStringExtra("gift50"));
                                                intent.putExtra("gift100",getIntent().getStringExtra("gift100"));
                                                intent.putExtra("gift250",getIntent().getStringExtra("gift250"));
                                                intent.putExtra("gift500",getIntent().getStringExtra("gift500"));
                                                intent.putExtra("gift1000",getIntent().getStringExtra("gift1000"));


                                                intent.putExtra("totalordervalue",currentUser.getTotalordervalue());
                                                intent.putExtra("userderece",currentUser.getUserderece());
                                                intent.putExtra("hediyedurum",others5.getHediyedurum());


                                                intent.putExtra("phonenumber",getIntent().getStringExtra("phonenumber"));
                                                intent.putExtra("gpacontroller",others5.getGpacontroller());

                                                // Returning through the credits launcher resets the
                                                // counters and re-enables the buttons.
                                                creditslauncher.launch(intent);
                                            }
                                        }
                                    }
                                };
                                // Reads the current user's child once to get status, order total
                                // and level.
                                DatabaseReference ref5 = postRefuser.child(AppController.getInstance().label);
                                ref5.addListenerForSingleValueEvent(postListeneruser);



                            }else{
                                Toast.makeText(anamenu.this, servisortatamamlandi, Toast.LENGTH_LONG).show();
                            }
                        }
                    };
                    databaseRef5.addListenerForSingleValueEvent(valueEventListener5);




                }
                // Raised on every tap, whichever way the read goes.
                creditstiklandi++;

            }
        });


        // Earn button
        earnButton.setOnClickListener(new RewardClickListener(this));
}
    /**
     * Rebuilds the group titles and map, then reads api/1 to api/8 one after another, each read
     * starting in the previous read's callback. Each node's visible entries go into its parallel
     * lists, and once the eighth node is read the list is enabled and the spinner hidden.
     */
    public final void loadCategories(){
        // Spinner stays visible until the innermost callback finishes; a cancelled read anywhere
        // in the chain leaves it showing and the list disabled.
        avi.setVisibility(View.VISIBLE);
        // Creates new collections instead of reusing the old ones, so an adapter built earlier
        // keeps its own references; callers must create a new adapter after calling this.
        groupList = new ArrayList<String>();
        menuCollections = new HashMap<String, List<String>>();



        // Group order fixes the mapping: position 0 is api/1, and so on up to position 7, which is
        // api/8.
        groupList.add("INSTAGRAM");
        groupList.add("FACEBOOK");
        groupList.add("TWITTER");
        groupList.add("YOUTUBE");
        groupList.add("TIKTOK");
        groupList.add("PINTEREST");
        groupList.add("TWITCH");
        groupList.add("WEB TRAFFIC");

// Instagram

        database = FirebaseDatabase.getInstance();
        // Group 0 source; children are iterated in the order the database returns them.
        DatabaseReference postRef = database.getReference("api/1/");
        postRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each child becomes one entry; the loop leaves the passApi lists untouched, so
                // they must be cleared before a reload or entries are appended twice.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                    api apix  = snapshot.getValue(api.class);
                    // Only entries with kat_goster "1" are listed; the rest are skipped, so list
                    // indexes count visible entries only.
                    if(apix.getKat_goster().equals("1") ) {
                        // Name field chosen by language: English uses kat_name1 and each of the
                        // other seven labels its own field. An unmatched language leaves the empty
                        // string.
                        String apinamex = "";
                        if(language.equals("English")){apinamex=apix.getKat_name1();}
                        if(language.equals("Fran\u00e7ais")){apinamex=apix.getKat_name2();}
                        if(language.equals("Italiano")){apinamex=apix.getKat_name3();}
                        if(language.equals("Deutsch")){apinamex=apix.getKat_name4();}
                        if(language.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){apinamex=apix.getKat_name5();}
                        if(language.equals("\u4e2d\u6587")){apinamex=apix.getKat_name6();}
                        if(language.equals("\u0627\u0644\u0639\u0631\u0628\u064a\u0629")){apinamex=apix.getKat_name7();}
                        if(language.equals("T\u00fcrk\u00e7e")){apinamex=apix.getKat_name8();}
                        // The stored name is Base64-decoded twice in a row; each step reads the
                        // result as UTF-8.
                        String apinamex_base64   = new String(Base64.decode(apinamex, Base64.DEFAULT), StandardCharsets.UTF_8);

                        String apinamexf = new String(Base64.decode(apinamex_base64, Base64.DEFAULT), StandardCharsets.UTF_8);

                        // All four lists are appended together, keeping them index-aligned for the
                        // click handler.
                        passApiname1.add(apinamexf);
                        passApidurum1.add(apix.getKat_durum());
                        passApigoster1.add(apix.getKat_goster());
                        passApiid1.add(snapshot.getKey());



                    }
                    }
                // Links the group title to its name list; the map holds the list itself, so the
                // clear calls in the settings callback affect it.
                menuCollections.put(groupList.get(0), passApiname1);
//Facebook
                DatabaseReference postRef = database.getReference("api/2/");
                // The next group's read starts only after this group is stored, so the groups fill
                // strictly in order.
                postRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                            api apix  = snapshot.getValue(api.class);
                            if(apix.getKat_goster().equals("1") ) {
                                String apinamex = "";
                                if(language.equals("English")){apinamex=apix.getKat_name1();}
                                if(language.equals("Fran\u00e7ais")){apinamex=apix.getKat_name2();}
                                if(language.equals("Italiano")){apinamex=apix.getKat_name3();}
                                if(language.equals("Deutsch")){apinamex=apix.getKat_name4();}
                                if(language.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){apinamex=apix.getKat_name5();}
                                if(language.equals("\u4e2d\u6587")){apinamex=apix.getKat_name6();}
                                if(language.equals("\u0627\u0644\u0639\u0631\u0628\u064a\u0629")){apinamex=apix.getKat_name7();}
                                if(language.equals("T\u00fcrk\u00e7e")){apinamex=apix.getKat_name8();}
                                String apinamex_base64   = new String(Base64.decode(apinamex, Base64.DEFAULT), StandardCharsets.UTF_8);

                                String apinamexf = new String(Base64.decode(apinamex_base64, Base64.DEFAULT), StandardCharsets.UTF_8);

                                passApiname2.add(apinamexf);
                                passApidurum2.add(apix.getKat_durum());
                                passApigoster2.add(apix.getKat_goster());
                                passApiid2.add(snapshot.getKey());



                            }
                        }
                        // Group 1 stored; the chain continues with api/3.
                        menuCollections.put(groupList.get(1), passApiname2);
//Twitter
                        DatabaseReference postRef = database.getReference("api/3/");
                        // Same steps as above, writing into the group 2 lists.
                        postRef.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onCancelled(DatabaseError databaseError) {

                            }

                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {

                                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                                    api apix  = snapshot.getValue(api.class);
                                    if(apix.getKat_goster().equals("1") ) {
                                        String apinamex = "";
                                        if(language.equals("English")){apinamex=apix.getKat_name1();}
                                        if(language.equals("Fran\u00e7ais")){apinamex=apix.getKat_name2();}
                                        if(language.equals("Italiano")){apinamex=apix.getKat_name3();}
                                        if(language.equals("Deutsch")){apinamex=apix.getKat_name4();}
                                        if(language.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){apinamex=apix.getKat_name5();}
                                        if(language.equals("\u4e2d\u6587")){apinamex=apix.getKat_name6();}
                                        if(language.equals("\u0627\u0644\u0639\u0631\u0628\u064a\u0629")){apinamex=apix.getKat_name7();}
                                        if(language.equals("T\u00fcrk\u00e7e")){apinamex=apix.getKat_name8();}
                                        String apinamex_base64   = new String(Base64.decode(apinamex, Base64.DEFAULT), StandardCharsets.UTF_8);

                                        String apinamexf = new String(Base64.decode(apinamex_base64, Base64.DEFAULT), StandardCharsets.UTF_8);

                                        passApiname3.add(apinamexf);
                                        passApidurum3.add(apix.getKat_durum());
                                        passApigoster3.add(apix.getKat_goster());
                                        passApiid3.add(snapshot.getKey());



                                    }
                                }
                                // Group 2 stored; the chain continues with api/4.
                                menuCollections.put(groupList.get(2), passApiname3);
//Youtube
                                DatabaseReference postRef = database.getReference("api/4/");
                                // Same steps, writing into the group 3 lists.
                                postRef.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError databaseError) {

                                    }

                                    @Override
                                    public void onDataChange(DataSnapshot dataSnapshot) {

                                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                                            api apix  = snapshot.getValue(api.class);
                                            if(apix.getKat_goster().equals("1") ) {
                                                String apinamex = "";
                                                if(language.equals("English")){apinamex=apix.getKat_name1();}
                                                if(language.equals("Fran\u00e7ais")){apinamex=apix.getKat_name2();}
                                                if(language.equals("Italiano")){apinamex=apix.getKat_name3();}
                                                if(language.equals("Deutsch")){apinamex=apix.getKat_name4();}
                                                if(language.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){apinamex=apix.getKat_name5();}
                                                if(language.equals("\u4e2d\u6587")){apinamex=apix.getKat_name6();}
                                                if(language.equals("\u0627\u0644\u0639\u0631\u0628\u064a\u0629")){apinamex=apix.getKat_name7();}
                                                if(language.equals("T\u00fcrk\u00e7e")){apinamex=apix.getKat_name8();}
                                                String apinamex_base64   = new String(Base64.decode(apinamex, Base64.DEFAULT), StandardCharsets.UTF_8);

                                                String apinamexf = new String(Base64.decode(apinamex_base64, Base64.DEFAULT), StandardCharsets.UTF_8);

                                                passApiname4.add(apinamexf);
                                                passApidurum4.add(apix.getKat_durum());
                                                passApigoster4.add(apix.getKat_goster());
                                                passApiid4.add(snapshot.getKey());



                                            }
                                        }
                                        // Group 3 stored; the chain continues with api/5.
                                        menuCollections.put(groupList.get(3), passApiname4);
//Tiktok
                                        DatabaseReference postRef = database.getReference("api/5/");
                                        // Same steps, writing into the group 4 lists.
                                        postRef.addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onCancelled(DatabaseError databaseError) {

                                            }

                                            @Override
                                            public void onDataChange(DataSnapshot dataSnapshot) {

                                                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                                                    api apix  = snapshot.getValue(api.class);
                                                    if(apix.getKat_goster().equals("1") ) {
                                                        String apinamex = "";
                                                        if(language.equals("English")){apinamex=apix.getKat_name1();}
                                                        if(language.equals("Fran\u00e7ais")){apinamex=apix.getKat_name2();}
                                                        if(language.equals("Italiano")){apinamex=apix.getKat_name3();}
                                                        if(language.equals("Deutsch")){apinamex=apix.getKat_name4();}
                                                        if(language.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){apinamex=apix.getKat_name5();}
                                                        if(language.equals("\u4e2d\u6587")){apinamex=apix.getKat_name6();}
                                                        if(language.equals("\u0627\u0644\u0639\u0631\u0628\u064a\u0629")){apinamex=apix.getKat_name7();}
                                                        if(language.equals("T\u00fcrk\u00e7e")){apinamex=apix.getKat_name8();}
                                                        String apinamex_base64   = new String(Base64.decode(apinamex, Base64.DEFAULT), StandardCharsets.UTF_8);

                                                        String apinamexf = new String(Base64.decode(apinamex_base64, Base64.DEFAULT), StandardCharsets.UTF_8);

                                                        passApiname5.add(apinamexf);
                                                        passApidurum5.add(apix.getKat_durum());
                                                        passApigoster5.add(apix.getKat_goster());
                                                        passApiid5.add(snapshot.getKey());



                                                    }
                                                }
                                                // Group 4 stored; the chain continues with api/6.
                                                menuCollections.put(groupList.get(4), passApiname5);
//Pinterest
                                                DatabaseReference postRef = database.getReference("api/6/");
                                                // Same steps, writing into the group 5 lists.
                                                postRef.addListenerForSingleValueEvent(new ValueEventListener() {
                                                    @Override
                                                    public void onCancelled(DatabaseError databaseError) {

                                                    }

                                                    @Override
                                                    public void onDataChange(DataSnapshot dataSnapshot) {

                                                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                                                            api apix  = snapshot.getValue(api.class);
                                                            if(apix.getKat_goster().equals("1") ) {
                                                                String apinamex = "";
                                                                if(language.equals("English")){apinamex=apix.getKat_name1();}
                                                                if(language.equals("Fran\u00e7ais")){apinamex=apix.getKat_name2();}
                                                                if(language.equals("Italiano")){apinamex=apix.getKat_name3();}
                                                                if(language.equals("Deutsch")){apinamex=apix.getKat_name4();}
                                                                if(language.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){apinamex=apix.getKat_name5();}
                                                                if(language.equals("\u4e2d\u6587")){apinamex=apix.getKat_name6();}
                                                                if(language.equals("\u0627\u0644\u0639\u0631\u0628\u064a\u0629")){apinamex=apix.getKat_name7();}
                                                                if(language.equals("T\u00fcrk\u00e7e")){apinamex=apix.getKat_name8();}
                                                                String apinamex_base64   = new String(Base64.decode(apinamex, Base64.DEFAULT), StandardCharsets.UTF_8);

                                                                String apinamexf = new String(Base64.decode(apinamex_base64, Base64.DEFAULT), StandardCharsets.UTF_8);

                                                                passApiname6.add(apinamexf);
                                                                passApidurum6.add(apix.getKat_durum());
                                                                passApigoster6.add(apix.getKat_goster());
                                                                passApiid6.add(snapshot.getKey());



                                                            }
                                                        }
                                                        // Group 5 stored; the chain continues with api/7.
                                                        menuCollections.put(groupList.get(5), passApiname6);
//Twitch
                                                        DatabaseReference postRef = database.getReference("api/7/");
                                                        // Same steps, writing into the group 6 lists.
                                                        postRef.addListenerForSingleValueEvent(new ValueEventListener() {
                                                            @Override
                                                            public void onCancelled(DatabaseError databaseError) {

                                                            }

                                                            @Override
                                                            public void onDataChange(DataSnapshot dataSnapshot) {

                                                                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                                                                    api apix  = snapshot.getValue(api.class);
                                                                    if(apix.getKat_goster().equals("1") ) {
                                                                        String apinamex = "";
                                                                        if(language.equals("English")){apinamex=apix.getKat_name1();}
                                                                        if(language.equals("Fran\u00e7ais")){apinamex=apix.getKat_name2();}
                                                                        if(language.equals("Italiano")){apinamex=apix.getKat_name3();}
                                                                        if(language.equals("Deutsch")){apinamex=apix.getKat_name4();}
                                                                        if(language.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){apinamex=apix.getKat_name5();}
                                                                        if(language.equals("\u4e2d\u6587")){apinamex=apix.getKat_name6();}
                                                                        if(language.equals("\u0627\u0644\u0639\u0631\u0628\u064a\u0629")){apinamex=apix.getKat_name7();}
                                                                        if(language.equals("T\u00fcrk\u00e7e")){apinamex=apix.getKat_name8();}
                                                                        String apinamex_base64   = new String(Base64.decode(apinamex, Base64.DEFAULT), StandardCharsets.UTF_8);

                                                                        String apinamexf = new String(Base64.decode(apinamex_base64, Base64.DEFAULT), StandardCharsets.UTF_8);

                                                                        passApiname7.add(apinamexf);
                                                                        passApidurum7.add(apix.getKat_durum());
                                                                        passApigoster7.add(apix.getKat_goster());
                                                                        passApiid7.add(snapshot.getKey());



                                                                    }
                                                                }
                                                                // Group 6 stored; the chain continues with the last
                                                                // node, api/8.
                                                                menuCollections.put(groupList.get(6), passApiname7);
//Web Traffic
                                                                DatabaseReference postRef = database.getReference("api/8/");
                                                                // Last read of the chain; its callback is the only
                                                                // place that finishes loading.
                                                                postRef.addListenerForSingleValueEvent(new ValueEventListener() {
                                                                    @Override
                                                                    public void onCancelled(DatabaseError databaseError) {

                                                                    }

                                                                    @Override
                                                                    public void onDataChange(DataSnapshot dataSnapshot) {

                                                                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                                                                            api apix  = snapshot.getValue(api.class);
                                                                            if(apix.getKat_goster().equals("1") ) {
                                                                                String apinamex = "";
                                                                                if(language.equals("English")){apinamex=apix.getKat_name1();}
                                                                                if(language.equals("Fran\u00e7ais")){apinamex=apix.getKat_name2();}
                                                                                if(language.equals("Italiano")){apinamex=apix.getKat_name3();}
                                                                                if(language.equals("Deutsch")){apinamex=apix.getKat_name4();}
                                                                                if(language.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")){apinamex=apix.getKat_name5();}
                                                                                if(language.equals("\u4e2d\u6587")){apinamex=apix.getKat_name6();}
                                                                                if(language.equals("\u0627\u0644\u0639\u0631\u0628\u064a\u0629")){apinamex=apix.getKat_name7();}
                                                                                if(language.equals("T\u00fcrk\u00e7e")){apinamex=apix.getKat_name8();}
                                                                                String apinamex_base64   = new String(Base64.decode(apinamex, Base64.DEFAULT), StandardCharsets.UTF_8);

                                                                                String apinamexf = new String(Base64.decode(apinamex_base64, Base64.DEFAULT), StandardCharsets.UTF_8);

                                                                                passApiname8.add(apinamexf);
                                                                                passApidurum8.add(apix.getKat_durum());
                                                                                passApigoster8.add(apix.getKat_goster());
                                                                                passApiid8.add(snapshot.getKey());



                                                                            }
                                                                        }
                                                                        // With all eight groups stored, the map is complete.
                                                                        menuCollections.put(groupList.get(7), passApiname8);

                                                                        // Enables the list only now, so expanding or
                                                                        // clicking never sees half-filled lists.
                                                                        expandList.setEnabled(true);
                                                                        avi.setVisibility(View.INVISIBLE);

                                                                    }
                                                                });

                                                            }
                                                        });

                                                    }
                                                });

                                            }
                                        });

                                    }
                                });

                            }
                        });

                    }
                });

            }
        });



    }

    /**
     * Sets all four click counters back to 0 so each guarded action can launch again. Every result
     * launcher calls it, paired with setButtonsEnabled(true).
     */
    public final void reset() {
        creditstiklandi=0;
        settingstiklandi=0;
        kampanyatiklamasayaci=0;
        anamenutiklamasayaci=0;

    }

    /**
     * Passes straight to the superclass; the results of this screen are handled by the registered
     * launchers below.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The empty body means the back button does nothing on this screen.
     */
    @Override
    public final void onBackPressed(){

    }

    /**
     * Detaches the two persistent listeners and stops the countdown so that no callback touches
     * the destroyed views.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Must name the same references the listeners were added to: others, and users/<label>.
        database.getReference("others").removeEventListener(othersListener);
        database.getReference("users").child(AppController.getInstance().label).removeEventListener(userListener);
        if (countDownTimer != null) countDownTimer.cancel();
    }
    /**
     * Toggles the four entry points together; the child click handler re-enables earn alone
     * afterwards.
     */
    public final void setButtonsEnabled(boolean bool) {
        settingsButton.setEnabled(bool);
        creditsButton.setEnabled(bool);
        earnButton.setEnabled(bool);
        privacyText.setEnabled(bool);
    }

    /**
     * Database keys of the listed entries, aligned by index with the name and status lists of the
     * same group.
     */
    public ArrayList<String> passApiid1 =new ArrayList<>();
    public ArrayList<String> passApiid2 =new ArrayList<>();
    public ArrayList<String> passApiid3 =new ArrayList<>();
    public ArrayList<String> passApiid4=new ArrayList<>();
    public ArrayList<String> passApiid5=new ArrayList<>();
    public ArrayList<String> passApiid6=new ArrayList<>();
    public ArrayList<String> passApiid7=new ArrayList<>();
    public ArrayList<String> passApiid8=new ArrayList<>();

    /**
     * Settings result: on RESULT_OK it takes the chosen language, clears every list, reloads the
     * categories and rebuilds the adapter, then relabels the screen. Reset and re-enabling happen
     * only on RESULT_OK.
     */
    public ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
            , new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    // A cancelled settings screen leaves the counters and the disabled buttons as
                    // they are.
                    if (result.getResultCode() == RESULT_OK) {
                            Intent data = result.getData();


                                CustomIntent.customType(anamenu.this, "left-to-right");



                                // Replaces the language used by both updateLabels and
                                // loadCategories.
                                language = data.getStringExtra("seçilendil");

                                // The lists must be emptied before reloading, because
                                // loadCategories only appends to them.
                                groupList.clear();
                                menuCollections.clear();

                                passApidurum1.clear();
                                passApigoster1.clear();
                                passApiname1.clear();
                                passApiid1.clear();

                                passApidurum2.clear();
                                passApigoster2.clear();
                                passApiname2.clear();
                                passApiid2.clear();

                                passApidurum3.clear();
                                passApigoster3.clear();
                                passApiname3.clear();
                                passApiid3.clear();


                                passApidurum4.clear();
                                passApigoster4.clear();
                                passApiname4.clear();
                                passApiid4.clear();


                                passApidurum5.clear();
                                passApigoster5.clear();
                                passApiname5.clear();
                                passApiid5.clear();


                                passApidurum6.clear();
                                passApigoster6.clear();
                                passApiname6.clear();
                                passApiid6.clear();


                                passApidurum7.clear();
                                passApigoster7.clear();
                                passApiname7.clear();
                                passApiid7.clear();


                                passApidurum8.clear();
                                passApigoster8.clear();
                                passApiname8.clear();
                                passApiid8.clear();

                                // Starts the chained reads again; the list is filled
                                // asynchronously, as at startup.
                                loadCategories();
                                // A new adapter is needed because loadCategories created new group
                                // and map objects.
                                expandAdapter = new MenuExpandableAdapter(
                                        getApplicationContext(), groupList, menuCollections);
                                expandList.setAdapter(expandAdapter);
                                expandList.setClickable(true);




                                // After a reload, expand handling moves to
                                // GroupExpandToastListener, which receives this activity.
                                expandList.setOnGroupExpandListener(new GroupExpandToastListener(anamenu.this));


                            // Relabels the screen in the new language and refreshes the coin
                            // count.
                            updateLabels();
                            reset();
                            setButtonsEnabled(true);
                    }

                }
            });






    /**
     * Shared result handler for the purchase screens and the announcement dialog: plays the
     * right-to-left transition, resets the counters and re-enables the buttons whatever the result
     * code.
     */
    public ActivityResultLauncher<Intent> creditslauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
            , new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {

                    // Plays the return transition whatever the outcome.
                    CustomIntent.customType(anamenu.this, "right-to-left");



                    reset();
                    setButtonsEnabled(true);

        }
    });

    /**
     * Same as the credits launcher but with a bottom-to-up transition; nothing in this class
     * launches through it.
     */
    public ActivityResultLauncher<Intent> bottomuplauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
            , new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {

                    CustomIntent.customType(anamenu.this, "bottom-to-up");



                    reset();
                    setButtonsEnabled(true);

        }
    });

    /**
     * Policy screen result: resets the counters and re-enables the buttons with no transition.
     */
    public ActivityResultLauncher<Intent> privcacylauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
            , new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {

                    reset();
                    setButtonsEnabled(true);

        }
    });
    /**
     * Assigns every localized message and the earn and policy labels for the current language,
     * then reads the user's coin count once to refresh the balance view.
     */
    public final void updateLabels() {

        // Each language block sets the same fields; the branches are independent ifs, and an exact
        // string match selects one of them.
        if(language.equals("English")) {
            suspendedtext= "Your account has been suspended for security reasons! It will be reviewed by system administrators and if there is no negative situation, your account will be opened ...";
            nocategorytext= "We are currently unable to serve in this category :(";
            refkodutamamlamsaymetext1= "You have ";
            refkodutamamlamsaymetext2= " more steps to copy the reference code.";
            servisortatamamlandi= "This service is temporarily closed!";
            // Format patterns with two-digit fields: one for seconds only and one for minutes and
            // seconds.
            sr_text="Remaining Time: %02d sec";
            lr_text="Remaining Time: %02d min %02d sec";
            // The hourly limit comes from the hourlimit extra, 5 by default, and is fixed when the
            // labels are built.
            hourlylimit_text1="Your hourly limit is over! You can earn up to "+getIntent().getLongExtra("hourlimit", 5L)+" Coins per hour ...";
            adlimit_text="Your ad clicks limit has expired! You can continue using the application by purchasing credits.";
            secofflinetext="This Service is temporarily disabled! Try again later...";
            hourlylimit_text3="Your hourly limit is over! Time Remaining: 60 min 00 sec";
            kredieklendi_text="1 Coin has been added to your balance!";
            kefikopyalandi_text="Reference code copied!";
            earnButton.setText("  Earn Coin  ");
            earnButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            privacyText.setText("Privacy Policy");
        }
        if(language.equals("T\u00fcrk\u00e7e")) {
            suspendedtext= "G\u00fcvenlik gerek\u00e7esiyle hesab\u0131n\u0131z ask\u0131ya al\u0131nm\u0131\u015ft\u0131r!\n\nSistem y\u00f6neticileri taraf\u0131ndan incelenecek ve olumsuz bir durum yoksa hesab\u0131n\u0131z a\u00e7\u0131lacakt\u0131r...!";
            nocategorytext= "Bu kategoride \u015fu an hizmet veremiyoruz :(";
            refkodutamamlamsaymetext1= "Referans kodunuzu kopyalamaya son ";
            refkodutamamlamsaymetext2= " ad\u0131m kald\u0131.";
            servisortatamamlandi= "Ge\u00e7ici olarak bu hizmet kapal\u0131d\u0131r!";
            sr_text="Kalan S\u00fcre: %02d sn";
            lr_text="Kalan S\u00fcre: %02d dk %02d sn";
            hourlylimit_text1="Saatlik limitiniz doldu! Saatte en fazla "+getIntent().getLongExtra("hourlimit", 5L)+"Kredi Kazanabilirsiniz...";
            adlimit_text="Reklam T\u0131klama Limitiniz doldu! Kredi sat\u0131n alarak uygulamay\u0131 kullanmaya devam edebilirsiniz...";
            secofflinetext="Bu Servis ge\u00e7ici s\u00fcre devre d\u0131\u015f\u0131! Daha sonra tekrar deneyin...";
            hourlylimit_text3="Saatlik limitiniz doldu! Kalan S\u00fcre: 60 dk 00 sn";
            kredieklendi_text="1 kredi bakiyenize eklenmi\u015ftir!";
            kefikopyalandi_text="Referans kodu kopyaland\u0131!";
            earnButton.setText("Kredi Kazan");
            earnButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            privacyText.setText("Gizlilik Politikas\u0131");
        }
        if(language.equals("Fran\u00e7ais")) {
            suspendedtext= "Votre compte a \u00e9t\u00e9 suspendu pour des raisons de s\u00e9curit\u00e9 ! Il sera examin\u00e9 par les administrateurs et s'il n'y a pas de situation n\u00e9gative, votre compte sera ouvert ...";
            nocategorytext= "Nous ne sommes pas actuellement en mesure de servir dans cette cat\u00e9gorie :(";
            refkodutamamlamsaymetext1= "Vous avez ";
            refkodutamamlamsaymetext2= " \u00e9tapes suppl\u00e9mentaires pour copier le code de r\u00e9f\u00e9rence.";
            servisortatamamlandi= "Ce service est temporairement ferm\u00e9 !";
            sr_text="Temps restant: %02d sec";
            lr_text="Temps restant: %02d min %02d sec";
            hourlylimit_text1="Votre limite horaire est termin\u00e9e ! Vous pouvez gagner jusqu'\u00e0 "+getIntent().getLongExtra("hourlimit", 5L)+" cr\u00e9dits par heure ...";
            adlimit_text="Votre limite de clics sur les annonces a expir\u00e9 ! Vous pouvez continuer \u00e0 utiliser l'application en achetant des cr\u00e9dits.";
            secofflinetext="Ce service est temporairement d\u00e9sactiv\u00e9 ! R\u00e9essayez plus tard ...";
            hourlylimit_text3="Votre limite horaire est termin\u00e9e ! Temps restant : 60 min 00 sec";
            kredieklendi_text="1 cr\u00e9dit a \u00e9t\u00e9 ajout\u00e9 \u00e0 votre solde !";
            kefikopyalandi_text="Code de r\u00e9f\u00e9rence copi\u00e9 !";
            earnButton.setText("Obtenez des cr\u00e9dits");
            earnButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            privacyText.setText("Politique de confidentialit\u00e9");
        }
        if(language.equals("Italiano")) {
            suspendedtext= "Il tuo account \u00e8 stato sospeso per motivi di sicurezza! Verr\u00e0 esaminato dagli amministratori di sistema e, in assenza di situazioni negative, il tuo account verr\u00e0 aperto...!";
            nocategorytext= "Al momento non siamo in grado di servire in questa categoria :(";
            refkodutamamlamsaymetext1= "Hai altri ";
            refkodutamamlamsaymetext2= " passaggi per copiare il codice di riferimento.";
            servisortatamamlandi= "Questo servizio \u00e8 temporaneamente chiuso!";
            sr_text="Il Tempo rimanente: %02d sec";
            lr_text="Il Tempo rimanente: %02d min %02d sec";
            hourlylimit_text1="Il tuo limite orario \u00e8 finito! Puoi guadagnare fino a "+getIntent().getLongExtra("hourlimit", 5L)+" crediti all\u2019ora.";
            adlimit_text="Il limite di clic sugli annunci \u00e8 scaduto! Puoi continuare a utilizzare l\u2019applicazione acquistando crediti..";
            secofflinetext="Questo servizio \u00e8 temporaneamente disabilitato! Riprova pi\u00f9 tardi...";
            hourlylimit_text3="Il tuo limite orario \u00e8 finito! Il Tempo rimanente: 60 min. 00 sec.";
            kredieklendi_text="1 credita \u00e8 stata aggiunta al tuo saldo!";
            kefikopyalandi_text="Codice di riferimento copiato!";
            earnButton.setText("Guadagna il credito");
            earnButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            privacyText.setText("La politica sulla riservatezza");
        }
        if(language.equals("Deutsch")) {
            suspendedtext= "Ihr Konto wurde aus Sicherheitsgr\u00fcnden gesperrt! Ihr Konto wird von den Systemadministratoren gepr\u00fcft und wieder freigegeben, wenn keine negative Situation vorliegt\u2026!";
            nocategorytext= "In dieser Katagorie k\u00f6nnen wir Ihnen im Moment keinen Service anbieten :(";
            refkodutamamlamsaymetext1= "Sie haben ";
            refkodutamamlamsaymetext2= " weitere Schritte, um den Referenzcode zu kopieren";
            servisortatamamlandi= "Dieser Service ist vor\u00fcbergehend geschlossen!";
            sr_text="Restzeit: %02d Sek.";
            lr_text="Restzeit: %02d Min. %02d Sek.";
            hourlylimit_text1="Ihr Stundenlimit ist abgelaufen! Sie k\u00f6nnen h\u00f6chstens "+getIntent().getLongExtra("hourlimit", 5L)+" M\u00fcnchen pro Stunde verdienen\u2026";
            adlimit_text="Ihr Limit f\u00fcr Werbungklicks ist erf\u00fcllt! Sie k\u00f6nnen die Anwendung weiterhin nutzen indem Sie M\u00fcnzen kaufen\u2026";
            secofflinetext="Dieser Service ist vor\u00fcbergehend deaktiviert! Bitte versuchen Sie es sp\u00e4ter noch einmal...";
            hourlylimit_text3="Ihr Stundenlimit ist abgelaufen! Restzeit: 60 Min. 00 Sek.";
            kredieklendi_text="1 M\u00fcnze wurde Ihnen gutgeschrieben!";

            kefikopyalandi_text="Referenzcode wurde kopiert!";
            earnButton.setText("M\u00fcnzen Verdienen");
            earnButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            privacyText.setText("Datenschutzerkl\u00e4rung");
        }
        if(language.equals("\u4e2d\u6587")) {
            suspendedtext= "\u7531\u4e8e\u5b89\u5168\u539f\u56e0\uff0c\u60a8\u7684\u5e10\u6237\u5df2\u88ab\u51bb\u7ed3\uff01 \u7cfb\u7edf\u7ba1\u7406\u5458\u5c06\u5bf9\u5176\u8fdb\u884c\u5ba1\u6838\uff0c\u5982\u679c\u6ca1\u6709\u4e0d\u826f\u60c5\u51b5\uff0c\u60a8\u7684\u5e10\u6237\u5c06\u88ab\u89e3\u51bb...";
            nocategorytext= "\u6211\u4eec\u76ee\u524d\u65e0\u6cd5\u5728\u6b64\u9009\u9879\u4e2d\u63d0\u4f9b\u670d\u52a1\uff1a(";
            refkodutamamlamsaymetext1= "\u79bb\u590d\u5236\u60a8\u7684\u53c2\u8003\u4ee3\u7801\u5269\u4e0b ";
            refkodutamamlamsaymetext2= " \u4e2a\u6b65\u9aa4";
            servisortatamamlandi= "\u6682\u4e0d\u63d0\u4f9b\u8be5\u670d\u52a1\uff01";
            sr_text="\u5269\u4f59\u65f6\u95f4\uff1a%02d \u79d2";
            lr_text="\u5269\u4f59\u65f6\u95f4\uff1a%02d \u5206\u949f %02d \u79d2";
            hourlylimit_text1="\u60a8\u7684\u65f6\u95f4\u9650\u5236\u5df2\u5230\uff01 \u6bcf\u5c0f\u65f6\u6700\u591a\u53ef\u4ee5\u8d5a"+getIntent().getLongExtra("hourlimit", 5L)+"\u4e2a\u91d1\u5e01...";
            adlimit_text="\u60a8\u7684\u5e7f\u544a\u70b9\u51fb\u6b21\u6570\u9650\u5236\u5df2\u8fc7\u671f\uff01 \u60a8\u53ef\u4ee5\u901a\u8fc7\u8d2d\u4e70\u91d1\u5e01\u7ee7\u7eed\u4f7f\u7528\u8be5\u5e94\u7528\u7a0b\u5e8f\u3002";
            secofflinetext="\u8be5\u670d\u52a1\u6682\u65f6\u88ab\u7981\u7528\uff01 \u7a0d\u540e\u518d\u8bd5...";
            hourlylimit_text3="\u60a8\u7684\u65f6\u95f4\u9650\u5236\u5df2\u5230\uff01 \u5269\u4f59\u65f6\u95f4\uff1a60\u5206\u949f00\u79d2";
            kredieklendi_text="1\u4e2a\u91d1\u5e01\u5df2\u6dfb\u52a0\u5230\u60a8\u7684\u4f59\u989d\u4e2d\uff01";
            kefikopyalandi_text="\u53c2\u8003\u4ee3\u7801\u5df2\u590d\u5236\uff01";
            earnButton.setText(" \u8d5a\u53d6\u91d1\u5e01 ");
            earnButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            privacyText.setText("\u9690\u79c1\u653f\u7b56");
        }
        if(language.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {
            suspendedtext= "\u0412\u0430\u0448 \u0430\u043a\u043a\u0430\u0443\u043d\u0442 \u0431\u044b\u043b \u043f\u0440\u0438\u043e\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d \u043f\u043e \u043f\u0440\u0438\u0447\u0438\u043d\u0435 \u0431\u0435\u0437\u043e\u043f\u0430\u0441\u043d\u043e\u0441\u0442\u0438! \u041e\u043d \u0431\u0443\u0434\u0435\u0442 \u043f\u0440\u043e\u0432\u0435\u0440\u0435\u043d \u0441\u0438\u0441\u0442\u0435\u043c\u043d\u044b\u043c\u0438 \u0430\u0434\u043c\u0438\u043d\u0438\u0441\u0442\u0440\u0430\u0442\u043e\u0440\u0430\u043c\u0438 \u0438 \u0432 \u043e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0438\u0438 \u043d\u0435\u0433\u0430\u0442\u0438\u0432\u043d\u043e\u0439 \u0441\u0438\u0442\u0443\u0430\u0446\u0438\u0438, \u0432\u0430\u0448 \u0430\u043a\u043a\u0430\u0443\u043d\u0442 \u0431\u0443\u0434\u0435\u0442 \u043e\u0442\u043a\u0440\u044b\u0442...";
            nocategorytext= "\u041c\u044b \u0432\u0440\u0435\u043c\u0435\u043d\u043d\u043e \u043d\u0435 \u043e\u0431\u0441\u043b\u0443\u0436\u0438\u0432\u0430\u0435\u043c \u044d\u0442\u0443 \u043a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u044e:(";
            refkodutamamlamsaymetext1= "\u0423 \u0432\u0430\u0441 \u0435\u0441\u0442\u044c ";
            refkodutamamlamsaymetext2= " \u0448\u0430\u0433\u043e\u0432 \u0434\u043b\u044f \u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u044f \u0432\u0430\u0448\u0435\u0439 \u0441\u0441\u044b\u043b\u043a\u0438.";
            servisortatamamlandi= "\u042d\u0442\u0430 \u0443\u0441\u043b\u0443\u0433\u0430 \u0432\u0440\u0435\u043c\u0435\u043d\u043d\u043e \u0437\u0430\u043a\u0440\u044b\u0442\u0430!";
            sr_text="\u041e\u0441\u0442\u0430\u0432\u0448\u0435\u0435\u0441\u044f \u0432\u0440\u0435\u043c\u044f: %02d \u0441\u0435\u043a";
            lr_text="\u041e\u0441\u0442\u0430\u0432\u0448\u0435\u0435\u0441\u044f \u0432\u0440\u0435\u043c\u044f: %02d \u043c\u0438\u043d %02d \u0441\u0435\u043a";
            hourlylimit_text1="\u0412\u0430\u0448 \u043f\u043e\u0447\u0430\u0441\u043e\u0432\u043e\u0439 \u043b\u0438\u043c\u0438\u0442 \u0438\u0441\u0447\u0435\u0440\u043f\u0430\u043d! \u0412\u044b \u043c\u043e\u0436\u0435\u0442\u0435 \u0437\u0430\u0440\u0430\u0431\u0430\u0442\u044b\u0432\u0430\u0442\u044c \u0434\u043e "+getIntent().getLongExtra("hourlimit", 5L)+" \u043c\u043e\u043d\u0435\u0442 \u0432 \u0447\u0430\u0441...";
            adlimit_text="\u0412\u0430\u0448 \u043b\u0438\u043c\u0438\u0442 \u043f\u0440\u043e\u0441\u043c\u043e\u0442\u0440\u043e\u0432 \u0440\u0435\u043a\u043b\u0430\u043c\u044b \u0438\u0441\u0447\u0435\u0440\u043f\u0430\u043d! \u0412\u044b \u043c\u043e\u0436\u0435\u0442\u0435 \u043f\u0440\u043e\u0434\u043e\u043b\u0436\u0438\u0442\u044c \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435, \u043f\u0440\u0438\u043e\u0431\u0440\u0435\u0442\u0430\u044f \u043a\u0440\u0435\u0434\u0438\u0442\u044b.";
            secofflinetext="\u042d\u0442\u043e\u0442 \u0441\u0435\u0440\u0432\u0438\u0441 \u0432\u0440\u0435\u043c\u0435\u043d\u043d\u043e \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d! \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u043f\u043e\u0437\u0436\u0435...";
            hourlylimit_text3="\u0412\u0430\u0448 \u043f\u043e\u0447\u0430\u0441\u043e\u0432\u043e\u0439 \u043b\u0438\u043c\u0438\u0442 \u0438\u0441\u0447\u0435\u0440\u043f\u0430\u043d! \u041e\u0441\u0442\u0430\u0432\u0448\u0435\u0435\u0441\u044f \u0432\u0440\u0435\u043c\u044f: 60 \u043c\u0438\u043d 00 \u0441\u0435\u043a";
            kredieklendi_text="1 \u043c\u043e\u043d\u0435\u0442\u0430 \u0431\u044b\u043b\u0430 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0430 \u043d\u0430 \u0432\u0430\u0448 \u0431\u0430\u043b\u0430\u043d\u0441!";
            kefikopyalandi_text="\u041a\u043e\u0434 \u0441\u0441\u044b\u043b\u043a\u0438 \u0441\u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u043d!";
            earnButton.setText("\u0417\u0430\u0440\u0430\u0431\u043e\u0442\u0430\u0442\u044c \u043c\u043e\u043d\u0435\u0442\u0443");


            earnButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            privacyText.setText("\u041f\u043e\u043b\u0438\u0442\u0438\u043a\u0430 \u043a\u043e\u043d\u0444\u0438\u0434\u0435\u043d\u0446\u0438\u0430\u043b\u044c\u043d\u043e\u0441\u0442\u0438");
        }
        if(language.equals("\u0627\u0644\u0639\u0631\u0628\u064a\u0629")) {
            suspendedtext= "\u062a\u0645 \u062a\u0639\u0644\u064a\u0642 \u062d\u0633\u0627\u0628\u0643 \u0644\u0623\u0633\u0628\u0627\u0628 \u0623\u0645\u0646\u064a\u0629! \u0633\u064a\u062a\u0645 \u0645\u0631\u0627\u062c\u0639\u062a\u0647 \u0645\u0646 \u0642\u0628\u0644 \u0645\u0633\u0624\u0648\u0644\u064a \u0627\u0644\u0646\u0638\u0627\u0645 \u0648\u0625\u0630\u0627 \u0644\u0645 \u064a\u0643\u0646 \u0647\u0646\u0627\u0643 \u0645\u0648\u0642\u0641 \u0633\u0644\u0628\u064a \u060c \u0633\u064a\u062a\u0645 \u0641\u062a\u062d \u062d\u0633\u0627\u0628\u0643 ...!";
            nocategorytext= "\u064a\u062a\u0639\u0630\u0631 \u0639\u0644\u064a\u0646\u0627 \u062d\u0627\u0644\u064a\u064b\u0627 \u062a\u0642\u062f\u064a\u0645 \u0627\u0644\u062e\u062f\u0645\u0629 \u0641\u064a \u0647\u0630\u0647 \u0627\u0644\u0641\u0626\u0629 :(";
            refkodutamamlamsaymetext2= " \u062e\u0637\u0648\u0627\u062a \u0625\u0636\u0627\u0641\u064a\u0629 \u0644\u0646\u0633\u062e \u0627\u0644\u0631\u0645\u0632 \u0627\u0644\u0645\u0631\u062c\u0639\u064a ";
            refkodutamamlamsaymetext1= " \u0644\u062f\u064a\u0643 ";
            servisortatamamlandi= "\u0647\u0630\u0647 \u0627\u0644\u062e\u062f\u0645\u0629 \u0645\u063a\u0644\u0642\u0629 \u0645\u0624\u0642\u062a\u0627!";
            sr_text="%02d\u0627\u0644\u0648\u0642\u062a \u0627\u0644\u0645\u062a\u0628\u0642\u064a: ";
            lr_text="%02d : %02d\u0627\u0644\u0648\u0642\u062a \u0627\u0644\u0645\u062a\u0628\u0642\u064a: ";
            hourlylimit_text1="\u0627\u0646\u062a\u0647\u0649 \u0627\u0644\u062a\u0648\u0642\u064a\u062a \u0627\u0644\u0645\u062d\u062f\u062f! \u064a\u0645\u0643\u0646\u0643 \u0643\u0633\u0628 \u0645\u0627 \u064a\u0635\u0644 \u0625\u0644\u0649 5 \u0623\u0631\u0635\u062f\u0629 \u0641\u064a \u0627\u0644\u0633\u0627\u0639\u0629 ...";
            adlimit_text="\u0644\u0642\u062f \u0627\u0646\u062a\u0647\u062a \u0635\u0644\u0627\u062d\u064a\u0629 \u062d\u062f \u0627\u0644\u0646\u0642\u0631 \u0639\u0644\u0649 \u0625\u0639\u0644\u0627\u0646\u0643! \u064a\u0645\u0643\u0646\u0643 \u0627\u0644\u0627\u0633\u062a\u0645\u0631\u0627\u0631 \u0641\u064a \u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0639\u0646 \u0637\u0631\u064a\u0642 \u0634\u0631\u0627\u0621 \u0627\u0644\u0631\u0635\u064a\u062f.";
            secofflinetext="\u0647\u0630\u0647 \u0627\u0644\u062e\u062f\u0645\u0629 \u0645\u0639\u0637\u0644\u0629 \u0645\u0624\u0642\u062a\u0627! \u062d\u0627\u0648\u0644 \u0645\u0631\u0629 \u0623\u062e\u0631\u0649 \u0644\u0627\u062d\u0642\u064b\u0627 ...";
            hourlylimit_text3="\u0627\u0646\u062a\u0647\u0649 \u0627\u0644\u062a\u0648\u0642\u064a\u062a \u0627\u0644\u0645\u062d\u062f\u062f! \u0627\u0644\u0648\u0642\u062a \u0627\u0644\u0645\u062a\u0628\u0642\u064a: 60 \u062f\u0642\u064a\u0642\u0629 00 \u062b\u0627\u0646\u064a\u0629";
            kredieklendi_text="\u062a\u0645\u062a \u0625\u0636\u0627\u0641\u0629 \u0631\u0635\u064a\u062f \u0648\u0627\u062d\u062f \u0625\u0644\u0649 \u0631\u0635\u064a\u062f\u0643!";
            kefikopyalandi_text="\u062a\u0645 \u0646\u0633\u062e \u0627\u0644\u0631\u0645\u0632 \u0627\u0644\u0645\u0631\u062c\u0639\u064a!";
            earnButton.setText("\u0625\u0631\u0628\u062d \u0631\u0635\u064a\u062f");
            earnButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            privacyText.setText("\u0633\u064a\u0627\u0633\u0629 \u0627\u0644\u062e\u0635\u0648\u0635\u064a\u0629");

        }

// Single read of the user node that refreshes the balance view whenever the labels are rebuilt.
final DatabaseReference coinUserRef = database.getReference("users");
ValueEventListener coinCountListener = new ValueEventListener(){
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists()) {
            User user = snapshot.getValue(User.class);
            coincountText.setText(String.valueOf(user.getCoincount()));
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
};
// Reads the current user's child once; a missing node leaves the displayed count unchanged.
coinUserRef.child(AppController.getInstance().label).addListenerForSingleValueEvent(coinCountListener);

    };


}
