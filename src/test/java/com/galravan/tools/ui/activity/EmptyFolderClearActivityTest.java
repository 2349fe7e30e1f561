package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.ui.popup.OpenVipPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import standin.Member;

/** 空文件夹清理: deletes the empty folders under the storage root; a member tool. */
@RunWith(RobolectricTestRunner.class)
public class EmptyFolderClearActivityTest {

    @Test
    public void deletesTheEmptyFoldersButNotTheSystemOnesOrThoseWithFiles() throws Exception {
        File root = new File(Environment.getExternalStorageDirectory(), "clean");
        File empty = new File(root, "empty");
        File nestedEmpty = new File(root, "photos/2020");
        File withFile = new File(root, "docs");
        File appData = new File(root, "Android/data/com.example");
        File lost = new File(root, "LOST.DIR");
        for (File dir : new File[] {empty, nestedEmpty, withFile, appData, lost}) {
            assertTrue(dir.mkdirs());
        }
        try (FileOutputStream out = new FileOutputStream(new File(withFile, "a.txt"))) {
            out.write(1);
        }
        EmptyFolderClearActivity screen = Robolectric.buildActivity(EmptyFolderClearActivity.class).setup().get();

        screen.clean(root.getAbsolutePath());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(empty.exists());
        assertFalse(nestedEmpty.exists());
        assertTrue("a folder emptied in this pass stays until the next", nestedEmpty.getParentFile().exists());
        assertTrue(withFile.exists());
        assertTrue(appData.exists());
        assertTrue(lost.exists());
        RecyclerView log = screen.findViewById(R.id.recyclerView);
        assertEquals(2, log.getAdapter().getItemCount());
        assertTrue(((TextView) screen.findViewById(R.id.now)).getText().toString().startsWith("正在遍历: " + root));
    }

    @Test
    public void aMemberIsToldHowManyFoldersWereCleared() throws Exception {
        for (String name : new String[] {"a", "b", "c"}) {
            assertTrue(new File(Environment.getExternalStorageDirectory(), "count/" + name).mkdirs());
        }
        Member.signIn();
        EmptyFolderClearActivity screen = Robolectric.buildActivity(EmptyFolderClearActivity.class).setup().get();
        screen.findViewById(R.id.button1).performClick();
        TextView now = screen.findViewById(R.id.now);
        assertTrue(SearchScreens.waitUntil(() -> now.getText().toString().startsWith("共清理")));
        assertEquals("共清理3个空文件夹", now.getText().toString());
    }

    @Test
    public void theCleanButtonAsksForAMemberSignInFirst() {
        File empty = new File(Environment.getExternalStorageDirectory(), "keep/empty");
        assertTrue(empty.mkdirs());
        EmptyFolderClearActivity screen = Robolectric.buildActivity(EmptyFolderClearActivity.class).setup().get();
        screen.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OpenVipPopup signIn = SearchScreens.loginPopup();
        assertNotNull(signIn);
        signIn.dismiss();
        assertTrue(screen.findViewById(R.id.button1).isEnabled());
        assertTrue(empty.exists());
    }
}
