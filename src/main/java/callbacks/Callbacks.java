/*
 * Null-safe helpers that report success or failure to a Callback, either at once on the calling
 * thread or later through MainThreadUtils.post; a null callback makes every call do nothing.
 */
package callbacks;

import com.galravan.tools.utils.MainThreadUtils;

public class Callbacks{
    public static <T> void error(Callback<T> callback,String error){
        if(callback!=null){
            callback.onFailure(error);
        }
    }

    public static <T> void errorOnMain(Callback<T> callback,String error){
        if(callback!=null){
            MainThreadUtils.post(()->{
                callback.onFailure(error);
            });
        }
    }

    public static <T> void exception(Callback<T> callback,Throwable throwable){
        if(callback!=null){
            // A Throwable is reported as its toString, which is the class name followed by any
            // message.
            callback.onFailure(throwable.toString());
        }
    }

    public static <T> void exceptionOnMain(Callback<T> callback,Throwable throwable){
        if(callback!=null){
            MainThreadUtils.post(()->{
                // toString runs inside the posted task, so it is evaluated when that task executes
                // rather than at the time of this call.
                callback.onFailure(throwable.toString());
            });
        }
    }

    public static <T> void success(Callback<T> callback,T param){
        if(callback!=null){
            callback.onSuccess(param);
        }
    }

    public static <T> void successOnMain(Callback<T> callback,T param){
        if(callback!=null){
            MainThreadUtils.post(()->{
                callback.onSuccess(param);
            });
        }
    }
}
