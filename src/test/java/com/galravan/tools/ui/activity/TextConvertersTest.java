package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** RC4加解密, 数字转上下标, 特殊文本生成, 迷你英文生成 and 王者荣耀特殊名称. */
@RunWith(RobolectricTestRunner.class)
public class TextConvertersTest {
    private static void type(Activity screen, int id, String text) {
        ((TextInputEditText) screen.findViewById(id)).setText(text);
    }

    private static String shown(Activity screen) {
        return ((TextView) screen.findViewById(R.id.textView)).getText().toString();
    }

    /** The text of the row whose caption is {@code caption}, in the rows the text tools add. */
    private static View row(Activity screen, String caption) {
        LinearLayout rows = screen.findViewById(R.id.container);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup inner = (ViewGroup) ((ViewGroup) rows.getChildAt(i)).getChildAt(0);
            if (((TextView) inner.getChildAt(0)).getText().toString().equals(caption)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + caption);
    }

    private static String rowText(Activity screen, String caption) {
        ViewGroup inner = (ViewGroup) ((ViewGroup) row(screen, caption)).getChildAt(0);
        return ((TextView) inner.getChildAt(1)).getText().toString();
    }

    private static String clipboard(Activity screen) {
        ClipboardManager cm = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void rc4EncryptsToBase64OrHexAndDecryptsBack() {
        RC4Activity screen = Robolectric.buildActivity(RC4Activity.class).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.card).getVisibility());
        type(screen, R.id.textInputEditText, "Plaintext");
        type(screen, R.id.keyInputEditText, "Key");
        screen.findViewById(R.id.button1).performClick();
        assertEquals("u/MW6NlArwrT", shown(screen));
        ((SwitchCompat) screen.findViewById(R.id.hexSwitch)).setChecked(true);
        screen.findViewById(R.id.button1).performClick();
        assertEquals("bbf316e8d940af0ad3", shown(screen));
        type(screen, R.id.textInputEditText, "BBF316E8 D940AF0A D3");
        screen.findViewById(R.id.button2).performClick();
        assertEquals("Plaintext", shown(screen));
    }

    @Test
    public void rc4AsksForTextAndKeyAndRefusesMalformedCipherText() {
        RC4Activity screen = Robolectric.buildActivity(RC4Activity.class).setup().get();
        screen.findViewById(R.id.button1).performClick();
        assertEquals("请输入内容", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        type(screen, R.id.textInputEditText, "abc!");
        screen.findViewById(R.id.button2).performClick();
        assertEquals("请输入密钥", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.keyInputEditText, "Key");
        screen.findViewById(R.id.button2).performClick();
        assertEquals("解密失败，请输入正确的Base64密文", ShadowToast.getTextOfLatestToast());
        ((SwitchCompat) screen.findViewById(R.id.hexSwitch)).setChecked(true);
        type(screen, R.id.textInputEditText, "bbf");
        screen.findViewById(R.id.button2).performClick();
        assertEquals("解密失败，请输入正确的十六进制密文", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.card).getVisibility());
    }

    @Test
    public void smallDigitWritesSuperscriptAndSubscript() {
        SmallDigitActivity screen = Robolectric.buildActivity(SmallDigitActivity.class).setup().get();
        type(screen, R.id.textInputEditText, "x2+(1)");
        screen.findViewById(R.id.button1).performClick();
        assertEquals("ˣ²⁺⁽¹⁾", shown(screen));
        screen.findViewById(R.id.button2).performClick();
        assertEquals("ₓ₂₊₍₁₎", shown(screen));
        type(screen, R.id.textInputEditText, "");
        screen.findViewById(R.id.button1).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals("请输入内容", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
    }

    @Test
    public void specialTextShowsEveryStyleAsTypedAndATapCopiesOne() {
        SpecialTextActivity screen = Robolectric.buildActivity(SpecialTextActivity.class).setup().get();
        type(screen, R.id.textInputEditText, "ab c");
        assertEquals(12, ((LinearLayout) screen.findViewById(R.id.container)).getChildCount());
        assertEquals("a\u0336b\u0336 c\u0336", rowText(screen, "删除线"));
        assertEquals("a♥b♥ ♥c", rowText(screen, "爱心间隔"));
        assertEquals("ａｂ\u3000ｃ", rowText(screen, "全角字符"));
        assertEquals("c ba", rowText(screen, "文字倒序"));
        row(screen, "全角字符").performClick();
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        assertEquals("ａｂ\u3000ｃ", clipboard(screen));
        type(screen, R.id.textInputEditText, "");
        assertEquals(0, ((LinearLayout) screen.findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void miniEnglishShowsSmallCapitalsAndRaisedAndLoweredLetters() {
        MiniEnglishActivity screen = Robolectric.buildActivity(MiniEnglishActivity.class).setup().get();
        type(screen, R.id.textInputEditText, "Mini");
        assertEquals("ᴍɪɴɪ", rowText(screen, "小型大写字母"));
        assertEquals("ᴹⁱⁿⁱ", rowText(screen, "上标字母"));
        assertEquals("ᵐⁱⁿⁱ", rowText(screen, "上标小写字母"));
        assertEquals("ₘᵢₙᵢ", rowText(screen, "下标字母"));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View boundRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void wangZheListsTheSymbolsAndDecoratesATypedName() {
        WangZheTeShuFuHaoActivity screen = Robolectric.buildActivity(WangZheTeShuFuHaoActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(2 + WangZheTeShuFuHaoActivity.SYMBOLS.length, list.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        View blank = boundRow(list, 0);
        assertEquals("空白符", ((TextView) blank.findViewById(R.id.text)).getText().toString());
        blank.performClick();
        assertEquals("\u3164", clipboard(screen));

        type(screen, R.id.textInputEditText, " 小明 ");
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        View first = boundRow(list, 0);
        assertEquals("[空白]小明", ((TextView) first.findViewById(R.id.text)).getText().toString());
        first.performClick();
        assertEquals("\u3164小明", clipboard(screen));
        assertEquals("ღ小明ღ", ((TextView) boundRow(list, 2).findViewById(R.id.text)).getText().toString());
    }
}
