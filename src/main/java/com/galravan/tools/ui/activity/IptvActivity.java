/*
 * Shows a fixed list of live TV channels as buttons and, when one is tapped, resolves its stream
 * address in a BackgroundTask and opens a player or a browser on it. onCreate parses a built-in
 * table of newline-separated name,url lines into listmap, a list of maps keyed name and url, and
 * gives that list to the adapter. Each button click shows a loading dialog and runs a task whose
 * doInBackground stores the address reached after redirects in the shared realUrl field. Its
 * onPostExecute then closes the dialog and picks the target screen from that address.
 */
package com.galravan.tools.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.utils.BackgroundTask;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public class IptvActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv)
    public RecyclerView rv;


    private String TAG = "IptvActivity";
    /**
     * Scratch map for the row being built in onCreate; it is replaced by a fresh map for each row.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Raw name,url lines, before they are split into rows.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Parsed rows; the adapter keeps this same list as its data.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Written by the click task's background step and read by its onPostExecute; null means no
     * address was found.
     */
    private String realUrl = null;

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_iptv);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();

        toolbar.setTitle(getString(R.string.IPTV电视直播));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Keeps up to 9999 item views cached off screen; with the 60 channels below, rows that
        // scroll out are kept and can come back without being rebound.
        rv.setItemViewCacheSize(9999);

        try {
            // Clears the collections before filling them; list is replaced outright on the next
            // line in any case.
            map.clear();
            list.clear();
            listmap.clear();
                    // Each of the 60 lines is one channel written as name,url. Splitting on
                    // newline gives one entry per channel, and the fixed-size Arrays.asList result
                    // is copied into a mutable ArrayList.
                    list = new ArrayList<>(Arrays.asList(("CCTV-1 综合,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226016/index.m3u8\n" +
                            "CCTV-2 财经,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225588/index.m3u8\n" +
                            "CCTV-3 综艺,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226021/index.m3u8\n" +
                            "CCTV-4 中文国际,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226428/index.m3u8\n" +
                            "CCTV-5 体育,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226019/index.m3u8\n" +
                            "CCTV-5+ 体育赛事,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225603/index.m3u8\n" +
                            "CCTV-6 电影,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226010/index.m3u8\n" +
                            "CCTV-7 国防军事,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225733/index.m3u8\n" +
                            "CCTV-8 电视剧,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226008/index.m3u8\n" +
                            "CCTV-9 纪录,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225734/index.m3u8\n" +
                            "CCTV-10 科教,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225730/index.m3u8\n" +
                            "CCTV-11 戏曲,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225597/index.m3u8\n" +
                            "CCTV-12 社会与法,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225731/index.m3u8\n" +
                            "CCTV-13 新闻,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226011/index.m3u8\n" +
                            "CCTV-14 少儿,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225732/index.m3u8\n" +
                            "CCTV-15 音乐,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225601/index.m3u8\n" +
                            "CCTV-16 奥林匹克,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226100/index.m3u8\n" +
                            "CCTV-17 农业农村,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225765/index.m3u8\n" +
                            "安徽卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226391/index.m3u8\n" +
                            "兵团卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226439/index.m3u8\n" +
                            "北京卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225728/index.m3u8\n" +
                            "卡酷少儿,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225654/index.m3u8\n" +
                            "BTV纪实,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225729/index.m3u8\n" +
                            "CETV-1,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225652/index.m3u8\n" +
                            "CETV-2,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226425/index.m3u8\n" +
                            "CETV-3,http://ott.mobaibox.com/PLTV/3/224/3221227018/index.m3u8\n" +
                            "CETV-4,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225783/index.m3u8\n" +
                            "重庆卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226409/index.m3u8\n" +
                            "东方卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225735/index.m3u8\n" +
                            "东南卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226341/index.m3u8\n" +
                            "甘肃卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225633/index.m3u8\n" +
                            "广东卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226248/index.m3u8\n" +
                            "广西卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226380/index.m3u8\n" +
                            "贵州卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226474/index.m3u8\n" +
                            "河北卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226406/index.m3u8\n" +
                            "黑龙江卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226327/index.m3u8\n" +
                            "河南卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226480/index.m3u8\n" +
                            "湖北卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225627/index.m3u8\n" +
                            "湖南卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225610/index.m3u8\n" +
                            "江苏卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225613/index.m3u8\n" +
                            "江西卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226344/index.m3u8\n" +
                            "吉林卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226397/index.m3u8\n" +
                            "辽宁卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225619/index.m3u8\n" +
                            "内蒙古卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225634/index.m3u8\n" +
                            "宁夏卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225632/index.m3u8\n" +
                            "青海卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225628/index.m3u8\n" +
                            "山东教育电视台,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225655/index.m3u8\n" +
                            "山东卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226456/index.m3u8\n" +
                            "山西卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225624/index.m3u8\n" +
                            "陕西卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225625/index.m3u8\n" +
                            "深圳卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225739/index.m3u8\n" +
                            "四川卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226338/index.m3u8\n" +
                            "天津卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225740/index.m3u8\n" +
                            "海南卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226465/index.m3u8\n" +
                            "厦门卫视,http://ott.mobaibox.com/PLTV/3/224/3221226996/index.m3u8\n" +
                            "新疆卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225635/index.m3u8\n" +
                            "西藏卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225638/index.m3u8\n" +
                            "延边卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226516/index.m3u8\n" +
                            "云南卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226444/index.m3u8\n" +
                            "浙江卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225612/index.m3u8").split("\n")));
                    // Turns each line into a row map. For a line "CETV-1,<stream url>", piece 0
                    // gives the name CETV-1 and piece 1 the url. A name must not contain a comma,
                    // or piece 1 would be part of the name.
                    for (int i = 0; i < list.size(); i++) {
                        // A new map per row is required because listmap stores references; reusing
                        // one map would leave every row showing the last channel.
                        map = new HashMap<>();
                        map.put("name", list.get(i).split(",")[0]);
                        map.put("url", list.get(i).split(",")[1]);
                        listmap.add(map);
                    }
                    // Animates the list's first appearance within root.
                    TransitionManager.beginDelayedTransition(root, new AutoTransition());
                    rv.setAdapter(new Recyclerview1Adapter(listmap));
                    Objects.requireNonNull(rv.getAdapter()).notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds each row map to a button. It keeps the caller's list itself, not a copy, so changes to
     * listmap show up after a notify.
     */
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

        public ArrayList<HashMap<String, Object>> _data;

        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
            LayoutInflater _inflater = (LayoutInflater) _parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, the item's XML layout params are lost, so full-width,
            // wrap-content params are set explicitly on the next lines.
            View _v = _inflater.inflate(R.layout.item_button, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }

        @Override
        public void onBindViewHolder(ViewHolder _holder, final int _position) {
            View _view = _holder.itemView;

            // The layout's button1 must be a MaterialButton, or this cast throws a
            // ClassCastException on bind.
            Button button1 = (MaterialButton) _view.findViewById(R.id.button1);
            // The name, stored as a String, is cast to CharSequence for the label.
            button1.setText((CharSequence) _data.get(_position).get("name"));

            // The listener is replaced on every bind, so a recycled view always acts for the
            // position it now shows; _position is fixed at the moment the view is bound.
            button1.setOnClickListener(v -> {
                // The dialog shown here is closed in onPostExecute, however the lookup ends.
                DialogUtils.showLoadingDialog(IptvActivity.this);
                BackgroundTask myTasks = new BackgroundTask(IptvActivity.this) {
                    @Override
                    public void doInBackground() {
                        // Forget the previous channel's address so a failed lookup is reported as empty
                        realUrl = null;
                        // Declared outside the try so that the finally block can disconnect it.
                        HttpURLConnection conn = null;
                        try {
                            // Follow redirects to find the final stream address
                            URL url = new URL(String.valueOf(_data.get(_position).get("url")));
                            conn = (HttpURLConnection) url.openConnection();
                            // getResponseCode sends the request. HttpURLConnection follows
                            // redirects by default, though not between http and https, so getURL
                            // then returns the final address; a channel with no redirect keeps its
                            // own URL.
                            conn.getResponseCode();
                            realUrl = conn.getURL().toString();
                            conn.disconnect();
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            if (conn != null) {
                                // Runs on every exit path, including after the disconnect already
                                // made in the try.
                                conn.disconnect();
                            }
                        }
                    }


                    @Override
                    public void onPostExecute() {
                        DialogUtils.dismissCurrentDialog();
                        // A null or empty realUrl shows a toast and opens nothing.
                        if (TextUtils.isEmpty(realUrl)) {
                            ToastUtils2.showDefault("播放地址为空");
                        } else {
                            Intent intent;
                            // The test is a substring match anywhere in the address. A final URL
                            // ending in /index.m3u8, or carrying .m3u8 before a query string,
                            // opens the player as a live stream titled with the channel name.
                            if (realUrl.contains(".m3u8") || realUrl.contains(".mp4")) {
                                intent = new Intent();
                                intent.putExtra("url", realUrl);
                                intent.putExtra("title", String.valueOf(_data.get(_position).get("name")));
                                intent.putExtra("islive", true);
                                intent.setClass(IptvActivity.this, PlayerActivity.class);
                            } else {
                                // Any other address opens in BrowserActivity, which receives it
                                // under the 网址 extra key rather than url.
                                intent = new Intent(IptvActivity.this, BrowserActivity.class);
                                intent.putExtra("网址", realUrl);

                            }
                            IptvActivity.this.startActivity(intent);

                        }
                    }
                };
                // A new task is created for every tap.
                myTasks.execute();
            });
        }

        @Override
        public int getItemCount() {
            // One button per row, which is 60 for the built-in table.
            return _data.size();
        }

        /**
         * Holds no view references; onBindViewHolder looks up button1 again on each bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }

}
