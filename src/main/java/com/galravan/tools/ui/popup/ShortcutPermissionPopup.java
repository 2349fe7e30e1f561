/*
 * Centered popup that explains the shortcut permission, with three buttons wired in onCreate.
 * tv_cancel just closes the popup, tv_confirm opens ShortcutPermissionPage, and tv_confirm2 closes
 * the popup and then calls the PermissionListener. The listener passed to the constructor is how a
 * caller learns that the user chose tv_confirm2.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galravan.tools.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.dratador.shortcut.core.ShortcutPermissionPage;

/**
 * 描述: 创建快捷方式权限提示弹窗
 */
public class ShortcutPermissionPopup extends CenterPopupView {

    /**
     * May be null. tv_confirm2 checks it before the call, so a caller can leave out the callback.
     */
    private PermissionListener mOnListener;

    public ShortcutPermissionPopup(@NonNull Context context, PermissionListener listener) {
        super(context);
        mOnListener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_shortcut_permission;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Gives the popup a white background rounded by the configured border radius.
        findViewById(R.id.root).setBackground(XPopupUtils.createDrawable(Color.WHITE, popupInfo.borderRadius));
        ((TextView)findViewById(R.id.tv_content)).setText("若添加失败，请前往系统设置，为此应用打开\"创建桌面快捷方式\"的权限。\n\n由于国内系统各大厂商检测权限方式不一致，可能会存在检测失误，如果您已经授予创建快捷方式权限，那么请点击\"我已经授权权限\"，如果没有授予创建快捷方式权限请勿点击可能会造成崩溃！");
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        // This button never notifies the listener. It only opens the ShortcutPermissionPage with the
        // context and then closes.
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            ShortcutPermissionPage.Holder.getInstance().open(getContext());
            dismiss();
        });
        findViewById(R.id.tv_confirm2).setOnClickListener(view -> {
            // Dismissal starts before the callback runs, so the listener fires while the popup is
            // closing.
            dismiss();
            if (mOnListener != null)
                mOnListener.onConfirmed();
        });
    }

    /**
     * 用户确认已授予权限时回调
     */
    public interface PermissionListener {
        void onConfirmed();
    }
}
