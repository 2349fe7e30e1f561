/*
 * Sets up a settings screen: it inflates the layout, binds the annotated views through
 * ButterKnife, styles the system bars, installs the toolbar with a share menu, and attaches click
 * handlers to three cards. The xzj card opens an instruction dialog whose second button leads to a
 * color picker, which saves the chosen color in WidgetThemeStore and passes the widget data to
 * PoetryWidgetHelper. The gywm card opens AboutActivity. The qlhc card clears the cache in a
 * BackgroundTask behind a loading dialog, then rewrites the size shown in hc.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.helper.ActivityLauncher;
import com.galravan.tools.ui.conponent.PoetryWidgetHelper;
import com.galravan.tools.utils.BackgroundTask;
import com.galravan.tools.utils.CacheUtils;
import com.galravan.tools.utils.ColorPickerDialogBuilder;
import com.galravan.tools.utils.ShareUtils;
import com.galravan.tools.utils.DialogUtils;
import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import config.AppConfig;
import store.WidgetThemeStore;

public class SettingActivity extends AppCompatActivity {

    /**
     * Needs only a Context; the launch is delegated to ActivityLauncher with this class as the
     * target.
     */
    public static void startSeif(Context context) {
        ActivityLauncher.launchActivity(context, SettingActivity.class);
    }

    /**
     * Scene root handed to AutoTransitionHelper after the cache is cleared.
     */
    @BindView(R.id.root)
    public ViewGroup root;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.qlhc)
    public MaterialCardView qlhc;
    @BindView(R.id.gywm)
    public MaterialCardView gywm;
    @BindView(R.id.xzj)
    public MaterialCardView xzj;
    /**
     * Label whose text is rebuilt from CacheUtils.getCacheSize in onCreate and again after each
     * clear.
     */
    @BindView(R.id.hc)
    public AppCompatTextView hc;


    private String[] starArray = {"首页", "功能", "特色", "识别", "收藏"};

    private SharedPreferences startPagePrefs;
    private SharedPreferences ymPrefs;


    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must follow setContentView, since the binding looks the ids up in the window's decor
        // view and throws if a required view is absent.
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true).init();
        toolbar.setTitle("设置");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        //菜单
        toolbar.inflateMenu(R.menu.menu_settings);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_share) {
                    ShareUtils.shareText(SettingActivity.this, AppConfig.SHARE_TEXT, "");
                }
                // Every item click is reported as handled, including ids other than the share
                // action, which do nothing.
                return true;
            }
        });
        startPagePrefs = getSharedPreferences("启动页", Context.MODE_PRIVATE);
        ymPrefs = getSharedPreferences("ym", Context.MODE_PRIVATE);

        ArrayAdapter<String> startAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, starArray);
        startAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        xzj.setOnClickListener(v -> {
            // Null listeners are set here and replaced in onShow, because getButton returns the
            // buttons only once the dialog is shown; a listener set directly on a button also
            // skips AlertDialog's auto-dismiss, so each handler calls dismiss itself.
            AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                    .setPositiveButton(R.string.确定, null)
                    .setNegativeButton("设置颜色", null)
                    .create();
            dialog.setTitle("设置小组件");
            dialog.setMessage("1.在手机页面,用双指在屏幕上合拢滑动。\n2.此时就进入编辑页面,点击窗口小工具选项。\n3.此时点击选中夸父工具箱\n4.点击后,就成功添加小组件了");
            dialog.setOnShowListener(dialog1 -> {
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button button1 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button.setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                button1.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    // The picker opens on the stored verse text color. The change listener and the
                    // negative button are empty, so browsing or cancelling leaves the store and
                    // the widgets unchanged.
                    ColorPickerDialogBuilder
                            .with(this)
                            .setTitle("小组件字体颜色")
                            .setInitialColor(WidgetThemeStore.getVerseTextColor())
                            .setRenderer(ColorPickerView.WHEEL_TYPE.FLOWER)
                            .setDensity(12)
                            .setColorChangedListener(selectedColor -> {
                            })
                            .setPositiveButton(getString(R.string.确定), (dialog2, selectedColor, allColors) -> {
                                // The color is saved before the refresh, so the widget data read
                                // from the store afterwards is read after the new color is in
                                // place.
                                WidgetThemeStore.setVerseTextColor(selectedColor);
                                PoetryWidgetHelper.updateAllWidgets(this, WidgetThemeStore.getVerseWidgetData());
                            })
                            .setNegativeButton(getString(R.string.取消), (dialog2, which) -> {
                            })
                            .setShowEdit(true)
                            .setShowAlpha(false)
                            .setColorEditTextColor(getResources().getColor(R.color.editTextColor))
                            .create().show();
                });

            });
            dialog.show();
            // The width is applied after show(), when the dialog window exists. Dividing before
            // multiplying drops the remainder: a 1085 px display gives 1085 / 10 = 108, then 108 *
            // 9 = 972 px.
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dialog.getWindow().setAttributes(layoutParams);

        });

        gywm.setOnClickListener(v->{
            startActivity(new Intent(this,AboutActivity.class));
        });

        // If getCacheSize throws, the exception is only printed and the label keeps its layout
        // text.
        try{
            hc.setText("清理缓存("+CacheUtils.getCacheSize(this)+")");
        }catch (Exception e){
            e.printStackTrace();
        }

        qlhc.setOnClickListener(v->{
            // Shown on the UI thread before the task runs; onPostExecute dismisses it.
            DialogUtils.showLoadingDialog(this);
            new BackgroundTask(this){

                @Override
                public void doInBackground() {
                    CacheUtils.clearCache(SettingActivity.this);
                }

                @Override
                public void onPostExecute() {
                    DialogUtils.dismissCurrentDialog();
                    // Begun before setText so that the label change happens while the transition
                    // on root is active.
                    AutoTransitionHelper.beginAutoTransition(root);
                    try{
                        // The size is measured again after clearing, with the same catch-and-print
                        // handling as in onCreate.
                        hc.setText("清理缓存("+CacheUtils.getCacheSize(SettingActivity.this)+")");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }.execute();
        });
    }


    /**
     * Inflates the same menu_settings resource into the activity's options menu; returning true
     * lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return true;
    }

}
