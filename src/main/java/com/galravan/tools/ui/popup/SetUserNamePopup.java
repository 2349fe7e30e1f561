/*
 * Shows a bottom sheet where the user types a new user name and sends it to the server through
 * KfcApi.editNick. Confirm checks the field and shows a loading popup. When the callback arrives,
 * it closes the loading popup and then either shows the error message or closes this sheet with a
 * success toast. Cancel and close only dismiss the sheet.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galravan.tools.R;
import com.galravan.tools.entity.UserData;
import com.galravan.tools.fontidentify.ui.popup.MessageHelper;
import com.galravan.tools.helper.KfcApi;
import com.galravan.tools.utils.ToastUtils2;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class SetUserNamePopup extends BottomPopupView {

    @BindView(R.id.editUserName)
    public AppCompatEditText editUserName;

    private Unbinder mUnbinder;

    public SetUserNamePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_set_user_name;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any click, since confirm reads editUserName, which is null until bound;
        // onDestroy releases the binding.
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        findViewById(R.id.root).setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color),
                30.0F, 30.0F,
                0.0F, 0.0F));
    }

    /**
     * 取消
     */
    @OnClick({R.id.cancel, R.id.close})
    public void cancel() {
        dismiss();
    }

    /**
     * 确认
     */
    @OnClick(R.id.confirm)
    public void confirm() {
        // isEmpty rejects null or zero-length text; a name made only of spaces passes and is sent
        // as typed.
        if (TextUtils.isEmpty(editUserName.getText())) {
            ToastUtils2.showDefault("请输入用户名");
            return;
        }

        // The loading popup is kept so that either callback can close it; the isShow checks stop a
        // popup that has already closed from being dismissed again.
        BasePopupView loading = new XPopup.Builder(getContext()).asLoading("正在修改中...").show();
        KfcApi.editNick(editUserName.getText().toString(), new KfcApi.ResultCallback<UserData>() {
            @Override
            public void onFailure(String msg) {
                if (loading.isShow()) {
                    loading.dismiss();
                }
                // On failure this sheet stays open, so the user can edit the name and confirm
                // again.
                MessageHelper.showMessage("设置用户名失败，错误信息：", msg);
            }

            @Override
            public void onSuccess(UserData data) {
                if (loading.isShow()) {
                    loading.dismiss();
                }
                SetUserNamePopup.this.dismiss();
                ToastUtils2.showDefault("设置用户名成功");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

}
