package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowerActivityTest {
    static WebView webIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void playsTheParsedVideoAddressInItsPage() {
        // VideoParseDialogs opens the parsed video with its address under "url".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowerActivity.class)
                .putExtra("url", "https://parser.example/video/abc.mp4");
        BrowerActivity screen = Robolectric.buildActivity(BrowerActivity.class, intent).setup().get();
        WebView web = webIn(screen.findViewById(R.id.linear));
        assertEquals("https://parser.example/video/abc.mp4", shadowOf(web).getLastLoadedUrl());
    }
}
