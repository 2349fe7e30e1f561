package com.galravan.tools.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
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
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 特色榜单: shows the featured tool groups, one card per group with a grid of its tools. A tap
 * opens the tool, a long tap shows the favourite/shortcut menu. Like ToolsActivity, the groups
 * travel through a static field and only the title travels as the extra "标题".
 */
public class ToolsFeatureActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv)
    public RecyclerView rv;

    /** Set by steatSelf before the activity starts; null after the process is recreated. */
    private static List<ArrayList<FunctionData>> sData;

    public static void steatSelf(Context context, String name, List<ArrayList<FunctionData>> data) {
        Intent intent = ExtraIntentFactory.createExtraIntent(context, ToolsFeatureActivity.class, "标题", name);
        sData = data;
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_feature);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor("#F5FDFF")
                .navigationBarColor("#F5FDFF")
                .autoDarkModeEnable(true)
                .init();
        String title = getIntent().getStringExtra("标题");
        toolbar.setTitle(TextUtils.isEmpty(title) ? "特色榜单" : title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        rv.setLayoutManager(new LinearLayoutManager(this));
        GroupAdapter adapter = new GroupAdapter(R.layout.item_recyclerview);
        if (sData != null) {
            adapter.setList(sData);
        }
        rv.setAdapter(adapter);

        AutoTransitionHelper.beginAutoTransition(root);
    }

    /** One row per group: a white card holding a three-column grid of the group's tools. */
    public class GroupAdapter extends BaseQuickAdapter<ArrayList<FunctionData>, BaseViewHolder> {

        public GroupAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ArrayList<FunctionData> item) {
            ItemRecyclerviewBinding binding = ItemRecyclerviewBinding.bind(helper.getView(R.id.root));
            binding.root.removeAllViews();

            CardView cardView = new CardView(getContext());
            LinearLayout.LayoutParams cardViewParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            cardViewParams.setMargins(10, 25, 10, 25);
            cardView.setLayoutParams(cardViewParams);
            cardView.setRadius(50);
            cardView.setCardElevation(10);
            cardView.setCardBackgroundColor(Color.WHITE);

            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setNestedScrollingEnabled(false);
            ToolAdapter toolAdapter = new ToolAdapter(R.layout.item_new_button);
            toolAdapter.setList(item);
            recyclerView.setAdapter(toolAdapter);

            cardView.addView(recyclerView);
            binding.root.addView(cardView);
        }
    }

    /** One button per tool: icon, name and, when the entry has one, its subtitle below. */
    public class ToolAdapter extends BaseQuickAdapter<FunctionData, BaseViewHolder> {

        public ToolAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, FunctionData item) {
            ItemNewButtonBinding binding = ItemNewButtonBinding.bind(helper.getView(R.id.root));
            Object icon = item.getUrl();
            if (icon == null && item.getIcon() != 0) {
                icon = item.getIcon();
            }
            if (icon != null) {
                Glide.with(getContext()).load(icon).into(binding.iv);
            }
            if (TextUtils.isEmpty(item.getTitle())) {
                binding.tv.setText(item.getName());
            } else {
                SpannableStringBuilder text = new SpannableStringBuilder(item.getName()).append('\n');
                int start = text.length();
                text.append(item.getTitle());
                text.setSpan(new RelativeSizeSpan(0.8f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new ForegroundColorSpan(Color.GRAY), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tv.setText(text);
            }
            binding.root.setOnClickListener(v -> ToolLauncher.openTool(ToolsFeatureActivity.this, item.getName()));
            binding.root.setOnLongClickListener(v -> {
                ToolLauncher.showFavoriteMenu(ToolsFeatureActivity.this, item.getName(), item.getIcon());
                return true;
            });
        }
    }
}
