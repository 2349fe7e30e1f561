/*
 * Keeps a user-edited list of categories, each a map with a 名称 (name) and a 链接 (link) entry, saved
 * as JSON under the "lanzou" key of the private "config" preferences. Each entry is shown as a tab
 * backed by an AppListFragment in a ViewPager2. On start the list is read back and fragments and
 * titles are built in the same order, so index i in lanzou, titles and mFragments refers to the
 * same category. The add menu appends to all three lists and saves, and long-pressing a tab asks
 * for confirmation before removing that index from all three and saving. An empty list hides the
 * tabs and shows a card instead.
 */
package com.galravan.tools.ui.activity.lanzou;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.viewpager2.widget.ViewPager2;

import com.galravan.tools.R;
import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityLanzouyBinding;
import com.galravan.tools.databinding.DialogAddLanzouBinding;
import com.galravan.tools.ui.adapter.LanZouViewPager2Adapter;
import com.galravan.tools.ui.fragment.AppListFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LanzouActivity extends BaseActivity<ActivityLanzouyBinding> {

    /**
     * Static list shared at class level; initActivity replaces it with the list parsed from
     * preferences, and every add or delete rewrites the whole list to preferences.
     */
    public static ArrayList<HashMap<String,Object>> lanzou = new ArrayList<>();
    /**
     * Kept parallel to lanzou and titles: entry i of each belongs to the same category.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private LanZouViewPager2Adapter mAdapter;
    private List<String> titles = new ArrayList<>();

    @SuppressLint("NewApi")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 设置沉浸
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("蓝奏云软件库");
        binding.ctl.setSubtitle("解析蓝奏云列表 提供便捷下载");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        try {
            // The default "[]" gives an empty list when nothing was saved; if the stored text is
            // the JSON literal null, Gson returns null and the isEmpty call below throws the
            // NullPointerException caught at the end.
            lanzou = new Gson().fromJson(getSharedPreferences("config", Context.MODE_PRIVATE).getString("lanzou", "[]"), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
            // 根据是否有配置显示添加的分类
            if (!lanzou.isEmpty()) {
                TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
                binding.tabs.setVisibility(View.VISIBLE);
                binding.card.setVisibility(View.GONE);
                // A limit equal to the category count keeps every page alive, so switching tabs
                // does not rebuild lists; it is set only when the list is non-empty because
                // ViewPager2 rejects a limit of 0.
                binding.viewpager.setOffscreenPageLimit(lanzou.size());
            } else {
                TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
                binding.tabs.setVisibility(View.GONE);
                binding.card.setVisibility(View.VISIBLE);
            }
            // 创建分类
            for (int i = 0; i< lanzou.size(); i++) {
                mFragments.add(new AppListFragment(String.valueOf(lanzou.get(i).get("链接"))));
                titles.add(String.valueOf(lanzou.get(i).get("名称")));
            }
            mAdapter = new LanZouViewPager2Adapter((FragmentActivity) context, mFragments);
            binding.viewpager.setAdapter(mAdapter);
            TabLayout tabs = binding.tabs;
            ViewPager2 viewpager = binding.viewpager;
            // The mediator calls this once per adapter position to title and set up each tab, and
            // again when the adapter reports changes, so titles must already hold an entry for
            // every position.
            new TabLayoutMediator(tabs, viewpager, (tab, i) -> {
                tab.setText(titles.get(i));
                // Clearing the tooltip stops a long press from also popping up the tab's title as
                // a tooltip over the delete dialog.
                tab.view.setTooltipText(null);
                // 长按TabLayout删除
                tab.view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The button listeners are attached in setOnShowListener because getButton
                        // only returns the buttons once the dialog is shown.
                        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                                .setPositiveButton("确定",null)
                                .setNegativeButton("取消",null)
                                .create();
                        dialog.setTitle("删除分类");
                        dialog.setMessage("确定要删除【"+tab.getText()+"】这个蓝奏云分类吗？");
                        dialog.setOnShowListener(dialogInterface -> {
                            Button btn_positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            Button btn_negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                            btn_positive.setOnClickListener(view -> {
                                dialog.dismiss();
                                // Removes the same index from the category list, titles, fragments
                                // and tabs before notifying the adapter, keeping the parallel
                                // lists aligned for the pager.
                                lanzou.remove(i);
                                titles.remove(i);
                                mFragments.remove(i);
                                binding.tabs.removeTabAt(i);
                                mAdapter.notifyItemRemoved(i);
                                // 根据是否有分类显示分类
                                if (!lanzou.isEmpty()) {
                                    TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
                                    binding.tabs.setVisibility(View.VISIBLE);
                                    binding.card.setVisibility(View.GONE);
                                    binding.viewpager.setOffscreenPageLimit(lanzou.size());
                                } else {
                                    TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
                                    binding.tabs.setVisibility(View.GONE);
                                    binding.card.setVisibility(View.VISIBLE);
                                }
                                // Saves the shortened list so the deleted category is gone on the
                                // next start.
                                getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("lanzou", new Gson().toJson(lanzou)).apply();
                                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                            });
                            btn_negative.setOnClickListener(view -> dialog.dismiss());
                        });
                        dialog.show();
                        // Returning true consumes the long click, so the tab is not also tapped.
                        return true;
                    }
                });
            }).attach();
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the id that onOptionsItemSelected checks to open the add dialog.
        menu.add(0,0,0,"添加").setIcon(R.drawable.ic_twotone_add_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == 0) {
            DialogAddLanzouBinding dialogAddLanzouBinding = DialogAddLanzouBinding.inflate(LayoutInflater.from(context));
            // 创建弹窗
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setTitle("添加分类")
                    .setMessage("请正确输入标题跟蓝奏云列表链接，点击确认后即可添加")
                    .setView(dialogAddLanzouBinding.getRoot())
                    .setPositiveButton("确定",null)
                    .setNegativeButton("取消",null)
                    .create();
            // Replacing the positive button's listener after show keeps the dialog open on
            // incomplete input; it is dismissed only after a successful add.
            dialog.setOnShowListener(dialogInterface -> {
                Button btn_positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button btn_negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                btn_positive.setOnClickListener(view -> {
                    // Both the name and the link must be non-empty; TextUtils.isEmpty also treats
                    // null text as empty.
                    if (TextUtils.isEmpty(dialogAddLanzouBinding.textInputEditText1.getText()) || TextUtils.isEmpty(dialogAddLanzouBinding.textInputEditText2.getText())) {
                        Toast.makeText(context, "输入不完整", Toast.LENGTH_SHORT).show();
                    } else {
                        // The keys match those read in initActivity, so the saved entry rebuilds
                        // the same tab on the next start.
                        HashMap<String, Object> temp = new HashMap<>();
                        temp.put("名称", String.valueOf(dialogAddLanzouBinding.textInputEditText1.getText()));
                        temp.put("链接", String.valueOf(dialogAddLanzouBinding.textInputEditText2.getText()));
                        lanzou.add(temp);
                        getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("lanzou", new Gson().toJson(lanzou)).apply();
                        // 显示分类
                        TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
                        binding.tabs.setVisibility(View.VISIBLE);
                        binding.card.setVisibility(View.GONE);
                        // The title and fragment are appended before the adapter is notified,
                        // because the mediator reads titles.get(position) as soon as the insert is
                        // reported.
                        titles.add(String.valueOf(dialogAddLanzouBinding.textInputEditText1.getText()));
                        mFragments.add(new AppListFragment(String.valueOf(dialogAddLanzouBinding.textInputEditText2.getText())));
                        // The new page's position is the new size minus one; for example, going
                        // from two to three categories inserts at position 2.
                        mAdapter.notifyItemInserted(mFragments.size() - 1);
                        binding.viewpager.setOffscreenPageLimit(mFragments.size());
                        // Moves the pager to the newly added category so its list is shown at
                        // once.
                        binding.viewpager.setCurrentItem(mFragments.size()-1);
                        dialog.dismiss();
                    }
                });
                btn_negative.setOnClickListener(view -> dialog.dismiss());
            });
            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }
}
