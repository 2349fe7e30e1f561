/*
 * Gathers the app's popup launches behind static methods. Each one takes a context plus whatever
 * data the popup's constructor needs, then calls XPopup.Builder with asCustom and show. The
 * methods differ mainly in builder flags: several also turn off dismissal by back press and by
 * outside touch, every one sets Oooo0oo, and many set Oooooo. showOpenVipPopup is the one stateful
 * path, storing its shown view in a static field that a shared dismiss callback clears, so
 * repeated calls while that view is showing open no second copy. showSystemMsgPopup skips empty
 * messages, and the QR-code pay method runs a caller's Runnable when its popup is dismissed.
 */
package com.galravan.tools.helper;

import android.app.Activity;
import android.content.Context;

import com.galravan.tools.entity.GoodsEntity;
import com.galravan.tools.entity.MusicData;
import com.galravan.tools.entity.PayModeEntity;
import com.galravan.tools.entity.SkillData;
import com.galravan.tools.entity.SystemData;
import com.galravan.tools.ui.popup.ActivateCodePopup;
import com.galravan.tools.ui.popup.AddSkillPopup;
import com.galravan.tools.ui.popup.AgreementPopup;
import com.galravan.tools.ui.popup.AmendPassPopup;
import com.galravan.tools.ui.popup.BindUserPhoneOrEmailPopup;
import com.galravan.tools.ui.popup.CloseAccountPopup;
import com.galravan.tools.ui.popup.ComponentPopup;
import com.galravan.tools.ui.popup.ForgetPassPopup;
import com.galravan.tools.ui.popup.LoginOutPopup;
import com.galravan.tools.ui.popup.MagnetRecommendPopup;
import com.galravan.tools.ui.popup.MusicKbpsPopup;
import com.galravan.tools.ui.popup.OpenVipPopup;
import com.galravan.tools.ui.popup.PanRecommendPopup;
import com.galravan.tools.ui.popup.PayPopup;
import com.galravan.tools.ui.popup.PayResultPopup;
import com.galravan.tools.ui.popup.PaySucceedPopup;
import com.galravan.tools.ui.popup.SetUserNamePopup;
import com.galravan.tools.ui.popup.ShortcutPermissionPopup;
import com.galravan.tools.ui.popup.SyncCollectPopup;
import com.galravan.tools.ui.popup.SystemMsgPopup;
import com.galravan.tools.ui.popup.TipsOpenVipPopup;
import com.galravan.tools.ui.popup.UserNoticePopup;
import com.galravan.tools.ui.popup.WechatQrcodePayPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import com.lxj.xpopup.interfaces.PopupCallback;

/**
 * Static entry points for every popup. Each method builds a fresh XPopup.Builder from the given
 * context and shows the popup at once. Only showOpenVipPopup keeps a reference to what it shows.
 */
public class PopupHelper {
    private static String TAG = "o00O00OO";
    /**
     * Read and written only by showOpenVipPopup and its dismiss callback. It is static, so it is
     * shared across every caller and context.
     */
    private static BasePopupView currentPopup;

    /**
     * A single shared callback instance, so the identity check inside always compares against
     * whatever view showOpenVipPopup stored most recently.
     */
    private static final PopupCallback OPEN_VIP_CALLBACK = new PopupCallback() {
        @Override
        public void onDismiss(BasePopupView popupView) {
            super.onDismiss(popupView);
            // Clears the field only when the dismissed view is the one still stored. A stale view
            // that is dismissed after a newer one was stored leaves the newer reference in place.
            if (currentPopup == popupView) {
                currentPopup = null;
            }
        }
    };

    /**
     * 显示注销弹窗
     *
     * @param context Activity 上下文
     */
    public static void showLogoutPopup(Context context) {
        // Back press and outside touch are both disabled, so neither one closes LoginOutPopup.
        new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .Oooo0oo(false)
                .Oooooo(false)
                .asCustom(new LoginOutPopup(context))
                .show();
    }

    /**
     * 显示激活码输入弹窗
     *
     * @param context 上下文
     */
    public static void showActivateCodePopup(Context context) {
        new XPopup.Builder(context)
                .Oooo0oo(true)
                .asCustom(new ActivateCodePopup(context))
                .show();
    }

    /**
     * 显示添加技能弹窗
     *
     * @param context    上下文
     * @param skillEntry 技能条目
     */
    public static void showAddSkillPopup(Context context, SkillData skillEntry) {
        // skillEntry is passed to AddSkillPopup as given, with no null check at this level.
        new XPopup.Builder(context)
                .Oooo0oo(false)
                .Oooooo(false)
                .asCustom(new AddSkillPopup(context, skillEntry))
                .show();
    }

    /**
     * 显示用户协议弹窗
     *
     * @param context 上下文
     */
    public static void showAgreementPopup(Context context) {
        // Back press and outside touch are both disabled for the agreement popup, so neither one
        // closes it.
        new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .Oooo0oo(false)
                .Oooooo(false)
                .asCustom(new AgreementPopup(context))
                .show();
    }

    /**
     * 显示修改密码弹窗
     *
     * @param activity 上下文
     */
    public static void showAmendPassPopup(Activity activity) {
        new XPopup.Builder(activity)
                .Oooo0oo(true)
                .asCustom(new AmendPassPopup(activity))
                .show();
    }

    /**
     * 显示注销账户弹窗
     *
     * @param activity activity
     */
    public static void showCloseAccountPopup(Activity activity) {
        new XPopup.Builder(activity)
                .Oooo0oo(true)
                .asCustom(new CloseAccountPopup(activity))
                .show();
    }

    /**
     * 显示账号绑定弹窗
     *
     * @param context Activity 上下文
     * @param isEmail 是否为邮箱
     */
    public static void showBindPhoneOrEmailPopup(Context context, boolean isEmail) {
        new XPopup.Builder(context)
                .Oooo0oo(true)
                .asCustom(new BindUserPhoneOrEmailPopup(context, isEmail))
                .show();
    }

    /**
     * 显示组件弹窗
     *
     * @param context 上下文
     */
    public static void showComponentPopup(Context context) {
        // This method and showMusicKbpsPopup are the only two that set OoooO00(true).
        new XPopup.Builder(context)
                .Oooo0oo(false)
                .OoooO00(true)
                .Oooooo(false)
                .asCustom(new ComponentPopup(context))
                .show();
    }

    /**
     * 显示忘记密码弹窗
     *
     * @param context 上下文
     */
    public static void showForgetPassPopup(Context context) {
        new XPopup.Builder(context)
                .Oooo0oo(true)
                .asCustom(new ForgetPassPopup(context))
                .show();
    }

    /**
     * 显示Magnet推荐应用弹窗
     *
     * @param context 上下文
     */
    public static void showMagnetRecommendPopup(Context context) {
        new XPopup.Builder(context)
                .Oooo0oo(false)
                .Oooooo(false)
                .asCustom(new MagnetRecommendPopup(context))
                .show();
    }

    /**
     * 显示音乐比特率选择弹窗
     *
     * @param context   Activity 上下文
     * @param musicBean 音乐实体
     * @param callback  回调
     */
    public static void showMusicKbpsPopup(Context context, MusicData musicBean, MusicKbpsPopup.KbpsCallback callback) {
        // musicBean and callback go straight into MusicKbpsPopup. Any call to the callback happens
        // inside that popup, not here.
        new XPopup.Builder(context)
                .Oooo0oo(false)
                .OoooO00(true)
                .Oooooo(false)
                .asCustom(new MusicKbpsPopup(context, musicBean, callback))
                .show();
    }

    /**
     * 显示开通会员弹窗
     *
     * @param context Activity 上下文
     */
    public static void showOpenVipPopup(Context context) {
        // The first call, or a call made after the dismiss callback has cleared the field, builds,
        // shows and stores a popup wired to the shared callback.
        if (currentPopup == null) {
            currentPopup = new XPopup.Builder(context)
                    .setPopupCallback(OPEN_VIP_CALLBACK)
                    .Oooo0oo(true)
                    .Oooooo(false)
                    .asCustom(new OpenVipPopup(context))
                    .show();
        }
        currentPopup.isShow();
        // A new popup is shown only when the stored view reports it is not showing. For example,
        // call 1 stores view A; call 2, made while A shows, does nothing; once A is dismissed the
        // callback nulls the field, and call 3 takes the first branch.
        if (!currentPopup.isShow()) {
            currentPopup = new XPopup.Builder(context)
                    .setPopupCallback(OPEN_VIP_CALLBACK)
                    .Oooo0oo(true)
                    .Oooooo(false)
                    .asCustom(new OpenVipPopup(context))
                    .show();
        }

    }

    /**
     * 显示支付弹窗
     *
     * @param context 上下文
     * @param goodsEntity 产品实体
     * @param payModeList 支付方式列表
     */
    public static void showPayPopup(Context context, GoodsEntity goodsEntity, List<PayModeEntity> payModeList) {
        // goodsEntity and payModeList go to PayPopup unchanged. No empty-list check is made here.
        new XPopup.Builder(context)
                .Oooo0oo(true)
                .Oooooo(false)
                .asCustom(new PayPopup(context, goodsEntity,payModeList))
                .show();
    }

    /**
     * 显示网盘推荐弹窗
     *
     * @param context 上下文
     */
    public static void showPanRecommendPopup(Context context) {
        new XPopup.Builder(context)
                .Oooo0oo(false)
                .Oooooo(false)
                .asCustom(new PanRecommendPopup(context))
                .show();
    }

    /**
     * 显示支付结果弹窗
     *
     * @param context 上下文
     */
    public static void showPayResultPopup(Context context, Runnable listener) {
        // Back press and outside touch are disabled. listener is handed to PayResultPopup, so when
        // it runs is up to that popup.
        new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .Oooo0oo(true)
                .Oooooo(false)
                .asCustom(new PayResultPopup(context, listener))
                .show();
    }

    /**
     * 显示支付成功弹窗
     *
     * @param context 上下文
     */
    public static void showPaySucceedPopup(Context context) {
        // Back press and outside touch are disabled, like the other payment result popup above.
        new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .Oooo0oo(true)
                .Oooooo(false)
                .asCustom(new PaySucceedPopup(context))
                .show();
    }

    /**
     * 显示权限申请弹窗
     *
     * @param context  Activity 上下文
     * @param listener 回调
     */
    public static void showShortcutPermissionPopup(Context context, ShortcutPermissionPopup.PermissionListener listener) {
        // listener is handed to ShortcutPermissionPopup, which receives the permission outcome
        // itself.
        new XPopup.Builder(context)
                .Oooo0oo(false)
                .Oooooo(false)
                .asCustom(new ShortcutPermissionPopup(context, listener))
                .show();
    }

    /**
     * 显示注册输入用户名弹窗
     *
     * @param context 上下文
     */
    public static void showSetUserNamePopup(Context context) {
        new XPopup.Builder(context)
                .Oooo0oo(true)
                .asCustom(new SetUserNamePopup(context))
                .show();
    }

    /**
     * 显示同步收藏夹弹窗
     *
     * @param context 上下文
     * @param url     收藏夹链接地址
     */
    public static void showSyncCollectPopup(Context context, String url) {
        // url is passed to SyncCollectPopup without any check here.
        new XPopup.Builder(context)
                .Oooo0oo(true)
                .asCustom(new SyncCollectPopup(context, url))
                .show();
    }

    /**
     * 显示提示开通Vip弹窗
     *
     * @param context 上下文
     */
    public static void showTipsOpenVipPopup(Context context) {
        // Back press and outside touch are disabled, and Oooo0oo is set to false here, unlike the
        // payment popups.
        new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .Oooo0oo(false)
                .Oooooo(false)
                .asCustom(new TipsOpenVipPopup(context))
                .show();
    }

    /**
     * 显示系统消息弹窗
     *
     * @param context 上下文
     * @param data    消息实体
     */
    public static void showSystemMsgPopup(Context context, SystemData data) {
        // data and its getMsg() must be non-null. An empty message returns before any builder is
        // created, so nothing is shown.
        if (data.getMsg().isEmpty()) {
            return;
        }
        new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .Oooo0oo(true)
                .Oooooo(false)
                .asCustom(new SystemMsgPopup(context, data))
                .show();
    }

    /**
     * 显示用户须知弹窗
     *
     * @param context 上下文
     */
    public static void showUserNoticePopup(Context context) {
        new XPopup.Builder(context)
                .Oooo0oo(true)
                .asCustom(new UserNoticePopup(context))
                .show();
    }

    /**
     * 显示微信扫码支付弹窗
     *
     * @param context 上下文
     * @param payUrl  支付链接
     * @param listener 回调
     */
    public static void showWechatQrcodePayPopup(Context context, String payUrl, Runnable listener) {
        new XPopup.Builder(context)
                .setPopupCallback(new PopupCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        // A null listener is skipped. Otherwise it runs once on each dismissal of
                        // this popup, after the default handling in super.
                        if(listener != null){
                            listener.run();
                        }
                    }
                })
                .Oooo0oo(true)
                .asCustom(new WechatQrcodePayPopup(context, payUrl))
                .show();
    }
}
