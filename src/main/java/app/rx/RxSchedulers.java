/*
 * Ready-made Observable transformers that choose the threads for subscription and for delivery,
 * plus a global RxJava error handler that reports otherwise unhandled errors. Each public factory
 * returns a lambda that defers to a private helper, so the schedulers are applied per upstream
 * when compose uses the transformer. The helpers take raw types, so the element type is not
 * checked at these boundaries.
 */
package app.rx;

import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InterruptedIOException;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> ioToMainTransformer() {
        return upstream -> applyIoToMain(upstream);
    }

    public static <T> ObservableTransformer<T, T> ioToIoTransformer() {
        return upstream -> applyIoToIo(upstream);
    }

    public static <T> ObservableTransformer<T, T> computationToMainTransformer() {
        return upstream -> applyComputationToMain(upstream);
    }

    /**
     * Subscribes on Schedulers.io() and delivers results on the Android main thread.
     */
    private static ObservableSource applyIoToMain(Observable upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both subscription and delivery use Schedulers.io(), so results never reach the main
     * thread here.
     */
    private static ObservableSource applyIoToIo(Observable upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Subscribes on Schedulers.newThread(), so each subscription gets a fresh thread rather than a
     * pooled worker, and results arrive on the Android main thread.
     */
    private static ObservableSource applyComputationToMain(Observable upstream) {
        return upstream
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends every error handed to RxJavaPlugins through reportRxError.
     */
    public static void setRxErrorHandler() {
        // RxJavaPlugins holds one global handler, so this replaces any handler set earlier; call
        // it once, early in startup.
        RxJavaPlugins.setErrorHandler(e -> reportRxError(e));
    }

    // 将未处理的 RxJava 异常作为已捕获异常上报
    private static void reportRxError(Throwable e) throws Throwable {
        e.toString();
        e.printStackTrace();
        // Only the text of e reaches the report, because e is not passed as the cause; its stack
        // trace is printed locally just above.
        CrashReport.postCatchedException(new IllegalArgumentException("RxJava异常：" + e.toString()));
        boolean ISBLACKLIST = e instanceof InterruptedIOException;
    }
}
