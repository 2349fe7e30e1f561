package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 亲戚称呼计算: the user builds a chain of relations from "我" with the keypad (父 母 夫 妻 兄 弟
 * 姐 妹 子 女), e.g. 我的爸爸的哥哥, and "=" shows what to call that relative (伯父).
 * The chain is first simplified (爸爸的老婆 -> 妈妈, 哥哥的爸爸 -> 爸爸, ...), then looked up.
 */
public class RelativeActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /** Shows the chain typed so far ("我的爸爸的哥哥"). */
    private TextView expressionView;
    /** Shows the computed title. */
    private TextView resultView;

    static final int MAX_CHAIN = 8;
    /** Relation keys with their keypad labels and their names in the chain text. */
    static final String[] KEYS = {"f", "m", "h", "w", "ob", "lb", "os", "ls", "s", "d"};
    static final String[] KEY_LABELS = {"父", "母", "夫", "妻", "兄", "弟", "姐", "妹", "子", "女"};
    static final String[] KEY_NAMES = {"爸爸", "妈妈", "老公", "老婆", "哥哥", "弟弟", "姐姐", "妹妹", "儿子", "女儿"};

    private final List<String> chain = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relative);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("亲戚称呼计算");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        expressionView = findViewById(R.id.textView1);
        resultView = findViewById(R.id.textView2);
        LinearLayout keypad = findViewById(R.id.linear);
        buildKeypad(keypad);
        refresh();
    }

    /** Rows of four buttons: the ten relations, then 回退, 清空 and "=". */
    private void buildKeypad(LinearLayout keypad) {
        keypad.setOrientation(LinearLayout.VERTICAL);
        keypad.removeAllViews();
        List<String> labels = new ArrayList<>(Arrays.asList(KEY_LABELS));
        labels.add("回退");
        labels.add("清空");
        labels.add("=");
        LinearLayout row = null;
        for (int i = 0; i < labels.size(); i++) {
            if (i % 4 == 0) {
                row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                keypad.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            final String label = labels.get(i);
            MaterialButton button = new MaterialButton(this);
            button.setText(label);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(8, 8, 8, 8);
            row.addView(button, params);
            final int index = i;
            button.setOnClickListener(v -> onKey(index < KEYS.length ? KEYS[index] : label));
        }
    }

    private void onKey(String key) {
        switch (key) {
            case "回退":
                if (chain.isEmpty()) {
                    ToastUtils2.showShort("已经是自己了");
                } else {
                    chain.remove(chain.size() - 1);
                }
                resultView.setText("");
                break;
            case "清空":
                chain.clear();
                resultView.setText("");
                break;
            case "=":
                if (chain.isEmpty()) {
                    ToastUtils2.showShort("请先选择亲戚关系");
                    return;
                }
                resultView.setText(calculate(chain));
                break;
            default:
                if (chain.size() >= MAX_CHAIN) {
                    ToastUtils2.showShort("关系链太长了，最多" + MAX_CHAIN + "层");
                    return;
                }
                chain.add(key);
                resultView.setText("");
                break;
        }
        refresh();
    }

    private void refresh() {
        expressionView.setText(describe(chain));
    }

    /** ["f","ob"] -> "我的爸爸的哥哥"; the empty chain is "我". */
    static String describe(List<String> keys) {
        StringBuilder sb = new StringBuilder("我");
        for (String key : keys) {
            sb.append("的").append(KEY_NAMES[Arrays.asList(KEYS).indexOf(key)]);
        }
        return sb.toString();
    }

    // ---- calculation ----

    /** Pairs that collapse to a shorter chain: "a,b" -> replacement (may be empty = 自己). */
    private static final Map<String, String> REDUCE = new HashMap<>();
    /** Simplified chain -> title. */
    private static final Map<String, String> TITLES = new HashMap<>();

    private static void reduce(String from, String to) {
        REDUCE.put(from, to);
    }

    private static void title(String title, String... chains) {
        for (String c : chains) TITLES.put(c, title);
    }

    static {
        reduce("f,w", "m");
        reduce("m,h", "f");
        reduce("h,w", "");
        reduce("w,h", "");
        for (String sibling : new String[]{"ob", "lb", "os", "ls"}) {
            // A sibling's parents are one's own parents.
            reduce(sibling + ",f", "f");
            reduce(sibling + ",m", "m");
        }
        for (String child : new String[]{"s", "d"}) {
            // A child's brothers are one's sons, its sisters one's daughters.
            reduce(child + ",ob", "s");
            reduce(child + ",lb", "s");
            reduce(child + ",os", "d");
            reduce(child + ",ls", "d");
            // The spouse's children are taken as one's own.
            reduce("h," + child, child);
            reduce("w," + child, child);
        }
        reduce("ob,ob", "ob");
        reduce("lb,lb", "lb");
        reduce("os,os", "os");
        reduce("ls,ls", "ls");
        reduce("ob,os", "os");
        reduce("os,ob", "ob");
        reduce("lb,ls", "ls");
        reduce("ls,lb", "lb");

        title("自己", "");
        for (int i = 0; i < KEYS.length; i++) title(KEY_NAMES[i], KEYS[i]);
        title("爷爷", "f,f");
        title("奶奶", "f,m");
        title("外公", "m,f");
        title("外婆", "m,m");
        title("曾祖父", "f,f,f");
        title("曾祖母", "f,f,m");
        title("外曾祖父", "m,f,f");
        title("外曾祖母", "m,f,m");
        title("伯祖父", "f,f,ob");
        title("叔祖父", "f,f,lb");
        title("姑奶奶", "f,f,os", "f,f,ls");
        title("舅爷爷", "f,m,ob", "f,m,lb");
        title("姨奶奶", "f,m,os", "f,m,ls");
        title("伯父", "f,ob");
        title("叔叔", "f,lb");
        title("姑妈", "f,os", "f,ls");
        title("舅舅", "m,ob", "m,lb");
        title("姨妈", "m,os", "m,ls");
        title("伯母", "f,ob,w");
        title("婶婶", "f,lb,w");
        title("姑父", "f,os,h", "f,ls,h");
        title("舅妈", "m,ob,w", "m,lb,w");
        title("姨父", "m,os,h", "m,ls,h");
        title("堂兄弟", "f,ob,s", "f,lb,s");
        title("堂姐妹", "f,ob,d", "f,lb,d");
        title("表兄弟", "f,os,s", "f,ls,s", "m,ob,s", "m,lb,s", "m,os,s", "m,ls,s");
        title("表姐妹", "f,os,d", "f,ls,d", "m,ob,d", "m,lb,d", "m,os,d", "m,ls,d");
        title("哥哥/弟弟（或自己）", "f,s", "m,s");
        title("姐姐/妹妹（或自己）", "f,d", "m,d");
        title("老公（或自己）", "s,f", "d,f");
        title("老婆（或自己）", "s,m", "d,m");
        title("嫂子", "ob,w");
        title("弟媳", "lb,w");
        title("姐夫", "os,h");
        title("妹夫", "ls,h");
        title("侄子", "ob,s", "lb,s");
        title("侄女", "ob,d", "lb,d");
        title("外甥", "os,s", "ls,s");
        title("外甥女", "os,d", "ls,d");
        title("侄媳妇", "ob,s,w", "lb,s,w");
        title("侄女婿", "ob,d,h", "lb,d,h");
        title("外甥媳妇", "os,s,w", "ls,s,w");
        title("外甥女婿", "os,d,h", "ls,d,h");
        title("儿媳", "s,w");
        title("女婿", "d,h");
        title("孙子", "s,s");
        title("孙女", "s,d");
        title("外孙", "d,s");
        title("外孙女", "d,d");
        title("孙媳妇", "s,s,w");
        title("孙女婿", "s,d,h");
        title("曾孙", "s,s,s");
        title("曾孙女", "s,s,d");
        title("亲家公", "s,w,f", "d,h,f");
        title("亲家母", "s,w,m", "d,h,m");
        title("公公", "h,f");
        title("婆婆", "h,m");
        title("岳父", "w,f");
        title("岳母", "w,m");
        title("大伯子", "h,ob");
        title("小叔子", "h,lb");
        title("大姑子", "h,os");
        title("小姑子", "h,ls");
        title("大舅子", "w,ob");
        title("小舅子", "w,lb");
        title("大姨子", "w,os");
        title("小姨子", "w,ls");
        title("妯娌", "h,ob,w", "h,lb,w");
        title("连襟", "w,os,h", "w,ls,h");
    }

    /** Applies the reductions until none matches. */
    static List<String> simplify(List<String> keys) {
        List<String> list = new ArrayList<>(keys);
        boolean changed = true;
        while (changed) {
            changed = false;
            for (int i = 0; i + 1 < list.size(); i++) {
                String replacement = REDUCE.get(list.get(i) + "," + list.get(i + 1));
                if (replacement != null) {
                    list.remove(i + 1);
                    list.remove(i);
                    if (!replacement.isEmpty()) list.add(i, replacement);
                    changed = true;
                    break;
                }
            }
        }
        return list;
    }

    /** The title for a chain of relation keys, or a message when it is not known. */
    static String calculate(List<String> keys) {
        String title = TITLES.get(String.join(",", simplify(keys)));
        return title != null ? title : "关系太远或有误，暂未收录";
    }
}
