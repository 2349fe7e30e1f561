/*
 * Shows a centered agreement dialog and acts on the user's choice. onCreate binds the views, then
 * gives the dialog a rounded background and routes taps on the clause links to an in-app browser.
 * Confirm records the agreement, posts an AgreementEvent and closes the dialog. Exit closes it,
 * finishes the top activity and kills the app's process. onDestroy releases the binding created in
 * onCreate.
 */
package com.galravan.tools.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.galravan.tools.R;
import com.galravan.tools.manager.AgreementManager;
import com.galravan.tools.ui.activity.BrowserV2Activity;
import com.galravan.tools.ui.widget.AutoLinkStyleTextView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import event.AgreementEvent;

import org.greenrobot.eventbus.EventBus;

public class AgreementPopup extends CenterPopupView {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.clauseTv)
    public AutoLinkStyleTextView clauseTv;

    public AgreementPopup(@NonNull Context context) {
        super(context);
    }

    private void initView() {
        // Uses the light popup colour with a corner radius of 30 on every corner.
        root.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color), 30));
        // index 0 opens the user agreement, index 1 the privacy policy
        clauseTv.setOnClickCallBack(it -> {
            // Any index other than 0 or 1 does nothing.
            if (it == 0) {
                BrowserV2Activity.open(getContext(), "https://app.example/law.txt", "用户协议");
            } else if (it == 1) {
                BrowserV2Activity.open(getContext(), "https://app.example/privacy.txt", "隐私协议");
            }
        });
    }

    /**
     * Set in onCreate and used in onDestroy; it is null until the popup has been created.
     */
    private Unbinder mUnbinder;

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_agreement;
    }

    @OnClick({R.id.confrim, R.id.exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confrim:
                // The flag is stored before the event is posted, so a subscriber that checks the
                // manager when the event arrives sees the agreement.
                AgreementManager.getInstance().setAgreed(true);
                EventBus.getDefault().post(new AgreementEvent());
                dismiss();
                break;
            case R.id.exit:
                dismiss();
                // No activity may be on top; the process is killed either way.
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) activity.finish();
                Process.killProcess(Process.myPid());
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before initView, because root and clauseTv stay null until they are bound.
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding a second time throws, so this relies on onDestroy running once per onCreate.
        mUnbinder.unbind();
    }
}
