/*
 * Runs phone-number sign-up and, when a user is already signed in, routes them onward. onCreate
 * narrows the country picker using a "removedcountries" extra and builds the form. It wires the
 * language spinner, which drives applyLanguage and so every label and toast text. The send button
 * calls startPhoneNumberVerification, whose callbacks store verificationId and reveal the code
 * field; the verify button then signs in with that id and the typed code. For a user who is
 * already signed in, onCreate hides the form, reads users/<uid> once and, when userdurum is "1",
 * opens anamenu with the record and forwarded extras.
 */
package com.gardarel.boostlike;

import util.FirebaseHelper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.purchase.AuthCompleteListener;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;

import maes.tech.intentanim.CustomIntent;


/**
 * Activity with two phases: phone entry, then code entry once onCodeSent fires. For a user already
 * signed in, it reads that user's record instead of showing the form.
 */
public class activation extends AppCompatActivity {
    /**
     * Assigned in onCreate after the click listeners are created; signInWithPhoneAuthCredential
     * uses it only from the verify click, which runs after onCreate has returned.
     */
    public FirebaseAuth auth;
    /**
     * This field and the message fields below stay null until applyLanguage matches a language;
     * the send handler and the callbacks show them as toast text.
     */
    public String emptyPhoneMessage ;
    public String agreementMessage ;
    public String quotaMessage ;
    public String suspendedMessage ;
    public String codeSentMessage ;
    public ImageView bannerImage, logoImage;
    public TextView languageLabel, phoneLabel, agreementText, codeLabel;
    public CountryCodePicker countryPicker;
    public EditText phoneEdit, codeEdit;
    public Switch agreeSwitch;
    public Button sendButton, verifyButton;
    public Spinner languageSpinner;
    public ArrayAdapter<String> languageAdapter;
    /**
     * Order matters: the indexes passed to setSelection in the spinner listener assume exactly
     * this insertion order, English at 0 through Türkçe at 7.
     */
    public ArrayList<String> languageNames = new ArrayList<>();
    /**
     * Comma-separated master list handed to the country picker after onCreate removes the codes
     * named in the launching intent.
     */
    public String countryList="af,al,dz,ad,ao,aq,ar,am,aw,au,at,az,bh,bd,by,be,bz,bj,bt,bo,ba,bw,br,bn,bg,bf,mm,bi,kh,cm,ca,cv,cf,td,cl,cn,cx,cc,co,km,cg,cd,ck,cr,hr,cu,cw,cy,cz,dk,dj,tl,ec,eg,sv,gq,er,ee,et,fk,fo,fj,fi,fr,pf,ga,gm,ge,de,gh,gi,gr,gl,gt,gn,gw,gy,gf,ht,hn,hk,hu,in,id,ir,iq,ie,im,il,it,ci,jp,jo,kz,ke,ki,kw,kg,ky,la,lv,lb,ls,lr,ly,li,lt,lu,mo,mk,mg,mw,my,mv,ml,mt,mh,mr,mu,yt,re,mq,mx,fm,md,mc,mn,me,ma,mz,na,nr,np,nl,an,nc,nz,ni,ne,ng,nu,kp,no,om,pk,pw,pa,pg,py,pe,ph,pn,pl,pt,pr,qa,ro,ru,rw,bl,ws,sm,st,sa,sn,rs,sc,sl,sg,sx,sk,si,sb,so,za,kr,es,lk,sh,pm,sd,sr,sz,se,ch,sy,tw,tj,tz,th,tg,tk,to,tn,tr,tm,tv,ae,ug,gb,ua,uy,us,uz,vu,va,ve,vn,wf,ye,zm,zw,ai,ag,bs,bb,bm,vg,dm,do,gd,jm,ms,kn,lc,vc,tt,tc,vi,ss,xk,is,ax,as,io,gp,gu,gg,je,nf,mp,ps,mf,gs";
    /**
     * 0 until the first spinner selection event; that first event restores the saved language
     * instead of applying the default item.
     */
    public int languageSetupDone=0;
    public FirebaseDatabase database;
    /**
     * Opened on the "paylas" file; holds the saved language under "shareddil" and receives the
     * user id under "shareduserid".
     */
    public SharedPreferences prefs;

    /**
     * Built in onCreate and read by startPhoneNumberVerification, which rejects a null value, so
     * verification can only start after onCreate has run.
     */
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
    /**
     * Null until onCodeSent reports that the code was sent.
     */
    public String verificationId;
    public static final int defaultIndex=0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);
        // Applies the "left-to-right" transition animation from the intent-animation library to
        // this activity.
        CustomIntent.customType(activation.this, "left-to-right");
        database= FirebaseDatabase.getInstance();
        prefs = getSharedPreferences("paylas", MODE_PRIVATE);
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        }


        // Splits on commas and trims surrounding whitespace, so " al , dz" yields "al" and "dz".
        // The launching intent must carry this extra, because split is called on it directly.
        List<String> items = Arrays.asList(getIntent().getStringExtra("removedcountries").split("\\s*,\\s*"));

        for(int i=0;i<items.size();i++) {
            Log.d("itemssss",items.get(i));
            // An empty extra names no country.
            if (items.get(i).isEmpty()) continue;
            // Each code is removed together with its trailing comma, so the list stays
            // comma-separated. For example, removing "al" turns "af,al,dz" into "af,dz". A comma
            // is added for the last code and dropped again afterwards.
            countryList=(countryList+",").replace(items.get(i)+",", "").replaceAll(",$", "");
        }

        bannerImage= (ImageView) findViewById(R.id.imageView2);

        logoImage= (ImageView) findViewById(R.id.imageView3);

        languageSpinner = (Spinner) findViewById(R.id.spinner);

        countryPicker = (CountryCodePicker) findViewById(R.id.ccp);
        // Limits the picker to the reduced list, so removed codes cannot be chosen.
        countryPicker.setCustomMasterCountries(countryList);
        // Preselects the country whose calling code is 1.
        countryPicker.setCountryForPhoneCode(1);



        phoneEdit = (EditText) findViewById(R.id.phone_number_edt);
        codeEdit = (EditText) findViewById(R.id.editText1);

        languageLabel = (TextView) findViewById(R.id.textView2);
        phoneLabel = (TextView) findViewById(R.id.textView3);
        agreementText = (TextView) findViewById(R.id.textView4);
        codeLabel = (TextView) findViewById(R.id.textView5);

        agreeSwitch = (Switch) findViewById(R.id.switch1);

        sendButton = (Button) findViewById(R.id.button);
        verifyButton = (Button) findViewById(R.id.button2);
        // Code entry stays hidden until onCodeSent shows it, so the verify button cannot be
        // pressed before a verification id exists.
        verifyButton.setVisibility(View.GONE);
        codeEdit.setVisibility(View.GONE);
        codeLabel.setVisibility(View.GONE);

        languageNames.add("English");
        languageNames.add("Français");
        languageNames.add("Italiano");
        languageNames.add("Deutsch");
        languageNames.add("P\u0443\u0441\u0441\u043a\u0438\u0439");
        languageNames.add("中文");
        languageNames.add("العربية");
        languageNames.add("Türkçe");






        // Both the closed spinner and its dropdown rows use the app's own item layouts.
        languageAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, languageNames);
        languageAdapter.setDropDownViewResource(R.layout.spinner_item_dropdown);
        languageSpinner.setAdapter(languageAdapter);

        // Android delivers a selection event once the adapter is laid out. The first event
        // restores the language saved in prefs, and any later event applies the picked item. This
        // listener never writes the choice back to prefs.
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int arg2, long arg3) {


                // On the first event the flag flips before setSelection runs. A setSelection that
                // changes the index fires another event, which then takes the else branch and
                // applies the same language again.
                if(languageSetupDone==0) {
                    languageSetupDone=1;
                    // Applied before the index is set, so the texts are right even if the saved
                    // value matches no branch below; an unmatched value leaves the texts and the
                    // selection unchanged.
                    applyLanguage(prefs.getString("shareddil", "English"));
                    if (prefs.getString("shareddil", "English").equals("English")) {
                        languageSpinner.setSelection(0);
                    }
                    else if (prefs.getString("shareddil", "English").equals("Français")) {
                        languageSpinner.setSelection(1);
                    }
                    else if (prefs.getString("shareddil", "English").equals("Italiano")) {
                        languageSpinner.setSelection(2);
                    }
                    else if (prefs.getString("shareddil", "English").equals("Deutsch")) {
                        languageSpinner.setSelection(3);
                    }

                    else if (prefs.getString("shareddil", "English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {
                        languageSpinner.setSelection(4);
                    }
                    else if (prefs.getString("shareddil", "English").equals("中文")) {
                        languageSpinner.setSelection(5);
                    }

                    else if (prefs.getString("shareddil", "English").equals("العربية")) {
                        languageSpinner.setSelection(6);
                    }

                    else if (prefs.getString("shareddil", "English").equals("Türkçe")) {
                        languageSpinner.setSelection(7);
                    }
                }
                else applyLanguage(parent.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });






        agreementText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the agreement screen in the currently selected language and forwards the
                // agreement link this activity was started with.
                Intent intent = new Intent(activation.this, dialogkullanim.class);
                intent.putExtra("seçilendil", languageSpinner.getSelectedItem().toString());
                intent.putExtra("useragreementlink", getIntent().getStringExtra("useragreementlink"));


                startActivity(intent);
            }
        });




        sendButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Full number is the picker's "+code" prefix followed by the raw text, for example
                // "+1" and "5551234567" give "+15551234567".
                String phntmr = countryPicker.getSelectedCountryCodeWithPlus() + phoneEdit.getText().toString();
                // Checks run in order: an empty field first, then the agreement switch.
                // Verification starts only when both pass.
                if(phoneEdit.getText().toString().equals("")){Toast.makeText(activation.this, emptyPhoneMessage, Toast.LENGTH_LONG).show();}

                else if(agreeSwitch.isChecked()){
                    // Hides the soft keyboard before verification starts; a fresh View stands in
                    // when nothing has focus.
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // check if no view has focus:
                    View v1 = activation.this.getCurrentFocus();
                    if (v1 == null) v1 = new View(activation.this);
                    inputManager.hideSoftInputFromWindow(v1.getWindowToken(), 0);
                    startPhoneNumberVerification(phntmr);



                }
                else{
                    Toast.makeText(activation.this, agreementMessage, Toast.LENGTH_LONG).show();
                }

            }
        });

        verificationCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                // The credential is only logged, so sign-in happens only through the verify
                // button.
                Log.d("PhoneAuthActivity", "onVerificationCompleted:" + credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Log.w("PhoneAuthActivity", "onVerificationFailed", e);
                // The number can be corrected and sent again.
                sendButton.setEnabled(true);

                // A FirebaseAuthInvalidCredentialsException failure marks the phone field and a FirebaseTooManyRequestsException failure shows quotaMessage. Any
                // other failure type is only logged.
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    // This text is fixed in English, whatever language is selected.
                    phoneEdit.setError("Invalid phone number.");
                } else if (e instanceof FirebaseTooManyRequestsException) {

                        // Toast creation is wrapped so a failure here is logged rather than thrown
                        // out of the callback.
                        try {
                            Toast.makeText(activation.this, quotaMessage, Toast.LENGTH_SHORT).show();

                        } catch (Exception e1) {

                            Log.d("exception", String.valueOf(e1));
                        }
                }

            }

            @Override
            public void onCodeSent(String verificationId,
                                   PhoneAuthProvider.ForceResendingToken token) {
                // The SMS verification code has been sent to the provided phone number, we
                // now need to ask the user to enter the code and then construct a credential
                // by combining the code with a verification ID.
                Log.d("PhoneAuthActivity", "onCodeSent:" + verificationId);

                // Save verification ID so we can use it later
                activation.this.verificationId = verificationId;

                // Reveals the code-entry widgets and locks the phone field, so the number on
                // screen stays the one the code was sent to.
                codeLabel.setVisibility(View.VISIBLE);
                codeEdit.setVisibility(View.VISIBLE);
                verifyButton.setVisibility(View.VISIBLE);
                phoneEdit.setEnabled(false);
                Toast.makeText(activation.this, codeSentMessage, Toast.LENGTH_LONG).show();

            }
        };
        // Sign-in starts only from this button; an empty code sets an error on the field and
        // returns before a credential is built.
        verifyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String code = codeEdit.getText().toString();
                // The verify button becomes visible only after onCodeSent has stored verificationId, so the
                // id is set whenever this runs with a non-empty code.
                if ( TextUtils.isEmpty(code) ) {

                    codeEdit.setError("Not Null!");
                    return;

                }
                // Pairs the stored verification id with the typed code;
                // signInWithPhoneAuthCredential sends it to FirebaseAuth.
                PhoneAuthCredential authCredential = PhoneAuthProvider.getCredential(verificationId, code);
                signInWithPhoneAuthCredential(authCredential);



            }
        });

        auth = FirebaseAuth.getInstance();

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            user.getDisplayName();
            user.getEmail();
            user.getUid();
        }

        // The log line below reads the current user before anything else, so when no user is signed in it
        // throws, the catch swallows it, and the sign-up form stays visible. Everything else in
        // this block runs only for a signed-in user.
        try {


            // With a signed-in user this line succeeds and the rest of the block runs: it hides
            // every form widget and leaves only the logo.
            Log.d("PhoneAuthUser",auth.getCurrentUser().getPhoneNumber()+ "   " + auth.getCurrentUser().getUid() + "");
            bannerImage.setVisibility(View.INVISIBLE);
            languageLabel.setVisibility(View.INVISIBLE);
            phoneLabel.setVisibility(View.INVISIBLE);
            agreementText.setVisibility(View.INVISIBLE);
            codeLabel.setVisibility(View.INVISIBLE);
            languageSpinner.setVisibility(View.INVISIBLE);
            countryPicker.setVisibility(View.INVISIBLE);
            phoneEdit.setVisibility(View.INVISIBLE);
            agreeSwitch.setVisibility(View.INVISIBLE);
            sendButton.setVisibility(View.INVISIBLE);
            codeEdit.setVisibility(View.INVISIBLE);
            verifyButton.setVisibility(View.INVISIBLE);
            logoImage.setVisibility(View.VISIBLE);

            // The uid becomes the shared label that the database reads and writes below use as the
            // child key.
            AppController.getInstance().label = String.valueOf(auth.getCurrentUser().getUid());
            auth.getCurrentUser().getPhoneNumber();

            // commit writes synchronously, so "shareduserid" is stored before the database read is
            // issued.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("shareduserid", String.valueOf(auth.getCurrentUser().getUid()));
            editor.commit();
            Log.d("PhoneAuthuid2", AppController.getInstance().label);
            database=FirebaseDatabase.getInstance();
            DatabaseReference myRef = database.getReference("users");
            // Reads users/<uid> once. When no record exists, nothing further happens and only the
            // logo stays visible.
            myRef.child(AppController.getInstance().label).addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    if (dataSnapshot.exists()) {
                        // Maps the snapshot onto User; user is used only inside the exists branch.
                        User user = dataSnapshot.getValue(User.class);
                        HashMap<String, Object>
                                result = new HashMap<>();

                        // The key has a leading slash and 15 is stored as an Integer. The map is
                        // written for every snapshot for which exists() is true, before userdurum is
                        // checked.
                        result.put("/appversion", 15);
                        // Merges the map into the reference FirebaseHelper builds for the uid, so
                        // sibling fields of that record are left as they are.
                        DatabaseReference userRef = FirebaseHelper.reference(FirebaseHelper.newPath("users/"), AppController.getInstance().label, database);
                        userRef.updateChildren(result);

                        // Only the exact string "1" opens the main menu. Any other value leaves
                        // the logo-only screen.
                        if (user.getUserdurum().equals("1")) {
                            // Carries the user's record fields and re-forwards configuration
                            // extras from this activity's own intent.
                            Intent intent = new Intent(activation.this, anamenu.class);
                            intent.putExtra("useruid", user.getUseruid());
                            intent.putExtra("phonenumber", user.getPhonenumber());
                            intent.putExtra("userdurum", user.getUserdurum());
                            intent.putExtra("now", user.getNow());
                            intent.putExtra("lastclicktime", user.getLastclicktime());
                            intent.putExtra("clickcount", user.getClickcount());
                            intent.putExtra("totalclickcount", user.getTotalclickcount());
                            intent.putExtra("coincount", user.getCoincount());
                            intent.putExtra("gift50", user.getGift50());
                            intent.putExtra("gift100", user.getGift100());
                            intent.putExtra("gift250", user.getGift250());
                            intent.putExtra("gift500", user.getGift500());
                            intent.putExtra("gift1000", user.getGift1000());
                            intent.putExtra("userderece", user.getUserderece());
                            intent.putExtra("totalordervalue", user.getTotalordervalue());
                            intent.putExtra("satlink", getIntent().getStringExtra("satlink"));
                            intent.putExtra("reklink", getIntent().getStringExtra("reklink"));
                            // getLongExtra falls back to the given default when the launching
                            // intent lacks the key: 1000 here, then 0 for timelimit, 5 for
                            // hourlimit, 10000 for blockcoinlimit, and 5 and 10 for the two
                            // thresholds.
                            intent.putExtra("reklimit", getIntent().getLongExtra("reklimit", 1000l));
                            intent.putExtra("useragreementlink", getIntent().getStringExtra("useragreementlink"));
                            intent.putExtra("reklamtakibi", getIntent().getStringExtra("reklamtakibi"));
                            intent.putExtra("responsestr", getIntent().getStringExtra("responsestr"));
                            intent.putExtra("createdtime", user.getCreatedtime());
                            intent.putExtra("timelimit", getIntent().getLongExtra("timelimit", 0l));
                            intent.putExtra("eskikilit", getIntent().getStringExtra("eskikilit"));
                            intent.putExtra("expandhashtagmode", getIntent().getStringExtra("expandhashtagmode"));
                            intent.putExtra("indirimlisiparis", getIntent().getStringExtra("indirimlisiparis"));
                            intent.putExtra("hourlimit", getIntent().getLongExtra("hourlimit", 5l));
                            intent.putExtra("blockcoinlimit", getIntent().getLongExtra("blockcoinlimit", 10000l));
                            intent.putExtra("blockmodel1", getIntent().getStringExtra("blockmodel1"));
                            intent.putExtra("blockmodel2", getIntent().getStringExtra("blockmodel2"));
                            intent.putExtra("blockmodel1threshold", getIntent().getLongExtra("blockmodel1threshold", 5l));

                            intent.putExtra("blockmodel2threshold", getIntent().getLongExtra("blockmodel2threshold", 10l));

                            startActivity(intent);


                        } else {
                            bannerImage.setVisibility(View.INVISIBLE);
                            languageLabel.setVisibility(View.INVISIBLE);
                            phoneLabel.setVisibility(View.INVISIBLE);
                            agreementText.setVisibility(View.INVISIBLE);
                            codeLabel.setVisibility(View.INVISIBLE);
                            languageSpinner.setVisibility(View.INVISIBLE);
                            countryPicker.setVisibility(View.INVISIBLE);
                            phoneEdit.setVisibility(View.INVISIBLE);
                            agreeSwitch.setVisibility(View.INVISIBLE);
                            sendButton.setVisibility(View.INVISIBLE);
                            codeEdit.setVisibility(View.INVISIBLE);
                            verifyButton.setVisibility(View.INVISIBLE);
                            logoImage.setVisibility(View.VISIBLE);
                        }
                    }
                }


                // A failed or cancelled read does nothing, so the screen stays on the logo.
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } catch (Exception e) {

        }

    }




    /**
     * Builds PhoneAuthOptions directly from a local FirebaseAuth instance, which shadows the
     * field. The options use that auth's callbackExecutor, the stored callbacks and this activity,
     * and run the same checks a builder would.
     */
    private void startPhoneNumberVerification(String phoneNumber) {

        FirebaseAuth  auth = FirebaseAuth.getInstance();

        Objects.requireNonNull(auth, "null reference");

        // Build the verification options with a 60 second auto-retrieval timeout
        Long timeout = 60L;

        TimeUnit unit = TimeUnit.SECONDS;
        // Converting seconds to seconds returns the value unchanged, so timeoutSeconds is 60.
        Long timeoutSeconds = unit.convert(timeout.longValue(), unit);
        PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = verificationCallbacks;
        Preconditions.checkNotNull(timeoutSeconds, "You must specify an auto-retrieval timeout; please call #setTimeout()");
        Preconditions.checkNotNull(callbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
        Executor executor = auth.callbackExecutor;
        // Accepts 0 to 120 seconds inclusive; the fixed 60 always passes.
        if (timeoutSeconds < 0L || timeoutSeconds > 120L) {
            throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
        }
        // The send handler always passes at least the "+code" prefix, and it has already rejected
        // an empty field.
        Preconditions.checkNotEmpty(phoneNumber, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
        PhoneAuthOptions phoneVerifier = new PhoneAuthOptions(auth, timeoutSeconds, callbacks, executor, phoneNumber, this);
        PhoneAuthProvider.verifyPhoneNumber(phoneVerifier);
        // Disabled so repeated taps cannot start a second verification. Only a failed
        // verification enables it again; the code-sent callback leaves it disabled.
        sendButton.setEnabled(false);

    }




    /**
     * The result is delivered to an AuthCompleteListener built with this activity. Passing the
     * activity to addOnCompleteListener scopes the listener to the activity's lifecycle.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        auth.signInWithCredential(credential)
                .addOnCompleteListener(this, new AuthCompleteListener(this));
    }
    /**
     * Sets the banner image, labels, button texts and the message fields read by toasts. Names
     * must match the spinner entries exactly. A string matching no branch changes nothing, and
     * only the English branch clears the phone hint.
     */
    public final void applyLanguage(String currentLang) {
        if (currentLang.equals("English")) {


            bannerImage.setImageResource(R.drawable.kayit_ing);
            languageLabel.setText("Choose Language :");
            phoneLabel.setText("Phone Number :");
            agreementText.setText("I accept the user agreement.");
            codeLabel.setText("Enter the verification code");
            sendButton.setText("Send");
            verifyButton.setText("Verify");
            phoneEdit.setHint("");
            emptyPhoneMessage="Phone number cannot be empty.";
            agreementMessage = "Read and confirm the user agreement!";
            quotaMessage = "Quota is exceeded!";
            codeSentMessage = "Enter the verification code that will come with SMS.";
            suspendedMessage = "Your account has been suspended for security reasons! It will be reviewed by system administrators and if there is no negative situation, your account will be opened ...";

        } else if (currentLang.equals("Français")) {

            bannerImage.setImageResource(R.drawable.kayit_fra);
            languageLabel.setText("Choisissez la langue :");
            phoneLabel.setText("Numéro de téléphone :");
            agreementText.setText("J'accepte le contrat d'utilisation.");
            codeLabel.setText("Entrer le code de vérification");
            sendButton.setText("Envoyer");
            verifyButton.setText("Vérifier");
            emptyPhoneMessage="Le numéro de téléphone ne peut pas être vide.";
            agreementMessage = "Lisez et confirmez l'accord d'utilisation!";
            quotaMessage = "Le quota est dépassé !";
            codeSentMessage = "Entrez le code de vérification qui accompagnera le SMS.";
            suspendedMessage = "Votre compte a été suspendu pour des raisons de sécurité ! Il sera examiné par les administrateurs et s'il n'y a pas de situation négative, votre compte sera ouvert ...";

        } else if (currentLang.equals("Italiano")) {


            bannerImage.setImageResource(R.drawable.kayit_ita);
            languageLabel.setText("Scegli la lingua :");
            phoneLabel.setText("Il Numero di Telefono:");
            agreementText.setText("Accetto l’accordo per gli utenti.");
            codeLabel.setText("Inserisci il codice di verifica.");
            sendButton.setText("Manda");
            verifyButton.setText("Verifica");
            emptyPhoneMessage="Il numero di telefono non può essere vuoto.";
            agreementMessage = "Leggi e conferma il consenso dell'utente!";
            quotaMessage = "La quota è stata superata!";
            codeSentMessage = "Inserisci il codice di verifica che verrà fornito con SMS.";
            suspendedMessage = "Il tuo account è stato sospeso per motivi di sicurezza! Verrà esaminato dagli amministratori di sistema e, in assenza di situazioni negative, il tuo account verrà aperto...!";

        } else if (currentLang.equals("Deutsch")) {


            bannerImage.setImageResource(R.drawable.kayit_alm);
            languageLabel.setText("Sprache wählen :");
            phoneLabel.setText("Handynummer :");
            agreementText.setText("Ich akzeptiere die Benutzervereinbarung.");
            codeLabel.setText("Bitte geben Sie den Bestätigungscode ein.");
            sendButton.setText("Senden");
            verifyButton.setText("Bestätigen");
            emptyPhoneMessage="Die handynummer darf nicht leer sein.";
            agreementMessage = "Benutzervereinbarung lesen und bestätigen!";
            quotaMessage = "Kontingent ist verbraucht!";
            codeSentMessage = "Geben Sie den Bestätigungscode ein, den Sie per SMS erhalten haben…";
            suspendedMessage = "Ihr Konto wurde aus Sicherheitsgründen gesperrt! Ihr Konto wird von den Systemadministratoren geprüft und wieder freigegeben, wenn keine negative Situation vorliegt…!";

        } else if (currentLang.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {


            bannerImage.setImageResource(R.drawable.kayit_rus);
            languageLabel.setText("Выбор языка");
            phoneLabel.setText("Номер телефона:");
            agreementText.setText("Я принимаю пользовательское соглашение.");
            codeLabel.setText("Введите код подтверждения.");
            sendButton.setText("Отправить");
            verifyButton.setText("Подтвердить");
            emptyPhoneMessage="Номер телефона не может быть пустым.";
            agreementMessage = "Прочитайте и подтвердите пользовательское соглашение!";
            quotaMessage = "Квота превышена!";
            codeSentMessage = "Введите код подтверждения из СМС.";
            suspendedMessage = "Ваш аккаунт был приостановлен по причине безопасности! Он будет проверен системными администраторами и в отсутствии негативной ситуации, ваш аккаунт будет открыт...";

        } else if (currentLang.equals("中文")) {


            bannerImage.setImageResource(R.drawable.kayit_cin);
            languageLabel.setText("选择语言 :");
            phoneLabel.setText("电话号码 :");
            agreementText.setText("我接受用户协议。");
            codeLabel.setText("输入验证码。");
            sendButton.setText("发送");
            verifyButton.setText("确认");
            emptyPhoneMessage="电话号码不能为空。";
            agreementMessage = "阅读并确认用户协议！";
            quotaMessage ="配额已满！";
            codeSentMessage ="输入短信验证码。";
            suspendedMessage ="由于安全原因，您的帐户已被冻结！ 系统管理员将对其进行审核，如果没有不良情况，您的帐户将被解冻...";

        } else if (currentLang.equals("العربية")) {


            bannerImage.setImageResource(R.drawable.kayit_ara);
            languageLabel.setText("اختر لغة");
            phoneLabel.setText("رقم الهاتف");
            agreementText.setText("أوافق على اتفاقية المستخدم.");
            codeLabel.setText("يرجى إدخال رمز التحقق.");
            sendButton.setText("إرسال");
            verifyButton.setText("تحقق");
            emptyPhoneMessage="لا يمكن أن يكون رقم الهاتف فارغًا.";
            agreementMessage = "اقرأ وأكد اتفاقية المستخدم!";
            quotaMessage ="\u0623\u0645\u062a\u0644\u0621 \u0627\u0644\u0643\u0648\u062a\u0627!";
            codeSentMessage ="أدخل رمز التحقق الذي سيصلك عبر رسالة قصيرة ...";
            suspendedMessage ="تم تعليق حسابك لأسباب أمنية! سيتم مراجعته من قبل مسؤولي النظام وإذا لم يكن هناك موقف سلبي ، سيتم فتح حسابك ...!";

        } else if (currentLang.equals("Türkçe")) {


            bannerImage.setImageResource(R.drawable.kayit_tur);
            languageLabel.setText("Dil Seçiniz :");
            phoneLabel.setText("Telefon Numaranız :");
            agreementText.setText("Kullanıcı sözleşmesini kabul ediyorum.");
            codeLabel.setText("Doğrulama kodu giriniz");
            sendButton.setText("Gönder");
            verifyButton.setText("Doğrula");
            emptyPhoneMessage="Telefon numarası boş geçilemez.";
            agreementMessage = "Kullanıcı sözleşmesini okuyun ve onaylayın!";
            quotaMessage ="Kota doldu!";
            codeSentMessage ="Sms ile gelecek doğrulama kodunu giriniz.";
            suspendedMessage ="Güvenlik gerekçesiyle hesabınız askıya alınmıştır! Sistem yöneticileri tarafından incelenecek ve olumsuz bir durum yoksa hesabınız açılacaktır...!";

        }
    }


}
