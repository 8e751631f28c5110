/*
 * Shows the user agreement in a WebView under a translated title, both picked from a language name
 * passed in the launching intent under "seçilendil" rather than read from shared preferences.
 * onCreate builds the page address by appending a language suffix and ".html" to the
 * "useragreementlink" extra, so a link value of base with English loads base_ing.html. A language
 * outside the eight handled strings loads no page and leaves the title as the layout sets it.
 */
package com.gardarel.boostlike;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class dialogkullanim extends AppCompatActivity {

    //-------- Alanlar
    public TextView agreementView; //Üst Kısımdaki Başlık görünümü
    public WebView webView; //Kullanım sözleşmesi web görünümü
    public String language; //Seçilen dil

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialogkullanim);

        //Seçilen dil intent ile geliyor
        language = getIntent().getStringExtra("seçilendil");

        agreementView = findViewById(R.id.textView29);
        webView = findViewById(R.id.webview);

        //Seçilen dile göre kullanım sözleşmesi dili ve başlık seçiliyor
        if (language.equals("English")) {

            webView.loadUrl(getIntent().getStringExtra("useragreementlink") + "_ing.html");
            agreementView.setText("User Agreement");

        }
        else if (language.equals("Français")) {

            webView.loadUrl(getIntent().getStringExtra("useragreementlink") + "_fra.html");
            agreementView.setText("Accord D'utilisation");

        }
        else if (language.equals("Italiano")) {

            webView.loadUrl(getIntent().getStringExtra("useragreementlink") + "_ita.html");
            agreementView.setText("Il Contratto D’utente");

        }
        else if (language.equals("Deutsch")) {

            webView.loadUrl(getIntent().getStringExtra("useragreementlink") + "_alm.html");
            agreementView.setText("Benutzervereinbarung");

        }
        else if (language.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {

            webView.loadUrl(getIntent().getStringExtra("useragreementlink") + "_rus.html");
            agreementView.setText("Пользовательское соглашение");

        }
        else if (language.equals("中文")) {

            webView.loadUrl(getIntent().getStringExtra("useragreementlink") + "_cin.html");
            agreementView.setText("用户协议");

        }
        else if (language.equals("العربية")) {

            webView.loadUrl(getIntent().getStringExtra("useragreementlink") + "_ara.html");
            agreementView.setText("اتفاقية المستخدم");

        }
        else if (language.equals("Türkçe")) {

            webView.loadUrl(getIntent().getStringExtra("useragreementlink") + "_tur.html");
            agreementView.setText("Kullanıcı Sözleşmesi");

        }
    }
}
