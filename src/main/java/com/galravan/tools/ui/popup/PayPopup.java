/*
 * Shows a bottom sheet that lists payment modes for one goods item and starts payment for the
 * tapped mode. The constructor only stores the goods and the mode list. onCreate binds the views
 * with ButterKnife and then fills the RecyclerView. The two callbacks handed to
 * GoodsPayManager.startPay post FlagHolder(true) or FlagHolder(false) to the default EventBus, so
 * listeners there learn the result. onDestroy releases the bindings.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galravan.tools.R;
import com.galravan.tools.entity.GoodsEntity;
import com.galravan.tools.entity.PayModeEntity;
import com.galravan.tools.helper.PopupHelper;
import com.galravan.tools.manager.GoodsPayManager;
import com.galravan.tools.ui.adapter.PayModeAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import app.event.FlagHolder;

import org.greenrobot.eventbus.EventBus;

public class PayPopup extends BottomPopupView {
    private Unbinder mUnbinder;
    @BindView(R.id.rv)
    public RecyclerView rv;

    private GoodsEntity mGoodsEntity;

    private PayModeAdapter mAdapter;
    private List<PayModeEntity> mPayModeEntityList;
    private String TAG = "PayPopup";

    public PayPopup(@NonNull Context context, GoodsEntity goodsEntity, List<PayModeEntity> payModeEntityList) {
        super(context);
        mGoodsEntity = goodsEntity;
        mPayModeEntityList = payModeEntityList;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_pay;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binding must come before initView, because initView uses rv, which stays null until it
        // is bound.
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Paints the root with the library's light color, using radius 30 on the first two corners
        // and 0 on the last two.
        findViewById(R.id.root).setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color),
                30.0F, 30.0F,
                0.0F, 0.0F));

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PayModeAdapter(R.layout.item_pay_mode);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PayModeEntity payModeEntity = (PayModeEntity) mAdapter.getData().get(position);
            // The first callback posts FlagHolder(true) and the second posts FlagHolder(false);
            // startPay decides which one runs.
            GoodsPayManager.startPay(getContext(), mGoodsEntity, payModeEntity,
                    () -> EventBus.getDefault().post(new FlagHolder(true)),
                    () -> EventBus.getDefault().post(new FlagHolder(false)));
        });
        // The modes from the constructor are added before the adapter is attached, so they appear
        // on the first layout.
        mAdapter.addData(mPayModeEntityList);
        rv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    /**
     * 激活验证
     */
    @OnClick(R.id.activateCode)
    public void activateCode() {
        PopupHelper.showActivateCodePopup(getContext());
    }
}
