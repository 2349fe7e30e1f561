/*
 * Parses the response into an instance of the subclass's type argument, found by reflection on the
 * generic superclass, and returns handleBean's boolean unchanged.
 */
package app.http2;

import android.content.Context;

import com.kongzue.baseokhttp.util.JsonBean;
import com.kongzue.baseokhttp.util.JsonMap;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import exceptions.BeanInstantiationException;
import exceptions.JsonParseException;

public abstract class BeanErrorHandler<T> implements ErrorHandler {

    @Override
    public boolean handle(Context context, final String url, String response, final Exception error) {
        Class<T> beanClass;
        Object instance;
        try {
            Type genType = getClass().getGenericSuperclass();
            Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
            beanClass = (Class<T>) params[0];
            // Needs a public no-argument constructor; any reflection failure calls handleBean with
            // a null bean.
            instance = beanClass.newInstance();
        } catch (Exception e1) {
            return handleBean(context,url,null, new BeanInstantiationException("请检查该 Bean 是否为 public 且其构造方法为 public"));
        }
        if (error == null) {
            // When error is null, response is dereferenced, so it must be non-null; an empty
            // JsonMap yields the blank instance with JsonParseException.
            JsonMap jsonResult = new JsonMap(response.toString());
            if (jsonResult.isEmpty()) {
                return handleBean(context,url,(T) instance, new JsonParseException(response));
            }
            return handleBean(context,url,JsonBean.getBean(jsonResult, beanClass), null);
        } else {
            // With an error, handleBean gets the blank instance, not null.
            return handleBean(context,url,(T) instance, error);
        }
    }

    public abstract boolean handleBean(Context context, String url, T bean, Exception error);

}
