package app.http2;

import com.kongzue.baseokhttp.util.JsonMap;

import exceptions.JsonParseException;

public abstract class JsonCallback implements ResultCallback {
    
    @Override
    public void onResult(Object result, Exception e) {
        // onJson always gets a non-null JsonMap. When e is null, result must be non-null.
        if (e == null) {
            JsonMap jsonResult = new JsonMap(result.toString());
            if (!jsonResult.isEmpty()) {
                onJson(jsonResult, e);
            } else {
                // An empty parse becomes a JsonParseException that carries the raw text.
                onJson(new JsonMap(), new JsonParseException(result.toString()));
            }
        } else {
            onJson(new JsonMap(), e);
        }
    }
    
    public abstract void onJson(JsonMap data, Exception e);
    
}
