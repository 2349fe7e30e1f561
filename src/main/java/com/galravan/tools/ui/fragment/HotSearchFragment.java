/*
 * Fetches a JSON list of trending entries from an address passed in the arguments and shows it in
 * a pull-to-refresh list whose rows open their link in an outside viewer. onInitView reads the
 * address, installs a refresh listener and then calls autoRefresh, so the first load runs through
 * the same listener as a manual pull. Each successful response builds a fresh HotSearchAdapter.
 * When a VPN is active, the refresh ends as failed and no request is sent. Responses whose entries
 * use hot/url/name keys are renamed to heat/href/text so one adapter handles both shapes.
 */
package com.galravan.tools.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.base.BaseFragment;
import com.galravan.tools.databinding.FragmentHotSearchBinding;
import com.galravan.tools.ui.adapter.HotSearchAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class HotSearchFragment extends BaseFragment<FragmentHotSearchBinding> {
    /**
     * 搜索的网址
     */

    private String str;

    public HotSearchFragment() {
    }

    /**
     *
     * @param str 接收搜索的网址
     */

    public HotSearchFragment(String str) {
        // Kept in the arguments Bundle rather than only in a field, so it is still there when the
        // framework recreates the fragment through the empty constructor.
        Bundle args = new Bundle();
        args.putString("str", str);
        setArguments(args);
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHotSearchBinding binding, FragmentActivity activity) {
        // requireArguments throws IllegalStateException if the fragment was built with the empty
        // constructor and given no arguments.
        str = requireArguments().getString("str");
        binding.rv.setItemViewCacheSize(9999);
        DialogUtils.applyBottomInsets(binding.rv, 10);
        binding.srl.setOnRefreshListener(refreshLayout -> {
            // With a VPN active the request is skipped and the header is finished as failed, so
            // the spinner does not keep running.
            if (!DialogUtils.isVpnActive(context)) {
                OkHttpUtils.get().url(str)
                        .build().execute(new StringCallback() {
                            @Override
                            public void onResponse(String o, int i) {//请求结果处理
                                // The refresh indicator is closed as a success before parsing, so
                                // a malformed body still stops the spinner but leaves the previous
                                // list on screen.
                                binding.srl.finishRefresh(true);//结束刷新
                                try {
                                    HashMap<String, Object> map = new Gson().fromJson(o, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());//Json转map
                                    // Round-tripping map.get("data") through toJson turns Gson's
                                    // generic nested value into a typed list of maps.
                                    ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(map.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType());//Json转list
                                    if (list != null && list.size() > 1) {
                                        if (list.get(1) != null) {
                                            // Only the entry at index 1 is probed; if it has a
                                            // "hot" key, every entry is renamed, so a single-entry
                                            // list keeps its original keys. For example,
                                            // [{hot:5,url:u,name:n}, {hot:3,...}] becomes
                                            // [{heat:5,href:u,text:n}, {heat:3,...}].
                                            if (list.get(1).get("hot") != null) {
                                                for (HashMap<String, Object> mapt : list) {
                                                    Object hot = mapt.get("hot");
                                                    mapt.remove("hot");
                                                    mapt.put("heat", hot);
                                                    Object url = mapt.get("url");
                                                    mapt.remove("url");
                                                    mapt.put("href", url);
                                                    Object name = mapt.get("name");
                                                    mapt.remove("name");
                                                    mapt.put("text", name);
                                                }
                                            }
                                        }
                                    }
                                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                    BaseAdapter<HashMap<String, Object>> hotSearchAdapter = new HotSearchAdapter(list);
                                    hotSearchAdapter.setOnItemClickListener((v, model, pos) -> {
                                        try {
                                            // String.valueOf turns a missing href into the text
                                            // "null"; any exception from parsing or starting the
                                            // viewer is caught and printed.
                                            Uri uri = Uri.parse(String.valueOf(model.get("href")));
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_VIEW);
                                            intent.setData(uri);
                                            context.startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    });
                                    binding.rv.setAdapter(hotSearchAdapter);
                                } catch (JsonSyntaxException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int i) {
                                binding.srl.finishRefresh(false);
                            }
                        });
            } else {
                binding.srl.finishRefresh(false);
            }
        });
        binding.srl.autoRefresh();
    }

    @Override
    public void lazyLoad() {
    }

}
