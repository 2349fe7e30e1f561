package app.http2;

import com.kongzue.baseokhttp.util.OooO_2;

import exceptions.JsonParseException;

public abstract class JsonCallback implements ResultCallback {
    
    @Override
    public void onResult(Object result, Exception e) {
        // onJson always gets a non-null OooO_2. When e is null, result must be non-null.
        if (e == null) {
            OooO_2 jsonResult = new OooO_2(result.toString());
            if (!jsonResult.isEmpty()) {
                onJson(jsonResult, e);
            } else {
                // An empty parse becomes a JsonParseException that carries the raw text.
                onJson(new OooO_2(), new JsonParseException(result.toString()));
            }
        } else {
            onJson(new OooO_2(), e);
        }
    }
    
    public abstract void onJson(OooO_2 data, Exception e);
    
}
