package com.galravan.tools.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.helper.TextEmptyChecker;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 摩斯电码: text to Morse code and back. Letters are separated by a space, words by " / ". A character with no Morse code (e.g. Chinese) is written as the Morse codes of its Unicode hex digits joined by "_", e.g. 中 (4E2D) -> "....-_._..---_-..".
 */
public class MorseCodeActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.copy)
    public MaterialCardView copy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morse_code);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("摩斯电码");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        textInputLayout.setHint("请输入文本或摩斯电码");
        button1.setText("加密");
        button2.setText("解密");
        // The result card stays hidden until a conversion succeeds.
        card.setVisibility(View.GONE);

        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Editing clears the empty-input error.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        button1.setOnClickListener(v -> convert(true));
        button2.setOnClickListener(v -> convert(false));

        copy.setOnClickListener(v -> {
            String result = String.valueOf(textView.getText());
            if (result.isEmpty()) {
                ToastUtils2.showShort("没有可复制的内容");
                return;
            }
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("clipboard", result));
            ToastUtils2.showShort("已复制到剪贴板");
        });
    }

    /**
     * Runs the encoding (encode true) or decoding on the input and shows the result in the card.
     * Empty input and input that cannot be decoded only show a message.
     */
    private void convert(boolean encode) {
        if (TextEmptyChecker.isEmpty(textInputEditText)) {
            textInputLayout.setError("请输入内容");
            textInputLayout.setErrorEnabled(true);
            ToastUtils2.showShort("请输入内容");
            return;
        }
        String input = textInputEditText.getText().toString();
        String result;
        try {
            result = encode ? encode(input) : decode(input);
        } catch (IllegalArgumentException e) {
            ToastUtils2.showShort(encode ? "加密失败" : "解密失败，请输入正确的摩斯电码");
            return;
        }
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
        card.setVisibility(View.VISIBLE);
        textView.setText(result);
    }

    private static final String[][] TABLE = {
            {"A", ".-"}, {"B", "-..."}, {"C", "-.-."}, {"D", "-.."}, {"E", "."}, {"F", "..-."},
            {"G", "--."}, {"H", "...."}, {"I", ".."}, {"J", ".---"}, {"K", "-.-"}, {"L", ".-.."},
            {"M", "--"}, {"N", "-."}, {"O", "---"}, {"P", ".--."}, {"Q", "--.-"}, {"R", ".-."},
            {"S", "..."}, {"T", "-"}, {"U", "..-"}, {"V", "...-"}, {"W", ".--"}, {"X", "-..-"},
            {"Y", "-.--"}, {"Z", "--.."},
            {"0", "-----"}, {"1", ".----"}, {"2", "..---"}, {"3", "...--"}, {"4", "....-"},
            {"5", "....."}, {"6", "-...."}, {"7", "--..."}, {"8", "---.."}, {"9", "----."},
            {".", ".-.-.-"}, {",", "--..--"}, {"?", "..--.."}, {"'", ".----."}, {"!", "-.-.--"},
            {"/", "-..-."}, {"(", "-.--."}, {")", "-.--.-"}, {"&", ".-..."}, {":", "---..."},
            {";", "-.-.-."}, {"=", "-...-"}, {"+", ".-.-."}, {"-", "-....-"}, {"_", "..--.-"},
            {"\"", ".-..-."}, {"$", "...-..-"}, {"@", ".--.-."}
    };
    private static final Map<Character, String> TO_MORSE = new HashMap<>();
    private static final Map<String, Character> FROM_MORSE = new HashMap<>();

    static {
        for (String[] pair : TABLE) {
            TO_MORSE.put(pair[0].charAt(0), pair[1]);
            FROM_MORSE.put(pair[1], pair[0].charAt(0));
        }
    }

    /** "SOS hi" -> "... --- ... / .... .."; letters are upper-cased. */
    static String encode(String text) {
        StringBuilder sb = new StringBuilder();
        boolean wordStart = true;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            if (Character.isWhitespace(cp)) {
                if (sb.length() > 0 && !wordStart) sb.append(" /");
                wordStart = true;
                continue;
            }
            if (sb.length() > 0) sb.append(' ');
            wordStart = false;
            String code = cp < 0x10000 ? TO_MORSE.get(Character.toUpperCase((char) cp)) : null;
            if (code != null) {
                sb.append(code);
            } else {
                String hex = Integer.toHexString(cp).toUpperCase(Locale.ROOT);
                for (int k = 0; k < hex.length(); k++) {
                    if (k > 0) sb.append('_');
                    sb.append(TO_MORSE.get(hex.charAt(k)));
                }
            }
        }
        String result = sb.toString();
        return result.endsWith(" /") ? result.substring(0, result.length() - 2) : result;
    }

    /**
     * Morse back to text: letters separated by spaces, words by "/" (or "|"); "·" and "—" are
     * read as "." and "-". Throws IllegalArgumentException for an unknown code.
     */
    static String decode(String code) {
        String normalized = code.replace('·', '.').replace('•', '.').replace('—', '-').replace('－', '-')
                .replace('|', '/').trim();
        if (!normalized.matches("[.\\-_/\\s]+")) {
            throw new IllegalArgumentException("not morse: " + code);
        }
        StringBuilder sb = new StringBuilder();
        String[] words = normalized.split("/");
        for (int w = 0; w < words.length; w++) {
            String word = words[w].trim();
            if (word.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            for (String letter : word.split("\\s+")) {
                if (letter.contains("_")) {
                    StringBuilder hex = new StringBuilder();
                    for (String digit : letter.split("_")) {
                        Character c = FROM_MORSE.get(digit);
                        if (c == null || Character.digit(c, 16) < 0) {
                            throw new IllegalArgumentException("unknown code: " + letter);
                        }
                        hex.append(c);
                    }
                    sb.appendCodePoint(Integer.parseInt(hex.toString(), 16));
                } else {
                    Character c = FROM_MORSE.get(letter);
                    if (c == null) throw new IllegalArgumentException("unknown code: " + letter);
                    sb.append(c);
                }
            }
        }
        if (sb.length() == 0) throw new IllegalArgumentException("empty morse");
        return sb.toString();
    }

}
