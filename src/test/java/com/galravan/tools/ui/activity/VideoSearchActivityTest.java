package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.video.activity.PlayerActivity;
import com.galravan.tools.video.entity.DetailEntity;
import com.galravan.tools.video.entity.VideoEpsodeEntity;
import com.galravan.tools.video.method.SearchMethod;
import com.galravan.tools.video.search.MovieSearcher;
import com.galravan.tools.video.search.model.OkModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import callback.ExternalCallback;
import standin.Member;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoSearchActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** 影视搜索 opened from home (whose start readies the config client), once every configured site answered name. */
    private static VideoSearchActivity search(String name) throws InterruptedException {
        SearchScreens.openHome();
        return search(Robolectric.buildActivity(VideoSearchActivity.class).setup().get(), name);
    }

    private static VideoSearchActivity search(VideoSearchActivity screen, String name) throws InterruptedException {
        // The video config names the search sites.
        assertTrue(SearchScreens.waitUntil(() -> SearchMethod.getSearchCount() > 0));
        ((EditText) screen.findViewById(R.id.edit_search)).setText(name);
        screen.findViewById(R.id.tv_search).performClick();
        TextView state = screen.findViewById(R.id.search_result);
        assertTrue(SearchScreens.waitUntil(() -> state.getText().toString().startsWith("搜索完成")));
        return screen;
    }

    /** The position of the row of list whose text starts with start. */
    private static int row(RecyclerView list, String start) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(SearchScreens.rowText(list, i));
            if (rows.get(i).startsWith(start)) {
                return i;
            }
        }
        throw new AssertionError(start + " not in " + rows);
    }

    /** The row of list at position, the list laid out. */
    private static View shownRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The episodes that tapping the result row starting with start hands to the player. */
    private static List<VideoEpsodeEntity> played(VideoSearchActivity screen, String start) throws InterruptedException {
        RecyclerView results = screen.findViewById(R.id.recycler_result);
        // Playing is for members.
        Member.signIn();
        shownRow(results, row(results, start)).performClick();
        assertTrue(SearchScreens.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        return ((DetailEntity) player.getSerializableExtra(PlayerActivity.EXTRA_DETAIL)).getPlayerData();
    }

    @Test
    public void findsTheTitlesOfTheNameTypedOnTheConfiguredSites() throws Exception {
        VideoSearchActivity screen = search("流浪地球");
        // Two titles on each of the five sites.
        assertEquals("搜索完成（共10个结果）", ((TextView) screen.findViewById(R.id.search_result)).getText().toString());
        RecyclerView results = screen.findViewById(R.id.recycler_result);
        row(results, "流浪地球2|科幻片|影片类别：科幻片\n更新时间：2024-05-11|量子资源|");
        // 123KU's row gives its update time, KKYSW's names the lead actor and the director under their own labels.
        row(results, "流浪地球 科幻片|科幻片|影片类别：科幻片\n更新时间：2024-05-10 20:30:00|123KU|");
        row(results, "流浪地球|科幻片|状态：HD\n主演：吴京\n导演：郭帆|KKYSW|");
        row(screen.findViewById(R.id.recycler_site), "量子资源|");
        // A row without a poster gets the app's no-poster picture (load_img shows while loading and when loading failed).
        ImageView poster = shownRow(results, row(results, "流浪地球2|科幻片|影片类别")).findViewById(R.id.img);
        assertTrue(SearchScreens.waitUntil(() -> PickedPicture.shown(poster) != null
                && shadowOf(poster.getDrawable()).getCreatedFromResId() != R.drawable.load_img));
    }

    @Test
    public void theResultListAnnouncesOnlyTheRowsItAdds() throws Exception {
        SearchScreens.openHome();
        VideoSearchActivity screen = Robolectric.buildActivity(VideoSearchActivity.class).setup().get();
        RecyclerView.Adapter<?> results = ((RecyclerView) screen.findViewById(R.id.recycler_result)).getAdapter();
        int[] announced = {0};
        results.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { announced[0] = results.getItemCount(); }
            @Override public void onItemRangeInserted(int start, int count) { announced[0] += count; }
        });
        search(screen, "流浪地球");
        assertEquals(10, results.getItemCount());
        assertEquals(10, announced[0]);
    }

    @Test
    public void aSearchStartedBeforeTheOtherFinishesShowsTheResultsOfOneSearchOnly() throws Exception {
        SearchScreens.openHome();
        VideoSearchActivity screen = Robolectric.buildActivity(VideoSearchActivity.class).setup().get();
        assertTrue(SearchScreens.waitUntil(() -> SearchMethod.getSearchCount() > 0));
        EditText name = screen.findViewById(R.id.edit_search);
        name.setText("三体");
        screen.findViewById(R.id.tv_search).performClick();
        name.setText("流浪地球");
        screen.findViewById(R.id.tv_search).performClick();
        TextView state = screen.findViewById(R.id.search_result);
        assertTrue(SearchScreens.waitUntil(() -> state.getText().toString().startsWith("搜索完成")));
        // The first search's late answers change nothing.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each search starts once its network check answers, so either may be the latest.
        RecyclerView results = screen.findViewById(R.id.recycler_result);
        int rows = results.getAdapter().getItemCount();
        assertEquals("搜索完成（共" + rows + "个结果）", state.getText().toString());
        String title = SearchScreens.rowText(results, 0).startsWith("三体") ? "三体" : "流浪地球";
        for (int i = 0; i < rows; i++) {
            assertTrue(SearchScreens.rowText(results, i).startsWith(title));
        }
    }

    @Test
    public void aMovieSearchTitleHandsItsEpisodesToThePlayerFirstToLast() throws Exception {
        // 非凡's page lists the newest episode first.
        List<VideoEpsodeEntity> episodes = played(search("三体"), "三体||2024-05-12\n国产剧|非凡资源|");
        assertEquals("第1集", episodes.get(0).getVideoName());
        assertEquals("第3集", episodes.get(2).getVideoName());
    }

    @Test
    public void aDetailPageWithTaggedEpisodeTitlesKeepsItsRelativePoster() throws Exception {
        search("三体");
        OkModel model = new OkModel();
        model.setFlag("非凡资源");
        DetailEntity[] detail = new DetailEntity[1];
        new MovieSearcher().loadDetail("<img class=\"lazy\" src=\"/pic/1.jpg\" /><ul><li><input />第1集HD$https://www.ffzy.tv/1.m3u8</li>"
                + "<li><input />第2集HD$https://www.ffzy.tv/2.m3u8</li></ul>", model, new ExternalCallback() {
            @Override public void onResult(DetailEntity result) { detail[0] = result; }
            @Override public void onFailed(String message) { }
        });
        assertEquals("https://www.ffzy.tv/pic/1.jpg", detail[0].getImage());
    }

    @Test
    public void aDramaSiteTitleHandsTheEpisodesOfItsFirstLineToThePlayer() throws Exception {
        List<VideoEpsodeEntity> episodes = played(search("三体"), "三体|国产剧|影片类别：国产剧\n演员：张鲁一\n更新：全30集|WJD|");
        assertEquals(3, episodes.size());
        assertEquals("https://api.example/waijudi/play/3/31/2.m3u8", episodes.get(1).getVideoUrl());
    }
}
