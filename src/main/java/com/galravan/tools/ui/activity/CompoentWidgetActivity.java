/*
 * Lists four text widget kinds with sample lines and lets the user pin one by tapping its row, or
 * choose its text color by tapping the row's edit view. Every branch picks the kind by comparing
 * the row name with the same literal strings used when the rows are added, so a changed string
 * must be changed in initView, click, edit and selectColor alike. Three of the four kinds must
 * pass VipFunctionManager.requireLogin first. The color dialog saves the chosen color in
 * WidgetThemeStore, then refreshes that kind's widgets from its stored data.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galravan.tools.R;
import com.galravan.tools.entity.ComponentWidgetTextData;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.ui.adapter.ComponentWidgetTextAdapter;
import com.galravan.tools.ui.conponent.CiBaChineseAppWidget;
import com.galravan.tools.ui.conponent.CiBaEnglishAppWidget;
import com.galravan.tools.ui.conponent.OneWordAppWidget;
import com.galravan.tools.ui.conponent.CiBaChineseWidgetHelper;
import com.galravan.tools.ui.conponent.CiBaEnglishWidgetHelper;
import com.galravan.tools.ui.conponent.OneWordWidgetHelper;
import com.galravan.tools.ui.conponent.PoetryWidgetHelper;
import com.galravan.tools.ui.conponent.VerseAppWidget;
import com.galravan.tools.utils.ColorPickerDialogBuilder;
import com.galravan.tools.utils.WidgetPinHelper;
import com.galravan.tools.utils.ToastUtils2;
import com.flask.colorpicker.ColorPickerView;
import com.gyf.immersionbar.ImmersionBar;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import store.WidgetThemeStore;

public class CompoentWidgetActivity extends AppCompatActivity {

    /**
     * Assigned by the generated binding inside ButterKnife.bind; null before it and after unbind.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerview;

    @BindView(R.id.topLayout)
    public ViewGroup mTopLayout;

    /**
     * Holds the four rows added in initView; click and edit index getData() by adapter position.
     */
    private ComponentWidgetTextAdapter mAdapter;

    /**
     * FLAG_ACTIVITY_NEW_TASK only for non-Activity contexts, which Android otherwise refuses to
     * start an activity from.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CompoentWidgetActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_component_widget);
        // Needs the layout from setContentView; initView then uses the bound views.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {

        // Status bar styling around the top layout
        ImmersionBar.with(this).titleBar(mTopLayout)
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true)
                .init();

        // A single-column list, one row per widget kind.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ComponentWidgetTextAdapter(R.layout.item_component_text_widget);
        mRecyclerview.setAdapter(mAdapter);
        // Registering the edit id is what makes the child listener fire for it; the id check below
        // keeps other child views from opening the dialog.
        mAdapter.addChildClickViewIds(R.id.edit);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.edit) {
                    edit(position);
                }
            }
        });
        // A tap anywhere else on the row pins the widget instead of editing it.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                click(position);
            }
        });

        // Row order fixes positions 0 to 3, and each name must match the comparisons in click,
        // edit and selectColor character for character, or the row falls through to the toast or
        // to a silent return.
        mAdapter.addData(new ComponentWidgetTextData("一言", "例：想一个人有多想念，那又是文字失效瞬间。", 4.9f));
        mAdapter.addData(new ComponentWidgetTextData("金山词霸-英文", "例：Work makes the workman", 4.9f));
        mAdapter.addData(new ComponentWidgetTextData("金词霸山-中文", "例：永远不要低估你改变自我的能力", 4.9f));
        mAdapter.addData(new ComponentWidgetTextData("今日诗句", "例：莫愁前路无知己，天下谁人不识君", 4.9f));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Picks the widget class from the row name; for the last three kinds requireLogin returning
     * false abandons the tap before pinning. Example: the "今日诗句" row sets VerseAppWidget, and
     * pinWidget runs only if the login check returns true.
     */
    private void click(int position) {
        ComponentWidgetTextData data = mAdapter.getData().get(position);
        // Stays null when the name matches none of the four strings, which leads to the toast
        // below.
        Class widgetsClazz = null;
        if (data.getName().equals("一言")) {
            widgetsClazz = OneWordAppWidget.class;
        } else if (data.getName().equals("金山词霸-英文")) {
            widgetsClazz = CiBaEnglishAppWidget.class;
            if (!VipFunctionManager.getInstance().requireLogin(this)) {
                return;
            }
        } else if (data.getName().equals("金词霸山-中文")) {
            widgetsClazz = CiBaChineseAppWidget.class;
            if (!VipFunctionManager.getInstance().requireLogin(this)) {
                return;
            }
        } else if (data.getName().equals("今日诗句")) {
            widgetsClazz = VerseAppWidget.class;
            if (!VipFunctionManager.getInstance().requireLogin(this)) {
                return;
            }
        }
        if (widgetsClazz != null) {
            WidgetPinHelper.pinWidget(this, widgetsClazz);
        } else {
            ToastUtils2.showDefault("小组件为空");
        }

    }

    /**
     * "一言" goes straight to the color dialog, the other three known names need the login check,
     * and any other name returns without showing anything.
     */
    private void edit(int position) {
        ComponentWidgetTextData data = mAdapter.getData().get(position);
        if (data.getName().equals("一言")) {
            // available without the login check
        } else if (data.getName().equals("金山词霸-英文")) {
            if (!VipFunctionManager.getInstance().requireLogin(this)) {
                return;
            }
        } else if (data.getName().equals("金词霸山-中文")) {
            if (!VipFunctionManager.getInstance().requireLogin(this)) {
                return;
            }
        } else if (data.getName().equals("今日诗句")) {
            if (!VipFunctionManager.getInstance().requireLogin(this)) {
                return;
            }
        } else {
            return;
        }

        selectColor(data.getName());
    }

    /**
     * Color.RED is only the fallback for an unknown title; every title edit passes in is known, so
     * the stored color for that kind replaces it.
     */
    private void selectColor(String title) {
        int initColor = Color.RED;
        if (title.equals("一言")) {
            initColor = WidgetThemeStore.getOneWordTextColor();
        } else if (title.equals("金山词霸-英文")) {
            initColor = WidgetThemeStore.getCiBaEnglishTextColor();
        } else if (title.equals("金词霸山-中文")) {
            initColor = WidgetThemeStore.getCiBaChineseTextColor();
        } else if (title.equals("今日诗句")) {
            initColor = WidgetThemeStore.getVerseTextColor();
        }
        // The color-changed listener does nothing, so only the positive button saves anything;
        // cancelling or dismissing leaves the stored color untouched. Alpha is hidden, so the
        // chosen color comes only from the wheel or the edit field.
        ColorPickerDialogBuilder.with(this)
                .setTitle(title + "小组件字体颜色")
                .setInitialColor(initColor)
                .setRenderer(ColorPickerView.WHEEL_TYPE.FLOWER)
                .setDensity(12)
                .setColorChangedListener(selected -> {

                })
                .setPositiveButton(getString(R.string.确定), (dialog, selectColor, allColors) -> {
                    // The lambda captures title, so the branch matches the row that opened the
                    // dialog.
                    if (title.equals("一言")) {
                        // The color is saved before the refresh, so it is already stored when the
                        // refresh runs with this kind's stored widget data.
                        WidgetThemeStore.setOneWordTextColor(selectColor);
                        OneWordWidgetHelper.refreshWidget(this, WidgetThemeStore.getOneWordWidgetData());
                    } else if (title.equals("金山词霸-英文")) {
                        WidgetThemeStore.setCiBaEnglishTextColor(selectColor);
                        CiBaEnglishWidgetHelper.refreshWidget(this, WidgetThemeStore.getCiBaEnglishWidgetData());
                    } else if (title.equals("金词霸山-中文")) {
                        WidgetThemeStore.setCiBaChineseTextColor(selectColor);
                        CiBaChineseWidgetHelper.refreshWidget(this, WidgetThemeStore.getCiBaChineseWidgetData());
                    } else if (title.equals("今日诗句")) {
                        WidgetThemeStore.setVerseTextColor(selectColor);
                        // This kind is refreshed through updateAllWidgets rather than a
                        // refreshWidget call.
                        PoetryWidgetHelper.updateAllWidgets(this, WidgetThemeStore.getVerseWidgetData());
                    }
                })
                .setNegativeButton(getString(R.string.取消), (dialog, which) -> {
                })
                .setShowEdit(true)
                .setShowAlpha(false)
                .setColorEditTextColor(getResources().getColor(R.color.editTextColor))
                .create()
                .show();
    }


    /**
     * Wired by the generated binding's debouncing listener on the back view.
     */
    @OnClick(R.id.back)
    public void back() {
        finish();
    }
}
