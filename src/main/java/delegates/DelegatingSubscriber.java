package delegates;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Also a Subscription, so requests and cancellation go through this object.
 */
public interface DelegatingSubscriber<T> extends FlowableSubscriber<T>, org.reactivestreams.Subscription, Disposable {
    org.reactivestreams.Subscriber<? super T> delegateSubscriber();
}
