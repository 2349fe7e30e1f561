/*
 * Shows a bottom sheet for changing the password. edit checks the two entries, then shows a
 * loading popup and sends the new password through KfcApi. Both callbacks close the loading popup.
 * On failure a message is shown. On success the app signs out, may close the host activity, and
 * opens the login screen. The host activity is kept from construction for that last step. onCreate
 * binds the views before styling the root, and onDestroy releases the binding.
 */
package com.galravan.tools.ui.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galravan.tools.R;
import com.galravan.tools.fontidentify.ui.popup.MessageHelper;
import com.galravan.tools.helper.KfcApi;
import com.galravan.tools.helper.UserManager;
import com.galravan.tools.ui.activity.LoginAndRegisterActivity;
import com.galravan.tools.ui.widget.PasswordEditText;
import com.galravan.tools.utils.ToastUtils2;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class AmendPassPopup extends BottomPopupView {
    private Unbinder mUnbinder;
    @BindView(R.id.root)
    public View root;
    @BindView(R.id.newPassEdit)
    public PasswordEditText newPassEdit;
    @BindView(R.id.newPassRepetitionEdit)
    public PasswordEditText newPassRepetitionEdit;
    /**
     * Kept so the success callback can finish the screen that opened the sheet.
     */
    private Activity mActivity;
    public AmendPassPopup( @NonNull Activity activity) {
        super(activity);
        mActivity = activity;
    }

    private void initView() {
        // Only the first two corner radii are 30 and the other two are 0, which rounds just one
        // edge of the sheet.
        root.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color), 30,30, 0, 0));
    }

    @OnClick(R.id.editBtn)
    public void edit(){
        // The checks run in order: new entry empty, confirmation empty, then mismatch. For
        // example, "abc" and "abd" pass the first two and stop at the third with a toast.
        if(TextUtils.isEmpty(newPassEdit.getText())){
            ToastUtils2.showDefault("请输入新密码");
            return;
        }
        if(TextUtils.isEmpty(newPassRepetitionEdit.getText())){
            ToastUtils2.showDefault("请输入确定新密码");
            return;
        }
        // The comparison is exact and case-sensitive on the text content.
        if(!newPassEdit.getText().toString().equals(newPassRepetitionEdit.getText().toString())){
            ToastUtils2.showDefault("俩次密码输入不一致");
            return;
        }
        // loading view
        BasePopupView loadingView = new XPopup.Builder(getContext())
                .asLoading("正在修改中...")
                .show();
        // Only the first field is sent, because the check above proves both entries are equal.
        KfcApi.editPassword(newPassEdit.getText().toString(), new KfcApi.ResultCallback<Void>() {
            @Override
            public void onFailure(String s) {
                // The isShow guard avoids dismissing a loading popup that has already closed.
                if(loadingView.isShow()) loadingView.dismiss();
                MessageHelper.showMessage("修改密码失败，错误信息：", s);
            }

            @Override
            public void onSuccess(Void unused) {
                if(loadingView.isShow()) loadingView.dismiss();
                AmendPassPopup.this.dismiss();
                ToastUtils2.showDefault("修改密码成功");
                // The session is cleared before the login screen opens, so the user has to sign in
                // with the new password.
                UserManager.logout();
                // the home screen stays open; any other host activity is closed before re-login
                if(!"com.galravan.tools.ui.activity.HomeActivity".equals(mActivity.getClass().getName()) && !mActivity.isFinishing()){
                    mActivity.finish();
                }
                LoginAndRegisterActivity.startSeif(getContext());
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_amend_pass;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fields are null until this binding runs, so it has to come before initView.
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
