/*
 * Relays results delivered through Android's ResultReceiver to a listener set with setListener;
 * the Handler given to the constructor decides which thread onReceiveResult runs on.
 */
package app.receiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class ResultCallback extends ResultReceiver {

    private ResultListener listener;

    public ResultCallback(Handler handler) {
        super(handler);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Results that arrive while no listener is set are dropped.
        if (listener != null) {
            listener.onResult(resultCode, resultData);
        }
    }

    public interface ResultListener {
        void onResult(int resultCode, Bundle resultData);
    }
}
