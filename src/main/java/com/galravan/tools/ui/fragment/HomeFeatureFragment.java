/*
 * Builds a grid of entry cards and rows from fragment_home_feature and turns each one into a
 * launcher for another screen. All wiring happens once in onCreateView: each view is looked up by
 * id, then given a click listener that starts an activity with the fragment's context. Four
 * listeners first ask VipFunctionManager.requireLogin and stop when it returns false. One picks
 * its target from the App.enabled flag, and one hands over a web address as an extra. No state is
 * kept between calls.
 */
package com.galravan.tools.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galravan.tools.R;
import com.galravan.tools.app.App;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.ui.activity.AtlasParseActivity;
import com.galravan.tools.ui.activity.AvatarActivity;
import com.galravan.tools.ui.activity.BrowserActivity;
import com.galravan.tools.ui.activity.DayNewsActivity;
import com.galravan.tools.ui.activity.ExtractAudioActivity;
import com.galravan.tools.ui.activity.MusicSearchActivity;
import com.galravan.tools.ui.activity.RelativeActivity;
import com.galravan.tools.ui.activity.SearchAppActivity;
import com.galravan.tools.ui.activity.ShortVideoActivity;
import com.galravan.tools.ui.activity.TimeActivity;
import com.galravan.tools.ui.activity.VipVideoActivity;
import com.google.android.material.card.MaterialCardView;

public class HomeFeatureFragment extends Fragment {

    public HomeFeatureFragment() {
    }

    /**
     * Takes no arguments, so no Bundle is set; the framework uses the public empty constructor
     * above when it recreates the fragment.
     */
    public static HomeFeatureFragment newInstance() {
        HomeFeatureFragment fragment = new HomeFeatureFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home_feature, container, false);
        MaterialCardView 勤奇 = view.findViewById(R.id.qinqi);
        MaterialCardView 音乐 = view.findViewById(R.id.yinyue);
        MaterialCardView 游戏 = view.findViewById(R.id.youxi);
        LinearLayout 图集 = view.findViewById(R.id.tuji);
        LinearLayout 时间 = view.findViewById(R.id.shijian);
        LinearLayout 查找应用 = view.findViewById(R.id.czyy);
        LinearLayout 专用 = view.findViewById(R.id.vip);
        LinearLayout 天行修正 = view.findViewById(R.id.txxz);
        LinearLayout 万能助手 = view.findViewById(R.id.zb);
        LinearLayout 动漫 = view.findViewById(R.id.dsp);
        // requireContext is read inside the click, so a click arriving after the fragment is
        // detached throws IllegalStateException instead of starting with a null context.
        查找应用.setOnClickListener(v -> requireContext().startActivity(new Intent(requireContext(), SearchAppActivity.class)));
        动漫.setOnClickListener(v -> {
            // A false result from requireLogin blocks the launch; the 万能助手, 勤奇 and 图集 entries
            // below follow the same pattern.
            if (!VipFunctionManager.getInstance().requireLogin(getContext())) return;
            requireContext().startActivity(new Intent(requireContext(), ShortVideoActivity.class));
        });
        天行修正.setOnClickListener(v -> requireContext().startActivity(new Intent(requireContext(), AvatarActivity.class)));
        万能助手.setOnClickListener(v -> {
            if (!VipFunctionManager.getInstance().requireLogin(getContext())) return;
            requireContext().startActivity(new Intent(requireContext(), DayNewsActivity.class));
        });

        勤奇.setOnClickListener(v -> {
            if (!VipFunctionManager.getInstance().requireLogin(getContext())) return;
            requireContext().startActivity(new Intent(requireContext(), RelativeActivity.class));
        });

        专用.setOnClickListener(v -> {
            // App.enabled is read at click time, not at inflation, so a change to it takes effect
            // on the next tap without rebuilding the view.
            if (App.enabled) {
                requireContext().startActivity(new Intent(requireContext(), ExtractAudioActivity.class));
            } else {
                requireContext().startActivity(new Intent(requireContext(), VipVideoActivity.class));  // 使用 requireContext() 获取安全的 Context
            }
        });

        // MusicSearchActivity builds its own start Intent through startSelf instead of the inline
        // Intent the other entries use.
        音乐.setOnClickListener(v -> MusicSearchActivity.startSelf(requireContext()));

        游戏.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), BrowserActivity.class);
            // The address travels under the extra key "网址", and the receiving activity has to read
            // that same key to get it.
            intent.putExtra("网址", "https://www.yikm.net/");
            requireContext().startActivity(intent);
        });
        时间.setOnClickListener(v -> requireContext().startActivity(new Intent(requireContext(), TimeActivity.class)));
        图集.setOnClickListener(v -> {
            if (!VipFunctionManager.getInstance().requireLogin(getContext())) return;
            requireContext().startActivity(new Intent(requireContext(), AtlasParseActivity.class));
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
