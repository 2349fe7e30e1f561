/*
 * Bottom sheet that shows the message text and time of the SystemData passed to the constructor.
 * confirm closes the sheet and stores the message id under "msg_id" in PreferenceCache. The close
 * view and any other dismiss path close the sheet without storing anything. Views are bound in
 * onCreate and unbound in onDestroy.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galravan.tools.R;
import com.galravan.tools.entity.SystemData;
import com.galravan.tools.utils.PreferenceCache;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class SystemMsgPopup extends BottomPopupView {

    @BindView(R.id.content)
    public AppCompatTextView content;
    private Unbinder mUnbinder;
    private SystemData mSystemData;
    @BindView(R.id.time)
    public AppCompatTextView time;

    public SystemMsgPopup(@NonNull Context context, SystemData data) {
        super(context);
        mSystemData = data;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The root background is looked up directly rather than through a bound field, with radii
        // 30, 30, 0, 0 rounding the top corners.
        findViewById(R.id.root).setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color), 30, 30, 0, 0));

        content.setText(mSystemData.getMsg());
        time.setText(mSystemData.getTime());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_system_msg;
    }

    @OnClick(R.id.confirm)
    public void confirm() {
        // Only this path records the id. Closing with the close view leaves "msg_id" unchanged.
        super.dismiss();
        if (mSystemData != null)
            PreferenceCache.put("msg_id", mSystemData.getId());
    }

    @OnClick(R.id.close)
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
