package mainthread;

import androidx.annotation.RestrictTo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class MainThreadDisposable implements Disposable {
    private final AtomicBoolean disposed = new AtomicBoolean();

    public abstract void onDispose();

    @Override
    public final void dispose() {
        // compareAndSet lets onDispose run at most once, even under concurrent dispose calls.
        if (disposed.compareAndSet(false, true)) {
            if (MainThreadChecker.isMainThread()) {
                onDispose();
            } else {
                // Posted so onDispose always runs on the main thread; isDisposed is already true
                // before it runs.
                AndroidSchedulers.mainThread()
                        .scheduleDirect(this::onDispose);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }
}
