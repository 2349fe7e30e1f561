/*
 * Bottom sheet that binds either a phone number or an email address to the account, chosen by the
 * isPhone flag given to the constructor. Both modes work in two steps: sendSMSCode requests a
 * code, then bind submits the entered address and code. In phone mode both steps go through
 * SMSSDK, and the results come back through eventHandler, which is registered in onCreate and
 * unregistered in onDestroy. A confirmed code then leads to KfcApi.bindPhone. In email mode both
 * steps call KfcApi directly, and the token returned by the code request is kept in mCheck for the
 * later bind call.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.wrapper.TokenVerifyResult;

import com.galravan.tools.R;
import com.galravan.tools.fontidentify.ui.popup.MessageHelper;
import com.galravan.tools.helper.KfcApi;
import com.galravan.tools.utils.SmsCountDownTimer;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.utils.MainThreadUtils;
import com.google.android.material.textview.MaterialTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 绑定用户的手机号或者邮箱
 *
 */
public class BindUserPhoneOrEmailPopup extends BottomPopupView {
    private String TAG = BindUserPhoneOrEmailPopup.class.getSimpleName();
    private Unbinder mUnbinder;
    /**
     * Token returned by a successful KfcApi.emailCode call. It stays null until a code has been
     * requested, so bind in email mode passes null if the user skips that step.
     */
    private String mCheck;
    /**
     * Phone number captured in bind just before the code is submitted, and read later by bindPhone
     * once SMSSDK confirms the code. The bound number is therefore the one that was verified, not
     * whatever the field holds when the callback arrives.
     */
    private String mSubmittedPhone;

    @BindView(R.id.bindTypeName)
    public AppCompatTextView bindTypeName;
    @BindView(R.id.bindTypeEdit)
    public AppCompatEditText bindTypeEdit;
    @BindView(R.id.sendSMSCode)
    public MaterialTextView sendSMSCode;
    @BindView(R.id.smsCodeEdit)
    public AppCompatEditText smsCodeEdit;

    /**
     * Fixed for the popup's lifetime. It picks the labels, the hints, the empty-field messages and
     * which backend path sendSMSCode and bind use.
     */
    private boolean mIsPhone;

    public BindUserPhoneOrEmailPopup(@NonNull Context context, boolean isPhone) {
        super(context);
        this.mIsPhone = isPhone;
    }

    /**
     * Receives SMSSDK results for both code requests and code submissions. Success paths and
     * code-request errors are wrapped in a Runnable and handed to MainThreadUtils.post, so the
     * toast, the timer and the loading popup run there. Other outcomes are handled inline.
     */
    public EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            Runnable runnable = null;
            // On success, only the two events this popup sends lead to any work. The other event
            // codes are matched without action.
            if (result == SMSSDK.RESULT_COMPLETE) {
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    runnable = () -> onSendCodeSuccess();
                } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    runnable = () -> bindPhoneNow();
                } else if (event == 1) {
                    // nothing to do for this event
                } else if (event == 8) {
                    // nothing to do for this event
                } else if (event == 9) {
                    TokenVerifyResult tokenVerifyResult = (TokenVerifyResult) data;
                }
            } else {
                // Any result that is not complete treats data as a Throwable. An error on any
                // event other than a code request is shown as a toast with its text. Any other
                // non-complete result is only printed.
                Throwable throwable = (Throwable) data;
                if (result == SMSSDK.RESULT_ERROR) {
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        runnable = () -> logSendCodeError(throwable);
                    } else {
                        ToastUtils2.showDefault(throwable.toString());
                    }
                } else {
                    throwable.printStackTrace();
                }
            }

            if (runnable != null) {
                MainThreadUtils.post(runnable);
            }
        }
    };

    private static void logSendCodeError(Throwable throwable) {
        ToastUtils2.showDefault("验证码发送失败，错误信息：" + throwable.toString());
    }

    /**
     * Starts the resend countdown only after SMSSDK confirms the code was sent, so a failed
     * request starts no countdown.
     */
    private void onSendCodeSuccess() {
        countDownTimer();
        ToastUtils2.showDefault("验证码发送成功");
    }

    private void bindPhoneNow() {
        bindPhone();
    }

    /**
     * Shows a loading popup, then asks the backend to bind mSubmittedPhone. Each callback
     * dismisses the loader only if it is still showing. Success also closes this sheet, while
     * failure keeps it open with the error message so the user can retry.
     */
    private void bindPhone() {
        BasePopupView popupView = new XPopup.Builder(getContext()).asLoading("正在绑定手机号...").show();
        KfcApi.bindPhone(mSubmittedPhone, new KfcApi.ResultCallback<Void>() {
            @Override
            public void onFailure(String error) {
                if (popupView.isShow()) {
                    popupView.dismiss();
                }
                MessageHelper.showMessage("绑定手机号失败，错误信息：", error);
            }

            @Override
            public void onSuccess(Void info) {
                if (popupView.isShow()) {
                    popupView.dismiss();
                }
                BindUserPhoneOrEmailPopup.this.dismiss();
                ToastUtils2.showDefault("绑定手机号成功");
            }
        });
    }

    private void countDownTimer() {
        // Each call builds a new timer on the send button that runs 60000 in steps of 1000, which
        // is 60 ticks.
        SmsCountDownTimer countDownTimer = new SmsCountDownTimer(sendSMSCode, 60000, 1000);
        countDownTimer.start();
    }

    private void initView() {
        // Rounds only the two top corners of the root background, each with radius 30.
        findViewById(R.id.root).setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color),
                30, 30, 0, 0));
        bindTypeName.setText(mIsPhone ?  "绑定手机号" : "绑定邮箱");
        bindTypeEdit.setHint(mIsPhone ?  "手机号" : "新邮箱");
    }

    /**
     * Returns false when there is no active network. It is only checked before submitting a phone
     * code.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_bind_user_phone_or_email;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fields must be bound before initView runs, because initView writes to bindTypeName and
        // bindTypeEdit.
        mUnbinder = ButterKnife.bind(this);
        initView();
        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views and click listeners. The handler is unregistered as well, so
        // SMSSDK results no longer reach a destroyed popup.
        mUnbinder.unbind();
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    /**
     * Checks that both fields are non-empty. In phone mode it then submits the code to SMSSDK, and
     * the bind itself happens when eventHandler reports success. In email mode it calls
     * KfcApi.bindEmail directly with the address, the code and mCheck.
     */
    @OnClick(R.id.bind)
    public void bind() {
        if (TextUtils.isEmpty(bindTypeEdit.getText())){
            ToastUtils2.showDefault((mIsPhone ? "手机号" : "邮箱号") + "不能为空");
            return;
        }
        if (TextUtils.isEmpty(smsCodeEdit.getText())) {
            ToastUtils2.showDefault("验证码不能为空");
            return;
        }
        if (mIsPhone) {
            if (!isNetworkConnected()) {
                Toast.makeText(getContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            } else {
                mSubmittedPhone = bindTypeEdit.getText().toString().trim();
                SMSSDK.submitVerificationCode("86", mSubmittedPhone, smsCodeEdit.getText().toString());
            }
        } else {
            // Whichever callback fires dismisses the loader. On success the sheet closes; on
            // failure it stays open for another attempt.
            BasePopupView popupView = new XPopup.Builder(getContext()).asLoading("正在绑定邮箱验证码...").show();
            KfcApi.bindEmail(bindTypeEdit.getText().toString(), smsCodeEdit.getText().toString(), mCheck, new KfcApi.ResultCallback<Void>() {
                @Override
                public void onFailure(String error) {
                    if (popupView.isShow()) {
                        popupView.dismiss();
                    }
                    MessageHelper.showMessage("绑定邮箱失败，错误信息：", error);
                }

                @Override
                public void onSuccess(Void data) {
                    if (popupView.isShow()) {
                        popupView.dismiss();
                    }
                    ToastUtils2.showDefault("绑定邮箱成功");
                    BindUserPhoneOrEmailPopup.this.dismiss();
                }
            });
        }
    }

    /**
     * Only the address field is checked here, because the code field is not needed until bind.
     * Phone mode shows no loader and relies on eventHandler for feedback. Email mode shows a
     * loader until KfcApi.emailCode answers.
     */
    @OnClick(R.id.sendSMSCode)
    public void sendSMSCode() {
        if (TextUtils.isEmpty(bindTypeEdit.getText())){
            ToastUtils2.showDefault((mIsPhone ? "手机号" : "邮箱号") + "不能为空");
            return;
        }

        if (mIsPhone) {
            SMSSDK.getVerificationCode("86", bindTypeEdit.getText().toString());
        } else {
            BasePopupView popupView = new XPopup.Builder(getContext()).asLoading("正在获取邮箱验证码...").show();
            KfcApi.emailCode(bindTypeEdit.getText().toString(), new KfcApi.ResultCallback<String>() {
                @Override
                public void onFailure(String error) {
                    if (popupView.isShow()) {
                        popupView.dismiss();
                    }
                    MessageHelper.showMessage("验证码发送失败，错误原因：", error);
                }

                @Override
                public void onSuccess(String data) {
                    if (popupView.isShow()) {
                        popupView.dismiss();
                    }
                    ToastUtils2.showDefault("验证码发送成功");
                    // Saved before the countdown starts, so a following bind in email mode sends
                    // this token.
                    mCheck = data;
                    countDownTimer();
                }
            });
        }

    }

    /**
     * Both the cancel and the dismiss controls just close the sheet.
     */
    @OnClick({R.id.cancel, R.id.dismiss})
    public void cancel() {
        dismiss();
    }
}
