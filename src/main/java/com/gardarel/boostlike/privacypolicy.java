/*
 * Shows a layout and loads into its WebView whatever URL the launching Intent passes as the
 * "policylink" extra, so the caller alone decides which page appears.
 */
package com.gardarel.boostlike;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class privacypolicy extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacypolicy);

        TextView messageText = findViewById(R.id.textView29);

        WebView web = findViewById(R.id.webview);

        web.loadUrl(getIntent().getStringExtra("policylink"));
    }
}
