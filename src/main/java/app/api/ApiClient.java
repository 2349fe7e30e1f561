/*
 * Builds one shared OkHttpClient and Retrofit instance when the class is first loaded, and hands
 * out a UserApi proxy bound to them that is created on first use. Every call made through it
 * passes RequestInterceptor, has 30-second call and read limits, has its body parsed by Gson and
 * is returned as an RxJava3 Observable.
 */
package app.api;

import com.belnofen.chatgpt.user.http.RequestInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static UserApi userApi;
    private static Retrofit retrofit;

    private static OkHttpClient httpClient;

    static {
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor())
                .callTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30,TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder().
                addCallAdapterFactory(RxJava3CallAdapterFactory.create()).
                addConverterFactory(GsonConverterFactory.create()).
                baseUrl("http://backend.example")
                .client(httpClient)
                .build();
    }


    public static UserApi getUserApi() {
        if (userApi == null) {
            // Created on the first call, then reused on later calls.
            userApi = retrofit.create(UserApi.class);
        }
        return userApi;
    }

    public static OkHttpClient getHttpClient() {
        // Callers get the same client, so they share the interceptor and timeouts set above.
        return httpClient;
    }
}
