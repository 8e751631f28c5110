/*
 * Activity that sells three in-app coin packs through Google Play Billing and reports RESULT_OK to
 * its caller when it closes by back presses or after a delay. onCreate reads the saved language to
 * choose a background image and the message texts, starts an OrderCountdownTimer, wires the
 * buttons, and then connects the BillingClient. Once setup succeeds, it queries product details
 * into productDetailsList, which launchPurchase later searches. Results arrive in
 * onPurchasesUpdated, which acknowledges each purchase and hands it to PurchaseResultHandler.
 * purchaseAttemptCount is shared by all three buy buttons, so only one billing flow starts until a
 * failed result resets it.
 */
package com.gardarel.boostlike;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.purchase.OrderCountdownTimer;
import app.purchase.PurchaseResultHandler;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.google.common.collect.ImmutableList;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.FirebaseDatabase;

import maes.tech.intentanim.CustomIntent;

import java.util.ArrayList;
import java.util.List;

public class kredisatinalboost extends AppCompatActivity implements PurchasesUpdatedListener {

    public ImageView backgroundImage;

    /**
     * Built in onCreate with this activity as its PurchasesUpdatedListener; launchPurchase and
     * onPurchasesUpdated both use it, so they rely on onCreate having run first.
     */
    public com.android.billingclient.api.BillingClient billingClient;
    /**
     * Preferences file "paylas"; its "shareddil" entry selects the language and falls back to
     * "English" when absent.
     */
    public SharedPreferences ucus;
    public FirebaseDatabase database;

    /**
     * Filled only by the product-details callback after billing setup succeeds; launchPurchase
     * iterates it, so it is null until that callback has run.
     */
    public List<ProductDetails> productDetailsList;
    public TextView messageText;
    public Button exitButton18;
    public Button exitButtonTop;
    public Button exitButtonBottom;
    public Button buy250Button;
    public Button buy500Button;
    public Button buy1000Button;

    /**
     * Counts back presses while exitConfirmAnswer equals "hayır"; the second press finishes the
     * activity, and nothing in this class resets the count.
     */
    public int backPressCount = 0;
    /**
     * Milliseconds read from the "kalanzaman" extra, 60000 (1 * 60 * 1000) when the extra is
     * missing; handed to countdownTimer in onCreate.
     */
    public long remainingTime;
    public String language;

    /**
     * Shared gate for all three buy buttons: a flow launches only while it is 0, every click
     * increments it, and onPurchasesUpdated sets it back to 0 on any other result than OK or
     * already-owned. Example: click 250 (0→1, flow starts), click 500 (1→2, nothing launches),
     * user cancels (reset to 0), next click launches again.
     */
    public int purchaseAttemptCount;
    public String orderErrorMessage;
    public String coins250Message;
    public String coins500Message;
    public String coins1000Message;
    public String extraText;
    public String productDisabledMessage;

    public String paymentActiveMessage;
    public String googlePlayCheckMessage;
    public String paymentInvalidMessage;
    public String quitConfirmMessage;
    /**
     * onBackPressed counts presses only while this equals "hayır"; with any other value back
     * presses do nothing.
     */
    public String exitConfirmAnswer = "hayır";

    public OrderCountdownTimer countdownTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kredisatinalboost2);
        CustomIntent.customType(this, "up-to-bottom");

        // Language comes from the stored preference. A value matching none of the branches below
        // leaves the background drawable unchanged and the message strings null.
        ucus = this.getSharedPreferences("paylas", Context.MODE_PRIVATE);
        language = ucus.getString("shareddil","English");

        database = FirebaseDatabase.getInstance();

        messageText = findViewById(R.id.textView14);
        exitButton18 = findViewById(R.id.button18);
        exitButtonTop = findViewById(R.id.button);
        exitButtonBottom = findViewById(R.id.button2);
        buy250Button = findViewById(R.id.button16);
        buy500Button = findViewById(R.id.button17);
        buy1000Button = findViewById(R.id.button15);
        backgroundImage = findViewById(R.id.imageView7);

        // The preference is re-read on each test with the same default as language, so this chain
        // picks the drawable for the same language as the message block below.
        if (ucus.getString("shareddil","English").equals("English")) {

            backgroundImage.setBackgroundResource(R.drawable.boostbonusdialog_ing);

        } else if (ucus.getString("shareddil","English").equals("Français")) {

            backgroundImage.setBackgroundResource(R.drawable.boostbonusdialog_fra);

        } else if (ucus.getString("shareddil","English").equals("Italiano")) {

            backgroundImage.setBackgroundResource(R.drawable.boostbonusdialog_ita);

        } else if (ucus.getString("shareddil","English").equals("Deutsch")) {

            backgroundImage.setBackgroundResource(R.drawable.boostbonusdialog_alm);

        } else if (ucus.getString("shareddil","English").equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {

            backgroundImage.setBackgroundResource(R.drawable.boostbonusdialog_rus);

        } else if (ucus.getString("shareddil","English").equals("中文")) {

            backgroundImage.setBackgroundResource(R.drawable.boostbonusdialog_cin);

        } else if (ucus.getString("shareddil","English").equals("العربية")) {

            backgroundImage.setBackgroundResource(R.drawable.boostbonusdialog_ara);

        } else if (ucus.getString("shareddil","English").equals("Türkçe")) {

            backgroundImage.setBackgroundResource(R.drawable.boostbonusdialog_tur);

        }

        remainingTime = getIntent().getLongExtra("kalanzaman", 1 * 60 * 1000);
        // Created with this activity and the remaining milliseconds, and started before billing
        // setup begins.
        countdownTimer = new OrderCountdownTimer(kredisatinalboost.this, remainingTime);
        countdownTimer.start();

        // Fills the toast texts used by the click listeners, billing callbacks and onBackPressed;
        // this must run before any of them fire, which holds because they are registered after
        // this block.
        if (language.equals("English")) {

            paymentActiveMessage = "Payment system active...";
            googlePlayCheckMessage = "Check your google play account for the payment system!";
            paymentInvalidMessage = "The payment system is not currently valid!";
            productDisabledMessage = "This product is temporarily disabled! Try again later...";
            coins250Message = "Your 250 coins have been added to your balance!";
            coins500Message = "Your 500 coins have been added to your balance!";
            coins1000Message = "Your 1000 coins have been added to your balance!";
            quitConfirmMessage = "Do you really want to quit? Click once more.";
            orderErrorMessage = "An error has occurred in your order! Please contact us ...";

        } else if (language.equals("Français")) {

            paymentActiveMessage = "Le système de paiement est actif !";
            googlePlayCheckMessage = "Vérifiez votre compte Google Play pour le système de paiement.";
            paymentInvalidMessage = "Le système de paiement n'est pas valide !";
            productDisabledMessage = "Ce produit est temporairement désactivé ! Réessayez plus tard ...";
            coins250Message = "250 crédits ont été ajoutés à votre solde !";
            coins500Message = "500 crédits ont été ajoutés à votre solde !";
            coins1000Message = "1000 crédits ont été ajoutés à votre solde !";
            quitConfirmMessage = "Voulez-vous vraiment arrêter? Cliquez encore une fois.";
            orderErrorMessage = "Une erreur s'est produite dans votre commande ! Merci de nous contacter ...";

        } else if (language.equals("Italiano")) {

            paymentActiveMessage = "Il Sistema di pagamento è l’attivo ...";
            googlePlayCheckMessage = "Controlla il tuo account Google Play per il sistema di pagamento.";
            paymentInvalidMessage = "Il sistema di pagamento non è valido!";
            productDisabledMessage = "Questo prodotto è temporaneamente disabilitato! Riprova più tardi..";
            coins250Message = "I tuoi 250 crediti sono stati aggiunti al tuo saldo.";
            coins500Message = "I tuoi 500 crediti sono stati aggiunti al tuo saldo.";
            coins1000Message = "I tuoi 1000 crediti sono stati aggiunti al tuo saldo.";
            quitConfirmMessage = "Vuoi davvero abbandonare? Clicca ancora una volta.";
            orderErrorMessage = "Si è verificato un errore nel tuo ordine! Contattaci , per favore!";

        } else if (language.equals("Deutsch")) {

            paymentActiveMessage = "Zahlungssystem ist aktiv…";
            googlePlayCheckMessage = "Bitte prüfen Sie für das Zahlungssystem Ihr Google Play Account!";
            paymentInvalidMessage = "Zahlungssystem ist nicht gültüg!";
            productDisabledMessage = "Dieses Produkt ist vorübergehend deaktiviert! Bitte versuchen Sie es später noch einmal…";
            coins250Message = "250 Münzen wurden Ihnen gutgeschrieben!";
            coins500Message = "500 Münzen wurden Ihnen gutgeschrieben!";
            coins1000Message = "1000 Münzen wurden Ihnen gutgeschrieben!";
            quitConfirmMessage = "Möchtest du wirklich aufhören? Klicken Sie erneut.";
            orderErrorMessage = "In Ihrer Bestellung ist ein Fehler aufgetreten! Bitte kontaktieren Sie uns…";

        } else if (language.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {

            paymentActiveMessage = "Платежная система активна...";
            googlePlayCheckMessage = "Проверьте ваш аккаунт Google Play для использования платежной системы!";
            paymentInvalidMessage = "Платежная система временно недоступна!";
            productDisabledMessage = "Этот продукт временно недоступен! Попробуйте позже...";
            coins250Message = "Ваши 250 монет добавлены к вашему балансу!";
            coins500Message = "Ваши 500 монет добавлены к вашему балансу!";
            coins1000Message = "Ваши 1000 монет добавлены к вашему балансу!";
            quitConfirmMessage = "Вы действительно хотите бросить? Нажмите еще раз.";
            orderErrorMessage = "В Вашем заказе произошла ошибка! Пожалуйста, свяжитесь с нами...";

        } else if (language.equals("中文")) {

            paymentActiveMessage = "付款系统启用中...";
            googlePlayCheckMessage = "检查您的Google Play帐户中的付款信息！";
            paymentInvalidMessage = "付款系统目前无效！";
            productDisabledMessage = "该产品暂时被禁用！ 稍后再试...";
            coins250Message = "您的250个金币已添加到您的余额中！";
            coins500Message = "您的500个金币已添加到您的余额中！";
            coins1000Message = "您的1000个金币已添加到您的余额中！";
            quitConfirmMessage = "你真的想退出吗？ 再点击一次。";
            orderErrorMessage = "您的订单发生系统错误！ 请联系我们 ...";

        } else if (language.equals("العربية")) {

            paymentActiveMessage = "نظام الدفع نشط!";
            googlePlayCheckMessage = "تحقق من حساب متجر غوغل الخاص بك لنظام الدفع.";
            paymentInvalidMessage = "نظام الدفع غير صالح!";
            productDisabledMessage = "\u0647\u0630\u0627 \u0627\u0644\u0645\u0646\u062a\u062c \u0645\u0639\u0637\u0644 \u0645\u0624\u0642\u062a\u0627! \u062d\u0627\u0648\u0644 \u0645\u0631\u0629 \u0623\u062e\u0631\u0649 \u0644\u0627\u062d\u0642\u064b\u0627 ...";
            coins250Message = "تمت إضافة 250 رصيد إلى رصيدك!";
            coins500Message = "تمت إضافة 500 رصيد إلى رصيدك!";
            coins1000Message = "تمت إضافة 1000 رصيد إلى رصيدك!";
            quitConfirmMessage = "تريد حقا الإقلاع عن التدخين؟ انقر مرة أخرى.";
            orderErrorMessage = "حدث خطأ في طلبك! الرجاء التواصل معنا ...";

        } else if (language.equals("Türkçe")) {

            paymentActiveMessage = "Ödeme sistemi aktif...";
            googlePlayCheckMessage = "Ödeme sistemi için google play hesabınızı kontrol ediniz.";
            paymentInvalidMessage = "Ödeme sistemi geçerli değil!";
            productDisabledMessage = "Bu ürün geçici süre devre dışı! Daha sonra tekrar deneyin...";
            coins250Message = "250 krediniz bakiyenize eklenmiştir!";
            coins500Message = "500 krediniz bakiyenize eklenmiştir!";
            coins1000Message = "1000 krediniz bakiyenize eklenmiştir!";
            quitConfirmMessage = "Çıkmak istediğinize emin misiniz? Bir kez daha tıklayın.";
            orderErrorMessage = "Siparişinizde bir hata oluştu!\nLütfen bizimle iletişime geçiniz...";

        }

        // The three close buttons only finish, without setResult, unlike onBackPressed and
        // finishAfterDelay, which report RESULT_OK.
        exitButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kredisatinalboost.this.finish();
            }
        });
        exitButtonTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kredisatinalboost.this.finish();
            }
        });
        exitButtonBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kredisatinalboost.this.finish();
            }
        });
        buy250Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The caller enables each pack through the "durum250", "durum500" and "durum1000"
                // extras; only the value "1" allows buying, anything else shows the
                // disabled-product toast.
                if (getIntent().getStringExtra("durum250").equals("1")) {

                    // Only the first click starts a flow; later clicks on any buy button just
                    // raise the shared counter until onPurchasesUpdated resets it after a failed
                    // result.
                    if (purchaseAttemptCount == 0) {
                        launchPurchase(kredisatinalboost.this, "buy250kredi");
                    }
                    purchaseAttemptCount++;

                } else {

                    showProductDisabledToast();

                }
            }
        });
        buy500Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getIntent().getStringExtra("durum500").equals("1")) {

                    if (purchaseAttemptCount == 0) {
                        launchPurchase(kredisatinalboost.this, "buy500kredi");
                    }
                    purchaseAttemptCount++;

                } else {

                    showProductDisabledToast();

                }
            }
        });
        buy1000Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getIntent().getStringExtra("durum1000").equals("1")) {

                    if (purchaseAttemptCount == 0) {
                        launchPurchase(kredisatinalboost.this, "buy1000kredi");
                    }
                    purchaseAttemptCount++;

                } else {

                    showProductDisabledToast();

                }
            }
        });

        // Purchase updates are delivered to onPurchasesUpdated because this activity is registered
        // as the listener here.
        billingClient = com.android.billingclient.api.BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();

        // Connection is asynchronous; the buy buttons stay in their layout state until one of
        // these callbacks enables or disables them.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {

                // Losing the billing service disables buying and tells the user the payment system
                // is not valid.
                setPurchaseButtonsEnabled(false);

                Toast.makeText(kredisatinalboost.this, paymentInvalidMessage, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                // Response code 0 is BillingResponseCode.OK; only then are the buttons enabled and
                // product details requested.
                if (billingResult.getResponseCode() == 0) {

                    setPurchaseButtonsEnabled(true);

                    // Five in-app products are queried, two of which have no button here;
                    // launchPurchase looks up only the three ids the buttons pass.
                    QueryProductDetailsParams.Product.Builder product1 = QueryProductDetailsParams.Product.newBuilder();
                    product1.setProductId("buy50kredi");
                    product1.setProductType("inapp");
                    QueryProductDetailsParams.Product.Builder product2 = QueryProductDetailsParams.Product.newBuilder();
                    product2.setProductId("buy100kredi");
                    product2.setProductType("inapp");
                    QueryProductDetailsParams.Product.Builder product3 = QueryProductDetailsParams.Product.newBuilder();
                    product3.setProductId("buy250kredi");
                    product3.setProductType("inapp");
                    QueryProductDetailsParams.Product.Builder product4 = QueryProductDetailsParams.Product.newBuilder();
                    product4.setProductId("buy500kredi");
                    product4.setProductType("inapp");
                    QueryProductDetailsParams.Product.Builder product5 = QueryProductDetailsParams.Product.newBuilder();
                    product5.setProductId("buy1000kredi");
                    product5.setProductType("inapp");

                    ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(product1.build(), product2.build(), product3.build(), product4.build(), product5.build());
                    QueryProductDetailsParams.Builder queryParamsBuilder = QueryProductDetailsParams.newBuilder();
                    queryParamsBuilder.setProductList(productList);
                    QueryProductDetailsParams queryParams = queryParamsBuilder.build();
                    billingClient.queryProductDetailsAsync(
                            queryParams,
                            new ProductDetailsResponseListener() {
                                @Override
                                public void onProductDetailsResponse(BillingResult detailsResult, List productDetailsList) {
                                    // Stores the returned list whatever detailsResult says and
                                    // shows the payment-active toast; from this point on,
                                    // launchPurchase can find products.
                                    kredisatinalboost.this.productDetailsList = productDetailsList;
                                    Toast.makeText(kredisatinalboost.this, paymentActiveMessage, Toast.LENGTH_LONG).show();
                                }
                            });

                } else {

                    // Any non-OK setup code disables the buy buttons and asks the user to check
                    // their Google Play account.
                    setPurchaseButtonsEnabled(false);

                    Toast.makeText(kredisatinalboost.this, googlePlayCheckMessage, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Linear search of productDetailsList by product id; each match launches a billing flow on the
     * activity, and when nothing matches no flow starts and no message appears. The outcome comes
     * back through onPurchasesUpdated, not from this method.
     */
    public static void launchPurchase(kredisatinalboost activity, String productId) {


        for (int i = 0; i <= activity.productDetailsList.size() - 1; i++) {

            if (activity.productDetailsList.get(i).getProductId().equals(productId)) {

                BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder =
                        BillingFlowParams.ProductDetailsParams.newBuilder();
                productDetailsParamsBuilder.setProductDetails(activity.productDetailsList.get(i));
                BillingFlowParams.ProductDetailsParams productDetailsParams = productDetailsParamsBuilder.build();

                // A single ProductDetailsParams entry, so each flow covers exactly one product.
                ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(
                        productDetailsParams
                );

                BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder();
                billingFlowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(productDetailsParamsList));
                BillingFlowParams billingFlowParams = billingFlowParamsBuilder.build();

                activity.billingClient.launchBillingFlow(activity, billingFlowParams);

            }
        }
    }

    /**
     * Play Billing calls this when a flow ends. Code 0 (OK), or code 7 (ITEM_ALREADY_OWNED) with a
     * non-null list, acknowledges every purchase, and PurchaseResultHandler receives each result
     * together with this activity and the purchase. Any other outcome, such as a cancellation,
     * resets purchaseAttemptCount so the buttons can start a new flow.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        // The numeric response code is logged under the tag "productpurchase" before branching.
        String result = String.valueOf(billingResult.getResponseCode());
        Log.d("productpurchase", result);

        if (billingResult.getResponseCode() == 0
                || (billingResult.getResponseCode() == 7 && purchases != null)) {

            for (Purchase purchase : purchases) {

                String purchaseToken = purchase.getPurchaseToken();

                // A purchase without a token cannot be acknowledged, so this throws instead of
                // sending the request.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgePurchaseParams.Builder consumeParams = AcknowledgePurchaseParams.newBuilder();
                consumeParams.setPurchaseToken(purchaseToken);
                PurchaseResultHandler listener = new PurchaseResultHandler(this, purchase);
                billingClient.acknowledgePurchase(consumeParams.build(), listener);

            }

        } else {

            // Reopens the buy buttons' gate so the next click launches a fresh flow.
            purchaseAttemptCount = 0;

        }
    }

    /**
     * Toggles only the three buy buttons; the close buttons stay usable whatever the billing
     * state.
     */
    public final void setPurchaseButtonsEnabled(Boolean durum) {

        buy250Button.setEnabled(durum);
        buy500Button.setEnabled(durum);
        buy1000Button.setEnabled(durum);

    }

    /**
     * Shown when a pack's "durum" extra is not "1".
     */
    public final void showProductDisabledToast() {

        Toast.makeText(kredisatinalboost.this, productDisabledMessage, Toast.LENGTH_LONG).show();

    }

    /**
     * One-second CountDownTimer (1000 ms total, 1000 ms interval) whose onTick does nothing.
     * onFinish sets RESULT_OK with an empty Intent and finishes, giving a delayed close that still
     * reports a result.
     */
    public final void finishAfterDelay() {

        new CountDownTimer(1000, 1000) {

            @Override
            public void onTick(final long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                Intent i = new Intent();
                setResult(RESULT_OK, i);
                finish();

            }
        }.start();

    }

    /**
     * Replaces default back handling: the first press shows quitConfirmMessage, and the second or
     * any later press sets RESULT_OK and finishes. Example: press 1 → count 1, toast; press 2 →
     * count 2, activity closes.
     */
    @Override
    public final void onBackPressed() {

        if (exitConfirmAnswer.equals("hayır")) {
            backPressCount++;

            if (backPressCount >= 2) {

                Intent i = new Intent();

                setResult(RESULT_OK, i);
                finish();
            } else {
                // İlk tıklamadan sonra Toast mesajı göster
                Toast.makeText(this, quitConfirmMessage, Toast.LENGTH_LONG).show();
            }
        }
    }
}
