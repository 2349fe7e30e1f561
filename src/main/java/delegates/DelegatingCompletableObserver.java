package delegates;

import io.reactivex.rxjava3.core.OooOO0_2;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * One object acts as both the observer and its Disposable.
 */
public interface DelegatingCompletableObserver extends OooOO0_2, Disposable {
    OooOO0_2 delegateObserver();
}
