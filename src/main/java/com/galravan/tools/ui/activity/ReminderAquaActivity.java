/*
 * Shows a list of timed reminders and seeds a fixed set of eight times the first time it runs.
 * onCreate sets the layout and then calls initView, which builds the bars, the toolbar and the
 * RecyclerView. The adapter's rows have a delete button, and its footer opens a time picker for
 * adding a reminder. initData then saves the defaults if the preference flag is still true and
 * loads every task off the main thread into the adapter. Adding and deleting go through
 * TimerTaskManager and the entity's save, and the adapter changes only when that call reports
 * success.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galravan.tools.R;
import com.galravan.tools.entity.TimerTaskData;
import com.galravan.tools.manager.TimerTaskManager;
import com.galravan.tools.ui.adapter.ReminderAquaAdapter;
import com.galravan.tools.ui.popup.SelectTimerPopup;
import com.galravan.tools.utils.ToastUtils2;
import com.lxj.xpopup.XPopup;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class ReminderAquaActivity extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private ReminderAquaAdapter mAdapter;

    /**
     * Must run before initData, because mAdapter is created here and loadData's callback appends
     * to it.
     */
    private void initView() {
        com.gyf.immersionbar.ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("喝水计划");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        mRecyclerView = findViewById(R.id.recyclerView);
        mAdapter = new ReminderAquaAdapter();
        // Registering the delete id is what lets the child click listener below receive taps on
        // that view.
        mAdapter.addChildClickViewIds(R.id.delete);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.delete) {
                    new XPopup.Builder(ReminderAquaActivity.this)
                            .asConfirm("温馨提示", "真的要删除这个提醒吗？", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The row position i is captured at tap time. The row leaves
                                    // the adapter only when the manager's delete returns true;
                                    // otherwise a toast reports the failure and the list is
                                    // unchanged.
                                    if (TimerTaskManager.getInstance().delete(mAdapter.getItem(i))) {
                                        mAdapter.remove(mAdapter.getItem(i));
                                    } else {
                                        ToastUtils2.showDefault("删除失败");
                                    }
                                }
                            }).show();
                }
            }
        });
        // The footer is the add row and stays below every item, including items appended later by
        // loadData or the picker.
        mAdapter.addFooterView(getFooterView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private View getFooterView() {
        View view = getLayoutInflater().inflate(R.layout.layout_reminder_aqua_add, null, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTimerPopup.show(ReminderAquaActivity.this, new SelectTimerPopup.TimerCallback() {
                    @Override
                    public void onSelect(String hour, String minute) {
                        try {
                            // The duplicate check uses the raw picker strings before any parsing.
                            // If the time already exists, a toast appears and the method returns
                            // without saving.
                            if (TimerTaskManager.getInstance().findByTimeStrings(hour, minute) != null) {
                                ToastUtils2.showDefault("已存在");
                                return;
                            }
                            // Integer.parseInt throws NumberFormatException on non-numeric text,
                            // which the catch below turns into a toast that includes the exception
                            // text.
                            TimerTaskData timerTaskData = new TimerTaskData(Integer.parseInt(hour), Integer.parseInt(minute));
                            String msg = "添加失败";
                            // The task is scheduled and shown only after save returns true, so a
                            // failed save leaves both the scheduler and the list untouched and
                            // shows "添加失败".
                            if (timerTaskData.save()) {
                                TimerTaskManager.getInstance().scheduleTask(timerTaskData);
                                mAdapter.addData(timerTaskData);
                                msg = "添加成功";
                            }
                            ToastUtils2.showDefault(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils2.showDefault("添加失败：" + e);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
        return view;
    }

    private void initData() {
        // The "ReminderAquaFirst" key defaults to true, so on a fresh install the defaults are
        // saved before the first load and then appear in it.
        if (isFirst()) {
            addInitData();
        }
        loadData();
    }

    // Default reminder times saved on first launch
    private void addInitData() {
        try {
            new TimerTaskData(8, 20).save();
            new TimerTaskData(10, 0).save();
            new TimerTaskData(11, 20).save();
            new TimerTaskData(14, 5).save();
            new TimerTaskData(15, 30).save();
            new TimerTaskData(16, 50).save();
            new TimerTaskData(17, 55).save();
            new TimerTaskData(21, 0).save();
            // The flag is cleared only after all eight saves succeed. If any save throws, the flag
            // stays true and the next launch runs the whole seeding again.
            setFirst(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isFirst() {
        return SPUtils.getInstance().getBoolean("ReminderAquaFirst", true);
    }

    private void setFirst(boolean first) {
        SPUtils.getInstance().put("ReminderAquaFirst", first);
    }

    /**
     * findAll runs on the io scheduler and its list is delivered on the main thread. AutoDispose
     * ends the subscription at the lifecycle event matching this one (onDestroy when started from
     * onCreate), so no result reaches the adapter after that.
     */
    private void loadData() {
        Observable.create(new ObservableOnSubscribe<List<TimerTaskData>>() {
            @Override
            public void subscribe(@androidx.annotation.NonNull ObservableEmitter<List<TimerTaskData>> emitter) throws Throwable {
                try {
                    emitter.onNext(TimerTaskManager.getInstance().findAll());
                    emitter.onComplete();
                } catch (Throwable e) {
                    // tryOnError forwards the failure to onError only while the stream is still
                    // live; after disposal the error is not delivered there.
                    emitter.tryOnError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<List<TimerTaskData>>() {
                    @Override
                    public void onSubscribe(@androidx.annotation.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@androidx.annotation.NonNull List<TimerTaskData> timerTaskData) {
                        // addData appends, so loaded tasks follow whatever the adapter already
                        // holds.
                        mAdapter.addData(timerTaskData);
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_aqua);
        initView();
        initData();
    }

    /**
     * A Context that is not an Activity has no task to join, so FLAG_ACTIVITY_NEW_TASK is added in
     * that case to let startActivity work.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ReminderAquaActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
