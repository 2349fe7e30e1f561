/* Stand-in for Net (com.drake.net), which no registry serves: AndroidScope, a coroutine scope on the main
 * thread whose jobs are cancelled when its lifecycle owner is destroyed (or when cancel() is called). The code
 * only names the type, in its error-handler signatures (AndroidScope, Throwable) -> Unit. */
package com.drake.net.scope;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScope;

public class AndroidScope implements CoroutineScope {
    private final CoroutineContext context =
            SupervisorKt.SupervisorJob((Job) null).plus(Dispatchers.getMain());

    public AndroidScope() {
    }

    /** A scope cancelled when owner reaches ON_DESTROY. */
    public AndroidScope(LifecycleOwner owner) {
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    cancel();
                }
            });
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    /** Cancels every job started in this scope. */
    public void cancel() {
        CoroutineScopeKt.cancel(this, (CancellationException) null);
    }
}
