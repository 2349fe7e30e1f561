/*
 * Lists groups of picture items as an accordion: each row has a title and its DataItem list, and
 * tapping a row toggles whether it is shown while collapsing the row tapped before it. Data comes
 * from the static ToolLauncher.itemGroups and pictureTitles, read as parallel lists with one title
 * for each group. If either list is null, a failure toast appears and the activity finishes before
 * any view is set up. The click listener keeps the last tapped position in its own field.
 */
package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galravan.tools.R;
import com.galravan.tools.entity.DataItem;
import com.galravan.tools.helper.ToolLauncher;
import com.galravan.tools.ui.adapter.PicAdapter;
import com.galravan.tools.ui.adapter.PictureAdapter;
import com.galravan.tools.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class PictureActivity extends AppCompatActivity {

    private RecyclerView rv1;
    private List<PictureAdapter> mFunctionAdapterList=new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        ArrayList<List<DataItem>> itemGroups = ToolLauncher.itemGroups;
        ArrayList<String> pictureTitles = ToolLauncher.pictureTitles;
        List<PicAdapter.Item> adapterItems=new ArrayList<>();
        if (itemGroups == null || pictureTitles == null) {
            ToastUtils2.showDefault("获取失败");
            finish();
            return;
        }
        // pictureTitles needs at least as many entries as itemGroups, or get(i) throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < itemGroups.size(); i++) {
            List<DataItem> dataItems = itemGroups.get(i);
            String title = pictureTitles.get(i).toString();
            // Every group starts collapsed, with show set to false.
            PicAdapter.Item item = new PicAdapter.Item(title, false, dataItems);
            adapterItems.add(item);

        }
        PicAdapter adapter=new PicAdapter(R.layout.item_picture);
        adapter.addData(adapterItems);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            // Position of the last tapped row, -1 before any tap; being a listener field, it
            // persists across clicks.
            private int lastPosition = -1;

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                PicAdapter.Item listItem = adapterItems.get(position);
                boolean show = listItem.isShow();
                // Example: tapping row 2 and then row 5 collapses and refreshes row 2, toggles row
                // 5, and sets lastPosition to 5; tapping row 5 again skips this branch and only
                // toggles row 5.
                if (lastPosition != -1 && lastPosition != position) {
                    PicAdapter.Item lastListItem = adapterItems.get(lastPosition);
                    lastListItem.setShow(false);
                    adapter.notifyItemChanged(lastPosition);
                }
                // The tapped row flips state, so a second tap on an open row closes it.
                listItem.setShow(!show);
                // Only the changed row is rebound, so PicAdapter redraws it in its new state.
                adapter.notifyItemChanged(position);
                lastPosition = position;
            }

        });
        rv1=findViewById(R.id.recycler);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        // Rows are laid out vertically.
        linearLayoutManager.setOrientation(linearLayoutManager.VERTICAL);
        rv1.setLayoutManager(linearLayoutManager);

        rv1.setAdapter(adapter);

    }
}
