/*
 * Binds each GoodsEntity to a row by writing only its price into the R.id.price view, using the
 * layout id given to the constructor.
 */
package com.galravan.tools.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.GoodsEntity;

public class GoodsAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {

    public GoodsAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsEntity entity) {
        helper.setText(R.id.price, entity.getPrice());
    }

}
