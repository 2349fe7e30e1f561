package com.galravan.tools.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.entity.FunctionData;
import com.galravan.tools.helper.ToolLauncher;
import com.galravan.tools.manager.FunctionManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Searches the titles of all tools in FunctionManager's groups for the typed text and opens the
 * chosen tool through ToolLauncher.
 */
public class SearchActivity extends AppCompatActivity {

    private EditText searchEdit;
    private TextView emptyView;
    private final List<String> allTitles = new ArrayList<>();
    private final List<String> results = new ArrayList<>();
    private ResultAdapter adapter;

    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("name", keyword == null ? "" : keyword);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("搜索工具");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        searchEdit = findViewById(R.id.searchEdit);
        emptyView = findViewById(R.id.emptyView);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ResultAdapter();
        rv.setAdapter(adapter);

        collectTitles();

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });

        String keyword = getIntent().getStringExtra("name");
        searchEdit.setText(keyword == null ? "" : keyword);
        searchEdit.setSelection(searchEdit.getText().length());
        search(searchEdit.getText().toString());
    }

    /** Every tool title of every group, once each, in group order. */
    private void collectTitles() {
        Set<String> titles = new LinkedHashSet<>();
        List<List<ArrayList<FunctionData>>> all = new ArrayList<>(FunctionManager.getInstance().getAllGroups());
        for (List<ArrayList<FunctionData>> category : all) {
            if (category == null) continue;
            for (ArrayList<FunctionData> group : category) {
                if (group == null) continue;
                for (FunctionData data : group) {
                    if (data != null && data.getName() != null && data.getUrl() == null) {
                        titles.add(data.getName());
                    }
                }
            }
        }
        allTitles.clear();
        allTitles.addAll(titles);
    }

    private void search(String text) {
        results.clear();
        String key = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        if (!TextUtils.isEmpty(key)) {
            for (String title : allTitles) {
                if (title.toLowerCase(Locale.ROOT).contains(key)) {
                    results.add(title);
                }
            }
        }
        adapter.notifyDataSetChanged();
        if (TextUtils.isEmpty(key)) {
            emptyView.setText("请输入搜索内容");
            emptyView.setVisibility(View.VISIBLE);
        } else if (results.isEmpty()) {
            emptyView.setText("没有找到与“" + text.trim() + "”相关的工具");
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final TextView title;

            Holder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_tool, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String title = results.get(position);
            holder.title.setText(title);
            holder.itemView.setOnClickListener(v -> ToolLauncher.openTool(SearchActivity.this, title));
        }

        @Override
        public int getItemCount() {
            return results.size();
        }
    }
}
