package app.http2;

import android.content.Context;

import com.kongzue.baseokhttp.util.OooOO0O;

public interface Processor {

    /**
     * Takes a value for a URL and Context and returns one of the same type.
     */
    OooOO0O process(Context context, String url, OooOO0O value);

}
