/*
 * Shows a settings screen where the user steps through eight display languages with back and next
 * arrows, and where five image buttons trigger actions. applyLanguage commits the chosen name to
 * the "paylas" preferences under "shareddil" and swaps the preview, the toast texts and each
 * button's idle image. The touch listeners re-read that key to pick drawables. On release, kredial
 * reads "others" and then the user record before launching kredisatinal; siparis and iletisim open
 * links from "others"; oyver shows a rating dialog; hakkimizda copies the stored user id. Tamamla
 * and the back key finish with the current language.
 */
package com.gardarel.boostlike;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import com.codemybrainsout.ratingdialog.RatingDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * All listeners are anonymous classes that share this activity's fields: applyLanguage rewrites
 * language, languageIndex and the three toast strings, and the listeners read them later when an
 * event arrives. Views must be looked up in onCreate before any of them run, because every
 * listener and applyLanguage dereferences the view fields directly.
 */
public class settings extends AppCompatActivity {
    /**
     * Points at the private "paylas" file: "shareddil" holds the display name of the selected
     * language (default "English") and "shareduserid" holds the text that hakkimizda copies to the
     * clipboard.
     */
    public SharedPreferences prefs;
    /**
     * Each of these buttons has an idle drawable (name containing 1) and a pressed drawable (name
     * containing 2), each with a suffix per language, so a language change must reset all five
     * idle images or the old language's artwork stays visible.
     */
    public ImageButton kredial,siparis,iletisim,oyver,hakkimizda;
    /**
     * language mirrors the value stored under "shareddil"; the other three are the toast texts for
     * a disabled service, a copied code and an inactive link, and they are reassigned on every
     * language change so later toasts use the current language.
     */
    public String language, Servisdisi, KopyalandiUYARI,AktifDegil;
    public Button Tamamla, ipucu;
    /**
     * Overwritten on every release of hakkimizda with the stored user id, so it only ever holds
     * the value of the latest copy.
     */
    public String reflinkmetni;
    public FirebaseDatabase database;
    /**
     * Position of the current language in the selector, kept within 0..7 by the arrow listeners: 0
     * Türkçe, 1 the escaped entry, 2 Français, 3 English, 4 Deutsch, 5 Italiano, 6 中文, 7 العربية.
     * applyLanguage is keyed on these same numbers.
     */
    public int languageIndex=0;
    /**
     * Filled in onCreate in the same order as the languageIndex numbers above, so position n in
     * this list names the language that applyLanguage(n) selects.
     */
    public ArrayList<String> languages=new ArrayList<>();


    /**
     * Back preview, current flag and next preview of the selector; at the two ends the missing
     * neighbour is shown with dil_mini_bos and an empty label.
     */
    public ImageView backlanguage,languageIngimg, nextlanguage;
    /**
     * Labels under the three selector images, holding the current language and its two neighbours.
     */
    public TextView secililanguage,backlanguagetext, nextlanguagetext;
    /**
     * Order inside onCreate matters: the layout must be set and all views found before the
     * language branches touch them, and prefs must be opened before language is read and before
     * any listener can fire.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout whose ids are resolved below; every findViewById call that follows
        // returns null if it runs before this line.
        setContentView(R.layout.activity_settings);

        //firebase
        database = FirebaseDatabase.getInstance();

        //RTL
        maes.tech.intentanim.CustomIntent.customType(settings.this, "right-to-left");


        // button6 finishes the screen with the selection and button is the hint button that fades
        // itself and imageView8 out.
        Tamamla=(Button)findViewById(R.id.button6);
        ipucu=(Button)findViewById(R.id.button);

        kredial=findViewById(R.id.imageButton18);
        siparis=findViewById(R.id.imageButton17);
        iletisim=findViewById(R.id.imageButton21);
        oyver=findViewById(R.id.imageButton19);
        hakkimizda=findViewById(R.id.imageButton20);

        ImageView ipucuimg=findViewById(R.id.imageView8);


        // The selector views read by both the startup chain and applyLanguage; they must be
        // assigned before either runs.
        backlanguage=findViewById(R.id.imageView13);
        languageIngimg=findViewById(R.id.imageView12);
        nextlanguage=findViewById(R.id.imageView14);

        secililanguage=findViewById(R.id.textView13);
        backlanguagetext =findViewById(R.id.textView22);
        nextlanguagetext=findViewById(R.id.textView19);

         //Bilgiler
        languages.add("Türkçe");
        // The escaped entry sits at position 1; the same escaped literal is compared against in
        // every branch and stored by applyLanguage(1), so all copies must stay identical or that
        // language will never match.
        languages.add("P\u0443\u0441\u0441\u043a\u0438\u0439");
        languages.add("Français");
        languages.add("English");
        languages.add("Deutsch");
        languages.add("Italiano");
        languages.add("中文");
        languages.add("العربية");
        // Reads the stored language name; when the key is missing the default "English" is used,
        // so a first launch lands on index 3.
        prefs = getSharedPreferences("paylas", MODE_PRIVATE);
        language = prefs.getString("shareddil", "English");



        //language...
        if (language.equals("English")) {
            // This chain only sets the toast texts and idle button images; the selector is handled
            // by the second chain below. A stored value matching no branch leaves the three
            // strings null and the buttons with their layout images.
            Servisdisi = "This Service is temporarily disabled! Try again later...";
            KopyalandiUYARI = "Reference code copied!";
            AktifDegil = "Gifts are not active for now!";


            //RESİM LİSTESİ
            kredial.setImageResource(R.drawable.btn_kredial1_ing);
            iletisim.setImageResource(R.drawable.btn_iletisim1_ing);
            oyver.setImageResource(R.drawable.btn_oyver1_ing);
            hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_ing);
            siparis.setImageResource(R.drawable.btn_siparis1_ing);

        }


        else if (language.equals("Français")) {
            Servisdisi = "Ce service est temporairement désactivé ! Réessayez plus tard ...";
            KopyalandiUYARI="Code de référence copié !";
            AktifDegil = "Les cadeaux ne sont pas actifs pour le moment !";


            //RESİM LİSTESİ
            kredial.setImageResource(R.drawable.btn_kredial1_fra);
            iletisim.setImageResource(R.drawable.btn_iletisim1_fra);
            oyver.setImageResource(R.drawable.btn_oyver1_fra);
            hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_fra);
            siparis.setImageResource(R.drawable.btn_siparis1_fra);

        }


        else if (language.equals("Italiano")) {
            Servisdisi = "Questo servizio è temporaneamente disabilitato! Riprova più tardi...";
            KopyalandiUYARI="Codice di riferimento copiato!";
            AktifDegil = "I regali non sono attivi per ora!"; ;


            //RESİM LİSTESİ
            kredial.setImageResource(R.drawable.btn_kredial1_ita);
            iletisim.setImageResource(R.drawable.btn_iletisim1_ita);
            oyver.setImageResource(R.drawable.btn_oyver1_ita);
            hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_ita);
            siparis.setImageResource(R.drawable.btn_siparis1_ita);

        }


        else if (language.equals("Deutsch")) {
            Servisdisi = "Dieser Service ist vorübergehend deaktiviert! Bitte versuchen Sie es später noch einmal…";
            KopyalandiUYARI="Referenzcode wurde kopiert!";
            AktifDegil = "Geschenke sind vorerst nicht aktiv!";


            //RESİM LİSTESİ
            kredial.setImageResource(R.drawable.btn_kredial1_alm);
            iletisim.setImageResource(R.drawable.btn_iletisim1_alm);
            oyver.setImageResource(R.drawable.btn_oyver1_alm);
            hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_alm);
            siparis.setImageResource(R.drawable.btn_siparis1_alm);

        }


        else if (language.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {
            Servisdisi = "Этот сервис временно недоступен! Попробуйте позже...";
            KopyalandiUYARI="Код ссылки скопирован!";
            AktifDegil = "Подарки пока не действуют!";


            //RESİM LİSTESİ
            kredial.setImageResource(R.drawable.btn_kredial1_rus);
            iletisim.setImageResource(R.drawable.btn_iletisim1_rus);
            oyver.setImageResource(R.drawable.btn_oyver1_rus);
            hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_rus);
            siparis.setImageResource(R.drawable.btn_siparis1_rus);

        }


        else if (language.equals("中文")) {
            Servisdisi = "该服务暂时被禁用！ 稍后再试...";
            KopyalandiUYARI="参考代码已复制！";
            AktifDegil ="禮物暫時不活躍！";


            //RESİM LİSTESİ
            kredial.setImageResource(R.drawable.btn_kredial1_cin);
            iletisim.setImageResource(R.drawable.btn_iletisim1_cin);
            oyver.setImageResource(R.drawable.btn_oyver1_cin);
            hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_cin);
            siparis.setImageResource(R.drawable.btn_siparis1_cin);

        }


        else if (language.equals("العربية")) {

            Servisdisi = "هذه الخدمة معطلة مؤقتا! حاول مرة أخرى لاحقًا ...";
            KopyalandiUYARI="تم نسخ الرمز المرجعي!";
            AktifDegil = "الهدايا ليست نشطة في الوقت الحالي!";


            //RESİM LİSTESİ
            kredial.setImageResource(R.drawable.btn_kredial1_ara);
            iletisim.setImageResource(R.drawable.btn_iletisim1_ara);
            oyver.setImageResource(R.drawable.btn_oyver1_ara);
            hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_ara);
            siparis.setImageResource(R.drawable.btn_siparis1_ara);

        }


        else if (language.equals("Türkçe")) {
            Servisdisi = "Bu Servis geçici süre devre dışı! Daha sonra tekrar deneyin...";
            KopyalandiUYARI="Referans kodu kopyalandı!";
            AktifDegil = "Hediyeler şu an aktif değil!";


            //RESİM LİSTESİ
            kredial.setImageResource(R.drawable.btn_kredial1_tur);
            iletisim.setImageResource(R.drawable.btn_iletisim1_tur);
            oyver.setImageResource(R.drawable.btn_oyver1_tur);
            hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_tur);
            siparis.setImageResource(R.drawable.btn_siparis1_tur);


        }


        // the selector is only applied when the stored language is a known one
        boolean knownLanguage = true;

        // Maps the stored name to its selector position and fills the previews. For example
        // "Deutsch" gives index 4, with English shown on the back side and Italiano on the next
        // side.
        if (language.equals("Türkçe")) {

            languageIndex=0;

            backlanguage.setImageResource(R.drawable.dil_mini_bos);
            languageIngimg.setImageResource(R.drawable.dil_tur);
            nextlanguage.setImageResource(R.drawable.dil_mini_rus);

            secililanguage.setText("Türkçe");
            backlanguagetext.setText("");
            nextlanguagetext.setText("P\u0443\u0441\u0441\u043a\u0438\u0439");
        } else if (language.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {

            languageIndex=1;

            backlanguage.setImageResource(R.drawable.dil_mini_tur);
            languageIngimg.setImageResource(R.drawable.dil_rus);
            nextlanguage.setImageResource(R.drawable.dil_mini_fra);

            secililanguage.setText("P\u0443\u0441\u0441\u043a\u0438\u0439");
            backlanguagetext.setText("Türkçe");
            nextlanguagetext.setText("Français");
        } else if (language.equals("Français")) {

            languageIndex=2;

            backlanguage.setImageResource(R.drawable.dil_mini_rus);
            languageIngimg.setImageResource(R.drawable.dil_fra);
            nextlanguage.setImageResource(R.drawable.dil_mini_ing);

            secililanguage.setText("Français");
            backlanguagetext.setText("P\u0443\u0441\u0441\u043a\u0438\u0439");
            nextlanguagetext.setText("English");
        } else if (language.equals("English")) {

            languageIndex=3;

            backlanguage.setImageResource(R.drawable.dil_mini_fra);
            languageIngimg.setImageResource(R.drawable.dil_ing);
            nextlanguage.setImageResource(R.drawable.dil_mini_alm);

            secililanguage.setText("English");
            backlanguagetext.setText("Français");
            nextlanguagetext.setText("Deutsch");
        } else if (language.equals("Deutsch")) {

            languageIndex=4;

            backlanguage.setImageResource(R.drawable.dil_mini_ing);
            languageIngimg.setImageResource(R.drawable.dil_alm);
            nextlanguage.setImageResource(R.drawable.dil_mini_ita);

            secililanguage.setText("Deutsch");
            backlanguagetext.setText("English");
            nextlanguagetext.setText("Italiano");
        } else if (language.equals("Italiano")) {

            languageIndex=5;

            backlanguage.setImageResource(R.drawable.dil_mini_alm);
            languageIngimg.setImageResource(R.drawable.dil_ita);
            nextlanguage.setImageResource(R.drawable.dil_mini_cin);

            secililanguage.setText("Deutsch");
            backlanguagetext.setText("English");
            nextlanguagetext.setText("中文");
        } else if (language.equals("中文")) {

            languageIndex=6;
            backlanguage.setImageResource(R.drawable.dil_mini_ita);
            languageIngimg.setImageResource(R.drawable.dil_cin);
            nextlanguage.setImageResource(R.drawable.dil_mini_ara);

            secililanguage.setText("中文");
            backlanguagetext.setText("Italiano");
            nextlanguagetext.setText("العربية");
        } else if (language.equals("العربية")) {

            languageIndex=7;

            backlanguage.setImageResource(R.drawable.dil_mini_cin);
            languageIngimg.setImageResource(R.drawable.dil_ara);
            nextlanguage.setImageResource(R.drawable.dil_mini_bos);

            secililanguage.setText("العربية");
            backlanguagetext.setText("中文");
            nextlanguagetext.setText("");
        } else {
            // With an unknown stored value languageIndex stays 0 and applyLanguage is not called,
            // so prefs are left unchanged; the first arrow press then applies index 0 (back,
            // clamped) or index 1 (next).
            knownLanguage = false;
        }

        // applyLanguage repeats the view setup for this index, overwriting what the two chains
        // above set, and commits the same name back to prefs, so the state after onCreate is
        // whatever applyLanguage(languageIndex) produces.
        if (knownLanguage)
            applyLanguage(languageIndex);


        // Steps one language back, clamped at 0; at index 0 applyLanguage still runs and rewrites
        // Türkçe, so a click at the end re-renders and re-commits rather than doing nothing.
        backlanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(languageIndex!=0)
                    languageIndex--;

                applyLanguage(languageIndex);

            }

            });



        // Steps one language forward, clamped at 7 so index 7 (العربية) is the last; like the back
        // arrow it re-applies at the end. For example from 6, a click gives 7, and a further click
        // stays at 7.
        nextlanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(languageIndex!=7)
                    languageIndex++;

                applyLanguage(languageIndex);
            }

        });


        // Shows the pressed image on finger down and the idle image on finger up, and starts the
        // purchase flow only on the up event.
        kredial.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Reads the language from prefs on every event instead of using the language
                // field; the two agree because applyLanguage commits synchronously before it
                // returns. If the stored name is unknown, no branch matches and the image is left
                // as it is.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    if (prefs.getString("shareddil","English").equals("English"))
                        kredial.setImageResource(R.drawable.btn_kredial2_ing);
                    else if (prefs.getString("shareddil","English").equals("Français"))
                        kredial.setImageResource(R.drawable.btn_kredial2_fra);
                    else if (prefs.getString("shareddil","English").equals("Italiano"))
                        kredial.setImageResource(R.drawable.btn_kredial2_ita);
                    else if (prefs.getString("shareddil","English").equals("Deutsch"))
                        kredial.setImageResource(R.drawable.btn_kredial2_alm);
                    else if (prefs.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439"))
                        kredial.setImageResource(R.drawable.btn_kredial2_rus);
                    else if (prefs.getString("shareddil","English").equals("中文"))
                        kredial.setImageResource(R.drawable.btn_kredial2_cin);
                    else if (prefs.getString("shareddil","English").equals("العربية"))
                        kredial.setImageResource(R.drawable.btn_kredial2_ara);
                    else if (prefs.getString("shareddil","English").equals("Türkçe"))
                        kredial.setImageResource(R.drawable.btn_kredial2_tur);

                }
                // On release the idle image is restored first, then the two chained one-shot reads
                // below decide whether the purchase screen opens.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    if (prefs.getString("shareddil","English").equals("English"))
                        kredial.setImageResource(R.drawable.btn_kredial1_ing);
                    else if (prefs.getString("shareddil","English").equals("Français"))
                        kredial.setImageResource(R.drawable.btn_kredial1_fra);
                    else if (prefs.getString("shareddil","English").equals("Italiano"))
                        kredial.setImageResource(R.drawable.btn_kredial1_ita);
                    else if (prefs.getString("shareddil","English").equals("Deutsch"))
                        kredial.setImageResource(R.drawable.btn_kredial1_alm);
                    else if (prefs.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439"))
                        kredial.setImageResource(R.drawable.btn_kredial1_rus);
                    else if (prefs.getString("shareddil","English").equals("中文"))
                        kredial.setImageResource(R.drawable.btn_kredial1_cin);
                    else if (prefs.getString("shareddil","English").equals("العربية"))
                        kredial.setImageResource(R.drawable.btn_kredial1_ara);
                    else if (prefs.getString("shareddil","English").equals("Türkçe"))
                        kredial.setImageResource(R.drawable.btn_kredial1_tur);


                        // addListenerForSingleValueEvent reads "others" once and detaches, so each
                        // release triggers exactly one fetch; a cancelled read does nothing.
                        database.getReference("others").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onCancelled(DatabaseError error) {

                            }

                            @Override
                            public void onDataChange(DataSnapshot snapshot) {

                                // The whole "others" node is mapped onto Others. Only a
                                // kredisatisi value of "1" continues; any other value shows the
                                // Servisdisi toast in the current language.
                                Others others = snapshot.getValue(Others.class);

                                if (others.getKredisatisi().equals("1")) {//0 kapalı, 1 açık

                                    //aktif ise users çağır
                                    //userdurum da aktif ise aktar
                                    ValueEventListener eventListener = new ValueEventListener() {
                                        @Override
                                        public void onCancelled(DatabaseError error) {

                                        }

                                        @Override
                                        public void onDataChange(DataSnapshot snapshot) {

                                            // A missing user record, or a userdurum other than
                                            // "1", ends the flow without any message.
                                            if (snapshot.exists()) {// db de kullanıcı var ise

                                                User user = snapshot.getValue(User.class);

                                                if (user.getUserdurum().equals("1")) {//user aktif ise

                                                    // Everything the purchase screen needs is packed
                                                    // into the intent here, so that screen does not have
                                                    // to fetch "others" again.
                                                    Intent i = new Intent(settings.this, kredisatinal.class);
                                                    // The sales link and the constant "settings" under
                                                    // nerden are passed through unchanged.
                                                    i.putExtra("satlink", others.getSatlink());
                                                    i.putExtra("nerden", "settings");

                                                    // Each kampanya value is converted with
                                                    // Long.parseLong, so it must be a plain decimal
                                                    // string: "25" becomes 25L, while an empty or
                                                    // non-numeric value throws NumberFormatException
                                                    // inside this callback.
                                                    i.putExtra("kampanya50", Long.parseLong(others.getKampanya50()));
                                                    i.putExtra("kampanya100", Long.parseLong(others.getKampanya100()));
                                                    i.putExtra("kampanya250", Long.parseLong(others.getKampanya250()));
                                                    i.putExtra("kampanya500", Long.parseLong(others.getKampanya500()));
                                                    i.putExtra("kampanya1000", Long.parseLong(others.getKampanya1000()));

                                                    // The tutar and durum values are passed on exactly
                                                    // as the Others getters return them, without
                                                    // parsing.
                                                    i.putExtra("tutar50", others.getTutar50());
                                                    i.putExtra("tutar100", others.getTutar100());
                                                    i.putExtra("tutar250", others.getTutar250());
                                                    i.putExtra("tutar500", others.getTutar500());
                                                    i.putExtra("tutar1000", others.getTutar1000());

                                                    i.putExtra("durum50", others.getDurum50());
                                                    i.putExtra("durum100", others.getDurum100());
                                                    i.putExtra("durum250", others.getDurum250());
                                                    i.putExtra("durum500", others.getDurum500());
                                                    i.putExtra("durum1000", others.getDurum1000());

                                                    // The gift values and the phone number are forwarded
                                                    // from the intent that started this activity;
                                                    // getStringExtra returns null for an absent key, so
                                                    // the purchase screen receives null when the caller
                                                    // did not supply them.
                                                    i.putExtra("gift50", getIntent().getStringExtra("gift50"));
                                                    i.putExtra("gift100", getIntent().getStringExtra("gift100"));
                                                    i.putExtra("gift250", getIntent().getStringExtra("gift250"));
                                                    i.putExtra("gift500", getIntent().getStringExtra("gift500"));
                                                    i.putExtra("gift1000", getIntent().getStringExtra("gift1000"));

                                                    // Values taken from the user record, plus the gift
                                                    // and gpacontroller flags from "others".
                                                    i.putExtra("totalordervalue", user.getTotalordervalue());
                                                    i.putExtra("userderece", user.getUserderece());
                                                    i.putExtra("hediyedurum", others.getHediyedurum());
                                                    i.putExtra("phonenumber",getIntent().getStringExtra("phonenumber"));
                                                    i.putExtra("gpacontroller",others.getGpacontroller());


                                                    // Launched through resultLauncher rather than
                                                    // startActivity so that its callback runs when the
                                                    // purchase screen returns.
                                                    resultLauncher.launch(i);
                                                }

                                            }

                                        }
                                    };
                                    // The user record is read only after the sales flag check
                                    // passes, keyed by AppController.getInstance().label.
                                    database.getReference("users").child(AppController.getInstance().label).addListenerForSingleValueEvent(eventListener);


                                } else
                                    Toast.makeText(settings.this, Servisdisi,Toast.LENGTH_LONG).show();


                            }
        });


                }
                // Returning false lets the ImageButton's own touch handling run; because the
                // button is clickable it consumes ACTION_DOWN, so the following ACTION_UP still
                // reaches this listener.
                return false;
            }
        });






        // Same pressed and idle image swap as kredial; on release it opens a link from "others"
        // when that link is enabled.
        siparis.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction()== MotionEvent.ACTION_DOWN){
                    if (prefs.getString("shareddil","English").equals("English"))
                        siparis.setImageResource(R.drawable.btn_siparis2_ing);
                    else if (prefs.getString("shareddil","English").equals("Français"))
                        siparis.setImageResource(R.drawable.btn_siparis2_fra);
                    else if (prefs.getString("shareddil","English").equals("Italiano"))
                        siparis.setImageResource(R.drawable.btn_siparis2_ita);
                    else if (prefs.getString("shareddil","English").equals("Deutsch"))
                        siparis.setImageResource(R.drawable.btn_siparis2_alm);
                    else if (prefs.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439"))
                        siparis.setImageResource(R.drawable.btn_siparis2_rus);
                    else if (prefs.getString("shareddil","English").equals("中文"))
                        siparis.setImageResource(R.drawable.btn_siparis2_cin);
                    else if (prefs.getString("shareddil","English").equals("العربية"))
                        siparis.setImageResource(R.drawable.btn_siparis2_ara);
                    else if (prefs.getString("shareddil","English").equals("Türkçe"))
                        siparis.setImageResource(R.drawable.btn_siparis2_tur);

                }
                if (motionEvent.getAction()==MotionEvent.ACTION_UP){
                    if (prefs.getString("shareddil","English").equals("English"))
                        siparis.setImageResource(R.drawable.btn_siparis1_ing);
                    else if (prefs.getString("shareddil","English").equals("Français"))
                        siparis.setImageResource(R.drawable.btn_siparis1_fra);
                    else if (prefs.getString("shareddil","English").equals("Italiano"))
                        siparis.setImageResource(R.drawable.btn_siparis1_ita);
                    else if (prefs.getString("shareddil","English").equals("Deutsch"))
                        siparis.setImageResource(R.drawable.btn_siparis1_alm);
                    else if (prefs.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439"))
                        siparis.setImageResource(R.drawable.btn_siparis1_rus);
                    else if (prefs.getString("shareddil","English").equals("中文"))
                        siparis.setImageResource(R.drawable.btn_siparis1_cin);
                    else if (prefs.getString("shareddil","English").equals("العربية"))
                        siparis.setImageResource(R.drawable.btn_siparis1_ara);
                    else if (prefs.getString("shareddil","English").equals("Türkçe"))
                        siparis.setImageResource(R.drawable.btn_siparis1_tur);

                    // A fresh one-shot read on each release, so the gorevverme flag and link are
                    // current at the moment of the tap.
                    database.getReference("others").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onCancelled(DatabaseError error) {

                        }

                        @Override
                        public void onDataChange(DataSnapshot snapshot) {

                            Others others=snapshot.getValue(Others.class);

                            // Only "1" opens gorevvermelink with ACTION_VIEW, which lets the
                            // system choose the handling app; any other value shows the AktifDegil
                            // toast.
                            if (others.getGorevverme().equals("1")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(others.getGorevvermelink()));
                                startActivity(intent);
                            } else
                                Toast.makeText(settings.this, AktifDegil,Toast.LENGTH_LONG).show();

                        }
                    });

                    // sıpariş ver
                }
                return false;
            }
        });



        // Same image swap; on release it opens the Instagram profile named in "others".
        iletisim.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction()==MotionEvent.ACTION_DOWN)
                {
                    if (prefs.getString("shareddil","English").equals("English"))
                        iletisim.setImageResource(R.drawable.btn_iletisim2_ing);
                    else if (prefs.getString("shareddil","English").equals("Français"))
                        iletisim.setImageResource(R.drawable.btn_iletisim2_fra);
                    else if (prefs.getString("shareddil","English").equals("Italiano"))
                        iletisim.setImageResource(R.drawable.btn_iletisim2_ita);
                    else if (prefs.getString("shareddil","English").equals("Deutsch"))
                        iletisim.setImageResource(R.drawable.btn_iletisim2_alm);
                    else if (prefs.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439"))
                        iletisim.setImageResource(R.drawable.btn_iletisim2_rus);
                    else if (prefs.getString("shareddil","English").equals("中文"))
                        iletisim.setImageResource(R.drawable.btn_iletisim2_cin);
                    else if (prefs.getString("shareddil","English").equals("العربية"))
                        iletisim.setImageResource(R.drawable.btn_iletisim2_ara);
                    else if (prefs.getString("shareddil","English").equals("Türkçe"))
                        iletisim.setImageResource(R.drawable.btn_iletisim2_tur);

                }
                if (motionEvent.getAction()==MotionEvent.ACTION_UP)
                {
                    if (prefs.getString("shareddil","English").equals("English"))
                        iletisim.setImageResource(R.drawable.btn_iletisim1_ing);
                    else if (prefs.getString("shareddil","English").equals("Français"))
                        iletisim.setImageResource(R.drawable.btn_iletisim1_fra);
                    else if (prefs.getString("shareddil","English").equals("Italiano"))
                        iletisim.setImageResource(R.drawable.btn_iletisim1_ita);
                    else if (prefs.getString("shareddil","English").equals("Deutsch"))
                        iletisim.setImageResource(R.drawable.btn_iletisim1_alm);
                    else if (prefs.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439"))
                        iletisim.setImageResource(R.drawable.btn_iletisim1_rus);
                    else if (prefs.getString("shareddil","English").equals("中文"))
                        iletisim.setImageResource(R.drawable.btn_iletisim1_cin);
                    else if (prefs.getString("shareddil","English").equals("العربية"))
                        iletisim.setImageResource(R.drawable.btn_iletisim1_ara);
                    else if (prefs.getString("shareddil","English").equals("Türkçe"))
                        iletisim.setImageResource(R.drawable.btn_iletisim1_tur);


                    //iletisime geç
                    database.getReference("others").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onCancelled(DatabaseError error) {

                        }

                        @Override
                        public void onDataChange(DataSnapshot snapshot) {

                            Others others=snapshot.getValue(Others.class);

                            // The account name is read from "others" on every release, so changing
                            // it in the database takes effect without updating the app.
                            String hesap=others.getHelpaccount();


                            // The "_u/" form is pinned to the Instagram app with setPackage; if
                            // that app is missing, startActivity throws ActivityNotFoundException
                            // and the catch opens the plain profile URL with any handler, such as
                            // a browser.
                            Uri uri = Uri.parse("http://instagram.com/_u/"+hesap);
                            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                            likeIng.setPackage("com.instagram.android");
                            try {
                                startActivity(likeIng);
                            } catch (ActivityNotFoundException e) {
                                uri = Uri.parse("http://instagram.com/"+hesap);
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            }

                        }
                    });


                }

                return false;
            }
        });



        // Same image swap; on release it builds and shows a new rating dialog each time.
        oyver.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction()==MotionEvent.ACTION_DOWN)
                {
                    if (prefs.getString("shareddil","English").equals("English"))
                        oyver.setImageResource(R.drawable.btn_oyver2_ing);
                    else if (prefs.getString("shareddil","English").equals("Français"))
                        oyver.setImageResource(R.drawable.btn_oyver2_fra);
                    else if (prefs.getString("shareddil","English").equals("Italiano"))
                        oyver.setImageResource(R.drawable.btn_oyver2_ita);
                    else if (prefs.getString("shareddil","English").equals("Deutsch"))
                        oyver.setImageResource(R.drawable.btn_oyver2_alm);
                    else if (prefs.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439"))
                        oyver.setImageResource(R.drawable.btn_oyver2_rus);
                    else if (prefs.getString("shareddil","English").equals("中文"))
                        oyver.setImageResource(R.drawable.btn_oyver2_cin);
                    else if (prefs.getString("shareddil","English").equals("العربية"))
                        oyver.setImageResource(R.drawable.btn_oyver2_ara);
                    else if (prefs.getString("shareddil","English").equals("Türkçe"))
                        oyver.setImageResource(R.drawable.btn_oyver2_tur);


                }
                if (motionEvent.getAction()==MotionEvent.ACTION_UP)
                {
                    if (prefs.getString("shareddil","English").equals("English"))
                        oyver.setImageResource(R.drawable.btn_oyver1_ing);
                    else if (prefs.getString("shareddil","English").equals("Français"))
                        oyver.setImageResource(R.drawable.btn_oyver1_fra);
                    else if (prefs.getString("shareddil","English").equals("Italiano"))
                        oyver.setImageResource(R.drawable.btn_oyver1_ita);
                    else if (prefs.getString("shareddil","English").equals("Deutsch"))
                        oyver.setImageResource(R.drawable.btn_oyver1_alm);
                    else if (prefs.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439"))
                        oyver.setImageResource(R.drawable.btn_oyver1_rus);
                    else if (prefs.getString("shareddil","English").equals("中文"))
                        oyver.setImageResource(R.drawable.btn_oyver1_cin);
                    else if (prefs.getString("shareddil","English").equals("العربية"))
                        oyver.setImageResource(R.drawable.btn_oyver1_ara);
                    else if (prefs.getString("shareddil","English").equals("Türkçe"))
                        oyver.setImageResource(R.drawable.btn_oyver1_tur);



                    //revize ekran ac

                    RatingDialog.Builder builder = new RatingDialog.Builder(settings.this);
                    // The threshold decides which of the two threshold listeners set below
                    // receives the rating.
                    builder.threshold = 4f;
                    // The dialog texts are fixed literals and do not follow the language chosen on
                    // this screen.
                    builder.title = "Uygulamamızı beğendiniz mi?";
                    builder.titleTextColor = R.color.colorPrimary;

                    builder.positiveText = "Şimdi Değil";
                    builder.negativeText = "";
                    builder.positiveTextColor = R.color.black;
                    builder.negativeTextColor = R.color.grey_500;

                    builder.formTitle = "Submit Feedback";
                    builder.feedbackFormHint = "Tell us where we can improve";
                    builder.submitText = "Submit";
                    builder.cancelText = "Cancel";

                    builder.ratingBarColor = R.color.colorPrimary;
                    // Built from getPackageName, so the link follows the installed application id.
                    // For example an id of a.b gives ".../details?id=a.b".
                    builder.playstoreUrl = "https://play.google.com/store/apps/details?id=" + settings.this.getPackageName();
                    // opens the store page, falling back to the web page when no store app is installed
                    builder.ratingThresholdClearedListener = new RatingDialog.Builder.RatingThresholdClearedListener() {
                        @Override
                        public void onThresholdCleared(RatingDialog ratingDialog) {
                            // The dialog is dismissed before the store is opened so that it is not
                            // left on screen when the user comes back.
                            ratingDialog.dismiss();
                            Uri uri = Uri.parse("market://details?id=" + settings.this.getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            // NO_HISTORY keeps the store screen out of the back stack, and
                            // NEW_DOCUMENT with MULTIPLE_TASK open it in its own task.
                            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            // A device without an app that handles market: URIs throws
                            // ActivityNotFoundException, and the catch falls back to the web page
                            // of the same listing.
                            try {
                                settings.this.startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {
                                settings.this.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + settings.this.getPackageName())));
                            }
                        }
                    };
                    // A rating below the threshold only closes the dialog; the dismiss and form
                    // listeners are the empty implementations.
                    builder.ratingThresholdFailedListener = new FeedbackDialogDismisser();
                    builder.ratingDialogListener = new FeedbackDismissListener();
                    builder.ratingDialogFormListener = new FeedbackCancelListener();
                    // The builder's fields are read when the dialog is constructed here, so every
                    // field must be set before this line.
                    final RatingDialog dialog = new RatingDialog(settings.this, builder);
                    dialog.show();




                }
                return false;
            }
        });




        // Same image swap; on release it copies the stored user id to the clipboard.
        hakkimizda.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {


                if (motionEvent.getAction()==MotionEvent.ACTION_DOWN)
                {
                    if (prefs.getString("shareddil","English").equals("English"))
                        hakkimizda.setImageResource(R.drawable.btn_hakkimizda2_ing);
                    else if (prefs.getString("shareddil","English").equals("Français"))
                        hakkimizda.setImageResource(R.drawable.btn_hakkimizda2_fra);
                    else if (prefs.getString("shareddil","English").equals("Italiano"))
                        hakkimizda.setImageResource(R.drawable.btn_hakkimizda2_ita);
                    else if (prefs.getString("shareddil","English").equals("Deutsch"))
                        hakkimizda.setImageResource(R.drawable.btn_hakkimizda2_alm);
                    else if (prefs.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439"))
                        hakkimizda.setImageResource(R.drawable.btn_hakkimizda2_rus);
                    else if (prefs.getString("shareddil","English").equals("中文"))
                        hakkimizda.setImageResource(R.drawable.btn_hakkimizda2_cin);
                    else if (prefs.getString("shareddil","English").equals("العربية"))
                        hakkimizda.setImageResource(R.drawable.btn_hakkimizda2_ara);
                    else if (prefs.getString("shareddil","English").equals("Türkçe"))
                        hakkimizda.setImageResource(R.drawable.btn_hakkimizda2_tur);

                }

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (prefs.getString("shareddil","English").equals("English"))
                        hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_ing);
                    else if (prefs.getString("shareddil","English").equals("Français"))
                        hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_fra);
                    else if (prefs.getString("shareddil","English").equals("Italiano"))
                        hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_ita);
                    else if (prefs.getString("shareddil","English").equals("Deutsch"))
                        hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_alm);
                    else if (prefs.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439"))
                        hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_rus);
                    else if (prefs.getString("shareddil","English").equals("中文"))
                        hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_cin);
                    else if (prefs.getString("shareddil","English").equals("العربية"))
                        hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_ara);
                    else if (prefs.getString("shareddil","English").equals("Türkçe"))
                        hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_tur);



                    //hakkında
                    reflinkmetni=prefs.getString("shareduserid","");



                    // reflinkmetni falls back to "" when "shareduserid" is missing, in which case
                    // the clipboard receives empty text but the confirmation toast is still shown.
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // "RefKodu:" is only the clip's label; the copied text is reflinkmetni.
                    ClipData clip = ClipData.newPlainText("RefKodu:", reflinkmetni);
                    clipboard.setPrimaryClip(clip);


                    // Uses KopyalandiUYARI as last set by applyLanguage, so the message matches
                    // the language selected at the moment of the tap.
                    Toast.makeText(settings.this, KopyalandiUYARI,Toast.LENGTH_LONG).show();
                }
                return false;
            }
        });



        // Fades imageView8 and the hint button itself with the same technique and a duration of
        // 1200, so both disappear together; the image is looked up again by id on each click.
        ipucu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Techniques techniques = Techniques.FadeOut;
                YoYo.with(techniques).duration(1200L).playOn(findViewById(R.id.imageView8));
                YoYo.with(techniques).duration(1200L).playOn(findViewById(R.id.button));
            }
        });



        // Returns the current language to the caller under the key "seçilendil"; the key contains
        // a non-ASCII character, so the caller must read it with exactly the same string.
        Tamamla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("seçilendil",language);

                setResult(RESULT_OK, intent);
                finish();
            }
        });



    }


    /**
     * Accepts 0..7 and does nothing for any other index. Each branch sets the selector previews,
     * commits the name to prefs, updates language, labels and toast texts, and resets the five
     * idle button images.
     */
    public void applyLanguage(int index)
    {
        if (index==0)
        {

            backlanguage.setImageResource(R.drawable.dil_mini_bos);
            languageIngimg.setImageResource(R.drawable.dil_tur);
            nextlanguage.setImageResource(R.drawable.dil_mini_rus);

            // commit writes synchronously, so a touch listener that reads "shareddil" right after
            // this returns already sees the new name and picks matching drawables.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("shareddil", "Türkçe");
            editor.commit();

            // Keeps the field in step with prefs; Tamamla and onBackPressed return this field, not
            // the stored value.
            language = "Türkçe";


            secililanguage.setText("Türkçe");
            // Index 0 has no previous language, so the back label is empty, and the back image is
            // dil_mini_bos.
            backlanguagetext.setText("");
            nextlanguagetext.setText("P\u0443\u0441\u0441\u043a\u0438\u0439");


            Servisdisi = "Bu Servis geçici süre devre dışı! Daha sonra tekrar deneyin...";
            KopyalandiUYARI="Referans kodu kopyalandı!";
            AktifDegil = "Hediyeler şu an aktif değil!";




            //RESİM LİSTESİ
            kredial.setImageResource(R.drawable.btn_kredial1_tur);
            // All five idle images are reset here; the pressed images are chosen later by the
            // touch listeners from the stored name.
            iletisim.setImageResource(R.drawable.btn_iletisim1_tur);
            oyver.setImageResource(R.drawable.btn_oyver1_tur);
            hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_tur);
            siparis.setImageResource(R.drawable.btn_siparis1_tur);


        }
        else if (index==1)
        {

            backlanguage.setImageResource(R.drawable.dil_mini_tur);
            languageIngimg.setImageResource(R.drawable.dil_rus);
            nextlanguage.setImageResource(R.drawable.dil_mini_fra);

            SharedPreferences.Editor editor = prefs.edit();
            // The escaped name must equal the literal the touch listeners and onCreate compare
            // against, or after this commit no drawable branch would match.
            editor.putString("shareddil", "P\u0443\u0441\u0441\u043a\u0438\u0439");
            editor.commit();

            language = "P\u0443\u0441\u0441\u043a\u0438\u0439";


            secililanguage.setText("P\u0443\u0441\u0441\u043a\u0438\u0439");
            backlanguagetext.setText("Türkçe");
            nextlanguagetext.setText("Français");


            Servisdisi ="Этот сервис временно недоступен! Попробуйте позже...";
            KopyalandiUYARI="Код ссылки скопирован!";
            AktifDegil = "Подарки пока не действуют!";



            //RESİM LİSTESİ
            kredial.setImageResource(R.drawable.btn_kredial1_rus);
            iletisim.setImageResource(R.drawable.btn_iletisim1_rus);
            oyver.setImageResource(R.drawable.btn_oyver1_rus);
            hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_rus);
            siparis.setImageResource(R.drawable.btn_siparis1_rus);

        }
        else if (index==2)
        {

            backlanguage.setImageResource(R.drawable.dil_mini_rus);
            languageIngimg.setImageResource(R.drawable.dil_fra);
            nextlanguage.setImageResource(R.drawable.dil_mini_ing);

            SharedPreferences.Editor editor = prefs.edit();
            // Index 2 sits between the escaped entry and English, and its preview labels reflect
            // that.
            editor.putString("shareddil", "Français");
            editor.commit();

            language = "Français";


            secililanguage.setText("Français");
            backlanguagetext.setText("P\u0443\u0441\u0441\u043a\u0438\u0439");
            nextlanguagetext.setText("English");

            Servisdisi = "Ce service est temporairement désactivé ! Réessayez plus tard ...";
            KopyalandiUYARI="Code de référence copié !";
            AktifDegil = "Les cadeaux ne sont pas actifs pour le moment !";



            //RESİM LİSTESİ
            kredial.setImageResource(R.drawable.btn_kredial1_fra);
            iletisim.setImageResource(R.drawable.btn_iletisim1_fra);
            oyver.setImageResource(R.drawable.btn_oyver1_fra);
            hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_fra);
            siparis.setImageResource(R.drawable.btn_siparis1_fra);

        }
        else if (index==3)
        {


            backlanguage.setImageResource(R.drawable.dil_mini_fra);
            languageIngimg.setImageResource(R.drawable.dil_ing);
            nextlanguage.setImageResource(R.drawable.dil_mini_alm);

            SharedPreferences.Editor editor = prefs.edit();
            // Storing "English" here yields the same value that prefs return by default when the
            // key is missing.
            editor.putString("shareddil", "English");
            editor.commit();

            language = "English";



            secililanguage.setText("English");
            backlanguagetext.setText("Français");
            nextlanguagetext.setText("Deutsch");


            Servisdisi = "This Service is temporarily disabled! Try again later...";
            KopyalandiUYARI="Reference code copied!";
            AktifDegil = "Gifts are not active for now!";




            //RESİM LİSTESİ
            kredial.setImageResource(R.drawable.btn_kredial1_ing);
            iletisim.setImageResource(R.drawable.btn_iletisim1_ing);
            oyver.setImageResource(R.drawable.btn_oyver1_ing);
            hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_ing);
            siparis.setImageResource(R.drawable.btn_siparis1_ing);


        }
        else if (index==4)
        {

            backlanguage.setImageResource(R.drawable.dil_mini_ing);
            languageIngimg.setImageResource(R.drawable.dil_alm);
            nextlanguage.setImageResource(R.drawable.dil_mini_ita);

            SharedPreferences.Editor editor = prefs.edit();
            // Index 4 has English before it and Italiano after it in the selector.
            editor.putString("shareddil", "Deutsch");
            editor.commit();

            language = "Deutsch";


            secililanguage.setText("Deutsch");
            backlanguagetext.setText("English");
            nextlanguagetext.setText("Italiano");


            Servisdisi = "Dieser Service ist vorübergehend deaktiviert! Bitte versuchen Sie es später noch einmal…";
            KopyalandiUYARI="Referenzcode wurde kopiert!";
            AktifDegil = "Geschenke sind vorerst nicht aktiv!";



            //RESİM LİSTESİ
            kredial.setImageResource(R.drawable.btn_kredial1_alm);
            iletisim.setImageResource(R.drawable.btn_iletisim1_alm);
            oyver.setImageResource(R.drawable.btn_oyver1_alm);
            hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_alm);
            siparis.setImageResource(R.drawable.btn_siparis1_alm);


        }
        else if (index==5)
        {

            backlanguage.setImageResource(R.drawable.dil_mini_alm);
            languageIngimg.setImageResource(R.drawable.dil_ita);
            nextlanguage.setImageResource(R.drawable.dil_mini_cin);

            SharedPreferences.Editor editor = prefs.edit();
            // Index 5 stores Italiano; its neighbours in the selector are Deutsch and 中文.
            editor.putString("shareddil", "Italiano");
            editor.commit();

            language = "Italiano";

            secililanguage.setText("Italiano");
            backlanguagetext.setText("Deutsch");
            nextlanguagetext.setText("中文");


            Servisdisi = "Questo servizio è temporaneamente disabilitato! Riprova più tardi...";
            KopyalandiUYARI="Codice di riferimento copiato!";
            AktifDegil = "I regali non sono attivi per ora!"; ;



            //RESİM LİSTESİ
            kredial.setImageResource(R.drawable.btn_kredial1_ita);
            iletisim.setImageResource(R.drawable.btn_iletisim1_ita);
            oyver.setImageResource(R.drawable.btn_oyver1_ita);
            hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_ita);
            siparis.setImageResource(R.drawable.btn_siparis1_ita);


        }
        else if (index==6)
        {

            backlanguage.setImageResource(R.drawable.dil_mini_ita);
            languageIngimg.setImageResource(R.drawable.dil_cin);
            nextlanguage.setImageResource(R.drawable.dil_mini_ara);

            SharedPreferences.Editor editor = prefs.edit();
            // Index 6 has Italiano before it and العربية after it.
            editor.putString("shareddil", "中文");
            editor.commit();

            language = "中文";

            secililanguage.setText("中文");
            backlanguagetext.setText("Italiano");
            nextlanguagetext.setText("العربية");


            Servisdisi = "该服务暂时被禁用！ 稍后再试...";;
            KopyalandiUYARI="参考代码已复制！";
            AktifDegil ="禮物暫時不活躍！";



            //RESİM LİSTESİ
            kredial.setImageResource(R.drawable.btn_kredial1_cin);
            iletisim.setImageResource(R.drawable.btn_iletisim1_cin);
            oyver.setImageResource(R.drawable.btn_oyver1_cin);
            hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_cin);
            siparis.setImageResource(R.drawable.btn_siparis1_cin);

        }
        else if (index==7)
        {



            backlanguage.setImageResource(R.drawable.dil_mini_cin);
            languageIngimg.setImageResource(R.drawable.dil_ara);
            // Index 7 is the last position, so the next preview shows dil_mini_bos and an empty
            // label; the next arrow will not go past it.
            nextlanguage.setImageResource(R.drawable.dil_mini_bos);

            SharedPreferences.Editor editor = prefs.edit();
            // The Arabic name is stored as a plain literal and must match the one compared against
            // in onCreate and in the touch listeners.
            editor.putString("shareddil", "العربية");
            editor.commit();

            language = "العربية";

            secililanguage.setText("العربية");
            backlanguagetext.setText("中文");
            nextlanguagetext.setText("");


            Servisdisi = "هذه الخدمة معطلة مؤقتا! حاول مرة أخرى لاحقًا ...";
            KopyalandiUYARI="تم نسخ الرمز المرجعي!";
            AktifDegil = "الهدايا ليست نشطة في الوقت الحالي!";


            //RESİM LİSTESİ
            kredial.setImageResource(R.drawable.btn_kredial1_ara);
            iletisim.setImageResource(R.drawable.btn_iletisim1_ara);
            oyver.setImageResource(R.drawable.btn_oyver1_ara);
            hakkimizda.setImageResource(R.drawable.btn_hakkimizda1_ara);
            siparis.setImageResource(R.drawable.btn_siparis1_ara);
        }
    }



    // restores the slide transition when returning from the purchase screen
    public ActivityResultLauncher<Intent> resultLauncher= (ActivityResultLauncher<Intent>) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                // registerForActivityResult has to run before the activity is started, and this
                // field initializer runs while the activity is constructed. Any result code leads
                // to the same left-to-right transition.
                @Override
                public void onActivityResult(ActivityResult o) {

                    int k=o.getResultCode();

                   maes.tech.intentanim.CustomIntent.customType(settings.this, "left-to-right");

                }
            });



    /**
     * Mirrors Tamamla: the back key also returns RESULT_OK with the current language under
     * "seçilendil", so the caller gets the selection either way; finish ends the screen without
     * calling super.onBackPressed.
     */
    @Override
    public void onBackPressed() {



        Intent intent = new Intent();
        intent.putExtra("seçilendil",language);

        setResult(RESULT_OK, intent);
        finish();

    }
}
