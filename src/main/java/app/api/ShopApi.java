package app.api;

import com.belnofen.chatgpt.user.entity.Shop;
import com.belnofen.chatgpt.user.entity.UserInfo;
import com.belnofen.chatgpt.user.http.Response;

import java.util.List;

import kotlin.coroutines.Continuation;

import annotations.NonNull2;
import annotations.Nullable2;

import request.GetRequest;

public interface ShopApi {

    @GetRequest("/api/vip/getShops")
    @Nullable2
    Object getShops(@NonNull2 Continuation<? super Response<Void>> cc);

    @GetRequest("/api/vip/getShops?showVideoShop=true")
    @Nullable2
    Object getVideoShops(@NonNull2 Continuation<? super Response<List<Shop>>> cc);

    @GetRequest("/api/user/abTest")
    @Nullable2
    Object getAbTest(@NonNull2 Continuation<? super Response<String>> cc);

    @GetRequest("/api/user/info")
    @Nullable2
    Object getUserInfo(@NonNull2 Continuation<? super Response<UserInfo>> cc);

}
