package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * QQ看点解密 (home-screen shortcut target): opens the decoding page in the in-app browser, the
 * same page the tool list opens, and closes itself.
 */
public class QqkjjmActivity extends AppCompatActivity {

    static final String PAGE_URL = "https://www.17he.net/kandian.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("网址", PAGE_URL);
        intent.putExtra("名称", "QQ看点解密");
        startActivity(intent);
        finish();
    }
}
