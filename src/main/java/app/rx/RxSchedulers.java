package app.rx;

import com.tencent.bugly.crashreport.OooO0OO_2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.o0000O0O_2;
import io.reactivex.rxjava3.core.o0000Ooo_2;
import io.reactivex.rxjava3.core.o000OO_2;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InterruptedIOException;

import mellara.MellaRa;

public class RxSchedulers {

    public static <T> o000OO_2<T, T> ioToMainTransformer() {
        return upstream -> applyIoToMain(upstream);
    }

    public static <T> o000OO_2<T, T> ioToIoTransformer() {
        return upstream -> applyIoToIo(upstream);
    }

    public static <T> o000OO_2<T, T> computationToMainTransformer() {
        return upstream -> applyComputationToMain(upstream);
    }

    /**
     * Subscribes on Schedulers.OooO0o0() and delivers results on the Android main thread.
     */
    private static o0000O0O_2 applyIoToMain(o0000Ooo_2 upstream) {
        return upstream
                .o00oooOO(Schedulers.OooO0o0())
                .o00Ooooo(AndroidSchedulers.mainThread());
    }

    /**
     * Both subscription and delivery use Schedulers.OooO0o0(), so results never reach the main
     * thread here.
     */
    private static o0000O0O_2 applyIoToIo(o0000Ooo_2 upstream) {
        return upstream
                .o00oooOO(Schedulers.OooO0o0())
                .o00Ooooo(Schedulers.OooO0o0());
    }

    private static o0000O0O_2 applyComputationToMain(o0000Ooo_2 upstream) {
        return upstream
                .o00oooOO(Schedulers.OooO0o())
                .o00Ooooo(AndroidSchedulers.mainThread());
    }

    /**
     * Sends every error handed to MellaRa through reportRxError.
     */
    public static void setRxErrorHandler() {
        MellaRa.setErrorHandler(e -> reportRxError(e));
    }

    // 将未处理的 RxJava 异常作为已捕获异常上报
    private static void reportRxError(Throwable e) throws Throwable {
        e.toString();
        e.printStackTrace();
        // Only the text of e is kept; the new exception has no cause, so the original stack trace
        // is not attached.
        OooO0OO_2.OooOoO0(new IllegalArgumentException("RxJava异常：" + e.toString()));
        boolean ISBLACKLIST = e instanceof InterruptedIOException;
    }
}
