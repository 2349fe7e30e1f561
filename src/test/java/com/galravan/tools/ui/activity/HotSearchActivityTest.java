package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galravan.tools.R;
import com.galravan.tools.ui.fragment.HotSearchFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HotSearchActivityTest {
    /** "text：heat" of one row of a list. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        View view = holder.itemView;
        return ((TextView) view.findViewById(R.id.text)).getText() + "：" + ((TextView) view.findViewById(R.id.hot)).getText();
    }

    @Test
    public void eachTabListsItsPlatformsHotSearches() throws Exception {
        HotSearchActivity screen = Robolectric.buildActivity(HotSearchActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tab);
        assertEquals(6, tabs.getTabCount());
        assertEquals("知乎", tabs.getTabAt(1).getText().toString());

        // The first three pages are made at once (two kept beside the current one).
        List<Fragment> pages = new ArrayList<>();
        SearchScreens.waitUntil(() -> {
            pages.clear();
            for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                if (page instanceof HotSearchFragment && page.getView() != null) {
                    pages.add(page);
                }
            }
            return pages.size() >= 2;
        });
        assertTrue(SearchScreens.waitUntil(() -> pages.size() >= 2
                && ((RecyclerView) pages.get(0).requireView().findViewById(R.id.rv)).getAdapter() != null
                && ((RecyclerView) pages.get(1).requireView().findViewById(R.id.rv)).getAdapter() != null));
        RecyclerView weibo = pages.get(0).requireView().findViewById(R.id.rv);
        assertEquals(40, weibo.getAdapter().getItemCount());
        assertEquals("微博热搜1：400000", row(weibo, 0));
        // 知乎's source answers name/hot: the page renames them to the list's text/heat.
        RecyclerView zhihu = pages.get(1).requireView().findViewById(R.id.rv);
        assertEquals(10, zhihu.getAdapter().getItemCount());
        assertEquals("知乎热榜2：9万", row(zhihu, 1));
    }

    @Test
    public void aSourceAnsweringWithAnEmptyBodyLeavesItsTabEmpty() throws Exception {
        java.util.concurrent.atomic.AtomicBoolean answered = new java.util.concurrent.atomic.AtomicBoolean();
        StandInServer.Handler[] tenapi = {null};
        tenapi[0] = StandInServer.route("tenapi.cn/v2", request -> {
            if (!request.path.endsWith("zhihuhot")) return tenapi[0].handle(request);
            answered.set(true);
            return StandInServer.Response.text("");
        });
        try {
            HotSearchActivity screen = Robolectric.buildActivity(HotSearchActivity.class).setup().get();
            int[] ticks = {0};
            assertTrue(SearchScreens.waitUntil(() -> answered.get() && ++ticks[0] > 40));
            Fragment tab = screen.getSupportFragmentManager().getFragments().stream()
                    .filter(page -> page instanceof HotSearchFragment && page.requireArguments().getString("str").contains("zhihuhot"))
                    .findFirst().get();
            assertNull(((RecyclerView) tab.requireView().findViewById(R.id.rv)).getAdapter());
        } finally {
            StandInServer.route("tenapi.cn/v2", tenapi[0]);
        }
    }

    @Test
    public void tabsStillListTheirSearchesOnceTheScreenIsRecreated() throws Exception {
        HotSearchActivity screen = Robolectric.buildActivity(HotSearchActivity.class).setup().recreate().get();
        assertTrue(SearchScreens.waitUntil(() -> {
            for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                RecyclerView list = page.getView() == null ? null : page.getView().findViewById(R.id.rv);
                if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 40) return true;
            }
            return false;
        }));
    }

    @Test
    public void aTabTurnedBackToKeepsTheBindingOfTheListShown() throws Exception {
        HotSearchActivity screen = Robolectric.buildActivity(HotSearchActivity.class).setup().get();
        ViewPager2 pager = screen.findViewById(R.id.viewPager);
        HotSearchFragment first = null;
        for (int tab : new int[] {0, 5, 0}) {
            pager.setCurrentItem(tab, false);
            View root = screen.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2000);
            shadowOf(Looper.getMainLooper()).idle();
            if (first == null) first = (HotSearchFragment) screen.getSupportFragmentManager().getFragments().stream()
                    .filter(page -> page instanceof HotSearchFragment).findFirst().get();
        }
        assertSame(first.getView(), first.binding.getRoot());
    }
}
