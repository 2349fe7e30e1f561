/*
 * Fetches a sentence of a chosen category from the hitokoto service and shows it in a dialog with
 * a copy button. onCreate inflates the layout, binds views with ButterKnife, styles the bars and
 * calls initView, which wires the toolbar, the spinner and button1. Each spinner selection stores
 * a category code in currentType, and request reads it when button1 is tapped. LoginSession
 * performs the GET, and the reply's "hitokoto" and "from" fields go to show.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galravan.tools.R;
import app.util2.ClipboardUtils;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.LoginSession;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Objects;

public class SjylActivity extends AppCompatActivity {
    private static String TAG = SjylActivity.class.getSimpleName();
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.spinner)
    public AppCompatSpinner spinner;

    /**
     * Category codes are indexed by spinner position, so position 2 selects "c". The spinner must
     * list its entries in the same order and have no more than twelve of them, or a higher
     * position throws ArrayIndexOutOfBoundsException.
     */
    private String[] type = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l"};
    /**
     * Stays "a" until the spinner reports a selection.
     */
    private String currentType = type[0];

    private void initView() {
        toolbar.setTitle("随机语录句子");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });

        button1.setOnClickListener(v -> request());
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                currentType = type[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void request() {
        DialogUtils.showLoadingDialog(this);
        LoginSession loginSession = new LoginSession(this);
        // For the default type the query ends in ?c=a; the empty third argument is passed to
        // LoginSession as given.
        loginSession.request("GET", "https://v1.hitokoto.cn/?c=" + currentType, "", new LoginSession.LoginCallback() {
            @Override
            public void onLoginSuccess(String url, String response, HashMap<String, Object> urlParams) {
                DialogUtils.dismissCurrentDialog();
                // Any failure is caught and its text toasted, including a ClassCastException when
                // the reply parses to a non-object such as an array; missing fields come back as
                // null and show up as "null" in the dialog.
                try {
                    JSONObject jsb = (JSONObject) JSON.parse(response);
                    String hitokoto = jsb.getString("hitokoto");
                    String from = jsb.getString("from");
                    show(hitokoto, from);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils2.showDefault("处理失败，错误原因：" + e.toString());
                }
            }

            @Override
            public void onLoginFailed(String url, String errorMessage) {
                DialogUtils.dismissCurrentDialog();
                ToastUtils2.showDefault("请求失败，错误原因：" + errorMessage);
            }
        });
    }

    private void show(String text, String from) {
        // The positive button has no listener and only closes the dialog; the negative one copies
        // text to the clipboard.
        AlertDialog dialog = new MaterialAlertDialogBuilder(this).setPositiveButton(R.string.确定, null).setNegativeButton("复制", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToastUtils2.showDefault("已复制");
                ClipboardUtils.copyText(SjylActivity.this, text);
            }
        }).create();
        dialog.setTitle("温馨提示");
        dialog.setMessage(text + "\n\n来自：" + from);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Divides before multiplying, so a 1085-pixel-wide screen gives (1085 / 10) * 9 = 108 * 9
        // = 972 pixels, about nine tenths of the width.
        params.width = (getResources().getDisplayMetrics().widthPixels / 10) * 9;
        dialog.getWindow().setAttributes(params);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SjylActivity.class);
        // A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK
        // is added.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjyl);
        // Binding must follow setContentView so the @BindView fields find their views, and
        // initView runs after it because it uses them.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        initView();
    }
}
