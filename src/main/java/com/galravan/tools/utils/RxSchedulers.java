/*
 * Supplies a reusable ObservableTransformer that makes an RxJava chain subscribe on a new thread
 * and deliver its results on the Android main thread, applied with a single compose call.
 */
package com.galravan.tools.utils;

public class RxSchedulers {


    public static <T> io.reactivex.rxjava3.core.ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> applySchedulers(upstream);
    }

    private static io.reactivex.rxjava3.core.ObservableSource applySchedulers(io.reactivex.rxjava3.core.Observable upstream) {
        return upstream
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())//线程订阅,这里代表最终以什么线程去进行订阅
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())//线程观察
                ;
    }
}
