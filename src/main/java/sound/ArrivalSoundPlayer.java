package sound;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Speaks a payment-arrival announcement ("支付宝到账 N 元") through the system text-to-speech.
 * Texts asked for before the speech engine is ready are spoken once it is.
 */
public final class ArrivalSoundPlayer {
    private static ArrivalSoundPlayer instance;

    private final TextToSpeech tts;
    private final List<String> pending = new ArrayList<>();
    private boolean ready;
    private boolean failed;
    private boolean languageSet;

    private ArrivalSoundPlayer(Context context) {
        tts = new TextToSpeech(context.getApplicationContext(), status -> onEngineReady(status));
    }

    public static synchronized ArrivalSoundPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new ArrivalSoundPlayer(context);
        }
        return instance;
    }

    /**
     * @param amount        the amount text, e.g. "100"
     * @param digitByDigit  read the number digit by digit instead of as an amount
     * @param withPrefix    start with "支付宝到账"
     */
    public void play(String amount, boolean digitByDigit, boolean withPrefix) {
        String number = amount == null ? "" : amount.trim();
        if (digitByDigit) {
            number = String.join(" ", number.split(""));
        }
        String text = (withPrefix ? "支付宝到账" : "") + number + "元";
        synchronized (this) {
            if (!ready) {
                if (!failed) {
                    pending.add(text);
                }
                return;
            }
        }
        speak(text);
    }

    private void onEngineReady(int status) {
        List<String> texts;
        synchronized (this) {
            if (status != TextToSpeech.SUCCESS) {
                failed = true;
                pending.clear();
                return;
            }
            ready = true;
            texts = new ArrayList<>(pending);
            pending.clear();
        }
        for (String text : texts) {
            speak(text);
        }
    }

    private void speak(String text) {
        if (!languageSet) {
            tts.setLanguage(Locale.CHINA);
            languageSet = true;
        }
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, "arrival-" + System.nanoTime());
    }
}
