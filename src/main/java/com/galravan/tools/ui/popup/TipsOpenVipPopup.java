/*
 * Shows a bottom sheet that offers paid membership and turns its buttons into app-wide EventBus
 * events. onCreate binds the views with ButterKnife and gives the container rounded corners. The
 * pay button posts StartPayEvent. The dismiss button posts StopPayEvent. The close button posts
 * nothing. All three then close the sheet. onDestroy releases the bindings, so it relies on
 * onCreate having run first.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import event.StartPayEvent;
import event.StopPayEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galravan.tools.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import org.greenrobot.eventbus.EventBus;

public class TipsOpenVipPopup extends BottomPopupView {

    private Unbinder mUnbinder;
    @BindView(R.id.rtl)
    public RelativeLayout rtl;

    public TipsOpenVipPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_tips_open_vip;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binding has to come before initView, because rtl stays null until ButterKnife fills it.
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Uses the same 30-unit radius on all four corners of the light background.
        rtl.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color), 30.0F, 30.0F, 30.0F, 30.0F));
    }

    @OnClick({R.id.dismiss, R.id.close})
    public void dismiss(View view) {
        // Both buttons arrive here and are told apart by id: dismiss tells listeners that payment
        // is stopped, while close only hides the sheet.
        if (view.getId() == R.id.dismiss) {
            EventBus.getDefault().post(new StopPayEvent());
            super.dismiss();
        }
        if (view.getId() == R.id.close) {
            super.dismiss();
        }
    }

    @OnClick(R.id.pay)
    public void pay() {
        EventBus.getDefault().post(new StartPayEvent());
        super.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding's unbind throws IllegalStateException if it is called a second time.
        mUnbinder.unbind();
    }

}
