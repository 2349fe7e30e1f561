package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

/** QQ变音: record clips, play them with a voice effect, and the floating window over QQ. */
@RunWith(RobolectricTestRunner.class)
public class QqVoiceActivityTest {
    private static String subtitle(QqVoiceActivity screen) {
        return String.valueOf(((Toolbar) screen.findViewById(R.id.toolbar)).getSubtitle());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View boundRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void aClipPlaysWithTheChosenEffectAndTheFloatingWindowOpens() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<QqVoiceActivity> controller = Robolectric.buildActivity(QqVoiceActivity.class);
        File clip = new File(controller.get().clipDir(), "语音_20261217_080000.m4a");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[2048]);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        QqVoiceActivity screen = controller.setup().get();
        assertEquals("共 1 条语音", subtitle(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.qx_card).getVisibility());
        RecyclerView list = screen.findViewById(R.id.rv);
        View row = boundRow(list, 0);
        assertEquals("语音_20261217_080000  (2 KB)", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());

        row.performClick();
        AlertDialog effects = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = effects.getListView();
        shadowOf(choices).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.currentEffect());
        assertTrue(((TextView) screen.findViewById(R.id.qqzh)).getText().toString().startsWith("当前音效：萝莉音"));

        ShadowSettings.setCanDrawOverlays(true);
        screen.findViewById(R.id.qqzh).performClick();
        assertTrue(screen.isFloatWindowShown());
        assertEquals("未安装QQ，悬浮窗已打开", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    @Test
    public void aRecordingThatLeftNothingIsDropped() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        QqVoiceActivity screen = Robolectric.buildActivity(QqVoiceActivity.class).setup().get();
        ExtendedFloatingActionButton fab = screen.findViewById(R.id.fab);
        fab.performClick();
        assertEquals("正在录音，再次点击停止", ShadowToast.getTextOfLatestToast());
        assertEquals("停止录制", fab.getText().toString());
        fab.performClick();
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        assertEquals("录制语音", fab.getText().toString());
        assertEquals("还没有语音，点击下方按钮录制", subtitle(screen));
        assertEquals(0, screen.clipDir().listFiles().length);
    }

    @Test
    public void withoutPermissionsOrClipsItSaysWhatIsMissing() {
        QqVoiceActivity screen = Robolectric.buildActivity(QqVoiceActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.qx_card).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.qx_card1).getVisibility());
        screen.findViewById(R.id.fab).performClick();
        assertEquals("请先授予录音权限", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.qqzh).performClick();
        assertEquals("请先录制语音", ShadowToast.getTextOfLatestToast());
        assertEquals(false, screen.isFloatWindowShown());
    }
}
