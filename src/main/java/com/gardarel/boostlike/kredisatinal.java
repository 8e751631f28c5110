/*
 * Shows a screen where the user buys coin packs through Google Play Billing and sees their coin
 * balance, tier badge and progress toward the next order total. onCreate does all the wiring: it
 * picks message strings and button images from the shareddil preference, attaches a Firebase
 * listener to the user's record, connects the BillingClient and installs touch handlers on the
 * five pack buttons. A release on a pack button calls purchaseProduct, which relies on
 * productDetails being filled by the query issued after billing setup succeeds. Play then reports
 * back through onPurchasesUpdated, which hands each purchase to PurchaseHandler for
 * acknowledgement. billingReady and pendingPurchaseCount are shared across these callbacks to
 * decide when a purchase flow may start, and onDestroy detaches the Firebase listener registered
 * in onCreate.
 */
package com.gardarel.boostlike;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import util.FirebaseHelper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.google.common.collect.ImmutableList;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.daasuu.ahp.AnimateHorizontalProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import app.purchase.PurchaseHandler;

import maes.tech.intentanim.CustomIntent;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing PurchasesUpdatedListener lets onCreate pass this activity to setListener on the
 * billing client builder, so every purchase result from Play arrives in onPurchasesUpdated.
 */
public class kredisatinal extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * billingReady is a string flag: "0" from onCreate until billing setup succeeds, then "1", and
     * the pack buttons start a flow only when it reads "1". The other strings hold the language
     * chosen from shareddil and the localized toast texts. If shareddil matches none of the eight
     * supported values, they stay unassigned.
     */
    public String billingReady = "0", language,creditPrefix,creditSuffix,orderErrorMessage,suspendedMessage,paymentActiveMessage,checkAccountMessage,paymentInvalidMessage,productDisabledMessage;
    /**
     * onBackPressed finishes the screen only while this equals "hayır".
     */
    public String exitConfirmation = "hayır";
    /**
     * Kept in a field so onDestroy can remove the same listener instance from the same
     * users/<label> reference it was added to.
     */
    public ValueEventListener firebaseListener;
    public SharedPreferences prefs; public FirebaseDatabase database;public TextView orderAmountText,targetAmountText,coinCountText,coinLabelText; public ImageView headerImage;
    public AnimateHorizontalProgressBar progressBar,hiddenProgressBar; public ImageView badgeImage; public Button closeButton,backButton;
    /**
     * productDetails is filled only by the product details callback and read by purchaseProduct.
     * pendingPurchaseCount counts pack-button releases. A flow launches only while it is 0, it is
     * incremented on every release of an enabled pack, and onPurchasesUpdated resets it to 0 only
     * when the result is neither OK nor already-owned.
     */
    public com.android.billingclient.api.BillingClient billingClient; public List<ProductDetails> productDetails; public int pendingPurchaseCount; public ImageButton button50,button100,button250,button500,button1000;

    /**
     * Static helper that takes the activity explicitly. It scans productDetails linearly for the
     * requested product id and launches a billing flow for each match. If no id matches, nothing
     * happens and no error is reported.
     */
    public static void purchaseProduct(kredisatinal activity,String productID){

        // The loop bound size()-1 with <= covers every index, so with two entries i runs 0 and 1.
        for (int i=0; i <= activity.productDetails.size()-1;i++){
            if(activity.productDetails.get(i).getProductId().equals(productID)){

                // Wraps the single matched ProductDetails in ProductDetailsParams, which
                // BillingFlowParams requires as a list even for one product.
                BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                productDetailsParamsBuilder.setProductDetails(activity.productDetails.get(i));
                BillingFlowParams.ProductDetailsParams productDetailsParams = productDetailsParamsBuilder.build();
                ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(productDetailsParams);

                BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder();
                // The immutable one-element list is copied into an ArrayList before being passed
                // to the builder.
                billingFlowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(productDetailsParamsList));
                BillingFlowParams billingFlowParams = billingFlowParamsBuilder.build();

                // Hands control to the Play purchase UI attached to this activity. The outcome
                // comes back asynchronously through onPurchasesUpdated, not as a return value
                // here.
                activity.billingClient.launchBillingFlow(activity, billingFlowParams);

            }
        }

    }


    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        int responseCode = billingResult.getResponseCode();
        // Logs the raw response code under the productpurchase tag, so failed flows can be matched
        // to a code in logcat.
        Log.d("productpurchase", String.valueOf(responseCode));
        // 0 = OK, 7 = item already owned
        if (responseCode == 0 || (responseCode == 7 && purchases !=null) ) {

            // One purchase update can carry several purchases. Each gets its own acknowledgement
            // request and its own PurchaseHandler bound to that purchase.
            for (Purchase purchase : purchases) {

                String purchaseToken = purchase.getPurchaseToken();
                // An acknowledgement cannot be built without a token. A null token aborts the
                // whole loop with an exception, so later purchases in the same list are not
                // acknowledged.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgePurchaseParams.Builder acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder();
                acknowledgePurchaseParams.setPurchaseToken(purchaseToken);

                // PurchaseHandler receives this activity and the purchase, and receives the
                // acknowledgement outcome as the response listener.
                PurchaseHandler acknowledgePurchaseResponseListener = new PurchaseHandler(this,purchase);
                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build(), acknowledgePurchaseResponseListener);
            }

        } else {
            // Reached for cancellations, errors, or an already-owned result with a null list.
            // Resetting the counter re-opens the pack buttons.
            pendingPurchaseCount = 0;
        }




    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setContentView must run before the findViewById calls below, or they would find no
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kredisatinal);
        prefs = getSharedPreferences("paylas", MODE_PRIVATE);
        // shareddil defaults to English when nothing is stored. Every later language branch
        // compares against exactly these eight strings.
        language = prefs.getString("shareddil", "English");
        progressBar = (AnimateHorizontalProgressBar) findViewById(R.id.animate_progress_bar);
        // A second progress bar is looked up and immediately hidden. Only progressBar is animated
        // below.
        hiddenProgressBar = (AnimateHorizontalProgressBar) findViewById(R.id.animate_progress_bar2);
        hiddenProgressBar.setVisibility(View.GONE);
        badgeImage = (ImageView)findViewById(R.id.imageView11);headerImage=(ImageView)findViewById(R.id.imageView16);
        closeButton = (Button)findViewById(R.id.button7); backButton = (Button)findViewById(R.id.button8);
        // Both navigation buttons start invisible. The nerden extra then reveals exactly one of
        // them.
        closeButton.setVisibility(View.INVISIBLE);backButton.setVisibility(View.INVISIBLE);
        // The launching intent must supply nerden. The value "anamenü" shows the close button, the
        // matching header and a left-to-right transition. Any other value shows the back button,
        // its header and a right-to-left transition.
        String anamenudenBundle = getIntent().getStringExtra("nerden"); if(anamenudenBundle.equals("anamenü")){closeButton.setVisibility(View.VISIBLE);headerImage.setBackgroundResource(R.drawable.ustbar_anamenuden);CustomIntent.customType(this, "left-to-right");}else{backButton.setVisibility(View.VISIBLE);headerImage.setBackgroundResource(R.drawable.ustbar_settingsten);CustomIntent.customType(this, "right-to-left");}

        // Binds the Firebase instance, the coin count and label texts, the two order-amount texts
        // and the five pack buttons. The pack buttons map to the 50, 100, 250, 500 and 1000 pack
        // images set later.
        database = FirebaseDatabase.getInstance(); coinCountText=(TextView)findViewById(R.id.textView32); coinLabelText=(TextView)findViewById(R.id.textView33);orderAmountText=(TextView)findViewById(R.id.textView11);targetAmountText=(TextView)findViewById(R.id.textView12);button50=(ImageButton)findViewById(R.id.imageButton7);button100=(ImageButton)findViewById(R.id.imageButton6);button250=(ImageButton)findViewById(R.id.imageButton5);button500=(ImageButton)findViewById(R.id.imageButton2);button1000=(ImageButton)findViewById(R.id.imageButton8);

        // Reset explicitly on every create, so a recreated activity cannot start purchases until
        // billing setup succeeds again.
        billingReady="0";

        //DİL DEĞİŞKENLERİ

        if (language.equals("English")) {
            // Each branch sets every message field for one language. creditPrefix and creditSuffix
            // are meant to surround a coin count, so English yields "Your 50 coins have been added
            // to your balance!".
            suspendedMessage = "Your account has been suspended for security reasons! It will be reviewed by system administrators and if there is no negative situation, your account will be opened ..."; paymentActiveMessage = "Payment system active..."; checkAccountMessage = "Check your google play account for the payment system!"; paymentInvalidMessage = "The payment system is not currently valid!";productDisabledMessage = "This product is temporarily disabled! Try again later..."; creditPrefix="Your "; creditSuffix=" coins have been added to your balance!";orderErrorMessage="An error has occurred in your order! Please contact us ...";
        } else if (language.equals("Français")) {
            // Here the prefix is empty and the count leads the sentence directly.
            suspendedMessage = "Votre compte a été suspendu pour des raisons de sécurité ! Il sera examiné par les administrateurs et s'il n'y a pas de situation négative, votre compte sera ouvert ..."; paymentActiveMessage = "Le système de paiement est actif !"; checkAccountMessage = "Vérifiez votre compte Google Play pour le système de paiement."; paymentInvalidMessage = "Le système de paiement n'est pas valide !";productDisabledMessage = "Ce produit est temporairement désactivé ! Réessayez plus tard ..."; creditPrefix=""; creditSuffix=" crédits ont été ajoutés à votre solde!";orderErrorMessage="Une erreur s'est produite dans votre commande ! Merci de nous contacter ...";
        } else if (language.equals("Italiano")) {
            suspendedMessage = "Il tuo account è stato sospeso per motivi di sicurezza! Verrà esaminato dagli amministratori di sistema e, in assenza di situazioni negative, il tuo account verrà aperto...!"; paymentActiveMessage = "Il Sistema di pagamento è l’attivo ..."; checkAccountMessage = "Controlla il tuo account Google Play per il sistema di pagamento."; paymentInvalidMessage = "Il sistema di pagamento non è valido!";productDisabledMessage = "Questo prodotto è temporaneamente disabilitato! Riprova più tardi.."; creditPrefix="I tuoi "; creditSuffix=" crediti sono stati aggiunti al tuo saldo."; orderErrorMessage="Si è verificato un errore nel tuo ordine! Contattaci , per favore!";
        } else if (language.equals("Deutsch")) {
            // The suffix starts without a space, so a count placed before it is printed with
            // nothing between the number and the word.
            suspendedMessage = "Ihr Konto wurde aus Sicherheitsgründen gesperrt! Ihr Konto wird von den Systemadministratoren geprüft und wieder freigegeben, wenn keine negative Situation vorliegt…!"; paymentActiveMessage = "Zahlungssystem ist aktiv…"; checkAccountMessage = "Bitte prüfen Sie für das Zahlungssystem Ihr Google Play Account!"; paymentInvalidMessage = "Zahlungssystem ist nicht gültüg!";productDisabledMessage = "Dieses Produkt ist vorübergehend deaktiviert! Bitte versuchen Sie es später noch einmal…"; creditPrefix=""; creditSuffix="Münzen wurden Ihnen gutgeschrieben!"; orderErrorMessage="In Ihrer Bestellung ist ein Fehler aufgetreten! Bitte kontaktieren Sie uns…";
        }else if (language.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {
            // The language key is written with Unicode escapes and must match the stored shareddil
            // value exactly, character for character.
            suspendedMessage = "Ваш аккаунт был приостановлен по причине безопасности! Он будет проверен системными администраторами и в отсутствии негативной ситуации, ваш аккаунт будет открыт..."; paymentActiveMessage = "Платежная система активна..."; checkAccountMessage = "Проверьте ваш аккаунт Google Play для использования платежной системы!"; paymentInvalidMessage = "Платежная система временно недоступна!";productDisabledMessage = "Этот продукт временно недоступен! Попробуйте позже..."; creditPrefix="Ваши "; creditSuffix=" монет добавлены к вашему балансу!"; orderErrorMessage="В Вашем заказе произошла ошибка! Пожалуйста, свяжитесь с нами...";
        }else if (language.equals("中文")) {
            suspendedMessage = "由于安全原因，您的帐户已被冻结！ 系统管理员将对其进行审核，如果没有不良情况，您的帐户将被解冻..."; paymentActiveMessage = "付款系统启用中..."; checkAccountMessage = "检查您的Google Play帐户中的付款信息！"; paymentInvalidMessage = "付款系统目前无效！";productDisabledMessage = "该产品暂时被禁用！ 稍后再试..."; creditPrefix="您的 "; creditSuffix="个金币已添加到您的余额中"; orderErrorMessage="您的订单发生系统错误！ 请联系我们 ...";
        }else if (language.equals("العربية")) {
            suspendedMessage = "تم تعليق حسابك لأسباب أمنية! سيتم مراجعته من قبل مسؤولي النظام وإذا لم يكن هناك موقف سلبي ، سيتم فتح حسابك ...!"; paymentActiveMessage = "نظام الدفع نشط!"; checkAccountMessage = "تحقق من حساب متجر غوغل الخاص بك لنظام الدفع."; paymentInvalidMessage = "نظام الدفع غير صالح!";productDisabledMessage = "هذا المنتج معطل مؤقتا! حاول مرة أخرى لاحقًا ..."; creditPrefix="تمت إضافة "; creditSuffix=" رصيد إلى رصيدك!"; orderErrorMessage="حدث خطأ في طلبك! الرجاء التواصل معنا ...";
        }else if (language.equals("Türkçe")) {
            // The Turkish texts embed \n line breaks, so these toasts span several lines.
            suspendedMessage = "Güvenlik gerekçesiyle hesabınız askıya alınmıştır!\n\nSistem yöneticileri tarafından incelenecek ve olumsuz bir durum yoksa hesabınız açılacaktır...!"; paymentActiveMessage = "Ödeme sistemi aktif..."; checkAccountMessage = "Ödeme sistemi için google play hesabınızı kontrol ediniz."; paymentInvalidMessage = "Ödeme sistemi geçerli değil!";productDisabledMessage = "Bu ürün geçici süre devre dışı! Daha sonra tekrar deneyin..."; creditPrefix=""; creditSuffix=" krediniz bakiyenize eklenmiştir!"; orderErrorMessage="Siparişinizde bir hata oluştu!\nLütfen bizimle iletişime geçiniz...";
        }

        //varsa üyelik aşamasını çekme ve güncelleme
        if (FirebaseHelper.extraEquals(kredisatinal.this,"userderece","Starter")) {
            // The badge is picked by the first tier name that FirebaseHelper.extraEquals matches
            // for userderece. If none match, the badge keeps its layout image.
            badgeImage.setImageResource(R.drawable.rozet_dizilim_starter);
        }
        else if (FirebaseHelper.extraEquals(kredisatinal.this,"userderece","Bronze")) {
            badgeImage.setImageResource(R.drawable.rozet_dizilim_bronze);
        }
        else if (FirebaseHelper.extraEquals(kredisatinal.this,"userderece","Silver")) {
            badgeImage.setImageResource(R.drawable.rozet_dizilim_silver);
        }
        else if (FirebaseHelper.extraEquals(kredisatinal.this,"userderece","Gold")) {
            badgeImage.setImageResource(R.drawable.rozet_dizilim_gold);
        }
        else if(FirebaseHelper.extraEquals(kredisatinal.this,"userderece","Platinum")) {
            badgeImage.setImageResource(R.drawable.rozet_dizilim_platinum);
        }


        // The order total is read from the totalordervalue extra, defaulting to 0 when absent, so
        // a missing extra falls into this first band. The bands are 0–9,999, 10,000–24,999,
        // 25,000–49,999, 50,000–99,999 and 100,000 and up. A negative total matches no branch and
        // leaves the texts and bar untouched.
        if(getIntent().getLongExtra("totalordervalue", 0)>=0 && getIntent().getLongExtra("totalordervalue", 0)<10000){
            // Locale.GERMAN uses a dot as the grouping separator, so 7500 is shown as "7.500" and
            // 10000 as "10.000".
            orderAmountText.setText(String.valueOf(NumberFormat.getNumberInstance(java.util.Locale.GERMAN).format(getIntent().getLongExtra("totalordervalue", 0))));
            targetAmountText.setText(NumberFormat.getNumberInstance(java.util.Locale.GERMAN).format(10000));

            // The one-second timer delays the bar animation until after the screen has appeared.
            // onTick does nothing, and all work happens in onFinish.
            new CountDownTimer(1000, 1000) {public void onTick(long millisUntilFinished) {}public void onFinish() {
                // In the first band the bar spans 0 to 10,000, so a total of 7,500 animates to 75
                // percent.
                progressBar.setMax((int) 10000);progressBar.setProgressWithAnim((int) getIntent().getLongExtra("totalordervalue", 0));progressBar.setAnimDuration(1500);
            }}.start();
        } else if (getIntent().getLongExtra("totalordervalue", 0)>=10000 && getIntent().getLongExtra("totalordervalue", 0)<25000) {
            orderAmountText.setText(String.valueOf(NumberFormat.getNumberInstance(java.util.Locale.GERMAN).format(getIntent().getLongExtra("totalordervalue", 0))));
            targetAmountText.setText(NumberFormat.getNumberInstance(java.util.Locale.GERMAN).format(25000));

            new CountDownTimer(1000, 1000) {public void onTick(long millisUntilFinished) {}public void onFinish() {
                // Max is the band width (25,000 − 10,000 = 15,000), and progress is the total
                // minus the band start. For example, 16,000 shows 6,000 of 15,000, which is 40
                // percent.
                progressBar.setMax((int) 15000);progressBar.setProgressWithAnim((int) getIntent().getLongExtra("totalordervalue", 0)-10000);progressBar.setAnimDuration(1500);
            }}.start();

        } else if (getIntent().getLongExtra("totalordervalue", 0)>=25000 && getIntent().getLongExtra("totalordervalue", 0)<50000) {
            orderAmountText.setText(String.valueOf(NumberFormat.getNumberInstance(java.util.Locale.GERMAN).format(getIntent().getLongExtra("totalordervalue", 0))));
            targetAmountText.setText(NumberFormat.getNumberInstance(java.util.Locale.GERMAN).format(50000));

            new CountDownTimer(1000, 1000) {public void onTick(long millisUntilFinished) {}public void onFinish() {
                // Band 25,000–50,000 has width 25,000. A total of 30,000 shows 5,000 of 25,000,
                // which is 20 percent.
                progressBar.setMax((int) 25000);progressBar.setProgressWithAnim((int) getIntent().getLongExtra("totalordervalue", 0)-25000);progressBar.setAnimDuration(1500);
            }}.start();
        } else if (getIntent().getLongExtra("totalordervalue", 0)>=50000 && getIntent().getLongExtra("totalordervalue", 0)<100000) {
            orderAmountText.setText(String.valueOf(NumberFormat.getNumberInstance(java.util.Locale.GERMAN).format(getIntent().getLongExtra("totalordervalue", 0))));
            targetAmountText.setText(NumberFormat.getNumberInstance(java.util.Locale.GERMAN).format(100000));

            new CountDownTimer(1000, 1000) {public void onTick(long millisUntilFinished) {}public void onFinish() {
                // Band 50,000–100,000 has width 50,000. A total of 75,000 shows 25,000 of 50,000,
                // which is half.
                progressBar.setMax((int) 50000);progressBar.setProgressWithAnim((int) getIntent().getLongExtra("totalordervalue", 0)-50000);progressBar.setAnimDuration(1500);
            }}.start();
        } else if (getIntent().getLongExtra("totalordervalue", 0)>=100000) {
            orderAmountText.setText(String.valueOf(NumberFormat.getNumberInstance(java.util.Locale.GERMAN).format(getIntent().getLongExtra("totalordervalue", 0))));
            // The top band has no upper check. The target always reads 1.000.000, and the bar
            // measures progress from 100,000 toward it.
            targetAmountText.setText(NumberFormat.getNumberInstance(java.util.Locale.GERMAN).format(1000000));

            new CountDownTimer(1000, 1000) {public void onTick(long millisUntilFinished) {}public void onFinish() {
                // Max 900,000 is 1,000,000 − 100,000. A total of 550,000 shows 450,000 of 900,000,
                // which is half, and totals above 1,000,000 exceed the bar's max. The long total
                // is cast to int before subtracting.
                progressBar.setMax((int) 900000);progressBar.setProgressWithAnim((int) getIntent().getLongExtra("totalordervalue", 0)-100000);progressBar.setAnimDuration(1500);
            }}.start();
        }
        // Registered after the timer is started but before it fires, so the listener is already in
        // place when the animation begins.
        progressBar.setAnimateProgressListener(new ProgressAnimationListener());



        //Butonları ve etiketi dile göre güncelleme
        if (prefs.getString("shareddil", "English").equals("English")) {
            button50.setImageResource(R.drawable.btn_50kredial1_ing);button100.setImageResource(R.drawable.btn_100kredial1_ing);button250.setImageResource(R.drawable.btn_250kredial1_ing);button500.setImageResource(R.drawable.btn_500kredial1_ing);button1000.setImageResource(R.drawable.btn_1000kredial1_ing);
            coinLabelText.setText("Coin");
        } else if (prefs.getString("shareddil", "English").equals("Français")) {
            button50.setImageResource(R.drawable.btn_50kredial1_fra);button100.setImageResource(R.drawable.btn_100kredial1_fra);button250.setImageResource(R.drawable.btn_250kredial1_fra);button500.setImageResource(R.drawable.btn_500kredial1_fra);button1000.setImageResource(R.drawable.btn_1000kredial1_fra);
            coinLabelText.setText("Crédit");
        } else if (prefs.getString("shareddil", "English").equals("Italiano")) {
            button50.setImageResource(R.drawable.btn_50kredial1_ita);button100.setImageResource(R.drawable.btn_100kredial1_ita);button250.setImageResource(R.drawable.btn_250kredial1_ita);button500.setImageResource(R.drawable.btn_500kredial1_ita);button1000.setImageResource(R.drawable.btn_1000kredial1_ita);
            coinLabelText.setText("Credito");
        } else if (prefs.getString("shareddil", "English").equals("Deutsch")) {
            button50.setImageResource(R.drawable.btn_50kredial1_alm);button100.setImageResource(R.drawable.btn_100kredial1_alm);button250.setImageResource(R.drawable.btn_250kredial1_alm);button500.setImageResource(R.drawable.btn_500kredial1_alm);button1000.setImageResource(R.drawable.btn_1000kredial1_alm);
            coinLabelText.setText("Münzen");
        } else if (prefs.getString("shareddil", "English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {
            button50.setImageResource(R.drawable.btn_50kredial1_rus);button100.setImageResource(R.drawable.btn_100kredial1_rus);button250.setImageResource(R.drawable.btn_250kredial1_rus);button500.setImageResource(R.drawable.btn_500kredial1_rus);button1000.setImageResource(R.drawable.btn_1000kredial1_rus);
            coinLabelText.setText("Монета");
        } else if (prefs.getString("shareddil", "English").equals("中文")) {
            button50.setImageResource(R.drawable.btn_50kredial1_cin);button100.setImageResource(R.drawable.btn_100kredial1_cin);button250.setImageResource(R.drawable.btn_250kredial1_cin);button500.setImageResource(R.drawable.btn_500kredial1_cin);button1000.setImageResource(R.drawable.btn_1000kredial1_cin);
            coinLabelText.setText("金币");
        } else if (prefs.getString("shareddil", "English").equals("العربية")) {
            button50.setImageResource(R.drawable.btn_50kredial1_ara);button100.setImageResource(R.drawable.btn_100kredial1_ara);button250.setImageResource(R.drawable.btn_250kredial1_ara);button500.setImageResource(R.drawable.btn_500kredial1_ara);button1000.setImageResource(R.drawable.btn_1000kredial1_ara);
            coinLabelText.setText("الرصيد");
        } else if (prefs.getString("shareddil", "English").equals("Türkçe")) {
            button50.setImageResource(R.drawable.btn_50kredial1_tur);button100.setImageResource(R.drawable.btn_100kredial1_tur);button250.setImageResource(R.drawable.btn_250kredial1_tur);button500.setImageResource(R.drawable.btn_500kredial1_tur);button1000.setImageResource(R.drawable.btn_1000kredial1_tur);
            coinLabelText.setText("Kredi");
        }




        //Kullanıcı coin miktarı
        DatabaseReference mRef = database.getReference("users");
        // addValueEventListener delivers the current value and then every later change, so the
        // displayed coin count stays live for as long as the listener is attached.
        firebaseListener = new ValueEventListener() {
            @Override
            public final void onCancelled(DatabaseError error) {}
            @Override
            public final void onDataChange(DataSnapshot snapshot){
                // A missing record leaves the coin text unchanged. For an existing record, a
                // userdurum of "1" shows the coin count, and any other value shows the suspension
                // toast instead.
                if (snapshot.exists()) {
                    User currentUser = snapshot.getValue(User.class);
                    if(currentUser.getUserdurum().equals("1")){
                        coinCountText.setText(String.valueOf(currentUser.getCoincount()));
                    }else{Toast.makeText(kredisatinal.this, suspendedMessage, Toast.LENGTH_LONG).show();}
                }
            }
        };
        mRef.child(AppController.getInstance().label).addValueEventListener(firebaseListener);



        //Ödeme sistemi
        billingClient = com.android.billingclient.api.BillingClient.newBuilder(kredisatinal.this).setListener(this).enablePendingPurchases().build();
        // startConnection is asynchronous. All product setup happens in onBillingSetupFinished,
        // and losing the connection later is reported through onBillingServiceDisconnected.
        final BillingClientStateListener startService = new BillingClientStateListener() {

            // uygulama hazır olup olmadığına dair kontrol
            @Override
            public final void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                // 0 = OK
                if (responseCode == 0) {
                    // başarılıysa veri çek
                    setPurchaseButtonsEnabled(Boolean.TRUE);

                    // The five product ids are queried with the type "inapp". They must match the
                    // ids the pack buttons pass to purchaseProduct, or those buttons will find no
                    // details and launch nothing.
                    QueryProductDetailsParams.Product.Builder product50 = QueryProductDetailsParams.Product.newBuilder();
                    product50.setProductId("buy50kredi");
                    product50.setProductType("inapp");
                    QueryProductDetailsParams.Product product50List = product50.build();

                    QueryProductDetailsParams.Product.Builder product100 = QueryProductDetailsParams.Product.newBuilder();
                    product100.setProductId("buy100kredi");
                    product100.setProductType("inapp");
                    QueryProductDetailsParams.Product product100List = product100.build();

                    QueryProductDetailsParams.Product.Builder product250 = QueryProductDetailsParams.Product.newBuilder();
                    product250.setProductId("buy250kredi");
                    product250.setProductType("inapp");
                    QueryProductDetailsParams.Product product250List = product250.build();

                    QueryProductDetailsParams.Product.Builder product500 = QueryProductDetailsParams.Product.newBuilder();
                    product500.setProductId("buy500kredi");
                    product500.setProductType("inapp");
                    QueryProductDetailsParams.Product product500List = product500.build();

                    QueryProductDetailsParams.Product.Builder product1000 = QueryProductDetailsParams.Product.newBuilder();
                    product1000.setProductId("buy1000kredi");
                    product1000.setProductType("inapp");
                    QueryProductDetailsParams.Product product1000List = product1000.build();

                    // The raw ImmutableList holds all five products, so a single request fetches
                    // every pack's details.
                    ImmutableList productList = ImmutableList.of(
                            product50List, product100List, product250List, product500List, product1000List
                    );
                    final QueryProductDetailsParams.Builder queryProduct = QueryProductDetailsParams.newBuilder();
                    queryProduct.setProductList(productList);
                    final QueryProductDetailsParams queryDetailProduct = queryProduct.build();

                    // billingReady becomes "1" here, before the details request returns, and the
                    // callback sets it again. This means the gate on the pack buttons opens as
                    // soon as setup succeeds.
                    billingReady="1";
                    ProductDetailsResponseListener listener = new ProductDetailsResponseListener() {
                        @Override
                        public final void onProductDetailsResponse(BillingResult detailsResult, List productDetails2) {
                            productDetails = productDetails2;
                            billingReady="1";
                            Toast.makeText(kredisatinal.this, paymentActiveMessage, Toast.LENGTH_LONG).show();
                        }
                    };
                    // The query runs asynchronously, and productDetails stays unset until the
                    // listener above runs.
                    billingClient.queryProductDetailsAsync(queryDetailProduct, listener);
                }else{
                    // A failed setup disables all five pack buttons and asks the user to check
                    // their Play account. billingReady stays "0".
                    setPurchaseButtonsEnabled(Boolean.FALSE);
                    Toast.makeText(kredisatinal.this, checkAccountMessage, Toast.LENGTH_LONG).show();
                }
            }


            @Override
            public final void onBillingServiceDisconnected(){
                // On disconnect the buttons are disabled, but billingReady keeps whatever value it
                // had.
                setPurchaseButtonsEnabled(Boolean.FALSE);
                Toast.makeText(kredisatinal.this, paymentInvalidMessage, Toast.LENGTH_LONG).show();
            }
        };
        billingClient.startConnection(startService);








        // Both navigation buttons simply finish the activity, without setting a result.
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // Each pack button uses the same pattern. ACTION_DOWN swaps in the pressed "2" image for
        // the current language, and ACTION_UP restores the "1" image and then tries a purchase.
        button50.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View arg0, MotionEvent arg1) {
                if(arg1.getAction() == MotionEvent.ACTION_DOWN){
                    if (prefs.getString("shareddil", "English").equals("English")) {button50.setImageResource(R.drawable.btn_50kredial2_ing);} else if (prefs.getString("shareddil", "English").equals("Français")) {button50.setImageResource(R.drawable.btn_50kredial2_fra);} else if (prefs.getString("shareddil", "English").equals("Italiano")) {button50.setImageResource(R.drawable.btn_50kredial2_ita);} else if (prefs.getString("shareddil", "English").equals("Deutsch")) {button50.setImageResource(R.drawable.btn_50kredial2_alm);} else if (prefs.getString("shareddil", "English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {button50.setImageResource(R.drawable.btn_50kredial2_rus);} else if (prefs.getString("shareddil", "English").equals("中文")) {button50.setImageResource(R.drawable.btn_50kredial2_cin);} else if (prefs.getString("shareddil", "English").equals("العربية")) {button50.setImageResource(R.drawable.btn_50kredial2_ara);} else if (prefs.getString("shareddil", "English").equals("Türkçe")) {button50.setImageResource(R.drawable.btn_50kredial2_tur);}
                }else if (arg1.getAction() == MotionEvent.ACTION_UP) {

                    if (prefs.getString("shareddil", "English").equals("English")) {button50.setImageResource(R.drawable.btn_50kredial1_ing);} else if (prefs.getString("shareddil", "English").equals("Français")) {button50.setImageResource(R.drawable.btn_50kredial1_fra);} else if (prefs.getString("shareddil", "English").equals("Italiano")) {button50.setImageResource(R.drawable.btn_50kredial1_ita);} else if (prefs.getString("shareddil", "English").equals("Deutsch")) {button50.setImageResource(R.drawable.btn_50kredial1_alm);} else if (prefs.getString("shareddil", "English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {button50.setImageResource(R.drawable.btn_50kredial1_rus);} else if (prefs.getString("shareddil", "English").equals("中文")) {button50.setImageResource(R.drawable.btn_50kredial1_cin);} else if (prefs.getString("shareddil", "English").equals("العربية")) {button50.setImageResource(R.drawable.btn_50kredial1_ara);} else if (prefs.getString("shareddil", "English").equals("Türkçe")) {button50.setImageResource(R.drawable.btn_50kredial1_tur);}

                    // The purchase is attempted only when FirebaseHelper.extraEquals matches "1"
                    // for durum50. Otherwise the localized product-disabled toast is shown.
                    if (FirebaseHelper.extraEquals(kredisatinal.this,"durum50","1")) {
                        // A flow starts only when no earlier release has been counted and billing
                        // is ready. The counter is incremented on every release either way, so a
                        // second tap while a flow is open starts nothing until onPurchasesUpdated
                        // resets the counter.
                        if (pendingPurchaseCount == 0 && billingReady.equals("1")) {purchaseProduct(kredisatinal.this,"buy50kredi");}pendingPurchaseCount++;
                    }else {showProductDisabledMessage();}
                }
                // Returning false leaves the event unconsumed, so normal view handling still sees
                // the touch.
                return false;
            }
        });
        button100.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View arg0, MotionEvent arg1) {
                if(arg1.getAction() == MotionEvent.ACTION_DOWN){
                    if (prefs.getString("shareddil", "English").equals("English")) {button100.setImageResource(R.drawable.btn_100kredial2_ing);} else if (prefs.getString("shareddil", "English").equals("Français")) {button100.setImageResource(R.drawable.btn_100kredial2_fra);} else if (prefs.getString("shareddil", "English").equals("Italiano")) {button100.setImageResource(R.drawable.btn_100kredial2_ita);} else if (prefs.getString("shareddil", "English").equals("Deutsch")) {button100.setImageResource(R.drawable.btn_100kredial2_alm);} else if (prefs.getString("shareddil", "English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {button100.setImageResource(R.drawable.btn_100kredial2_rus);} else if (prefs.getString("shareddil", "English").equals("中文")) {button100.setImageResource(R.drawable.btn_100kredial2_cin);} else if (prefs.getString("shareddil", "English").equals("العربية")) {button100.setImageResource(R.drawable.btn_100kredial2_ara);} else if (prefs.getString("shareddil", "English").equals("Türkçe")) {button100.setImageResource(R.drawable.btn_100kredial2_tur);}
                }else if (arg1.getAction() == MotionEvent.ACTION_UP) {

                    if (prefs.getString("shareddil", "English").equals("English")) {button100.setImageResource(R.drawable.btn_100kredial1_ing);} else if (prefs.getString("shareddil", "English").equals("Français")) {button100.setImageResource(R.drawable.btn_100kredial1_fra);} else if (prefs.getString("shareddil", "English").equals("Italiano")) {button100.setImageResource(R.drawable.btn_100kredial1_ita);} else if (prefs.getString("shareddil", "English").equals("Deutsch")) {button100.setImageResource(R.drawable.btn_100kredial1_alm);} else if (prefs.getString("shareddil", "English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {button100.setImageResource(R.drawable.btn_100kredial1_rus);} else if (prefs.getString("shareddil", "English").equals("中文")) {button100.setImageResource(R.drawable.btn_100kredial1_cin);} else if (prefs.getString("shareddil", "English").equals("العربية")) {button100.setImageResource(R.drawable.btn_100kredial1_ara);} else if (prefs.getString("shareddil", "English").equals("Türkçe")) {button100.setImageResource(R.drawable.btn_100kredial1_tur);}

                    // Same gate as the 50 pack, keyed on durum100 and product id buy100kredi.
                    if (FirebaseHelper.extraEquals(kredisatinal.this,"durum100","1")) {

                        if (pendingPurchaseCount == 0 && billingReady.equals("1")) {purchaseProduct(kredisatinal.this,"buy100kredi");}pendingPurchaseCount++;

                    }else {showProductDisabledMessage();}
                }
                return false;
            }
        });
        button250.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View arg0, MotionEvent arg1) {
                if(arg1.getAction() == MotionEvent.ACTION_DOWN){
                    if (prefs.getString("shareddil", "English").equals("English")) {button250.setImageResource(R.drawable.btn_250kredial2_ing);} else if (prefs.getString("shareddil", "English").equals("Français")) {button250.setImageResource(R.drawable.btn_250kredial2_fra);} else if (prefs.getString("shareddil", "English").equals("Italiano")) {button250.setImageResource(R.drawable.btn_250kredial2_ita);} else if (prefs.getString("shareddil", "English").equals("Deutsch")) {button250.setImageResource(R.drawable.btn_250kredial2_alm);} else if (prefs.getString("shareddil", "English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {button250.setImageResource(R.drawable.btn_250kredial2_rus);} else if (prefs.getString("shareddil", "English").equals("中文")) {button250.setImageResource(R.drawable.btn_250kredial2_cin);} else if (prefs.getString("shareddil", "English").equals("العربية")) {button250.setImageResource(R.drawable.btn_250kredial2_ara);} else if (prefs.getString("shareddil", "English").equals("Türkçe")) {button250.setImageResource(R.drawable.btn_250kredial2_tur);}
                }else if (arg1.getAction() == MotionEvent.ACTION_UP) {

                    if (prefs.getString("shareddil", "English").equals("English")) {button250.setImageResource(R.drawable.btn_250kredial1_ing);} else if (prefs.getString("shareddil", "English").equals("Français")) {button250.setImageResource(R.drawable.btn_250kredial1_fra);} else if (prefs.getString("shareddil", "English").equals("Italiano")) {button250.setImageResource(R.drawable.btn_250kredial1_ita);} else if (prefs.getString("shareddil", "English").equals("Deutsch")) {button250.setImageResource(R.drawable.btn_250kredial1_alm);} else if (prefs.getString("shareddil", "English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {button250.setImageResource(R.drawable.btn_250kredial1_rus);} else if (prefs.getString("shareddil", "English").equals("中文")) {button250.setImageResource(R.drawable.btn_250kredial1_cin);} else if (prefs.getString("shareddil", "English").equals("العربية")) {button250.setImageResource(R.drawable.btn_250kredial1_ara);} else if (prefs.getString("shareddil", "English").equals("Türkçe")) {button250.setImageResource(R.drawable.btn_250kredial1_tur);}

                    // Same gate as the 50 pack, keyed on durum250 and product id buy250kredi.
                    if (FirebaseHelper.extraEquals(kredisatinal.this,"durum250","1")) {
                        if (pendingPurchaseCount == 0 && billingReady.equals("1")) {purchaseProduct(kredisatinal.this,"buy250kredi");}pendingPurchaseCount++;
                    }else {showProductDisabledMessage();}
                }
                return false;
            }
        });
        button500.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View arg0, MotionEvent arg1) {
                if(arg1.getAction() == MotionEvent.ACTION_DOWN){
                    if (prefs.getString("shareddil", "English").equals("English")) {button500.setImageResource(R.drawable.btn_500kredial2_ing);} else if (prefs.getString("shareddil", "English").equals("Français")) {button500.setImageResource(R.drawable.btn_500kredial2_fra);} else if (prefs.getString("shareddil", "English").equals("Italiano")) {button500.setImageResource(R.drawable.btn_500kredial2_ita);} else if (prefs.getString("shareddil", "English").equals("Deutsch")) {button500.setImageResource(R.drawable.btn_500kredial2_alm);} else if (prefs.getString("shareddil", "English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {button500.setImageResource(R.drawable.btn_500kredial2_rus);} else if (prefs.getString("shareddil", "English").equals("中文")) {button500.setImageResource(R.drawable.btn_500kredial2_cin);} else if (prefs.getString("shareddil", "English").equals("العربية")) {button500.setImageResource(R.drawable.btn_500kredial2_ara);} else if (prefs.getString("shareddil", "English").equals("Türkçe")) {button500.setImageResource(R.drawable.btn_500kredial2_tur);}
                }else if (arg1.getAction() == MotionEvent.ACTION_UP) {

                    if (prefs.getString("shareddil", "English").equals("English")) {button500.setImageResource(R.drawable.btn_500kredial1_ing);} else if (prefs.getString("shareddil", "English").equals("Français")) {button500.setImageResource(R.drawable.btn_500kredial1_fra);} else if (prefs.getString("shareddil", "English").equals("Italiano")) {button500.setImageResource(R.drawable.btn_500kredial1_ita);} else if (prefs.getString("shareddil", "English").equals("Deutsch")) {button500.setImageResource(R.drawable.btn_500kredial1_alm);} else if (prefs.getString("shareddil", "English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {button500.setImageResource(R.drawable.btn_500kredial1_rus);} else if (prefs.getString("shareddil", "English").equals("中文")) {button500.setImageResource(R.drawable.btn_500kredial1_cin);} else if (prefs.getString("shareddil", "English").equals("العربية")) {button500.setImageResource(R.drawable.btn_500kredial1_ara);} else if (prefs.getString("shareddil", "English").equals("Türkçe")) {button500.setImageResource(R.drawable.btn_500kredial1_tur);}

                    // Same gate as the 50 pack, keyed on durum500 and product id buy500kredi.
                    if (FirebaseHelper.extraEquals(kredisatinal.this,"durum500","1")) {
                        if (pendingPurchaseCount == 0 && billingReady.equals("1")) {purchaseProduct(kredisatinal.this,"buy500kredi");}pendingPurchaseCount++;
                    }else {showProductDisabledMessage();}
                }
                return false;
            }
        });
        button1000.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View arg0, MotionEvent arg1) {
                if(arg1.getAction() == MotionEvent.ACTION_DOWN){
                    if (prefs.getString("shareddil", "English").equals("English")) {button1000.setImageResource(R.drawable.btn_1000kredial2_ing);} else if (prefs.getString("shareddil", "English").equals("Français")) {button1000.setImageResource(R.drawable.btn_1000kredial2_fra);} else if (prefs.getString("shareddil", "English").equals("Italiano")) {button1000.setImageResource(R.drawable.btn_1000kredial2_ita);} else if (prefs.getString("shareddil", "English").equals("Deutsch")) {button1000.setImageResource(R.drawable.btn_1000kredial2_alm);} else if (prefs.getString("shareddil", "English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {button1000.setImageResource(R.drawable.btn_1000kredial2_rus);} else if (prefs.getString("shareddil", "English").equals("中文")) {button1000.setImageResource(R.drawable.btn_1000kredial2_cin);} else if (prefs.getString("shareddil", "English").equals("العربية")) {button1000.setImageResource(R.drawable.btn_1000kredial2_ara);} else if (prefs.getString("shareddil", "English").equals("Türkçe")) {button1000.setImageResource(R.drawable.btn_1000kredial2_tur);}
                }else if (arg1.getAction() == MotionEvent.ACTION_UP) {

                    if (prefs.getString("shareddil", "English").equals("English")) {button1000.setImageResource(R.drawable.btn_1000kredial1_ing);} else if (prefs.getString("shareddil", "English").equals("Français")) {button1000.setImageResource(R.drawable.btn_1000kredial1_fra);} else if (prefs.getString("shareddil", "English").equals("Italiano")) {button1000.setImageResource(R.drawable.btn_1000kredial1_ita);} else if (prefs.getString("shareddil", "English").equals("Deutsch")) {button1000.setImageResource(R.drawable.btn_1000kredial1_alm);} else if (prefs.getString("shareddil", "English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {button1000.setImageResource(R.drawable.btn_1000kredial1_rus);} else if (prefs.getString("shareddil", "English").equals("中文")) {button1000.setImageResource(R.drawable.btn_1000kredial1_cin);} else if (prefs.getString("shareddil", "English").equals("العربية")) {button1000.setImageResource(R.drawable.btn_1000kredial1_ara);} else if (prefs.getString("shareddil", "English").equals("Türkçe")) {button1000.setImageResource(R.drawable.btn_1000kredial1_tur);}

                    // Same gate as the 50 pack, keyed on durum1000 and product id buy1000kredi.
                    if (FirebaseHelper.extraEquals(kredisatinal.this,"durum1000","1")) {
                        if (pendingPurchaseCount == 0 && billingReady.equals("1")) {purchaseProduct(kredisatinal.this,"buy1000kredi");}pendingPurchaseCount++;
                    }else {showProductDisabledMessage();}
                }
                return false;
            }
        });
    }

    /**
     * Applies one enabled state to all five pack buttons. It is called from the billing callbacks
     * with TRUE after a successful setup and FALSE on failure or disconnect.
     */
    public final void setPurchaseButtonsEnabled(Boolean enabled){
        // Unboxes the Boolean argument into a primitive for setEnabled.
        boolean isEnabled = enabled;
        button50.setEnabled(isEnabled);button100.setEnabled(isEnabled);button250.setEnabled(isEnabled);button500.setEnabled(isEnabled);button1000.setEnabled(isEnabled);
    }

    public final void showProductDisabledMessage(){
        // Uses productDisabledMessage in the current language, chosen in onCreate.
        Toast.makeText(kredisatinal.this, productDisabledMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Waits one second, then returns RESULT_OK with an empty intent and closes the activity. The
     * timer's onFinish runs on the thread that started it.
     */
    public final void finishWithResultDelayed(){
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        }.start();
    }














    @Override
    public final void onBackPressed() {
        if (exitConfirmation.equals("hayır")) {
            Intent returnIntent = new Intent();
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        // Removes the coin-count listener from the same users/<label> reference it was added to in
        // onCreate. Without this, it would keep firing and touching this activity's views after
        // destruction.
        super.onDestroy();
        database.getReference("users").child(AppController.getInstance().label).removeEventListener(firebaseListener);
    }
}
