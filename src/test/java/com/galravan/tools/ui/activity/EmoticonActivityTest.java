package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.app.App;
import com.galravan.tools.ui.popup.OpenVipPopup;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.MediaScanner;
import standin.Member;
import standin.StandInServer;

/** A member tool: it opens from home only (the one test of that gate, which every member screen shares), a search asks a non-member to sign in as a member first, and shows a member the stickers. */
@RunWith(RobolectricTestRunner.class)
public class EmoticonActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void opensOnlyFromHomeAndOtherwiseOffersMembership() {
        App.setHomeActivity(null);
        EmoticonActivity refused = Robolectric.buildActivity(EmoticonActivity.class).setup().get();
        assertTrue(refused.isFinishing());
        assertEquals(TipsBuyVipActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checksTheInputAsksANonMemberToSignInAndShowsAMemberTheStickers() throws Exception {
        SearchScreens.openHome();
        EmoticonActivity screen = SearchScreens.search(EmoticonActivity.class, "");
        assertEquals("请输入关键字", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());

        screen = SearchScreens.search(EmoticonActivity.class, "猫");
        OpenVipPopup signIn = SearchScreens.loginPopup();
        assertNotNull(signIn);
        signIn.dismiss();
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount());

        Member.signIn();
        RecyclerView stickers = SearchScreens.search(EmoticonActivity.class, "猫").findViewById(R.id.rv);
        assertTrue(SearchScreens.waitUntil(() -> stickers.getAdapter().getItemCount() == 3));
    }

    /** 保存 in a sticker's picture dialog copies the sticker into 神奇工具/gif生成 as a .png of its own. */
    @Test
    @Config(shadows = MediaScanner.class)
    public void savingAStickerCopiesItUnderItsOwnName() throws Exception {
        SearchScreens.openHome();
        Member.signIn();
        RecyclerView stickers = SearchScreens.search(EmoticonActivity.class, "猫").findViewById(R.id.rv);
        assertTrue(SearchScreens.waitUntil(() -> stickers.getAdapter().getItemCount() == 3));
        stickers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardview1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        File folder = new File(Environment.getExternalStorageDirectory(), "神奇工具/gif生成");
        assertTrue(SearchScreens.waitUntil(() -> folder.list() != null && folder.list().length == 1 && !ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(folder.list()[0].endsWith(".png"));
    }
}
