package app.api;

import com.belnofen.chatgpt.user.entity.AccessToken;
import com.belnofen.chatgpt.user.entity.CashEntity;
import com.belnofen.chatgpt.user.entity.CouponEntity;
import com.belnofen.chatgpt.user.entity.InvitationInfoEntity;
import com.belnofen.chatgpt.user.entity.PayInfo;
import com.belnofen.chatgpt.user.entity.UserInfo;
import com.belnofen.chatgpt.user.http.Response;

import io.reactivex.rxjava3.core.o0000Ooo_2;

import java.util.List;
import java.util.Map;

import request.FormEncoded;
import request.FormField;
import request.GetRequest;
import request.ParamMap;
import request.PostRequest;
import request.QueryParam;

public interface UserApi {
    @GetRequest("/api/user/forgetPassByPhoneQuery")
    o0000Ooo_2<Response<String>> queryPhoneForPassReset(@QueryParam("phone") String phone);

    @GetRequest("/api/user/info")
    o0000Ooo_2<Response<UserInfo>> getUserInfo();

    @PostRequest("/api/user/getAccessToken")
    o0000Ooo_2<Response<AccessToken>> getAccessToken(@QueryParam("token") String token);

    @PostRequest("/api/user/phoneVerifyLogin")
    o0000Ooo_2<Response<UserInfo>> loginByPhoneVerify(@ParamMap Map<String, String> params);

    @PostRequest("/api/user/bindApp")
    o0000Ooo_2<Response<UserInfo>> bindApp(@ParamMap Map<String, String> params);

    @GetRequest("/api/vip/getShops?showAll=1")
    o0000Ooo_2<Response<Void>> getAllShops();

    @PostRequest("/api/user/register")
    @FormEncoded
    o0000Ooo_2<Response<UserInfo>> register(@FormField("user") String user, @FormField("pass") String pass, @FormField("type") String type);

    @PostRequest("/api/user/phoneLogin")
    @FormEncoded
    o0000Ooo_2<Response<UserInfo>> loginByPhone(@FormField("phone") String phone, @FormField("code") String code);

    @PostRequest("/api/user/bindWithQrcode")
    @FormEncoded
    o0000Ooo_2<Response<String>> bindQrcode(@FormField("qrcode_id") String code);

    @GetRequest("/api/vip/getShops")
    o0000Ooo_2<Response<Void>> getShops();

    @PostRequest("/api/user/loginWithApp")
    o0000Ooo_2<Response<UserInfo>> loginWithApp(@ParamMap Map<String, String> params);

    @GetRequest("/api/vip/getShops")
    o0000Ooo_2<Response<Void>> getShopsByShowAll(@QueryParam("showAll") int showAll);

    @PostRequest("/api/user/login")
    @FormEncoded
    o0000Ooo_2<Response<UserInfo>> login(@FormField("user") String user, @FormField("pass") String pass, @FormField("type") String type);

    @GetRequest("/api/user/getInvitationInfo")
    o0000Ooo_2<Response<InvitationInfoEntity>> getInvitationInfo();

    @PostRequest("/api/user/editNick")
    o0000Ooo_2<Response<Void>> editNick(@ParamMap Map<String, String> params);

    @PostRequest("/api/user/bindPhone")
    o0000Ooo_2<Response<Void>> bindPhone(@ParamMap Map<String, String> params);

    @PostRequest("/api/vip/card_active")
    @FormEncoded
    o0000Ooo_2<Response<Void>> activateCard(@FormField("card") String cardNumber);

    @PostRequest("/api/user/bindEmail")
    o0000Ooo_2<Response<Void>> bindEmail(@ParamMap Map<String, String> params);

    @GetRequest("/api/user/getCoupons")
    o0000Ooo_2<Response<List<CouponEntity>>> getCoupons();

    @PostRequest("/api/user/bindInvitation")
    @FormEncoded
    o0000Ooo_2<Response<Void>> bindInvitation(@FormField("code") String code);

    @GetRequest("/api/user/beDistributor")
    o0000Ooo_2<Response<Void>> becomeDistributor();

    @PostRequest("/api/user/moneyCash")
    @FormEncoded
    o0000Ooo_2<Response<Void>> requestCash(@FormField("money") String money, @FormField("casher") String gateway,
                                           @FormField("name") String alipayName);

    @GetRequest("/api/vip/getShops?showVideoShop=true")
    o0000Ooo_2<Response<Void>> getVideoShops();

    @GetRequest("/api/user/getProxyLink")
    o0000Ooo_2<Response<String>> getProxyLink();

    @PostRequest("/api/user/userDestroy")
    o0000Ooo_2<Response<Void>> destroyUser();

    @PostRequest("/api/vip/create_order")
    @FormEncoded
    o0000Ooo_2<Response<PayInfo>> createOrder(@FormField("shop_id") String shopId, @FormField("pay_id") String payId,
                                              @FormField("channel") String channel, @FormField("num") String num,
                                              @FormField("up") String up, @FormField("coupon_id") String couponId,
                                              @FormField("from_search") String fromSearch);

    @GetRequest("/api/user/sendEmailCode")
    o0000Ooo_2<Response<String>> sendEmailCode(@QueryParam("email") String email);

    @PostRequest("/api/user/forgetPassByPhone")
    o0000Ooo_2<Response<String>> resetPassByPhone(@ParamMap Map<String, String> params);

    @GetRequest("/api/user/randomRegister")
    o0000Ooo_2<Response<String>> randomRegister();

    @GetRequest("/api/user/forgetPassByEmailQuery")
    o0000Ooo_2<Response<String>> queryEmailForPassReset(@QueryParam("email") String email);

    @PostRequest("/api/user/forgetPassByEmail")
    o0000Ooo_2<Response<String>> resetPassByEmail(@ParamMap Map<String, String> params);

    @GetRequest("/api/user/cashs")
    o0000Ooo_2<Response<List<CashEntity>>> getCashs();

    @PostRequest("/api/user/editPass")
    o0000Ooo_2<Response<Void>> editPass(@ParamMap Map<String, String> params);

    @PostRequest("/api/user/randomLogin")
    @FormEncoded
    o0000Ooo_2<Response<UserInfo>> loginRandom(@FormField("code") String code);

    @PostRequest("/api/vip/create_order")
    @FormEncoded
    o0000Ooo_2<Response<PayInfo>> createOrderWithApp(@FormField("shop_id") String shopId, @FormField("pay_id") String payId, @FormField("channel") String channel, @FormField("app_channel") String appChannel, @FormField("num") String num, @FormField("up") String up, @FormField("coupon_id") String couponId, @FormField("from_search") String fromSearch);

    @PostRequest("/api/user/loginWithQrcode")
    @FormEncoded
    o0000Ooo_2<Response<UserInfo>> loginWithQrcode(@FormField("qrcode_id") String qrcode_id, @FormField("invite_code") String invite_code);
}
