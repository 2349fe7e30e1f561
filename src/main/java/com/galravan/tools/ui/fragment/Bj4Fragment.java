/*
 * Shows the user's saved custom colours in a two-column grid and lets them add more or apply one
 * as the background colour. createView binds the views with ButterKnife, then builds the adapter
 * in initView and fills it from LitePal in initData. That order matters because initData uses
 * mAdapter. Tapping a tile writes a hex colour to SharedPreferences, deletes a stored image file,
 * shows an alert and re-applies the theme. The floating button opens a colour picker whose
 * confirmed colour is saved as a new row and appended to the grid.
 */
package com.galravan.tools.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galravan.tools.R;
import com.galravan.tools.entity.CustomColorBackgroundData;
import com.galravan.tools.manager.ThemeManager;
import com.galravan.tools.ui.adapter.CustomColorBackgroundAdapter;
import com.galravan.tools.ui.base.BaseFragment;
import com.galravan.tools.utils.ColorUtils2;
import com.galravan.tools.utils.ColorPickerDialogBuilder;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.utils.FileUtils;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.Utils;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tapadoo.alerter.Alerter;

import java.util.List;

import store.WidgetThemeStore;

import org.litepal.LitePal;

public class Bj4Fragment extends BaseFragment {
    /**
     * Created in initView and holds the list of colour tiles; click and add both read or append to
     * its data.
     */
    private CustomColorBackgroundAdapter mAdapter;
    /**
     * Set by ButterKnife.bind in createView and released in onDestroyView.
     */
    private Unbinder unbinder;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton mFab;

    @Nullable
    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_bj4, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        initData();
        return inflate;
    }

    /**
     * Position is the index into the adapter's current data, as passed by the item click listener
     * set in initView.
     */
    private void click(int position) {
        try {
            SharedPreferences sharedPreferences = requireContext().getSharedPreferences("背景色", Context.MODE_PRIVATE);
            int color = mAdapter.getData().get(position).getColor();
            // The picked colour is the only non-null entry in the five-slot array handed to
            // ColorUtils2.getMiddleValue.
            Integer[] colors = {color, null, null, null, null};
            // Passing true to getHexString includes the alpha channel in the stored hex string.
            String value = Utils.getHexString(ColorUtils2.getMiddleValue(colors), true);
            sharedPreferences.edit().putString("背景色", value).apply();
            // The stored image file under the storage root is deleted before the theme is
            // refreshed.
            FileUtils.deleteFile(FileUtils.getStorageRoot() + "/夸父工具箱/.背景图.png");
            // The cast requires the fragment's context to be an Activity; any other context throws
            // here and falls to the catch below.
            Alerter.create((Activity) requireContext())
                    .setTitle("设置成功")
                    .setText("背景色设置成功")
                    .setBackgroundColorInt(getResources().getColor(R.color.success))
                    .show();
            // Runs after the preference write and file deletion, so the theme is re-applied once
            // the new colour is in place.
            ThemeManager.getInstance().applyAll();
        } catch (Exception e) {
            // Any failure, such as a bad position or a non-Activity context, is only printed, and
            // the user sees no alert.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.fab)
    public void add() {
        ColorPickerDialogBuilder.with(getContext())
                .setTitle("选择自定义色块")
                .setInitialColor(WidgetThemeStore.getThemeColor())
                .setRenderer(ColorPickerView.WHEEL_TYPE.FLOWER)//图案类型
                .setDensity(12)//色块数量
                .setColorChangedListener(selectedColor -> {
                })
                .setPositiveButton(getString(R.string.确定), (dialogInterface, i, integers) -> {
                    // i is the colour int confirmed in the picker; it becomes the new row's
                    // colour.
                    CustomColorBackgroundData customColorBackgroundData = new CustomColorBackgroundData(i);
                    boolean b = customColorBackgroundData.save();
                    // A failed save only shows a toast; the tile is still appended to the grid
                    // below.
                    if (!b) {
                        ToastUtils2.showDefault("保存失败");
                    }
                    mAdapter.addData(customColorBackgroundData);
                    mAdapter.notifyDataSetChanged();
                })
                .setNegativeButton(getString(R.string.取消), (dialogInterface, i) -> {
                })
                .setShowEdit(true)
                .setShowAlpha(false)
                .setColorEditTextColor(getResources().getColor(R.color.editTextColor))
                .create().show();
    }

    private void initData() {
        // Loads every saved colour row; an empty table leaves the grid empty.
        List<CustomColorBackgroundData> all = LitePal.findAll(CustomColorBackgroundData.class);
        mAdapter.addData(all);
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new CustomColorBackgroundAdapter(R.layout.item_custom_color_background);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            click(position);
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the button listener; a second unbind on the same binder
        // throws.
        unbinder.unbind();
    }
}
