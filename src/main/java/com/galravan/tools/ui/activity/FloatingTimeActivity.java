/*
 * Shows a screen with two buttons that start and stop FloatingTimeService. Starting needs the
 * overlay permission: when it is held, the service starts and a success-coloured alert confirms
 * it; otherwise the permission is requested instead. onCreate must inflate the layout and bind the
 * views before setEvent attaches listeners, because the listeners are set on the bound fields.
 */
package com.galravan.tools.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.service.FloatingTimeService;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tapadoo.alerter.Alerter;

import java.util.List;
import java.util.Objects;

public class FloatingTimeActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;

    private void setEvent() {
      button1.setOnClickListener(view -> {
        // 开启悬浮显示时间
        if (XXPermissions.isGranted(this, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
          Intent intent = new Intent(this, FloatingTimeService.class);
          startService(intent);
          Alerter.create(this).setTitle("温馨提示").setText("秒数框已经出现！可以拖动，自动吸附边缘！").setBackgroundColorInt(getResources().getColor(R.color.success)).show();
        }else{
          // When the permission is granted through this request, only a toast is shown and the
          // service is not started, so the user has to tap button1 again.
          XXPermissions
            .with(this)
            .permission("android.permission.SYSTEM_ALERT_WINDOW")
            .request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
              // all is true only when every requested permission was granted, which here is the
              // single overlay permission.
              if (all) {
                ToastUtils2.showShort("获取悬浮窗权限成功");
              }
            }
          });
        }
      });
      button2.setOnClickListener(view -> {
        // 隐藏悬浮显示时间
        Intent intent = new Intent();
        intent.setClass(this, FloatingTimeService.class);
        stopService(intent);
        Alerter.create(this).setTitle("温馨提示").setText("秒数框已隐藏！可以再次开启！").setBackgroundColorInt(getResources().getColor(R.color.error)).show();
      });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_floating_time);
        // Binding must follow setContentView, because the generated binding searches the window's
        // decor view for each id.
        ButterKnife.bind(this);

        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        toolbar.setTitle("悬浮时间");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so this order
        // matters; requireNonNull turns a missing action bar into an immediate exception.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The toolbar's navigation icon behaves like the back key.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        setEvent();
    }
}
