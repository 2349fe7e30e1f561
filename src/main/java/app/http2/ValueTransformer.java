/*
 * Parameter is a type variable here; transform maps a named value of that type.
 */
package app.http2;

import android.content.Context;

public interface ValueTransformer<Parameter> {

    Parameter transform(Context context, String name, Parameter parameter);

}
