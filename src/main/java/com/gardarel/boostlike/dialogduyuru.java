/*
 * Shows an announcement screen whose background, OK image and message text are chosen by the
 * language stored in shared preferences, with one message per language passed in by the launching
 * intent. onCreate reads the stored language and every intent extra, binds the views, fills them
 * for the matching language, and then attaches the listeners. Tapping the message opens the passed
 * link only when the link flag is "1". Releasing the OK button finishes with RESULT_OK, while the
 * back key and the three other buttons all finish with RESULT_CANCELED, so the caller can tell
 * acknowledgment from dismissal only by that result code.
 */
package com.gardarel.boostlike;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import maes.tech.intentanim.CustomIntent;

public class dialogduyuru extends Activity {

    //------ Alanlar
    public String language; //Seçilen dil
    public TextView messageView; //Duyuru mesajını gösteren bileşen
    public String link,linkFlag; //Duyuru linki ve linkin açılıp açılmayacağı ("1" ise açılır)
    public ImageButton okImageButton; //Tamam butonu
    public Button closeButton; //Duyuruyu iptal ederek kapatan Button
    public Button dismissButton; //Duyuruyu iptal ederek kapatan Button
    public Button cancelButton; //Duyuruyu iptal ederek kapatan Button
    public ImageView screenImage; //Ekran Arkaplan resmi
    public String announcementEnglish; //İngilizce duyuru mesajı
    public String announcementFrench; //Fransızca duyuru mesajı
    public String announcementItalian; //Italyanca duyuru mesajı
    public String announcementGerman; //Almanca duyuru mesajı
    public String announcementRussian; //Rusça duyuru mesajı
    public String announcementChinese; //Çince duyuru mesajı
    public String announcementArabic; //Arapça duyuru mesajı
    public String announcementTurkish; //Türkçe duyuru mesajı

    @Override
    public final void onBackPressed() { //Geri tuşunun işlevi
        Intent iptalintent = new Intent();
        setResult(RESULT_CANCELED, iptalintent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialogduyuru);

        //Sayfa açılış efekti
        CustomIntent.customType(dialogduyuru.this,"up-to-bottom");

        //Kayıtlı dil okunuyor
        SharedPreferences sharedPref = this.getSharedPreferences("paylas", MODE_PRIVATE);
        // Falls back to "English" when nothing has been saved under this key, so a first run takes
        // the English branch; any saved value must equal one of the eight exact strings below or
        // no branch runs.
        language = sharedPref.getString("shareddil", "English");

        //Gelen değerler alınıyor
        announcementEnglish = getIntent().getStringExtra("duyuru_ing");
        announcementFrench = getIntent().getStringExtra("duyuru_fra");
        announcementItalian = getIntent().getStringExtra("duyuru_ita");
        announcementGerman = getIntent().getStringExtra("duyuru_alm");
        announcementRussian = getIntent().getStringExtra("duyuru_rus");
        announcementChinese = getIntent().getStringExtra("duyuru_cin");
        announcementArabic = getIntent().getStringExtra("duyuru_ara");
        announcementTurkish = getIntent().getStringExtra("duyuru_tur");
        link = getIntent().getStringExtra("duyurulink");
        linkFlag = getIntent().getStringExtra("duyurulinkdurum");
        // These ids must exist in activity_dialogduyuru, since every view found here is used
        // directly in the branches and listeners below.
        okImageButton = findViewById(R.id.imageButton15);
        closeButton = findViewById(R.id.button2);
        dismissButton = findViewById(R.id.button);
        cancelButton = findViewById(R.id.button4);
        messageView = findViewById(R.id.textView20);
        screenImage = findViewById(R.id.imageView7);

        //Seçilen dile göre arkaplan, "OK" butonu ve mesaj belirleniyor
        if (language.equals("English")) {
            screenImage.setImageResource(R.drawable.duyuruekrani_ing);
            okImageButton.setImageResource(R.drawable.btn_tamam1_ing);
            messageView.setText(announcementEnglish);
        }
        else if (language.equals("Français")) {
            screenImage.setImageResource(R.drawable.duyuruekrani_fra);
            okImageButton.setImageResource(R.drawable.btn_tamam1_fra);
            messageView.setText(announcementFrench);
        }
        else if (language.equals("Italiano")) {
            screenImage.setImageResource(R.drawable.duyuruekrani_ita);
            okImageButton.setImageResource(R.drawable.btn_tamam1_ita);
            messageView.setText(announcementItalian);
        }
        else if (language.equals("Deutsch")) {
            screenImage.setImageResource(R.drawable.duyuruekrani_alm);
            okImageButton.setImageResource(R.drawable.btn_tamam1_alm);
            messageView.setText(announcementGerman);
        }
        else if (language.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {
            screenImage.setImageResource(R.drawable.duyuruekrani_rus);
            okImageButton.setImageResource(R.drawable.btn_tamam1_rus);
            messageView.setText(announcementRussian);
        }
        else if (language.equals("中文")) {
            screenImage.setImageResource(R.drawable.duyuruekrani_cin);
            okImageButton.setImageResource(R.drawable.btn_tamam1_cin);
            messageView.setText(announcementChinese);
        }
        else if (language.equals("العربية")) {
            screenImage.setImageResource(R.drawable.duyuruekrani_ara);
            okImageButton.setImageResource(R.drawable.btn_tamam1_ara);
            messageView.setText(announcementArabic);
        }
        else if (language.equals("Türkçe")) {
            screenImage.setImageResource(R.drawable.duyuruekrani_tur);
            okImageButton.setImageResource(R.drawable.btn_tamam1_tur);
            messageView.setText(announcementTurkish);
        }

        //Mesaj üstüne tıklayınca devreye giren işlev
        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any flag value other than "1" makes the tap do nothing; with "1", the link
                // string is parsed as a Uri and handed to whichever app handles ACTION_VIEW for
                // it.
                if (linkFlag.equals("1")) { //Link varsa işleve giriyor
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    startActivity(browserIntent);
                }

            }
        });

        //İptal butonu tıklanınca ekran kapanıyor
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent iptalintent = new Intent();
                setResult(RESULT_CANCELED, iptalintent);
                finish();

            }
        });

        //OK butonun dokunuma işlevi. Basma ve kaldırma olayları var
        okImageButton.setOnTouchListener(new ImageButton.OnTouchListener() {
            // Because this returns true for every event, the OK button never receives a normal
            // click, so the result is sent from the release branch here instead of from an
            // OnClickListener.
            public boolean onTouch(View v, MotionEvent event) {

                //Basma
                if(event.getAction() == MotionEvent.ACTION_DOWN) {

                    // The pressed image is chosen by the same language string as in onCreate, so
                    // the pressed tamam2 image and the idle tamam1 image always share one suffix.
                    if (language.equals("English"))
                        okImageButton.setImageResource(R.drawable.btn_tamam2_ing);
                    else if (language.equals("Français"))
                        okImageButton.setImageResource(R.drawable.btn_tamam2_fra);
                    else if (language.equals("Italiano"))
                        okImageButton.setImageResource(R.drawable.btn_tamam2_ita);
                    else if (language.equals("Deutsch"))
                        okImageButton.setImageResource(R.drawable.btn_tamam2_alm);
                    else if (language.equals("P\u0443\u0441\u0441\u043a\u0438\u0439"))
                        okImageButton.setImageResource(R.drawable.btn_tamam2_rus);
                    else if (language.equals("中文"))
                        okImageButton.setImageResource(R.drawable.btn_tamam2_cin);
                    else if (language.equals("العربية"))
                        okImageButton.setImageResource(R.drawable.btn_tamam2_ara);
                    else if (language.equals("Türkçe"))
                        okImageButton.setImageResource(R.drawable.btn_tamam2_tur);
                }


                    //Kaldırma
                else if(event.getAction() == MotionEvent.ACTION_UP) {

                    // The idle image is restored and then the screen closes with RESULT_OK. Since
                    // the view that took ACTION_DOWN keeps receiving the gesture, releasing even
                    // outside the button still counts as OK; a gesture ending in any other action,
                    // such as ACTION_CANCEL, changes nothing and leaves the pressed image showing.
                    if (language.equals("English"))
                        okImageButton.setImageResource(R.drawable.btn_tamam1_ing);
                    else if (language.equals("Français"))
                        okImageButton.setImageResource(R.drawable.btn_tamam1_fra);
                    else if (language.equals("Italiano"))
                        okImageButton.setImageResource(R.drawable.btn_tamam1_ita);
                    else if (language.equals("Deutsch"))
                        okImageButton.setImageResource(R.drawable.btn_tamam1_alm);
                    else if (language.equals("P\u0443\u0441\u0441\u043a\u0438\u0439"))
                        okImageButton.setImageResource(R.drawable.btn_tamam1_rus);
                    else if (language.equals("中文"))
                        okImageButton.setImageResource(R.drawable.btn_tamam1_cin);
                    else if (language.equals("العربية"))
                        okImageButton.setImageResource(R.drawable.btn_tamam1_ara);
                    else if (language.equals("Türkçe"))
                        okImageButton.setImageResource(R.drawable.btn_tamam1_tur);

                    Intent okintent = new Intent();
                    setResult(RESULT_OK, okintent);
                    finish();
                }

                // Returning true marks the event as handled, which is what keeps the later
                // ACTION_UP coming to this listener after ACTION_DOWN.
                return true;
            }

        });

        //Kapat tıklanınca duyuruyu iptal ediyor
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This closes like the cancel button, with RESULT_CANCELED.
                Intent cancelIntent = new Intent();
                setResult(RESULT_CANCELED, cancelIntent);
                finish();

            }
        });

        //Bu buton da duyuruyu iptal ederek kapatıyor
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Gives the same result as the cancel and close buttons and the back key, so all
                // three cancel controls in the layout behave identically.
                Intent cancelIntent = new Intent();
                setResult(RESULT_CANCELED, cancelIntent);
                finish();
            }
        });

    }
}
