package com.galravan.tools.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.chatgpt.ui.activity.CreateFormActivity;
import com.bumptech.glide.Glide;
import com.galravan.tools.R;
import com.galravan.tools.entity.AiData;
import com.galravan.tools.entity.FunctionData;
import com.galravan.tools.manager.FunctionManager;
import com.galravan.tools.utils.ToastUtils2;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * AI工具: lists the AI creation forms that FunctionManager loaded, grouped by category, and opens
 * the chosen form in CreateFormActivity.
 */
public class AiToolsActivity extends AppCompatActivity {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private static List<AiData> sData;

    /** One row: a category header (name set, data null) or one AI form. */
    private static class Row {
        final String header;
        final FunctionData data;

        Row(String header, FunctionData data) {
            this.header = header;
            this.data = data;
        }
    }

    private final List<Row> rows = new ArrayList<>();

    public static void steatSelfs(Context context, String name, List<AiData> data) {
        Intent intent = new Intent(context, AiToolsActivity.class);
        intent.putExtra("标题", name);
        sData = data;
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_tools);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        String title = getIntent().getStringExtra("标题");
        toolbar.setTitle(title == null ? "AI工具" : title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        List<AiData> data = sData != null ? sData : FunctionManager.getInstance().getAiDataList();
        if (data != null) {
            for (AiData category : new ArrayList<>(data)) {
                if (category == null || category.getModel() == null || category.getModel().isEmpty()) continue;
                rows.add(new Row(category.getName(), null));
                for (FunctionData item : category.getModel()) {
                    rows.add(new Row(null, item));
                }
            }
        }

        TextView emptyView = findViewById(R.id.emptyView);
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);

        RecyclerView rv = findViewById(R.id.rv);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return rows.get(position).header != null ? 4 : 1;
            }
        });
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(new AiAdapter());
    }

    private void open(FunctionData item) {
        if (item.getJson() == null) {
            ToastUtils2.showDefault("该AI工具暂不可用");
            return;
        }
        CreateFormActivity.start(this, item.getJson());
    }

    private class AiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).header != null ? TYPE_HEADER : TYPE_ITEM;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                TextView header = new TextView(parent.getContext());
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
                header.setPadding(pad, pad, pad, pad / 2);
                header.setTextSize(16);
                header.setTypeface(Typeface.DEFAULT_BOLD);
                return new RecyclerView.ViewHolder(header) {
                };
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_tool, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.header != null) {
                ((TextView) holder.itemView).setText(row.header);
                return;
            }
            FunctionData item = row.data;
            TextView tv = holder.itemView.findViewById(R.id.tv);
            ImageView iv = holder.itemView.findViewById(R.id.iv);
            tv.setText(item.getName());
            if (item.getUrl() != null) {
                Glide.with(AiToolsActivity.this).load(item.getUrl()).into(iv);
            }
            holder.itemView.setOnClickListener(v -> open(item));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
