/*
 * Loads the bundled private_policy.html asset into a WebView under a localized title; the screen
 * has no other behavior.
 */
package com.talnotec.taekwondo.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.talnotec.taekwondo.R;

import compat.CompatActivity;

public class PolicyActivity extends CompatActivity {
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558452);

        setTitle(getString(2132017725));

        webView = findViewById(R.id.web_policy);
        webView.loadUrl("file:///android_asset/private_policy.html");
    }
}
