/*
 * Bottom popup showing one SkillData: its title, description, source, time, star count and an
 * add/open label. The add button posts a SkillDataEvent, and the popup listens for
 * AddSkillSucceedEvent to refresh that label. The open button launches the skill URL in a browser
 * and falls back to copying it to the clipboard. The star area toggles a like through
 * KfcApi.starSubmit and, on success, updates SkillStarCache. onCreate binds views, registers on
 * EventBus and fills the views; onDestroy undoes the binding and the registration.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.TimeUtils;
import com.galravan.tools.R;
import com.galravan.tools.entity.SkillData;
import com.galravan.tools.helper.KfcApi;
import com.galravan.tools.manager.SkillStarCache;
import com.galravan.tools.manager.ThemeManager;
import com.galravan.tools.manager.ThemeStyleManager;
import app.util2.ClipboardUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.hjq.shape.view.ShapeTextView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import app.event.SkillDataEvent;
import app.event.AddSkillSucceedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddSkillPopup extends BottomPopupView {
    private static String TAG = "AddSkillPopup";

    @BindView(R.id.root)
    public RelativeLayout root;

    @BindView(R.id.title)
    public AppCompatTextView title;

    @BindView(R.id.desc)
    public AppCompatTextView desc;

    @BindView(R.id.source)
    public TextView source;

    @BindView(R.id.time)
    public TextView time;

    @BindView(R.id.add)
    public AppCompatTextView add;

    @BindView(R.id.line)
    public ShapeTextView line;

    @BindView(R.id.starIcon)
    public AppCompatImageView starIcon;

    @BindView(R.id.starNumber)
    public AppCompatTextView starNumber;

    @BindView(R.id.starLayout)
    public LinearLayout starLayout;

    private Unbinder mUnbinder;

    private SkillData mSkillData;

    public AddSkillPopup(@NonNull Context context, SkillData data) {
        super(context);
        mSkillData = data;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_add_skill;
    }

    /**
     * Adding is handled elsewhere: this only posts the event, and the label changes when an
     * AddSkillSucceedEvent comes back.
     */
    private void add() {
        EventBus.getDefault().post(new SkillDataEvent(mSkillData));
    }

    private void initView() {
        try {
            // throws when no skill data was given; handled by the catch below
            mSkillData.toString();
            root.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color),
                    40, 40, 0, 0));

            // Only the normal and spring styles recolor the divider; any other style leaves its
            // layout color.
            if (ThemeStyleManager.getInstance().getStyle() == ThemeStyleManager.STYLE_NORMAL) {
                line.setBackgroundColor(ThemeManager.getInstance().getBackgroundColor(getContext()));
            } else if (ThemeStyleManager.getInstance().getStyle() == ThemeStyleManager.STYLE_SPRING) {
                line.setBackgroundColor(ThemeStyleManager.getInstance().getCurrentColor());
            }

            title.setText(mSkillData.getTitle());
            desc.setText(mSkillData.getDescription());

            // Both an empty and a null nick fall back to the unknown-source label.
            if (TextUtils.isEmpty(mSkillData.getNick())) {
                source.setText("来源：未知");
            } else {
                source.setText("来源：" + mSkillData.getNick());
            }

            if (TextUtils.isEmpty(mSkillData.getTime())) {
                time.setText("时间：未知");
            } else {
                // The stored time is treated as whole seconds and scaled to milliseconds, so "60"
                // becomes 60000. A non-numeric value throws here, and the catch below then skips
                // the add label and star setup.
                time.setText("时间：" + TimeUtils.millis2String(Long.valueOf(mSkillData.getTime()) * 1000L));
            }

            // The label follows isExist(): an existing skill shows the open text, otherwise the
            // add-to-toolbox text.
            add.setText(mSkillData.isExist() ? "打开" : "添加到工具箱");

            refreshStar();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.add, R.id.dismiss, R.id.open, R.id.starLayout})
    public void onClick(View v) {
        // One handler serves all four ids; any other id does nothing.
        switch (v.getId()) {
            case R.id.add:
                add();
                break;
            case R.id.dismiss:
                dismiss();
                break;
            case R.id.open:
                open();
                break;
            case R.id.starLayout:
                star();
                break;
            default:
                break;
        }
    }

    private void open() {
        try {
            // Any failure, such as no app able to handle the URL, falls back to copying the URL
            // and showing a toast.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mSkillData.getUrl())));
        } catch (Exception e) {
            e.printStackTrace();
            ClipboardUtils.copyText(getContext(), mSkillData.getUrl());
            ToastUtils2.showDefault("打开浏览器失败，已复制更新地址，请自行打开浏览器");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);
        // Registration must match the unregister in onDestroy, or EventBus keeps a reference to
        // the closed popup.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the label can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddSkillSucceedEvent(AddSkillSucceedEvent event) {
        // The view is null before binding or after unbind, so an event that arrives late is
        // ignored.
        if (add != null) {
            add.setText(mSkillData.isExist() ? "打开" : "添加到工具箱");
        }
    }

    private void star() {
        // The state is captured before the request, so the callback acts on the state at the time
        // of the tap even if it changes meanwhile.
        boolean wasStar = mSkillData.isStar();
        KfcApi.starSubmit(mSkillData.getSkillId() + "", new KfcApi.ResultCallback<Void>() {
            @Override
            public void onFailure(String reason) {
                String tip = wasStar ? "取消点赞失败，失败原因：" : "点赞失败，失败原因：";
                ToastUtils2.showDefault( tip + reason);
            }

            @Override
            public void onSuccess(Void data) {
                if (wasStar) {
                    // The cache count is adjusted by one and the starred flag is set before the
                    // views are redrawn.
                    SkillStarCache.getInstance().decrementStar(mSkillData.getSkillId() + "");
                    SkillStarCache.getInstance().setStarred(mSkillData.getSkillId() + "", false);
                    refreshStar();
                    ToastUtils2.showDefault("取消点赞成功");
                } else {
                    SkillStarCache.getInstance().incrementStar(mSkillData.getSkillId() + "");
                    SkillStarCache.getInstance().setStarred(mSkillData.getSkillId() + "", true);
                    refreshStar();
                    ToastUtils2.showDefault("点赞成功");
                }
            }
        });
    }

    private void refreshStar() {
        // Returns early when the views are not bound, for example when a network callback arrives
        // after onDestroy.
        if (starNumber == null || starIcon == null) return;
        // The count and icon are read from mSkillData, not from SkillStarCache.
        starNumber.setText(mSkillData.getStar() + "");
        if (mSkillData.isStar()) {
            starIcon.setImageResource(R.drawable.ic_skill_unstar);
        } else {
            starIcon.setImageResource(R.drawable.ic_skill_star);
        }
    }
}
