/*
 * Maps a request's Parameter, given the URL and Context, to the Parameter to use.
 */
package app.http2;

import android.content.Context;

import com.kongzue.baseokhttp.util.Parameter;

public interface Processor {

    Parameter process(Context context, String url, Parameter value);

}
