/*
 * Shows a bottom sheet with an hour wheel and a minute wheel and hands the chosen values, as
 * strings, to a TimerCallback. initData fills the wheels, keeps mHour and mMin in step with them
 * through wheel listeners, and wires the buttons. scrollToCurrent then finds where the current
 * time sits on an IO thread and applies it on the main thread. Confirm sends whatever mHour and
 * mMin hold at that moment. show builds the popup so it closes only through its own buttons.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.galravan.tools.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

public class SelectTimerPopup extends BottomPopupView {
    /**
     * May be null; both button handlers check it before calling.
     */
    private TimerCallback mOnSelectTimerCallback;
    /**
     * Text of the selected hour item, from "1" to "24"; mMin holds "0" to "59". Neither is zero
     * padded, so five past one is "1" and "5".
     */
    private String mHour;
    private String mMin;

    public SelectTimerPopup(@NonNull Context context, TimerCallback onSelectTimerCallback) {
        super(context);
        mOnSelectTimerCallback = onSelectTimerCallback;
    }


    /**
     * Each button press calls one method, onSelect for confirm and cancel for cancel, just before
     * the popup dismisses.
     */
    public interface TimerCallback {
        void onSelect(String hour, String min);
        void cancel();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_select_timer;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        View view = findViewById(R.id.root);
        // The first two corners use popupInfo.borderRadius and the last two are square.
        float radius = popupInfo.borderRadius;
        view.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color),
                radius, radius, 0.0F, 0.0F));
        initData();
    }

    private void initData() {
        WheelView hourWheel = (WheelView) findViewById(R.id.wheel_view);
        hourWheel.setSelectedTextColor(Color.BLACK);

        WheelView minWheel = (WheelView) findViewById(R.id.wheel_view2);
        List<String> hours = new ArrayList<>();

        minWheel.setTextColor(Color.BLACK);
        minWheel.setSelectedTextColor(Color.BLACK);

        // Hours are labelled 1 to 24 rather than 0 to 23, so index i holds i + 1: index 0 is "1"
        // and index 23 is "24".
        for (int i = 0; i < 24; i++) {
            hours.add(i + 1 + "");
        }

        List<String> minList = new ArrayList<>();
        // Minutes run 0 to 59, so each label equals its index.
        for (int i = 0; i < 60; i++) {
            minList.add(i + "");
        }

        hourWheel.setData(hours);
        hourWheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelLoopFinished(WheelView view) { }

            @Override
            public void onWheelScrolled(WheelView view, int offset) { }

            // mHour is refreshed both when the scroll state changes, from the wheel's current
            // position, and when an item is selected, from its index.
            @Override
            public void onWheelScrollStateChanged(WheelView hourWheel, int state) {
                mHour = (String) hourWheel.getItem(hourWheel.getCurrentPosition());
            }

            @Override
            public void onWheelSelected(WheelView hourWheel, int i) {
                mHour = (String) hourWheel.getItem(i);
            }
        });

        minWheel.setData(minList);
        minWheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelLoopFinished(WheelView view) { }

            @Override
            public void onWheelScrolled(WheelView view, int offset) { }

            // Same pattern as the hour wheel, writing mMin.
            @Override
            public void onWheelScrollStateChanged(WheelView minWheel, int state) {
                mMin = (String) minWheel.getItem(minWheel.getCurrentPosition());
            }

            @Override
            public void onWheelSelected(WheelView minWheel, int i) {
                mMin = (String) minWheel.getItem(i);
            }
        });

        // Both lists are never empty here, so mHour and mMin start as "1" and "0", never null,
        // until scrollToCurrent turns the wheels to the current time and sets them to it.
        if (hours.size() != 0) {
            mHour = hours.get(0);
        }
        if (minList.size() != 0) {
            mMin = minList.get(0);
        }

        // Sends the values held at tap time, which are the initial or current-time values until a
        // wheel is moved.
        findViewById(R.id.confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectTimerCallback != null) {
                    mOnSelectTimerCallback.onSelect(mHour, mMin);
                }

                dismiss();
            }
        });

        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectTimerCallback != null) {
                    mOnSelectTimerCallback.cancel();
                }

                dismiss();
            }
        });

        // Runs last, after the listeners and buttons are set; until its result arrives, a confirm
        // tap sends the initial values.
        scrollToCurrent(hourWheel, minWheel, hours, minList);
    }

    private void scrollToCurrent(WheelView hourWheel, WheelView minWheel, List<String> hours, List<String> minList) {
        // Uses the device's default time zone; HOUR_OF_DAY is 0 to 23 and MINUTE is 0 to 59.
        Calendar calendar = new GregorianCalendar();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);

        // The lookup runs on Schedulers.io and its result is delivered on the main thread, so only
        // the main thread touches the wheels. AutoDispose ties the subscription to the popup's
        // lifecycle, so a result that arrives after that lifecycle ends is dropped.
        Observable.create(new ObservableOnSubscribe<Pair<Integer, Integer>>() {
            @Override
            public void subscribe(@androidx.annotation.NonNull ObservableEmitter<Pair<Integer, Integer>> emitter) throws Throwable {
                try {
                    int hourIndex = 0;
                    for (int i = 0; i < hours.size(); i++) {
                        // Midnight, hour 0, is looked up as "24", the last item. At 14:07 the
                        // lookup gives hourIndex 13 for "14" and minIndex 7. If no label matched,
                        // an index would stay 0.
                        if (hours.get(i).equals(String.valueOf(hour == 0 ? 24 : hour))) {
                            hourIndex = i;
                            break;
                        }
                    }

                    int minIndex = 0;
                    for (int i = 0; i < minList.size(); i++) {
                        if (minList.get(i).equals(String.valueOf(min))) {
                            minIndex = i;
                            break;
                        }
                    }

                    emitter.onNext(new Pair<Integer, Integer>(hourIndex, minIndex));
                    emitter.onComplete();
                } catch (Throwable e) {
                    e.printStackTrace();
                    // tryOnError does not deliver the error if the observer is already disposed,
                    // and does not pass it to the global handler either.
                    emitter.tryOnError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<Pair<Integer, Integer>>() {
                    @Override
                    public void onNext(@androidx.annotation.NonNull Pair<Integer, Integer> orderIntegerIntegerPair) {
                        hourWheel.setDefaultPosition(orderIntegerIntegerPair.first);
                        minWheel.setDefaultPosition(orderIntegerIntegerPair.second);
                        // The fields are set straight from the same indices, so they match the
                        // wheels even if no listener event follows.
                        mHour = hours.get(orderIntegerIntegerPair.first);
                        mMin = minList.get(orderIntegerIntegerPair.second);
                    }

                    // Errors are ignored, which leaves the wheels and the fields at their initial
                    // values.
                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@androidx.annotation.NonNull Disposable d) {

                    }
                });
    }

    public static void show(Context context, TimerCallback callback) {
        // Both flags are false, so a touch outside the sheet and the back key do not close it.
        // Confirm and cancel are then the only ways out, and the callback hears about every exit
        // the user makes.
        Boolean aBoolean = Boolean.valueOf(false);
        new XPopup.Builder(context).dismissOnTouchOutside(aBoolean).dismissOnBackPressed(aBoolean)
                .asCustom(new SelectTimerPopup(context, callback)).show();
    }
}
