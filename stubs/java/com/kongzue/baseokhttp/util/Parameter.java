/* Stand-in for BaseOkHttp (com.kongzue.baseokhttp.util), which no registry serves: the request
 * parameter set (the value type of app.http2.Processor): an ordered map of parameter names to
 * values. */
package com.kongzue.baseokhttp.util;

import java.util.LinkedHashMap;

public class Parameter extends LinkedHashMap<String, Object> {
}
