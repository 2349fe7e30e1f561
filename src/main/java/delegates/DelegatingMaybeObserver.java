package delegates;

import io.reactivex.rxjava3.core.o0000O_2;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * One object acts as both the observer and its Disposable.
 */
public interface DelegatingMaybeObserver<T> extends o0000O_2<T>, Disposable {
    o0000O_2<? super T> delegateObserver();
}
