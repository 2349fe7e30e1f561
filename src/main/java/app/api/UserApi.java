/*
 * Describes the backend's user, login, binding, shop, order, coupon and withdrawal endpoints for
 * Retrofit, and ApiClient.getUserApi turns it into a working proxy. Each method returns an
 * Observable of Response through the RxJava3 adapter registered there, so no request is sent until
 * something subscribes. Arguments go out in three ways: @Query and @QueryMap add URL query
 * parameters, even on POST, and @Field puts form fields in the body, which needs @FormUrlEncoded
 * on the same method.
 */
package app.api;

import com.belnofen.chatgpt.user.entity.AccessToken;
import com.belnofen.chatgpt.user.entity.CashEntity;
import com.belnofen.chatgpt.user.entity.CouponEntity;
import com.belnofen.chatgpt.user.entity.InvitationInfoEntity;
import com.belnofen.chatgpt.user.entity.PayInfo;
import com.belnofen.chatgpt.user.entity.UserInfo;
import com.belnofen.chatgpt.user.http.Response;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {
    /**
     * The phone number is added to the URL as the phone query parameter.
     */
    @GET("/api/user/forgetPassByPhoneQuery")
    Observable<Response<String>> queryPhoneForPassReset(@Query("phone") String phone);

    @GET("/api/user/info")
    Observable<Response<UserInfo>> getUserInfo();

    /**
     * Although this is a POST, the token travels in the URL query, not in a body, so no form
     * encoding is declared.
     */
    @POST("/api/user/getAccessToken")
    Observable<Response<AccessToken>> getAccessToken(@Query("token") String token);

    /**
     * Each map entry becomes one URL query parameter, and an empty map adds none. Retrofit does
     * not accept null keys or values in the map.
     */
    @POST("/api/user/phoneVerifyLogin")
    Observable<Response<UserInfo>> loginByPhoneVerify(@QueryMap Map<String, String> params);

    @POST("/api/user/bindApp")
    Observable<Response<UserInfo>> bindApp(@QueryMap Map<String, String> params);

    /**
     * showAll is fixed to 1 in the path. getShopsByShowAll reaches the same path with a value the
     * caller picks.
     */
    @GET("/api/vip/getShops?showAll=1")
    Observable<Response<Void>> getAllShops();

    /**
     * The three arguments are sent as form fields user, pass and type in the request body.
     */
    @POST("/api/user/register")
    @FormUrlEncoded
    Observable<Response<UserInfo>> register(@Field("user") String user, @Field("pass") String pass, @Field("type") String type);

    @POST("/api/user/phoneLogin")
    @FormUrlEncoded
    Observable<Response<UserInfo>> loginByPhone(@Field("phone") String phone, @Field("code") String code);

    @POST("/api/user/bindWithQrcode")
    @FormUrlEncoded
    Observable<Response<String>> bindQrcode(@Field("qrcode_id") String code);

    @GET("/api/vip/getShops")
    Observable<Response<Void>> getShops();

    @POST("/api/user/loginWithApp")
    Observable<Response<UserInfo>> loginWithApp(@QueryMap Map<String, String> params);

    /**
     * The int is written into the URL as showAll, for example showAll=0.
     */
    @GET("/api/vip/getShops")
    Observable<Response<Void>> getShopsByShowAll(@Query("showAll") int showAll);

    @POST("/api/user/login")
    @FormUrlEncoded
    Observable<Response<UserInfo>> login(@Field("user") String user, @Field("pass") String pass, @Field("type") String type);

    @GET("/api/user/getInvitationInfo")
    Observable<Response<InvitationInfoEntity>> getInvitationInfo();

    @POST("/api/user/editNick")
    Observable<Response<Void>> editNick(@QueryMap Map<String, String> params);

    @POST("/api/user/bindPhone")
    Observable<Response<Void>> bindPhone(@QueryMap Map<String, String> params);

    /**
     * The cardNumber argument is sent as the form field card.
     */
    @POST("/api/vip/card_active")
    @FormUrlEncoded
    Observable<Response<Void>> activateCard(@Field("card") String cardNumber);

    @POST("/api/user/bindEmail")
    Observable<Response<Void>> bindEmail(@QueryMap Map<String, String> params);

    @GET("/api/user/getCoupons")
    Observable<Response<List<CouponEntity>>> getCoupons();

    @POST("/api/user/bindInvitation")
    @FormUrlEncoded
    Observable<Response<Void>> bindInvitation(@Field("code") String code);

    @GET("/api/user/beDistributor")
    Observable<Response<Void>> becomeDistributor();

    /**
     * The wire names differ from the Java names: gateway is sent as casher and alipayName as name.
     */
    @POST("/api/user/moneyCash")
    @FormUrlEncoded
    Observable<Response<Void>> requestCash(@Field("money") String money, @Field("casher") String gateway,
                                           @Field("name") String alipayName);

    @GET("/api/vip/getShops?showVideoShop=true")
    Observable<Response<Void>> getVideoShops();

    @GET("/api/user/getProxyLink")
    Observable<Response<String>> getProxyLink();

    @POST("/api/user/userDestroy")
    Observable<Response<Void>> destroyUser();

    /**
     * All seven values are strings sent as form fields. A null argument leaves that field out of
     * the body, so an unused field such as coupon_id can be passed as null.
     */
    @POST("/api/vip/create_order")
    @FormUrlEncoded
    Observable<Response<PayInfo>> createOrder(@Field("shop_id") String shopId, @Field("pay_id") String payId,
                                              @Field("channel") String channel, @Field("num") String num,
                                              @Field("up") String up, @Field("coupon_id") String couponId,
                                              @Field("from_search") String fromSearch);

    /**
     * The address goes in the URL as the email query parameter.
     */
    @GET("/api/user/sendEmailCode")
    Observable<Response<String>> sendEmailCode(@Query("email") String email);

    @POST("/api/user/forgetPassByPhone")
    Observable<Response<String>> resetPassByPhone(@QueryMap Map<String, String> params);

    @GET("/api/user/randomRegister")
    Observable<Response<String>> randomRegister();

    @GET("/api/user/forgetPassByEmailQuery")
    Observable<Response<String>> queryEmailForPassReset(@Query("email") String email);

    @POST("/api/user/forgetPassByEmail")
    Observable<Response<String>> resetPassByEmail(@QueryMap Map<String, String> params);

    @GET("/api/user/cashs")
    Observable<Response<List<CashEntity>>> getCashs();

    @POST("/api/user/editPass")
    Observable<Response<Void>> editPass(@QueryMap Map<String, String> params);

    /**
     * The code is sent as a form field in the body.
     */
    @POST("/api/user/randomLogin")
    @FormUrlEncoded
    Observable<Response<UserInfo>> loginRandom(@Field("code") String code);

    /**
     * Posts to the same path as createOrder with one extra form field, app_channel, between
     * channel and num.
     */
    @POST("/api/vip/create_order")
    @FormUrlEncoded
    Observable<Response<PayInfo>> createOrderWithApp(@Field("shop_id") String shopId, @Field("pay_id") String payId, @Field("channel") String channel, @Field("app_channel") String appChannel, @Field("num") String num, @Field("up") String up, @Field("coupon_id") String couponId, @Field("from_search") String fromSearch);

    /**
     * Both arguments are form fields whose wire names match the Java parameter names.
     */
    @POST("/api/user/loginWithQrcode")
    @FormUrlEncoded
    Observable<Response<UserInfo>> loginWithQrcode(@Field("qrcode_id") String qrcode_id, @Field("invite_code") String invite_code);
}
