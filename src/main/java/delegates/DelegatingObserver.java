package delegates;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * One object acts as both the observer and its Disposable.
 */
public interface DelegatingObserver<T> extends Observer<T>, Disposable {
    Observer<? super T> delegateObserver();
}
