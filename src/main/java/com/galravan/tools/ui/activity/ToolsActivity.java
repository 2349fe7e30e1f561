/*
 * Shows groups of tools as cards, each holding a four-column grid of icon-and-name buttons.
 * Callers pass the groups through steatSelf or steatSelfs, which store them in the static sData1
 * and start a screen titled through the "标题" extra. onCreate gives sData1 to a single-row outer
 * adapter, which builds one card per group, each with its own item adapter. Tapping a tool opens a
 * form for entries with a URL or launches the tool by name otherwise. A long press offers a
 * favourites menu or a toast.
 */
package com.galravan.tools.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.databinding.ItemNewButtonBinding;
import com.galravan.tools.databinding.ItemRecyclerviewBinding;
import com.galravan.tools.entity.FunctionData;
import com.galravan.tools.helper.ExtraIntentFactory;
import com.galravan.tools.helper.ToolLauncher;
import com.galravan.tools.utils.ToastUtils2;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.belnofen.chatgpt.ui.activity.CreateFormActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ToolsActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv)
    public RecyclerView rv;

    private static List<FunctionData> sData;

    private HashMap<String, Object> map = new HashMap<>();
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Static hand-off from the launchers to the started screen. It outlives single instances, and
     * each launch overwrites it.
     */
    private static List<ArrayList<FunctionData>> sData1;

    /**
     * Sets sData1 before startActivity, so the data is in place before the started screen is
     * created. This launcher targets ToolsFeatureActivity.
     */
    public static void steatSelf(Context context, String name, List<ArrayList<FunctionData>> data) {
        Intent intent = ExtraIntentFactory.createExtraIntent(context, ToolsFeatureActivity.class, "标题", name);
        sData1 = data;
        context.startActivity(intent);
    }

    /**
     * Same hand-off as steatSelf, but it starts ToolsActivity itself.
     */
    public static void steatSelfs(Context context, String name, List<ArrayList<FunctionData>> data) {
        Intent intent = ExtraIntentFactory.createExtraIntent(context, ToolsActivity.class, "标题", name);
        sData1 = data;
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor("#F5FDFF")
                .navigationBarColor("#F5FDFF")
                .autoDarkModeEnable(true)
                .init();
        // The title comes from the "标题" extra written by the launchers.
        toolbar.setTitle(getIntent().getStringExtra("标题"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // A cache this large keeps almost every row's built view instead of rebinding it.
        rv.setItemViewCacheSize(9999);

        if (sData != null) {
            for (FunctionData functionData : sData) {
                map = new HashMap<>();
                map.put("name", functionData.getName());
                listmap.add(map);
            }
        }

        // sData1's elements are ArrayList<FunctionData>, not the adapter's item type, so only
        // addData(T) applies. The whole group list therefore becomes one row. With a null sData1
        // no adapter is set.
        if (sData1 != null) {
            CompanyInfoAdapter2 adapter2 = new CompanyInfoAdapter2(R.layout.item_recyclerview);
            adapter2.addData(sData1);
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setAdapter(adapter2);
        }

        AutoTransitionHelper.beginAutoTransition(root);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each item is the whole list of groups. For every group, convert adds a new CardView holding
     * a white four-column ShapeRecyclerView to the row's root.
     */
    public class CompanyInfoAdapter2 extends BaseQuickAdapter<List<ArrayList<FunctionData>>, BaseViewHolder> {

        public CompanyInfoAdapter2(int layoutResId) {
            super(layoutResId);
        }


        @Override
        public void convert(@NonNull BaseViewHolder helper, List<ArrayList<FunctionData>> item) {
            ItemRecyclerviewBinding binding = ItemRecyclerviewBinding.bind(helper.getView(R.id.root));
            for (ArrayList<FunctionData> functionDataList : item) {
                // 创建外层的CardView
                CardView cardView = new CardView(getContext());
                LinearLayout.LayoutParams cardViewParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // These values go to the framework as raw pixels, as do the radius and elevation
                // below, so the on-screen size changes with screen density.
                cardViewParams.setMargins(10, 25, 10, 25);
                cardView.setLayoutParams(cardViewParams);
                cardView.setRadius(50); // 设置圆角
                cardView.setCardElevation(10); // 设置阴影

                // 创建ShapeRecyclerView
                ShapeRecyclerView recyclerView = new ShapeRecyclerView(getContext());
                RecyclerView.LayoutParams recyclerViewParams = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
                recyclerView.setLayoutParams(recyclerViewParams);
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                // 设置白色背景
                ShapeDrawableBuilder shapeDrawableBuilder = recyclerView.getShapeDrawableBuilder();
                shapeDrawableBuilder.setSolidColor(Color.parseColor("#FFFFFF"));
                shapeDrawableBuilder.intoBackground();

                // Every group gets its own item adapter, so each card lists only its own tools.
                CompanyInfoItemAdapter itemAdapter2 = new CompanyInfoItemAdapter(R.layout.item_new_button);
                itemAdapter2.addData(functionDataList);
                recyclerView.setAdapter(itemAdapter2);

                // 将ShapeRecyclerView添加到cardView中
                cardView.addView(recyclerView);

                // 将cardView添加到rootLayout中
                binding.root.addView(cardView);
            }
        }
    }

    /**
     * Binds one tool cell: its icon, its name, and click and long-click actions.
     */
    public class CompanyInfoItemAdapter extends BaseQuickAdapter<FunctionData, BaseViewHolder> {

        public CompanyInfoItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, FunctionData item) {
            ItemNewButtonBinding binding = ItemNewButtonBinding.bind(helper.getView(R.id.root));
            // Uses the URL when there is one. Otherwise it uses the drawable resource id, but only
            // if it is non-zero. With neither, Glide is not called and the image is left as it is.
            Object icon = item.getUrl();
            if (icon == null && item.getIcon() != 0) {
                icon = item.getIcon();
            }
            if (icon != null) {
                System.out.println(icon);
                Glide.with(getContext())
                        .load(icon)
                        .into(binding.iv);
            }
            binding.tv.setText(item.getName());
            // A non-null URL marks a form entry, which opens CreateFormActivity with the item's
            // JSON. Other entries are opened by name through ToolLauncher.
            binding.root.setOnClickListener(view -> {
                if (item.getUrl()!=null){
                    CreateFormActivity.start(getContext(),item.getJson());
                }else {
                    ToolLauncher.openTool(ToolsActivity.this, item.getName());
                }
            });
            binding.root.setOnLongClickListener(view -> {
                if (item.getUrl()!=null){
                    ToastUtils2.showShort("AI功能暂不支持收藏，快捷方式");
                }else {
                    ToolLauncher.showFavoriteMenu(ToolsActivity.this, item.getName(), item.getIcon());
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
    }

}
