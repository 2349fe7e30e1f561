package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FoodNutritionActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** The text of the row that the list shows at one position, laid out as on screen. */
    private static String row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void listsTheFoodsWhoseNameHoldsTheKeyword() throws Exception {
        RecyclerView rows = SearchScreens.search(FoodNutritionActivity.class, "苹果").findViewById(R.id.rv);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("苹果\n水果，富含膳食纤维\n53千卡/100克", row(rows, 0));
        assertEquals("苹果汁\n饮料，含糖较多\n47千卡/100克", row(rows, 1));
    }

    @Test
    public void listsNothingForAnUnknownFoodAndShowsAnErrorForAnEmptyInput() throws Exception {
        assertEquals(0, ((RecyclerView) SearchScreens.search(FoodNutritionActivity.class, "石头").findViewById(R.id.rv)).getAdapter().getItemCount());

        FoodNutritionActivity screen = SearchScreens.search(FoodNutritionActivity.class, "");
        assertEquals("输入不能为空", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        assertNull(((RecyclerView) screen.findViewById(R.id.rv)).getAdapter());
    }
}
