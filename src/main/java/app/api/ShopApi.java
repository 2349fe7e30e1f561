/*
 * Declares GET endpoints in the form Kotlin suspend functions take when seen from Java. Each
 * method takes a Continuation that receives the parsed Response and returns Object.
 */
package app.api;

import com.belnofen.chatgpt.user.entity.Shop;
import com.belnofen.chatgpt.user.entity.UserInfo;
import com.belnofen.chatgpt.user.http.Response;

import java.util.List;

import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import retrofit2.http.GET;

public interface ShopApi {

    @GET("/api/vip/getShops")
    @Nullable
    Object getShops(@NonNull Continuation<? super Response<Void>> cc);

    /**
     * The query string is fixed in the path, so callers pass only the continuation.
     */
    @GET("/api/vip/getShops?showVideoShop=true")
    @Nullable
    Object getVideoShops(@NonNull Continuation<? super Response<List<Shop>>> cc);

    @GET("/api/user/abTest")
    @Nullable
    Object getAbTest(@NonNull Continuation<? super Response<String>> cc);

    @GET("/api/user/info")
    @Nullable
    Object getUserInfo(@NonNull Continuation<? super Response<UserInfo>> cc);

}
