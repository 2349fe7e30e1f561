package delegates;

import io.reactivex.rxjava3.core.o000Oo0_2;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * One object acts as both the observer and its Disposable.
 */
public interface DelegatingObserver<T> extends o000Oo0_2<T>, Disposable {
    o000Oo0_2<? super T> delegateObserver();
}
