package delegates;

import io.reactivex.rxjava3.core.o0O0O00_2;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * One object acts as both the observer and its Disposable.
 */
public interface DelegatingSingleObserver<T> extends o0O0O00_2<T>, Disposable {
    o0O0O00_2<? super T> delegateObserver();
}
