package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** 汉语方言发音字典: the readings of each character in the dialect picked; a tapped reading plays. */
@RunWith(RobolectricTestRunner.class)
public class VoiceDictionaryActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    private static VoiceDictionaryActivity lookUp(String dialect, String word) throws InterruptedException {
        VoiceDictionaryActivity screen = Robolectric.buildActivity(VoiceDictionaryActivity.class, RoutedTitlesTest.open("汉语方言发音字典")).setup().get();
        screen.dialect.setSelection(java.util.Arrays.asList(VoiceDictionaryActivity.DIALECTS).indexOf(dialect));
        screen.input.setText(word);
        ShadowToast.reset();
        screen.search.performClick();
        SearchScreens.waitUntil(() -> !screen.adapter.getData().isEmpty() || ShadowToast.getTextOfLatestToast() != null);
        return screen;
    }

    @Test
    public void listsTheReadingsInTheDialectPickedAndPlaysTheOneTapped() throws Exception {
        VoiceDictionaryActivity screen = lookUp("广州话", "你好");
        RecyclerView list = screen.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1400);
        ViewGroup good = (ViewGroup) list.getLayoutManager().findViewByPosition(1);
        assertEquals("好", ((TextView) good.findViewById(R.id.word)).getText().toString());
        ViewGroup readings = good.findViewById(R.id.phoneticLayout);
        assertEquals(2, readings.getChildCount());
        assertEquals("hou2", ((TextView) readings.getChildAt(0).findViewById(R.id.phonetic)).getText().toString());

        // The phone's media player knows the sound: a minute long (so it is still playing when checked), ready at once.
        DataSource sound = DataSource.toDataSource("http://cn.voicedic.com/sound/Cantonese/hou2.wav");
        ShadowMediaPlayer.addMediaInfo(sound, new ShadowMediaPlayer.MediaInfo(60_000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        readings.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(sound, players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    @Test
    public void saysSoWhenTheDialectHasNoReadingOfTheWord() throws Exception {
        VoiceDictionaryActivity screen = lookUp("普通话", "龘");
        assertTrue(screen.adapter.getData().isEmpty());
        assertEquals("没有查到普通话的读音", ShadowToast.getTextOfLatestToast());
    }
}
