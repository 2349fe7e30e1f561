package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.ui.fragment.Txdq3Fragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** 头像大全: six category tabs, each listing the site's avatar sets; a set opens its pictures. */
@RunWith(RobolectricTestRunner.class)
public class AvatarActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void listsTheCoupleSetsAndOpensTheOneTappedWithItsPictures() throws Exception {
        AvatarActivity screen = Robolectric.buildActivity(AvatarActivity.class).setup().get();
        assertEquals(6, screen.tabs.getTabCount());
        assertEquals("情侣", screen.tabs.getTabAt(0).getText().toString());
        PickedPicture.await(() -> screen.getSupportFragmentManager().findFragmentByTag("f0") != null);
        RecyclerView rows = screen.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.rv);
        PickedPicture.await(() -> rows.getAdapter() != null);
        assertEquals(8, rows.getAdapter().getItemCount());

        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 8000);
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cardview1).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Avatar1Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("情侣头像103", opened.getStringExtra("name"));
        assertEquals("https://m.qqkw.com/touxiang/qinglv/103.html", opened.getStringExtra("url"));

        // Set 103 holds 4 + 103 % 5 = 7 pictures.
        Avatar1Activity set = Robolectric.buildActivity(Avatar1Activity.class, opened).setup().get();
        assertEquals("情侣头像103", set.toolbar.getTitle().toString());
        PickedPicture.await(() -> set.rv.getAdapter() != null);
        assertEquals(7, set.rv.getAdapter().getItemCount());
    }

    @Test
    public void pullingTheGirlsTabAgainListsEachSetOnceWithItsName() throws Exception {
        AvatarActivity screen = Robolectric.buildActivity(AvatarActivity.class).setup().get();
        screen.tabs.getTabAt(2).select();
        PickedPicture.await(() -> screen.getSupportFragmentManager().findFragmentByTag("f2") != null);
        View page = screen.getSupportFragmentManager().findFragmentByTag("f2").getView();
        RecyclerView rows = page.findViewById(R.id.rv);
        PickedPicture.await(() -> rows.getAdapter() != null);
        RecyclerView.Adapter<?> first = rows.getAdapter();
        assertEquals(8, first.getItemCount());

        ((SmartRefreshLayout) page.findViewById(R.id.srl)).autoRefresh();
        PickedPicture.await(() -> rows.getAdapter() != first);
        assertEquals(8, rows.getAdapter().getItemCount());
        assertEquals("女生头像108", ((Txdq3Fragment.Recyclerview1Adapter) rows.getAdapter())._data.get(7).get("name"));
    }
}
