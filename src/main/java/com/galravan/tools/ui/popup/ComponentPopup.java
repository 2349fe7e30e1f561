/*
 * Full-screen popup that offers shortcuts to the widget, search, constellation and account
 * screens. In onCreate it binds views with ButterKnife and then runs initView, which gives three
 * of the shortcut layouts a blurred snapshot of themselves as background and makes a tap on the
 * root close the popup. onDestroy releases the binding, so onCreate must have run before it. Each
 * click handler launches an activity. The account shortcut first asks for consent, until
 * PreferenceCache records that the user agreed.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galravan.tools.R;
import com.galravan.tools.manager.ThemeStyleManager;
import com.galravan.tools.ui.activity.CompoentConstellationActivity;
import com.galravan.tools.ui.activity.CompoentWidgetActivity;
import com.galravan.tools.ui.activity.SearchActivity;
import com.galravan.tools.utils.MainThreadUtils;
import com.galravan.tools.utils.PreferenceCache;
import com.example.dibage.accountb.activitys.GuideActivity;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ComponentPopup extends FullScreenPopupView {

    @BindView(R.id.root)
    public ViewGroup mRootview;
    @BindView(R.id.widgetLayout)
    public ShapeLinearLayout mWidgetlayout;
    @BindView(R.id.searchLayout)
    public ShapeLinearLayout mSearchlayout;
    @BindView(R.id.constellationLayout)
    public ShapeLinearLayout mConstellationlayout;

    public ComponentPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Set in onCreate and unbound in onDestroy; it is null before onCreate, so onDestroy depends
     * on that order.
     */
    private Unbinder mUnbinder;

    @Override
    public void onCreate() {
        super.onCreate();
        // Binding has to come before initView, which reads the bound layout fields.
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    private void initView() {
        // Only the spring style replaces the root background; any other style keeps the layout's
        // own background.
        if (ThemeStyleManager.getInstance().getStyle() == ThemeStyleManager.STYLE_SPRING)
            mRootview.setBackgroundColor(Color.parseColor("#4DDA200C"));
        setBlur(mWidgetlayout);
        setBlur(mSearchlayout);
        setBlur(mConstellationlayout);
        mRootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Snapshots the layout's current drawing into a bitmap, blurs it, and uses the result as the
     * layout's background. It then shows all of its children and rounds its corners.
     */
    private void setBlur(ShapeLinearLayout layout) {
        //将该布局下的view全部转成bitmap
        Bitmap temp = XPopupUtils.view2Bitmap(layout);
        if (temp != null) {
            // Non-ARGB_8888 snapshots are copied into ARGB_8888 before being passed to the
            // RenderScript blur.
            if (temp.getConfig() != Bitmap.Config.ARGB_8888) {
                temp = temp.copy(Bitmap.Config.ARGB_8888, true);
            }
        }
        //高斯模糊
        Bitmap blurBitmap = XPopupUtils.renderScriptBlur(getContext(), temp, 25, true);
        layout.setBackground(new BitmapDrawable(getContext().getResources(), blurBitmap));
        // The children are set visible only after the snapshot has been taken and the background
        // has been replaced.
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setVisibility(VISIBLE);
        }
        // The 50 dp radius is converted to pixels for the current display and applied through the
        // shape drawable builder after the blurred background has been set.
        layout.getShapeDrawableBuilder().setRadius(MainThreadUtils.dpToPx(getContext(), 50)).intoBackground();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_component;
    }


    @OnClick(R.id.searchLayout)
    public void search() {
        Intent intent = new Intent(getContext(), SearchActivity.class);
        // Search opens with an empty "name" extra.
        intent.putExtra("name", "");
        getContext().startActivity(intent);
    }


    @OnClick(R.id.accountbLayout)
    public void account() {
        // The flag defaults to true when nothing is stored, so the first tap shows the confirm
        // dialog. Confirming stores false, so later taps go straight to GuideActivity. Cancelling
        // leaves the flag true, so the dialog appears again on the next tap.
        boolean isUseFirstAccount = (boolean) PreferenceCache.get("isUseFirstAccount", true);
        if (isUseFirstAccount) {
            new XPopup.Builder(getContext()).asConfirm("温馨提示", "本功能会将您保存的账号密码以加密的方式储存在本地，不需要联网。" +
                    "因此删除本工具箱后账号及密码则会全部清空，软件不做数据备份。如有备份需要，进入本功能后的设置处，可生成备份数据。重申一次：本工具箱不会私自保存你的任何数据，" +
                    "任何账号和密码的遗失或被盗亦或其他原因导致你的账号不可登录，均与本工具箱无关。", "取消", "知晓并同意", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    PreferenceCache.put("isUseFirstAccount", false);
                    Intent intent = new Intent(getContext(), GuideActivity.class);
                    getContext().startActivity(intent);
                }
            }, new OnCancelListener() {
                // Cancel only closes the dialog, and the flag stays unchanged.
                @Override
                public void onCancel() {
                }
            }, false).show();
        } else {
            Intent intent = new Intent(getContext(), GuideActivity.class);
            getContext().startActivity(intent);
        }
    }

    @OnClick(R.id.widgetLayout)
    public void widget() {
        CompoentWidgetActivity.start(getContext());
    }


    @OnClick(R.id.constellationLayout)
    public void constellation() {
        CompoentConstellationActivity.start(getContext());
    }
}
