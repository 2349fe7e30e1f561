/* Stand-in for OkGo (com.lzy.okgo.callback), which no registry serves: a callback whose result is
 * the body text. onSuccess or onError, then onFinish, are called on the main thread. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {
    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }

    public void onFinish() {
    }
}
