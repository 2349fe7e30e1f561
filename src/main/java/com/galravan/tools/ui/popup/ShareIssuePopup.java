/*
 * Centered popup that collects a name, a description and a URL and submits them as a SkillData
 * through KfcApi.submitSkill. onCreate binds the annotated views with ButterKnife before initView
 * styles the root, and onDestroy releases those bindings, so the fields can be used only between
 * those two calls. The issue handler checks the three inputs in order and stops at the first
 * failure with a toast. It then shows a loading popup, which the callback closes on success or
 * failure. The example handler only fills the three fields with sample text.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galravan.tools.R;
import com.galravan.tools.entity.SkillData;
import com.galravan.tools.fontidentify.ui.popup.MessageHelper;
import com.galravan.tools.helper.KfcApi;
import com.galravan.tools.utils.ToastUtils2;
import com.hjq.shape.view.ShapeEditText;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class ShareIssuePopup extends CenterPopupView {

    @BindView(R.id.root)
    public RelativeLayout root;
    @BindView(R.id.editName)
    public ShapeEditText editName;
    @BindView(R.id.editDesc)
    public ShapeEditText editDesc;
    @BindView(R.id.editUrl)
    public ShapeEditText editUrl;
    private Unbinder mUnbinder;

    public ShareIssuePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_share_issue;
    }

    @Override
    public void addInnerContent() {
        super.addInnerContent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binding must come before initView, which dereferences root. The returned Unbinder is
        // kept for onDestroy.
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Uses the library's light color and rounds the background with the popup's configured
        // border radius.
        root.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color), popupInfo.borderRadius));
    }

    @OnClick(R.id.example)
    public void example() {
        editName.setText("百度一下");
        // Each setSelection puts the cursor after the inserted text, at an index equal to its
        // length.
        editName.setSelection(editName.getText().toString().length());
        editDesc.setText("百度一下，你就知道");
        editDesc.setSelection(editDesc.getText().toString().length());
        editUrl.setText("https://www.baidu.com/");
        editUrl.setSelection(editUrl.getText().toString().length());
    }

    @OnClick(R.id.issue)
    public void issue() {
        if (TextUtils.isEmpty(editName.getText())) {
            ToastUtils2.showDefault("请输入名称");
            return;
        }
        if (TextUtils.isEmpty(editDesc.getText())) {
            ToastUtils2.showDefault("请输入描述");
            return;
        }
        if (TextUtils.isEmpty(editUrl.getText())) {
            ToastUtils2.showDefault("请输入功能跳转地址");
            return;
        }
        if (!editUrl.getText().toString().startsWith("http://") && !editUrl.getText().toString().startsWith("https://")) {
            ToastUtils2.showDefault("功能跳转地址必须带有http://或https://");
            return;
        }

        // The callback captures the loading popup so that either outcome can close it, and isShow
        // avoids dismissing one that is already gone.
        BasePopupView loading = new XPopup.Builder(getContext()).asLoading("正在发布中...").show();
        KfcApi.submitSkill(new SkillData(editName.getText().toString(), editDesc.getText().toString(), editUrl.getText().toString()), new KfcApi.ResultCallback<SkillData>() {
            @Override
            public void onSuccess(SkillData data) {
                if (loading.isShow())
                    loading.dismiss();

                // The form closes only on success. On failure it stays open with the inputs
                // intact, so the user can try again.
                ShareIssuePopup.this.dismiss();

                ToastUtils2.showDefault("发布成功，请等待审核");
            }

            @Override
            public void onFailure(String err) {
                if (loading.isShow())
                    loading.dismiss();

                MessageHelper.showMessage("发布失败，失败原因：", err);
            }
        });
    }

    @OnClick(R.id.close)
    public void close() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. A second call would throw, because the binding clears its
        // target on the first unbind.
        mUnbinder.unbind();
    }
}
