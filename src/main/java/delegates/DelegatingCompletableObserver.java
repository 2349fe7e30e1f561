package delegates;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * One object acts as both the observer and its Disposable.
 */
public interface DelegatingCompletableObserver extends CompletableObserver, Disposable {
    CompletableObserver delegateObserver();
}
