package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.databinding.ItemWangzheteshufuhaoBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 王者荣耀特殊名称: lists special symbols for game names (the blank filler ㅤ for blank or
 * duplicate names, ღ 彡 灬 ...). With a name typed, lists the name decorated with them. A tap
 * copies the entry.
 */
public class WangZheTeShuFuHaoActivity extends AppCompatActivity {

    /** The Hangul filler, shown as a blank in game names. */
    static final String BLANK = "\u3164";

    static final String[] SYMBOLS = {"ღ", "彡", "丶", "灬", "メ", "ζ", "♚", "♛", "✘", "〆", "℡", "゛",
            "ヾ", "ゞ", "ツ", "乀", "丿", "ぃ", "︵", "ミ", "☆", "★", "❀", "✿", "♡", "☯", "⊙", "≮",
            "≯", "〤", "ε", "з", "ฅ", "✎", "ℳ", "ɞ"};

    /** Decorations around a name: prefix and suffix. */
    private static final String[][] TEMPLATES = {{BLANK, ""}, {"", BLANK}, {"ღ", "ღ"}, {"彡", ""},
            {"丶", "灬"}, {"♚", ""}, {"ζ", "メ"}, {"〆", ""}, {"℡", "゛"}, {"︵", ""}, {"ミ", "彡"},
            {"✘", ""}, {"❀", "❀"}, {"ヾ", "ゞ"}, {"", "ツ"}, {"★", "★"}, {"♡", "♡"}, {"ɞ", ""}};

    private final List<String[]> items = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private GridLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wang_zhe_te_shu_fu_hao);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("王者荣耀特殊名称");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemWangzheteshufuhaoBinding binding = ItemWangzheteshufuhaoBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(binding.getRoot()) {
                };
                binding.getRoot().setTag(binding);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ItemWangzheteshufuhaoBinding binding = (ItemWangzheteshufuhaoBinding) holder.itemView.getTag();
                String[] item = items.get(position);
                binding.text.setText(item[0]);
                holder.itemView.setOnClickListener(v -> ResultRows.copy(v.getContext(), item[1]));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        recyclerView.setAdapter(adapter);

        TextInputEditText input = findViewById(R.id.textInputEditText);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                fill(s.toString().trim());
            }
        });
        fill("");
    }

    /** Symbols alone for an empty name, else the decorated names. */
    private void fill(String name) {
        items.clear();
        items.addAll(entries(name));
        layoutManager.setSpanCount(name.isEmpty() ? 4 : 1);
        adapter.notifyDataSetChanged();
    }

    /** Each entry: what the list shows, and what a tap copies. */
    static List<String[]> entries(String name) {
        List<String[]> list = new ArrayList<>();
        if (name.isEmpty()) {
            list.add(new String[]{"空白符", BLANK});
            list.add(new String[]{"空白名", BLANK + BLANK + BLANK});
            for (String s : SYMBOLS) {
                list.add(new String[]{s, s});
            }
        } else {
            for (String[] t : TEMPLATES) {
                String decorated = t[0] + name + t[1];
                String shown = decorated.replace(BLANK, "[空白]");
                list.add(new String[]{shown, decorated});
            }
        }
        return list;
    }
}
