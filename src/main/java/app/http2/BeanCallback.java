/*
 * Converts a request result into an instance of the subclass's type argument, read by reflection
 * from the generic superclass, and passes it to onBean.
 */
package app.http2;

import com.kongzue.baseokhttp.util.JsonBean;
import com.kongzue.baseokhttp.util.JsonMap;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import exceptions.BeanInstantiationException;
import exceptions.JsonParseException;

public abstract class BeanCallback<T> implements ResultCallback {
    
    @Override
    public void onResult(Object result, Exception e) {
        Class<T> beanClass;
        Object instance;
        try {
            Type genType = getClass().getGenericSuperclass();
            Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
            beanClass = (Class<T>) params[0];
            // Needs a public no-argument constructor; any reflection failure gives onBean a null
            // bean with BeanInstantiationException.
            instance = beanClass.newInstance();
        } catch (Exception e1) {
            onBean(null, new BeanInstantiationException("请检查该 Bean 是否为 public 且其构造方法为 public"));
            return;
        }
        if (e == null) {
            JsonMap jsonResult = new JsonMap(result.toString());
            // An empty JsonMap counts as a parse failure; like a request error below, it passes
            // the blank instance rather than null.
            if (jsonResult.isEmpty()) {
                onBean((T) instance, new JsonParseException(result.toString()));
                return;
            }
            onBean(JsonBean.getBean(jsonResult, beanClass), null);
        } else {
            onBean((T) instance, e);
        }
    }
    
    public abstract void onBean(T bean, Exception e);
    
}
