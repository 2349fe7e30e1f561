package com.example.dibage.accountb.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galravan.tools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** 账号本: an account added is listed, shows its password on a tap, and goes on a confirmed long tap. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void anAddedAccountIsListedShownAndDeleted() {
        GuideActivity screen = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.accountList);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyView).getVisibility());

        screen.findViewById(R.id.addAccount).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> fields = editTexts(add.getWindow().getDecorView(), new ArrayList<>());
        // The description is needed: nothing is saved without it.
        fields.get(1).setText("12345");
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("描述不能为空", fields.get(0).getError().toString());
        assertTrue(add.isShowing());

        fields.get(0).setText("qq");
        fields.get(2).setText("pw!");
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.emptyView).getVisibility());

        list.performItemClick(null, 0, 0);
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("账号：12345\n密码：pw!", ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
        shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("pw!", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyView).getVisibility());
    }

    private static List<EditText> editTexts(View view, List<EditText> into) {
        if (view instanceof EditText) {
            into.add((EditText) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            editTexts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }
}
