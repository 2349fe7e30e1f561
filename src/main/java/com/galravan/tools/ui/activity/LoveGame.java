/*
 * Runs a turn-based text game driven by a remote web API. onCreate requests the start of a game;
 * each successful reply's data object is appended to a story list, and its "opt" strings become
 * choice buttons. rv shows the accumulated story entries (a title plus joined text lines) in a
 * vertical list, while rv1 shows the current choices in a two-column grid. Tapping a choice sends
 * its text as the next message. A successful reply replaces the choices, appends a story entry,
 * rebuilds both adapters and scrolls to the newest entry. A reply whose code lacks "200" shows a
 * toast and closes the screen.
 */
package com.galravan.tools.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

//恋爱小游戏
public class LoveGame extends AppCompatActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are unset before that call.
     */
    @BindView(R.id.recycler)
    public RecyclerView rv;
    @BindView(R.id.recycler1)
    public RecyclerView rv1;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * The current choice texts. Every Recyclerview2Adapter is built over this same list object,
     * and a successful choice reply clears and refills it.
     */
    public ArrayList<String> tion = new ArrayList<>();
    /**
     * Every data object received so far, in arrival order, one per story row; it is only appended
     * to, so the story keeps growing.
     */
    public ArrayList<HashMap<String, Object>> hashMaps = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_game);
        // Binding must come after setContentView so the ids exist in the inflated layout, and
        // before toolbar, rv or rv1 are touched.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        toolbar.setTitle(getString(R.string.恋爱小游戏));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // With a cache this large, nearly every off-screen row view is kept instead of being
        // recycled and rebound.
        rv.setItemViewCacheSize(9999);
        rv1.setItemViewCacheSize(9999);

        // 设置工具栏导航按钮点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //RV
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Two columns for the choice buttons.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rv.setLayoutManager(layoutManager);
        rv1.setLayoutManager(gridLayoutManager);
        StringCallback tCallBack = new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // Gson turns a JSON number into a Double, so a code of 200 becomes "200.0" after
                // toString; that is why the check below uses contains rather than equals. A string
                // "200" also passes.
                HashMap<String, Object> intent = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                // The data value is written back to JSON and parsed again to obtain it as a
                // HashMap<String, Object>.
                HashMap<String, Object> maps = new Gson().fromJson(new Gson().toJson(intent.get("data")), new TypeToken<HashMap<String, Object>>() {
                }.getType());
                String Response = intent.get("code").toString();
                if (Response.contains("200")) {
                    ArrayList<String> opts = new Gson().fromJson(new Gson().toJson(maps.get("opt")), new TypeToken<ArrayList<String>>() {
                    }.getType());
                    // The choice grid gets an adapter only when the reply has options; with an
                    // empty list, rv1 keeps whatever it showed before, which on this first reply
                    // is nothing.
                    if (!opts.isEmpty()) {
                        for (String data : opts) {
                            tion.add(data);
                        }
                        rv1.setAdapter(new Recyclerview2Adapter(tion));
                    }
                    //添加数据
                    hashMaps.add(maps);
                    // The reply is added as a story row even when it carried no options; a fresh
                    // adapter is set over the same growing list.
                    rv.setAdapter(new Recyclerview1Adapter(hashMaps));
                } else {
                    ToastUtils2.showDefault("接口异常  请反馈");
                    finish();
                }

            }

            // Network failures show a message and close the screen.
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils2.showDefault("网络异常  请重试");
                finish();
            }
        };
        // The start request is sent last, after both lists have their layout managers and the
        // callback is defined.
        OkHttpUtils
                .get()
                .url("https://xiaoapi.cn/API/yl_lazj.php?msg=游戏开始")
                .build()
                .execute(tCallBack);

    }

    /**
     * Shows one button per string in _data. It reads the list by reference, so clearing tion
     * changes what an existing adapter would show.
     */
    public class Recyclerview2Adapter extends RecyclerView.Adapter<Recyclerview2Adapter.ViewHolder> {

        public ArrayList<String> _data;

        public Recyclerview2Adapter(ArrayList<String> _arr) {
            _data = _arr;
        }

        @Override
        public Recyclerview2Adapter.ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
            LayoutInflater _inflater = (LayoutInflater) _parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated with no parent and then given explicit layout params, so it
            // fills the list's width and wraps its height.
            View _v = _inflater.inflate(R.layout.item_love1, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }

        @Override
        public void onBindViewHolder(ViewHolder _holder, final int _position) {
            View _view = _holder.itemView;
            MaterialButton button = _view.findViewById(R.id.button1);
            button.setText(_data.get(_position));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OkHttpUtils
                            .get()
                            .url("https://xiaoapi.cn/API/yl_lazj.php?msg=" + _data.get(_holder.getAbsoluteAdapterPosition()))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onResponse(String response, int id) {
                                    // The raw reply is printed to standard output before it is
                                    // parsed.
                                    System.out.println(response);
                                    HashMap<String, Object> intent = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    HashMap<String, Object> maps = new Gson().fromJson(new Gson().toJson(intent.get("data")), new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    String Response = intent.get("code").toString();

                                    if (Response.contains("200")) {
                                        ArrayList<String> opts = new Gson().fromJson(new Gson().toJson(maps.get("opt")), new TypeToken<ArrayList<String>>() {
                                        }.getType());
                                        // The old choices are cleared before the new ones are
                                        // added, so the grid shows only the latest set rather than
                                        // an accumulation.
                                        if (!opts.isEmpty()) {
                                            tion.clear();
                                            for (String data : opts) {
                                                tion.add(data);
                                            }
                                            rv1.setAdapter(new Recyclerview2Adapter(tion));
                                        }
                                        //添加数据
                                        hashMaps.add(maps);
                                        Recyclerview1Adapter adapter1 = new Recyclerview1Adapter(hashMaps);
                                        rv.setAdapter(adapter1);

                                        // The last index is count minus one; for example, with
                                        // three story rows the list scrolls to position 2.
                                        rv.scrollToPosition(adapter1.getItemCount() - 1);
                                    } else {
                                        ToastUtils2.showDefault("接口异常/游戏已结束");
                                        finish();
                                    }
                                }

                                // A failed choice request does nothing: the screen stays open and
                                // the current choices remain.
                                @Override
                                public void onError(Call call, Exception e, int id) {

                                }
                            });
                }
            });
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }

    /**
     * Shows one story row per data map. Each row shows the map's "title" and, if present, the
     * non-null lines from its "text" array joined by newlines.
     */
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

        public ArrayList<HashMap<String, Object>> _data;

        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }

        @Override
        public Recyclerview1Adapter.ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
            LayoutInflater _inflater = (LayoutInflater) _parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View _v = _inflater.inflate(R.layout.love_left, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }

        @Override
        public void onBindViewHolder(ViewHolder _holder, final int _position) {
            View _view = _holder.itemView;

            TextView title = _view.findViewById(R.id.tx_title);
            TextView leftt = _view.findViewById(R.id.tx_left);
            CardView leftc = _view.findViewById(R.id.cardView2);

            // "text" is written back to JSON and parsed again as a list of strings, so each line
            // can be checked for null.
            ArrayList<String> leftarr = new Gson().fromJson(new Gson().toJson(_data.get(_position).get("text")), new TypeToken<ArrayList<String>>() {
            }.getType());

            String content = "";

            for (int i = 0; i < leftarr.size(); i++) {
                if (leftarr.get(i) != null) {
                    // The first non-null line is added as is, and each later one gets a leading
                    // newline; for example, ["a", null, "b"] gives "a\nb".
                    content = content.isEmpty() ? content += leftarr.get(i).toString() : (content += "\n" + leftarr.get(i).toString());
                }
            }
            // The text view and its card are made visible only when at least one line exists.
            if (!content.isEmpty()) {
                leftt.setText(content);
                leftt.setVisibility(View.VISIBLE);
                leftc.setVisibility(View.VISIBLE);
            }
            // Every row shows its title; the map's "title" value is required here because toString
            // is called on it directly.
            title.setText(_data.get(_position).get("title").toString());
            title.setVisibility(View.VISIBLE);

        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }


}
