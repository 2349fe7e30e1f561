/*
 * Lets a signed-in user start a timer screen, either directly or after choosing a length from 1 to
 * 99 minutes in a picker popup. Both buttons first pass the login check in VipFunctionManager and
 * stop there if it fails. The picker path stores the chosen length in seconds in private
 * preferences and then starts TimerActivity. The direct path starts TimerActivity without writing
 * any value.
 */
package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.manager.VipFunctionManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.popup.CommonPickerPopup;

import java.util.ArrayList;
import java.util.Objects;

import com.lxj.xpopupext.listener.OnPickListener;

public class TimerStartActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_start);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("定时器");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Starts the timer without saving a length, so any value stored earlier stays as it is.
        findViewById(R.id.button1).setOnClickListener(view -> {
            if (!VipFunctionManager.getInstance().requireLogin(this)){
                return;
            }
            startActivity(new Intent(this, TimerActivity.class));
        });
        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!VipFunctionManager.getInstance().requireLogin(TimerStartActivity.this)){
                    return;
                }
                CommonPickerPopup commonPickerPopup = new CommonPickerPopup(TimerStartActivity.this);
                ArrayList<String> list = new ArrayList<>();
                ArrayList<Integer> values = new ArrayList<>();
                // Builds two parallel lists with the same index: zero-padded labels for display
                // and plain integers for the saved value. For example, i=5 gives the label "05"
                // and the value 5, and i=42 gives "42" and 42.
                for (int i = 1; i < 100; i++) {
                    values.add(i);
                    if (String.valueOf(i).length() == 1) {
                        list.add("0" + i);
                    } else {
                        list.add(i + "");
                    }
                }
                // Index 29 is the label "30", so the picker opens at 30 minutes.
                commonPickerPopup.setPickerData(list).setCurrentItem(29);
                commonPickerPopup.setCommonPickerListener(new OnPickListener() {
                    @Override
                    public void onItemPicked(int position, String title) {
                        // Converts the picked minutes to seconds before saving. For example,
                        // position 29 gives 30 * 60 = 1800. The save happens before TimerActivity
                        // is started.
                        saveDefaultTimer(TimerStartActivity.this, values.get(position) * 60);
                        Intent intent = new Intent(TimerStartActivity.this, TimerActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                new XPopup.Builder(TimerStartActivity.this)
                        .asCustom(commonPickerPopup)
                        .show();
            }
        });
    }

    /**
     * Static entry point that hands the work to the activity's own instance method.
     */
    public static void saveDefaultTimer(TimerStartActivity activity, int secondCount) {
        activity.saveDefaultTimer2Prefs(secondCount);
    }

    private void saveDefaultTimer2Prefs(int secondCount) {
        // Stores the seconds as an int in a private preferences file under a fixed key, replacing
        // any earlier value. apply() queues the disk write and does not wait for it.
        SharedPreferences spf = getSharedPreferences("NORTHEN_BANK_POMODORO", MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putInt("PREFS_POMODORO_TIMER", secondCount);
        editor.apply();
    }

}
