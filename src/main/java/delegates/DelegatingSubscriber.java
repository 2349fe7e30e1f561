package delegates;

import io.reactivex.rxjava3.core.oo000o_2;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Also a Subscription, so requests and cancellation go through this object.
 */
public interface DelegatingSubscriber<T> extends oo000o_2<T>, org.reactivestreams.Subscription, Disposable {
    org.reactivestreams.Subscriber<? super T> delegateSubscriber();
}
