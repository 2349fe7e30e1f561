package com.galravan.tools.ui.activity.memo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.galravan.tools.R;
import com.galravan.tools.entity.MemoBean;
import com.galravan.tools.ui.activity.HomeTabsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MemoActivityTest {
    /** Lists opened by a test; each is closed after it, so none stays registered for long presses. */
    private final List<ActivityController<MemoActivity>> opened = new ArrayList<>();

    @Before
    public void emptyStore() {
        LitePal.deleteAll(MemoBean.class);
    }

    @After
    public void closeLists() {
        for (ActivityController<MemoActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    private MemoActivity openList() {
        ActivityController<MemoActivity> controller = Robolectric.buildActivity(MemoActivity.class).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Writes a memo in the editor (opened for memoId when it is positive) and presses save. */
    private static EditMemoActivity write(int memoId, String title, String content) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMemoActivity.class);
        if (memoId > 0) {
            intent.putExtra("memoId", memoId);
        }
        EditMemoActivity editor = Robolectric.buildActivity(EditMemoActivity.class, intent).setup().get();
        if (title != null) {
            ((EditText) editor.findViewById(R.id.et_new_title)).setText(title);
        }
        if (content != null) {
            ((EditText) editor.findViewById(R.id.et_new_content)).setText(content);
        }
        editor.findViewById(R.id.menu_save).performClick();
        ShadowLooper.idleMainLooper();
        return editor;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aSavedMemoIsListedNewestFirst() {
        assertTrue(write(0, "买菜", "鸡蛋\n牛奶").isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        write(0, "开会", "");
        MemoActivity screen = openList();
        RecyclerView list = screen.findViewById(R.id.rv_memo_list);
        assertEquals(2, list.getAdapter().getItemCount());
        View newest = row(list, 0);
        assertEquals("开会", text(newest, R.id.tv_title));
        assertEquals(View.GONE, newest.findViewById(R.id.tv_content).getVisibility());
        View older = row(list, 1);
        assertEquals("买菜", text(older, R.id.tv_title));
        assertEquals("鸡蛋\n牛奶", text(older, R.id.tv_content));
    }

    @Test
    public void tappingAMemoEditsItInPlace() {
        write(0, "买菜", "鸡蛋");
        MemoActivity screen = openList();
        RecyclerView list = screen.findViewById(R.id.rv_memo_list);
        row(list, 0).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        int id = opened.getIntExtra("memoId", -1);
        EditMemoActivity editor = Robolectric.buildActivity(EditMemoActivity.class, opened).setup().get();
        assertEquals("买菜", ((EditText) editor.findViewById(R.id.et_new_title)).getText().toString());
        assertEquals("鸡蛋", ((EditText) editor.findViewById(R.id.et_new_content)).getText().toString());

        write(id, "买菜", "鸡蛋 面包");
        List<MemoBean> all = LitePal.findAll(MemoBean.class);
        assertEquals(1, all.size());
        assertEquals("鸡蛋 面包", all.get(0).content);
    }

    @Test
    public void theNewMemoButtonOpensAnEmptyEditor() {
        MemoActivity screen = openList();
        screen.findViewById(R.id.bt_new_memo).performClick();
        // Butter Knife's click debouncing re-enables clicks from a posted task: let it run.
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditMemoActivity.class.getName(), opened.getComponent().getClassName());
        assertFalse(opened.hasExtra("memoId"));
    }

    @Test
    public void anEmptyTitleTakesTheFirstLineOfTheContentUpToTwentyCharacters() {
        write(0, " ", "\n  一二三四五六七八九十一二三四五六七八九十多余  \n第二行");
        assertEquals("一二三四五六七八九十一二三四五六七八九十", LitePal.findAll(MemoBean.class).get(0).title);
    }

    @Test
    public void refusesAMemoWithNeitherTitleNorContent() {
        EditMemoActivity editor = write(0, "  ", " \n ");
        assertEquals("标题和内容不能都为空", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertTrue(LitePal.findAll(MemoBean.class).isEmpty());
    }

    @Test
    public void editingAMemoThatIsGoneSaysSoAndStartsANewOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMemoActivity.class).putExtra("memoId", 999);
        EditMemoActivity editor = Robolectric.buildActivity(EditMemoActivity.class, intent).setup().get();
        assertEquals("便签不存在或已被删除", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) editor.findViewById(R.id.et_new_title)).getText().toString());
    }

    @Test
    public void aMemoHeldDownAsksToDeleteItWithoutOpeningIt() {
        write(0, "买菜", "鸡蛋");
        MemoActivity screen = openList();
        HomeTabsTest.hold(row(screen.findViewById(R.id.rv_memo_list), 0).findViewById(R.id.memo_item));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_memo_delete));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aLongPressOffersToDeleteTheMemo() {
        write(0, "买菜", "鸡蛋");
        write(0, "开会", "三点");
        RecyclerView list = openList().findViewById(R.id.rv_memo_list);
        row(list, 0).performLongClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_memo_delete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("买菜", text(row(list, 0), R.id.tv_title));
    }
}
