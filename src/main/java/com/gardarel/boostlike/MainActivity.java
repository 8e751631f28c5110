/*
 * Start screen that localises its messages, handles two taps and reads the shared "others" node
 * from Firebase Realtime Database. onCreate picks message strings from the language saved in the
 * "paylas" preferences. It then binds the progress bar, the image and the hidden continue button,
 * builds a loading dialog and starts one read of "others" that is handed to ConfigCallback along
 * with this activity. Tapping the image counts down to copying the stored user id, and the
 * continue button opens a Play Store listing. startAnimatedLoad reads "others" again, fills the
 * progress bar, and then either opens the activation screen with the configuration as extras or
 * shows a service-pause message.
 */
package com.gardarel.boostlike;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.daasuu.ahp.AnimateHorizontalProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.purchase.ConfigCallback;

public class MainActivity extends AppCompatActivity {

    public SharedPreferences prefs;
    public String stepStr;
    public String reflink = "";
    public String language ;
    public String stepyok;
    public String kopyalandi;
    public String guncelgir;
    public String uygunluk;
    public String loginerror;

    public AnimateHorizontalProgressBar progressBar;
    public ImageView kopyali;
    public Button devamet;
    public FirebaseDatabase adamref;
    public int currentStep = 0;
    /**
     * Taps left before the reference code is copied; it starts at 7 and the image click listener
     * decrements it.
     */
    public int clickCount = 7;
    /**
     * Loading dialog built in onCreate from layout_loading_dialog; this class only creates it.
     */
    public AlertDialog yükleniyor;
    public int unsafeFindings;
    public static final int action_requested = 0;




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        prefs = getSharedPreferences("paylas", MODE_PRIVATE);
        // The stored value picks one branch below by exact string match; a value that matches no
        // branch leaves all six message fields null.
        language = prefs.getString("shareddil", "English");

        // Each branch fills the same six fields; stepyok and stepStr wrap the remaining tap count,
        // so in English 3 taps left gives "You have 3 more steps to copy the reference code."
        if (language.equals("English")) {
            stepyok = "You have ";
            stepStr = " more steps to copy the reference code.";
            kopyalandi = "Reference code copied!";
            guncelgir = "You cannot login to the application without installing the latest version!";
            uygunluk = "Checking compliance, wait please!";
            loginerror = "You cannot log in because your phone is rooted or 3rd party unsafe applications are installed!";

        } else if (language.equals("Français")) {
            stepyok = "Vous avez ";
            stepStr = " étapes supplémentaires pour copier le code de référence.";
            kopyalandi = "Code de référence copié !";
            guncelgir = "Vous ne pouvez pas vous connecter à l'application sans installer la dernière version !";
            uygunluk = "Vérification de la conformité, attendez s'il vous plaît !";
            loginerror = "Vous ne pouvez pas vous connecter car votre téléphone est enraciné ou des applications dangereuses sont installées !";

        } else if (language.equals("Italiano")) {
            stepyok = "Hai altri ";
            stepStr = " passaggi per copiare il codice di riferimento.";
            kopyalandi = "Codice di riferimento copiato!";
            guncelgir = "Non è possibile accedere all'applicazione senza installare la versione più recente!";
            uygunluk = "Verifica della conformità, aspetta un momento per favore.";
            loginerror = "Non puoi accedere perché il tuo telefono è rootato o sono installate applicazioni non sicure di terze parti!";

        } else if (language.equals("Deutsch")) {
            stepyok = "Sie haben ";
            stepStr = " weitere Schritte, um den Referenzcode zu kopieren";
            kopyalandi = "Referenzcode wurde kopiert!";
            guncelgir = "Sie können sich nicht bei der Anwendung anmelden, bevor Sie nicht die neueste Version installiert haben!";
            uygunluk = "Die Eignung wird kontrolliert, bitte warten Sie!";
            loginerror = "Sie können sich nicht anmelden, weil Ihr Telefon gerootet ist oder unsichere Anwendungen von Drittanbietern installiert sind!";

        } else if (language.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {
            stepyok = "У вас есть ";
            stepStr = " шагов для копирования вашей ссылки.";
            kopyalandi = "Код ссылки скопирован!";
            guncelgir = "Вы не можете войти в приложение без установки последней версии!";
            uygunluk = "Проверка соответствия, пожалуйста, подождите!";
            loginerror = "Вы не можете войти в систему, потому что ваш телефон рутирован или установлены сторонние небезопасные приложения!";
        }

        else if (language.equals("中文")) {
            stepyok = "离复制您的参考代码剩下 ";
            stepStr = " 个步骤";
            kopyalandi = "参考代码已复制！";
            guncelgir = "您必须安装最新版本才能登录该应用程序！";
            uygunluk = "正在检查符合性，请等待。";
            loginerror = "您的手机已Root或安装了第三方不安全应用程序，因此无法登录！";



        } else if (language.equals("العربية")) {
            stepStr = " خطوات إضافية لنسخ الرمز المرجعي ";
            stepyok = " لديك ";
            kopyalandi = "تم نسخ الرمز المرجعي!";
            guncelgir = "لا يمكنك تسجيل الدخول إلى التطبيق بدون تثبيت أحدث إصدار!";
            uygunluk = "التحقق من الأمتثال ، يرجى الانتظار.";
            loginerror = "لا يمكنك تسجيل الدخول لأن هاتفك مزوّد بالروت أو تطبيقات مثبتة غير آمنة تابعة لجهات ثالثة!";


        } else if (language.equals("Türkçe")) {
            stepyok = "Referans kodunuzu kopyalamaya son ";
            stepStr = " adım kaldı.";
            kopyalandi = "Referans kodu kopyalandı!";
            guncelgir = "Son versiyonu yüklemeden uygulamaya giriş yapamazsınız!";
            uygunluk = "Uygunluk kontrol ediliyor, lütfen bekleyiniz.";
            loginerror = "Telefonunuz rootlu ya da 3. parti güvenliksiz uygulamalar olduğu için giriş yapamazsınız!";


        }


prefs.getString("sharedlogindurum", "hayır");
        progressBar = (AnimateHorizontalProgressBar) findViewById(R.id.animate_progress_bar);
        kopyali = (ImageView) findViewById(R.id.imageView);

        devamet = (Button) findViewById(R.id.button);
        // The continue button starts hidden, so its click handler below can run only after
        // something makes the button visible.
        devamet.setVisibility(View.INVISIBLE);

        adamref = FirebaseDatabase.getInstance();

        AlertDialog.Builder builderrr = new AlertDialog.Builder(this);

        // Because the dialog cannot be cancelled, the back key and outside taps do not dismiss it,
        // so any code that shows it must also dismiss it.
        builderrr.setCancelable(false);
        builderrr.setView(R.layout.layout_loading_dialog);
        yükleniyor = builderrr.create();

        // A single-value listener runs once with the current "others" data and is not called again
        // on later changes.
        adamref.getReference("others").addListenerForSingleValueEvent(new ConfigCallback(this));


        kopyali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting at 7, the first two taps leave 6 and 5 with no message, the next four
                // show 4 down to 1 remaining, and the seventh tap reaches 0 and copies the code.
                clickCount--;

                if (clickCount > 0 && clickCount < 5) {


                    Toast.makeText(MainActivity.this, stepyok + clickCount + stepStr, Toast.LENGTH_SHORT).show();
                }

                // Only exactly 0 triggers the copy; later taps push the count below zero, so
                // neither branch runs and further taps do nothing.
                if (clickCount == 0) {
                    // The user id saved under "shareduserid" is the reference code; if none is
                    // stored, an empty string is copied.
                    reflink = prefs.getString("shareduserid", "");


                    ClipboardManager clipboard = (ClipboardManager)
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    // "RefKodu:" is the clip's label; only reflink becomes the copied text.
                    ClipData clip = ClipData.newPlainText("RefKodu:", reflink);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(MainActivity.this, kopyalandi, Toast.LENGTH_LONG).show();
                }
            }
        });

        devamet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads "others" again at tap time, so the target package comes from the current
                // configuration rather than the one read in onCreate.
                adamref.getReference("others").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Others blocked = dataSnapshot.getValue(Others.class);
                        // An empty paketstr opens this app's own listing; any other value names
                        // the package whose listing is opened.
                        if (blocked.getPaketstr().equals("")){
                            Uri uri = Uri.parse("market://details?id=" + getPackageName());

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                            // These flags open the store in a new, separate task and keep it out
                            // of this app's back stack.
                            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            try {
                                startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {

                                // If no installed app handles the market scheme, the same listing
                                // is opened as a web page instead.
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                            }
                        } else {

                            Uri uri = Uri.parse("market://details?id=" + blocked.getPaketstr());

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            try {
                                startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {

                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + blocked.getPaketstr())));
                            }
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

            }
        });

    }
    /**
     * Reads "others" once, animates the progress bar to full, and lets the bar's listener decide
     * what to show next using the snapshot read here. It needs progressBar, so it must run after
     * onCreate has bound it.
     */
    public final void startAnimatedLoad() {



        adamref = FirebaseDatabase.getInstance();
        adamref.getReference("others").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Others blocked = dataSnapshot.getValue(Others.class);

                // A max of 100 and a target of 100 fill the bar completely over 250 ms.
                progressBar.setMax(100);
                progressBar.setAnimDuration(250L);
                progressBar.setProgressWithAnim(100);
                // The listener captures blocked from this snapshot, so the values it passes on are
                // the ones read by this call.
                progressBar.setAnimateProgressListener(new AnimateHorizontalProgressBar.AnimateProgressListener() {

                    @Override
                    public void a() {

                       // Only the string "0" lets the app continue; any other shutdown value, such
                       // as "1", shows the pause message instead.
                       if (blocked.getShutdown().equals("0")) {
                           // Each configuration value becomes an extra whose key is its getter's
                           // name in lower case without "get", so the activation screen must read
                           // these exact keys.
                           Intent splash = new Intent(MainActivity.this, activation.class);
                           splash.putExtra("satlink", blocked.getSatlink());
                           splash.putExtra("reklink", blocked.getReklink());
                           splash.putExtra("reklimit", blocked.getReklimit());
                           splash.putExtra("useragreementlink", blocked.getUseragreementlink());
                           splash.putExtra("reklamtakibi", blocked.getReklamtakibi());
                           splash.putExtra("responsestr", blocked.getResponsestr());
                           splash.putExtra("timelimit", blocked.getTimelimit());
                           splash.putExtra("eskikilit", blocked.getEskikilit());

                           splash.putExtra("expandhashtagmode", blocked.getExpandhashtagmode());
                           splash.putExtra("indirimlisiparis", blocked.getIndirimlisiparis());
                           splash.putExtra("hourlimit", blocked.getHourlimit());
                           splash.putExtra("removedcountries", blocked.getRemovedcountries());
                           splash.putExtra("blockcoinlimit", blocked.getBlockcoinlimit());
                           splash.putExtra("blockmodel1", blocked.getBlockmodel1());
                           splash.putExtra("blockmodel2", blocked.getBlockmodel2());
                           splash.putExtra("blockmodel1threshold", blocked.getBlockmodel1threshold());
                           splash.putExtra("blockmodel2threshold", blocked.getBlockmodel2threshold());
                           MainActivity.this.startActivity(splash);
                       } else {
                           Toast.makeText(MainActivity.this, "We are temporarily unable to provide service due to infrastructure work. Thank you for your patience.", Toast.LENGTH_LONG).show();
                       }
                    }

                    @Override
                    public void c() {

                    }


                });

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });




    }





}
