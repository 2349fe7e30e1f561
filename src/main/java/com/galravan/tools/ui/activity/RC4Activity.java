package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.galravan.tools.R;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.nio.charset.StandardCharsets;

/**
 * RC4加解密: encrypts the text (UTF-8) with the RC4 stream cipher under the given key and shows the
 * cipher text as Base64 (or hex with the switch on); decrypting reverses it.
 */
public class RC4Activity extends AppCompatActivity {

    private TextInputLayout textInputLayout;
    private TextInputEditText textInputEditText;
    private TextInputLayout keyInputLayout;
    private TextInputEditText keyInputEditText;
    private SwitchCompat hexSwitch;
    private CardView card;
    private TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rc4);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("RC4加解密");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        keyInputLayout = findViewById(R.id.keyInputLayout);
        keyInputEditText = findViewById(R.id.keyInputEditText);
        hexSwitch = findViewById(R.id.hexSwitch);
        card = findViewById(R.id.card);
        textView = findViewById(R.id.textView);
        Button button1 = findViewById(R.id.button1);
        Button button2 = findViewById(R.id.button2);
        View copy = findViewById(R.id.copy);

        card.setVisibility(View.GONE);
        button1.setOnClickListener(v -> run(true));
        button2.setOnClickListener(v -> run(false));
        copy.setOnClickListener(v -> ResultRows.copy(this, textView.getText()));
    }

    private void run(boolean encrypt) {
        String text = String.valueOf(textInputEditText.getText());
        String key = String.valueOf(keyInputEditText.getText());
        textInputLayout.setError(null);
        keyInputLayout.setError(null);
        if (text.isEmpty()) {
            textInputLayout.setError("请输入内容");
            ToastUtils2.showShort("请输入内容");
            return;
        }
        if (key.isEmpty()) {
            keyInputLayout.setError("请输入密钥");
            ToastUtils2.showShort("请输入密钥");
            return;
        }
        boolean hex = hexSwitch.isChecked();
        String result;
        try {
            result = encrypt ? encrypt(text, key, hex) : decrypt(text, key, hex);
        } catch (IllegalArgumentException e) {
            ToastUtils2.showShort(hex ? "解密失败，请输入正确的十六进制密文" : "解密失败，请输入正确的Base64密文");
            return;
        }
        card.setVisibility(View.VISIBLE);
        textView.setText(result);
    }

    static String encrypt(String text, String key, boolean hex) {
        byte[] out = rc4(text.getBytes(StandardCharsets.UTF_8), key.getBytes(StandardCharsets.UTF_8));
        return hex ? toHex(out) : Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /** Throws IllegalArgumentException when the cipher text is not valid Base64/hex. */
    static String decrypt(String cipherText, String key, boolean hex) {
        String clean = cipherText.replaceAll("\\s", "");
        if (!hex && !clean.matches("[A-Za-z0-9+/]+={0,2}")) {
            // android.util.Base64 skips characters outside the alphabet instead of refusing them
            throw new IllegalArgumentException("not Base64");
        }
        byte[] in = hex ? fromHex(clean) : Base64.decode(clean, Base64.DEFAULT);
        return new String(rc4(in, key.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }

    /** RC4: key scheduling, then the keystream XORed onto the data. */
    static byte[] rc4(byte[] data, byte[] key) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 0xff)) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int k = 0, i = 0, j = 0; k < data.length; k++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            out[k] = (byte) (data[k] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static byte[] fromHex(String hex) {
        if (hex.isEmpty() || hex.length() % 2 != 0 || !hex.matches("[0-9a-fA-F]+")) {
            throw new IllegalArgumentException("not hex");
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
