package com.galravan.tools.utils;

public class RxSchedulers {


    public static <T> io.reactivex.rxjava3.core.o000OO_2<T, T> schedulersTransformer() {
        return upstream -> applySchedulers(upstream);
    }

    private static io.reactivex.rxjava3.core.o0000O0O_2 applySchedulers(io.reactivex.rxjava3.core.o0000Ooo_2 upstream) {
        return upstream
                .o00oooOO(io.reactivex.rxjava3.schedulers.Schedulers.OooO0o())//线程订阅,这里代表最终以什么线程去进行订阅
                .o00Ooooo(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())//线程观察
                ;
    }
}
