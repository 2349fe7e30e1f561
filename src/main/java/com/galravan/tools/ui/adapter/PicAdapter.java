/*
 * Binds each section row as a title plus a nested RecyclerView that lists the section's DataItem
 * entries as chips through a PictureAdapter. Tapping a chip shows a loading dialog and requests
 * the entry's URL with an extra query parameter. The response is parsed as a JSON object, and if
 * it has an "img" value, an image dialog opens for that address prefixed with "https:". The
 * section's isShow flag drives a 300 ms fade of the nested list in or out. Item holds the
 * per-section data, and convert reads it through Item's static accessors.
 */
package com.galravan.tools.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.beloo.widget.chipslayoutmanager.layouter.breaker.IRowBreaker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.DataItem;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PicAdapter extends BaseQuickAdapter<PicAdapter.Item, BaseViewHolder> {

    public PicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Item item) {
        MaterialCardView cardView = (MaterialCardView) helper.getView(R.id.card1);
        // A new layout manager and child adapter are built on every bind, so a recycled row
        // carries nothing over from the section it showed before. Rows hold at most three chips,
        // the row breaker never forces a break, and every chip is centred.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(cardView.getContext())
                .setChildGravity(48)
                .setScrollingEnabled(true)
                .setMaxViewsInRow(3)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .setRowBreaker(new IRowBreaker() {
                    @Override
                    public boolean isItemBreakRow(@IntRange(from = 0) int position) {
                        return false;
                    }
                }).setOrientation(ChipsLayoutManager.HORIZONTAL).setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT).withLastRow(true).build();

        TextView textView = (TextView) helper.getView(R.id.title);
        RecyclerView recyclerView = helper.getView(R.id.rvs1);
        recyclerView.setLayoutManager(chipsLayoutManager);
        PictureAdapter adapter = new PictureAdapter(R.layout.item_gn1);
        adapter.setListener(new PictureAdapter.ItemSelectListener() {
            @Override
            public void onItemSelect(DataItem data) {
                // The loading dialog is closed in both onResponse and onError, so every request
                // ends with it dismissed.
                DialogUtils.showLoadingDialog(recyclerView.getContext());
                // Request the item's data as JSON, then show the image it points to
                String urls = data.getUrl() + "&参数=json";
                OkHttpUtils.get()
                        .url(urls)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onResponse(String response, int id) {
                                Gson gson = new Gson();
                                // The dialog is dismissed before parsing, so a malformed body or a
                                // missing "img" value still closes it; those cases then return
                                // without showing anything.
                                DialogUtils.dismissCurrentDialog();
                                HashMap<String, Object> map;
                                try {
                                    // A body that is not a JSON object throws JsonSyntaxException
                                    // and the tap ends here; an empty body makes fromJson return
                                    // null, which the next check catches.
                                    map = gson.fromJson(response,
                                            new TypeToken<HashMap<String, Object>>() {
                                            }.getType());
                                } catch (JsonSyntaxException e) {
                                    return;
                                }
                                if (map == null || map.get("img") == null) {
                                    return;
                                }
                                String cover = "https:" + map.get("img").toString();
                                DialogUtils.showLoadingImageDialog(cardView.getContext(), cover, "图片系列");
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                DialogUtils.dismissCurrentDialog();
                            }
                        });
            }
        });
        adapter.addData(Item.getItems(item));
        recyclerView.setAdapter(adapter);

        // Showing starts from alpha 0 on a visible view and fades to 1. setListener(null) removes
        // a listener left by an earlier hide on the same view, which would otherwise set it GONE
        // when this fade ends.
        if (Item.isShowOf(item)) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAlpha(0f);
            recyclerView.animate().alpha(1f).setDuration(300).setListener(null);
        } else {
            // The list stays in the layout while it fades to 0 and is set GONE only when the
            // animation ends.
            recyclerView.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    recyclerView.setVisibility(View.GONE);
                }
            });
        }

        textView.setText(Item.getTitleOf(item));
    }

    /**
     * Per-section data: the title, whether the nested list is shown, and its entries. The instance
     * setters change fields only; a changed flag or title appears on the next convert of this
     * item, so the caller must notify the adapter. toString leaves out the entries.
     */
    public static class Item {
        private String title;
        private boolean isShow;
        private List<DataItem> items;

        public Item(String title, boolean isShow, List<DataItem> items) {
            this.title = title;
            this.isShow = isShow;
            this.items = items;
        }

        /**
         * Returns the stored list itself under a raw type, so changes to it reach the nested
         * adapter on the next bind.
         */
        public static List getItems(Item item) {
            return item.items;
        }

        public static boolean isShowOf(Item item) {
            return item.isShow;
        }

        public static String getTitleOf(Item item) {
            return item.title;
        }

        public String getTitle() {
            return this.title;
        }

        public void setShow(boolean show) {
            this.isShow = show;
        }

        public boolean isShow() {
            return this.isShow;
        }

        public void setTitle(String string) {
            this.title = string;
        }

        @Override
        public String toString() {
            return "Item{" +
                    "title='" + title + '\'' +
                    ", isShow=" + isShow +
                    '}';
        }
    }
}
