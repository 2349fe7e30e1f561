package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 小霸王游戏搜索 reads the result page through a WebView, which does not load pages here: only its input check is tested. */
@RunWith(RobolectricTestRunner.class)
public class GameSearchActivityTest {
    @Test
    public void anEmptyNameIsRefused() {
        GameSearchActivity screen = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        TextInputEditText field = screen.findViewById(R.id.textInputEditText);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入不能为空", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        assertNull(((RecyclerView) screen.findViewById(R.id.rv)).getAdapter());
    }
}
